/*
 * Shows one chat conversation as a plain text list and sends text messages through the chat SDK.
 * Intent extras choose the peer: chatType 2 reads groupId and opens a group conversation, and any
 * other value reads userId. onCreate fetches the conversation, fills the list, then registers for
 * new-message events. onEvent refreshes on the UI thread when an incoming message belongs to this
 * peer, and onDestroy unregisters. The static activityInstance points at the live screen and is
 * cleared only by that same instance.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.talretix.onehourparents.R;

/** One chat conversation through the chat SDK: a single chat with userId (chatType 1) or a group chat with groupId (2). */
public class ChatActivity extends BaseActivity implements EMEventListener {
    /**
     * Set in onCreate and cleared only if it still points at this instance, so an older screen's
     * onDestroy leaves a newer screen's reference in place.
     */
    public static ChatActivity activityInstance;
    private EMConversation conversation;
    private ArrayAdapter<String> adapter;
    private EditText etMsg;

    public String getToChatUsername() {
        return isGroup() ? getIntent().getStringExtra("groupId") : getIntent().getStringExtra("userId");
    }

    private boolean isGroup() {
        // A missing chatType defaults to 1, which is a single chat.
        return getIntent().getIntExtra("chatType", 1) == 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        setContentView(R.layout.activity_chat);
        String name = getIntent().getStringExtra("TeacherName");
        // The title comes from TeacherName if present, else from isCare, else it is the group-chat
        // title. The back view is visible, and the right view and its text are invisible.
        showView(name != null ? name : getIntent().getBooleanExtra("isCare", false) ? "特别关怀" : "班级群聊", 0, 4, 4);
        conversation = EMChatManager.getInstance().getConversationByType(getToChatUsername(),
                isGroup() ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_chat)).setAdapter(adapter);
        etMsg = (EditText) findViewById(R.id.et_chat_msg);
        findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(etMsg.getText().toString().trim());
            }
        });
        refresh();
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
    }

    private void send(String text) {
        // The caller trims the input first, so empty or whitespace-only text sends nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(isGroup() ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        message.setReceipt(getToChatUsername());
        message.addBody(new TextMessageBody(text));
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The input is cleared only on success, so text that failed to send stays in the
                // field.
                etMsg.setText("");
                refresh();
            }

            @Override
            public void onError(int code, String error) {
                showToast("发送失败");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Shows the conversation's messages, each marked read. */
    private void refresh() {
        // Rebuilds the whole list from every message the conversation holds.
        adapter.clear();
        for (EMMessage m : conversation.getAllMessages()) {
            // Bodies that are not text show a placeholder.
            String text = m.getBody() instanceof TextMessageBody ? ((TextMessageBody) m.getBody()).getMessage() : "[消息]";
            // Messages this user sent get a fixed label; others show the sender id.
            adapter.add((m.direct == EMMessage.Direct.SEND ? "我" : m.getFrom()) + "：" + text);
        }
        // Marking all as read after display clears the unread count for everything just shown.
        conversation.markAllMessagesAsRead();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        final EMMessage message = (EMMessage) event.getData();
        // Messages for other peers are ignored. refresh touches the adapter, so it is posted to
        // the UI thread.
        if (getToChatUsername() != null && getToChatUsername().equals(message.getUserName())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops new-message events from reaching a destroyed screen.
        EMChatManager.getInstance().unregisterEventListener(this);
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }
}
