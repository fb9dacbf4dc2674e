package com.talretix.onehourparents.fragment;

/** The timetable tab ("课表"). */
public class KeBiaoFragment extends PlainFragment {
    @Override
    protected String title() {
        return "课表";
    }

    /** Unread chat badge; this tab shows no message icon yet. */
    public void setMsgStateImg(int unreadCount) {
    }
}
