/*
 * Shows one LunBoAdListBean.ListBean per banner page. Glide loads tuPianUrl into the page's image.
 * When url is non-empty, a tap opens Activity_ShowAdvertis with the ad's title and url.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.adapter.Activity_ShowAdvertis;
import com.talretix.onehourparents.bean.LunBoAdListBean;

/** Banner page showing an ad image; a tap opens the ad's link. */
public class NetworkImageHolderView extends BannerImageHolder<LunBoAdListBean.ListBean> {
    @Override
    public void UpdateUI(final Context context, int position, final LunBoAdListBean.ListBean data) {
        Glide.with(context).load(data.tuPianUrl).into(imageView);
        // An empty or null url sets a null listener, which also clears any listener left on the
        // page from earlier data.
        imageView.setOnClickListener(TextUtils.isEmpty(data.url) ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, Activity_ShowAdvertis.class).putExtra("needfinish", true)
                        .putExtra("ismsg", false).putExtra("title", data.biaoTi).putExtra("url", data.url));
            }
        });
    }
}
