/*
 * Uses the platform one-line layout, whose single TextView text1 shows each material's biaoTi.
 * setList only forwards to setDatas.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;

import com.talretix.onehourparents.bean.KeCiDetailBean;

import java.util.List;

/** The lesson's study materials, one title per row. */
public class KeCiZiYuanAdapter extends CommonLvAdapter<KeCiDetailBean.XueXiZiLiaoListBean> {
    public KeCiZiYuanAdapter(Context context) {
        super(context, null, android.R.layout.simple_list_item_1);
    }

    public void setList(List<KeCiDetailBean.XueXiZiLiaoListBean> list) {
        setDatas(list);
    }

    @Override
    public void convert(CommonLvViewHolder holder, KeCiDetailBean.XueXiZiLiaoListBean item, int position) {
        // A null biaoTi leaves the row blank.
        holder.setText(android.R.id.text1, item.getBiaoTi());
    }
}
