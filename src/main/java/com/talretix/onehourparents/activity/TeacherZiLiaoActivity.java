/*
 * Supplies only the title; the content comes from the intent through PlainActivity.
 */
package com.talretix.onehourparents.activity;

/** The "老师资料" screen. */
public class TeacherZiLiaoActivity extends PlainActivity {
    @Override
    protected String title() {
        return "老师资料";
    }
}
