/*
 * Registers on EventBus in onCreate and unregisters in onDestroy. loadData() runs at start and
 * again on each AddChildEvent. Each load takes the first list entry as the parent, shows the name
 * and phone in the header, lists the children by name and sets RESULT_OK with the avatar url. A
 * header tap opens ParentsDetailActivity with the parent's fields, but only after a load has set
 * parent.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talretix.onehourparents.bean.MeAndChildren;
import com.talretix.onehourparents.event.AddChildEvent;
import com.talretix.onehourparents.utils.CommLinUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** 我和孩子: the parent card and the children from the server; the card opens the profile. Returns the avatar. */
public class MeAndChildrenActivity extends MeListActivity {
    /**
     * Null until the first load succeeds; the header click checks it.
     */
    private MeAndChildren.ListBean parent;

    @Override
    protected String title() {
        return "我和孩子";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        tv_me_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parent != null) {
                    startActivity(new Intent(MeAndChildrenActivity.this, ParentsDetailActivity.class)
                            .putExtra("parents_touXiangUrl", parent.touXiangUrl).putExtra("parents_name", parent.zhenShiXingMin)
                            .putExtra("parents_phone", parent.dianHua).putExtra("chuShengRiQi", parent.chuShengRiQi)
                            .putExtra("parents_address", parent.jiaTingDiZhi).putExtra("changYongDiZhiJingDu", parent.jingDu)
                            .putExtra("changYongDiZhiWeiDu", parent.weiDu));
                }
            }
        });
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate, so no event reaches this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread by its method name, so the list refreshes after a
     * child is added elsewhere.
     */
    public void onEventMainThread(AddChildEvent event) {
        loadData();
    }

    private void loadData() {
        load(CommLinUtils.URL_HUOQUJIAZHANGJIBENXINXI, params("jiaZhangId"), MeAndChildren.class, new Reply<MeAndChildren>() {
            @Override
            public void ok(MeAndChildren bean) {
                // Only the first entry is read as the parent; its haiZiList supplies the rows.
                parent = bean.list.get(0);
                head(parent.zhenShiXingMin + "  " + parent.dianHua);
                List<String> names = new ArrayList<>();
                for (MeAndChildren.HaiZi h : parent.haiZiList) {
                    names.add(h.xingMing);
                }
                showRows(names);
                // Set on every load, so the caller gets the latest avatar whenever this screen
                // finishes.
                setResult(RESULT_OK, new Intent().putExtra("avatar", parent.touXiangUrl));
            }
        });
    }
}
