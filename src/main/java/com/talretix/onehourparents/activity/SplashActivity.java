/*
 * Shows a full-screen splash image and picks the next screen, logging in behind the animation when
 * auto-login is on. onCreate publishes the screen size, starts the ad request and runs an
 * alpha-plus-scale animation. The animation start either binds LoginOneService or leaves
 * navigation to the animation end. The animation end and the login listener both lead to
 * readyLogin, which unbinds the service and opens either the ad screen or the screen chosen by
 * startMainUi. isHaveAdd is written by the network callback and read by readyLogin, so the ad
 * appears only if its response arrived first.
 */
package com.talretix.onehourparents.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.MainUI;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.AddBean;
import com.talretix.onehourparents.service.LoginOneService;
import com.talretix.onehourparents.utils.BitmapLinUtils;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {

	private Intent mIntent;
	ImageView image;
	private boolean youKe = false;
	private boolean mAutoLogin;
	private LoginOneService mLoginOneService;
	private LoginConnection mLoginConnection;
	/**
	 * True while the binding made at animation start is held; readyLogin and onDestroy reset it
	 * after unbinding, so each binding is undone at most once.
	 */
	private boolean mIsBindSuccess;
	/**
	 * Set at animation start; when true, the login listener drives navigation instead of the
	 * animation end.
	 */
	private boolean isHaveService;
	private boolean isHaveAdd = false;
	/**
	 * Copied from the first entry of the ad response and passed unchanged as extras to
	 * GuanggaoActivity.
	 */
	String adTuPianUrl;
	String guangGaoId;
	String adBiaoTi;
	String adUrl;
	int adTime;
	// 闪屏界面动画持续时长
	private int animTotalTime = 3;
	/**
	 * Runs the delayed readyLogin; onDestroy clears it so it cannot fire after the activity is
	 * gone.
	 */
	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_wecome);
		line_title.setVisibility(View.GONE);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen size in pixels is published through DemoApplication's static fields.
		DemoApplication.width = dm.widthPixels;
		DemoApplication.height = dm.heightPixels;

		image = (ImageView) findViewById(R.id.image);

		Bitmap bitmap = BitmapLinUtils.readBitmap(this, R.drawable.img_splash);
		// The ad request runs asynchronously while the splash plays; nothing waits for its answer.
		getAdd();

		if (bitmap != null) {
			image.setImageBitmap(bitmap);
			Animation alpha = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.welcome_alpha);
			Animation scale = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.welcome_scale);
			final AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(alpha);
			animationSet.addAnimation(scale);
			animationSet.setFillAfter(true);
			image.startAnimation(animationSet);
			animationSet.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					// 获取是否点击了自动登录按钮
					mAutoLogin = SharedPreferencesUtils.getBoolean(getApplicationContext(), "is_zidonglogin", false);
					String phoneStr = SharedPreferencesUtils.getString(SplashActivity.this, "userName", null);
					String passwordStr = SharedPreferencesUtils.getString(SplashActivity.this, "passwordStr", null);
					// Auto-login needs the flag plus a non-empty saved user name and password;
					// missing values come back as null, which TextUtils.isEmpty treats as empty.
					isHaveService = mAutoLogin && !TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(passwordStr);
					// 判断是否需要登陆
					if (isHaveService) {
						Intent intent = new Intent(SplashActivity.this, LoginOneService.class);
						mLoginConnection = new LoginConnection();
						// BIND_AUTO_CREATE creates the service if needed; the return value records
						// whether there is a binding to undo later.
						mIsBindSuccess = getApplicationContext().bindService(intent, mLoginConnection, Context.BIND_AUTO_CREATE);
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// With a login running, the service's listener decides when to leave instead.
					if (!isHaveService) {
						readyLogin();
					}
				}
			});
		}
		MobclickAgent.enableEncrypt(true);
	}

	/**
	 * Single exit from the splash: drop the login binding, then open the ad screen if one was
	 * received, otherwise the normal start screen.
	 */
	private void readyLogin() {
		if (mIsBindSuccess) {
			getApplicationContext().unbindService(mLoginConnection);
			mIsBindSuccess = false;
		}
		if (isHaveAdd) {
			mIntent = new Intent(mContext, GuanggaoActivity.class);
			mIntent.putExtra("adTuPianUrl", adTuPianUrl);
			mIntent.putExtra("guangGaoId", guangGaoId);
			mIntent.putExtra("adBiaoTi", adBiaoTi);
			mIntent.putExtra("adUrl", adUrl);
			mIntent.putExtra("adTime", adTime);
			startActivity(mIntent);
		} else {
			startMainUi();
		}
		finish();
	}

	private class LoginConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mLoginOneService = ((LoginOneService.LoginBinder) service).getService();
			mLoginOneService.startLogin();
			mLoginOneService.setOnLoginFinishListener(new LoginOneService.LoginFinishListener() {

				@Override
				public void onLoginFinish() {
					// Keeps the splash up for at least animTotalTime seconds; a login taking 1
					// second posts readyLogin 2000 ms later, while 3 seconds or more proceeds at
					// once.
					if (mLoginOneService.totalTime < animTotalTime) {
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								readyLogin();
							}
						}, (animTotalTime - mLoginOneService.totalTime) * 1000);
					} else {
						readyLogin();
					}
				}

				@Override
				public void getLoginingTime() {
					// 登录时间过久，强制结束服务，进入主界面
					if (mLoginOneService.totalTime > 8 && !application.isLoginSuccess()) {
						mLoginOneService.mHandler.removeCallbacksAndMessages(null);
						readyLogin();
					}
				}

			});
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}

	}

	@Override
	protected void setStatusBar() {
	}

	/**
	 * Asks the server for an ad keyed by the device ID; the callback only fills fields and
	 * isHaveAdd and never navigates.
	 */
	private void getAdd() {
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		RequestParams params = new RequestParams();
		params.put("yongHuMing", imei);
		params.put("chanPinXuHao", 6);
		params.put("duanLeiXing", 1);
		LogUtils.i("广告：  " + CommLinUtils.URL_HUOQUYONGHUGUANGGAO + "?" + params.toString());
		NetUtils.doPost(mContext, CommLinUtils.URL_HUOQUYONGHUGUANGGAO, params, new HttpCallBack() {
			@Override
			public void onProgress(int bytesWritten, int totalSize) {
			}

			@Override
			public void onOk(String json) {
				AddBean bean = GsonUtils.json2Bean(json, AddBean.class);
				// Only the first ad is used; a null bean, missing list or empty list means no ad.
				if (bean != null && bean.list != null && bean.list.size() > 0) {
					AddBean.ListBean listBean = bean.list.get(0);
					adTuPianUrl = listBean.tuPianUrl;
					guangGaoId = listBean.qiDongGuangGaoId;
					adBiaoTi = listBean.biaoTi;
					adTime = listBean.xuanTingShiJian;
					adUrl = listBean.url;
					// An ad counts only with a non-empty image URL and while the activity is not
					// finishing.
					if (!TextUtils.isEmpty(adTuPianUrl) && !isFinishing()) {
						isHaveAdd = true;
					} else {
						isHaveAdd = false;
					}
				} else {
					isHaveAdd = false;
				}
			}

			@Override
			public void onFail(String json, Throwable e) {
				isHaveAdd = false;
			}
		});
	}

	private void startMainUi() {
		// A false "is_youke" flag, which is also the default, leads to WelcomeActivity; otherwise
		// the login state picks MainUI or LoginOneActivity.
		youKe = SharedPreferencesUtils.getBoolean(mContext, "is_youke", false);
		if (!youKe) {
			Intent intent = new Intent(this, WelcomeActivity.class);
			startActivity(intent);
		} else {
			Intent intent;
			// 判断登录成功与否跳转不同界面
			if (DemoApplication.getInstance().isLoginSuccess()) {
				intent = new Intent(this, MainUI.class);
			} else {
				intent = new Intent(this, LoginOneActivity.class);
			}
			startActivity(intent);
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a pending delayed readyLogin so it cannot start screens after destruction.
		mHandler.removeCallbacksAndMessages(null);
		if (image != null && image.getDrawable() != null) {
			// The drawable was set with setImageBitmap, so it is a BitmapDrawable; clearing the
			// view before recycling keeps it from drawing a recycled bitmap.
			Bitmap oldBitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
			image.setImageDrawable(null);
			if (oldBitmap != null) {
				oldBitmap.recycle();
			}
		}
		if (mIsBindSuccess) {
			getApplicationContext().unbindService(mLoginConnection);
			mIsBindSuccess = false;
		}
	}

}
