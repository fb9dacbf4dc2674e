/*
 * A plain screen titled by the titleName extra, with the keTangBiJiId extra as its text.
 */
package com.talretix.onehourparents.activity;

public class ClassNoteDetailsActivity extends PlainActivity {
    @Override
    protected String title() {
        return extra("titleName");
    }

    @Override
    protected String text() {
        return "笔记：" + extra("keTangBiJiId");
    }
}
