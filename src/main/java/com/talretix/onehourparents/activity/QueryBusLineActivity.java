package com.talretix.onehourparents.activity;

/** The "线路查询" screen. */
public class QueryBusLineActivity extends PlainActivity {
    @Override
    protected String title() {
        return "线路查询";
    }
}
