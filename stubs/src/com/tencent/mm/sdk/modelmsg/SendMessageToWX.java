// Stand-in for the old WeChat SDK's SendMessageToWX (not served by any registry): the request that shares a message.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene; // 0 = chat, 1 = moments
    }
}
