/*
 * BaseAdapter for list and grid views. getView inflates itemLayoutId only when no recycled row is
 * offered. Otherwise it takes the CommonLvViewHolder stored in the row's tag. Either way it hands
 * the holder, the item and the position to convert. Rows come from mDatas, which setDatas
 * replaces.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** List/grid adapter over one item layout; subclasses fill each row in convert. */
public abstract class CommonLvAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int itemLayoutId;

    public CommonLvAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(CommonLvViewHolder holder, T item, int position);

    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so adapters built with null data show no rows until
        // setDatas is called; KeCiHuiFangAdapter and KeCiZiYuanAdapter are built this way.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each recycled row must come from this adapter, because its tag is cast to
        // CommonLvViewHolder; that holder's constructor puts itself into the tag.
        CommonLvViewHolder holder = convertView == null
                ? new CommonLvViewHolder(LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false))
                : (CommonLvViewHolder) convertView.getTag();
        convert(holder, getItem(position), position);
        return holder.itemView;
    }
}
