/*
 * Uses the same item_class_note rows as ClassNoteQuanAdapter, but hides ll_note_author on every
 * bind. Text, time, pictures and voice are then filled through NoteListAdapter.fill.
 */
package com.talretix.onehourparents.adapter;

import android.content.Context;
import android.view.View;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.bean.MyAndOtherClassNoteBean;
import com.talretix.onehourparents.utils.OnClassNoteVoice;
import com.talretix.onehourparents.xlistviews.XListView;

/** One person's class notes: the note rows without the author header. */
public class MyAndOtherClassNoteQuanAdapter extends NoteListAdapter<MyAndOtherClassNoteBean> {
    public MyAndOtherClassNoteQuanAdapter(Context context, OnClassNoteVoice onClassNoteVoice, XListView listView) {
        super(context, onClassNoteVoice);
    }

    @Override
    public void convert(CommonLvViewHolder holder, MyAndOtherClassNoteBean note, int position) {
        // GONE removes the header together with its space, so the note content starts at the top
        // of the row.
        holder.setViewVisibility(R.id.ll_note_author, View.GONE);
        fill(holder, note.getNeiRong(), note.getFaBuShiJian(), note.getTuPianList(), note.getYuYinUrl());
    }
}
