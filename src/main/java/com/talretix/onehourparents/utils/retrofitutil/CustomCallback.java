/*
 * Turns Retrofit callbacks into onSuccess or onFail by reading the status code in BaseCallModel. A
 * successful HTTP response whose code is not negative goes to onSuccess with the whole Response,
 * so the subclass reads body().data or list itself. Every other outcome calls onFail with a
 * message string.
 */
package com.talretix.onehourparents.utils.retrofitutil;

import android.text.TextUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract  class CustomCallback<T extends BaseCallModel> implements Callback<T>{
    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if(response.isSuccessful()){
            T body = response.body();
            if (TextUtils.equals("-999",body.code)){
                onFail(body.msg);
            }else if(Integer.valueOf(body.code)>=0){
                onSuccess(response);
            }else if(Integer.valueOf(body.code)<0){
                // On a negative code, msg is preferred, and message is used only when msg is
                // empty.
                if(!TextUtils.isEmpty(body.msg)){
                    onFail(body.msg);
                }else {
                    onFail(body.message);
                }
            }

        }else {
            onFail("请求失败");
        }
    }



    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
        }else if (t instanceof ConnectException) {
        }else if (t instanceof RuntimeException) {
        }

        // Every transport failure, whatever the exception type, reports the same generic text.
        onFail("请求失败");

    }

    public abstract void onSuccess(Response<T> response);


    public abstract void onFail(String info);
}
