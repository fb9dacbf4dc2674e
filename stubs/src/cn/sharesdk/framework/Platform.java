/*
 * Stand-in for ShareSDK 2.x's Platform (not served by any registry). No WeChat or QQ client here: whether the client
 * is there comes from the system property stub.share.client (default true), and showUser signs in the account given
 * by stub.share.userId / .userName / .userGender / .userIcon (per platform: stub.share.<NAME>.userId, ...), then
 * calls onComplete on the main looper (onError when the client is absent). share keeps what a client accepted (shared).
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** What to share: a titled text with an image and a link. */
    public static class ShareParams {
        private String title, text, imageUrl, url;

        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setUrl(String url) { this.url = url; }
        public String getTitle() { return title; }
        public String getText() { return text; }
        public String getImageUrl() { return imageUrl; }
        public String getUrl() { return url; }
    }

    /** The last share this platform's client accepted. */
    public volatile ShareParams shared;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    private String setting(String key, String def) {
        return System.getProperty("stub.share." + getName() + "." + key, System.getProperty("stub.share." + key, def));
    }

    public boolean isClientValid() {
        return Boolean.parseBoolean(setting("client", "true"));
    }

    public void removeAccount() {
        db.userId = db.userName = db.userGender = db.userIcon = null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disableSSO) {
    }

    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (!isClientValid()) {
                    listener.onError(Platform.this, ACTION_USER_INFOR, new Throwable(getName() + " client not installed"));
                    return;
                }
                db.userId = setting("userId", getName().toLowerCase() + "_user_1");
                db.userName = setting("userName", "测试家长");
                db.userGender = setting("userGender", "m");
                db.userIcon = setting("userIcon", "");
                HashMap<String, Object> res = new HashMap<>();
                res.put("nickname", db.userName);
                res.put("gender", db.userGender);
                res.put("icon", db.userIcon);
                listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
            }
        });
    }

    /** Hands the params to the client (onError when it is absent), then reports onComplete on the main looper. */
    public void share(final ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isClientValid()) {
                    if (listener != null) listener.onError(Platform.this, ACTION_SHARE, new Throwable(getName() + " client not installed"));
                    return;
                }
                shared = params;
                if (listener != null) listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    public PlatformDb getDb() {
        return db;
    }
}
