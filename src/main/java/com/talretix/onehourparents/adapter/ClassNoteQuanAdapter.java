/*
 * Fills each item_class_note row with one ClassNoteQuanBean. The author's avatar and name come
 * first, then NoteListAdapter.fill adds the note's text, time, pictures and voice. The avatar
 * address is worked out once per row. It is used both to load the image and as the "yongHuUrl"
 * extra, so the opened screen gets the same address the row shows.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.activity.TeacherClassNoteQuanActivity;
import com.talretix.onehourparents.bean.ClassNoteQuanBean;
import com.talretix.onehourparents.utils.ImageUtil;
import com.talretix.onehourparents.utils.OnClassNoteVoice;
import com.talretix.onehourparents.xlistviews.XListView;

/** The class-note circle: one note per row under its author; a tap on the avatar opens the author's notes. */
public class ClassNoteQuanAdapter extends NoteListAdapter<ClassNoteQuanBean> {
    public ClassNoteQuanAdapter(Context context, OnClassNoteVoice onClassNoteVoice, XListView listView) {
        super(context, onClassNoteVoice);
    }

    @Override
    public void convert(CommonLvViewHolder holder, final ClassNoteQuanBean note, int position) {
        final String avatar = ImageUtil.getAvatar(note.getTouXiangUrl());
        ImageView avatarView = (ImageView) holder.getView(R.id.iv_note_avatar);
        // icon_user is shown while the avatar loads.
        Glide.with(mContext).load(avatar).placeholder(R.drawable.icon_user).into(avatarView);
        // The listener is set on every bind and replaces the previous note's listener, so a
        // recycled row opens the right author.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TeacherClassNoteQuanActivity receives the author's id, name and avatar address
                // as extras.
                mContext.startActivity(new Intent(mContext, TeacherClassNoteQuanActivity.class)
                        .putExtra("yongHuId", note.getAuthorYongHuId())
                        .putExtra("yongHuName", note.getZhenShiXingMing())
                        .putExtra("yongHuUrl", avatar));
            }
        });
        holder.setText(R.id.tv_note_name, note.getZhenShiXingMing());
        fill(holder, note.getNeiRong(), note.getFaBuShiJian(), note.getTuPianList(), note.getYuYinUrl());
    }
}
