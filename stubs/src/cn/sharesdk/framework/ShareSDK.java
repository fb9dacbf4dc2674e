// Stand-in for ShareSDK 2.x's ShareSDK (not served by any registry): hands out one Platform per name (Wechat.NAME, QQ.NAME).
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static void initSDK(Context context) {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) platform = new Wechat();
            else if (QQ.NAME.equals(name)) platform = new QQ();
            else return null;
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
