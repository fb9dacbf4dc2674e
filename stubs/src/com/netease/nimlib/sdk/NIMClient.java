// Stand-in for NetEase NIM's NIMClient (not served by any registry): keeps what init gets and hands out plain services.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class NIMClient {
    public static volatile LoginInfo loginInfo;
    public static volatile SDKOptions options;
    public static volatile MsgAttachmentParser attachmentParser;

    private static final AuthService AUTH = new AuthService() {
        @Override
        public void logout() {
            loginInfo = null;
        }
    };

    private static final MsgService MSG = new MsgService() {
        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            attachmentParser = parser;
        }
    };

    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        loginInfo = info;
        options = sdkOptions;
    }

    public static <T> T getService(Class<T> type) {
        if (type == AuthService.class) return type.cast(AUTH);
        if (type == MsgService.class) return type.cast(MSG);
        // Any other service class throws here, while NIM hands out each of its service interfaces.
        throw new IllegalArgumentException("no stand-in for " + type.getName());
    }
}
