/*
 * Binds one day's lesson entries to RecyclerView rows, one row per list element in list order.
 * onBindViewHolder reads each entry's numeric and string codes to choose labels and badges and to
 * decide which sub-views show. It wires two taps: the whole row opens KeCiDetail_DirectActivity,
 * and the go button reports the row position to the listener registered through
 * setOnClickGoToDirectListener. The adapter keeps the caller's list reference, so the caller must
 * notify the adapter after changing that list.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.activity.KeCiDetail_DirectActivity;
import com.talretix.onehourparents.bean.DayDate;
import com.talretix.onehourparents.event.DayKeBiaoOnClick;
import com.talretix.onehourparents.utils.LogUtils;
import com.talretix.onehourparents.utils.NianJiXueKeUtil;

import java.util.List;

public class DayKebiaoAdapter extends RecyclerView.Adapter<DayKebiaoAdapter.ViewHolder> {
    private Context context;

    /**
     * Caller-owned list that getItemCount and onBindViewHolder read directly, so it must not be
     * null.
     */
    private List<DayDate.ListEntity> mList;
    /**
     * Labels indexed by getShiJianDuan(), so that value must be 0, 1 or 2.
     */
    private String[] shiJianDuan = {"上午", "下午", "晚上"};
    /**
     * Stays null until setOnClickGoToDirectListener is called, and the go button checks for null
     * before using it.
     */
    private OnClickGoToDirectListener listener;
    private boolean isDirect = false;
    /**
     * Status labels indexed by getKeCiZhuangTai(); valid indexes are 0 to 9, and several indexes
     * share the same text.
     */
    private String[] stateStr = new String[]{"待老师确认", "待确认", "请假", "旷课", "已出勤", "待调课", "已调课", "已出勤", "旷课", "请假"};

    public DayKebiaoAdapter(Context context, List<DayDate.ListEntity> mList,
                            DayKeBiaoOnClick dayKeBiaoOnClick) {
        this.context = context;
        this.mList = mList;
        this.dayKeBiaoOnClick = dayKeBiaoOnClick;
    }

    @Override
    public DayKebiaoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_day_kebiao, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DayKebiaoAdapter.ViewHolder holder, final int position) {
        LogUtils.i("onBindViewHolder>>     " + position);
        final DayDate.ListEntity listEntity = mList.get(position);

        // ShouKeLeiXing "3" shows the live tag with its text; every other value hides both views
        // so a recycled row does not keep the tag.
        if ("3".equals(listEntity.getShouKeLeiXing())) {
            holder.ll_direct.setVisibility(View.VISIBLE);
            holder.mTv_direct.setVisibility(View.VISIBLE);
            holder.mTv_direct.setText("直播课");
            isDirect = true;
        } else {
            holder.ll_direct.setVisibility(View.GONE);
            holder.mTv_direct.setVisibility(View.GONE);
            isDirect = false;
        }
        holder.item_day_kebiao_top_name.setText(shiJianDuan[listEntity.getShiJianDuan()]);
        // The listener is set on every bind and captures this entry, so a recycled row opens the
        // lesson it currently shows. The hour extra uses the same start-end format as the time
        // text below, e.g. "08:00" and "10:00" give "08:00-10:00".
        holder.item_day_kebiao_layout_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到表格详情界面
                Intent intent = new Intent(context, KeCiDetail_DirectActivity.class);
                intent.putExtra("keCiId", listEntity.getKeCiId());
                intent.putExtra("hour", listEntity.getQiShiShiJian() + "-" + listEntity.getJieZhiShiJian());
                context.startActivity(intent);
            }
        });
        // Only ZhiBoZhuangTai "1" shows the go button, and its click passes the position captured
        // at bind time. When the button is hidden, a listener from an earlier bind may still be
        // attached, but the button cannot be tapped.
        if ("1".equals(listEntity.getZhiBoZhuangTai())) {
            holder.mBtn_go.setVisibility(View.VISIBLE);
            holder.mBtn_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.goToDirect(position);
                    }
                }
            });
        } else {
            holder.mBtn_go.setVisibility(View.GONE);
        }

        holder.mTv_org.setText(listEntity.getKeTangMingCheng() + "-" + listEntity.getJiGouMingCheng());
        holder.mTv_stu.setText(listEntity.getHaiZiXingMing());

        // Type 2 rows blank the person and show a fixed subject label. All other types build the
        // subject by joining the section, grade and subject names from NianJiXueKeUtil, with each
        // code turned into a string first.
        if (listEntity.getYeWuLeiXingV2() != 2) {
            holder.item_day_kebiao_person.setText(TextUtils.isEmpty(listEntity.getZhenShiXingMing()) ? "" : listEntity.getZhenShiXingMing());
            holder.item_day_kebiao_subject.setText(NianJiXueKeUtil.xueDuan(listEntity.getXueDuan() + "") + NianJiXueKeUtil.nianJi(listEntity.getNianJi() + "") + NianJiXueKeUtil.xueKe(listEntity.getXueKe() + ""));
        } else {
            holder.item_day_kebiao_person.setText("");
            holder.item_day_kebiao_subject.setText("全科");
        }
        holder.item_day_kebiao_time.setText(listEntity.getQiShiShiJian() + "-" + listEntity.getJieZhiShiJian());
        // DingDanLaiYuan 1 shows the source row with the institution name. The state label is
        // visible only when ShangKeBiaoZhi is 1 or KeCiZhuangTai is 6, but its text is set in
        // every case. KeCiZhuangTai must therefore index stateStr whenever the source is 1.
        if (listEntity.getDingDanLaiYuan() == 1) {
            holder.ll_laiyuan.setVisibility(View.VISIBLE);
            if (listEntity.getShangKeBiaoZhi() == 1) {   //代表显示已确认
                holder.item_day_kebiao_state.setVisibility(View.VISIBLE);
            } else if(listEntity.getKeCiZhuangTai() == 6) {
                holder.item_day_kebiao_state.setVisibility(View.VISIBLE);
            } else {
                holder.item_day_kebiao_state.setVisibility(View.GONE);
            }

            holder.item_day_kebiao_laiyuan.setText(TextUtils.isEmpty(listEntity.getJiGouMingCheng()) ? "" : listEntity.getJiGouMingCheng());
            holder.item_day_kebiao_state.setText(stateStr[listEntity.getKeCiZhuangTai()]);
        } else {
            holder.ll_laiyuan.setVisibility(View.GONE);
            holder.item_day_kebiao_state.setVisibility(View.GONE);
        }
        // 复用的条目可能之前被隐藏过
        holder.item_order_biaoqian_img.setVisibility(View.VISIBLE);
        // Values 0 to 4 each pick a badge drawable, and any other value hides the badge, which is
        // why it is made visible first.
        if (listEntity.getYeWuLeiXingV2() == 1) {//1班组课，2全科强化班，0 一对一
            holder.item_order_biaoqian_img.setBackground(context.getResources().getDrawable(R.drawable.group_class));
        } else if (listEntity.getYeWuLeiXingV2() == 0) {
            holder.item_order_biaoqian_img.setBackground(context.getResources().getDrawable(R.drawable.one_to_one));
        } else if (listEntity.getYeWuLeiXingV2() == 2) {
            holder.item_order_biaoqian_img.setBackground(context.getResources().getDrawable(R.drawable.general));
        } else if (listEntity.getYeWuLeiXingV2() == 3) {
            holder.item_order_biaoqian_img.setBackground(context.getResources().getDrawable(R.drawable.shadow_class));
            // Runs after the subject text was set above, so for type 3 the prime course name
            // replaces the NianJiXueKeUtil label.
            holder.item_day_kebiao_subject.setText(listEntity.getPrimecourseName());
        } else if (listEntity.getYeWuLeiXingV2() == 4) {
            holder.item_order_biaoqian_img.setBackground(context.getResources().getDrawable(R.drawable.hosting));
        } else {
            holder.item_order_biaoqian_img.setVisibility(View.GONE);
        }
        // The first row also gets 20 px of top padding. Other rows get only bottom padding, so the
        // gap between rows stays 20 px instead of doubling.
        if (position == 0) {
            holder.ll_item.setPadding(0, 20, 0, 20);
        } else {
            holder.ll_item.setPadding(0, 0, 0, 20);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each child view once when the row is created, so binding never calls findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_day_kebiao_layout_onclick;
        TextView item_day_kebiao_top_name;
        TextView item_day_kebiao_subject;
        TextView item_day_kebiao_time;
        TextView item_day_kebiao_person;
        TextView item_day_kebiao_state;
        TextView item_day_kebiao_laiyuan;
        LinearLayout ll_laiyuan;
        LinearLayout ll_item;
        ImageView item_order_biaoqian_img;
        LinearLayout ll_direct;
        TextView mTv_direct;
        TextView mTv_org;
        TextView mTv_stu;
        Button mBtn_go;

        public ViewHolder(View itemView) {
            super(itemView);
            item_order_biaoqian_img = (ImageView) itemView.findViewById(R.id.item_order_biaoqian_img);
            item_day_kebiao_layout_onclick = (LinearLayout) itemView.findViewById(R.id.item_day_kebiao_layout_onclick);
            item_day_kebiao_top_name = (TextView) itemView.findViewById(R.id.item_day_kebiao_top_name);
            item_day_kebiao_subject = (TextView) itemView.findViewById(R.id.item_day_kebiao_subject);
            mTv_direct = (TextView) itemView.findViewById(R.id.tv_direct);
            mTv_org = (TextView) itemView.findViewById(R.id.tv_institution);
            mTv_stu = (TextView) itemView.findViewById(R.id.tv_student);
            mBtn_go = (Button) itemView.findViewById(R.id.btn_go_to_direct);
            item_day_kebiao_time = (TextView) itemView.findViewById(R.id.item_day_kebiao_time);
            item_day_kebiao_person = (TextView) itemView.findViewById(R.id.item_day_kebiao_person);
            item_day_kebiao_state = (TextView) itemView.findViewById(R.id.item_day_kebiao_state);
            item_day_kebiao_laiyuan = (TextView) itemView.findViewById(R.id.item_day_kebiao_laiyuan);
            ll_laiyuan = (LinearLayout) itemView.findViewById(R.id.ll_laiyuan);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ll_direct = (LinearLayout) itemView.findViewById(R.id.ll_direct);
        }
    }

    DayKeBiaoOnClick dayKeBiaoOnClick;

    /**
     * Implemented by the host to react to the go button; it receives the adapter position captured
     * when the row was bound.
     */
    public interface OnClickGoToDirectListener {
        void goToDirect(int position);
    }



    /**
     * 将自己接口抛出去
     */
    public void setOnClickGoToDirectListener(OnClickGoToDirectListener listener) {
        this.listener = listener;
    }
}
