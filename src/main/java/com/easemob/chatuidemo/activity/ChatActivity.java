package com.easemob.chatuidemo.activity;

import android.os.Bundle;

import com.talretix.onehourparents.activity.PlainActivity;

/** One chat conversation (single chat with userId, or group chat with groupId). */
public class ChatActivity extends PlainActivity {
    public static ChatActivity activityInstance;

    public String getToChatUsername() {
        return getIntent().getIntExtra("chatType", 1) == 2 ? extra("groupId") : extra("userId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
    }

    @Override
    protected void onDestroy() {
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }

    @Override
    protected String title() {
        String name = extra("TeacherName");
        if (name != null) {
            return name;
        }
        return getIntent().getBooleanExtra("isCare", false) ? "特别关怀" : "班级群聊";
    }

    @Override
    protected String text() {
        return "会话：" + getToChatUsername();
    }
}
