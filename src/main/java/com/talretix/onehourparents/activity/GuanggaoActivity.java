/*
 * Shows a full-size ad image from the Intent and schedules goOn() after adTime seconds. The 跳过
 * label, a tap on an ad without adUrl, and the return from the ad page all call goOn() too. A tap
 * on an ad with adUrl cancels the timer first and opens Activity_ShowAdvertis for a result, so the
 * timer can't leave while that page is open. goOn() picks the next screen from the is_youke
 * preference and the login state, then finishes this one.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.adapter.Activity_ShowAdvertis;
import com.talretix.onehourparents.MainUI;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;

/** Start-up ad: shown for adTime seconds or until 跳过 (a tap opens its page first), then goes on where the splash would have gone. */
public class GuanggaoActivity extends BaseActivity {
    private final Handler handler = new Handler();
    /**
     * A single Runnable instance lets removeCallbacks cancel exactly the post made in onCreate.
     */
    private final Runnable goOn = new Runnable() {
        @Override
        public void run() {
            goOn();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        final Intent in = getIntent();
        showView(in.getStringExtra("adBiaoTi"), 8, 4, 0);
        tv_shaixuan.setText("跳过");
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goOn();
            }
        });
        ImageView ad = new ImageView(this);
        ad.setId(R.id.image);
        ((ViewGroup) findViewById(R.id.tv_plain).getParent()).addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(this).load(in.getStringExtra("adTuPianUrl")).into(ad);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(in.getStringExtra("adUrl"))) {
                    goOn();
                    return;
                }
                handler.removeCallbacks(goOn);
                startActivityForResult(new Intent(GuanggaoActivity.this, Activity_ShowAdvertis.class)
                        .putExtra("title", in.getStringExtra("adBiaoTi")).putExtra("url", in.getStringExtra("adUrl")), 1);
            }
        });
        // adTime defaults to 3, so without the extra the ad leaves after 3000 ms. The seconds are
        // multiplied as a long.
        handler.postDelayed(goOn, in.getIntExtra("adTime", 3) * 1000L);
    }

    // Back from the ad's page.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result moves on, including a back press from the ad page; requestCode isn't checked.
        goOn();
    }

    private void goOn() {
        // Cancels the pending timer, so a skip followed by the timer can't start the next screen
        // twice.
        handler.removeCallbacks(goOn);
        // A second call after finish(), e.g. from a late result, returns here without opening
        // another screen.
        if (isFinishing()) {
            return;
        }
        // When is_youke is false, the next screen is WelcomeActivity. When it is true, the next
        // screen is MainUI if logged in, otherwise LoginOneActivity.
        if (!SharedPreferencesUtils.getBoolean(this, "is_youke", false)) {
            startActivity(WelcomeActivity.class);
        } else {
            startActivity(application.isLoginSuccess() ? MainUI.class : LoginOneActivity.class);
        }
        finish();
    }
}
