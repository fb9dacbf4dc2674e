package com.talretix.onehourparents.utils;

/** Result of NetUtils.doPost, on the main thread. */
public interface HttpCallBack {
    void onOk(String json);

    void onFail(String json, Throwable error);

    void onProgress(int bytesWritten, int totalSize);
}
