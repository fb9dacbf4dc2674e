/*
 * Prefills the address field with the address passed in and starts a location client. The first
 * fix replaces the passed coordinates, shows the current place in the header, and fills the field
 * only if it is still empty. Confirming returns the typed address together with whichever
 * coordinates are held at that moment.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/** 选择地址: the typed address with the place the location client reports (else the one passed in). */
public class Select_JiaZhangDiZhiActivity extends MeListActivity implements BDLocationListener {
    private LocationClient client;
    /**
     * These start as the passed coordinates, kept as strings, and are replaced if a fix arrives.
     */
    private String latitude, longitude;

    @Override
    protected String title() {
        return "选择地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        latitude = getIntent().getStringExtra("changYongDiZhiWeiDu");
        longitude = getIntent().getStringExtra("changYongDiZhiJingDu");
        // The click reads latitude and longitude at tap time, so a fix that arrives later is still
        // returned.
        input("请输入家庭住址", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("address", et_me_search.getText().toString().trim())
                        .putExtra("latitude", latitude).putExtra("longitude", longitude));
                finish();
            }
        });
        // The field is filled before the client starts, so a prefilled address is never replaced
        // by the located place.
        et_me_search.setText(getIntent().getStringExtra("parents_address"));
        client = new LocationClient(this);
        client.registerLocationListener(this);
        client.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping on the first callback means a single fix is used.
        client.stop();
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        // City and district are joined without a separator; a null part appears as the text
        // "null".
        String place = location.getCity() + location.getDistrict();
        head("当前位置：" + place);
        if (TextUtils.isEmpty(et_me_search.getText())) {
            et_me_search.setText(place);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the client in case no fix arrived before the screen closed.
        client.stop();
        super.onDestroy();
    }
}
