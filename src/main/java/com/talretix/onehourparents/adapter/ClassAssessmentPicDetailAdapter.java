/*
 * Shows a list of photos as RecyclerView rows. Each photo is loaded with Glide from a fixed image
 * host prefix joined to the bean's photo path. Tapping a photo opens ImagePagerActivity with the
 * URLs of all photos and the tapped index. Each holder sizes its photo container once at creation,
 * to a third of the screen width less 22 dp.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.talretix.beibei.bean.PictureLocalAndNetBean;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.utils.DisplayUtil;
import com.talretix.weidianstudent.activity.ImagePagerActivity;

import java.util.ArrayList;

public class ClassAssessmentPicDetailAdapter extends RecyclerView.Adapter<ClassAssessmentPicDetailAdapter.Holder> {

    private Context mContext;
    /**
     * Kept by reference rather than copied, so changes the caller makes alter getItemCount; it
     * must not be null.
     */
    private ArrayList<PictureLocalAndNetBean> imgAllFileList;

    public ClassAssessmentPicDetailAdapter(Context mContext, ArrayList<PictureLocalAndNetBean> imgAllFileList) {
        this.mContext = mContext;
        this.imgAllFileList = imgAllFileList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.classassessmentpicdetailadapter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // An empty path loads nothing and shows the placeholder, so a reused holder drops its old photo.
        if (!TextUtils.isEmpty(imgAllFileList.get(position).getPhoto_url())) {
            // The URL is the host prefix plus the stored path, and the placeholder shows while the
            // image loads.
            Glide.with(mContext).load("http://images.example/" + imgAllFileList.get(position).getPhoto_url()).placeholder(R.drawable.icon_people).into(holder.mImageview);
        } else {
            // Clearing first cancels any load still pending on this reused view, so it cannot
            // later overwrite the placeholder.
            Glide.clear(holder.mImageview);
            holder.mImageview.setImageResource(R.drawable.icon_people);
        }
        //设置浏览大图的点击事件
        holder.mImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A URL is built for every bean, including ones with empty paths, so list indexes
                // match adapter positions and image_index points at the tapped photo.
                ArrayList<String> imageUrls = new ArrayList<>();
                for (PictureLocalAndNetBean bean : imgAllFileList) {
                    imageUrls.add("http://images.example/" + bean.getPhoto_url());
                }

                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", imageUrls);
                intent.putExtra("state", "1");
                // The position captured at bind time becomes the starting page in the viewer.
                intent.putExtra("image_index", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgAllFileList.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        public ImageView mImageview;
        /**
         * The container whose height is set below; the image itself keeps its XML layout params.
         */
        public RelativeLayout item_photo_layout;

        public Holder(View itemView) {
            super(itemView);
            mImageview = (ImageView) itemView.findViewById(R.id.item_photo_image);
            item_photo_layout = (RelativeLayout) itemView.findViewById(R.id.item_photo_layout);
            // 测量屏幕宽度
            int width = DisplayUtil.getScreenMetrics(itemView.getContext()).x - DisplayUtil.dip2px(mContext, 22.0F);
            // 根据屏幕宽度，动态设置 ImageView 的高度（宽度的 3 分之一）
            int imageVieHeight = width / 3;
            // 为 ImageView 设置高度，这里的宽度设置为 match_parent
            RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageVieHeight);
            // The height is computed once per holder. For example, on a 1080 px wide screen where
            // 22 dp converts to 66 px, the width is 1014 and the height 338 px. These params go on
            // the container layout, with match_parent width.
            item_photo_layout.setLayoutParams(imageViewLayoutParams);
        }
    }
}
