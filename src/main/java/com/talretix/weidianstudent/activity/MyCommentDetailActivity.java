/*
 * Shows one of the user's comments in detail and lets the user like it, reply to it or to other
 * replies, delete their own replies, and delete the comment. onCreate binds the layout, and
 * initView fills the header from intent extras, sets up the reply list and calls getData, which
 * fills the rest from the parsed MyCommentBean. Each successful like, reply or reply deletion
 * calls getData again and posts a CommentEvent, while deleting the comment closes the screen.
 * toUserId and isMain are state shared by the click handlers, the reply dialog callback and the
 * network callbacks.
 */
package com.talretix.weidianstudent.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.google.gson.Gson;
import com.talretix.beibei.R;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.view.CircleImageView;
import com.talretix.weidianstudent.adapter.CommonAdapter;
import com.talretix.weidianstudent.adapter.CommonViewHolder;
import com.talretix.weidianstudent.bean.CommentEvent;
import com.talretix.weidianstudent.bean.CommentReplyVo;
import com.talretix.weidianstudent.bean.MyCommentBean;
import com.talretix.weidianstudent.dialog.CommentDialog;
import com.talretix.weidianstudent.dialog.MyCommonDialog;
import com.talretix.weidianstudent.utils.HttpUtil;
import com.talretix.weidianstudent.utils.ListViewForScrollView;
import com.talretix.weidianstudent.utils.StringUtils;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the click listener for the bound views and as the result listener for CommentDialog, so
 * typed reply text comes back through getText.
 */
public class MyCommentDetailActivity extends UIFragmentActivity implements View.OnClickListener, CommentDialog.OnReplayResultListener {
    /**
     * These ids must match the ones the ViewBinder looks up; all sixteen fields are filled in
     * ButterKnife.bind and set to null on unbind.
     */
    @BindView(R.id.my_comment_detail_head_img)
    CircleImageView mMyCommentDetailHeadImg;
    @BindView(R.id.my_comment_detail_parent_name)
    TextView mMyCommentDetailParentName;
    @BindView(R.id.my_comment_detail_createTime)
    TextView mMyCommentDetailCreateTime;
    @BindView(R.id.my_comment_detail_ratingBar)
    RatingBar mMyCommentDetailRatingBar;
    @BindView(R.id.my_comment_detail_score)
    TextView mMyCommentDetailScore;
    @BindView(R.id.my_comment_detail_content)
    TextView mMyCommentDetailContent;
    @BindView(R.id.my_comment_detail_class_head)
    ImageView mMyCommentDetailClassHead;
    @BindView(R.id.my_comment_detail_class_name)
    TextView mMyCommentDetailClassName;
    @BindView(R.id.my_comment_detail_class_distance)
    TextView mMyCommentDetailClassDistance;
    @BindView(R.id.my_comment_detail_attentionNum)
    TextView mMyCommentDetailAttentionNum;
    @BindView(R.id.my_comment_detail_registrationNms)
    TextView mMyCommentDetailRegistrationNms;
    @BindView(R.id.my_comment_detail_parise_img)
    ImageView mMyCommentDetailPariseImg;
    @BindView(R.id.my_comment_detail_parise_names)
    TextView mMyCommentDetailPariseNames;
    @BindView(R.id.my_comment_detail_view)
    View mMyCommentDetailView;
    @BindView(R.id.my_comment_detail_reply_lv)
    ListViewForScrollView mMyCommentDetailReplyLv;
    @BindView(R.id.comment_detail_parise_replay_ly)
    LinearLayout mCommentDetailPariseReplayLy;
    /**
     * Id of the comment on screen, read from the commentId extra and sent by getData, pointParise,
     * deleteComment and getText; it stays null when the extra is absent.
     */
    private String commentId;
    private MyCommentBean mMyCommentBean;
    private CommonAdapter<CommentReplyVo> adapter;
    /**
     * Null until getData first loads replies; the adapter is built over this null list and later
     * receives the bean's reply list through setList.
     */
    private List<CommentReplyVo> replyList;
    private String commentObjImage;
    private String commentObjName;
    private String juli;
    private String orgId;
    private int attentionNms;
    private int registrationNms;
    /**
     * Set when another user's reply row is tapped and cleared when the comment itself is answered.
     * getText sends whatever it holds as toUserId.
     */
    private String toUserId = "";
    /**
     * Like state taken from the server: 0 shows the outlined icon and any other value the filled
     * one. pointParise flips it locally before reloading.
     */
    private int isMain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the ids up in
        // the inflated layout, and initView needs the bound fields.
        setContentView(R.layout.activity_my_comment_detail);
        ButterKnife.bind(this);
        initView();
    }
    public void initView() {
        setTitle("评价详情");
        // convert draws each row one of two ways: with a target user name it uses the
        // three-argument comment_reply_one format and colours that name, otherwise the
        // two-argument comment_reply_two format.
        adapter  = new CommonAdapter<CommentReplyVo>(MyCommentDetailActivity.this,R.layout.comment_reply_list_item,replyList) {
            @Override
            public void convert(CommonViewHolder holder, CommentReplyVo commentReplyVo) {
                if (!StringUtils.isEmpty(commentReplyVo.getToUserName())){
                    String text = String.format(getResources().getString(R.string.comment_reply_one),
                            commentReplyVo.getReplyName(),commentReplyVo.getToUserName(),commentReplyVo.getReplyContent());
                    // The span offsets assume the format puts the target name two characters after
                    // the reply name. For a reply name of length 3 and a target name of length 4,
                    // the span covers indexes 5 up to 9, end exclusive.
                    SpannableStringBuilder coloredText = new SpannableStringBuilder(text);
                    // colour the name of the user being replied to
                    coloredText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bottom_text_press)),commentReplyVo.getReplyName().length()+2,
                            commentReplyVo.getReplyName().length()+2+commentReplyVo.getToUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.comment_reply_list_item_txt,coloredText);
                }else {
                    String text = String.format(getResources().getString(R.string.comment_reply_two),commentReplyVo.getReplyName(),
                            commentReplyVo.getReplyContent());
                    holder.setText(R.id.comment_reply_list_item_txt,text);
                }
            }
        };
        mMyCommentDetailReplyLv.setAdapter(adapter);
        // Tapping a row compares the logged-in user's id with the reply's author. The user's own
        // reply asks for confirmation and is deleted; any other reply becomes the target of a new
        // reply.
        mMyCommentDetailReplyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // With no logged-in user or an empty id, userId stays empty, so the row counts as
                // another user's unless its replyUserId is also empty.
                String userId = "";
                if(DemoApplication.getInstance().getLandUser()!=null){
                    String yongHuId = DemoApplication.getInstance().getLandUser().getYongHuId();
                    if(!StringUtils.isEmpty(yongHuId)){
                        userId = yongHuId.substring(0, yongHuId.length());
                    }
                }
                // equals is called on userId, which is never null here, so a null replyUserId is
                // simply a mismatch.
                if (userId.equals(adapter.getItem(position).getReplyUserId())){
                    new MyCommonDialog(MyCommentDetailActivity.this,"确定删除该条回复？",null, "取消", "确定")
                            .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                                @Override
                                public void dialogPositiveListener(View customView, DialogInterface dialog, int which) {

                                }

                                @Override
                                public void dialogNegativeListener(View customView, DialogInterface dialog, int which) {
                                    // The delete request is sent from the dialog's negative
                                    // callback and passes the reply's own id, not its author's id.
                                    deleteReplay(adapter.getItem(position).getId());
                                }
                            }).showDialog();
                }else {
                    // The reply's author becomes toUserId before the input opens, so getText
                    // addresses the new reply to them.
                    toUserId = adapter.getItem(position).getReplyUserId();
                    showInput();
                }
            }
        });
        // Each extra is optional; a missing one leaves its field at its default and its view as
        // inflated.
        Intent intent = getIntent();
        if (intent.hasExtra("commentId")){
            commentId = intent.getStringExtra("commentId");
        }
        if (intent.hasExtra("commentObjImage")){
            commentObjImage = intent.getStringExtra("commentObjImage");
            // The image extra is a path appended to the CDN base URL; the placeholder shows until
            // Glide finishes loading.
            Glide.with(MyCommentDetailActivity.this).load("http://cdn.example/" + commentObjImage).placeholder(R.drawable.img_head_medium).into(mMyCommentDetailClassHead);
        }
        if (intent.hasExtra("commentObjName")){
            commentObjName = intent.getStringExtra("commentObjName");
            mMyCommentDetailClassName.setText(commentObjName);
        }
        if (intent.hasExtra("juli")){
            juli = intent.getStringExtra("juli");
            mMyCommentDetailClassDistance.setText(juli);
        }
        if (intent.hasExtra("attentionNms")){
            attentionNms = intent.getIntExtra("attentionNms",0);
            // For example, attentionNms 12 shows as "12人关注".
            mMyCommentDetailAttentionNum.setText(attentionNms + "人关注");
        }
        if (intent.hasExtra("registrationNms")){
            registrationNms = intent.getIntExtra("registrationNms",0);
            mMyCommentDetailRegistrationNms.setText("已有" + registrationNms + "人预报名");
        }
        // getData runs after the extras are read because it sends commentId.
        getData();
    }
    /**
     * Loads the comment detail and fills the rest of the screen. It is also called after each
     * successful like, reply and reply deletion, so the screen is redrawn from server state. role
     * 1 is sent here as in pointParise and replyComment.
     */
    public void getData(){
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("commentId",commentId);
        params.put("ruankuUserName", DemoApplication.getInstance().getParentInfo().ruankoUserName);
        params.put("role",1);
        HttpUtil.startHttp(MyCommentDetailActivity.this, CommLinUtils.COMMENTDETAILV2, params, new HttpUtil.HttpCallBack() {
                @Override
                public void onOk(JSONObject obj) {
                    dismissProgressDialog();
                    // optInt yields 0 when code is absent, so a response with no code field takes
                    // the success branch.
                    int code = obj.optInt("code");
                    String msg = obj.optString("msg");
                    if (code == 0){
                        JSONObject data = obj.optJSONObject("data");
                        // The data object is parsed whole by Gson into mMyCommentBean, which
                        // replyComment later reads orgId from.
                        mMyCommentBean = new Gson().fromJson(data.toString(),MyCommentBean.class);
                        // Each text is set only when non-empty, so on a reload an empty value
                        // leaves the previous text in place.
                        if (!StringUtils.isEmpty(mMyCommentBean.getParentAvatar())){
                            Glide.with(MyCommentDetailActivity.this).load("http://cdn.example/" + mMyCommentBean.getParentAvatar()).placeholder(R.drawable.img_head_medium).into(mMyCommentDetailHeadImg);
                        }
                        if (!StringUtils.isEmpty(mMyCommentBean.getObjectName())){
                            mMyCommentDetailParentName.setText(mMyCommentBean.getObjectName());
                        }
                        if (!StringUtils.isEmpty(mMyCommentBean.getCreateTime())){
                            mMyCommentDetailCreateTime.setText(mMyCommentBean.getCreateTime());
                        }
                        if (!StringUtils.isEmpty(String.valueOf(mMyCommentBean.getAllscore()))){
                            mMyCommentDetailRatingBar.setRating((float) mMyCommentBean.getAllscore());
                            mMyCommentDetailScore.setText(mMyCommentBean.getAllscore() + "分");
                        }
                        if (!StringUtils.isEmpty(mMyCommentBean.getContent())){
                            mMyCommentDetailContent.setText(mMyCommentBean.getContent());
                        }
                        // isMain is refreshed from the server on every load, replacing the local
                        // flip done by pointParise.
                        isMain = mMyCommentBean.getIsMain();
                        if (isMain == 0){
                            mMyCommentDetailPariseImg.setImageResource(R.drawable.icon_like_line);
                        }else {
                            mMyCommentDetailPariseImg.setImageResource(R.drawable.icon_like);
                        }
                        // A non-empty praise list is turned into one line of names by
                        // CommonUtils.getPariseName; an empty list hides that row.
                        if (!mMyCommentBean.getPariseUser().isEmpty()){
                            mMyCommentDetailPariseNames.setVisibility(View.VISIBLE);
                            String pariseName = CommonUtils.getPariseName(mMyCommentBean.getPariseUser());
                            mMyCommentDetailPariseNames.setText(pariseName);
                        }else {
                            mMyCommentDetailPariseNames.setVisibility(View.GONE);
                        }
                        // The divider shows only when both replies and praise names exist, and the
                        // container hides only when both are empty. For example, with 2 replies
                        // and no praise the container stays visible and the divider is gone.
                        if (mMyCommentBean.getReplyComemnt().isEmpty() || mMyCommentBean.getPariseUser().isEmpty()){
                            mMyCommentDetailView.setVisibility(View.GONE);
                        }else {
                            mMyCommentDetailView.setVisibility(View.VISIBLE);
                        }
                        if (mMyCommentBean.getReplyComemnt().isEmpty() && mMyCommentBean.getPariseUser().isEmpty()){
                            mCommentDetailPariseReplayLy.setVisibility(View.GONE);
                        }else {
                            mCommentDetailPariseReplayLy.setVisibility(View.VISIBLE);
                        }
                        if (!mMyCommentBean.getReplyComemnt().isEmpty()){
                            mMyCommentDetailReplyLv.setVisibility(View.VISIBLE);
                            // The adapter receives the bean's list directly, and replyList is
                            // updated to match it.
                            replyList  = mMyCommentBean.getReplyComemnt();
                            adapter.setList(replyList);
                        }else {
                            mMyCommentDetailReplyLv.setVisibility(View.GONE);
                        }
                    }else {
                        showToast(msg);
                    }
                }

                @Override
                public void onFail() {
                    showToast("获取失败");
                    dismissProgressDialog();
                }
            });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Sends a like request with no direction flag. On success the icon and isMain are flipped
     * locally at once, then getData reloads the server's state.
     */
    public void pointParise(){
        RequestParams params = new RequestParams();
        params.put("commentId",commentId);
        params.put("ruankuUserName", DemoApplication.getInstance().getParentInfo().ruankoUserName);
        params.put("role",1);
        HttpUtil.startHttp(MyCommentDetailActivity.this, CommLinUtils.POINTPARISEV2, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj_) {
                int code = obj_.optInt("code");
                String msg = obj_.optString("msg");
                if (code == 0){
                    if (isMain == 0){
                        isMain = 1;
                        mMyCommentDetailPariseImg.setImageResource(R.drawable.icon_like);
                        getData();
                    }else {
                        isMain = 0;
                        mMyCommentDetailPariseImg.setImageResource(R.drawable.icon_like_line);
                        getData();
                    }
                    // The "flash" event is posted after the change succeeds, so CommentEvent
                    // subscribers can reload their comment data.
                    EventBus.getDefault().post(new CommentEvent("flash"));
                }else {
                    showToast(msg);
                }
            }

            @Override
            public void onFail() {
                showToast("操作失败");
            }
        });
    }
    /**
     * The commentId parameter shadows the field of the same name. orgId is read from
     * mMyCommentBean and is left out when no getData has succeeded yet.
     */
    public void replyComment(String commentId,String toUserId,String content){
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("commentId",commentId);
        params.put("toUserId",toUserId);
        params.put("content",content);
        params.put("ruankuUserName", DemoApplication.getInstance().getParentInfo().ruankoUserName);
        params.put("role",1);
        params.put("orgId",mMyCommentBean == null ? null : mMyCommentBean.getOrgId());
        HttpUtil.startHttp(MyCommentDetailActivity.this, CommLinUtils.REPLYCOMMENTV2, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj_) {
                dismissProgressDialog();
                int code = obj_.optInt("code");
                String msg = obj_.optString("msg");
                if (code == 0){
                    // Reloading puts the new reply in the list; getData opens a new progress
                    // dialog right after this one is dismissed.
                    getData();
                    EventBus.getDefault().post(new CommentEvent("flash"));
                }else {
                    showToast(msg);
                }
            }

            @Override
            public void onFail() {
            dismissProgressDialog();
            }
        });
    }
    /**
     * Deletes the comment on screen. On success the activity finishes and the refresh event is
     * posted, so no reload is needed.
     */
    public void deleteComment(){
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("commentId",commentId);
        HttpUtil.startHttp(MyCommentDetailActivity.this, CommLinUtils.DELETECOMMENT, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj_) {
                dismissProgressDialog();
                int code = obj_.optInt("code");
                String msg = obj_.optString("msg");
                if (code == 0){
                    showToast(msg);
                    // finish only schedules closing, so the event post after it still runs.
                    finish();
                    EventBus.getDefault().post(new CommentEvent("flash"));
                }else {
                    showToast(msg);
                }
            }

            @Override
            public void onFail() {
            dismissProgressDialog();
            }
        });
    }
    /**
     * On success this shows a toast, reloads the detail through getData and posts the refresh event.
     */
    public void deleteReplay(String replyId){
        RequestParams params = new RequestParams();
        // replyId is the reply's own id taken from the adapter row, not commentId.
        params.put("replyId",replyId);
        HttpUtil.startHttp(MyCommentDetailActivity.this, CommLinUtils.DELETEREPLYCOMMENT, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                int code = obj.optInt("code");
                String msg = obj.optString("msg");
                if (code == 0){
                    showToast("删除成功");
                    getData();
                    EventBus.getDefault().post(new CommentEvent("flash"));
                }else {
                    showToast(msg);
                }
            }

            @Override
            public void onFail() {

            }
        });

    }
    /**
     * CommentDialog returns the entered text through getText on this activity, so toUserId must be
     * set or cleared before this call.
     */
    public void showInput() {
        CommentDialog.commentDialog(this, this);

    }

    @Override
    public void getText(String replyText) {
        // When StringUtils.isEmpty reports the text empty, only a prompt is shown and nothing is
        // sent. Otherwise the reply goes to commentId and toUserId, where an empty toUserId means
        // a reply to the comment itself.
        if (StringUtils.isEmpty(replyText)){
            showToast("请输入回复内容");
        }else {
            replyComment(commentId,toUserId, replyText);
        }
    }

    @OnClick({R.id.my_comment_detail_class_ly, R.id.my_comment_detail_parise_ly, R.id.my_comment_detail_comment_txt,R.id.my_comment_detail_detail_delete})
    @Override
    public void onClick(View v) {
        // Routes the clicks the ViewBinder sends here, telling the views apart by id.
        switch (v.getId()){
            case R.id.my_comment_detail_parise_ly:
                pointParise();
                break;
            case R.id.my_comment_detail_comment_txt:
                // Clearing toUserId makes the reply address the comment instead of a reply tapped
                // earlier.
                toUserId = "";
                showInput();
                break;
            case R.id.my_comment_detail_detail_delete:
                new MyCommonDialog(MyCommentDetailActivity.this,"确定删除该条回复？",null, "取消", "确定")
                        .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                            @Override
                            public void dialogPositiveListener(View customView, DialogInterface dialog, int which) {

                            }

                            @Override
                            public void dialogNegativeListener(View customView, DialogInterface dialog, int which) {
                                // As with reply deletion, the request is sent from the dialog's
                                // negative callback.
                                deleteComment();
                            }
                        }).showDialog();
                break;
        }
    }
}
