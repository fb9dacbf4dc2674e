/*
 * Connects a TuiJianFragment's view fields and click handlers to views found in a layout source,
 * and later disconnects them. bind creates an InnerUnbinder, whose constructor looks up each
 * required view by resource id through the Finder and stores it, cast to the field's type, in the
 * fragment. For twenty of those views it also installs a DebouncingOnClickListener that forwards
 * the click to the fragment's single onClick method, and it keeps its own reference to each of
 * them. unbind nulls every fragment field, detaches those twenty listeners through the saved
 * references, and then marks the binding as cleared, so it may be called only once.
 */
package com.talretix.onehourparents.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.view.RoundedImageView;
import com.talretix.onehourparents.view.ScrollDisabledListView;
import com.talretix.onehourparents.view.SupportScrollView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Parameterised on any subtype of TuiJianFragment so a subclass can be bound through the same
 * lookups; the class holds no state of its own, and all per-binding state lives in the
 * InnerUnbinder it returns.
 */
public class TuiJianFragment$$ViewBinder<T extends com.talretix.onehourparents.fragment.TuiJianFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All view lookups happen eagerly inside this constructor call, so a missing view fails here
    // rather than later; the caller must keep the returned Unbinder to release the fields and
    // listeners afterwards.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Each bind call gets its own instance, so two bindings never share saved view references or the
   * cleared flag held in target.
   */
  protected static class InnerUnbinder<T extends com.talretix.onehourparents.fragment.TuiJianFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind uses null here as its marker that
     * the bindings were already cleared.
     */
    protected T target;

    /**
     * This and the following nineteen fields hold the clickable views as plain View references,
     * separate from the typed fields on the fragment, so unbind can still reach them to remove
     * listeners after it has nulled the fragment's fields.
     */
    private View tvMoreJigouView;

    private View tvMoreMskView;

    private View mTvMoreYkView;

    private View mTvMoreTgView;

    private View mTuijianKeciFlView;

    private View mHotMsgClickView;

    private View mTuijianKeciBanjiDongtaiFlView;

    private View mLlTjJiesongView;

    private View mLlTjShipuView;

    private View mLlTjCareView;

    private View mLlTjQunliaoView;

    private View mLlTjMomentView;

    private View mLlTjGonggaoView;

    private View mLlTjDongtaiView;

    private View mLlTjWanjuView;

    private View mShopPlayToolLyView;

    private View mShopBookLyView;

    private View mShopRobotLyView;

    private View mShopStationeryLyView;

    private View mTvMoreHotView;

    /**
     * Lookups run in source order and each one throws if its id is absent or of the wrong type; a
     * failure part way leaves the earlier fragment fields already assigned and returns no
     * unbinder, so nothing exists to clear them.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType does the lookup and the cast in one call using the class argument;
      // the quoted description string serves only to name the field in the error raised when the
      // view is missing or mistyped.
      target.convenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
      target.jgXRecyclerView = finder.findRequiredViewAsType(source, R.id.jg_xRecyclerView, "field 'jgXRecyclerView'", RecyclerView.class);
      // Single scratch variable reused for every clickable view below; it is reassigned before
      // each use, so only the copy saved in the matching field outlives each block.
      View view;
      // Clickable views are looked up untyped first because the same View object is needed both
      // for the listener and, after the cast, for the fragment's typed field; the description
      // names both the field and the method so an error points at either binding.
      view = finder.findRequiredView(source, R.id.tv_more_jigou, "field 'tvMoreJigou' and method 'onClick'");
      // castView checks the already found view against the field's declared type, here TextView,
      // reusing the id and a shorter description for its error message.
      target.tvMoreJigou = (TextView) finder.castView(view, R.id.tv_more_jigou, "field 'tvMoreJigou'");
      // Saved before the listener is set, pairing this view with its listener so unbind can detach
      // exactly the listener added here.
      tvMoreJigouView = view;
      // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
      // double tap on this view does not trigger onClick twice in a row.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The anonymous listener captures the constructor's final target parameter, so while the
          // listener stays on the view it also keeps a reference to the fragment; unbind clears it
          // for that reason.
          target.onClick(p0);
        }
      });
      // Each non-clickable view takes one typed call and no saved reference, since unbind only has
      // to null the fragment's field for it.
      target.mskXRecyclerView = finder.findRequiredViewAsType(source, R.id.msk_xRecyclerView, "field 'mskXRecyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.tv_more_msk, "field 'tvMoreMsk' and method 'onClick'");
      target.tvMoreMsk = (TextView) finder.castView(view, R.id.tv_more_msk, "field 'tvMoreMsk'");
      tvMoreMskView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llJigouTuijian = finder.findRequiredViewAsType(source, R.id.ll_jigou_tuijian, "field 'llJigouTuijian'", LinearLayout.class);
      target.llMskTuijian = finder.findRequiredViewAsType(source, R.id.ll_msk_tuijian, "field 'llMskTuijian'", LinearLayout.class);
      target.mIvYkBig = finder.findRequiredViewAsType(source, R.id.iv_yk_big, "field 'mIvYkBig'", ImageView.class);
      target.mTvYkBigTitle = finder.findRequiredViewAsType(source, R.id.tv_yk_big_title, "field 'mTvYkBigTitle'", TextView.class);
      target.mTvYkBigPrice = finder.findRequiredViewAsType(source, R.id.tv_yk_big_price, "field 'mTvYkBigPrice'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_more_yk, "field 'mTvMoreYk' and method 'onClick'");
      target.mTvMoreYk = (TextView) finder.castView(view, R.id.tv_more_yk, "field 'mTvMoreYk'");
      mTvMoreYkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mLlYkTuijian = finder.findRequiredViewAsType(source, R.id.ll_yk_tuijian, "field 'mLlYkTuijian'", LinearLayout.class);
      target.mTgXRecyclerView = finder.findRequiredViewAsType(source, R.id.tg_xRecyclerView, "field 'mTgXRecyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.tv_more_tg, "field 'mTvMoreTg' and method 'onClick'");
      target.mTvMoreTg = (TextView) finder.castView(view, R.id.tv_more_tg, "field 'mTvMoreTg'");
      mTvMoreTgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mLlTgTuijian = finder.findRequiredViewAsType(source, R.id.ll_tg_tuijian, "field 'mLlTgTuijian'", LinearLayout.class);
      target.mYkXRecyclerView = finder.findRequiredViewAsType(source, R.id.yk_xRecyclerView, "field 'mYkXRecyclerView'", RecyclerView.class);
      target.mTvBmRenshuBig = finder.findRequiredViewAsType(source, R.id.tv_bm_renshu_big, "field 'mTvBmRenshuBig'", TextView.class);
      target.mRlImg = finder.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RelativeLayout.class);
      target.mLlYkBigItem = finder.findRequiredViewAsType(source, R.id.ll_yk_big_item, "field 'mLlYkBigItem'", LinearLayout.class);
      // The class argument must match the declared type of the fragment's field; here it is
      // PtrFrameLayout, and the cast inside the lookup fails if the layout declares a different
      // view type under this id.
      target.mTuijianPtr = finder.findRequiredViewAsType(source, R.id.tuijian_ptr, "field 'mTuijianPtr'", PtrFrameLayout.class);
      target.mTjScroll = finder.findRequiredViewAsType(source, R.id.tj_scroll, "field 'mTjScroll'", SupportScrollView.class);
      // FrameLayout target type: the same two-step find and cast pattern works for any View
      // subclass, and the listener forwards to the same onClick as the text views above.
      view = finder.findRequiredView(source, R.id.tuijian_keci_fl, "field 'mTuijianKeciFl' and method 'onClick'");
      target.mTuijianKeciFl = (FrameLayout) finder.castView(view, R.id.tuijian_keci_fl, "field 'mTuijianKeciFl'");
      mTuijianKeciFlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTuijianKeciNianYue = finder.findRequiredViewAsType(source, R.id.tuijian_keci_nian_yue, "field 'mTuijianKeciNianYue'", TextView.class);
      target.mTuijianKeciRiqi = finder.findRequiredViewAsType(source, R.id.tuijian_keci_riqi, "field 'mTuijianKeciRiqi'", TextView.class);
      target.mTuijianKeciXingqi = finder.findRequiredViewAsType(source, R.id.tuijian_keci_xingqi, "field 'mTuijianKeciXingqi'", TextView.class);
      target.mTuijianKeciKaishiTime = finder.findRequiredViewAsType(source, R.id.tuijian_keci_kaishi_time, "field 'mTuijianKeciKaishiTime'", TextView.class);
      target.mTuijianKeciJiezhiTime = finder.findRequiredViewAsType(source, R.id.tuijian_keci_jiezhi_time, "field 'mTuijianKeciJiezhiTime'", TextView.class);
      target.mTuijianKeciTeacher = finder.findRequiredViewAsType(source, R.id.tuijian_keci_teacher, "field 'mTuijianKeciTeacher'", TextView.class);
      target.mTuijianKeciKindergarten = finder.findRequiredViewAsType(source, R.id.tuijian_keci_kindergarten, "field 'mTuijianKeciKindergarten'", TextView.class);
      target.mTuijianKeciBanjiDongtaiImg = finder.findRequiredViewAsType(source, R.id.tuijian_keci_banji_dongtai_img, "field 'mTuijianKeciBanjiDongtaiImg'", ImageView.class);
      target.mTuijianKeciCourseDetailLy = finder.findRequiredViewAsType(source, R.id.tuijian_keci_course_detail_ly, "field 'mTuijianKeciCourseDetailLy'", LinearLayout.class);
      target.mTuijianKeciOutTypeImg = finder.findRequiredViewAsType(source, R.id.tuijian_keci_out_type_img, "field 'mTuijianKeciOutTypeImg'", ImageView.class);
      target.mTuijianKeciCourseType = finder.findRequiredViewAsType(source, R.id.tuijian_keci_course_type, "field 'mTuijianKeciCourseType'", TextView.class);
      // All twenty click listeners call the single onClick method with the clicked view, so that
      // method must tell the sources apart itself, for example by comparing p0's id against the
      // twenty ids bound here.
      view = finder.findRequiredView(source, R.id.hot_msg_click, "field 'mHotMsgClick' and method 'onClick'");
      target.mHotMsgClick = (LinearLayout) finder.castView(view, R.id.hot_msg_click, "field 'mHotMsgClick'");
      mHotMsgClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Field names here keep the layout ids' underscore form, unlike the m-prefixed fields; each
      // string still names the field exactly as written so an error message matches the
      // declaration.
      target.tuijian_header_ly = finder.findRequiredViewAsType(source, R.id.tuijian_header_ly, "field 'tuijian_header_ly'", LinearLayout.class);
      target.tuijian_keci_no_course = finder.findRequiredViewAsType(source, R.id.tuijian_keci_no_course, "field 'tuijian_keci_no_course'", TextView.class);
      target.tuijian_chat_shop_ly = finder.findRequiredViewAsType(source, R.id.tuijian_chat_shop_ly, "field 'tuijian_chat_shop_ly'", LinearLayout.class);
      target.tuijian_chat_shop_ly2 = finder.findRequiredViewAsType(source, R.id.tuijian_chat_shop_ly2, "field 'tuijian_chat_shop_ly2'", LinearLayout.class);
      target.tuijian_shop_ly = finder.findRequiredViewAsType(source, R.id.tuijian_shop_ly, "field 'tuijian_shop_ly'", LinearLayout.class);
      target.shop_play_tool_img = finder.findRequiredViewAsType(source, R.id.shop_play_tool_img, "field 'shop_play_tool_img'", RoundedImageView.class);
      target.shop_book_img = finder.findRequiredViewAsType(source, R.id.shop_book_img, "field 'shop_book_img'", RoundedImageView.class);
      target.shop_robot_img = finder.findRequiredViewAsType(source, R.id.shop_robot_img, "field 'shop_robot_img'", RoundedImageView.class);
      target.shop_stationery_img = finder.findRequiredViewAsType(source, R.id.shop_stationery_img, "field 'shop_stationery_img'", RoundedImageView.class);
      target.shop_play_tool_txt = finder.findRequiredViewAsType(source, R.id.shop_play_tool_txt, "field 'shop_play_tool_txt'", TextView.class);
      target.shop_book_txt = finder.findRequiredViewAsType(source, R.id.shop_book_txt, "field 'shop_book_txt'", TextView.class);
      target.shop_robot_txt = finder.findRequiredViewAsType(source, R.id.shop_robot_txt, "field 'shop_robot_txt'", TextView.class);
      target.shop_stationery_txt = finder.findRequiredViewAsType(source, R.id.shop_stationery_txt, "field 'shop_stationery_txt'", TextView.class);
      target.mListHot = finder.findRequiredViewAsType(source, R.id.list_hot, "field 'mListHot'", ScrollDisabledListView.class);
      target.mLlHotMsg = finder.findRequiredViewAsType(source, R.id.ll_hot_msg, "field 'mLlHotMsg'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tuijian_keci_banji_dongtai_fl, "field 'mTuijianKeciBanjiDongtaiFl' and method 'onClick'");
      target.mTuijianKeciBanjiDongtaiFl = (FrameLayout) finder.castView(view, R.id.tuijian_keci_banji_dongtai_fl, "field 'mTuijianKeciBanjiDongtaiFl'");
      mTuijianKeciBanjiDongtaiFlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // This block starts a run of eight LinearLayout click targets bound the same way; adding
      // another needs a saved View field, a listener here, and a matching detach in unbind, or the
      // listener and its captured fragment stay attached.
      view = finder.findRequiredView(source, R.id.ll_tj_jiesong, "field 'mLlTjJiesong' and method 'onClick'");
      target.mLlTjJiesong = (LinearLayout) finder.castView(view, R.id.ll_tj_jiesong, "field 'mLlTjJiesong'");
      mLlTjJiesongView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tj_shipu, "field 'mLlTjShipu' and method 'onClick'");
      target.mLlTjShipu = (LinearLayout) finder.castView(view, R.id.ll_tj_shipu, "field 'mLlTjShipu'");
      mLlTjShipuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tj_care, "field 'mLlTjCare' and method 'onClick'");
      target.mLlTjCare = (LinearLayout) finder.castView(view, R.id.ll_tj_care, "field 'mLlTjCare'");
      mLlTjCareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tj_qunliao, "field 'mLlTjQunliao' and method 'onClick'");
      target.mLlTjQunliao = (LinearLayout) finder.castView(view, R.id.ll_tj_qunliao, "field 'mLlTjQunliao'");
      mLlTjQunliaoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tj_moment, "field 'mLlTjMoment' and method 'onClick'");
      target.mLlTjMoment = (LinearLayout) finder.castView(view, R.id.ll_tj_moment, "field 'mLlTjMoment'");
      mLlTjMomentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tj_gonggao, "field 'mLlTjGonggao' and method 'onClick'");
      target.mLlTjGonggao = (LinearLayout) finder.castView(view, R.id.ll_tj_gonggao, "field 'mLlTjGonggao'");
      mLlTjGonggaoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tj_dongtai, "field 'mLlTjDongtai' and method 'onClick'");
      target.mLlTjDongtai = (LinearLayout) finder.castView(view, R.id.ll_tj_dongtai, "field 'mLlTjDongtai'");
      mLlTjDongtaiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tj_wanju, "field 'mLlTjWanju' and method 'onClick'");
      target.mLlTjWanju = (LinearLayout) finder.castView(view, R.id.ll_tj_wanju, "field 'mLlTjWanju'");
      mLlTjWanjuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The four shop layouts are clickable containers, while the shop images and texts bound
      // above are plain fields with no listener, so taps on those children reach onClick only
      // through these parents.
      view = finder.findRequiredView(source, R.id.shop_play_tool_ly, "field 'mShopPlayToolLy' and method 'onClick'");
      target.mShopPlayToolLy = (LinearLayout) finder.castView(view, R.id.shop_play_tool_ly, "field 'mShopPlayToolLy'");
      mShopPlayToolLyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.shop_book_ly, "field 'mShopBookLy' and method 'onClick'");
      target.mShopBookLy = (LinearLayout) finder.castView(view, R.id.shop_book_ly, "field 'mShopBookLy'");
      mShopBookLyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.shop_robot_ly, "field 'mShopRobotLy' and method 'onClick'");
      target.mShopRobotLy = (LinearLayout) finder.castView(view, R.id.shop_robot_ly, "field 'mShopRobotLy'");
      mShopRobotLyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.shop_stationery_ly, "field 'mShopStationeryLy' and method 'onClick'");
      target.mShopStationeryLy = (LinearLayout) finder.castView(view, R.id.shop_stationery_ly, "field 'mShopStationeryLy'");
      mShopStationeryLyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Last clickable binding; after it the scratch variable is no longer used, and all twenty
      // saved View fields are set.
      view = finder.findRequiredView(source, R.id.tv_more_hot, "field 'mTvMoreHot' and method 'onClick'");
      target.mTvMoreHot = (TextView) finder.castView(view, R.id.tv_more_hot, "field 'mTvMoreHot'");
      mTvMoreHotView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Remaining plain lookups follow the click bindings; their order relative to the clickable
      // ones does not matter because each lookup depends only on source and its id.
      target.mTvQunliao = finder.findRequiredViewAsType(source, R.id.tv_qunliao, "field 'mTvQunliao'", TextView.class);
      target.mTvHot = finder.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
      // The untyped lookup is enough here because these three fields are declared as plain View,
      // so no cast or class argument is needed.
      target.mMomentPoint = finder.findRequiredView(source, R.id.view_momont_point, "field 'mMomentPoint'");
      target.mCarePoint = finder.findRequiredView(source, R.id.view_care_point, "field 'mCarePoint'");
      target.mQunliaoPoint = finder.findRequiredView(source, R.id.view_qunliao_point, "field 'mQunliaoPoint'");
      target.mToolDivider = finder.findRequiredViewAsType(source, R.id.tool_divider, "field 'mToolDivider'", LinearLayout.class);
      target.mShopDivider = finder.findRequiredViewAsType(source, R.id.shop_divider, "field 'mShopDivider'", LinearLayout.class);
    }

    /**
     * Releases everything the constructor set up; calling it twice, or after a failed
     * construction, is not supported because the second call finds target already null.
     */
    @Override
    public void unbind() {
      // A local copy lets the method keep using the fragment after the field is cleared at its
      // end, and the check below runs on that copy.
      T target = this.target;
      // Guards against a second call: after the first unbind, target is null and the saved view
      // fields are null too, so proceeding would fail later on those nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fragment fields are nulled in the same order they were assigned; every field the
      // constructor set is cleared, so the fragment holds no view references after this returns.
      target.convenientBanner = null;
      target.jgXRecyclerView = null;
      target.tvMoreJigou = null;
      target.mskXRecyclerView = null;
      target.tvMoreMsk = null;
      target.llJigouTuijian = null;
      target.llMskTuijian = null;
      target.mIvYkBig = null;
      target.mTvYkBigTitle = null;
      target.mTvYkBigPrice = null;
      target.mTvMoreYk = null;
      target.mLlYkTuijian = null;
      target.mTgXRecyclerView = null;
      target.mTvMoreTg = null;
      target.mLlTgTuijian = null;
      target.mYkXRecyclerView = null;
      target.mTvBmRenshuBig = null;
      target.mRlImg = null;
      target.mLlYkBigItem = null;
      target.mTuijianPtr = null;
      target.mTjScroll = null;
      target.mTuijianKeciFl = null;
      target.mTuijianKeciNianYue = null;
      target.mTuijianKeciRiqi = null;
      target.mTuijianKeciXingqi = null;
      target.mTuijianKeciKaishiTime = null;
      target.mTuijianKeciJiezhiTime = null;
      target.mTuijianKeciTeacher = null;
      target.mTuijianKeciKindergarten = null;
      target.mTuijianKeciBanjiDongtaiImg = null;
      target.mTuijianKeciCourseDetailLy = null;
      target.mTuijianKeciOutTypeImg = null;
      target.mTuijianKeciCourseType = null;
      target.mHotMsgClick = null;
      target.tuijian_header_ly = null;
      target.tuijian_keci_no_course = null;
      target.tuijian_chat_shop_ly = null;
      target.tuijian_chat_shop_ly2 = null;
      target.tuijian_shop_ly = null;
      target.shop_play_tool_img = null;
      target.shop_book_img = null;
      target.shop_robot_img = null;
      target.shop_stationery_img = null;
      target.shop_play_tool_txt = null;
      target.shop_book_txt = null;
      target.shop_robot_txt = null;
      target.shop_stationery_txt = null;
      target.mListHot = null;
      target.mLlHotMsg = null;
      target.mTuijianKeciBanjiDongtaiFl = null;
      target.mLlTjJiesong = null;
      target.mLlTjShipu = null;
      target.mLlTjCare = null;
      target.mLlTjQunliao = null;
      target.mLlTjMoment = null;
      target.mLlTjGonggao = null;
      target.mLlTjDongtai = null;
      target.mLlTjWanju = null;
      target.mShopPlayToolLy = null;
      target.mShopBookLy = null;
      target.mShopRobotLy = null;
      target.mShopStationeryLy = null;
      target.mTvMoreHot = null;
      target.mTvQunliao = null;
      target.mTvHot = null;
      target.mMomentPoint = null;
      target.mCarePoint = null;
      target.mQunliaoPoint = null;
      target.mToolDivider = null;
      target.mShopDivider = null;

      // Listeners are detached through the unbinder's saved references because the fragment's
      // matching fields were just nulled above; each call removes the listener holding the
      // captured fragment, then the saved reference is dropped.
      tvMoreJigouView.setOnClickListener(null);
      tvMoreJigouView = null;
      tvMoreMskView.setOnClickListener(null);
      tvMoreMskView = null;
      mTvMoreYkView.setOnClickListener(null);
      mTvMoreYkView = null;
      mTvMoreTgView.setOnClickListener(null);
      mTvMoreTgView = null;
      mTuijianKeciFlView.setOnClickListener(null);
      mTuijianKeciFlView = null;
      mHotMsgClickView.setOnClickListener(null);
      mHotMsgClickView = null;
      mTuijianKeciBanjiDongtaiFlView.setOnClickListener(null);
      mTuijianKeciBanjiDongtaiFlView = null;
      mLlTjJiesongView.setOnClickListener(null);
      mLlTjJiesongView = null;
      mLlTjShipuView.setOnClickListener(null);
      mLlTjShipuView = null;
      mLlTjCareView.setOnClickListener(null);
      mLlTjCareView = null;
      mLlTjQunliaoView.setOnClickListener(null);
      mLlTjQunliaoView = null;
      mLlTjMomentView.setOnClickListener(null);
      mLlTjMomentView = null;
      mLlTjGonggaoView.setOnClickListener(null);
      mLlTjGonggaoView = null;
      mLlTjDongtaiView.setOnClickListener(null);
      mLlTjDongtaiView = null;
      mLlTjWanjuView.setOnClickListener(null);
      mLlTjWanjuView = null;
      mShopPlayToolLyView.setOnClickListener(null);
      mShopPlayToolLyView = null;
      mShopBookLyView.setOnClickListener(null);
      mShopBookLyView = null;
      mShopRobotLyView.setOnClickListener(null);
      mShopRobotLyView = null;
      mShopStationeryLyView.setOnClickListener(null);
      mShopStationeryLyView = null;
      // Final pair mirrors the last clickable binding in the constructor, so all twenty saved
      // views are detached and cleared before the cleared marker is set.
      mTvMoreHotView.setOnClickListener(null);
      mTvMoreHotView = null;

      // Setting target to null last is what makes the check at the top reject a second call; if an
      // earlier line throws, this marker is never set.
      this.target = null;
    }
  }
}
