/*
 * Fetches the logged-in user's default child with the form-post helper, then asks the Retrofit
 * service for the bus routes of that child's teaching point and student id. The routes fill
 * BusLineAdapter, and an empty-state label is shown or hidden. The two requests run in sequence
 * because the route call needs fields that only the first reply carries. Without a logged-in user,
 * neither request is sent.
 */
package com.talretix.onehourparents.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.loopj.android.http.RequestParams;
import com.talretix.beibei.bean.BusLineBean;
import com.talretix.beibei.bean.DefaultHaiZiBean;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.adapter.BusLineAdapter;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.retrofitutil.BaseCallModel;
import com.talretix.onehourparents.utils.retrofitutil.CustomCallback;
import com.talretix.onehourparents.utils.retrofitutil.RetrofitManager;
import com.talretix.onehourparents.xutls.GsonUtils;

import java.util.List;

import retrofit2.Response;

/** "线路查询": the bus lines of the default child's school, each expandable to its stations. */
public class QueryBusLineActivity extends BaseActivity {
    private BusLineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_bus_line);
        showView("线路查询", 0, 4, 4);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_bus_line);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before any data arrives, so the list exists even when loading
        // stops early.
        adapter = new BusLineAdapter(this);
        list.setAdapter(adapter);
        // Without a user there is no yongHuId to send, so the screen stops after the toast and
        // showEmpty is never called.
        if (application.getLandUser() == null) {
            showToast("请先登录");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("yongHuId", application.getLandUser().yongHuId);
        NetUtils.doPost(this, CommLinUtils.HUOQUMORENHAIZI_URL, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                DefaultHaiZiBean bean = GsonUtils.json2Bean(json, DefaultHaiZiBean.class);
                // A failed parse, a missing list or an empty list all count as having no child;
                // only the first child in the list is used.
                if (bean == null || bean.list == null || bean.list.isEmpty()) {
                    showEmpty(true);
                } else {
                    getBusLines(bean.list.get(0));
                }
            }

            @Override
            public void onFail(String json, Throwable e) {
                // A failure here only toasts; the empty label keeps whatever visibility it had.
                showToast("获取孩子信息失败");
            }

            @Override
            public void onProgress(int current, int max) {
            }
        });
    }

    private void getBusLines(DefaultHaiZiBean.ListBean child) {
        // The route query is keyed by the child's wdJiaoXueDianId and studentWdId from the first
        // reply.
        RetrofitManager.talretixService().getBusRoute(child.wdJiaoXueDianId, child.studentWdId)
                .enqueue(new CustomCallback<BaseCallModel<List<BusLineBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<BusLineBean>>> response) {
                        List<BusLineBean> lines = response.body().data;
                        adapter.setData(lines);
                        // A null or empty route list shows the label and any other list hides it,
                        // so a later non-empty reply clears an earlier empty state.
                        showEmpty(lines == null || lines.isEmpty());
                    }

                    @Override
                    public void onFail(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Only the label's visibility changes; the list keeps whatever data the adapter already holds.
     */
    private void showEmpty(boolean empty) {
        findViewById(R.id.tv_bus_line_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
