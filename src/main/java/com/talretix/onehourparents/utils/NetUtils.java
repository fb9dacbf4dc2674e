package com.talretix.onehourparents.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.nio.charset.StandardCharsets;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/** Form POSTs through loopj; the callbacks run on the main thread. */
public class NetUtils {
    private static final AsyncHttpClient CLIENT = new AsyncHttpClient() {
        // Each request runs in its own context over the client's shared one (cookies). In the shared one
        // alone, a request would read the connection that another request stored there, and fail with
        // "Connection has been shut down" once that one was released.
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    static {
        // A POST is not repeated: a failure is reported at once.
        CLIENT.setMaxRetriesAndTimeout(0, 1000);
    }

    public static void doPost(Context context, String url, RequestParams params, HttpCallBack callBack) {
        doPost(url, params, callBack);
    }

    public static void doPost(String url, RequestParams params, final HttpCallBack callBack) {
        CLIENT.post(url, params, new AsyncHttpResponseHandler(Looper.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                callBack.onOk(text(body));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                callBack.onFail(body == null ? null : text(body), error);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                callBack.onProgress((int) bytesWritten, (int) totalSize);
            }
        });
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static String text(byte[] body) {
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }
}
