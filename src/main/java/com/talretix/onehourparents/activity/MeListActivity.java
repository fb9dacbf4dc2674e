/*
 * Base for screens on activity_me_list. onCreate binds the search row, the header and a ListView
 * whose adapter is backed by the rows list. Subclasses call input() to reveal the search row,
 * head() to set and show the header, showRows() to replace the list, and load() to post a request.
 * load() parses each reply twice with GsonUtils: first as CodeAndMsgBean for the code, then as the
 * caller's type.
 */
package com.talretix.onehourparents.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.CodeAndMsgBean;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.xutls.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/** A screen of the Me tab: an optional input row, a header line and a list of text rows loaded from the gateway. */
public abstract class MeListActivity extends TitledActivity implements AdapterView.OnItemClickListener {
    protected EditText et_me_search;
    protected TextView tv_me_search, tv_me_head;
    /**
     * The adapter is built over this same list, so showRows() changes it in place and then
     * notifies the adapter. Assigning a new list would leave the adapter showing the old rows.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    protected interface Reply<T> {
        void ok(T bean);
    }

    @Override
    protected int layout() {
        return R.layout.activity_me_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_me_search = (EditText) findViewById(R.id.et_me_search);
        tv_me_search = (TextView) findViewById(R.id.tv_me_search);
        tv_me_head = (TextView) findViewById(R.id.tv_me_head);
        ListView lv_me = (ListView) findViewById(R.id.lv_me);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        lv_me.setAdapter(adapter);
        lv_me.setOnItemClickListener(this);
    }

    /** Shows the input row with its hint and action. */
    protected void input(String hint, String action, View.OnClickListener onAction) {
        findViewById(R.id.ll_me_search).setVisibility(View.VISIBLE);
        et_me_search.setHint(hint);
        tv_me_search.setText(action);
        tv_me_search.setOnClickListener(onAction);
    }

    /**
     * Sets the text and makes the header visible.
     */
    protected void head(String text) {
        tv_me_head.setText(text);
        tv_me_head.setVisibility(View.VISIBLE);
    }

    protected void showRows(List<String> list) {
        rows.clear();
        rows.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing here, so row taps do nothing unless a subclass overrides this.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Puts the logged-in user's yongHuId under the key the endpoint expects, e.g. "yongHuId" or
     * "jiaZhangId".
     */
    protected RequestParams params(String userKey) {
        RequestParams params = new RequestParams();
        params.put(userKey, application.getLandUser().getYongHuId());
        return params;
    }

    /** Posts to the gateway: a reply with code "1" goes to the Reply as the bean, any other shows its message. */
    protected <T> void load(String url, RequestParams params, final Class<T> type, final Reply<T> reply) {
        showProgressDialog();
        NetUtils.doPost(mContext, url, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                dismissProgressDialog();
                CodeAndMsgBean result = GsonUtils.json2Bean(json, CodeAndMsgBean.class);
                // Unlike FormActivity.post(), the url plays no part: only code "1" counts as
                // success.
                if (result != null && "1".equals(result.getCode())) {
                    // Parses the same json again, this time as the caller's type.
                    reply.ok(GsonUtils.json2Bean(json, type));
                } else {
                    // A reply that didn't parse gets the generic network text; otherwise the
                    // server's message is shown.
                    showToast(result == null ? "网络出错了,稍后再试" : result.getMessage());
                }
            }

            @Override
            public void onFail(String json, Throwable error) {
                dismissProgressDialog();
                showToast("网络出错了,稍后再试");
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
            }
        });
    }
}
