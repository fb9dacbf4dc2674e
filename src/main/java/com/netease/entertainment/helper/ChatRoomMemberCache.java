package com.netease.entertainment.helper;

import java.util.HashMap;
import java.util.Map;

// In-memory cache of NIM chat-room members, by room id and account.
public class ChatRoomMemberCache {
    private static final ChatRoomMemberCache instance = new ChatRoomMemberCache();
    private final Map<String, Map<String, Object>> members = new HashMap<String, Map<String, Object>>();

    public static ChatRoomMemberCache getInstance() {
        return instance;
    }

    public synchronized void clear() {
        members.clear();
    }
}
