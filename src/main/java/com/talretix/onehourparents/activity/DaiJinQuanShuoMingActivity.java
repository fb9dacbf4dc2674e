/*
 * Fetches a text once on creation with a POST that carries from=beiBei. It parses the reply into
 * DaiJinQuanShiYongShuoMingBean and shows the neiRong of the first list entry in one TextView.
 */
package com.talretix.onehourparents.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.DaiJinQuanShiYongShuoMingBean;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 代金券使用说明
 */
public class DaiJinQuanShuoMingActivity extends BaseActivity {

	private TextView text_daijinquan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voucher_info);
		showView("代金券使用说明", View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
		text_daijinquan = (TextView) findViewById(R.id.text_daijinquan);
		getDataForNet();
	}

	@Override
	protected void setStatusBar() {
		// Lets the title line fit the system windows rather than leaving status-bar handling
		// empty.
		line_title.setFitsSystemWindows(true);
	}

	private void getDataForNet() {
		showProgressDialog();
		RequestParams params = new RequestParams();
		params.addBodyParameter("from", "beiBei");
		application.doPost(CommLinUtils.URL_huoQuDaiJinQuanShiYongShuoMing, params, new DemoApplication.httpCallBack() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					LogUtils.i("代金券使用说明：" + responseInfo.result);
					DaiJinQuanShiYongShuoMingBean shuoMingBean = GsonUtils.json2Bean(responseInfo.result, DaiJinQuanShiYongShuoMingBean.class);
					// An empty list (IndexOutOfBoundsException) or a null bean or list
					// (NullPointerException) is caught below and shown as the network-error toast.
					text_daijinquan.setText(shuoMingBean.list.get(0).neiRong);
				} catch (Exception e) {
					showToast("网络错误，请稍后再试.");
				}
				dismissProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// On failure the message is only logged; the TextView keeps its layout text.
				LogUtils.i(msg);
				dismissProgressDialog();
			}
		});
	}
}
