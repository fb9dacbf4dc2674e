/*
 * Keeps notes in its own ArrayList, which clearAll empties and addList appends to, so a refresh
 * starts over and each further load adds rows. Subclasses bind their own row header in convert and
 * call fill for the shared note body. A voice tap is handed to the OnClassNoteVoice given at
 * construction, which does the playing.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.utils.OnClassNoteVoice;

import java.util.ArrayList;
import java.util.List;

/** Class-note rows (author, text, pictures, voice) shared by the two note-list adapters. */
public abstract class NoteListAdapter<T> extends CommonLvAdapter<T> {
    private final OnClassNoteVoice onClassNoteVoice;

    /**
     * Package-private, so only adapters in this package can extend it.
     */
    NoteListAdapter(Context context, OnClassNoteVoice onClassNoteVoice) {
        super(context, new ArrayList<T>(), R.layout.item_class_note);
        this.onClassNoteVoice = onClassNoteVoice;
    }

    public void clearAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void addList(List<T> notes) {
        // notes must not be null, since addAll throws on null.
        mDatas.addAll(notes);
        notifyDataSetChanged();
    }

    /** Fills the note part of a row (item_class_note). */
    protected void fill(CommonLvViewHolder holder, String text, String time, List<String> pictures, final String voiceUrl) {
        ((TextView) holder.getView(R.id.tv_note_text)).setText(SmileUtils.getSmiledText(mContext, text));
        holder.setText(R.id.tv_note_time, time);
        LinearLayout pics = (LinearLayout) holder.getView(R.id.ll_note_pics);
        // Rows are reused, so the previous note's pictures are removed before the current ones are
        // added.
        pics.removeAllViews();
        // 80 dp converted to pixels: at density 2.0 each picture is 160 × 160 pixels.
        int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        // A null picture list is treated as no pictures.
        for (String url : pictures == null ? new ArrayList<String>() : pictures) {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pics.addView(image, new LinearLayout.LayoutParams(size, size));
            Glide.with(mContext).load(url).into(image);
        }
        View voice = holder.getView(R.id.tv_note_voice);
        voice.setVisibility(TextUtils.isEmpty(voiceUrl) ? View.GONE : View.VISIBLE);
        // The listener is set even when the view is hidden, but a GONE view receives no taps.
        voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClassNoteVoice.playVoice(voiceUrl);
            }
        });
    }
}
