/*
 * Connects the confirm-order activity's view fields to views found through a Finder in the given
 * source. bind returns an InnerUnbinder whose constructor assigns every required field. It also
 * attaches click listeners to the child-selection row and the submit row, and both forward to the
 * target's onClick. unbind reverses this: it clears the fields, detaches both listeners and drops
 * the target, so the unbinder works only once.
 */
package com.talretix.onehourparents.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talretix.onehourparents.R;

public class YkConfirmOrderActivity$$ViewBinder<T extends com.talretix.onehourparents.activity.YkConfirmOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  /**
   * Keeps the target and the two clickable views so that unbind can later clear fields and remove
   * listeners from the same view instances.
   */
  protected static class InnerUnbinder<T extends com.talretix.onehourparents.activity.YkConfirmOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the child-selection row so that unbind can remove its click listener.
     */
    private View view2131559963;

    /**
     * Holds the submit row so that unbind can remove its click listener.
     */
    private View view2131559973;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ykOrderHaiziTv = finder.findRequiredViewAsType(source, R.id.yk_order_haizi_tv, "field 'ykOrderHaiziTv'", TextView.class);
      // Uses findRequiredView followed by castView instead of findRequiredViewAsType, because the
      // raw View is also needed to attach a listener and to store it for unbind.
      view = finder.findRequiredView(source, R.id.yk_order_haizi_ll, "field 'ykOrderHaiziLl' and method 'onClick'");
      target.ykOrderHaiziLl = finder.castView(view, R.id.yk_order_haizi_ll, "field 'ykOrderHaiziLl'");
      view2131559963 = view;
      // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches the
      // activity's onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ykOrderCoursenameTv = finder.findRequiredViewAsType(source, R.id.yk_order_coursename_tv, "field 'ykOrderCoursenameTv'", TextView.class);
      target.ykOrderKetangTv = finder.findRequiredViewAsType(source, R.id.yk_order_ketang_tv, "field 'ykOrderKetangTv'", TextView.class);
      target.ykOrderKeciTv = finder.findRequiredViewAsType(source, R.id.yk_order_keci_tv, "field 'ykOrderKeciTv'", TextView.class);
      target.ykOrderRv = finder.findRequiredViewAsType(source, R.id.yk_order_rv, "field 'ykOrderRv'", RecyclerView.class);
      target.ykOrderZongjiaTv = finder.findRequiredViewAsType(source, R.id.yk_order_zongjia_tv, "field 'ykOrderZongjiaTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.ykbm_ll_op, "field 'ykbmLlOp' and method 'onClick'");
      target.ykbmLlOp = finder.castView(view, R.id.ykbm_ll_op, "field 'ykbmLlOp'");
      view2131559973 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ykbmFooter = finder.findRequiredViewAsType(source, R.id.ykbm_footer, "field 'ykbmFooter'", LinearLayout.class);
      target.ykbmZhifuKeci = finder.findRequiredViewAsType(source, R.id.ykbm_zhifu_keci, "field 'ykbmZhifuKeci'", TextView.class);
      target.ykbmZhifuPrice = finder.findRequiredViewAsType(source, R.id.ykbm_zhifu_price, "field 'ykbmZhifuPrice'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a second unbind throws instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ykOrderHaiziTv = null;
      target.ykOrderHaiziLl = null;
      target.ykOrderCoursenameTv = null;
      target.ykOrderKetangTv = null;
      target.ykOrderKeciTv = null;
      target.ykOrderRv = null;
      target.ykOrderZongjiaTv = null;
      target.ykbmLlOp = null;
      target.ykbmFooter = null;
      target.ykbmZhifuKeci = null;
      target.ykbmZhifuPrice = null;

      view2131559963.setOnClickListener(null);
      view2131559963 = null;
      view2131559973.setOnClickListener(null);
      view2131559973 = null;

      // Nulling the target last releases the activity reference and marks this unbinder as used.
      this.target = null;
    }
  }
}
