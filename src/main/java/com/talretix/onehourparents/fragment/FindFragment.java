package com.talretix.onehourparents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talretix.onehourparents.MainUI;
import com.talretix.onehourparents.activity.ClassNoteQuanActivity;

/** The find tab ("发现"): its "课堂笔记圈" entry opens the class-note circle and clears MainUI's red dot. */
public class FindFragment extends PlainFragment {
    @Override
    protected String title() {
        return "课堂笔记圈";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tv_plain.setOnClickListener(v -> {
            ((MainUI) mContext).setFindRemindVisiable(View.GONE);
            startActivity(ClassNoteQuanActivity.class);
        });
        return view;
    }

    /** Unread chat badge; this tab shows no message icon yet. */
    public void setMsgStateImg(int unreadCount) {
    }
}
