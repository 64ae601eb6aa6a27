/*
 * Typed subclass of Glide's RequestOptions. Each static factory starts a new instance and applies
 * one option, and each override calls the parent and casts the result back, so chained calls keep
 * the GlideOptions type. Six common transform and animation presets are built once on first
 * request and then shared. They are made with autoClone, so any later change to a preset produces
 * a copy instead of altering the shared object. The casts rely on the parent returning either this
 * object or a clone of it, and cloning keeps the runtime class.
 */
package com.norravex.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Silences lint's check on ignored return values, which would otherwise flag calls such as
 * super.lock() whose result is dropped.
 */
@SuppressWarnings("CheckResult")
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Lazily filled caches for the preset factories below. Each stays null until its factory first
     * runs, and after that the same object is returned on every call.
     */
    private static GlideOptions centerCropOptions;
    private static GlideOptions fitCenterOptions;
    private static GlideOptions circleCropOptions;
    private static GlideOptions noTransformationOptions;
    private static GlideOptions noAnimationOptions;
    private static GlideOptions centerInsideOptions;

    /**
     * Each of these factories returns a new, unlocked instance, so callers can keep chaining
     * changes onto it without affecting anyone else.
     */
    public static GlideOptions signatureOf(Key signature) {
        return new GlideOptions().signature(signature);
    }

    /**
     * Glide rejects a multiplier outside 0 to 1, so for example 0.5 asks for an image at half the
     * target width and height.
     */
    public static GlideOptions sizeMultiplierOf(float value) {
        return new GlideOptions().sizeMultiplier(value);
    }

    public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    public static GlideOptions priorityOf(Priority priority) {
        return new GlideOptions().priority(priority);
    }

    public static GlideOptions errorOf(Drawable errorDrawable) {
        return new GlideOptions().error(errorDrawable);
    }

    public static GlideOptions errorOf(int errorId) {
        return new GlideOptions().error(errorId);
    }

    public static GlideOptions placeholderOf(Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    public static GlideOptions placeholderOf(int id) {
        return new GlideOptions().placeholder(id);
    }

    public static GlideOptions skipMemoryCacheOf(boolean skip) {
        return new GlideOptions().skipMemoryCache(skip);
    }

    /**
     * The timeout is in milliseconds and is passed on to the network fetch.
     */
    public static GlideOptions timeoutOf(int timeout) {
        return new GlideOptions().timeout(timeout);
    }

    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    /**
     * A single size is applied as both width and height, so overrideOf(200) gives the same result
     * as overrideOf(200, 200).
     */
    public static GlideOptions overrideOf(int size) {
        return new GlideOptions().override(size);
    }

    public static GlideOptions downsampleOf(DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    public static GlideOptions encodeFormatOf(Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    public static GlideOptions encodeQualityOf(int quality) {
        return new GlideOptions().encodeQuality(quality);
    }

    public static GlideOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new GlideOptions().transform(transformation);
    }

    /**
     * Picks the video frame at this many microseconds into the source.
     */
    public static GlideOptions frameOf(long frameTimeMicros) {
        return new GlideOptions().frame(frameTimeMicros);
    }

    public static GlideOptions formatOf(DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    /**
     * The first call builds and stores the preset, and later calls return that same object.
     * Calling override(100, 100) on the result yields a new clone with a 100 by 100 size and
     * leaves the cached preset as it was.
     */
    public static GlideOptions centerCropTransform() {
        if (centerCropOptions == null) {
            // autoClone locks the preset, so any change made to it clones first, which keeps the
            // shared instance unchanged.
            centerCropOptions =
                    new GlideOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    public static GlideOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            centerInsideOptions =
                    new GlideOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    public static GlideOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            fitCenterOptions =
                    new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    public static GlideOptions circleCropTransform() {
        if (circleCropOptions == null) {
            circleCropOptions =
                    new GlideOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    /**
     * Removes any transformation, so the decoded image is used at its own shape and scale.
     */
    public static GlideOptions noTransformation() {
        if (noTransformationOptions == null) {
            noTransformationOptions =
                    new GlideOptions().dontTransform().autoClone();
        }
        return noTransformationOptions;
    }

    public static GlideOptions noAnimation() {
        if (noAnimationOptions == null) {
            noAnimationOptions = new GlideOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    /**
     * Sets one typed decoder or encoder option. The generic T ties the value's type to the
     * option's type at compile time.
     */
    public static <T> GlideOptions option(Option<T> option, T value) {
        return new GlideOptions().set(option, value);
    }

    public static GlideOptions decodeTypeOf(Class<?> clazz) {
        return new GlideOptions().decode(clazz);
    }

    /**
     * Merges the options set on other into this one. Values set on other win wherever both define
     * the same option.
     */
    @Override
    public final GlideOptions apply(RequestOptions other) {
        return (GlideOptions) super.apply(other);
    }

    /**
     * Locks this instance and turns on copy-on-change, so any later modifying call returns a clone
     * and leaves this object as it is.
     */
    @Override
    public final GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public final GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public final GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    public final GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    public final GlideOptions decode(Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @Override
    public final GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    public final GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    public final GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    public final GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public final GlideOptions encodeFormat(Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    public final GlideOptions encodeQuality(int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    @Override
    public final GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    public final GlideOptions format(DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    public final GlideOptions frame(long frameTimeMicros) {
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    /**
     * super.lock() is called for its side effect and this is returned directly. After locking,
     * changes to an instance that is not auto-cloning are refused by Glide.
     */
    @Override
    public final GlideOptions lock() {
        super.lock();
        return (GlideOptions) this;
    }

    @Override
    public final GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    public final GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public final GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public final <T> GlideOptions set(Option<T> option, T value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public final GlideOptions signature(Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    public final GlideOptions sizeMultiplier(float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    @Override
    public final GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    public final GlideOptions timeout(int timeout) {
        return (GlideOptions) super.timeout(timeout);
    }

    @Override
    @SafeVarargs
    public final GlideOptions transforms(Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    public final GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override
    public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * Returns an unlocked copy with the same runtime class, so the cast holds, and changes to the
     * copy do not reach this object.
     */
    @Override
    public final GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public final GlideOptions error(Drawable errorDrawable) {
        return (GlideOptions) super.error(errorDrawable);
    }

    /**
     * The fallback is shown when the model being loaded is null, whereas the error image is shown
     * when a load fails.
     */
    @Override
    public final GlideOptions fallback(Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    /**
     * Optional transforms are skipped for resource types that have no matching transformation,
     * whereas transform requires a transformation for the decoded type.
     */
    @Override
    public final GlideOptions optionalTransform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    public final GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public final GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public final GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public final GlideOptions error(int errorId) {
        return (GlideOptions) super.error(errorId);
    }

    @Override
    public final GlideOptions fallback(int id) {
        return (GlideOptions) super.fallback(id);
    }

    @Override
    public final <T> GlideOptions optionalTransform(Class<T> clazz, Transformation<T> transformation) {
        return (GlideOptions) super.optionalTransform(clazz, transformation);
    }

    /**
     * Same as override(size, size): one value sets both the target width and the target height.
     */
    @Override
    public final GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    @Override
    public final GlideOptions placeholder(int id) {
        return (GlideOptions) super.placeholder(id);
    }

    @Override
    public final <T> GlideOptions transform(Class<T> clazz, Transformation<T> transformation) {
        return (GlideOptions) super.transform(clazz, transformation);
    }
}
