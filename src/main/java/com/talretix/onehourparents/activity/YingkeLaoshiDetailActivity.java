/*
 * Shows a teacher's profile. onCreate inflates the layout and binds the annotated views, then
 * initView fills them from string extras of the launching Intent. The avatar is loaded by
 * appending the "teacherImage" extra to a fixed image URL prefix, and a default user icon shows
 * while it loads or if it fails.
 */
package com.talretix.onehourparents.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.view.CircleImageView;

/**
 * @描述: 老师详细介绍页面
 */

public class YingkeLaoshiDetailActivity extends BaseActivity {

    private static final String TAG = "YingkeLaoshiDetailActivity";
    @BindView(R.id.iv_ls)
    CircleImageView mIvLs;
    @BindView(R.id.tv_ls_name)
    TextView mTvLsName;
    @BindView(R.id.tv_ls_year)
    TextView mTvLsYear;
    @BindView(R.id.tv_ls_detail)
    TextView mTvLsDetail;

    @Override
    protected void setStatusBar() {
        // Replaces the base activity's status bar handling so the title bar reserves room for the
        // system windows.
        line_title.setFitsSystemWindows(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yk_laoshi_detail);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. It must also come before initView, which writes into them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        text_title.setText("老师介绍");

        String httpUrl = getIntent().getStringExtra("teacherImage");

        Glide.with(this)
                .load("http://images.example/" + httpUrl)
                .placeholder(R.drawable.icon_user)
                .error(R.drawable.icon_user)
                .into(mIvLs);
        mTvLsName.setText(getIntent().getStringExtra("teacherName"));
        mTvLsYear.setText(getIntent().getStringExtra("teachingYear") + "年教龄");
        mTvLsDetail.setText(getIntent().getStringExtra("teacherIntroduction"));


    }
}
