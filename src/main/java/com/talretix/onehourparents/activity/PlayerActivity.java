/*
 * Reuses PlainActivity's screen and adds a full-size VideoView that plays the rp_url extra with
 * standard media controls.
 */
package com.talretix.onehourparents.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

/** Plays a lesson replay: extras rp_url (video URL) and rp_title. */
public class PlayerActivity extends PlainActivity {
    @Override
    protected String title() {
        return getIntent().getStringExtra("rp_title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        ((ViewGroup) tv_plain.getParent()).addView(video, new ViewGroup.LayoutParams(-1, -1));
        video.setMediaController(new MediaController(this));
        // String.valueOf turns a missing rp_url into the text "null" rather than passing null to
        // Uri.parse.
        video.setVideoURI(Uri.parse(String.valueOf(getIntent().getStringExtra("rp_url"))));
        video.start();
    }
}
