/*
 * Starts with no data. The caller supplies the replay list through setDatas and the class name
 * through setBanJiMingCheng, and the name should be set before rows are drawn.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.KeCiDetailBean;

/** Replay rows of a lesson, titled class name + 1-based number (the caller's replay title). */
public class KeCiHuiFangAdapter extends CommonLvAdapter<KeCiDetailBean.HuiFangListBean> {
    private String banJiMingCheng;

    public KeCiHuiFangAdapter(Context context, int itemLayoutId) {
        super(context, null, itemLayoutId);
    }

    public void setBanJiMingCheng(String banJiMingCheng) {
        this.banJiMingCheng = banJiMingCheng;
    }

    @Override
    public void convert(CommonLvViewHolder holder, KeCiDetailBean.HuiFangListBean item, int position) {
        // Only the position is used, not the item: with class name "A", the third row reads "A3",
        // and with no name set it reads "null3".
        holder.setText(R.id.tv_relook_title, banJiMingCheng + (position + 1));
    }
}
