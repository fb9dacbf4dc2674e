package com.talretix.onehourparents.utils.shareutil;

import android.content.Context;
import android.content.Intent;

/** Shares a link through the system share sheet. */
public class ShareSomething {
    private final Context context;

    public ShareSomething(Context context) {
        this.context = context;
    }

    /** The sheet carries the title as subject and the content plus the link as text; showList picks through a chooser. */
    public void forShare(String title, String text, String content, String imageUrl, String url, boolean showList) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, (content == null ? text : content) + (url == null ? "" : "\n" + url));
        Intent start = showList ? Intent.createChooser(intent, "分享到") : intent;
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(start);
    }
}
