/*
 * Shows a parent's profile from Intent extras and lets each field be edited: name and birth date
 * through one shared input dialog, the address through a picker activity started for result with
 * request code 19, and the avatar through a popup followed by GetPictureFragment. Each edit goes
 * to its own server endpoint through NetUtils.doPost, and the matching label changes only when the
 * reply's code is "1". The confirm text in the title bar copies any uploaded avatar path into the
 * application's ParentInfo, posts AddChildEvent and EventBusBean(24), then finishes. The dialog,
 * edittext, isUpdateIcon, imageUri, spw and getPicture fields carry state from a click to the
 * callbacks it sets off.
 */
package com.talretix.onehourparents.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.aigestudio.datepicker.utils.LogUtil;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.CodeAndMsgBean;
import com.talretix.onehourparents.bean.LandBean;
import com.talretix.onehourparents.bean.ParentInfo;
import com.talretix.onehourparents.bean.TouXiangBean;
import com.talretix.onehourparents.event.AddChildEvent;
import com.talretix.onehourparents.event.EventBusBean;
import com.talretix.onehourparents.utils.BitmapLinUtils;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.FilterUtil;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.ImageTools;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.view.CircleImageView;
import com.talretix.onehourparents.view.GetPictureFragment;
import com.talretix.onehourparents.view.SelectPicPopupWindow;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.talretix.weishiparent.activity.SaosaoActivity;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * One onClick serves the layout rows, the title-bar confirm text and the btn_pick_photo and
 * btn_take_photo ids; the activity is also handed to SelectPicPopupWindow as a listener.
 */
public class ParentsDetailActivity extends BaseActivity implements View.OnClickListener {

    private CircleImageView img_parents_touxiang;
    private TextView tv_parents_name, tv_parents_phone, tv_chusheng_riqi, tv_parents_address;
    /**
     * Holds the most recently shown input dialog, which the name and birth-date request callbacks
     * dismiss once the server replies.
     */
    private AlertDialog dialog;
    /**
     * Show_Dialog reassigns this field on every call, so the TextWatcher and the confirm button
     * both read the newest dialog's input.
     */
    EditText edittext;// 对话框输入框

    /**
     * These strings start from the Intent extras; the address picker result replaces the address
     * and both coordinates, and a successful date save replaces chuShengRiQi, while a name save
     * updates the label and the login user but not parents_name.
     */
    private String chuShengRiQi;
    private String parents_touXiangUrl;
    private String parents_name;
    private String parents_phone;
    private String parents_address;
    private String changYongDiZhiWeiDu;
    private String changYongDiZhiJingDu;
    private GetPictureFragment getPicture;// 自定义图片选取Dialog
    /**
     * Set only in the avatar-row branch; it picks type 22 over 2 for GetPictureFragment and gates
     * the upload in onComplete.
     */
    private boolean isUpdateIcon = false;// 是否修改头像
    private SelectPicPopupWindow spw;
    private ImageView iv_parents_qrcode;
    /**
     * Written by onComplete before DoPostImageView reads it, and read again after a successful
     * upload to decode the picture shown locally.
     */
    private Uri imageUri = null;
    /**
     * Used for the address picker; the QR-code branch declares its own local intent that shadows
     * this field.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parents_detail);

        img_parents_touxiang = (CircleImageView) findViewById(R.id.img_parents_touxiang);
        tv_parents_name = (TextView) findViewById(R.id.tv_parents_name);
        tv_parents_phone = (TextView) findViewById(R.id.tv_parents_phone);
        tv_chusheng_riqi = (TextView) findViewById(R.id.tv_chusheng_riqi);
        tv_parents_address = (TextView) findViewById(R.id.tv_parents_address);
        iv_parents_qrcode = (ImageView) findViewById(R.id.iv_parents_qrcode);
        findViewById(R.id.ll_parents_touxiang).setOnClickListener(this);
        findViewById(R.id.ll_parents_name).setOnClickListener(this);
        findViewById(R.id.ll_chusheng_riqi).setOnClickListener(this);
        findViewById(R.id.ll_parents_address).setOnClickListener(this);

        LinearLayout ll_parents_qrcode = (LinearLayout) findViewById(R.id.ll_parents_qrcode);
        ll_parents_qrcode.setOnClickListener(this);

        // Any extra may be null, which is why each field below is shown only when non-empty;
        // otherwise the layout's own text stays.
        parents_touXiangUrl = getIntent().getStringExtra("parents_touXiangUrl");
        parents_name = getIntent().getStringExtra("parents_name");
        parents_phone = getIntent().getStringExtra("parents_phone");
        chuShengRiQi = getIntent().getStringExtra("chuShengRiQi");
        parents_address = getIntent().getStringExtra("parents_address");
        changYongDiZhiJingDu = getIntent().getStringExtra("changYongDiZhiJingDu");
        changYongDiZhiWeiDu = getIntent().getStringExtra("changYongDiZhiWeiDu");

        showView("修改消息", View.VISIBLE, View.GONE, View.GONE);
        // tv_shaixuan serves as the confirm action, and its id is handled by the first case in
        // onClick.
        tv_shaixuan.setVisibility(View.VISIBLE);
        tv_shaixuan.setText("确定");
        tv_shaixuan.setOnClickListener(this);

        if (!TextUtils.isEmpty(parents_name))
            tv_parents_name.setText(parents_name);
        if (!TextUtils.isEmpty(parents_phone))
            tv_parents_phone.setText(parents_phone);
        if (!TextUtils.isEmpty(parents_address))
            tv_parents_address.setText(parents_address);
        if (!TextUtils.isEmpty(chuShengRiQi))
            tv_chusheng_riqi.setText(chuShengRiQi);
        // icon_user is passed for all three drawables of the fade options.
        if (!TextUtils.isEmpty(parents_touXiangUrl))
            ImageLoader.getInstance().displayImage(parents_touXiangUrl, img_parents_touxiang, ImageTools.getFadeOptions(R.drawable.icon_user, R.drawable.icon_user, R.drawable.icon_user));
    }

    @Override
    protected void setStatusBar() {
        // Overrides a BaseActivity hook so the title bar fits the system windows.
        line_title.setFitsSystemWindows(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's result, request code 19 with RESULT_OK, is handled; data is
        // read without a null check in that case.
        if (resultCode == Activity.RESULT_OK //
                && requestCode == 19) {
            // The three fields are overwritten before the check below, so a reply with an address
            // but an empty latitude changes the stored values yet posts nothing and leaves the
            // label unchanged.
            if (!TextUtils.isEmpty(data.getStringExtra("address"))) {
                changYongDiZhiWeiDu = data.getStringExtra("latitude");
                changYongDiZhiJingDu = data.getStringExtra("longitude");
                parents_address = data.getStringExtra("address");
                if (!TextUtils.isEmpty(changYongDiZhiWeiDu) &&
                        !TextUtils.isEmpty(changYongDiZhiJingDu) &&
                        !TextUtils.isEmpty(parents_address)) {
                    DoPostChangeLocation(changYongDiZhiWeiDu, changYongDiZhiJingDu, parents_address);
                }
            } else {
                // An empty address clears the label and all three fields locally without any
                // server call.
                tv_parents_address.setText("");
                changYongDiZhiWeiDu = "";
                changYongDiZhiJingDu = "";
                parents_address = "";
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the same AddChildEvent as confirm, but skips the ParentInfo update and
        // EventBusBean(24), so an uploaded avatar path is not copied on this path.
        EventBus.getDefault().post(new AddChildEvent());
        finish();
    }

    /**
     * Holds the server path from the last successful avatar upload. It stays empty until an upload
     * succeeds, and confirm copies it into ParentInfo only when it is set.
     */
    String parentAvatar = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shaixuan:
                EventBus.getDefault().post(new AddChildEvent());
                // The object from getParentInfo is changed and then stored back; an empty
                // parentAvatar, meaning no successful upload, keeps the earlier avatar.
                ParentInfo parentInfo = application.getParentInfo();
                if (!TextUtils.isEmpty(parentAvatar))
                    parentInfo.avatar = parentAvatar;
                application.setParentInfo(parentInfo);
                EventBus.getDefault().post(new EventBusBean(24));
                finish();

                break;
            case R.id.ll_parents_touxiang:
                isUpdateIcon = true;
                spw = new SelectPicPopupWindow(this, this);
                spw.showAtLocation(line_title, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_parents_name:
                // Type 0 opens the name dialog and type 1 the birth-date dialog; Show_Dialog
                // branches on this number.
                Show_Dialog("请输入姓名", 0);
                break;
            case R.id.ll_chusheng_riqi:
                Show_Dialog("请输入出生日期", 1);

                break;
            case R.id.ll_parents_address:
                // Sends the current address and coordinates to the picker; its answer comes back
                // in onActivityResult under code 19.
                intent = new Intent(mContext, Select_JiaZhangDiZhiActivity.class);
                intent.putExtra("parents_address", parents_address);
                intent.putExtra("changYongDiZhiJingDu", changYongDiZhiJingDu);
                intent.putExtra("changYongDiZhiWeiDu", changYongDiZhiWeiDu);
                startActivityForResult(intent, 19);

                break;
            case R.id.btn_pick_photo:
                // Picks 22 when the avatar row opened the popup and 2 otherwise; this branch
                // passes true as the second argument and the take-photo branch passes false, and
                // the two are otherwise the same.
                int imgType = 0;
                if (!isUpdateIcon) {
                    imgType = 2;
                } else {
                    imgType = 22;
                }
                // The chosen picture comes back through mOnGetPictureListener, which also closes
                // this fragment and the popup.
                getPicture = GetPictureFragment.newInstance(imgType, true, mOnGetPictureListener);
                getPicture.show(getSupportFragmentManager(), "tag");

                break;
            case R.id.btn_take_photo:
                int imgType1 = 0;
                if (!isUpdateIcon) {
                    imgType1 = 2;
                } else {
                    imgType1 = 22;
                }
                getPicture = GetPictureFragment.newInstance(imgType1, false, mOnGetPictureListener);
                getPicture.show(getSupportFragmentManager(), "tag");
                break;

            case R.id.ll_parents_qrcode:
                LogUtil.d("跳转家长二维码");
                // Passes type 0 with the photo URL, name and phone still held from the Intent
                // extras.
                Intent intent = new Intent(this, SaosaoActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("photo", parents_touXiangUrl);
                intent.putExtra("name", parents_name);
                intent.putExtra("phone", parents_phone);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 展示dialog
     *
     * @param title 标题
     * @param type  0:重命名 1:出生日期
     */
    private void Show_Dialog(final String title, final int type) {
        // Each call inflates a fresh view and builds a new dialog, replacing the dialog and
        // edittext fields; only type 1 pre-fills the current date or sets a sample hint.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(mContext, R.layout.alertdialog_setting, null);
        TextView text_title = (TextView) inflate.findViewById(R.id.text_title);
        edittext = (EditText) inflate.findViewById(R.id.edittext);

        text_title.setText(title);
        if (type == 1) {
            if (!TextUtils.isEmpty(chuShengRiQi)) {
                edittext.setText(chuShengRiQi);
                edittext.setSelection(chuShengRiQi.length());//光标
            } else {
                edittext.setHint("示例:1990-01-01");
            }
        }
        // For type 0 the text runs through FilterUtil.stringFilter, while for type 1 it is passed
        // through unchanged and never rewritten.
        edittext.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = edittext.getText().toString();
                String filtered;
                if (type == 0) {
                    filtered = FilterUtil.stringFilter(text);
                } else {
                    filtered = text;
                }
                // setText fires onTextChanged again, so rewriting only when the result differs
                // stops the loop once the filter gives back its own output.
                if (!text.equals(filtered)) {
                    edittext.setText(filtered);
                    edittext.setSelection(filtered.length()); // 设置光标在最后
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        inflate.findViewById(R.id.btn_chakan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed input that is empty shows the dialog title as a toast; the dialog stays
                // open until a request callback dismisses it.
                String input = edittext.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    showToast(title);
                } else {
                    if (type == 0) {
                        DoPostChangeName(input);
                    } else if (type == 1) {
                        xiuGaiJiaZhangChuShengRiQi(input);
                    }
                }

            }
        });
        builder.setView(inflate);
        dialog = builder.show();
    }

    /**
     * 修改常用地址
     *
     * @param latitude
     * @param longitude
     * @param currentLocationStr
     */
    private void DoPostChangeLocation(final String latitude, final String longitude, final String currentLocationStr) {
        // The longitude is sent as jingDu and the latitude as weiDu, keyed by the login user's id
        // under jiaZhangId.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("jiaZhangId", application.getLandUser().getYongHuId());
        params.put("jiaTingDiZhi", currentLocationStr);
        params.put("jingDu", longitude);
        params.put("weiDu", latitude);
        LogUtil.i("xiuGaiJiaZhangAddress>>  " + CommLinUtils.URL_XIUGAIJIAZHANGJIATINGDIZHI + "?" + params.toString());
        NetUtils.doPost(mContext, CommLinUtils.URL_XIUGAIJIAZHANGJIATINGDIZHI, params, new HttpCallBack() {
            @Override
            public void onProgress(int bytesWritten, int totalSize) {
            }

            @Override
            public void onOk(String json) {
                // The progress dialog closes on every reply, but the label changes only on code
                // "1"; the fields already hold the new values either way.
                dismissProgressDialog();
                LandBean landBean = GsonUtils.json2Bean(json, LandBean.class);
                if (landBean.code.equals("1")) {
                    tv_parents_address.setText(currentLocationStr);
                }
            }

            @Override
            public void onFail(String json, Throwable error) {
                // A failed request only closes the progress dialog, leaving the label as it was.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 修改家长出生日期
     *
     * @param riQi
     */
    private void xiuGaiJiaZhangChuShengRiQi(final String riQi) {
        // Unlike the other requests, no progress dialog is shown here, and the user id is sent
        // under yongHuId rather than jiaZhangId.
        RequestParams params = new RequestParams();
        params.put("yongHuId", application.getLandUser().getYongHuId());
        params.put("chuShengRiQi", riQi);
        LogUtil.i("URL_XIUGAIJIAZHANGCHUSHENGRIQI>>  " + CommLinUtils.URL_XIUGAIJIAZHANGCHUSHENGRIQI + "?" + params.toString());
        NetUtils.doPost(mContext, CommLinUtils.URL_XIUGAIJIAZHANGCHUSHENGRIQI, params, new HttpCallBack() {
            @Override
            public void onProgress(int bytesWritten, int totalSize) {
            }

            @Override
            public void onOk(String json) {
                CodeAndMsgBean bean = GsonUtils.json2Bean(json, CodeAndMsgBean.class);
                // Writing "1" first keeps a null code from throwing; on success chuShengRiQi is
                // updated so the next date dialog pre-fills it.
                if ("1".equals(bean.getCode())) {
                    dialog.dismiss();
                    tv_chusheng_riqi.setText(riQi);
                    chuShengRiQi = riQi;
                } else {
                    // On any other code the dialog stays open with its input, so the user can
                    // correct it and press confirm again.
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onFail(String json, Throwable error) {

            }
        });
    }

    /**
     * 修改家长姓名提交
     */
    private void DoPostChangeName(final String neirong) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("jiaZhangId", application.getLandUser().getYongHuId());
        params.put("zhenShiXingMing", neirong);
        LogUtil.i("xiuGaiJiaZhangName>>  " + CommLinUtils.URL_XIUGAIJIAZHANGXINGMING + "?" + params.toString());
        NetUtils.doPost(mContext, CommLinUtils.URL_XIUGAIJIAZHANGXINGMING, params, new HttpCallBack() {
            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onOk(String json) {
                LogUtils.i("返回修改家长姓名:" + json);

                LandBean landBean = GsonUtils.json2Bean(json, LandBean.class);
                // On code "1" both the label and the login user's zhenShiXingMin take the new
                // name; the server message is shown as a toast for either code.
                if (landBean.code.equals("1")) {
                    tv_parents_name.setText(neirong);
                    application.getLandUser().zhenShiXingMin = neirong;
                }
                showToast(landBean.message);
                dialog.dismiss();
                dismissProgressDialog();
            }

            @Override
            public void onFail(String json, Throwable error) {
                // The dialog closes on failure too, so the typed name is lost and the dialog must
                // be reopened.
                dialog.dismiss();
                dismissProgressDialog();
            }
        });
    }

    private File urlToFilePath(Uri uri) {
        // The path comes from BitmapLinUtils.getPathUri; the file is not checked here, so a
        // missing file first shows up when it is added to the params.
        return new File(BitmapLinUtils.getPathUri(this, uri));
    }

    /**
     * 图片上传接口
     */
    private void DoPostImageView() {
        // imageUri must already be set by onComplete, which calls this method right after
        // assigning it.
        File picFile = urlToFilePath(imageUri);
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("jiaZhangId", application.getLandUser().getYongHuId());
        try {
            // If the file cannot be opened, nothing is sent, as when the upload fails.
            params.put("touXiang", picFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            dismissProgressDialog();
            return;
        }
        NetUtils.doPost(mContext, CommLinUtils.URL_SHANGCHUANJIAZHANGTOUXIANG, params, new HttpCallBack() {

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
            }

            @Override
            public void onOk(String json) {
                LogUtils.i("返回的类型的数据:" + json);
                TouXiangBean touXiangBean = GsonUtils.json2Bean(json, TouXiangBean.class);
                // On code "1" the first list entry's touXiang becomes parentAvatar, which confirm
                // later copies into ParentInfo.
                if (touXiangBean.code.equals("1")) {
                    parentAvatar = touXiangBean.list.get(0).touXiang;
                    Bitmap bitmap = null;
                    try {
                        // The avatar view shows the local picture decoded from imageUri, not an
                        // image loaded from the returned server path.
                        bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), imageUri);
                        img_parents_touxiang.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        // A decode failure is only logged; parentAvatar has already been set, so
                        // confirm still saves the new path.
                        e.printStackTrace();
                    }
                } else {
                    showToast(touXiangBean.message);
                }

                // Runs after either branch, so the progress dialog closes on every successful HTTP
                // reply.
                dismissProgressDialog();
            }

            @Override
            public void onFail(String json, Throwable error) {
                LogUtils.d("上传失败：" + json + "错误：" + error.toString());
                dismissProgressDialog();
            }
        });
    }

    // 图片选取完成以后执行操作
    private GetPictureFragment.OnGetPictureListener mOnGetPictureListener = new GetPictureFragment.OnGetPictureListener() {

        @Override
        public void onComplete(Uri uri) {
            // Both the picture fragment and the popup are closed before the URI is stored, and the
            // upload runs only when the avatar row started the flow.
            getPicture.dismiss();
            spw.dismiss();
            imageUri = uri;
            if (isUpdateIcon) {
                DoPostImageView();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling closes both windows and leaves imageUri and parentAvatar as they were.
            getPicture.dismiss();
            spw.dismiss();
        }
    };
}
