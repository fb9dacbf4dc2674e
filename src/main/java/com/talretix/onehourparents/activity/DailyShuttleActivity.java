/*
 * Shows the signed-in parent's daily shuttle card: name, phone, avatar, the day's bus times and a
 * QR image built from the parent id and today's date. onCreate binds the views, creates the WX
 * API, fixes currentTime and calls initViews. initViews draws the QR, then asks for the child id,
 * and a successful lookup fetches the bus record. Taps open the bus record list, save a screenshot
 * as a PNG, or open a popup. Text typed in the popup comes back through getText, which redraws the
 * QR and shares a screenshot through WX. createQR sets codeUrl, and codeUrl plus currentTime name
 * saved images.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.talretix.beibei.bean.BusRecordBean;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.ParentInfo;
import com.talretix.onehourparents.libammutils.Util;
import com.talretix.onehourparents.popup.EditPopupWindow;
import com.talretix.onehourparents.utils.DisplayUtil;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.diskcache2.MD5Utils;
import com.talretix.onehourparents.utils.retrofitutil.BaseCallModel;
import com.talretix.onehourparents.utils.retrofitutil.CustomCallback;
import com.talretix.onehourparents.utils.retrofitutil.RetrofitManager;
import com.talretix.onehourparents.view.CircleImageView;
import com.talretix.weishiparent.utils.QRUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Response;

/**
 * Implementing IClickListener lets the popup hand typed text back through getText.
 */
public class DailyShuttleActivity extends BaseActivity implements EditPopupWindow.IClickListener {
    /**
     * Sizes in dp, turned into pixels by DisplayUtil.dip2px when the QR bitmap is built.
     */
    private static final int QR_WIDTH = 300;
    private static final int QR_HEIGHT = 300;
    /**
     * Side length in pixels of the square thumbnail attached to a WX share.
     */
    private static final int THUMB_SIZE = 150;
    @BindView(R.id.daily_bus_record_up_time)
    TextView mDailyBusRecordUpTime;
    @BindView(R.id.daily_bus_record_down_time)
    TextView mDailyBusRecordDownTime;
    @BindView(R.id.ll_bus_record)
    LinearLayout mLlBusRecord;
    @BindView(R.id.daily_shuttle_head)
    CircleImageView mDailyShuttleHead;
    @BindView(R.id.daily_shuttle_name)
    TextView mDailyShuttleName;
    @BindView(R.id.daily_shuttle_sex)
    ImageView mDailyShuttleSex;
    @BindView(R.id.daily_shuttle_msg)
    TextView mDailyShuttleMsg;
    @BindView(R.id.daily_shuttle_code)
    ImageView mDailyShuttleCode;
    @BindView(R.id.daily_shuttle_request)
    TextView mDailyShuttleRequest;
    @BindView(R.id.daily_shuttle_save_code)
    ImageView mDailyShuttleSaveCode;
    @BindView(R.id.daily_bus_record_txt_ly)
    LinearLayout mDailyBusRecordTxtLy;
    @BindView(R.id.daily_bus_record_time_ly)
    LinearLayout mDailyBusRecordTimeLy;

    /**
     * May be null, so each use is guarded.
     */
    private ParentInfo parentInfo;
    private String currentTime;
    /**
     * The string last passed to createQR, reused by saveScreen to name the file.
     */
    private String codeUrl;
    private IWXAPI mWXAPI;
    private EditPopupWindow mEditPopupWindow;
    private CommonUtils.OnFinishListener mFinishListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_shuttle);
        // Binding must come before initViews, which writes to the bound views.
        ButterKnife.bind(this);
        mWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Computed once per screen, so the label and saved file names keep this date even if the
        // screen stays open past midnight.
        currentTime = getCurrentTime();
        initViews();
    }

    /**
     * Fills the bus times for the child id. downBus controls both record rows: non-empty text
     * shows them, and null or "" hides them. upBus only replaces the up time when non-empty. A
     * null data object or a failed call leaves the views unchanged.
     */
    private void getDataFromNet(String hzId) {
        RetrofitManager.talretixService().getDayBusRecord(hzId)
                .enqueue(new CustomCallback<BaseCallModel<BusRecordBean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<BusRecordBean>> response) {
                        BusRecordBean recordBean = response.body().data;
                        if (recordBean != null) {
                            String downBus = recordBean.downBus;
                            if (!TextUtils.isEmpty(downBus) && !TextUtils.equals("", downBus)) {
                                mDailyBusRecordDownTime.setText(downBus);
                                mDailyBusRecordTxtLy.setVisibility(View.VISIBLE);
                                mDailyBusRecordTimeLy.setVisibility(View.VISIBLE);
                            } else {
                                mDailyBusRecordTxtLy.setVisibility(View.GONE);
                                mDailyBusRecordTimeLy.setVisibility(View.GONE);
                            }
                            String upBus = recordBean.upBus;
                            if (!TextUtils.isEmpty(upBus) && !TextUtils.equals("", upBus)) {
                                mDailyBusRecordUpTime.setText(upBus);
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
    }

    /**
     * Must run after binding and after currentTime is set.
     */
    private void initViews() {
        parentInfo = DemoApplication.getInstance().getParentInfo();
        showView(currentTime, View.VISIBLE, View.GONE, View.GONE);
        // tv_shaixuan is inherited from BaseActivity, and here it becomes a button that opens
        // QueryBusLineActivity.
        tv_shaixuan.setVisibility(View.VISIBLE);
        tv_shaixuan.setText("线路查询");
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent queryBusLine = new Intent(DailyShuttleActivity.this, QueryBusLineActivity.class);
                startActivity(queryBusLine);
            }
        });
        if (parentInfo != null) {
            mDailyShuttleName.setText(parentInfo.name);
            mDailyShuttleMsg.setText(parentInfo.phone);
        }
        // Only a non-empty avatar is loaded. The icon_user drawable is shown while loading and if
        // loading fails.
        String avatar = parentInfo != null ? parentInfo.avatar : null;
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this)
                    .load(avatar)
                    .placeholder(R.drawable.icon_user)
                    .error(R.drawable.icon_user)
                    .into(mDailyShuttleHead);
        }
        // The QR is drawn before the child id lookup starts, so it appears even if that lookup
        // fails. Without parentInfo there is no parent id to put in it.
        if (parentInfo != null) {
            createQR(genQRUrl());
        }
        // On success the child id is passed to getDataFromNet. On failure the lookup is only
        // logged and the bus times stay as laid out.
        mFinishListener = new CommonUtils.OnFinishListener() {
            @Override
            public void setOnFinishSuccess(String hzId) {
                getDataFromNet(hzId);
            }

            @Override
            public void setOnFinishFailed() {
                LogUtils.d("获取孩子id失败");
            }
        };
        CommonUtils.getHaiziId(mFinishListener);
    }

    /**
     * codeUrl is stored even when no bitmap is produced, so a later save or share still names the
     * requested content.
     */
    private void createQR(String codeUrl) {
        this.codeUrl = codeUrl;
        Bitmap qrBitmap = QRUtils.createQRImage(codeUrl, DisplayUtil.dip2px(this, QR_WIDTH), DisplayUtil.dip2px(this, QR_HEIGHT));
        // The image is set only when a bitmap was made and the view is bound.
        if (qrBitmap != null && mDailyShuttleCode != null) {
            mDailyShuttleCode.setImageBitmap(qrBitmap);
        }
    }

    //生成二维码链接
    private String genQRUrl() {
        // Fields are joined with " & ", for example "talretix & 3 & huoQuParent & p1 & yyyy-MM-dd".
        // The date part makes the code change every day, using the device time zone.
        StringBuilder stringBuilder = new StringBuilder();
        String parentId = parentInfo.pId;
        stringBuilder.append("talretix").append(" & ").append(3);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(new Date());
        stringBuilder.append(" & huoQuParent").append(" & ").append(parentId).append(" & ").append(currentDate);
        LogUtils.d("生成二维码》》》》" + stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Builds the QR string for text typed in the popup. It follows genQRUrl but uses a different
     * tag and puts the text before the date, for example "talretix & 3 &
     * huoQuParentWitnRelationship & p1 & text & 2024-05-01" when the date is 2024-05-01.
     */
    private String genWTUrl(String content) {
        StringBuilder stringBuilder = new StringBuilder();
        String parentId = parentInfo.pId;
        stringBuilder.append("talretix").append(" & ").append(3);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(new Date());
        stringBuilder.append(" & huoQuParentWitnRelationship").append(" & ").append(parentId).append(" & ").append(content).append(" & ").append(currentDate);
        LogUtils.d("生成二维码》》》》" + stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Builds a label such as "3月5日(星期二)". Calendar.MONTH counts from 0, so March gives 2 and the
     * +1 makes it 3. DAY_OF_WEEK 1 is Sunday, and 3 maps to 星期二.
     */
    private String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(month + 1).append("月").append(day).append("日").append("(");
        switch (weekDay) {
            case 1:
                sBuilder.append("星期日");
                break;
            case 2:
                sBuilder.append("星期一");
                break;
            case 3:
                sBuilder.append("星期二");
                break;
            case 4:
                sBuilder.append("星期三");
                break;
            case 5:
                sBuilder.append("星期四");
                break;
            case 6:
                sBuilder.append("星期五");
                break;
            case 7:
                sBuilder.append("星期六");
                break;
        }
        sBuilder.append(")");
        return sBuilder.toString();
    }

    @OnClick({R.id.ll_bus_record, R.id.daily_shuttle_request, R.id.daily_shuttle_save_code})
    public void onClick(View view) {
        // Dispatches on the tapped view's id. The three ids match those wired in the view binder.
        switch (view.getId()) {
            case R.id.ll_bus_record:
                Intent record = new Intent(this, BusRecordActivity.class);
                startActivity(record);
                break;
            case R.id.daily_shuttle_request:
                // The popup is anchored to the window's root view.
                View decorView = getWindow().getDecorView();
                showPop(decorView);
                break;
            case R.id.daily_shuttle_save_code:
                // The whole window is captured, QR included. saveScreen does nothing if the
                // capture is null.
                Bitmap bitmap = screenshot();
                saveScreen(bitmap);
                break;
        }
    }

    /**
     * The popup is created on first use and reused, so it keeps its own state between openings.
     */
    private void showPop(View decorView) {
        if (mEditPopupWindow == null) {
            mEditPopupWindow = new EditPopupWindow(this, this);
        }
        mEditPopupWindow.showPopupWindow(decorView);
    }

    private void sendWx() {
        Bitmap screenshot = screenshot();
        // Without a screenshot there is nothing to send, as in saveScreen.
        if (screenshot == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject(screenshot);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // The thumbnail is forced to 150 by 150 pixels whatever the screen's aspect ratio. The
        // true flag turns on filtering while scaling.
        Bitmap tempBmp = Bitmap.createScaledBitmap(screenshot, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = Util.bmpToByteArray(tempBmp, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = 0;
        mWXAPI.sendReq(req);
    }

    /**
     * Gives each request a unique id: the type followed by the current time in milliseconds.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Returns null when there is no decor view. Otherwise it returns whatever the view's drawing
     * cache holds after a build.
     */
    public Bitmap screenshot() {
        Bitmap bitmap = null;
        View decorView = this.getWindow().getDecorView();
        if (decorView != null) {
            decorView.setDrawingCacheEnabled(true);
            decorView.buildDrawingCache();
            bitmap = decorView.getDrawingCache();
        }
        return bitmap;
    }

    private void saveScreen(Bitmap bitmap) {
        if (bitmap != null) {
            StringBuilder sb = new StringBuilder();
            // Builds the target folder as BeiBei inside the public DCIM directory.
            sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)).append(File.separator).append("BeiBei");
            // The name is the MD5 of codeUrl plus currentTime. Saving the same code again on the
            // same screen writes to the same file and replaces it.
            String shortUrl = MD5Utils.encode(codeUrl + currentTime);
            File dir = new File(sb.toString());
            if (!dir.exists() || !dir.isDirectory()) {
                // mkdir creates only the last folder level, so DCIM must already exist.
                dir.mkdir();
            }
            File file = new File(dir, shortUrl + ".png");

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                // 发送广播通知更新图库
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                showToast("保存成功");
            } catch (Exception e) {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                showToast("保存失败");
            }
        }
    }

    @Override
    public void getText(String ed) {
        // Empty input, or no parentInfo, does nothing. Otherwise the QR is replaced before sendWx
        // captures the screen.
        if (!TextUtils.isEmpty(ed) && !TextUtils.equals("", ed) && parentInfo != null) {
            // The QR now holds the typed text, and codeUrl changes with it. A later save therefore
            // uses a new file name.
            String code = genWTUrl(ed);
            createQR(code);
            sendWx();
        }
    }

    @Override
    protected void setStatusBar() {
        line_title.setFitsSystemWindows(true);
    }
}
