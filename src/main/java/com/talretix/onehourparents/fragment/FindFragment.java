/*
 * Shows the find tab with two entries and an unread badge. It assumes the host activity is MainUI
 * and casts to it both on click and on resume, so the fragment only works inside that activity.
 * MainUI drives the badge through setMsgStateImg.
 */
package com.talretix.onehourparents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talretix.onehourparents.MainUI;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.activity.ClassNoteQuanActivity;
import com.talretix.onehourparents.activity.NotificationActivity;

/** The find tab ("发现"): "课堂笔记圈" opens the class-note circle and clears MainUI's red dot; "消息" shows the unread count. */
public class FindFragment extends BaseFragment {
    private TextView unreadMsgNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        unreadMsgNumber = (TextView) view.findViewById(R.id.unread_msg_number);
        // The red dot is hidden in MainUI before ClassNoteQuanActivity opens.
        view.findViewById(R.id.tv_find_biji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainUI) mContext).setFindRemindVisiable(View.GONE);
                startActivity(ClassNoteQuanActivity.class);
            }
        });
        view.findViewById(R.id.rl_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NotificationActivity.class);
            }
        });
        return view;
    }

    /**
     * Asks MainUI to refresh its unread label each time the tab resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainUI) mContext).updateUnreadLabel();
    }

    /**
     * Does nothing before the view exists. INVISIBLE keeps the badge's layout space; for example,
     * 12 shows "9+", and 0 hides the badge while its text becomes "0".
     */
    public void setMsgStateImg(int unreadCount) {
        if (unreadMsgNumber != null) {
            unreadMsgNumber.setVisibility(unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
            unreadMsgNumber.setText(unreadCount > 9 ? "9+" : String.valueOf(unreadCount));
        }
    }
}
