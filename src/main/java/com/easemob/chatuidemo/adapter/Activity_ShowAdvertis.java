package com.easemob.chatuidemo.adapter;

import com.talretix.onehourparents.activity.PlainActivity;

/** A web page (news, headline, ad) with the title it is given. */
public class Activity_ShowAdvertis extends PlainActivity {
    @Override
    protected String title() {
        return extra("title");
    }
}
