/*
 * A pull-to-refresh header built in code: an arrow, a small spinner and a status label, all driven
 * by a four-state setState. The frame's callbacks map reset and prepare to PULL, refresh begin to
 * REFRESHING and completion to DONE. While the user drags, position changes switch between PULL
 * and RELEASE at the refresh offset. Other lists reuse the same view through inRow and calls to
 * setState.
 */
package com.talretix.onehourparents.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/** Pull-to-refresh header: arrow, spinner and 下拉刷新 / 释放刷新 / 正在刷新. Also used by XListView and XRecyclerView. */
public class PtrHeaderView extends LinearLayout implements PtrUIHandler {
    /**
     * The order matters: setState treats "<= RELEASE" as the states that show the arrow, so PULL
     * and RELEASE must stay the two lowest values.
     */
    public static final int PULL = 0, RELEASE = 1, REFRESHING = 2, DONE = 3;
    private final ImageView arrow;
    private final ProgressBar progress;
    private final TextView text;
    /**
     * -1 matches no state, so the constructor's first setState(PULL) always takes effect.
     */
    private int state = -1;

    public PtrHeaderView(Context context) {
        super(context);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setPadding(0, pad, 0, pad);
        arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        addView(arrow);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progress);
        text = new TextView(context);
        text.setPadding(pad / 2, 0, 0, 0);
        text.setTextColor(0xFF666666);
        addView(text);
        setState(PULL);
    }

    /** The refresh header row of XListView and XRecyclerView: this view held at the bottom of a row they grow when pulled. */
    public FrameLayout inRow() {
        FrameLayout row = new FrameLayout(getContext());
        row.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return row;
    }

    public void setArrowImage(int drawableRes) {
        arrow.setImageResource(drawableRes);
    }

    public void setState(int newState) {
        // Repeated states are ignored, so the position callback can fire on every move without
        // touching the views.
        if (newState == state) {
            return;
        }
        state = newState;
        arrow.setVisibility(newState <= RELEASE ? View.VISIBLE : View.GONE);
        // In RELEASE the down arrow is turned 180 degrees to point up.
        arrow.setRotation(newState == RELEASE ? 180 : 0);
        progress.setVisibility(newState == REFRESHING ? View.VISIBLE : View.GONE);
        text.setText(newState == PULL ? "下拉刷新" : newState == RELEASE ? "释放刷新" : newState == REFRESHING ? "正在刷新" : "刷新完成");
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setState(PULL);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        setState(PULL);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setState(REFRESHING);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        setState(DONE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Applies only while the finger is still down before refreshing. With an offset of 120 px,
        // a pull of 130 px shows 释放刷新 and pulling back to 100 px shows 下拉刷新 again.
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE && isUnderTouch) {
            setState(indicator.getCurrentPosY() >= indicator.getOffsetToRefresh() ? RELEASE : PULL);
        }
    }
}
