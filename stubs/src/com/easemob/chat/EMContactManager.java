// Stand-in for the Easemob chat SDK's EMContactManager (not served by any registry): holds the contact listener.
package com.easemob.chat;

public class EMContactManager {
    private static final EMContactManager INSTANCE = new EMContactManager();
    private EMContactListener contactListener;

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    public EMContactListener getContactListener() {
        return contactListener;
    }
}
