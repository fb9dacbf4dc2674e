/*
 * Binds the views of the me_fragment layout into MeFragment's fields and sends clicks on seventeen
 * of them to the fragment's single onClick, and can undo all of it later. bind only creates an
 * InnerUnbinder, whose constructor does every lookup at once, so a layout missing a required id
 * fails during binding instead of later when the field is used. The unbinder keeps the fragment
 * and, in a field of its own, each view that got a click listener. unbind nulls the fragment's
 * view fields, detaches each of those listeners and drops the fragment, after which another unbind
 * call throws.
 */
package com.talretix.onehourparents.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.view.CircleImageView;
import com.talretix.onehourparents.view.EmojiTextView;

/**
 * The bound T extends MeFragment lets this binder fill an instance of any subclass, because it
 * only assigns fields that MeFragment declares.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All work happens in the InnerUnbinder constructor; source is the inflated root view that
    // MeFragment passes to ButterKnife.bind, and the returned Unbinder is the only handle that can
    // reverse the binding.
    return new MeFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps what unbind needs to reverse the binding: the fragment, and a separate reference to
   * every view given a listener, because unbind nulls the fragment's own fields before it detaches
   * those listeners.
   */
  protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled only at the end of unbind; unbind reads null here as a
     * sign it has already run.
     */
    protected T target;

    /**
     * Each of the seventeen view fields keeps one clickable view; each is set once in the
     * constructor and read only in unbind to detach that view's listener.
     */
    private View view2131561525;

    private View view2131561526;

    private View view2131561528;

    private View view2131561531;

    private View view2131561532;

    private View view2131561544;

    private View view2131561545;

    private View view2131561546;

    private View view2131561547;

    /**
     * The field-to-view mapping exists only through the constructor's assignments; this one
     * receives the ll_daijinquan view, so any new clickable view needs its own field, assignment
     * and clearing line.
     */
    private View view2131559099;

    private View view2131561548;

    private View view2131561549;

    private View view2131561550;

    private View view2131561541;

    private View view2131561537;

    private View view2131561543;

    private View view2131561552;

    /**
     * Each required lookup throws ButterKnife's IllegalStateException when the id is absent under
     * source or the view has a different type, and the quoted description strings only feed those
     * messages. Target fields are assigned as the lookups go, so a failure partway leaves the
     * earlier fields set.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType does the lookup and the cast in one step for views that need a
      // field but no listener.
      target.mIvWodeBeijing = finder.findRequiredViewAsType(source, R.id.iv_wode_beijing, "field 'mIvWodeBeijing'", ImageView.class);
      // Views that need a listener are fetched untyped first, so the same View can be cast into
      // the field, stored for unbind and given the listener; the local variable view is reused for
      // each such view in turn.
      View view = finder.findRequiredView(source, R.id.img_system_setup, "field 'mImgSystemSetup' and method 'onClick'");
      target.mImgSystemSetup = (ImageView) finder.castView(view, R.id.img_system_setup, "field 'mImgSystemSetup'");
      view2131561525 = view;
      // ButterKnife's DebouncingOnClickListener forwards a click to doClick only while a flag
      // shared by all such listeners is set, clears it, and posts a re-enable to the main thread,
      // so a second tap on any bound view before that runs is dropped.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener calls the same onClick, which chooses the action from the clicked
          // view's id, so the view passed here must be the one that was tapped.
          target.onClick(p0);
        }
      });
      // The badge gets a field but no listener; its text and visibility are changed only by
      // MeFragment.setMsgStateImg.
      target.mIvMsg = finder.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
      target.mUnreadMsgNumber = finder.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'mUnreadMsgNumber'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_msg, "field 'mRlMsg' and method 'onClick'");
      target.mRlMsg = (RelativeLayout) finder.castView(view, R.id.rl_msg, "field 'mRlMsg'");
      view2131561526 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mLlMeTopToolbar = finder.findRequiredViewAsType(source, R.id.ll_me_top_toolbar, "field 'mLlMeTopToolbar'", LinearLayout.class);
      // CircleImageView and EmojiTextView are the app's own view types; a layout that puts a plain
      // ImageView or TextView at these ids fails the cast when binding.
      target.mIvJiazhangTouxiang = finder.findRequiredViewAsType(source, R.id.iv_jiazhang_touxiang, "field 'mIvJiazhangTouxiang'", CircleImageView.class);
      target.mTvMingcheng = finder.findRequiredViewAsType(source, R.id.tv_mingcheng, "field 'mTvMingcheng'", EmojiTextView.class);
      target.mIvHuiyuanDengji = finder.findRequiredViewAsType(source, R.id.iv_huiyuan_dengji, "field 'mIvHuiyuanDengji'", ImageView.class);
      view = finder.findRequiredView(source, R.id.ll_jiazhang_xinxi, "field 'mLlJiazhangXinxi' and method 'onClick'");
      target.mLlJiazhangXinxi = (LinearLayout) finder.castView(view, R.id.ll_jiazhang_xinxi, "field 'mLlJiazhangXinxi'");
      view2131561528 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_qiandao, "field 'mImgQiandao' and method 'onClick'");
      target.mImgQiandao = (ImageButton) finder.castView(view, R.id.img_qiandao, "field 'mImgQiandao'");
      view2131561531 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvMeIntegral = finder.findRequiredViewAsType(source, R.id.tv_me_integral, "field 'mTvMeIntegral'", TextView.class);
      target.mImgIntegralWhat = finder.findRequiredViewAsType(source, R.id.img_integral_what, "field 'mImgIntegralWhat'", ImageView.class);
      view = finder.findRequiredView(source, R.id.ll_me_integral, "field 'mLlMeIntegral' and method 'onClick'");
      target.mLlMeIntegral = (LinearLayout) finder.castView(view, R.id.ll_me_integral, "field 'mLlMeIntegral'");
      view2131561532 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvMeChildName = finder.findRequiredViewAsType(source, R.id.tv_me_child_name, "field 'mTvMeChildName'", TextView.class);
      target.mLlMeChildStudy = finder.findRequiredViewAsType(source, R.id.ll_me_child_study, "field 'mLlMeChildStudy'", LinearLayout.class);
      target.mRlBeijing = finder.findRequiredViewAsType(source, R.id.rl_beijing, "field 'mRlBeijing'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.ll_wode_dingdan, "field 'mLlWodeDingdan' and method 'onClick'");
      target.mLlWodeDingdan = (LinearLayout) finder.castView(view, R.id.ll_wode_dingdan, "field 'mLlWodeDingdan'");
      view2131561544 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_wode_yuyue, "field 'mLlWodeYuyue' and method 'onClick'");
      target.mLlWodeYuyue = (LinearLayout) finder.castView(view, R.id.ll_wode_yuyue, "field 'mLlWodeYuyue'");
      view2131561545 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_kaola_qianbao, "field 'mLlKaolaQianbao' and method 'onClick'");
      target.mLlKaolaQianbao = (LinearLayout) finder.castView(view, R.id.ll_kaola_qianbao, "field 'mLlKaolaQianbao'");
      view2131561546 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_huiyuan_zhongxin, "field 'mLlHuiyuanZhongxin' and method 'onClick'");
      target.mLlHuiyuanZhongxin = (LinearLayout) finder.castView(view, R.id.ll_huiyuan_zhongxin, "field 'mLlHuiyuanZhongxin'");
      view2131561547 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_daijinquan, "field 'mLlDaijinquan' and method 'onClick'");
      target.mLlDaijinquan = (LinearLayout) finder.castView(view, R.id.ll_daijinquan, "field 'mLlDaijinquan'");
      view2131559099 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_wode_ziyuanquan, "field 'mLlWodeZiyuanquan' and method 'onClick'");
      target.mLlWodeZiyuanquan = (LinearLayout) finder.castView(view, R.id.ll_wode_ziyuanquan, "field 'mLlWodeZiyuanquan'");
      view2131561548 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_wode_guanzhu, "field 'mLlWodeGuanzhu' and method 'onClick'");
      target.mLlWodeGuanzhu = (LinearLayout) finder.castView(view, R.id.ll_wode_guanzhu, "field 'mLlWodeGuanzhu'");
      view2131561549 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_wode_ketang, "field 'mLlWodeKetang' and method 'onClick'");
      target.mLlWodeKetang = (LinearLayout) finder.castView(view, R.id.ll_wode_ketang, "field 'mLlWodeKetang'");
      view2131561550 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_child_ketang_study, "field 'mLlChildKetangStudy' and method 'onClick'");
      target.mLlChildKetangStudy = (LinearLayout) finder.castView(view, R.id.ll_child_ketang_study, "field 'mLlChildKetangStudy'");
      view2131561541 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_me_child_degree, "field 'mLlMeChildDegree' and method 'onClick'");
      target.mLlMeChildDegree = (LinearLayout) finder.castView(view, R.id.ll_me_child_degree, "field 'mLlMeChildDegree'");
      view2131561537 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These three display-only views are filled from the profile response and get fields but no
      // listeners.
      target.mTvMeNewZiyuanxuexi = finder.findRequiredViewAsType(source, R.id.tv_me_new_ziyuanxuexi, "field 'mTvMeNewZiyuanxuexi'", TextView.class);
      target.mTvMeNewKetangxuexi = finder.findRequiredViewAsType(source, R.id.tv_me_new_ketangxuexi, "field 'mTvMeNewKetangxuexi'", TextView.class);
      target.mImgMeChildDegree = finder.findRequiredViewAsType(source, R.id.img_me_child_degree, "field 'mImgMeChildDegree'", ImageView.class);
      view = finder.findRequiredView(source, R.id.ll_add_child, "field 'mLlAddChild' and method 'onClick'");
      target.mLlAddChild = (LinearLayout) finder.castView(view, R.id.ll_add_child, "field 'mLlAddChild'");
      view2131561543 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The field here is named ll_tousu_jianyi instead of using the m prefix, and the description
      // string follows that name; renaming it in MeFragment means changing this line and its
      // unbind line too.
      view = finder.findRequiredView(source, R.id.ll_tousu_jianyi, "field 'll_tousu_jianyi' and method 'onClick'");
      target.ll_tousu_jianyi = (LinearLayout) finder.castView(view, R.id.ll_tousu_jianyi, "field 'll_tousu_jianyi'");
      view2131561552 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Without a type argument these two stay plain View, matching their View-typed fields, so
      // any view class at these ids binds.
      target.mLlWodeKetangView = finder.findRequiredView(source, R.id.ll_wode_ketang_view, "field 'mLlWodeKetangView'");
      target.mLlTousuJianyiView = finder.findRequiredView(source, R.id.ll_tousu_jianyi_view, "field 'mLlTousuJianyiView'");
      target.mLlMeChild = finder.findRequiredViewAsType(source, R.id.ll_me_child, "field 'mLlMeChild'", LinearLayout.class);
      target.mMeLayout = finder.findRequiredViewAsType(source, R.id.me_layout, "field 'mMeLayout'", RelativeLayout.class);
    }

    /**
     * Meant to run once: it lets the bound views be released from the fragment, detaches every
     * click listener and forgets the fragment.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call throws here instead of touching
      // the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field assigned in the constructor is cleared here, including those without
      // listeners; a field added to the constructor needs a matching line here, or the fragment
      // keeps holding that view.
      target.mIvWodeBeijing = null;
      target.mImgSystemSetup = null;
      target.mIvMsg = null;
      target.mUnreadMsgNumber = null;
      target.mRlMsg = null;
      target.mLlMeTopToolbar = null;
      target.mIvJiazhangTouxiang = null;
      target.mTvMingcheng = null;
      target.mIvHuiyuanDengji = null;
      target.mLlJiazhangXinxi = null;
      target.mImgQiandao = null;
      target.mTvMeIntegral = null;
      target.mImgIntegralWhat = null;
      target.mLlMeIntegral = null;
      target.mTvMeChildName = null;
      target.mLlMeChildStudy = null;
      target.mRlBeijing = null;
      target.mLlWodeDingdan = null;
      target.mLlWodeYuyue = null;
      target.mLlKaolaQianbao = null;
      target.mLlHuiyuanZhongxin = null;
      target.mLlDaijinquan = null;
      target.mLlWodeZiyuanquan = null;
      target.mLlWodeGuanzhu = null;
      target.mLlWodeKetang = null;
      target.mLlChildKetangStudy = null;
      target.mLlMeChildDegree = null;
      target.mTvMeNewZiyuanxuexi = null;
      target.mTvMeNewKetangxuexi = null;
      target.mImgMeChildDegree = null;
      target.mLlAddChild = null;
      target.ll_tousu_jianyi = null;
      target.mLlWodeKetangView = null;
      target.mLlTousuJianyiView = null;
      target.mLlMeChild = null;
      target.mMeLayout = null;

      // Listeners are removed through the stored views, since the fragment fields were just
      // nulled; this stops a view that is still attached from calling onClick on a fragment whose
      // bindings are gone.
      view2131561525.setOnClickListener(null);
      view2131561525 = null;
      view2131561526.setOnClickListener(null);
      view2131561526 = null;
      view2131561528.setOnClickListener(null);
      view2131561528 = null;
      view2131561531.setOnClickListener(null);
      view2131561531 = null;
      view2131561532.setOnClickListener(null);
      view2131561532 = null;
      view2131561544.setOnClickListener(null);
      view2131561544 = null;
      view2131561545.setOnClickListener(null);
      view2131561545 = null;
      view2131561546.setOnClickListener(null);
      view2131561546 = null;
      view2131561547.setOnClickListener(null);
      view2131561547 = null;
      view2131559099.setOnClickListener(null);
      view2131559099 = null;
      view2131561548.setOnClickListener(null);
      view2131561548 = null;
      view2131561549.setOnClickListener(null);
      view2131561549 = null;
      view2131561550.setOnClickListener(null);
      view2131561550 = null;
      view2131561541.setOnClickListener(null);
      view2131561541 = null;
      view2131561537.setOnClickListener(null);
      view2131561537 = null;
      view2131561543.setOnClickListener(null);
      view2131561543 = null;
      view2131561552.setOnClickListener(null);
      view2131561552 = null;

      // Cleared last, so the guard at the top rejects any later call.
      this.target = null;
    }
  }
}
