/*
 * Shows a paged, pull-to-refresh list of notes fetched by POST ten at a time, under a header with
 * the signed-in user's avatar and name, and plays a note's audio when the adapter asks. pageNum,
 * isLoadMore and isRefresh are shared between the list listener, onResume and the HTTP callback.
 * Refresh and onResume reset to page 1, and the callback then clears the adapter. Load-more moves
 * to the next page, and the callback appends to the adapter. Audio requests from the adapter go
 * through OnClassNoteVoice to InitYinPin, which reuses one MediaPlayer that onDestroy releases.
 */
package com.talretix.onehourparents.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.aigestudio.datepicker.utils.LogUtil;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.adapter.ClassNoteQuanAdapter;
import com.talretix.onehourparents.bean.ClassNoteQuanBean;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.ImageTools;
import com.talretix.onehourparents.utils.ImageUtil;
import com.talretix.onehourparents.utils.OnClassNoteVoice;
import com.talretix.onehourparents.view.CircleImageView;
import com.talretix.onehourparents.xlistviews.XListView;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassNoteQuanActivity extends BaseActivity implements View.OnClickListener {

	private ClassNoteQuanAdapter adapter;
	private XListView xListView;
	private CircleImageView myCircleImageView;// 自己的头像
	private TextView textViewName;// 自己的名称

	private RelativeLayout ll_classnotequan_top;

	/**
	 * Replaced with a new list on each successful response, so it holds only the last page parsed;
	 * the adapter keeps the rows gathered so far.
	 */
	List<ClassNoteQuanBean> mList = new ArrayList<ClassNoteQuanBean>();
	/**
	 * Sent as dangQianYeMa. It is 1 for a refresh and is raised by one before each load-more
	 * request.
	 */
	int pageNum = 1;
	private boolean isLoadMore = false;
	/**
	 * While true, a pull refresh is ignored. stopListRefresh clears it, but only on the refresh
	 * path.
	 */
	private boolean isRefresh = false;

	/**
	 * Created on first playback, then reused for every later clip.
	 */
	private MediaPlayer mediaPlayer;// 播放音频

	OnClassNoteVoice onClassNoteVoice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classnotequan_n);
		line_title.setVisibility(View.GONE);

		findViewById(R.id.classnotequan_back).setOnClickListener(this);// 返回
		xListView = (XListView) findViewById(R.id.classnotequan_xlistview);
		ll_classnotequan_top = (RelativeLayout) findViewById(R.id.ll_classnotequan_top);
		xListView.setPullLoadEnable(true);
		xListView.setPullRefreshEnable(true);
		xListView.setXListViewListener(mIXListViewListener);

		// 头部分
		View headerView = LayoutInflater.from(mContext).inflate(R.layout.headerview_classnotequan, null);
		myCircleImageView = (CircleImageView) headerView.findViewById(R.id.classnotequan_myicon);
		myCircleImageView.setOnClickListener(this);
		textViewName = (TextView) headerView.findViewById(R.id.classnotequan_myname);
		// The header is added before setAdapter is called, so it sits at the top of the list
		// positions.
		xListView.addHeaderView(headerView);

		// Passed to the adapter so a row can start playback; any IOException reaching here is only
		// printed.
		onClassNoteVoice = new OnClassNoteVoice() {
			@Override
			public void playVoice(String voiceString) {
				try {
					InitYinPin(voiceString);
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		};
		adapter = new ClassNoteQuanAdapter(mContext, onClassNoteVoice,xListView);
		xListView.setAdapter(adapter);

		xListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Positions 0 and 1 leave the top bar transparent over the header. From position 2
				// on, for example once the header has scrolled off, the bar turns main_green.
				if (firstVisibleItem < 2) {
					ll_classnotequan_top.setBackground(getResources().getDrawable(R.color.transparent));
				} else {
					ll_classnotequan_top.setBackground(getResources().getDrawable(R.color.main_green));
				}
			}
		});

		setAvatar("");
		setUserName();

		getDataForNet();

	}

	/**
	 * 头像
	 * 
	 * @param touXiangUrl
	 */
	public void setAvatar(final String touXiangUrl) {
		// The URL comes from application.getParentInfo().avatar, not from the parameter. icon_user
		// is passed for all three drawable options.
		ImageTools.getImageLoader().displayImage(ImageUtil.getAvatar(application.getParentInfo().avatar), myCircleImageView, ImageTools.getFadeOptions(R.drawable.icon_user, R.drawable.icon_user, R.drawable.icon_user));
	}

	/**
	 * 设置用户名
	 */
	public void setUserName() {
		String desc;
		// TextUtils.isEmpty is true for null and for "", so either case falls back to getNiCheng.
		if (TextUtils.isEmpty(application.getLandUser().getZhenShiXingMin())) {
			desc = application.getLandUser().getNiCheng();
		} else {
			desc = application.getLandUser().getZhenShiXingMin();
		}

		// Converts the name to a Spannable so that smiley codes in it can render as images.
		Spannable span = SmileUtils.getSmiledText(mContext, desc);

		textViewName.setText(span, TextView.BufferType.SPANNABLE);
	}

	@Override
	protected void setStatusBar() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Treated as a refresh: page 1, rows cleared on success, and pull refresh blocked until
		// the response arrives.
		isLoadMore = false;
		isRefresh = true;
		pageNum = 1;
		getDataForNet();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.classnotequan_back:
			finish();
			break;
		case R.id.classnotequan_myicon:
			startActivity(MyTeacherBijiQuanActivity.class);
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 获取数据
	 */
	private void getDataForNet() {
		RequestParams params = new RequestParams();

		// 请求接口:家长获取圈内好友课堂笔记列表接口
		params.addBodyParameter("yongHuId", application.getLandUser().yongHuId);
		params.addBodyParameter("dangQianYeMa", pageNum + "");
		// Page size 10; the check against 10 in onSuccess depends on this value.
		params.addBodyParameter("meiYeShuLiang", "10");
		showProgressDialog();
		LogUtil.i("家长获取圈内好友课堂笔记接口>>>  "+CommLinUtils.URL_JIAZHAGNHUOQUQUANNEIKETANGBIJILIEBIAO + "?yongHuId=" + application.getLandUser().yongHuId + "&dangQianYeMa=" + pageNum + "&meiYeShuLiang=10");
		application.doPost(CommLinUtils.URL_JIAZHAGNHUOQUQUANNEIKETANGBIJILIEBIAO, params, new DemoApplication.httpCallBack() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject object = new JSONObject(responseInfo.result);
					String code = object.optString("code");
					String message = object.optString("message");
					// Only code "1" is handled as success; any other code shows the server's
					// message instead.
					if ("1".equals(code)) {
						JSONArray arr = new JSONArray(object.optString("list"));
						// A short page means no more pages. For example, 7 items turns pull-load
						// off, while exactly 10 keeps it on.
						if (arr.length() < 10) {
							xListView.setPullLoadEnable(false);
						} else {
							xListView.setPullLoadEnable(true);
						}
						mList = new ArrayList<ClassNoteQuanBean>();
						for (int i = 0; i < arr.length(); i++) {
							ClassNoteQuanBean classNoteQuanBean = GsonUtils.json2Bean(arr.optJSONObject(i).toString(), ClassNoteQuanBean.class);
							mList.add(classNoteQuanBean);
						}
						// A refresh replaces the rows; a load-more appends the new page after the
						// existing ones.
						if (!isLoadMore) {
							adapter.clearAll();
						}
						adapter.addList(mList);
						stopListRefresh();
						// Also fires when a load-more page comes back with zero items, not only
						// when the whole list is empty.
						if (mList.size() == 0) {
							showToast("暂时没有人发布" + getResources().getString(R.string.ketang_biji) + "哦!");
						}
					} else {
						showToast(message);
						stopListRefresh();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showToast("解析出错");
					stopListRefresh();
				}
				// Runs after the success, error-code and parse-error paths alike.
				dismissProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Stops the pull indicator so the list does not stay in its loading state after a
				// failed request. A failed load-more gives its page number back, so the next one asks
				// for the same page.
				if (isLoadMore) {
					pageNum--;
				}
				stopListRefresh();
				dismissProgressDialog();
			}

			/**
			 * 刷新结束
			 */
			void stopListRefresh() {
				// Chooses which indicator to stop from isLoadMore, the same flag that chose how
				// the rows were merged.
				if (isLoadMore) {
					xListView.stopLoadMore();
				} else {
					isRefresh = false;
					xListView.stopRefresh();
				}
			}

		});
	}

	private XListView.IXListViewListener mIXListViewListener = new XListView.IXListViewListener() {
		@Override
		public void onRefresh() {
			// Skips a new refresh while one is still pending, so only one page-1 request runs at a
			// time.
			if (!isRefresh) {
				isLoadMore = false;
				isRefresh = true;
				pageNum = 1;
				getDataForNet();
			}
		}

		@Override
		public void onLoadMore() {
			// Clears isRefresh, so a pull refresh can still start while a load-more request is
			// pending.
			isLoadMore = true;
			isRefresh = false;
			pageNum++;
			getDataForNet();
		}
	};

	/**
	 * The first call sets the audio mode to normal with the speakerphone on. Later calls stop any
	 * clip still playing before the new path is loaded.
	 */
	public void InitYinPin(String voiceFilePath) throws IOException {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			// 下面语句播放音频从扬声器出,没有的话就从听筒出
			AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
			audioManager.setMode(AudioManager.MODE_NORMAL);
			audioManager.setSpeakerphoneOn(true);

			// STREAM_MUSIC follows the media volume.
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		} else {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
		}

		// Returns the player to the idle state. setDataSource is only allowed there, so a second
		// clip would throw IllegalStateException without this reset.
		mediaPlayer.reset();

		try {
			mediaPlayer.setDataSource(voiceFilePath);
			// prepareAsync() returns at once; playback starts when the source is ready.
			playWhenPrepared(mediaPlayer);
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
				}
			});
		} catch (IllegalArgumentException e) {
			showToast("音频状态错误.");
		} catch (SecurityException e) {
			showToast("音频状态错误..");
		} catch (IllegalStateException e) {
			showToast("音频状态错误...");
		} catch (IOException e) {
			showToast("网络音频错误");
		}
	}

	@Override
	protected void onDestroy() {
		// The player exists only if a clip was requested at least once.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

}
