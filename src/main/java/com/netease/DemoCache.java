package com.netease;

// Process-wide holder of the app context and the current NIM account.
public class DemoCache {
    private static android.content.Context context;
    private static String account;

    public static void setContext(android.content.Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static android.content.Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getAccount() {
        return account;
    }
}
