/*
 * Configures the Universal-Image-Loader singleton and builds display options from one shared
 * builder that turns on memory and disk caching, RGB_565 bitmaps and a 300 ms fade-in.
 * initImageLoader has to run before the loader from getImageLoader displays anything. It also sets
 * the default options that are used when a display call passes none.
 */
package com.talretix.onehourparents.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/** Universal-Image-Loader set-up and display options. */
public class ImageTools {
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(getFadeOptionsDefault())
                .build();
        ImageLoader.getInstance().init(config);
    }

    public static DisplayImageOptions getFadeOptions(int loadingRes, int emptyUriRes, int failRes) {
        // The three ids are the drawables shown while loading, for an empty Uri and after a
        // failure.
        return builder().showImageOnLoading(loadingRes).showImageForEmptyUri(emptyUriRes).showImageOnFail(failRes).build();
    }

    public static DisplayImageOptions getFadeOptionsDefault() {
        return builder().build();
    }

    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    /**
     * Each call makes a new builder, so options built from it do not share state.
     */
    private static DisplayImageOptions.Builder builder() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300));
    }
}
