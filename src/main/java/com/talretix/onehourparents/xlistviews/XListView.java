/*
 * Adds pull-to-refresh and load-more to a ListView through two extra rows. The header row grows
 * and shrinks by changing its height. The footer row is 0 px high until load-more is enabled.
 * Touch handling in onTouchEvent moves the header while the list is at the top. On release it
 * either starts a refresh or closes the header. It also adds up upward drags made at the end of
 * the list. onRefresh and onLoadMore go to the registered listener. The caller must end each one
 * with stopRefresh or stopLoadMore, since refreshing and loading block new starts until then.
 */
package com.talretix.onehourparents.xlistviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.view.PtrHeaderView;

/**
 * A ListView with pull-to-refresh (its own header row at position 0) and load-more (a footer row, loaded by a
 * tap, by scrolling to the end or by pulling up there).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final FrameLayout header;
    private final PtrHeaderView headerContent;
    private final TextView footer;
    /**
     * Release distance in px (60 dp). A header this tall or taller starts a refresh, and an upward
     * pull of more than half of it at the end starts a load.
     */
    private final int trigger;
    private IXListViewListener listener;
    /**
     * The ListView's own scroll listener slot is taken by this class. Outside listeners are kept
     * here and called from onScrollStateChanged and onScroll.
     */
    private OnScrollListener userScrollListener;
    private boolean refreshEnable = true, loadEnable, refreshing, loading;
    /**
     * -1 means no gesture is in progress; onTouchEvent then takes the current event's position as
     * the start.
     */
    private float lastY = -1;
    /**
     * Upward finger travel in px during the current gesture while the last row is visible.
     */
    private int pullUp;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        trigger = (int) (60 * d);
        headerContent = new PtrHeaderView(context);
        header = headerContent.inRow();
        setRowHeight(header, 0);
        // Added as a non-selectable header before any adapter is set, so it stays at position 0
        // above the data.
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setId(R.id.xlistview_footer);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(0xFF666666);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        setRowHeight(footer, 0);
        addFooterView(footer, null, false);
        // Calls super directly because the override below only stores the listener and never
        // attaches it.
        super.setOnScrollListener(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnable = enable;
        // While a refresh is running the header stays open until stopRefresh closes it.
        if (!enable && !refreshing) {
            setRowHeight(header, 0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnable = enable;
        // Resets loading and the label, so a load still pending when this is called will not block
        // the next one.
        loading = false;
        footer.setText("查看更多");
        // A disabled footer keeps its row but at 0 px, so it is invisible.
        setRowHeight(footer, enable ? (int) (48 * getResources().getDisplayMetrics().density) : 0);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        refreshing = false;
        headerContent.setState(PtrHeaderView.PULL);
        setRowHeight(header, 0);
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("查看更多");
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        userScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so this fires when the footer row itself is on
        // screen after scrolling stops. startLoadMore then checks whether loading is allowed.
        if (scrollState == SCROLL_STATE_IDLE && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no ACTION_DOWN was seen since the last release, the first event starts from its own
        // position, so dy is 0 rather than a jump measured from -1.
        if (lastY < 0) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = header.getLayoutParams().height;
                // The header moves only when row 0 is at the top and it is already open or the
                // finger moves down. An upward move can therefore shrink an open header.
                if (refreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
                    // The header grows at 1/1.8 of the finger's travel: 90 px down adds 50 px. At
                    // density 2 the 120 px trigger needs 216 px of drag from closed.
                    height = Math.max(0, height + (int) (dy / 1.8f));
                    setRowHeight(header, height);
                    headerContent.setState(height >= trigger ? PtrHeaderView.RELEASE : PtrHeaderView.PULL);
                    // Keeps the list pinned to the top while the header changes height. Returning
                    // true keeps the list from scrolling by the same move.
                    setSelection(0);
                    return true;
                }
                if (dy < 0 && getLastVisiblePosition() == getCount() - 1) {
                    // dy is negative when moving up, so subtracting it adds the upward distance.
                    pullUp -= (int) dy;
                }
                break;
            default:
                // Up, cancel and every other action end the gesture.
                lastY = -1;
                if (refreshEnable && !refreshing && header.getLayoutParams().height >= trigger) {
                    refreshing = true;
                    // The header snaps to exactly trigger height and stays there while refreshing.
                    setRowHeight(header, trigger);
                    headerContent.setState(PtrHeaderView.REFRESHING);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (!refreshing) {
                    setRowHeight(header, 0);
                }
                // At density 2 the trigger is 120 px, so an upward pull of more than 60 px at the
                // end of the list asks for a load.
                if (pullUp > trigger / 2) {
                    startLoadMore();
                }
                pullUp = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        // Tap, scroll and pull all end here. This check stops a second load while one is pending
        // or a refresh is running, and it needs a listener.
        if (loadEnable && !loading && !refreshing && listener != null) {
            loading = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    /**
     * Rows added before layout may have no LayoutParams yet; they get AbsListView params, which a
     * ListView row needs.
     */
    private static void setRowHeight(android.view.View row, int height) {
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        if (lp == null) {
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            lp.height = height;
            row.setLayoutParams(lp);
        }
    }
}
