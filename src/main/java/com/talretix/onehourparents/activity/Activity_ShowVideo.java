/*
 * Fetches one video URL from a server and plays it in a video player view. initParams reads the
 * intent extras, and the "from" extra picks the request: getData for XUE_XI_DAN, getMyVideoData
 * for SHIPING. Each request shows a progress dialog and parses the JSON reply. A code of "1" means
 * success: the first segment URL of the first list item goes to playMeida and the player is made
 * visible. Other codes and network failures show a toast and finish the activity. Back presses go
 * to the player first, and onPause releases all players.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.aigestudio.datepicker.utils.LogUtil;

import com.easemob.chatuidemo.DemoApplication;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.FujianShiPinInfo;
import com.talretix.onehourparents.bean.FujianShiPinResultInfo;
import com.talretix.onehourparents.bean.MyVideo;
import com.talretix.onehourparents.bean.ShowResource;
import com.talretix.onehourparents.bean.VideoUrl;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.DialogHelper;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.view.CustomProgressDialog;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.loopj.android.http.RequestParams;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class Activity_ShowVideo extends AppCompatActivity  {

	/**
	 * Values of the "from" intent extra. They choose which endpoint supplies the video.
	 */
	public static final int XUE_XI_DAN = 0 ;
	public static final int SHIPING = 1 ;
	private String xueXiDanMuLuFuJianId;
	JCVideoPlayerStandard mPlayer;
	private long playDuration;
	private long toTalDuration;
	private String biaoti;
	/**
	 * -1 matches neither constant. When an intent is present, initParams replaces it with the
	 * extra, which defaults to 1 (SHIPING) if absent.
	 */
	private int from = -1;
	private DialogHelper dialogherlper;
	private String woDeZiYuanId;
	/**
	 * Set in initView, only when isTask is true; exitTime is set in onPause under the same
	 * condition.
	 */
	private long comeTime;
	private boolean isTask = false;
	private long exitTime;
	private CustomProgressDialog mPd;
	private static final String TAG = Activity_ShowVideo.class.getSimpleName() ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_show_video);
		initView();
	}
	public void initView() {
		initParams();
		mPlayer = (JCVideoPlayerStandard) findViewById(R.id.video);
		// Kept hidden until a successful reply has given the player a URL. On failure the activity
		// finishes without ever showing it.
		mPlayer.setVisibility(View.INVISIBLE);
		dialogherlper = new DialogHelper(this);
		dialogherlper.initProgressDialog("正在加载中", false);
		//判断播放的视频属于那一块
		if(from == XUE_XI_DAN){
			// Any "from" value other than 0 or 1 sends no request, so the player stays invisible.
			getData();
		}else if(from == SHIPING){
			getMyVideoData();
		}
		if(isTask){
			comeTime = System.currentTimeMillis();
		}
	}

	private void initParams() {
		Intent mIntent = getIntent();
		if(mIntent!= null){
			biaoti = mIntent.getStringExtra("biaoti");
			// A missing extra gives 1, so callers that omit "from" get the personal-resource
			// request.
			from = mIntent.getIntExtra("from",1);
			isTask = mIntent.getBooleanExtra("isTask",false);
			woDeZiYuanId = getIntent().getStringExtra("woDeZiYuanId");
			//学习单目录文件ID
			xueXiDanMuLuFuJianId = getIntent().getStringExtra("xueXiDanMuLuFuJianId");
		}
	}
	// 获取学习单目录文件去看数据
	private void getData() {
		showProgressDialog("正在加载...");
		RequestParams params = new RequestParams();
		params.put("xueXiDanMuLuFuJianId", xueXiDanMuLuFuJianId);
		LogUtil.d(CommLinUtils.huoQuXueXiDanMuLuFuJianXiangQing+"?"+params);
		NetUtils.doPost(CommLinUtils.huoQuXueXiDanMuLuFuJianXiangQing, params, new HttpCallBack() {
			@Override
			public void onProgress(int progress, int max) {

			}

			@Override
			public void onOk(String json) {
				FujianShiPinResultInfo bean = GsonUtils.json2Bean(json,
						FujianShiPinResultInfo.class);
				// Any code other than "1" shows the server's message and closes the activity.
				if (TextUtils.equals(bean.getCode(), "1")) {
					// Code "1" with an empty list, url list or segment list counts as failure. The
					// dialog is dismissed here because the return skips the dismiss at the end of onOk.
					if (bean.getList().isEmpty() || bean.getList().get(0).getUrl().isEmpty()
							|| bean.getList().get(0).getUrl().get(0).getSegment().isEmpty()) {
						disMissDialog();
						Toast.makeText(Activity_ShowVideo.this, "获取资源失败", Toast.LENGTH_SHORT).show();
						finish();
						return;
					}
					// Only the first item, its first URL entry and that entry's first segment are
					// used; the check above guarantees each exists.
					FujianShiPinInfo fujianShiPinInfo = bean.getList().get(0);
					MyVideo myVideo = fujianShiPinInfo.getUrl().get(0);
					VideoUrl videoUrl = myVideo.getSegment().get(0);
					String url = videoUrl.getUrl();
					playMeida(url);
					mPlayer.setVisibility(View.VISIBLE);
				} else {
					Toast.makeText(Activity_ShowVideo.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
					finish();
				}
				// Reached on the success and error-code paths; the activity may already be
				// finishing here.
				disMissDialog();
			}

			@Override
			public void onFail(String json, Throwable error) {
				Toast.makeText(Activity_ShowVideo.this, "网络异常", Toast.LENGTH_SHORT).show();
				disMissDialog();
				finish();
			}

		});
	}

	// 获取个人资料卡去看数据
	private void getMyVideoData() {
		showProgressDialog("正在加载...");
		final RequestParams params = new RequestParams();
		// The request is tied to the logged-in user's id from the application object, together
		// with the resource id from the intent.
		params.put("yongHuId", DemoApplication.getInstance().getLaoShiInfo().getYongHuId());
		params.put("woDeZiYuanId", woDeZiYuanId);
		LogUtil.d(CommLinUtils.getMyVideo+"?"+params.toString());
		NetUtils.doPost(CommLinUtils.getMyVideo, params, new HttpCallBack() {
			@Override
			public void onProgress(int progress, int max) {

			}

			@Override
			public void onOk(String json) {
				// Unlike getData, an empty list here is the only reply that fails early; missing
				// URL data falls back to the placeholder below.
				ShowResource bean = GsonUtils.json2Bean(json,
						ShowResource.class);
				if (bean.getCode().equals("1")) {
					if (bean.getList().isEmpty()) {
						disMissDialog();
						Toast.makeText(Activity_ShowVideo.this, "获取资源失败", Toast.LENGTH_SHORT).show();
						finish();
						return;
					}
					List<ShowResource.ListBean.UrlBean> myVideoList = bean.getList().get(0).getUrl();
					// This URL is used when the URL list is null or empty, its first segment list is
					// empty, or that segment's URL is null. playMeida skips only empty strings, so it
					// still reaches setUp.
					String url = "http://abc";
					if(null != bean.getList().get(0).getUrl() && !myVideoList.isEmpty()
							&& !myVideoList.get(0).getSegment().isEmpty() && null!= myVideoList.get(0).getSegment().get(0).getUrl()){
						url = myVideoList.get(0).getSegment().get(0).getUrl();
					}
					playMeida(url);
					mPlayer.setVisibility(View.VISIBLE);
				} else {
					Toast.makeText(Activity_ShowVideo.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
					finish();
				}
				disMissDialog();
			}

			@Override
			public void onFail(String json, Throwable error) {
				Toast.makeText(Activity_ShowVideo.this, "网络异常", Toast.LENGTH_SHORT).show();
				finish();
				disMissDialog();
			}

		});
	}

	public void showProgressDialog(String message) {
		// The dialog is created on first use and reused, so later calls only change its message
		// and show it again.
		if (mPd == null) {
			mPd = CustomProgressDialog.createDialog(this);
		}
		mPd.setMessage(message);
		mPd.setCanceledOnTouchOutside(false);
		mPd.show();
	}
	/**
	 * 隐藏等待对话框
	 */
	public void disMissDialog() {
		// Calling this when the dialog was never created, or is already hidden, does nothing.
		if (mPd != null && mPd.isShowing()) {
			mPd.dismiss();
		}
	}

	public void playMeida(String url){
		// TextUtils.isEmpty covers both null and "", so such a URL leaves the player with no
		// source.
		if(!TextUtils.isEmpty(url) && !TextUtils.equals(url,"")){
			mPlayer.setUp(url, 0, "");
			// The listener only logs progress; playDuration is not updated here.
			mPlayer.setOnProgressListener(new JCVideoPlayer.OnProgressListener() {
				@Override
				public void progress(int progress) {
					Log.i(TAG, "onProgressChanged: playDuration-- "+progress);
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		// If the player handles the back press itself, the activity stays open.
		if (JCVideoPlayer.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releasing every player when the activity leaves the foreground stops playback from
		// continuing in the background.
		JCVideoPlayer.releaseAllVideos();
		if(isTask){
			exitTime = System.currentTimeMillis();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
