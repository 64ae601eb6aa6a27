/*
 * Plugs Glide into the banner library as the loader for each page's image.
 */
package com.ixrarel.doctor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner page's image address with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path goes to Glide unchanged, and the load is tied to the given context's lifecycle.
        Glide.with(context).load(path).into(imageView);
    }
}
