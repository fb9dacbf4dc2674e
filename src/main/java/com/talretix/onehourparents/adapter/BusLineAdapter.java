/*
 * Shows a RecyclerView list of school bus lines. Each row has the bus name and plate, a departure
 * time, and a route that switches between a collapsed start-to-end summary and a full nested
 * station list. setData copies the caller's beans into mList and refreshes. onBindViewHolder reads
 * each bean's isExpand flag, and a click on the expand area flips that flag and rebinds the row.
 * An expanded row gets a new InnerRouteListAdapter, whose getView draws each station with
 * connector lines that depend on its position. Because the expand state is kept on the beans, it
 * survives rebinding and row reuse.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talretix.beibei.bean.BusLineBean;
import com.talretix.onehourparents.R;
import com.talretix.weidianstudent.utils.ListViewForScrollView;
import com.talretix.weidianstudent.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 校车 线路列表 adapter
 */
public class BusLineAdapter extends RecyclerView.Adapter<BusLineAdapter.BusLineViewHolder> {

    /**
     * Used both to inflate rows and to build each nested station adapter.
     */
    private Context mContext;
    /**
     * Created in the constructor and never reassigned, so it is never null; setData only replaces
     * its contents.
     */
    private List<BusLineBean> mList;

    public BusLineAdapter(Context mContext) {

        this.mContext = mContext;
        mList = new ArrayList<>();
    }


    @Override
    public BusLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bus_line, parent, false);
        return new BusLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BusLineViewHolder holder, int position) {

        final BusLineBean buslineBean = mList.get(position);

        String busNo = buslineBean.busNo;
        String busName = buslineBean.collectionName;

        // StringBuffer 组装车名（车牌号）
        StringBuffer stringBuffer = new StringBuffer();
        // The name comes first and the plate is wrapped in full-width parentheses. For example,
        // name "A" with plate "123" gives "A（123）", a plate alone gives "（123）", and both empty
        // give empty text, which also wipes text left on a reused holder.
        if (!StringUtils.isEmpty(busName)) {
            stringBuffer.append(busName);
        }
        if (!StringUtils.isEmpty(busNo)) {
            stringBuffer.append("（" + busNo + "）");
        }
        holder.mItemBusLineBusNumber.setText(stringBuffer);


        String departDate = buslineBean.departDate;
        // A null or empty date clears the text view. The equals check adds nothing beyond
        // isEmpty.
        if (!TextUtils.isEmpty(departDate) && !TextUtils.equals("", departDate)) {
            // For example, "07:30" is shown as "07:30 发车".
            holder.mItemBusLineBusStartTime.setText(departDate + " 发车");
        } else {
            holder.mItemBusLineBusStartTime.setText("");
        }


        final boolean isExpand = buslineBean.isExpand;
        // The selected state of the arrow image mirrors the expansion, so a state-list drawable
        // can show its open or closed look.
        holder.mItemBusLineStationExpand.setSelected(isExpand);

        //Adapter中嵌套ListView
        if (isExpand) {

            //展开路线布局
            holder.mItemBusLineStationList.setVisibility(View.VISIBLE);
            // Hides the start/end summary while the full list is shown.
            holder.mItemBusLineStation.setVisibility(View.GONE);

            // Every bind of an expanded row builds a new adapter. Its setData copies stationList,
            // and a null stationList leaves the list empty because that setData returns early.
            InnerRouteListAdapter innerRouteListAdapter = new InnerRouteListAdapter(mContext);
            holder.mItemBusLineStationList.setAdapter(innerRouteListAdapter);
            innerRouteListAdapter.setData(buslineBean.stationList);
        } else {

            holder.mItemBusLineStationList.setVisibility(View.GONE);
            // Collapsed rows show the summary row instead of the nested list.
            holder.mItemBusLineStation.setVisibility(View.VISIBLE);

            // When collapsed, only the first and last stations are shown. A null or empty list
            // leaves both cleared, and with one station that entry is both start and end.
            holder.mItemBusLineStartStation.setText("");
            holder.mItemBusLineEndStation.setText("");
            List<BusLineBean.StationListBean> stationList = buslineBean.stationList;
            if (null != stationList && stationList.size() > 0) {
                BusLineBean.StationListBean startBean = stationList.get(0);
                //设置 被折叠状态下的起始子站
                if (null != startBean) {
                    String stationName = startBean.stationName;
                    if (!TextUtils.isEmpty(stationName) && !TextUtils.equals("", stationName)) {
                        holder.mItemBusLineStartStation.setText(stationName);
                    }
                }
                // The last index is size - 1, so a list of three stations yields index 2.
                BusLineBean.StationListBean endBean = stationList.get(stationList.size() - 1);
                //设置 被折叠状态下的终末子站
                if (null != endBean) {
                    String stationName = endBean.stationName;
                    if (!TextUtils.isEmpty(stationName) && !TextUtils.equals("", stationName)) {
                        holder.mItemBusLineEndStation.setText(stationName);
                    }
                }
            }
        }

        //点击切换路线的展开/折叠状态
        holder.mLlItemBusLineStationExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the bean itself, so the new state comes back on any later
                // bind of this position.
                buslineBean.isExpand = !buslineBean.isExpand;
                // Requests a rebind of this row, and onBindViewHolder then lays it out for the new
                // flag. The position used is the one captured when the row was bound.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList is never null here; the check returns 0 only if it ever were.
        return mList == null ? 0 : mList.size();
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise only the list structure is
     * copied, and the bean objects stay shared with the caller, so toggling isExpand changes the
     * caller's beans too.
     */
    public void setData(List<BusLineBean> list) {
        if (null == list) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and must all exist in
     * item_bus_line.
     */
    static class BusLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bus_line_bus_number)
        TextView mItemBusLineBusNumber;
        @BindView(R.id.item_bus_line_bus_start_time)
        TextView mItemBusLineBusStartTime;
        @BindView(R.id.item_bus_line_station_list)
        ListViewForScrollView mItemBusLineStationList;
        @BindView(R.id.item_bus_line_station_expand)
        ImageView mItemBusLineStationExpand;
        @BindView(R.id.ll_item_bus_line_station_expand)
        RelativeLayout mLlItemBusLineStationExpand;
        @BindView(R.id.item_bus_line_start_station)
        TextView mItemBusLineStartStation;
        @BindView(R.id.item_bus_line_end_station)
        TextView mItemBusLineEndStation;
        @BindView(R.id.item_bus_line_station)
        LinearLayout mItemBusLineStation;

        BusLineViewHolder(View itemView) {
            super(itemView);
            //绑定控件
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * A non-static inner class. Its own mContext field shadows the outer adapter's, and it is
     * always given that same context.
     */
    class InnerRouteListAdapter extends BaseAdapter {

        private Context mContext;
        private List<BusLineBean.StationListBean> mData;

        public InnerRouteListAdapter(Context context) {
            this.mContext = context;
            mData = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the station bean; an index outside 0..getCount()-1 throws from the list.
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position itself as the id, so ids are not stable across data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            InnerViewHolder innerViewHolder;
            // A new row view carries its holder as a tag, so a recycled convertView reuses the
            // holder without new view lookups.
            if (convertView == null) {

                //获取条目
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bus_line_inner_layout, parent, false);
                //实例化内部ViewHolder
                innerViewHolder = new InnerViewHolder(convertView);
                //绑定ViewHolder
                convertView.setTag(innerViewHolder);
            } else {
                //复用ViewHolder
                innerViewHolder = (InnerViewHolder) convertView.getTag();
            }

            BusLineBean.StationListBean stationListBean = mData.get(position);

            String arriveTime = stationListBean.arriveTime;
            // Missing times and names are set to empty rather than skipped, so a recycled row
            // never keeps another station's text.
            if (!TextUtils.isEmpty(arriveTime) && !TextUtils.equals("", arriveTime)) {
                innerViewHolder.mItemBusLineInnerTime.setText(arriveTime);
            } else {
                innerViewHolder.mItemBusLineInnerTime.setText("");
            }
            String stationName = stationListBean.stationName;
            if (!TextUtils.isEmpty(stationName) && !TextUtils.equals("", stationName)) {
                innerViewHolder.mItemBusLineInnerStation.setText(stationName);
            } else {
                innerViewHolder.mItemBusLineInnerStation.setText("");
            }

            // Each branch sets both lines plus the selected and enabled states, so a recycled view
            // carries nothing over. With two stations, position 0 takes the first-station look and
            // position 1 the last. With one station, the position-0 branch wins, so that station
            // shows a lower line and no upper line.
            if (position == 0) {

                //当前位置为0的item，其中包含的itemBusLineInnerUpLine不可见
                innerViewHolder.mItemBusLineInnerUpLine.setVisibility(View.INVISIBLE);
                //同时itemBusLineInnerDownLine可见
                innerViewHolder.mItemBusLineInnerDownLine.setVisibility(View.VISIBLE);

                //itemBusLineInnerStationState为被选中状态
                innerViewHolder.mItemBusLineInnerStationState.setSelected(true);
                //而且itemBusLineInnerStationState为不可点击状态
                innerViewHolder.mItemBusLineInnerStationState.setEnabled(false);

            } else if (position == getCount() - 1) {

                //itemBusLineInnerUpLine可见
                innerViewHolder.mItemBusLineInnerUpLine.setVisibility(View.VISIBLE);
                //当前位置为(getCount() - 1)下的item，其中包含的itemBusLineInnerDownLine不可见
                innerViewHolder.mItemBusLineInnerDownLine.setVisibility(View.INVISIBLE);

                //其中，位置为（getCount() - 1）的item中包含的itemBusLineInnerStationState为未被选中状态
                innerViewHolder.mItemBusLineInnerStationState.setSelected(false);
                //同时itemBusLineInnerStationState为不可点击状态

                innerViewHolder.mItemBusLineInnerStationState.setEnabled(false);
            } else {
                //中间子站可点击
                innerViewHolder.mItemBusLineInnerUpLine.setVisibility(View.VISIBLE);
                // A middle station joins both neighbours, so both connector lines are visible.
                innerViewHolder.mItemBusLineInnerDownLine.setVisibility(View.VISIBLE);

                //设置其余子站为可点击
                innerViewHolder.mItemBusLineInnerStationState.setEnabled(true);
                // Middle stations are drawn selected like the first station; only the last station
                // is unselected.
                innerViewHolder.mItemBusLineInnerStationState.setSelected(true);

            }
            // The same convertView, new or reused, is returned to the ListView.
            return convertView;
        }

        /**
         * Null is ignored and the previous stations are kept. Otherwise the list is copied and the
         * ListView is redrawn.
         */
        public void setData(List<BusLineBean.StationListBean> list) {
            if (null == list) {

                return;
            }

            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Bound once when its row view is created, then stored as that view's tag.
         */
        class InnerViewHolder {
            @BindView(R.id.item_bus_line_inner_up_line)
            View mItemBusLineInnerUpLine;
            @BindView(R.id.item_bus_line_inner_station_state)
            ImageButton mItemBusLineInnerStationState;
            @BindView(R.id.item_bus_line_inner_down_line)
            View mItemBusLineInnerDownLine;

            @BindView(R.id.item_bus_line_inner_station)
            TextView mItemBusLineInnerStation;
            @BindView(R.id.item_bus_line_inner_time)
            TextView mItemBusLineInnerTime;

            InnerViewHolder(View itemView) {

                ButterKnife.bind(this, itemView);
            }
        }
    }
}
