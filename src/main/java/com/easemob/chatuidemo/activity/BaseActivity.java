/*
 * Base for the app's screens. Each activity is registered with DemoApplication in onCreate and
 * removed in onDestroy, and every layout is wrapped in a shared title bar. It also offers toast,
 * progress-dialog and async audio helpers. Subclasses must call setContentView before showView or
 * setBaseTitle, since the title-bar fields stay null until it runs. A single DialogHelper per
 * activity backs every progress call, and onDestroy dismisses it before deregistering.
 */
package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.utils.DialogHelper;

// Base of every app screen: the common title bar, toast and progress-dialog helpers, the app's activity list.
public class BaseActivity extends FragmentActivity {
    protected Context mContext;
    protected DemoApplication application;
    protected View line_title;
    protected TextView text_title;
    protected TextView tv_shaixuan;
    protected View rl_shijing;
    protected View img_shijing_tx;
    private View backView;
    private View rightView;
    /**
     * Built with this activity during field initialization, before onCreate runs.
     */
    private final DialogHelper progress = new DialogHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        application = (DemoApplication) getApplication();
        // Paired with removeActivity in onDestroy, so the application's list holds only live
        // activities.
        application.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so no dialog outlives its window.
        dismissProgressDialog();
        application.removeActivity(this);
        super.onDestroy();
    }

    // The child layout goes under the base title bar.
    @Override
    public void setContentView(int layoutResID) {
        // The base layout is set first and the child layout is inflated into base_content, so the
        // child's ids are found through findViewById just like the title bar's.
        super.setContentView(R.layout.activity_base);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.base_content));
        line_title = findViewById(R.id.line_title);
        text_title = (TextView) findViewById(R.id.text_title);
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        rl_shijing = findViewById(R.id.rl_shijing);
        img_shijing_tx = findViewById(R.id.img_shijing_tx);
        rightView = findViewById(R.id.base_right);
        backView = findViewById(R.id.base_back);
        // The back view simply finishes the activity.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // API 19 is the first level with FLAG_TRANSLUCENT_STATUS. setStatusBar is the subclass
        // hook for adjusting to it and does nothing here.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setStatusBar();
    }

    protected void setStatusBar() {
    }

    // back, right and rightText are View visibilities (0 visible, 4 invisible, 8 gone).
    public void showView(String title, int back, int right, int rightText) {
        // Makes the bar visible even if setBaseTitle(false) hid it earlier. For example,
        // showView("x", 0, 4, 4) shows the back view and hides the right view and its text while
        // keeping their space.
        line_title.setVisibility(View.VISIBLE);
        text_title.setText(title);
        backView.setVisibility(back);
        rightView.setVisibility(right);
        tv_shaixuan.setVisibility(rightText);
    }

    public void setBaseTitle(boolean show) {
        // GONE also removes the bar's space from the layout.
        line_title.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Prepares a voice note without blocking the screen: it plays once ready, and a source that cannot be loaded
     * shows a toast. */
    protected void playWhenPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast("网络音频错误");
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                return true;
            }
        });
        // prepareAsync returns at once. The player must already have a data source set before this
        // call.
        mediaPlayer.prepareAsync();
    }

    public void showProgressDialog() {
        showProgress("加载中...", true);
    }

    public void showProgressDialog(String message) {
        showProgress(message, true);
    }

    public void showProgressDialogNoCancel() {
        showProgress("加载中...", false);
    }

    private void showProgress(String message, boolean cancelable) {
        // Any dialog already showing is dismissed first, so repeated calls replace it instead of
        // stacking.
        progress.dismissProgressDialog();
        progress.initProgressDialog(message, cancelable);
        progress.showProgress();
    }

    public void dismissProgressDialog() {
        progress.dismissProgressDialog();
    }

    /**
     * Starts cls with no extras.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
