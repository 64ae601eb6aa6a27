// Stand-in for Matisse's GlideEngine: thumbnails through Glide.
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        // Unlike Matisse's GlideEngine, this stub sets no placeholder.
        Glide.with(context).load(uri).apply(new RequestOptions().override(resize, resize).centerCrop()).into(imageView);
    }
}
