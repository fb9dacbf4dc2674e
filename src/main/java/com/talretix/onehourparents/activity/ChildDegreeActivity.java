/*
 * A plain screen titled 孩子学位 whose text shows the haiZiName extra.
 */
package com.talretix.onehourparents.activity;

public class ChildDegreeActivity extends PlainActivity {
    @Override
    protected String title() {
        return "孩子学位";
    }

    @Override
    protected String text() {
        return "孩子：" + extra("haiZiName");
    }
}
