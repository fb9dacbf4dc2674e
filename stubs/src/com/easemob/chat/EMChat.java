// Stand-in for the Easemob chat SDK's EMChat (not served by any registry): nothing to start, the chat is in memory.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setAppInited() {
    }
}
