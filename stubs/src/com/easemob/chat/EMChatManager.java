/*
 * Stand-in for the Easemob chat SDK's EMChatManager (not served by any registry): a chat kept in memory.
 * login answers on the main looper a round trip (200 ms) later, as the SDK answers once its server has; login/logout
 * tell the connection listeners; sent messages go into their conversation; receiveMessage(EMMessage) is where an
 * incoming message enters (a test injects one there): it is stored, counted unread and handed to the event listeners
 * on the calling thread (command messages only handed on, as the SDK does); disconnect(int) is where the server's
 * -1014 (signed in elsewhere) or -1023 (account removed) enters.
 */
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final Map<EMEventListener, Set<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<>();
    private EMChatOptions chatOptions = new EMChatOptions();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(final String username, String password, final EMCallBack callBack) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            if (callBack != null) callBack.onError(-1005, "invalid user name or password");
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                currentUser = username;
                for (EMConnectionListener listener : connectionListeners) listener.onConnected();
                if (callBack != null) callBack.onSuccess();
            }
        }, 200);
    }

    public void disconnect(int error) {
        currentUser = null;
        for (EMConnectionListener listener : connectionListeners) listener.onDisconnected(error);
    }

    public void logout() {
        currentUser = null;
        synchronized (this) {
            conversations.clear();
        }
        // neither -1023 (removed) nor -1014 (signed in elsewhere)
        for (EMConnectionListener listener : connectionListeners) listener.onDisconnected(-1);
    }

    public void logout(EMCallBack callBack) {
        logout();
        if (callBack != null) callBack.onSuccess();
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, EnumSet.copyOf(Arrays.asList(events)));
    }

    public synchronized void registerEventListener(EMEventListener listener) {
        eventListeners.put(listener, EnumSet.allOf(EMNotifierEvent.Event.class));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void setChatOptions(EMChatOptions options) {
        chatOptions = options;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public EMConversation getConversation(String username) {
        return getConversationByType(username, EMConversation.EMConversationType.Chat);
    }

    public synchronized EMConversation getConversationByType(String id, EMConversation.EMConversationType type) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) count += conversation.getUnreadMsgCount();
        return count;
    }

    /**
     * The message is stored and the callback runs at once on the calling thread, before this
     * returns; the Easemob SDK sends the message over the network and calls back later from its
     * own thread.
     */
    public void sendMessage(EMMessage message, EMCallBack callBack) {
        if (currentUser == null) {
            if (callBack != null) callBack.onError(-1001, "not logged in");
            return;
        }
        message.setFrom(currentUser);
        conversationOf(message).addMessage(message);
        if (callBack != null) callBack.onSuccess();
    }

    public void receiveMessage(EMMessage message) {
        message.direct = EMMessage.Direct.RECEIVE;
        EMNotifierEvent.Event event = EMNotifierEvent.Event.EventNewCMDMessage;
        if (message.getType() != EMMessage.Type.CMD) {
            message.unread = true;
            conversationOf(message).addMessage(message);
            event = EMNotifierEvent.Event.EventNewMessage;
        }
        EMNotifierEvent notifierEvent = new EMNotifierEvent(event, message);
        List<EMEventListener> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<EMEventListener, Set<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue().contains(event)) targets.add(entry.getKey());
            }
        }
        for (EMEventListener listener : targets) listener.onEvent(notifierEvent);
    }

    private EMConversation conversationOf(EMMessage message) {
        return getConversationByType(message.getUserName(),
                EMConversation.EMConversationType.valueOf(message.getChatType().name()));
    }
}
