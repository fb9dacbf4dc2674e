/*
 * Butter Knife binding for the teacher detail screen. bind creates an InnerUnbinder, whose
 * constructor looks up four views in source and stores them in the activity's fields. unbind later
 * sets those fields back to null and drops its target. Each lookup is given the field's name, so a
 * missing or wrongly typed view is reported against that field. Bind once per inflated layout and
 * call unbind at most once.
 */
package com.talretix.onehourparents.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.view.CircleImageView;

/**
 * Binds the teacher's avatar, name, teaching years and introduction to the activity's fields.
 */
public class YingkeLaoshiDetailActivity$$ViewBinder<T extends com.talretix.onehourparents.activity.YingkeLaoshiDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  /**
   * Keeps the target only until unbind, and uses the then-null target to reject a second call.
   */
  protected static class InnerUnbinder<T extends com.talretix.onehourparents.activity.YingkeLaoshiDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each id must exist in the layout that source refers to, with a view of the listed class.
      target.mIvLs = finder.findRequiredViewAsType(source, R.id.iv_ls, "field 'mIvLs'", CircleImageView.class);
      target.mTvLsName = finder.findRequiredViewAsType(source, R.id.tv_ls_name, "field 'mTvLsName'", TextView.class);
      target.mTvLsYear = finder.findRequiredViewAsType(source, R.id.tv_ls_year, "field 'mTvLsYear'", TextView.class);
      target.mTvLsDetail = finder.findRequiredViewAsType(source, R.id.tv_ls_detail, "field 'mTvLsDetail'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvLs = null;
      target.mTvLsName = null;
      target.mTvLsYear = null;
      target.mTvLsDetail = null;

      // Dropping the reference lets the activity be collected even if this unbinder is still held.
      this.target = null;
    }
  }
}
