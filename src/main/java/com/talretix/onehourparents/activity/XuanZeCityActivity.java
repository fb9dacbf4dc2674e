/*
 * Lets the user pick a service city, either from the server's list or by tapping the located city,
 * whose id and province are then fetched by name. Both routes end in choose, which writes the city
 * to preferences and to DemoApplication's static fields, posts a city bean on EventBus and closes
 * the screen. The located-city label is made visible only after the list reply, and only when a
 * located city is known. Reply gives both requests the same network-failure toast.
 */
package com.talretix.onehourparents.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.adapter.CommonLvAdapter;
import com.talretix.onehourparents.adapter.CommonLvViewHolder;
import com.talretix.onehourparents.bean.SelectCityBean;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;
import com.talretix.onehourparents.xutls.GsonUtils;

import de.greenrobot.event.EventBus;

/** The "选择城市" screen: the located city and the service cities from the server; stores the one tapped. */
public class XuanZeCityActivity extends BaseActivity {
    private TextView tv_location_city;
    private ListView lv_city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuanze_city);
        // The first choice, asked by MainUI, has no way back.
        showView("选择城市", getIntent().getBooleanExtra("isFirst", false) ? View.INVISIBLE : View.VISIBLE,
                View.INVISIBLE, View.INVISIBLE);
        tv_location_city = (TextView) findViewById(R.id.tv_location_city);
        lv_city = (ListView) findViewById(R.id.lv_city);
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is the bean itself, so its cityName, cityId and sheng go
                // straight to choose.
                choose((SelectCityBean.ListBean) parent.getItemAtPosition(position));
            }
        });
        tv_location_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the static located city at tap time, not the label's text.
                cityOfName(DemoApplication.dangQianCity);
            }
        });
        NetUtils.doPost(mContext, CommLinUtils.URL_KAITONGFUWUCHENGSHI, new RequestParams(), new Reply() {
            @Override
            public void onOk(String json) {
                SelectCityBean bean = GsonUtils.json2Bean(json, SelectCityBean.class);
                // The list reply counts as success only with code "1"; anything else falls through
                // to the shared failure toast.
                if (bean == null || !"1".equals(bean.code)) {
                    // Called with a null error, this only shows Reply's toast.
                    onFail(json, null);
                    return;
                }
                // The location fix has come by now; its city is offered first.
                if (!TextUtils.isEmpty(DemoApplication.dangQianCity)) {
                    tv_location_city.setText("定位城市：" + DemoApplication.dangQianCity);
                    tv_location_city.setVisibility(View.VISIBLE);
                }
                // bean.list is shown as given, and each row displays only cityName.
                lv_city.setAdapter(new CommonLvAdapter<SelectCityBean.ListBean>(mContext, bean.list, android.R.layout.simple_list_item_1) {
                    @Override
                    public void convert(CommonLvViewHolder holder, SelectCityBean.ListBean item, int position) {
                        holder.setText(android.R.id.text1, item.cityName);
                    }
                });
            }
        });
    }

    /** The located city, chosen by its name: the server gives its id and province. */
    private void cityOfName(String cityName) {
        RequestParams params = new RequestParams();
        params.put("cityName", cityName);
        LogUtils.i("根据城市名获取ID>>>  " + CommLinUtils.GETIDBYCITYNAME + "?" + params.toString());
        NetUtils.doPost(mContext, CommLinUtils.GETIDBYCITYNAME, params, new Reply() {
            @Override
            public void onOk(String json) {
                SelectCityBean bean = GsonUtils.json2Bean(json, SelectCityBean.class);
                // Unlike the list request, this endpoint signals success with code "0" and returns
                // the city in data rather than list.
                if (bean != null && "0".equals(bean.code) && bean.data != null) {
                    choose(bean.data);
                } else {
                    // A reply that does not parse is reported as a city not yet served; otherwise
                    // the server's message is shown.
                    showToast(bean == null ? "该城市暂未开通服务" : bean.message);
                }
            }
        });
    }

    private void choose(SelectCityBean.ListBean city) {
        // Preferences keep the choice across restarts, while the DemoApplication fields serve the
        // running process.
        SharedPreferencesUtils.putString(mContext, "last_city", city.cityName);
        SharedPreferencesUtils.putString(mContext, "last_city_id", city.cityId);
        SharedPreferencesUtils.putString(mContext, "sheng", city.sheng);
        DemoApplication.lastCity = city.cityName;
        DemoApplication.lastCityId = city.cityId;
        DemoApplication.lastProvince = city.sheng;
        // The posted bean carries only the name and id, not the province.
        EventBus.getDefault().post(new SelectCityBean.ListBean(city.cityName, city.cityId));
        finish();
    }

    /**
     * Shared by both requests: a failure only toasts and progress is ignored, leaving each caller
     * to supply onOk.
     */
    private abstract class Reply implements HttpCallBack {
        @Override
        public void onFail(String json, Throwable error) {
            showToast("网络异常，请稍后重试");
        }

        @Override
        public void onProgress(int bytesWritten, int totalSize) {
        }
    }
}
