/*
 * Shows the video attachment named by xueXiDanMuLuFuJianId from the launching intent. onCreate
 * builds the view, which posts that id to the attachment-detail endpoint. The response handler
 * takes the first segment URL of the first video entry and passes it to the JCVideoPlayerStandard
 * view, while a bad response shows a toast or just closes the screen. Back presses go to the
 * player first, and pausing the activity releases all players.
 */
package com.talretix.onehourparents.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.aigestudio.datepicker.utils.LogUtil;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.FujianShiPinInfo;
import com.talretix.onehourparents.bean.FujianShiPinResultInfo;
import com.talretix.onehourparents.bean.MyVideo;
import com.talretix.onehourparents.bean.VideoUrl;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.DialogHelper;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.view.MVideoView;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.loopj.android.http.RequestParams;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Fujian_Shiping extends BaseActivity {
    MediaPlayer mMediaPlayer;
    /**
     * One handler instance serves the request that getData sends.
     */
    VideoJsonHttpResponseHandler videoJsonHttpResponseHandler = new VideoJsonHttpResponseHandler();
    private String xueXiDanMuLuFuJianId;
    private RelativeLayout rl_open_file;
    private DialogHelper dialogherlper;
    private MediaController mController;
    private MVideoView videoView;
    private String biaoti;
    private JCVideoPlayerStandard player_list_video;

    @Override
    protected void setStatusBar() {
        line_title.setFitsSystemWindows(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fujian_shiping);
        line_title.setVisibility(View.GONE);

        initView();
    }

    public void initView() {
        // The intent extras are read first because getData, at the end of this method, sends
        // xueXiDanMuLuFuJianId.
        initParams();
        // R.id.video is cast to the library player here, and playMeida later gives it the URL.
        player_list_video = (JCVideoPlayerStandard) findViewById(R.id.video);
        rl_open_file = (RelativeLayout) findViewById(R.id.rl_open_file);// 打开文件的相对布局
        dialogherlper = new DialogHelper(this);
        // This progress dialog is shown only by showVideoView; getData uses the base class's
        // showProgressDialog instead.
        dialogherlper.initProgressDialog("", false);
        getData();
    }



    private void initParams() {
        xueXiDanMuLuFuJianId = getIntent().getStringExtra("xueXiDanMuLuFuJianId");
        biaoti = getIntent().getStringExtra("biaoti");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mMediaPlayer is assigned only once a VideoView source is prepared, so it may still be
        // null here.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void getData() {
        RequestParams params = new RequestParams();
        params.put("xueXiDanMuLuFuJianId", xueXiDanMuLuFuJianId);
        // Logs the endpoint with its parameters appended as a query string.
        LogUtil.d(CommLinUtils.huoQuXueXiDanMuLuFuJianXiangQing + "?" + params);
        // The handler dismisses this dialog on success, on a server message and on failure; its
        // early-return and parse-error paths finish the activity instead.
        showProgressDialog();
        NetUtils.doPost(CommLinUtils.huoQuXueXiDanMuLuFuJianXiangQing, params, videoJsonHttpResponseHandler);
    }

    public void playMeida(String url) {
        // A null or empty URL leaves the player without a source.
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, "")) {
            // Passes the URL to the player with 0 and an empty string as its other arguments;
            // nothing here starts playback.
            player_list_video.setUp(url, 0, "");


        }
    }

    //创建VideoView
    public void showVideoView(String videoUrl) {

        // Plays a URL in an MVideoView instead of the library player. The first call sets up the
        // view, controller and listeners, and later calls only pause and swap the source.
        dialogherlper.showProgress();
        if (videoView == null) {
            videoView = (MVideoView) findViewById(R.id.video);// 获取视频控件
            // 把窗口背景改为黑色
            rl_open_file.setBackgroundColor(android.graphics.Color.BLACK);
            // 实例化控制面板
            mController = new MediaController(this);
            // 放到底部
            videoView.setMediaController(mController);
            // 聚焦
            videoView.requestFocus();
            //实例化初始监听器
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The progress shown at the top of showVideoView is closed here when the
                    // source is ready, or in onError when it fails.
                    dialogherlper.dismissProgressDialog();
                    mp.start();
                    // Keeping the prepared player lets onDestroy release it.
                    mMediaPlayer = mp;
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    dialogherlper.dismissProgressDialog();
                    // Returning false lets VideoView go on to its own error handling after the
                    // dialog is closed.
                    return false;
                }
            });

            videoView.bringToFront();
        } else {//如果我们的播放器不为空 并且正在播放的状态 先暂停，重新加载url
            // Pausing first stops the old stream before setVideoURI replaces it.
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
        videoView.setVideoURI(Uri.parse(videoUrl));//加载本地或者网络视频


    }

    //获取资源
    private class VideoJsonHttpResponseHandler implements HttpCallBack {


        @Override
        public void onOk(String json) {


            try {
                JSONObject jsonObject = new JSONObject(json);
                // code is read as a string and compared with "1"; any other value shows the
                // server's message and closes the screen. A missing code throws and lands in the
                // catch below.
                if (jsonObject.getString("code").equals("1")) {

                    /**获取视频资源*/
                    FujianShiPinResultInfo resultInfo = GsonUtils.json2Bean(json, FujianShiPinResultInfo.class);
                    //如果有这个视频资源列表
                    if (!resultInfo.getList().isEmpty() && !resultInfo.getList().get(0).getUrl().isEmpty()
                            && !resultInfo.getList().get(0).getUrl().get(0).getSegment().isEmpty()) {
                        // The guard above checks the list, its first entry's url list and that
                        // entry's segment list in turn, so each get(0) here has an element. Only
                        // the first segment of the first entry is played.
                        FujianShiPinInfo fujianShiPinInfo = resultInfo.getList().get(0);

                        MyVideo myVideo = fujianShiPinInfo.getUrl().get(0);

                        VideoUrl videoUrl = myVideo.getSegment().get(0);

                        String url = videoUrl.getUrl();

                        /**加载网络视频url*/
                        playMeida(url);
                    } else {

                        //如果这个列表（或其首个url、分段列表）为空，弹出toast提示“获取资源失败”，并关闭当前页面
                        Toast.makeText(Activity_Fujian_Shiping.this, "获取资源失败", Toast.LENGTH_SHORT).show();
                        // Returns at once, so dismissProgressDialog below is reached only on the
                        // success and server-message paths.
                        finish();
                        return;
                    }
                } else {
                    showToast(jsonObject.getString("message"));
                    finish();
                }

                dismissProgressDialog();
            } catch (JSONException e) {
                // Malformed JSON, or a missing code or message field, ends up here and closes the
                // screen.
                e.printStackTrace();
                showToast("解析出错");
                finish();
            }


        }

        @Override
        public void onFail(String json, Throwable e) {
            // A failed request closes the screen without any message.
            dismissProgressDialog();
            finish();
        }

        @Override
        public void onProgress(int current, int maxSize) {

        }
    }


    @Override
    public void onBackPressed() {
        // JCVideoPlayer.backPress returns true when the player handled the press itself; only
        // otherwise does the activity handle back.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback as soon as the screen is left.
        JCVideoPlayer.releaseAllVideos();
    }


}
