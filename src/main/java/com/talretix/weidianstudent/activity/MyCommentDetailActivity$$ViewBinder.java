/*
 * Connects MyCommentDetailActivity to its inflated layout for ButterKnife. bind creates an
 * InnerUnbinder whose constructor looks up each required view in source and stores it in the
 * activity's fields. It also attaches click listeners that send four of those views to the
 * activity's onClick. The unbinder keeps the target and those four views so that unbind can null
 * every field and detach the listeners. bind must run after the layout is inflated, and unbind may
 * run once per binding.
 */
package com.talretix.weidianstudent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talretix.beibei.R;
import com.talretix.onehourparents.view.CircleImageView;
import com.talretix.weidianstudent.utils.ListViewForScrollView;

/**
 * Implements the ViewBinder contract by handing all work to InnerUnbinder; the returned object is
 * the only handle for undoing the binding.
 */
public class MyCommentDetailActivity$$ViewBinder<T extends com.talretix.weidianstudent.activity.MyCommentDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the state shared by binding and unbinding: the target activity and the four
     * click-source views. A null target marks the binding as cleared.
     */
    protected static class InnerUnbinder<T extends com.talretix.weidianstudent.activity.MyCommentDetailActivity> implements Unbinder {
        protected T target;

        /**
         * Kept only so unbind can remove the click listener from this view; the next three fields
         * do the same for their own views.
         */
        private View view2131559388;

        private View view2131559394;

        private View view2131559395;

        private View view2131559397;

        /**
         * findRequiredView and findRequiredViewAsType throw when the id is missing from source,
         * naming the field or method from the description string, so a layout that drops or
         * renames one of these ids fails here at bind time.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.mMyCommentDetailHeadImg = finder.findRequiredViewAsType(source, R.id.my_comment_detail_head_img, "field 'mMyCommentDetailHeadImg'", CircleImageView.class);
            target.mMyCommentDetailParentName = finder.findRequiredViewAsType(source, R.id.my_comment_detail_parent_name, "field 'mMyCommentDetailParentName'", TextView.class);
            target.mMyCommentDetailCreateTime = finder.findRequiredViewAsType(source, R.id.my_comment_detail_createTime, "field 'mMyCommentDetailCreateTime'", TextView.class);
            target.mMyCommentDetailRatingBar = finder.findRequiredViewAsType(source, R.id.my_comment_detail_ratingBar, "field 'mMyCommentDetailRatingBar'", RatingBar.class);
            target.mMyCommentDetailScore = finder.findRequiredViewAsType(source, R.id.my_comment_detail_score, "field 'mMyCommentDetailScore'", TextView.class);
            target.mMyCommentDetailContent = finder.findRequiredViewAsType(source, R.id.my_comment_detail_content, "field 'mMyCommentDetailContent'", TextView.class);
            target.mMyCommentDetailClassHead = finder.findRequiredViewAsType(source, R.id.my_comment_detail_class_head, "field 'mMyCommentDetailClassHead'", ImageView.class);
            target.mMyCommentDetailClassName = finder.findRequiredViewAsType(source, R.id.my_comment_detail_class_name, "field 'mMyCommentDetailClassName'", TextView.class);
            target.mMyCommentDetailClassDistance = finder.findRequiredViewAsType(source, R.id.my_comment_detail_class_distance, "field 'mMyCommentDetailClassDistance'", TextView.class);
            target.mMyCommentDetailAttentionNum = finder.findRequiredViewAsType(source, R.id.my_comment_detail_attentionNum, "field 'mMyCommentDetailAttentionNum'", TextView.class);
            target.mMyCommentDetailRegistrationNms = finder.findRequiredViewAsType(source, R.id.my_comment_detail_registrationNms, "field 'mMyCommentDetailRegistrationNms'", TextView.class);
            target.mMyCommentDetailPariseImg = finder.findRequiredViewAsType(source, R.id.my_comment_detail_parise_img, "field 'mMyCommentDetailPariseImg'", ImageView.class);
            target.mMyCommentDetailPariseNames = finder.findRequiredViewAsType(source, R.id.my_comment_detail_parise_names, "field 'mMyCommentDetailPariseNames'", TextView.class);
            // Bound as a plain View with no type cast, so any widget type can sit under this id.
            target.mMyCommentDetailView = finder.findRequiredView(source, R.id.my_comment_detail_view, "field 'mMyCommentDetailView'");
            target.mMyCommentDetailReplyLv = finder.findRequiredViewAsType(source, R.id.my_comment_detail_reply_lv, "field 'mMyCommentDetailReplyLv'", ListViewForScrollView.class);
            target.mCommentDetailPariseReplayLy = finder.findRequiredViewAsType(source, R.id.comment_detail_parise_replay_ly, "field 'mCommentDetailPariseReplayLy'", LinearLayout.class);
            // One local variable is reused for the four click targets; each view is stored in its
            // field before its listener is set, so unbind can reach it.
            View view = finder.findRequiredView(source, R.id.my_comment_detail_class_ly, "method 'onClick'");
            view2131559388 = view;
            // DebouncingOnClickListener filters rapid repeated taps, then doClick forwards the
            // view to the activity's single onClick, which tells the four apart by id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.my_comment_detail_parise_ly, "method 'onClick'");
            view2131559394 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.my_comment_detail_comment_txt, "method 'onClick'");
            view2131559395 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.my_comment_detail_detail_delete, "method 'onClick'");
            view2131559397 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // Reading target into a local lets the null check reject a second unbind call.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fields drops the activity's references to the view hierarchy; code that
            // reads these fields after unbind gets null.
            target.mMyCommentDetailHeadImg = null;
            target.mMyCommentDetailParentName = null;
            target.mMyCommentDetailCreateTime = null;
            target.mMyCommentDetailRatingBar = null;
            target.mMyCommentDetailScore = null;
            target.mMyCommentDetailContent = null;
            target.mMyCommentDetailClassHead = null;
            target.mMyCommentDetailClassName = null;
            target.mMyCommentDetailClassDistance = null;
            target.mMyCommentDetailAttentionNum = null;
            target.mMyCommentDetailRegistrationNms = null;
            target.mMyCommentDetailPariseImg = null;
            target.mMyCommentDetailPariseNames = null;
            target.mMyCommentDetailView = null;
            target.mMyCommentDetailReplyLv = null;
            target.mCommentDetailPariseReplayLy = null;

            // Each anonymous listener captures target, so the listeners are removed before the
            // view references are dropped to keep the views from holding the activity.
            view2131559388.setOnClickListener(null);
            view2131559388 = null;
            view2131559394.setOnClickListener(null);
            view2131559394 = null;
            view2131559395.setOnClickListener(null);
            view2131559395 = null;
            view2131559397.setOnClickListener(null);
            view2131559397 = null;

            // Clearing target last marks the binding as spent, which makes any later unbind throw.
            this.target = null;
        }
    }
}
