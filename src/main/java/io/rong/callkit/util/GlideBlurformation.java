/*
 * Glide compares and caches transformations by identity. Every instance is equal, hashes alike and
 * writes the same ID into the disk cache key, so cached results are shared across instances.
 */
package io.rong.callkit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that blurs a picture: it is shrunk to an eighth with filtering and
 * stretched back.
 */
public class GlideBlurformation extends BitmapTransformation {
    private static final String ID = "io.rong.callkit.util.GlideBlurformation";

    public GlideBlurformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Dividing by 8 with a floor of 1 keeps tiny images valid: 400×300 shrinks to 50×37, and a
        // 5-pixel side becomes 1. The result is then scaled back to the source size, ignoring
        // outWidth and outHeight.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.getWidth() / 8),
                Math.max(1, toTransform.getHeight() / 8), true);
        return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
