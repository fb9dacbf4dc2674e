package com.talretix.onehourparents.activity;

public class FriendHoursRankActivity extends PlainActivity {
    @Override
    protected String title() {
        return "好友学时排行";
    }
}
