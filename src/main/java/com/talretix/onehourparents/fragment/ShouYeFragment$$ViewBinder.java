/*
 * Connects a ShouYeFragment instance to the views of its inflated layout. bind creates an
 * InnerUnbinder, whose constructor looks up each required view by id, stores it in the matching
 * fragment field, and routes clicks on four of them to the fragment's onClick through a debouncing
 * listener. unbind reverses this: it nulls the fragment's view fields, detaches the four click
 * listeners and clears the target, so it can only succeed once.
 */
package com.talretix.onehourparents.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.view.SyncHorizontalScrollView;

public class ShouYeFragment$$ViewBinder<T extends ShouYeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder does all lookups during construction, so any missing required view fails here,
    // before the fragment uses its fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the link between one fragment and its views until unbind is called.
   */
  protected static class InnerUnbinder<T extends ShouYeFragment> implements Unbinder {
    protected T target;

    /**
     * The four View fields below keep the clickable views so unbind can remove their listeners
     * after the fragment's own fields are already null.
     */
    private View llLeftView;

    private View ivSysView;

    private View llMainSearchView;

    private View mRlMsgView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description text is passed to the finder so that its error message names both the
      // field and the click method if the id is absent or the cast fails.
      view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
      target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
      llLeftView = view;
      // All four click listeners forward to the same target.onClick, which tells the views apart
      // by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_sys, "field 'ivSys' and method 'onClick'");
      target.ivSys = finder.castView(view, R.id.iv_sys, "field 'ivSys'");
      ivSysView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views without click handling are found and cast in one call and are not kept for
      // unbinding.
      target.ivMsg = finder.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
      target.llRight = finder.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
      target.tvSousuo = finder.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_main_search, "field 'llMainSearch' and method 'onClick'");
      target.llMainSearch = finder.castView(view, R.id.ll_main_search, "field 'llMainSearch'");
      llMainSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llTitleBarShouye = finder.findRequiredViewAsType(source, R.id.ll_title_bar_shouye, "field 'llTitleBarShouye'", LinearLayout.class);
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.tvShiQu = finder.findRequiredViewAsType(source, R.id.tv_shi_qu, "field 'tvShiQu'", TextView.class);
      target.unreadMsgNumber = finder.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'unreadMsgNumber'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_msg, "field 'mRlMsg' and method 'onClick'");
      target.mRlMsg = finder.castView(view, R.id.rl_msg, "field 'mRlMsg'");
      mRlMsgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mSyncTablayout = finder.findRequiredViewAsType(source, R.id.sync_tablayout, "field 'mSyncTablayout'", SyncHorizontalScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; a second call throws instead of failing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llLeft = null;
      target.ivSys = null;
      target.ivMsg = null;
      target.llRight = null;
      target.tvSousuo = null;
      target.llMainSearch = null;
      target.llTitleBarShouye = null;
      target.viewpager = null;
      target.tvShiQu = null;
      target.unreadMsgNumber = null;
      target.mRlMsg = null;
      target.mSyncTablayout = null;

      llLeftView.setOnClickListener(null);
      llLeftView = null;
      ivSysView.setOnClickListener(null);
      ivSysView = null;
      llMainSearchView.setOnClickListener(null);
      llMainSearchView = null;
      mRlMsgView.setOnClickListener(null);
      mRlMsgView = null;

      // Clearing target last makes any later unbind call hit the check above.
      this.target = null;
    }
  }
}
