/*
 * Singleton that supplies the IM layer's flavour hooks: the fixed name "baby", one attachment
 * parser reused on every call, and an application-create hook that does nothing.
 */
package com.netease.inject;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

// Per-flavour hooks of the IM layer (flavour "baby").
public class FlavorDependent {
    private static final FlavorDependent instance = new FlavorDependent();
    private final MsgAttachmentParser parser = new MsgAttachmentParser() {
    };

    public static FlavorDependent getInstance() {
        return instance;
    }

    public MsgAttachmentParser getMsgAttachmentParser() {
        return parser;
    }

    public void onApplicationCreate() {
    }

    public String getFlavorName() {
        return "baby";
    }
}
