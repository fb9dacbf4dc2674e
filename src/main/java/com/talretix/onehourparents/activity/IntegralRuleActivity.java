/*
 * A plain screen titled 积分规则; only title() is overridden.
 */
package com.talretix.onehourparents.activity;

public class IntegralRuleActivity extends PlainActivity {
    @Override
    protected String title() {
        return "积分规则";
    }
}
