/*
 * A plain screen titled 登录电视版; its text shows the uuid that fastjson parses from the result extra
 * as a QRCodeEntity.
 */
package com.talretix.onehourparents.activity;

import com.alibaba.fastjson.JSON;
import com.talretix.onehourparents.bean.QRCodeEntity;

public class LoginTvActivity extends PlainActivity {
    @Override
    protected String title() {
        return "登录电视版";
    }

    @Override
    protected String text() {
        return "电视登录码：" + JSON.parseObject(extra("result"), QRCodeEntity.class).getUuid();
    }
}
