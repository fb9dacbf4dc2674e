/*
 * Builds one ShareSDK parameter set from a title, text, image and link. It then either shares
 * straight to WeChat or first shows a two-item dialog offering WeChat and QQ. The chosen platform
 * gets a listener that reports success, failure or cancellation as a toast on the stored context.
 */
package com.talretix.onehourparents.utils.shareutil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/** Shares a titled link through ShareSDK: to WeChat, or to the platform picked from a list. */
public class ShareSomething {
    private final Context context;

    public ShareSomething(Context context) {
        this.context = context;
    }

    /** The text is the content (else the summary); showList lets the user pick WeChat or QQ. */
    public void forShare(String title, String text, String content, String imageUrl, String url, boolean showList) {
        final Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        // A non-null content wins over text, even when it is empty.
        params.setText(content == null ? text : content);
        params.setImageUrl(imageUrl);
        params.setUrl(url);
        if (!showList) {
            share(Wechat.NAME, params);
            return;
        }
        // Must stay in the same order as the dialog labels, because the tapped index picks the
        // platform name.
        final String[] names = {Wechat.NAME, QQ.NAME};
        new AlertDialog.Builder(context).setTitle("分享到").setItems(new String[]{"微信", "QQ"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(names[which], params);
                    }
                }).show();
    }

    private void share(String name, Platform.ShareParams params) {
        Platform platform = ShareSDK.getPlatform(name);
        // The listener is set before share so that the outcome of this call reaches it.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
            }
        });
        // The outcome is reported only through the listener set above.
        platform.share(params);
    }
}
