/*
 * Stand-in for xUtils 2's HttpUtils (not served by any registry): does the request for real through okhttp
 * (POST as a form, GET with the fields as query parameters) and calls back on the main looper with the body as
 * ResponseInfo.result (the callers use String), or with an HttpException (HTTP status, or 0 when unreachable).
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private OkHttpClient client = new OkHttpClient();

    public HttpUtils configTimeout(int timeoutMs) {
        client = client.newBuilder().connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS).writeTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
        return this;
    }

    /**
     * Returns nothing, while xUtils 2's send returns an HttpHandler that can cancel the request.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            if (method == HttpRequest.HttpMethod.POST) {
                FormBody.Builder form = new FormBody.Builder();
                if (params != null) for (String[] p : params.bodyParams) form.add(p[0], p[1] == null ? "" : p[1]);
                request = new Request.Builder().url(url).post(form.build()).build();
            } else {
                HttpUrl.Builder query = HttpUrl.parse(url).newBuilder();
                if (params != null) for (String[] p : params.bodyParams) query.addQueryParameter(p[0], p[1]);
                request = new Request.Builder().url(query.build()).build();
            }
        } catch (RuntimeException e) {
            fail(main, callBack, new HttpException(e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(main, callBack, new HttpException(e));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        fail(main, callBack, new HttpException(response.code(), response.message()));
                        return;
                    }
                    final ResponseInfo<T> info = new ResponseInfo<>((T) body);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (IOException e) {
                    fail(main, callBack, new HttpException(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void fail(Handler main, final RequestCallBack<?> callBack, final HttpException e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, e.getMessage());
            }
        });
    }
}
