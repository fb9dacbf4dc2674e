/*
 * Reads a MyResc from the myResces extra and shows its title in tv_plain. When the type extra
 * equals the dictionary value for 视频, the text gains a play line. A tap then opens
 * Activity_ShowVideo with the resource id, the title and isTask false.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talretix.onehourparents.bean.MarketList;
import com.talretix.onehourparents.bean.MyResc;
import com.talretix.onehourparents.utils.Dictionary;

/** The "资源详情" screen: the resource's title; a video resource plays on a tap. */
public class MyResourceDetails_New extends PlainActivity {
    @Override
    protected String title() {
        return "资源详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MyResc res = (MyResc) getIntent().getSerializableExtra("myResces");
        // Only a MarketList carries a title; any other MyResc shows 资源： followed by its
        // woDeZiYuanId.
        final String biaoTi = res instanceof MarketList ? ((MarketList) res).getZiYuanBiaoTi() : "资源：" + res.getWoDeZiYuanId();
        tv_plain.setText(biaoTi);
        // The "" + prefix turns the dictionary value into a string, so it can be compared with the
        // string type extra.
        if (("" + Dictionary.getZiyuanLeixingValue("视频")).equals(extra("type"))) {
            tv_plain.setText(biaoTi + "\n播放视频 ›");
            tv_plain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MyResourceDetails_New.this, Activity_ShowVideo.class).putExtra("from", Activity_ShowVideo.SHIPING)
                            .putExtra("woDeZiYuanId", res.getWoDeZiYuanId()).putExtra("biaoti", biaoTi).putExtra("isTask", false));
                }
            });
        }
    }
}
