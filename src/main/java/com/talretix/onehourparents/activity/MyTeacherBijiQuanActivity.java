/*
 * Lists the class notes of teachers who have tutored the signed-in user, in pages of 10, under a
 * header with the user's avatar and nickname. Requests go out as POSTs through application.doPost.
 * A swipe refresh resets to page 1 and the XListView load-more moves to the next page; both paths
 * call getDataForNet. Its callback either replaces or appends the adapter's contents, depending on
 * isLoadMore, and stops the matching spinner through stopListRefresh. The adapter receives an
 * OnClassNoteVoice that plays audio through InitYinPin, which reuses one MediaPlayer released in
 * onDestroy.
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
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.aigestudio.datepicker.utils.LogUtil;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.adapter.ClassNoteQuanAdapter;
import com.talretix.onehourparents.bean.ClassNoteQuanBean;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.ImageTools;
import com.talretix.onehourparents.utils.ImageUtil;
import com.talretix.onehourparents.utils.LogUtils;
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

/**
 * 设置-》我的老师课堂笔记
 */
public class MyTeacherBijiQuanActivity extends BaseActivity implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private CircleImageView myCircleImageView;
    private TextView textViewName;
    /**
     * The top bar whose background is switched between transparent and green as the list scrolls.
     */
    private RelativeLayout ll_classnotequan_top;
    private TextView classnotequan_title;

    private XListView xListView;
    private ClassNoteQuanAdapter adapter;
    private MediaPlayer mediaPlayer;
    OnClassNoteVoice onClassNoteVoice;
    /**
     * Replaced by a new list for every successful response and then handed to adapter.addList, so
     * it holds only the last page received, not everything shown.
     */
    List<ClassNoteQuanBean> mList = new ArrayList<ClassNoteQuanBean>();

    /**
     * Sent as dangQianYeMa. It starts at 1, is reset by onRefresh, raised by onLoadMore and
     * lowered again when a load-more fails.
     */
    int pageNum = 1;
    /**
     * Set only by onLoadMore and cleared only by onRefresh. It decides whether a response appends
     * or replaces rows and which spinner stopListRefresh stops.
     */
    private boolean isLoadMore = false;
    /**
     * Blocks a second swipe refresh while one is pending. It is cleared only in the non-load-more
     * branch of stopListRefresh.
     */
    private boolean isRefresh = false;

    private SwipeRefreshLayout swipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classnotequan);
        // The layout brings its own top bar with a back button and title, so the base activity's
        // title bar is hidden.
        line_title.setVisibility(View.GONE);

        findViewById(R.id.classnotequan_back).setOnClickListener(this);
        xListView = (XListView) findViewById(R.id.classnotequan_xlistview);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        ll_classnotequan_top = (RelativeLayout) findViewById(R.id.ll_classnotequan_top);
        classnotequan_title = (TextView) findViewById(R.id.classnotequan_title);
        classnotequan_title.setText(getResources().getString(R.string.my_ketang_biji));

        xListView.setPullLoadEnable(false);// 先关闭上拉加载
        xListView.setPullRefreshEnable(false);// 关闭列表自带的刷新
        xListView.setXListViewListener(mIXListViewListener);

        View headerView = LayoutInflater.from(mContext).inflate(R.layout.headerview_classnotequan, null);
        myCircleImageView = (CircleImageView) headerView.findViewById(R.id.classnotequan_myicon);
        myCircleImageView.setOnClickListener(this);
        textViewName = (TextView) headerView.findViewById(R.id.classnotequan_myname);

        // Added before setAdapter, and the header takes the first list position, which the scroll
        // and click handlers below count on.
        xListView.addHeaderView(headerView);

        onClassNoteVoice = new OnClassNoteVoice() {

            @Override
            public void playVoice(String voiceString) {
                try {
                    InitYinPin(voiceString);
                } catch (IOException e) {
                    // An IOException from InitYinPin is only printed, so the user sees nothing
                    // when playback cannot be set up.
                    e.printStackTrace();
                }
            }
        };
        adapter = new ClassNoteQuanAdapter(mContext, onClassNoteVoice, xListView);
        xListView.setAdapter(adapter);
        xListView.setOnItemClickListener(onItemClickListener);
        xListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with the header scrolled fully away, firstVisibleItem reaches 2 and the
                // bar turns green; at 1 it turns transparent; at 0 the bar keeps whatever
                // background it had.
                if (firstVisibleItem == 1) {  // 0表示HeaderView
                    ll_classnotequan_top.setBackground(getResources().getDrawable(R.color.transparent));

                } else if (firstVisibleItem >= 2) {
                    ll_classnotequan_top.setBackground(getResources().getDrawable(R.color.main_green));
                }
            }
        });
        // 刷新转圈的颜色
        swipeLayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green, R.color.google_red, R.color.google_yellow);
        swipeLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeLayout.setOnRefreshListener(this);

        //初始化头像

        String touXiangUrl = application.getParentInfo().avatar;
        // With no avatar URL nothing is loaded, and the image view keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(touXiangUrl)) {
            LogUtils.i(touXiangUrl);
            ImageTools.getImageLoader().displayImage(
                    ImageUtil.getAvatar(touXiangUrl),
                    myCircleImageView,
                    ImageTools.getFadeOptions(R.drawable.icon_user,
                            R.drawable.icon_user, R.drawable.icon_user));// 设置图片
        }
        //初始化名字
        textViewName.setText(application.getLandUser().niCheng);

        // The first load runs with isLoadMore false, so it follows the refresh path: the adapter
        // is cleared and the swipe spinner is stopped, even though no swipe started it.
        getDataForNet();
    }

    @Override
	protected void setStatusBar() {

	}

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0 and 1 are ignored. For the others, the item is read through
            // parent.getAdapter(), which for a list with headers counts the headers in its
            // positions, so the raw position can be passed straight in.
            if (position > 1) {
                ClassNoteQuanBean classNoteQuanBean = (ClassNoteQuanBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(mContext, ClassNoteDetailsActivity.class);
                intent.putExtra("titleName", classNoteQuanBean.getZhenShiXingMing());
                intent.putExtra("keTangBiJiId", classNoteQuanBean.getKeTangBiJiId());
                startActivity(intent);
            }
        }
    };

    private XListView.IXListViewListener mIXListViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {
            // Nothing here checks for a request already in flight. Each call raises pageNum, so
            // overlapping load-mores would ask for successive pages.
            isLoadMore = true;
            pageNum++;
            getDataForNet();
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.classnotequan_back:// 回退
                finish();
                break;
            case R.id.classnotequan_myicon:// 点击到自己
                startActivity(MeAndChildrenActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Besides blocking a second refresh, this resets paging and turns load-more off, so a
        // load-more cannot run alongside the page-1 request.
        if (!isRefresh) {
            isRefresh = true;
            isLoadMore = false;
            pageNum = 1;
            xListView.setPullLoadEnable(false);
            getDataForNet();
        }
    }

    private void getDataForNet() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("yongHuId",
                application.getLandUser().yongHuId);
        // Both values go as strings, and the page size "10" matches the threshold used on the
        // response below.
        params.addBodyParameter("dangQianYeMa", pageNum + "");
        params.addBodyParameter("meiYeShuLiang", "10");

        // The log prints the request as a URL with a query string only for reading; the real call
        // below sends the same values as POST body parameters.
        LogUtil.i("获取辅导过我的老师课堂笔记列表>>>  "+ CommLinUtils.URL_HUOQUFUDAOGUOWODELAOSHIKETANGBIJILIEBIAO 
        		+ "?yongHuId=" +application.getLandUser().yongHuId
        		+ "&dangQianYeMa="+pageNum
        		+ "&meiYeShuLiang=10");

        application.doPost(CommLinUtils.URL_HUOQUFUDAOGUOWODELAOSHIKETANGBIJILIEBIAO,
                params, new DemoApplication.httpCallBack() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            JSONObject object = new JSONObject(responseInfo.result);
                            String code = object.optString("code");
                            String message = object.optString("message");
                            if ("1".equals(code)) {
                                JSONArray arr = new JSONArray(object.optString("list"));

                                // Example: a page of 7 notes turns load-more off, while a page of
                                // exactly 10 turns it on, even if no further page exists.
                                if (arr.length() < 10) {
                                    xListView.setPullLoadEnable(false);
                                } else {
                                    xListView.setPullLoadEnable(true);
                                }
                                mList = new ArrayList<ClassNoteQuanBean>();

                                for (int i = 0; i < arr.length(); i++) {

                                    // Each array element is turned back into a JSON string and
                                    // parsed into a ClassNoteQuanBean by Gson.
                                    ClassNoteQuanBean classNoteQuanBean = GsonUtils.json2Bean(arr.optJSONObject(i).toString(),
                                            ClassNoteQuanBean.class);

                                    mList.add(classNoteQuanBean);
                                }

                                // On the refresh path, the old rows are cleared just before the
                                // new page is added, so the list stays on screen until the
                                // response arrives.
                                if (!isLoadMore) {
                                    adapter.clearAll();
                                }
                                adapter.addList(mList);
                                stopListRefresh();
                            } else {
                                // When the code is not "1", the server's message is shown, the
                                // adapter is left as it was, and the spinner is stopped.
                                showToast(message);
                                stopListRefresh();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("解析出错");
                            // A parse error shows a toast and stops the spinner, but unlike
                            // onFailure it does not give back a page number raised by a load-more.
                            stopListRefresh();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A failed load-more gives its page number back, so the next one asks
                        // for the same page.
                        if (isLoadMore) {
                            pageNum--;
                        }
                        stopListRefresh();

                    }

                    // The spinner is chosen from isLoadMore. Because that flag stays true after
                    // any load-more, later calls also take this branch until the next swipe
                    // refresh clears it.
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
     * MediaPlayer播放网络语音文件
     *
     * @throws IOException
     */
    public void InitYinPin(final String voiceFilePath) throws IOException {
        // One player is created lazily and then reused. A playing clip is stopped, and reset
        // returns the player to its idle state, which setDataSource requires.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(voiceFilePath);
            // prepareAsync() returns at once; playback starts when the audio at the given path is
            // ready.
            playWhenPrepared(mediaPlayer);
            // 播放完成的监听  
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
        // The player exists only once something has been played, hence the null check before
        // releasing it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

}
