/*
 * Lets the signed-in user write a short verification message and send it either as a friend
 * request to another user or as an invitation to a phone contact. Which one depends on the intent
 * extras that started the screen. onCreate reads those extras and may prefill the text, and the
 * send action in onClick picks addFriend when a target user id is present, otherwise
 * getDataForNet. Both requests post through the application; on code "1" they show a confirmation
 * dialog and queue a delayed message on the shared handler, which two seconds later dismisses the
 * dialog, sets RESULT_OK and finishes. onDestroy clears and nulls that handler, and both callbacks
 * check it before touching the UI.
 */
package com.talretix.onehourparents.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.aigestudio.datepicker.utils.LogUtil;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.FilterUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class YaoQingYanZhengActivity extends BaseActivity implements View.OnClickListener {
	private View title_bar;
	private EditText et_verify_content;
	private RelativeLayout rl_delete_content;
	private TextView tv_action,tv_title,tv_back_title;
	/**
	 * Phone number from the intent; it is sent by getDataForNet and handed back in the result
	 * extra when the handler gets what 1.
	 */
	private String shouJiHaoMa;
	/**
	 * Target user id from the intent; when non-empty, send goes to addFriend and the text is
	 * prefilled with a self-introduction.
	 */
	private String beiShenQingRenYongHuId;
	private String neiRong;
	/**
	 * Built on first use and then reused by every later showYiYuDingDialog call.
	 */
	private AlertDialog YiYuDingAlertDialog;
	/**
	 * Holds the most recently queued handler message.
	 */
	private Message msg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_verify);
		line_title.setVisibility(View.GONE);

		title_bar = findViewById(R.id.title_bar);
		title_bar.findViewById(R.id.ll_back).setOnClickListener(this);
		tv_back_title = (TextView) title_bar.findViewById(R.id.tv_back_title);
		tv_back_title.setText("取消");
		tv_action = (TextView) title_bar.findViewById(R.id.tv_action);
		tv_action.setText("发送");
		tv_action.setOnClickListener(this);
		tv_title = (TextView) title_bar.findViewById(R.id.tv_title);
		tv_title.setText("邀请验证");
		
		et_verify_content = (EditText) findViewById(R.id.et_verify_content);
		et_verify_content.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI});//过滤表情
		rl_delete_content = (RelativeLayout) findViewById(R.id.rl_delete_content);
		rl_delete_content.setOnClickListener(this);
		et_verify_content.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear button is visible only while the field has text, so emptying it by any
				// means hides the button.
				if (s.length() > 0) {
					rl_delete_content.setVisibility(View.VISIBLE);
				} else {
					rl_delete_content.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		shouJiHaoMa = getIntent().getStringExtra("shouJiHaoMa");
		neiRong = getIntent().getStringExtra("neiRong");
		beiShenQingRenYongHuId = getIntent().getStringExtra("beiShenQingRenYongHuId");

		// A passed-in neiRong wins even when it is an empty string; in that case the field stays
		// empty but the clear button is still shown.
		if (neiRong != null) {
			et_verify_content.setText(neiRong);
			rl_delete_content.setVisibility(View.VISIBLE);
		}else if(!TextUtils.isEmpty(beiShenQingRenYongHuId)){
			// Uses the real name, falling back to the nickname when it is empty; with an empty
			// real name and nickname "Tom" the text becomes "我是Tom".
			neiRong = "我是" + (TextUtils.isEmpty(application.getLandUser().zhenShiXingMin)?application.getLandUser().niCheng:application.getLandUser().zhenShiXingMin);
			et_verify_content.setText(neiRong);
			rl_delete_content.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void setStatusBar() {
		findViewById(R.id.title_bar).setFitsSystemWindows(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping queued messages and nulling the handler lets the network callbacks detect that
		// the screen is gone and return early.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_delete_content:
			et_verify_content.setText("");
			break;
		case R.id.tv_action:
			// The same button sends either request, chosen only by whether a target user id was
			// supplied.
			if(!TextUtils.isEmpty(beiShenQingRenYongHuId)){
				addFriend();
			}else{
				getDataForNet();
			}
			break;
		case R.id.ll_back:
			finish();
			break;
		}
	}
	
	//好友邀请
	private void addFriend() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("shenQingRenYongHuId", application.getLandUser().yongHuId);
		// The target user id is sent under the parameter name beiShenQingRenRuankoYongHuMing.
		params.addBodyParameter("beiShenQingRenRuankoYongHuMing", beiShenQingRenYongHuId);
		params.addBodyParameter("neiRong", et_verify_content.getText().toString());
		showProgressDialog();
		LogUtil.i(">>>URL_SHENQINGJIAWEIHAOYOU   "+CommLinUtils.URL_SHENQINGJIAWEIHAOYOU+"?shenQingRenYongHuId="+application.getLandUser().yongHuId+"&beiShenQingRenRuankoYongHuMing="+beiShenQingRenYongHuId);
		application.doPost(CommLinUtils.URL_SHENQINGJIAWEIHAOYOU, params, new DemoApplication.httpCallBack() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The screen was left while the request ran: onDestroy closed the dialog and dropped the
				// handler.
				if (handler == null) {
					return;
				}
				try {
					JSONObject object = new JSONObject(responseInfo.result);
					String code = object.optString("code");
					String message = object.optString("message");
					// Only code "1" counts as success; any other value, including a missing code
					// (optString gives ""), shows the server message as a toast.
					if ("1".equals(code)) {
						showYiYuDingDialog();
						msg = Message.obtain();
						msg.what = 2;
						// what 2 makes the handler finish with RESULT_OK and no extra data, two
						// seconds after the confirmation appears.
						handler.sendMessageDelayed(msg, 2000);
					} else {
						showToast(message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				dismissProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String message) {
				dismissProgressDialog();
			}
		});
	}
	
	//显示已预定的dialog
	private void showYiYuDingDialog() {
		// show() runs before setContentView so the dialog window exists when its content is
		// replaced with the inflated layout.
		if (YiYuDingAlertDialog == null) {
			YiYuDingAlertDialog = new AlertDialog.Builder(mContext).create();
			View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_yiyuding, null);
			TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
			tv_content.setText("好友请求已发送");
			// Not cancelable, so the dialog stays until the handler dismisses it.
			YiYuDingAlertDialog.setCancelable(false);
			YiYuDingAlertDialog.show();
			YiYuDingAlertDialog.getWindow().setContentView(view);
		}
		YiYuDingAlertDialog.show();
	}
	
	/**
	 * Every message first dismisses the confirmation dialog; what 1 returns the phone number to
	 * the caller, what 2 returns a bare OK, and any other value only dismisses.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(YiYuDingAlertDialog!=null){
				YiYuDingAlertDialog.dismiss();	
			}
			if (msg.what == 1) {
				setResult(RESULT_OK, new Intent().putExtra("shouJiHaoMa", shouJiHaoMa));
				finish();
			}else if(msg.what == 2){
				setResult(RESULT_OK);
				finish();
			}
		};
	};

	// 联网验证
	private void getDataForNet() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("yongHuId",application.getLandUser().yongHuId);
		params.addBodyParameter("shouJiHaoMa",shouJiHaoMa);
		// An empty message is sent as a single space rather than an empty string.
		if(TextUtils.isEmpty(et_verify_content.getText().toString())){
			params.addBodyParameter("yaoQingNeiRong", " ");
		}else{
			params.addBodyParameter("yaoQingNeiRong", et_verify_content.getText().toString());
		}
		showProgressDialog();
		LogUtil.i("URL_YAOQINGSHOUJILIANXIREN>>>>    "+CommLinUtils.URL_YAOQINGSHOUJILIANXIREN+"?yongHuId="+application.getLandUser().yongHuId+
				"&shouJiHaoMa="+shouJiHaoMa+"&yaoQingNeiRong="+et_verify_content.getText().toString());
		application.doPost(CommLinUtils.URL_YAOQINGSHOUJILIANXIREN, params,
				new DemoApplication.httpCallBack() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if (handler == null) {
							return;
						}
						try {
							JSONObject object = new JSONObject(responseInfo.result);
							String code = object.optString("code");
							String message = object.optString("message");
							if (code.equals("1")) {
								showYiYuDingDialog();
								msg = Message.obtain();
								msg.what = 1;										
								// what 1 makes the handler return shouJiHaoMa in the result intent
								// after the two-second delay.
								handler.sendMessageDelayed(msg, 2000);
							} else {
								showToast(message);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						dismissProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String message) {
						dismissProgressDialog();
					}
				});

	}

}
