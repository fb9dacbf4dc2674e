/*
 * Lists one user's class notes page by page, with that user's avatar and name in a list header and
 * voice playback for each note. The user's id, name and avatar URL arrive as intent extras.
 * getDataForNet posts the logged-in user's id, the shown user's id and the page number, and fills
 * the adapter ten notes at a time. A swipe refresh resets to page one and replaces the rows, while
 * XListView's load-more asks for the next page and appends. isRefresh, isLoadMore and pageNum
 * carry this state from the request into its callbacks, and the adapter plays audio through
 * OnClassNoteVoice, which feeds one reused MediaPlayer.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.aigestudio.datepicker.utils.LogUtil;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.adapter.MyAndOtherClassNoteQuanAdapter;
import com.talretix.onehourparents.bean.MyAndOtherClassNoteBean;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.ImageTools;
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

// 查看个人课堂笔记  我和别人通用
public class TeacherClassNoteQuanActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

	private TextView classnotequan_title;
	private XListView xListView;
	private SwipeRefreshLayout swipeLayout;

	private MyAndOtherClassNoteQuanAdapter adapter;
	/**
	 * Rebuilt for each response and holding only that page; the adapter keeps the accumulated
	 * rows.
	 */
	List<MyAndOtherClassNoteBean> mList = new ArrayList<MyAndOtherClassNoteBean>();
	/**
	 * One-based page index sent as dangQianYeMa.
	 */
	int pageNum = 1;
	private RelativeLayout ll_classnotequan_top;
	private CircleImageView myCircleImageView;// 我的头像
	private TextView textViewName;//我的姓名

	/**
	 * True after a load-more and until the next swipe refresh; tells the callbacks to append and
	 * which indicator to stop.
	 */
	private boolean isLoadMore = false;
	/**
	 * Blocks a second swipe refresh until the first request finishes.
	 */
	private boolean isRefresh = false;

	// 笔记播放的音频
	OnClassNoteVoice onClassNoteVoice;
	//上一个页面传递回来的值
	String yongHuId;
	String yongHuName;
	String yongHuUrl;


	private MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classnotequan);
		line_title.setVisibility(View.GONE);

		initView();

		initData();

		getDataForNet();

	}

	@Override
	protected void setStatusBar() {

	}

	private void initView() {
		findViewById(R.id.classnotequan_back).setOnClickListener(this);
		classnotequan_title = (TextView) findViewById(R.id.classnotequan_title);
		xListView = (XListView) findViewById(R.id.classnotequan_xlistview);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
		ll_classnotequan_top = (RelativeLayout) findViewById(R.id.ll_classnotequan_top);

		// Both XListView gestures start off: refresh comes from the SwipeRefreshLayout, and
		// load-more is turned on only after a full page arrives.
		xListView.setPullLoadEnable(false);
		xListView.setPullRefreshEnable(false);
		xListView.setXListViewListener(mIXListViewListener);

		//只要一个就够了
		View head = LayoutInflater.from(mContext).inflate(R.layout.headerview_classnotequan, null);
		myCircleImageView = (CircleImageView) head.findViewById(R.id.classnotequan_myicon);
		myCircleImageView.setOnClickListener(this);
		textViewName = (TextView) head.findViewById(R.id.classnotequan_myname);
		xListView.addHeaderView(head);
	}

	private void initData() {
		// Hands the adapter a way to play a note's audio through this activity's player.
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

		adapter = new MyAndOtherClassNoteQuanAdapter(mContext, onClassNoteVoice, xListView);
		xListView.setAdapter(adapter);

		xListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// With the list scrolled to position 1 the top bar is transparent; from position 2
				// on it turns green; position 0 leaves it as it was.
				if (firstVisibleItem == 1) {
					ll_classnotequan_top.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
				} else if (firstVisibleItem >= 2) {
					ll_classnotequan_top.setBackgroundDrawable(getResources().getDrawable(R.color.main_green));
				}
			}
		});

		swipeLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
		swipeLayout.setDistanceToTriggerSync(300);
		swipeLayout.setOnRefreshListener(this);

		yongHuId = getIntent().getStringExtra("yongHuId");
		yongHuName = getIntent().getStringExtra("yongHuName");
		yongHuUrl = getIntent().getStringExtra("yongHuUrl");


		// The title stays blank; the name and avatar are shown only in the header.
		classnotequan_title.setText("");
		textViewName.setText(yongHuName);
		if (!TextUtils.isEmpty(yongHuUrl)) {
			// icon_empty is used for all three image options, and no load is started without a
			// URL.
			ImageTools.getImageLoader().displayImage(yongHuUrl, myCircleImageView, ImageTools.getFadeOptions(R.drawable.icon_empty, R.drawable.icon_empty, R.drawable.icon_empty));
		}

	}

	private XListView.IXListViewListener mIXListViewListener = new XListView.IXListViewListener() {

		@Override
		public void onRefresh() {

		}

		@Override
		public void onLoadMore() {
			// Set before the request so the callbacks know to append and to stop the load-more
			// footer.
			isLoadMore = true;
			pageNum++;
			getDataForNet();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.classnotequan_back:
				//关掉页面
				finish();
				break;
			case R.id.classnotequan_myicon:
				// 跳往 TeacherZiLiaoActivity
				Intent intent = new Intent(mContext, TeacherZiLiaoActivity.class);
				// The shown user's id is passed on as laoShiId.
				intent.putExtra("laoShiId", yongHuId);
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onRefresh() {
		if (!isRefresh) {
			//改变状态
			isRefresh = true;
			isLoadMore = false;
			// Resets paging and turns load-more off until the new first page shows whether more
			// exist.
			pageNum = 1;
			xListView.setPullLoadEnable(false);
			getDataForNet();
		}
	}

	private void getDataForNet() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("yongHuId", DemoApplication.getInstance().getLandUser().yongHuId);
		params.addBodyParameter("geRenBiJiYongHuId", yongHuId);
		// A page size of 10 here matches the arr.length() < 10 check in onSuccess.
		params.addBodyParameter("dangQianYeMa", "" + pageNum);
		params.addBodyParameter("meiYeShuLiang", "" + 10);

		// The dialog is dismissed in both onSuccess and onFailure.
		showProgressDialog();
		LogUtil.i("获取个人课堂笔记>>>   " + CommLinUtils.URL_HUOQUGERENKETANGBIJILIEBIAO + "?" +
				"yongHuId" + "=" + DemoApplication.getInstance().getLandUser().yongHuId +
				"&" + "geRenBiJiYongHuId" + "=" + yongHuId +
				"&" + "dangQianYeMa" + "=" + pageNum +
				"&" + "meiYeShuLiang" + "=" + 10);
		application.doPost(CommLinUtils.URL_HUOQUGERENKETANGBIJILIEBIAO, params, new DemoApplication.httpCallBack() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject object = new JSONObject(responseInfo.result);
					String code = object.optString("code");
					String message = object.optString("message");

					if ("1".equals(code)) {//调用接口成功
						MyAndOtherClassNoteBean myAndOtherClassNoteBean;// 课堂笔记实体
						// A missing "list" yields "" from optString, and new JSONArray("") throws
						// a JSONException, which the catch below turns into a toast.
						JSONArray arr = new JSONArray(object.optString("list"));

						// Page size is 10: a full page of 10 keeps load-more on, and 7 items marks
						// the last page. If the total is a multiple of 10, the next load-more
						// returns 0 items and turns it off.
						if (arr.length() < 10) {
							xListView.setPullLoadEnable(false);
						} else {
							xListView.setPullLoadEnable(true);
						}
						mList = new ArrayList<MyAndOtherClassNoteBean>();


						for (int i = 0; i < arr.length(); i++) {
							myAndOtherClassNoteBean = GsonUtils.json2Bean(arr.optJSONObject(i).toString(), MyAndOtherClassNoteBean.class);
							mList.add(myAndOtherClassNoteBean);
						}
						// A refresh replaces the adapter's rows, and a load-more appends after
						// them.
						if (!isLoadMore) {
							adapter.clearAll();
						}
						//下面是给适配器喂数据
						adapter.addList(mList);

						stopListRefresh();

					} else {
						showToast(message);
						stopListRefresh();
					}

				} catch (JSONException e) {
					e.printStackTrace();
					showToast("解析出错");
					stopListRefresh();
				}
				dismissProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// A failed load-more gives its page number back, so the next one asks for the same page.
				if (isLoadMore) {
					pageNum--;
				}
				stopListRefresh();
				dismissProgressDialog();

			}

			// Stops whichever indicator started this request; only the refresh path clears
			// isRefresh.
			void stopListRefresh() {
				if (isLoadMore) {
					xListView.stopLoadMore();
				} else {
					swipeLayout.setRefreshing(false);
					isRefresh = false;
				}
			}
		});
	}

	/**
	 * One player is reused. Stop it if it is playing, and reset so a new data source can be set.
	 * prepareAsync() returns at once and playback starts when the audio is ready. Failures to set
	 * the source end in a toast, not an exception.
	 */
	public void InitYinPin(String voiceFilePath) throws IOException {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		} else {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
		}

		mediaPlayer.reset();

		try {
			mediaPlayer.setDataSource(voiceFilePath);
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
		// Frees the player's native resources, whether or not anything was played.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}
}
