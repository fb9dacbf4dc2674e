// Stand-in for NetEase NIM's MsgAttachmentParser (not served by any registry): the app only registers one.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
}
