/*
 * Static helpers: a connectivity check, an asynchronous lookup of the logged-in user's default
 * child id through the app server, and a joiner of liker names. getHaiziId reports through
 * OnFinishListener once per call. It does so at once when offline or logged out, or otherwise from
 * the HTTP callback.
 */
package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.easemob.chatuidemo.DemoApplication;
import com.loopj.android.http.RequestParams;
import com.talretix.beibei.bean.DefaultHaiZiBean;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.xutls.GsonUtils;

import java.util.List;
import java.util.Map;

// Network check, the default child's id, likers' names.
public class CommonUtils {

    /**
     * For each getHaiziId request, exactly one of these two methods is called.
     */
    public interface OnFinishListener {
        void setOnFinishSuccess(String haiZiId);

        void setOnFinishFailed();
    }

    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void getHaiziId(final OnFinishListener listener) {
        DemoApplication app = DemoApplication.getInstance();
        // Fails before any request is made, so the listener can be called before getHaiziId
        // returns.
        if (!isNetWorkConnected(app) || app.getLandUser() == null) {
            listener.setOnFinishFailed();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("yongHuId", app.getLandUser().yongHuId);
        NetUtils.doPost(CommLinUtils.HUOQUMORENHAIZI_URL, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                DefaultHaiZiBean bean = GsonUtils.json2Bean(json, DefaultHaiZiBean.class);
                // Success needs a parsed bean whose list is non-empty and whose first entry has a
                // non-empty haiZiId; only that first entry is used.
                if (bean != null && bean.list != null && !bean.list.isEmpty()
                        && !TextUtils.isEmpty(bean.list.get(0).haiZiId)) {
                    listener.setOnFinishSuccess(bean.list.get(0).haiZiId);
                } else {
                    listener.setOnFinishFailed();
                }
            }

            @Override
            public void onFail(String json, Throwable error) {
                listener.setOnFinishFailed();
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
            }
        });
    }

    // Each liker is a JSON object (its "name" is shown) or a plain value.
    public static String getPariseName(List<?> pariseUser) {
        StringBuilder sb = new StringBuilder();
        if (pariseUser != null) {
            for (Object o : pariseUser) {
                // For example, [{"name":"A"}, "B", {"x":1}] gives "A、B"; the map without "name"
                // yields null and is skipped.
                Object name = o instanceof Map ? ((Map<?, ?>) o).get("name") : o;
                if (name != null) {
                    // The separator goes only before the second and later names; a null or empty
                    // list gives "".
                    sb.append(sb.length() > 0 ? "、" : "").append(name);
                }
            }
        }
        return sb.toString();
    }
}
