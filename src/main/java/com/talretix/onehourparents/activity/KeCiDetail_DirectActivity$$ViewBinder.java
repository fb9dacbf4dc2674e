/*
 * Binds the views of the KeCiDetail_DirectActivity layout to that activity's fields, and sends
 * clicks on four of those views to its onClick method. bind passes the work to InnerUnbinder. Its
 * constructor looks up each view in source through the Finder and stores it on the target. For the
 * four clickable views it also keeps its own reference and attaches a debouncing listener. unbind
 * reverses this: it nulls the target's fields, detaches the four listeners and drops the target,
 * so each binding can be cleared only once.
 */
package com.talretix.onehourparents.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.view.ListViewLin;
import com.szysky.customize.siv.SImageView;

/**
 * Entry point for ButterKnife. The returned unbinder does the binding in its constructor and
 * clears it later in unbind.
 */
public class KeCiDetail_DirectActivity$$ViewBinder<T extends KeCiDetail_DirectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the four views that were given click listeners, so that unbind can detach
   * exactly those listeners.
   */
  protected static class InnerUnbinder<T extends KeCiDetail_DirectActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields keep the clickable views (btnPingjia, tvOrderNum, ll_dizhi, llLaoshiList
     * in that order) only so that unbind can remove their listeners.
     */
    private View view2131559208;

    private View view2131559239;

    private View view2131558731;

    private View view2131559223;

    /**
     * Every lookup here is a required one, so a view missing from source makes binding fail
     * instead of leaving a null field on the target.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A clickable view is fetched once as a plain View and then cast for the field. The same
      // object then receives the listener. The description string names both the field and the
      // method, for use in the lookup's error message.
      view = finder.findRequiredView(source, R.id.btn_pingjia, "field 'btnPingjia' and method 'onClick'");
      target.btnPingjia = finder.castView(view, R.id.btn_pingjia, "field 'btnPingjia'");
      view2131559208 = view;
      // The debouncing listener stops rapid repeat taps, so a fast double tap reaches
      // target.onClick only once. All four listeners call the same onClick, which tells the views
      // apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
          // Views that only need a field are looked up and cast to the given class in one call.
          target.kechengState = finder.findRequiredViewAsType(source, R.id.kecheng_state, "field 'kechengState'", TextView.class);
          target.tvTeacherName = finder.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
          view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum' and method 'onClick'");
          target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
          view2131559239 = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
          });
          target.tvSubject = finder.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
          target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
          target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
          target.imgLoc = finder.findRequiredViewAsType(source, R.id.img_loc, "field 'imgLoc'", ImageView.class);
          target.ll_qingjia_liyou = finder.findRequiredViewAsType(source, R.id.ll_qingjia_liyou, "field 'll_qingjia_liyou'", LinearLayout.class);
          view = finder.findRequiredView(source, R.id.ll_dizhi, "field 'll_dizhi' and method 'onClick'");
          target.ll_dizhi = finder.castView(view, R.id.ll_dizhi, "field 'll_dizhi'");
          view2131558731 = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
          });
          target.ll_state = finder.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
          target.tv_qingjia_liyou = finder.findRequiredViewAsType(source, R.id.tv_qingjia_liyou, "field 'tv_qingjia_liyou'", TextView.class);
          target.mTv_state = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'mTv_state'", TextView.class);
          target.mtv_method = finder.findRequiredViewAsType(source, R.id.tv_method_type, "field 'mtv_method'", TextView.class);
          target.mKcxyZiyuanList = finder.findRequiredViewAsType(source, R.id.kcxy_ziyuan_list, "field 'mKcxyZiyuanList'", ListViewLin.class);
          target.mLv_relook = finder.findRequiredViewAsType(source, R.id.lv_relook, "field 'mLv_relook'", ListViewLin.class);
          target.mKcxqZiyuanLayout = finder.findRequiredViewAsType(source, R.id.kcxq_ziyuan_layout, "field 'mKcxqZiyuanLayout'", LinearLayout.class);
          target.mLl_reLook = finder.findRequiredViewAsType(source, R.id.ll_reLook, "field 'mLl_reLook'", LinearLayout.class);
          target.tvHaizi = finder.findRequiredViewAsType(source, R.id.tv_haizi, "field 'tvHaizi'", TextView.class);
          target.tvClassType = finder.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
          target.mTvTeacher = finder.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
          view = finder.findRequiredView(source, R.id.ll_laoshi_list, "field 'llLaoshiList' and method 'onClick'");
          target.llLaoshiList = finder.castView(view, R.id.ll_laoshi_list, "field 'llLaoshiList'");
          view2131559223 = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
          });
          target.teacherImg = finder.findRequiredViewAsType(source, R.id.keci_detail_teacher_img, "field 'teacherImg'", SImageView.class);
    }

    /**
     * Clears what the constructor set. After this the activity's view fields are null and the four
     * views no longer call back into it.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call, after target has been cleared, throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnPingjia = null;
      target.kechengState = null;
      target.tvTeacherName = null;
      target.tvOrderNum = null;
      target.tvSubject = null;
      target.tvTime = null;
      target.tvAddress = null;
      target.imgLoc = null;
      target.ll_qingjia_liyou = null;
      target.ll_dizhi = null;
      target.ll_state = null;
      target.tv_qingjia_liyou = null;
      target.mTv_state = null;
      target.mtv_method = null;
      target.mKcxyZiyuanList = null;
      target.mLv_relook = null;
      target.mKcxqZiyuanLayout = null;
      target.mLl_reLook = null;
      target.tvHaizi = null;
      target.tvClassType = null;
      target.mTvTeacher = null;
      target.llLaoshiList = null;
      target.teacherImg = null;

      // Listeners are removed through the kept view references, because the target's matching
      // fields were already nulled above.
      view2131559208.setOnClickListener(null);
      view2131559208 = null;
      view2131559239.setOnClickListener(null);
      view2131559239 = null;
      view2131558731.setOnClickListener(null);
      view2131558731 = null;
      view2131559223.setOnClickListener(null);
      view2131559223 = null;

      // Clearing target is what makes the guard at the top of unbind trip on a repeated call.
      this.target = null;
    }
  }
}
