/*
 * Adds pull-to-refresh and load-more to a RecyclerView. setAdapter wraps the caller's adapter so
 * that position 0 is a header view and the last position is a footer view. Data-change notices
 * from the inner adapter are shifted by one. onTouchEvent opens the header while the list cannot
 * scroll further up. On release it calls setRefreshing(true), which calls onRefresh. Load-more
 * runs when scrolling stops near the end with a LinearLayoutManager. It shows the footer, and
 * loadMoreComplete hides it again. refreshing and loading stay set until setRefreshing(false) or
 * loadMoreComplete clears them.
 */
package com.talretix.onehourparents.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talretix.onehourparents.view.PtrHeaderView;

/**
 * A RecyclerView with pull-to-refresh and load-more. A wrapper adapter puts the refresh header at position 0
 * and the loading footer last; the real rows start at 1.
 */
public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * View types for the two extra rows. They must not match any type the inner adapter returns,
     * or its rows would be built as header or footer.
     */
    private static final int TYPE_HEADER = -1001, TYPE_FOOTER = -1002;
    private final FrameLayout header;
    private final PtrHeaderView headerContent;
    private final TextView footer;
    /**
     * 60 dp in px. Opening the header this far and releasing starts a refresh.
     */
    private final int trigger;
    private LoadingListener listener;
    private boolean refreshEnabled = true, loadingEnabled = true, refreshing, loading;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        trigger = (int) (60 * d);
        headerContent = new PtrHeaderView(context);
        header = headerContent.inRow();
        // Both extra rows start 0 px high. setHeight depends on these LayoutParams having been set
        // here.
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(0xFF666666);
        footer.setText("正在加载...");
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** Kept for callers; the footer has one style, a text. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int drawableRes) {
        headerContent.setArrowImage(drawableRes);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingEnabled = enabled;
        if (!enabled) {
            // Turning load-more off also clears a pending load and hides the footer.
            loadMoreComplete();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    /** true shows the header refreshing and calls onRefresh; false closes it. */
    public void setRefreshing(boolean refreshing) {
        // Asking to refresh while pull-to-refresh is off acts like false and closes the header.
        this.refreshing = refreshing && refreshEnabled;
        headerContent.setState(this.refreshing ? PtrHeaderView.REFRESHING : PtrHeaderView.PULL);
        setHeight(header, this.refreshing ? trigger : 0);
        if (this.refreshing && listener != null) {
            listener.onRefresh();
        }
    }

    public void loadMoreComplete() {
        loading = false;
        setHeight(footer, 0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // getAdapter therefore returns the wrapper, whose count includes the two extra rows.
        super.setAdapter(new Wrapper(adapter));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !loadingEnabled || loading || refreshing || listener == null
                || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // A count above 2 means at least one real row. With 10 real rows the count is 12, so this
        // fires once the last visible position is 10, the last real row, or 11, the footer.
        if (getAdapter().getItemCount() > 2 && last >= getAdapter().getItemCount() - 2) {
            loading = true;
            setHeight(footer, (int) (48 * getResources().getDisplayMetrics().density));
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY < 0) {
            lastY = ev.getRawY();
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            int height = header.getLayoutParams().height;
            // header.getParent() being non-null means row 0 is attached. Together with
            // canScrollVertically(-1) being false, this means the list is at its very top.
            if (refreshEnabled && !refreshing && header.getParent() != null && !canScrollVertically(-1) && (height > 0 || dy > 0)) {
                // Same 1/1.8 damping as the ListView version: 90 px of finger travel adds 50 px of
                // header.
                height = Math.max(0, height + (int) (dy / 1.8f));
                setHeight(header, height);
                headerContent.setState(height >= trigger ? PtrHeaderView.RELEASE : PtrHeaderView.PULL);
                return true;
            }
        } else {
            // Any action other than down and move, including up and cancel, ends the gesture.
            lastY = -1;
            if (refreshEnabled && !refreshing && header.getLayoutParams().height >= trigger) {
                setRefreshing(true);
            } else if (!refreshing) {
                setHeight(header, 0);
            }
        }
        return super.onTouchEvent(ev);
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * Maps adapter positions to inner positions by subtracting 1. It adds the header at 0 and the
     * footer at getItemCount() - 1.
     */
    private class Wrapper extends Adapter<ViewHolder> {
        private final Adapter inner;

        Wrapper(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // A full change stays a full change; the header and footer are redrawn as
                    // well.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    // Inner position 0 is adapter position 1, because the header comes first.
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    // Reported as a full change rather than a move.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty inner adapter still gives 2: the header at 0 and the footer at 1.
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : position == getItemCount() - 1 ? TYPE_FOOTER : inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                // Every header or footer holder wraps the same single view.
                return new ViewHolder(viewType == TYPE_HEADER ? header : footer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int type = holder.getItemViewType();
            if (type != TYPE_HEADER && type != TYPE_FOOTER) {
                // Header and footer need no binding. Real rows get their inner position, one less
                // than the adapter position.
                inner.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
