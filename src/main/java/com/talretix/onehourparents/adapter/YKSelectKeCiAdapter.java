/*
 * Shows each CuListBean's startTime2 and endTime2. When selectable is set, it keeps the ticked
 * items in a list that outlives binds. convert restores each box from that list, so recycled rows
 * show the right state.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.YKSelectKeCIBean.DataBean.CuListBean;

import java.util.ArrayList;
import java.util.List;

/** Film-course session rows (start – end); when selectable, a tap ticks or unticks a row. */
public class YKSelectKeCiAdapter extends CommonRyAdapter<CuListBean> {
    private final boolean selectable;
    /**
     * Checked with contains and remove, so the items' equals decides which row is ticked.
     */
    private final List<CuListBean> selects = new ArrayList<>();

    public YKSelectKeCiAdapter(Context context, List<CuListBean> list, int itemLayoutId, boolean selectable) {
        super(context, list, itemLayoutId);
        this.selectable = selectable;
    }

    /** The ticked sessions, in tapping order. */
    public List<CuListBean> getSelects() {
        return selects;
    }

    @Override
    public void convert(CommonRyViewHolder holder, final CuListBean item, int position) {
        holder.setText(R.id.tv_ykbm_time, item.startTime2 + " - " + item.endTime2);
        final CheckBox box = (CheckBox) holder.getView(R.id.cb_ykbm);
        box.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // Set on every bind, because a recycled row may still show the previous item's tick.
        box.setChecked(selects.contains(item));
        if (selectable) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the item was not ticked, so one tap toggles: an
                    // unticked item is added and a ticked one is removed.
                    if (!selects.remove(item)) {
                        selects.add(item);
                    }
                    // Uses the box captured for this bind; if the row is bound again, the listener
                    // is replaced as well.
                    box.setChecked(selects.contains(item));
                }
            });
        }
    }
}
