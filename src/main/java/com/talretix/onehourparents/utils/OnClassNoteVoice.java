package com.talretix.onehourparents.utils;

/** Plays the voice of a class note. */
public interface OnClassNoteVoice {
    void playVoice(String voiceUrl);
}
