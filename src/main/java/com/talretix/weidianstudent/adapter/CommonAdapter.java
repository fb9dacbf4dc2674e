/*
 * Adapts a List to a ListView with one row layout. getView gets or creates a CommonViewHolder for
 * the row, and the subclass's convert writes the item into it. The list is held by reference, so
 * setList or a change to the passed list followed by notifyDataSetChanged refreshes the rows.
 */
package com.talretix.weidianstudent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over one item layout; subclasses fill a row in convert. */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    private final int itemLayoutId;
    private List<T> list;

    public CommonAdapter(Context context, int itemLayoutId, List<T> list) {
        this.mContext = context;
        this.itemLayoutId = itemLayoutId;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public abstract void convert(CommonViewHolder holder, T item);

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder stored on convertView when there is one, otherwise inflates a new row.
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, itemLayoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
