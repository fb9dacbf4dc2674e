/*
 * Shows a feed of moment posts in a RecyclerView, one MyViewHolder row per list element. Each bind
 * fills the author name, time and text, a course line built from section, grade, subject and
 * course type, and the avatar loaded through Glide. When a post has images, the row also gets a
 * nested three-column grid backed by a new ClassAssessmentPicDetailAdapter. Tapping the course
 * line reports the row position to the host's OnJumpKeCiDetailListener. The fields imgAllFileList,
 * mAdapter and layoutManager are overwritten on each bind that has images, so they describe the
 * row bound last.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talretix.beibei.bean.MomentImageList;
import com.talretix.beibei.bean.MomentInfoEntity;
import com.talretix.beibei.bean.PictureLocalAndNetBean;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MomentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MomentInfoEntity> mList;
    private ArrayList<PictureLocalAndNetBean> imgAllFileList;
    private ClassAssessmentPicDetailAdapter mAdapter;
    private GridLayoutManager layoutManager;
    private OnJumpKeCiDetailListener onJumpKeCiDetailListener;
    /**
     * Read only when binding a FootViewHolder. hideFooter changes it without notifying the
     * adapter, so the caller must refresh for the change to show.
     */
    private boolean isHide = false;
    private OnDeleteItemListener onDeleteItemListener;

    public MomentsAdapter(Context context, List<MomentInfoEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnJumpKeCiDetailListener(OnJumpKeCiDetailListener onJumpKeCiDetailListener) {
        this.onJumpKeCiDetailListener = onJumpKeCiDetailListener;
    }

    public void setOnDeleteItemListener(OnDeleteItemListener onDeleteItemListener) {
        this.onDeleteItemListener = onDeleteItemListener;
    }

    public void hideFooter(boolean isHide) {
        this.isHide = isHide;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the layout params of the XML root are not applied.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.moments_adapter_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Only MyViewHolder rows carry post data; the FootViewHolder branch just toggles the
        // footer from isHide.
        if (viewHolder instanceof MyViewHolder) {
            MomentInfoEntity info = mList.get(position);
            // getUser() must not return null, because its name and avatar are read unconditionally
            // below.
            MomentInfoEntity.User user = info.getUser();
            // Each text is set in both branches so a recycled row never keeps the previous post's
            // text.
            if (!TextUtils.isEmpty(user.getName())) {
                ((MyViewHolder) viewHolder).tv_teacher_name.setText(user.getName());
            } else {
                ((MyViewHolder) viewHolder).tv_teacher_name.setText("");
            }
            if (!TextUtils.isEmpty(info.getCreateTime2())) {
                ((MyViewHolder) viewHolder).tv_time.setText(info.getCreateTime2());
            } else {
                ((MyViewHolder) viewHolder).tv_time.setText("");
            }
            // Empty content hides the text view instead of setting empty text, which collapses its
            // space.
            if (!TextUtils.isEmpty(info.getContent())) {
                ((MyViewHolder) viewHolder).tv_content.setText(info.getContent());
                ((MyViewHolder) viewHolder).tv_content.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) viewHolder).tv_content.setVisibility(View.GONE);
            }

            // Values 0 to 4 each map to their own label, and any other course type falls back to
            // the same label as 1.
            String mClassroomStr = "";//课堂类型;
            //显示课堂类型
            //   (0 一对一，1班组课,2多科强化班,3影课,4托管课)

            if (info.getCourseType() == 1) {
                mClassroomStr = "班组课";
            } else if (info.getCourseType() == 2) {
                mClassroomStr = "多科强化班";
            } else if (info.getCourseType() == 0) {
                mClassroomStr = "一对一";
            } else if (info.getCourseType() == 3) {
                mClassroomStr = "影课";
            } else if (info.getCourseType() == 4) {
                mClassroomStr = "托管课";
            } else {
                mClassroomStr = "班组课";
            }
            // Each empty part becomes "", and the course type label is attached only to a
            // non-empty subject. For example, section "A", grade "B", subject "C" and type 0 give
            // "ABC · 一对一", while an empty subject gives just "AB".
            String learningPeriodText = (TextUtils.isEmpty(info.getSection()) ? "" :
                    info.getSection()) + (TextUtils.isEmpty(info.getGrade()) ? "" :
                    info.getGrade()) + (TextUtils.isEmpty(info.getSubject()) ? "" :
                    (info.getSubject() + " · " + mClassroomStr));
            if (!TextUtils.isEmpty(learningPeriodText)) {
                ((MyViewHolder) viewHolder).tv_learning_period.setText(learningPeriodText);
            } else {
                ((MyViewHolder) viewHolder).tv_learning_period.setText("");
            }
            if (!TextUtils.isEmpty(user.getAvatar())) {
                String headUrl;
                if (user.getAvatar().contains("http://") || user.getAvatar().contains("https://")) {
                    headUrl = user.getAvatar();
                } else {
                    headUrl = "http://cdn.example/" +
                            user.getAvatar();
                }
                Glide.with(mContext).load(headUrl).placeholder(R.drawable.icon_user).
                        error(R.drawable.icon_user).into(((MyViewHolder) viewHolder).avatar);
            } else {
                ((MyViewHolder) viewHolder).avatar.setImageResource(R.drawable.icon_user);
            }

            // A null or empty image list hides the grid. Otherwise each image becomes a network
            // entry (flag true) holding its URL and id, and a new adapter and layout manager are
            // attached on every bind.
            if (info.getTsp() != null && info.getTsp().size() > 0) {
                ((MyViewHolder) viewHolder).recycler_view_pic.setVisibility(View.VISIBLE);
                imgAllFileList = new ArrayList<>();
                for (MomentImageList image : info.getTsp()) {
                    imgAllFileList.add(new PictureLocalAndNetBean(image.getPhotoUrl(),
                            image.getId(), true));
                }
                mAdapter = new ClassAssessmentPicDetailAdapter(mContext, imgAllFileList);
                layoutManager = new GridLayoutManager(mContext, 3);
                ((MyViewHolder) viewHolder).recycler_view_pic.setLayoutManager(layoutManager);
                ((MyViewHolder) viewHolder).recycler_view_pic.setHasFixedSize(true);
                ((MyViewHolder) viewHolder).recycler_view_pic.setAdapter(mAdapter);
            } else {
                ((MyViewHolder) viewHolder).recycler_view_pic.setVisibility(View.GONE);
            }

            ((MyViewHolder) viewHolder).tv_learning_period.setOnClickListener(new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host must call setOnJumpKeCiDetailListener before any row is tapped; the
                    // position passed is the one captured at bind time.
                    onJumpKeCiDetailListener.JumpDetail(position);
                }
            });
        } else if (viewHolder instanceof FootViewHolder) {
            if (isHide) {
                ((FootViewHolder) viewHolder).ll_footer_item.setVisibility(View.GONE);
            } else {
                ((FootViewHolder) viewHolder).ll_footer_item.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public int getItemCount() {
        // Counts only the posts in mList; an empty list yields 0 either way.
        return mList.size() == 0 ? 0 : mList.size();
    }

    /**
     * Static, so it holds no reference to the adapter; it caches the row's child views once at
     * creation.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_teacher_name;
        public RoundedImageView avatar;
        public TextView tv_time;
        public TextView tv_content;
        private RecyclerView recycler_view_pic;
        public TextView tv_learning_period;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_teacher_name = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            avatar = (RoundedImageView) itemView.findViewById(R.id.avatar);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            recycler_view_pic = (RecyclerView) itemView.findViewById(R.id.recycler_view_pic);
            tv_learning_period = (TextView) itemView.findViewById(R.id.tv_learning_period);
        }
    }

    /**
     * Holds the footer container whose visibility follows isHide.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_footer_item;

        public FootViewHolder(View view) {
            super(view);
            ll_footer_item = (LinearLayout) view.findViewById(R.id.ll_footer_item);
        }
    }

    /**
     * Callback that takes a post position for deletion; the host registers it through
     * setOnDeleteItemListener.
     */
    public interface OnDeleteItemListener {
        void deleteItem(int position);
    }

    /**
     * Implemented by the host to open the lesson detail for the tapped post's position.
     */
    public interface OnJumpKeCiDetailListener {
        void JumpDetail(int position);
    }
}
