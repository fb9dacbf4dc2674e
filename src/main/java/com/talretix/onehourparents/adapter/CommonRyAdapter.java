/*
 * RecyclerView version of CommonLvAdapter. onCreateViewHolder inflates itemLayoutId into a plain
 * CommonRyViewHolder. onBindViewHolder then passes that holder, the item at the position and the
 * position to convert. Every row uses the same layout, whatever the viewType.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/** RecyclerView adapter over one item layout; subclasses fill each row in convert. */
public abstract class CommonRyAdapter<T> extends RecyclerView.Adapter<CommonRyViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final int itemLayoutId;

    public CommonRyAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(CommonRyViewHolder holder, T item, int position);

    public void setDatas(List<T> datas) {
        mDatas = datas;
        // The caller's list is stored, not copied, so later changes to it appear at the next
        // refresh.
        notifyDataSetChanged();
    }

    @Override
    public CommonRyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonRyViewHolder(LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonRyViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // With null data there are zero rows, so onBindViewHolder never reads a null list.
        return mDatas == null ? 0 : mDatas.size();
    }
}
