/*
 * Posts the user id to the child-list endpoint through FormActivity's post and lists the children
 * by xingMing. A tap returns that child's fields as result extras and finishes.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.utils.CommLinUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** 选择孩子: the parent's children; a tap returns the child. */
public class SelectChildrenActivity extends FormActivity {
    @Override
    protected String title() {
        return "选择孩子";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestParams params = new RequestParams();
        // Requires a logged-in user, because getLandUser() is dereferenced directly.
        params.put("yongHuId", application.getLandUser().yongHuId);
        post(CommLinUtils.URL_HAIZILIEBIAO, params, new Reply() {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                // getJSONArray throws JSONException when list is absent, which is why ok declares
                // that exception.
                showList(reply.getJSONArray("list"), "xingMing", new Pick() {
                    @Override
                    public void pick(JSONObject child) {
                        // optString gives an empty string for a missing key, so every extra is
                        // present. The avatar goes back as touXiangUrl, and xueDuan and nianJi go
                        // back under HaiZi-prefixed keys.
                        setResult(RESULT_OK, new Intent().putExtra("childName", child.optString("xingMing"))
                                .putExtra("haiZiId", child.optString("haiZiId")).putExtra("xingBie", child.optString("xingBie"))
                                .putExtra("HaiZiXueDuan", child.optString("xueDuan")).putExtra("HaiZiNianJi", child.optString("nianJi"))
                                .putExtra("touXiangUrl", child.optString("avatar")));
                        finish();
                    }
                });
            }
        });
    }
}
