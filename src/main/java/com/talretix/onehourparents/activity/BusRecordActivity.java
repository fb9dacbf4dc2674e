/*
 * A plain screen titled 乘车记录; only title() is overridden.
 */
package com.talretix.onehourparents.activity;

public class BusRecordActivity extends PlainActivity {
    @Override
    protected String title() {
        return "乘车记录";
    }
}
