/*
 * Registers an account name by recording it, with its nickname, in the "nim_accounts" preferences
 * reached through DemoCache's context. The callback always runs later on the main thread: onFailed
 * with code 414 if the account already exists, otherwise onSuccess with null.
 */
package com.netease.im.business;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.netease.DemoCache;

// NIM account registration; the NIM server is a stand-in here that keeps its accounts in preferences.
public class RegisterHttpClient {
    private static final RegisterHttpClient instance = new RegisterHttpClient();

    public interface ContactHttpCallback<T> {
        void onSuccess(T t);

        void onFailed(int code, String errorMsg);
    }

    public static RegisterHttpClient getInstance() {
        return instance;
    }

    public void register(String account, String nickName, String token, String extra,
                         final ContactHttpCallback<Void> callback) {
        SharedPreferences accounts = DemoCache.getContext().getSharedPreferences("nim_accounts", 0);
        // Existence is checked before the write, so registering the same account again keeps the
        // first nickname.
        final boolean exists = accounts.contains(account);
        if (!exists) {
            accounts.edit().putString(account, nickName).apply();
        }
        // Posting to the main looper means the callback never runs inside register's own call,
        // even though all the work above is synchronous.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (exists) {
                    callback.onFailed(414, "already register");
                } else {
                    callback.onSuccess(null);
                }
            }
        });
    }
}
