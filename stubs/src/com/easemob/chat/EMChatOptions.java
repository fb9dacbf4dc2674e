// Stand-in for the Easemob chat SDK's EMChatOptions (not served by any registry): plain settings.
package com.easemob.chat;

public class EMChatOptions {
    private boolean notificationEnable = true;

    public void setNotificationEnable(boolean enable) {
        notificationEnable = enable;
    }

    public boolean getNotificationEnable() {
        return notificationEnable;
    }
}
