package io.rong.callkit.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    /** Shows the picture blurred (the incoming-call background); nothing happens without one. */
    public static void showBlurTransformation(Context context, ImageView imageView, Uri uri) {
        if (uri == null) return;
        Glide.with(context).load(uri).apply(RequestOptions.bitmapTransform(new GlideBlurformation(context))).into(imageView);
    }
}
