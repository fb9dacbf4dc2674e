package com.talretix.weidianstudent.activity;

import com.talretix.onehourparents.activity.PlainActivity;

public class CourseHomeActivity extends PlainActivity {
    @Override
    protected String title() {
        String name = extra("name");
        return name != null ? name : "课程主页";
    }

    @Override
    protected String text() {
        return "课程：" + extra("id");
    }
}
