/*
 * Shows a paged list of moments for one child, fetched from a server through Retrofit.
 * Pull-to-refresh comes from the PtrFrameLayout and load-more from the XRecyclerView. onCreate
 * binds the views, then init asks CommonUtils for the child id and, on success, starts an
 * auto-refresh that reaches onRefreshBegin and getData with page 1; onLoadMore raises pageNum and
 * also calls getData. The isLoadMore and isLoading flags keep the two paths apart, and each
 * outcome of getData resets them and stops both spinners. A separate pair of methods shows and
 * dismisses a progress dialog.
 */
package com.talretix.onehourparents.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.talretix.beibei.bean.MomentInfoEntity;
import com.talretix.beibei.bean.MomentsList;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.adapter.MomentsAdapter;
import com.talretix.onehourparents.utils.SpacesItemDecoration;
import com.talretix.onehourparents.utils.retrofitutil.ApiConstants;
import com.talretix.onehourparents.utils.retrofitutil.BaseCallModel;
import com.talretix.onehourparents.utils.retrofitutil.CustomCallback;
import com.talretix.onehourparents.utils.retrofitutil.RetrofitManager;
import com.talretix.onehourparents.view.PtrHeaderView;
import com.talretix.onehourparents.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MomentsActivity extends BaseActivity {

	private static final int REQUEST_CAMERA_WITH_DATA = 3022;
	/**
	 * Sent as the page number. It is reset to 1 by a refresh, raised by a load-more, and lowered
	 * again when a load-more fails or cannot be sent.
	 */
	private int pageNum = 1;
	/**
	 * Sent as the page size, and compared with the size of each returned page to decide whether
	 * the footer stays visible.
	 */
	private static final int PAGESIZE = 10;
	@BindView(R.id.recycler_view)
	XRecyclerView recycler_view;
	@BindView(R.id.no_message_ly)
	LinearLayout ll_no_data;
	@BindView(R.id.ptr_ziyuan)
	PtrFrameLayout ptrZiYuan;
	private LinearLayoutManager layoutManager;
	private Dialog mDialog;
	private TextView mMessage;
	private ProgressBar mProgressBar;
	private int spacingInPixels = 20;
	private MomentsAdapter mAdapter;
	private Handler handler = new Handler();
	private boolean isLoadMore = false;
	private boolean isLoading = false;
	/**
	 * Handed to the MomentsAdapter constructor. It is only cleared or appended to, never replaced,
	 * so the instance given to the adapter is the one that gets filled.
	 */
	private List<MomentInfoEntity> mList = new ArrayList<MomentInfoEntity>();
	private ArrayList<String> imgFilePathList = new ArrayList<String>();
	private String haiZiId;
	/**
	 * Set by the scroll listener and read by checkCanDoRefresh, so a pull can start a refresh only
	 * when the list is at its top.
	 */
	private boolean isTop = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moments_activity);
		// Must run before init, which uses recycler_view, ll_no_data and ptrZiYuan straight away.
		ButterKnife.bind(this);
		showView("精彩瞬间", View.VISIBLE, View.GONE, View.GONE);
		init();
		initRefresh();
		// initCrol uses mAdapter, so it has to come after init has created it.
		initCrol();
	}

	private void init() {
		// 获取服务器端孩子ID
		CommonUtils.getHaiziId(new CommonUtils.OnFinishListener() {

			@Override
			public void setOnFinishSuccess(String _haiZiId) {
				haiZiId = _haiZiId;
				// This auto-refresh is the only first load. If the child id lookup fails, no
				// request is made, and the empty view and a toast say so.
				ptrZiYuan.autoRefresh(true);
			}

			@Override
			public void setOnFinishFailed() {
				ll_no_data.setVisibility(View.VISIBLE);
				showToast("默认孩子ID不能为空");
			}
		});
		// The adapter and layout manager are set up at once, while the child id request may still
		// be pending; the list is filled only when data arrives.
		mAdapter = new MomentsAdapter(this, mList);
		layoutManager = new LinearLayoutManager(this);// 布局管理器
		recycler_view.setLayoutManager(layoutManager);
		recycler_view.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
		recycler_view.setAdapter(mAdapter);
	}

	private void initRefresh() {
		PtrHeaderView ptrHeaderView = new PtrHeaderView(mContext);// 下拉的View
		ptrZiYuan.setHeaderView(ptrHeaderView);
		ptrZiYuan.addPtrUIHandler(ptrHeaderView);// 刷新的监听
		ptrZiYuan.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Both conditions are needed: the list has to be at its top, and the library's
				// default check has to allow the content to be pulled down.
				return isTop && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// A refresh that begins while a load-more is pending sends no request and leaves
				// pageNum and the list as they are.
				if (!isLoadMore) {
					pageNum = 1;
					isLoading = true;
					getData();
				}
			}
		});

		recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Example: after scrolling until item 3 is the first fully visible row, isTop
				// becomes false and pulling down starts no refresh.
				isTop = (layoutManager.findFirstCompletelyVisibleItemPosition() == 1);// 0是HeaderView
			}
		});
		recycler_view.setHasFixedSize(true);
		recycler_view.setNestedScrollingEnabled(false);
		recycler_view.setLoadingMoreProgressStyle(7);
		recycler_view.setArrowImageView(R.drawable.xlistview_arrow);
		recycler_view.setItemAnimator(new DefaultItemAnimator());

		// The XRecyclerView's own pull refresh is turned off, which leaves the PtrFrameLayout as
		// the only source of refreshes; its empty onRefresh below therefore never matters.
		recycler_view.setPullRefreshEnabled(false);
		recycler_view.setLoadingMoreEnabled(true);
		recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {

			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				// isLoadMore blocks a second page request until onSuccess or onFail clears it, and
				// isLoading blocks it while a page-1 refresh is pending.
				if (!isLoadMore && !isLoading) {
					isLoadMore = true;
					pageNum++;
					getData();
					isLoading = false;
				}

			}
		});
	}

	private void initCrol() {
		mAdapter.setOnJumpKeCiDetailListener(new MomentsAdapter.OnJumpKeCiDetailListener() {
			@Override
			public void JumpDetail(int position) {
				// The adapter position is used directly as an index into mList, so the adapter's
				// positions must match the list's indexes.
				startActivity(
						new Intent(mContext, KeCiDetail_DirectActivity.class).putExtra("keCiId", mList.get(position).getKeCiId()));
			}
		});
	}

	@Override
	protected void setStatusBar() {
		line_title.setFitsSystemWindows(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void getData() {
		// With no child id the method returns before any request, so neither callback runs and
		// the loading state is ended here.
		if (TextUtils.isEmpty(haiZiId)) {
			showToast("默认孩子ID不能为空");
			if (isLoadMore) {
				pageNum--;
			}
			recycler_view.loadMoreComplete();
			ptrZiYuan.refreshComplete();
			isLoading = false;
			isLoadMore = false;
			return;
		}
		// The request is asynchronous: the flags set by the caller stay set until onSuccess or
		// onFail runs.
		Call<BaseCallModel<MomentsList>> call = RetrofitManager.getApiService(ApiConstants.TALRETIX).getMoments(haiZiId, pageNum, PAGESIZE);
		call.enqueue(new CustomCallback<BaseCallModel<MomentsList>>() {
			@Override
			public void onSuccess(Response<BaseCallModel<MomentsList>> response) {
				// Page 1 replaces the list and any later page is appended. The list is cleared
				// before the body is checked, so a page-1 response with a null body still empties
				// it.
				if (pageNum == 1) {
					mList.clear();
				}
				// The spinners and flags are reset before the body is inspected, so a response
				// that carries no data still ends the loading state.
				recycler_view.setRefreshing(false);
				recycler_view.loadMoreComplete();
				ptrZiYuan.refreshComplete();
				isLoading = false;
				isLoadMore = false;
				// With a null response or body, the list and the empty view stay as they were,
				// although the spinners have already stopped.
				if (response != null && response.body() != null) {
					MomentsList entity = response.body().data;
					if (response.body().code.equals("1")) {
						if (entity != null && entity.getTimeScene() != null && entity.getTimeScene().size() > 0) {
							// Example: page 3 returns 4 items, fewer than 10, so the footer is
							// hidden. Page 1 with 4 items keeps the footer, because a short first
							// page does not hide it.
							if (entity.getTimeScene().size() < PAGESIZE && pageNum != 1) {
								// 不足一页，隐藏footer
								mAdapter.hideFooter(true);
							} else {
								mAdapter.hideFooter(false);
							}
							mList.addAll(entity.getTimeScene());
						} else {
							// 没有数据，隐藏footer
							mAdapter.hideFooter(true);
						}
						mAdapter.notifyDataSetChanged();
					} else {
						// A code other than "1" hides the footer without notifying the adapter.
						// After a refresh the list was still cleared above, so the empty-view
						// check below will then show the empty view.
						mAdapter.hideFooter(true);
					}
					if (mList.size() == 0) {
						ll_no_data.setVisibility(View.VISIBLE);
					} else {
						ll_no_data.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onFail(String message) {
				// On failure the empty view shows only when nothing at all has been loaded, so
				// rows already shown stay on screen.
				if (mList.size() == 0) {
					ll_no_data.setVisibility(View.VISIBLE);
				} else {
					ll_no_data.setVisibility(View.GONE);
				}
				mAdapter.hideFooter(true);
				recycler_view.setRefreshing(false);
				recycler_view.loadMoreComplete();
				ptrZiYuan.refreshComplete();
				isLoading = false;
				// A failed next page is asked for again by the next load-more.
				if (isLoadMore) {
					pageNum--;
				}
				isLoadMore = false;
				showToast("服务器错误");
			}
		});
	}

	/**
	 * A new dialog is built only when none is showing, so a second call while one is visible does
	 * nothing. An empty message hides the text view and leaves only the progress bar.
	 */
	public void showProgress(String msg, boolean canceledOnTouchOutside) {
		if (mDialog == null || !mDialog.isShowing()) {
			View mView = LayoutInflater.from(this).inflate(R.layout.dialog_progerss, null);
			mMessage = (TextView) mView.findViewById(android.R.id.message);
			mProgressBar = (ProgressBar) mView.findViewById(android.R.id.progress);
			if (!TextUtils.isEmpty(msg)) {
				mMessage.setText(msg);
			} else {
				mMessage.setVisibility(View.GONE);
			}
			mDialog = new Dialog(this, R.style.progressDialogStyle);
			LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			lps.gravity = Gravity.CENTER;
			mDialog.setContentView(mView, lps);
			Window window = mDialog.getWindow();
			WindowManager.LayoutParams wl = window.getAttributes();
			// The dialog window is placed at offset 0,0 and sized to wrap its content. The
			// attribute change is then pushed through onWindowAttributesChanged before the dialog
			// is shown.
			wl.x = 0;
			wl.y = 0;
			wl.width = LayoutParams.WRAP_CONTENT;
			wl.height = LayoutParams.WRAP_CONTENT;
			mDialog.onWindowAttributesChanged(wl);
			mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
			mDialog.show();
		}
	}

	/**
	 * mDialog is cleared after dismissing, so the next showProgress builds a fresh dialog instead
	 * of reusing this one.
	 */
	public void dismissProgress() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
			mDialog = null;
		}
	}

}
