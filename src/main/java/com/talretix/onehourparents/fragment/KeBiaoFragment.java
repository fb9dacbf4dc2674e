/*
 * Shows one day's lessons, starting from today. The prev and next buttons shift the shared
 * Calendar and reload the day. loadDay posts the parent's id and the yyyy-MM-dd date and, on a
 * reply whose code is "1", refills the list the adapter holds. A code-5 EventBusBean reloads the
 * same day. Tapping a live lesson calls goToDirect, which asks for the room and starts
 * MainLiveActivity only when the reply passes three checks.
 */
package com.talretix.onehourparents.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.adapter.DayKebiaoAdapter;
import com.talretix.onehourparents.bean.DayDate;
import com.talretix.onehourparents.bean.LiveRoomBean;
import com.talretix.onehourparents.bean.ZhiBoTangBean;
import com.talretix.onehourparents.event.EventBusBean;
import com.talretix.onehourparents.live.MainLiveActivity;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.HttpCallBack;
import com.talretix.onehourparents.utils.NetUtils;
import com.talretix.onehourparents.xutls.GsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

/** The timetable tab ("课表"): one day's lessons, a day back or forward; live lessons open their room. */
public class KeBiaoFragment extends BaseFragment implements DayKebiaoAdapter.OnClickGoToDirectListener {
    /**
     * The adapter keeps this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<DayDate.ListEntity> list = new ArrayList<>();
    /**
     * Lives as long as the fragment instance, so the chosen day survives the view being rebuilt.
     */
    private final Calendar day = Calendar.getInstance();
    private DayKebiaoAdapter adapter;
    private TextView tvDate, tvEmpty, tvUnread;
    /**
     * Holds the last count so a value set before the view exists is applied in onCreateView.
     */
    private int unread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kebiao, container, false);
        tvDate = (TextView) view.findViewById(R.id.tv_kebiao_date);
        tvEmpty = (TextView) view.findViewById(R.id.tv_kebiao_empty);
        tvUnread = (TextView) view.findViewById(R.id.tv_kebiao_unread);
        view.findViewById(R.id.tv_kebiao_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(-1);
            }
        });
        view.findViewById(R.id.tv_kebiao_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(1);
            }
        });
        adapter = new DayKebiaoAdapter(mContext, list, null);
        // Row taps come back through goToDirect.
        adapter.setOnClickGoToDirectListener(this);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_kebiao);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // Registered here and unregistered in onDestroyView; the two must stay paired, because
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        // Applies any count that arrived before the view existed.
        setMsgStateImg(unread);
        loadDay();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** A confirmed attendance (5, "day_refresh") changes the day's lessons. */
    public void onEvent(EventBusBean bean) {
        // Other codes are ignored; the same day is reloaded, not today.
        if (bean.getCode() == 5) {
            loadDay();
        }
    }

    /**
     * Calendar.add rolls over month and year ends; for example, the last day of a month plus one
     * gives the first day of the next month.
     */
    private void move(int days) {
        day.add(Calendar.DAY_OF_MONTH, days);
        loadDay();
    }

    private void loadDay() {
        // A fixed locale keeps the digits and separators independent of the device settings; the
        // label changes before the reply arrives.
        String riQi = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        tvDate.setText(riQi);
        RequestParams params = new RequestParams();
        params.put("yongHuId", application.getLandUser().yongHuId);
        params.put("riQi", riQi);
        NetUtils.doPost(mContext, CommLinUtils.URL_HUOQUJIAZHANGRIKEBIAO_V2, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                DayDate dayDate = GsonUtils.json2Bean(json, DayDate.class);
                // A null parse result gives the network error toast; any code other than "1" shows
                // the server's message, and in both cases the list is left as it was.
                if (dayDate == null || !"1".equals(dayDate.code)) {
                    showToast(dayDate == null ? "网络错误" : dayDate.message);
                    return;
                }
                list.clear();
                list.addAll(dayDate.list);
                adapter.notifyDataSetChanged();
                // The empty-day text shows only after a successful reply with no lessons.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(String json, Throwable error) {
                showToast("网络错误");
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
            }
        });
    }

    /** Unread chat messages, shown as a badge ("9+" above nine). */
    public void setMsgStateImg(int unreadCount) {
        // Stored even when the view is absent, so onCreateView can apply it later.
        unread = unreadCount;
        if (tvUnread != null) {
            tvUnread.setVisibility(unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
            tvUnread.setText(unreadCount > 9 ? "9+" : String.valueOf(unreadCount));
        }
    }

    /** Asks for the lesson's live room and opens it when it is on air on the NetEase platform. */
    @Override
    public void goToDirect(int position) {
        // Copies the lesson's uuid, teacher id and name, course and class into a fresh bean that
        // becomes the live screen's "bean" extra.
        DayDate.ListEntity lesson = list.get(position);
        final ZhiBoTangBean.JiaZhangKeBiaoListBean bean = new ZhiBoTangBean.JiaZhangKeBiaoListBean();
        bean.erpDaKeBiaoKeCiUuid = lesson.erpDaKeBiaoUuid;
        bean.laoShiRuanKoId = lesson.laoShiRuanKoId;
        bean.laoShiXingMing = lesson.getZhenShiXingMing();
        bean.keChengMingCheng = lesson.keChengMingCheng;
        bean.banJiMingCheng = lesson.banJiMingCheng;
        // Sends the parent's ruankoUserId, the lesson uuid, and the teacher id turned into text.
        OkHttpUtils.get().url(CommLinUtils.LIVEROOM_URL).addParams("jiaZhangRuankoId", application.getParentInfo().ruankoUserId)
                .addParams("erpDaKeBiaoKeCiUuid", bean.erpDaKeBiaoKeCiUuid).addParams("laoShiRuankoId", "" + bean.laoShiRuanKoId)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("获取房间信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LiveRoomBean room = GsonUtils.json2Bean(response, LiveRoomBean.class);
                        // The checks run in order: a missing reply or a code other than "1" first,
                        // then zhiBoPingTai other than "0", then zhiBoZhuangTai other than "1".
                        // For example, code "1", platform "0" and status "2" give "直播已结束".
                        String error = room == null || !"1".equals(room.code) ? "获取房间信息失败"
                                : !"0".equals(room.zhiBoPingTai) ? "抱歉，目前只支持网易平台" : !"1".equals(room.zhiBoZhuangTai) ? "直播已结束" : null;
                        if (error != null) {
                            showToast(error);
                            return;
                        }
                        // The reply carries this value as a string, and the bean's field is an
                        // int.
                        bean.isHaveQuanXian = Integer.valueOf(room.isHaveQuanXian);
                        // The bean travels as a Serializable extra, next to the room id, channel
                        // name, pull URL and pinKeLeiXing from the reply.
                        startActivity(new Intent(mContext, MainLiveActivity.class).putExtra("bean", bean).putExtra("roomId", room.roomId)
                                .putExtra("liveChannelName", room.liveChannelName).putExtra("rtmpPullUrl", room.rtmpPullUrl)
                                .putExtra("pinKeLeiXing", room.pinKeLeiXing));
                    }
                });
    }
}
