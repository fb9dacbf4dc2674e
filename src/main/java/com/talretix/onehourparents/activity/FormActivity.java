/*
 * Base for single-form screens on the activity_form layout. onCreate binds the views; subclasses
 * reveal the ones they need with shown(), send requests with post(), and fill the list with
 * showList(). post() shows a progress dialog, parses the reply as a JSONObject and calls the
 * subclass's Reply only on the success code. showList() turns a JSONArray into text rows and
 * passes the tapped JSONObject to a Pick. Subclasses must call super.onCreate before touching the
 * view fields, which are null until then.
 */
package com.talretix.onehourparents.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.NetUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A one-form screen: a text, a tappable row, a rating, an input, a list and a button, each shown once used. */
public abstract class FormActivity extends TitledActivity {
    protected TextView tv_form, tv_form_link;
    protected RatingBar rb_form;
    protected EditText et_form;
    protected ListView lv_form;
    protected RecyclerView rv_form;
    protected Button btn_form;

    /**
     * Receives the parsed reply only after the success-code check. It may throw JSONException,
     * which post() turns into the 网络错误 toast.
     */
    public interface Reply {
        void ok(JSONObject reply) throws JSONException;
    }

    /**
     * Receives the JSONObject behind the tapped list row.
     */
    public interface Pick {
        void pick(JSONObject item);
    }

    @Override
    protected int layout() {
        return R.layout.activity_form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_form = (TextView) findViewById(R.id.tv_form);
        tv_form_link = (TextView) findViewById(R.id.tv_form_link);
        rb_form = (RatingBar) findViewById(R.id.rb_form);
        et_form = (EditText) findViewById(R.id.et_form);
        lv_form = (ListView) findViewById(R.id.lv_form);
        rv_form = (RecyclerView) findViewById(R.id.rv_form);
        btn_form = (Button) findViewById(R.id.btn_form);
    }

    /**
     * Sets the view VISIBLE and returns the same view so calls chain, e.g.
     * shown(btn_form).setText("提交").
     */
    protected static <V extends View> V shown(V view) {
        view.setVisibility(View.VISIBLE);
        return view;
    }

    /** Posts the form; a success code ("1", or 0 on the app server) goes to the reply, any other shows the message. */
    protected void post(final String url, RequestParams params, final Reply reply) {
        // onOk and onFail both dismiss this dialog, so every finished request closes it.
        showProgressDialog();
        NetUtils.doPost(this, url, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                dismissProgressDialog();
                try {
                    JSONObject o = new JSONObject(json);
                    // The success code depends on the url: one starting with CommLinUtils.URL
                    // needs "0", any other needs "1". A reply without a code gives "" and matches
                    // neither, so it takes the toast path.
                    if (o.optString("code").equals(url.startsWith(CommLinUtils.URL) ? "0" : "1")) {
                        // A JSONException thrown inside the Reply, such as a missing key, is
                        // caught by the same catch as a parse failure.
                        reply.ok(o);
                    } else {
                        // Uses "message" first and falls back to "msg". If both are absent, the
                        // toast text is empty.
                        showToast(o.optString("message", o.optString("msg")));
                    }
                } catch (JSONException e) {
                    showToast("网络错误");
                }
            }

            @Override
            public void onFail(String json, Throwable error) {
                dismissProgressDialog();
                showToast("网络错误");
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
            }
        });
    }

    /** Lists the items by the text under key; a tap hands the item on. */
    protected void showList(final JSONArray items, String key, final Pick pick) {
        List<String> names = new ArrayList<>();
        for (int n = 0; n < items.length(); n++) {
            // Each entry must be a JSON object. An entry without the key gives an empty row text.
            names.add(items.optJSONObject(n).optString(key));
        }
        shown(lv_form).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lv_form.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used as the array index, which is valid because names was
                // filled in array order.
                pick.pick(items.optJSONObject(position));
            }
        });
    }
}
