/*
 * Lets the user pick a price and hands it back as the activity result. Tapping one of four fixed
 * rows returns that amount with a currency suffix, and the right button returns whatever was typed
 * into et_money. The caller passes the current value and whether it was a fixed choice through
 * MONEY_RESULT and IS_SELECT_PRICE, and initdata either marks the matching row or puts the value
 * back into the text field. Typing into the field clears every row marker, so only one kind of
 * choice shows at a time.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.R;

public class Activity_ChoosePriceTag_New extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Overridden with an empty body, so this screen does nothing to the status bar from here.
	 */
	@Override
	protected void setStatusBar() {

	}

	/**
	 * Extra key used both for the incoming current price and for the outgoing result.
	 */
	public final static String MONEY_RESULT = "MONEY_RESULT";

	/**
	 * Extra key for a flag that is true when the value came from a fixed row and false when it was
	 * typed.
	 */
	public final static String IS_SELECT_PRICE = "IS_SELECT_PRICE";

	@BindView(R.id.tv_shiyuan)
	TextView tv_shiyuan;

	@BindView(R.id.im_seb1)
	ImageView im_seb1;

	@BindView(R.id.rl_shiyuan)
	RelativeLayout rl_shiyuan;

	@BindView(R.id.tv_ershi)
	TextView tv_ershi;

	@BindView(R.id.im_seb2)
	ImageView im_seb2;

	@BindView(R.id.rl_ershiyuan)
	RelativeLayout rl_ershiyuan;

	@BindView(R.id.tv_wushi)
	TextView tv_wushi;

	@BindView(R.id.im_seb3)
	ImageView im_seb3;

	@BindView(R.id.rl_wushiyuan)
	RelativeLayout rl_wushiyuan;

	@BindView(R.id.tv_yibai)
	TextView tv_yibai;

	@BindView(R.id.im_seb4)
	ImageView im_seb4;

	@BindView(R.id.rl_yibaiyuan)
	RelativeLayout rl_yibaiyuan;

	@BindView(R.id.tv_subname)
	TextView tv_subname;

	@BindView(R.id.et_money)
	EditText et_money;

	@BindView(R.id.rl_back)
	RelativeLayout rl_back;

	@BindView(R.id.btn_center)
	TextView btn_center;

	@BindView(R.id.btn_right)
	Button btn_right;

	/**
	 * Read from the intent at start, then overwritten right before returning, so the result
	 * reports how the value was chosen.
	 */
	boolean isSelectPrice = false;

	String returnMoney = "";

	@OnClick(R.id.btn_right)
	public void sure() {

		// Typed text is returned without a unit, so "35" stays "35". An empty field closes without
		// calling setResult, so the caller receives RESULT_CANCELED.
		if (!TextUtils.isEmpty(et_money.getText().toString())) {
			isSelectPrice = false;
			selectPriceFinish(et_money.getText().toString());
		} else {
			finish();
		}

	}

	@OnClick(R.id.rl_back)
	public void finishd() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_pricetag_new);
		line_title.setVisibility(View.GONE);
		// Binding must come before the loop below and before initdata, because both use bound
		// fields.
		ButterKnife.bind(this);
		// The four rows get this activity as their listener by hand, so their clicks reach onClick
		// rather than an annotated method.
		for (View row : new View[]{rl_shiyuan, rl_ershiyuan, rl_wushiyuan, rl_yibaiyuan}) row.setOnClickListener(this);
		initdata();
		initCtrol();
	}

	private void initCtrol() {
		et_money.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String money = s.toString();

				// Any non-empty text hides all four markers; deleting back to empty does not bring
				// them back.
				if (money.length() > 0) {
					checkBoxSelect(false, false, false, false);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	private void initdata() {
		btn_center.setText(getResources().getString(R.string.price));
		btn_right.setText(getResources().getString(R.string.sure));
		// getStringExtra gives null when the caller omits the key; TextUtils.isEmpty below keeps
		// that null out of initCheckBox.
		returnMoney = getIntent().getStringExtra(MONEY_RESULT);
		isSelectPrice = getIntent().getBooleanExtra(IS_SELECT_PRICE, false);
		// Only a fixed-choice value marks a row; a typed value goes back into the field instead,
		// so ("35", false) shows 35 in et_money and no marker.
		if (!TextUtils.isEmpty(returnMoney) && isSelectPrice) {
			initCheckBox();
		}
		if (!isSelectPrice) {
			et_money.setText(returnMoney);
		}

	}

	private void initCheckBox() {
		// A fixed choice comes back as it was returned, with its unit, e.g. "20元" marks the second
		// row. Any other value leaves every marker unchanged.
		if (returnMoney.equals("10元")) {
			checkBoxSelect(true, false, false, false);
		} else if (returnMoney.equals("20元")) {
			checkBoxSelect(false, true, false, false);
		} else if (returnMoney.equals("50元")) {
			checkBoxSelect(false, false, true, false);
		} else if (returnMoney.equals("100元")) {
			checkBoxSelect(false, false, false, true);
		}

	}

	/**
	 * Shows the marker of each row whose flag is true and hides the others. It only switches
	 * between VISIBLE and INVISIBLE, so a marker set to GONE stays as it is.
	 */
	private void checkBoxSelect(boolean ck1, boolean ck2, boolean ck3,
			boolean ck4) {
		if (ck1) {
			if (im_seb1.getVisibility() == View.INVISIBLE) {
				im_seb1.setVisibility(View.VISIBLE);
			}
		} else {
			if (im_seb1.getVisibility() == View.VISIBLE) {
				im_seb1.setVisibility(View.INVISIBLE);
			}
		}

		if (ck2) {
			if (im_seb2.getVisibility() == View.INVISIBLE) {
				im_seb2.setVisibility(View.VISIBLE);
			}
		} else {
			if (im_seb2.getVisibility() == View.VISIBLE) {
				im_seb2.setVisibility(View.INVISIBLE);
			}
		}

		if (ck3) {
			if (im_seb3.getVisibility() == View.INVISIBLE) {
				im_seb3.setVisibility(View.VISIBLE);
			}
		} else {
			if (im_seb3.getVisibility() == View.VISIBLE) {
				im_seb3.setVisibility(View.INVISIBLE);
			}
		}

		if (ck4) {
			if (im_seb4.getVisibility() == View.INVISIBLE) {
				im_seb4.setVisibility(View.VISIBLE);
			}
		} else {
			if (im_seb4.getVisibility() == View.VISIBLE) {
				im_seb4.setVisibility(View.INVISIBLE);
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Set before the switch so selectPriceFinish reports a fixed choice; an unmatched id sets
		// it but returns nothing.
		isSelectPrice = true;
		switch (v.getId()) {
		case R.id.rl_shiyuan:
			// The returned string carries the unit, and initCheckBox matches these exact strings
			// when the screen is opened again.
			selectPriceFinish("10元");
			break;
		case R.id.rl_ershiyuan:
			selectPriceFinish("20元");
			break;
		case R.id.rl_wushiyuan:
			selectPriceFinish("50元");
			break;
		case R.id.rl_yibaiyuan:
			selectPriceFinish("100元");
			break;
		default:
			break;
		}
	}

	/**
	 * 选择套餐完毕
	 * 
	 * @param price
	 */
	private void selectPriceFinish(String price) {
		// 返回本地
		Intent intent = new Intent();
		// The price and how it was chosen go back under the same keys this screen reads on entry,
		// so a caller can pass the result straight back on the next visit.
		intent.putExtra(MONEY_RESULT, price);
		intent.putExtra(IS_SELECT_PRICE, isSelectPrice);
		setResult(RESULT_OK, intent);
		finish();
	}

}
