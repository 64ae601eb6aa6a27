/*
 * Extends Glide's RequestBuilder so option setters can be called on the request itself and keep
 * returning this class. Each setter fetches the builder's mutable options, turns them into
 * GlideOptions when they are not already, applies one change and stores the result back in
 * requestOptions. The load and apply overrides only narrow the return type of the parent's
 * methods.
 */
package com.norravex.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's generated RequestBuilder: the GlideOptions setters can be chained on the request itself.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private; GlideRequests.as is the shown place that creates these.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    private GlideOptions options() {
        RequestOptions options = getMutableOptions();
        // When the options are a plain RequestOptions, a new GlideOptions is made and the existing
        // settings are merged in with apply, so earlier settings such as a placeholder survive the
        // switch.
        return options instanceof GlideOptions ? (GlideOptions) options : new GlideOptions().apply(options);
    }

    public GlideRequest<TranscodeType> placeholder(int id) {
        // Assigning the result back is needed; otherwise the change never reaches requestOptions
        // and the request loads without it.
        requestOptions = options().placeholder(id);
        return this;
    }

    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        requestOptions = options().placeholder(drawable);
        return this;
    }

    public GlideRequest<TranscodeType> error(int id) {
        requestOptions = options().error(id);
        return this;
    }

    public GlideRequest<TranscodeType> centerInside() {
        requestOptions = options().centerInside();
        return this;
    }

    public GlideRequest<TranscodeType> override(int width, int height) {
        requestOptions = options().override(width, height);
        return this;
    }

    public GlideRequest<TranscodeType> format(DecodeFormat format) {
        requestOptions = options().format(format);
        return this;
    }

    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        requestOptions = options().transform(transformation);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> apply(RequestOptions options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }
}
