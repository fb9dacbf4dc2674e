/*
 * Binds three views from the layout source into fields of a MomentsActivity, and clears them again
 * later. bind hands the work to an InnerUnbinder, whose constructor looks up each view by id
 * through the Finder as a required view of a given type. unbind nulls those fields and then the
 * unbinder's own target reference.
 */
package com.talretix.onehourparents.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MomentsActivity$$ViewBinder<T extends MomentsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MomentsActivity> implements Unbinder {

    protected T target;
    protected InnerUnbinder(T target,Finder finder, Object source){
      this.target = target;

      target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XRecyclerView.class);
      target.ll_no_data = finder.findRequiredViewAsType(source, R.id.no_message_ly, "field 'll_no_data'", LinearLayout.class);
      target.ptrZiYuan = finder.findRequiredViewAsType(source, R.id.ptr_ziyuan, "field 'ptrZiYuan'", PtrFrameLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is nulled on the next line, so a second unbind finds null here and throws
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.recycler_view = null;
      target.ll_no_data = null;
      target.ptrZiYuan = null;
    }
  }
}
