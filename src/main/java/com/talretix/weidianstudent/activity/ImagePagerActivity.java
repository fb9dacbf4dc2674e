/*
 * Shows the image_urls extra as swipeable full-screen pages on black, starting at image_index.
 * Each page is an ImageView filled by Glide when the pager creates it and removed when the pager
 * drops it.
 */
package com.talretix.weidianstudent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.activity.BaseActivity;

import java.util.List;

/** Full-screen pager of the image_urls, starting at image_index; no title bar. */
public class ImagePagerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> urls = getIntent().getStringArrayListExtra("image_urls");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object item) {
                // Pages are keyed by their own view, so the pager matches a view to its key by
                // identity.
                return view == item;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                // Glide loads the image asynchronously into the view.
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(image);
                // The view must be added to the container here; returning it alone would not show
                // it.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object item) {
                // Removes pages the pager has moved out of its kept range.
                container.removeView((View) item);
            }
        });
        // Applied after setAdapter so the pager knows the page count. Without the extra it opens
        // at page 0.
        pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
        setContentView(pager);
    }
}
