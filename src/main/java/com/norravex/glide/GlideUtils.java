/*
 * Static helpers that load images into an ImageView through the generated GlideApp request builder
 * and a few reusable RequestOptions. Each helper builds one request with its own mix of crop,
 * corner rounding, placeholder and error drawables, then hands it to the view or to a bitmap
 * target. The options factories getRoundedCornersOptions and getCircleCornersOptions are shared by
 * several avatar, hospital and corner helpers. Requests run asynchronously in Glide, so the
 * helpers return before any image is shown.
 */
package com.norravex.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import io.rong.callkit.util.GlideBlurformation;

public class GlideUtils {




    /**
     * A null uri returns at once without clearing the view. Of the three option sets, the last
     * transforms call gives the full chain in order: GlideBlurformation, then center crop, then
     * 15-pixel rounded corners. Using the view's current drawable as the placeholder keeps the old
     * image visible while the new one loads.
     */
    public static void shoImage(Context context, final ImageView iv, Uri uri) {
        if (uri == null){
            return ;
        }
        try {
            GlideApp.with(context)
                    .load(uri)
                    .apply(RequestOptions.bitmapTransform(new GlideBlurformation(context)))
                    .apply(new RequestOptions().centerCrop())
                    .apply(new RequestOptions().transforms(new GlideBlurformation(context), new CenterCrop(), new RoundedCorners(15)))
                    .placeholder(iv.getDrawable())
                    .into(iv);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodError error)
        {
            error.printStackTrace();
        }


    }
    /**
     * Same request as the Uri overload, but for a string model; a null url leaves the view
     * unchanged.
     */
    public static void shoImage(Context context, final ImageView iv, String url) {
        if (url == null){
            return ;
        }
        try {
            GlideApp.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new GlideBlurformation(context)))
                    .apply(new RequestOptions().centerCrop())
                    .apply(new RequestOptions().transforms(new GlideBlurformation(context), new CenterCrop(), new RoundedCorners(15)))
                    .placeholder(iv.getDrawable())
                    .into(iv);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodError error)
        {
            error.printStackTrace();
        }
    }
    /**
     * The object can be any model Glide accepts (string, Uri, resource id and so on). Only corners
     * are rounded, with no crop first, so the result depends on how the view scales the image.
     */
    public static void displayImage(Context context, Object object, ImageView iv){
        GlideApp.with(context)
                .load(object)
                .transform(new RoundedCorners(15))
                .placeholder(iv.getDrawable())
                .into(iv);
    }
    /**
     * 根据圆角大小获取圆角Options
     *
     * @param radius 圆角大小
     * @return 圆角Options
     */
    public static RequestOptions getRoundedCornersOptions(int radius) {
        // A radius of zero or less gives plain options with no crop. For radius 8 the image is
        // first center-cropped to the target size and then rounded by 8 pixels, so the corners
        // fall on the final bounds.
        return radius <= 0 ? new RequestOptions() : new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius));
    }
    /**
     * 圆形裁剪Options
     */
    public static RequestOptions getCircleCornersOptions() {
        return new RequestOptions().transforms( new CircleCrop());
    }

    public static void setImgeView(ImageView image, String url) {
        GlideApp.with(image.getContext()).load(url).apply(new RequestOptions()).into(image);

    }
    public static void setImgeView(ImageView image, Object url) {
        GlideApp.with(image.getContext()).load(url).apply(new RequestOptions()).into(image);

    }

    /**
     * Decodes the full-size bitmap, ignoring the view's size, at 4 bytes per pixel, so a 4000x3000
     * image takes about 48 MB. The target is not the view itself, so the bitmap is set by hand
     * once it is ready.
     */
    public static void setImgeViewOriginal(final ImageView image, String url) {
        GlideApp.with(image.getContext()).asBitmap() .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).format(
                DecodeFormat.PREFER_ARGB_8888
        ).load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        image.setImageBitmap(resource);
                    }
                });

    }

    public static void setDoctorHeadImage(ImageView image, String url) {
        // Circle crop plus one drawable used as both placeholder and error, so the default head
        // shows while loading and when the load fails or the url is null.
        GlideApp.with(image.getContext()).load(url).apply(getCircleCornersOptions()).apply(new RequestOptions().placeholder(com.norravex.R.mipmap.icon_doctor_head).error(com.norravex.R.mipmap.icon_doctor_head)).into(image);

    }

    /**
     * 首页的头像
     */
    public static void setUserHeadImage(ImageView image, String url) {
        GlideApp.with(image.getContext()).load(url).apply(getCircleCornersOptions()).apply(new RequestOptions().placeholder(com.norravex.R.mipmap.icon_default_patient_head).error(com.norravex.R.mipmap.icon_default_patient_head)).into(image);

    }
    /**
     * 我的头像
     */
    public static void setUserHomeHeadImage1(Context context,ImageView image, String url) {
        // Loads through the view's own context with the same circle crop and default drawables as
        // setUserHomeHeadImage.
        GlideApp.with(image.getContext()).load(url).apply(getCircleCornersOptions()).apply(new RequestOptions().placeholder(com.norravex.R.mipmap.icon_mine_head_default).error(com.norravex.R.mipmap.icon_mine_head_default)).into(image);

    }
    /**
     * 我的头像
     */
    public static void setUserHomeHeadImage(ImageView image, String url) {
        GlideApp.with(image.getContext()).load(url).apply(getCircleCornersOptions()).apply(new RequestOptions().placeholder(com.norravex.R.mipmap.icon_mine_head_default).error(com.norravex.R.mipmap.icon_mine_head_default)).into(image);

    }

    /**
     * 医疗机构
     */
    public static void setHospitalImag(ImageView image, String url) {
        GlideApp.with(image.getContext()).load(url).apply(getCircleCornersOptions()).apply(new RequestOptions().placeholder(com.norravex.R.mipmap.default_pic).error(com.norravex.R.mipmap.default_pic)).into(image);
    }

    /**
     * 医疗机构
     */
    public static void setHospitalImage(ImageView image, String url) {
        GlideApp.with(image.getContext()).load(url).apply(getCircleCornersOptions()).apply(new RequestOptions().placeholder(com.norravex.R.mipmap.icon_hospital_defaut).error(com.norravex.R.mipmap.icon_hospital_defaut)).into(image);

    }

    public static void setFitXYImage(ImageView image, int res, String url) {
        // centerInside scales the image down to fit inside the view with its aspect ratio kept and
        // no cropping; res is shown while loading and on failure.
        GlideApp.with(image.getContext()).load(url).centerInside().apply(new RequestOptions().placeholder(res).error(res)).into(image);
    }

    public static void setCenterImage(ImageView image, int res, String url) {
        // With the size override set to the original, centerInside has nothing to shrink toward,
        // so the image is decoded at full resolution and its display is left to the view's scale
        // type.
        GlideApp.with(image.getContext()).load(url).centerInside().override(Target.SIZE_ORIGINAL
                , Target.SIZE_ORIGINAL).apply(new RequestOptions().placeholder(res).error(res)).into(image);
    }

    public static void setImage(ImageView image, int res, String url) {
        GlideApp.with(image.getContext()).load(url).apply(new RequestOptions().placeholder(res).error(res)).into(image);
    }
    /**
     * 设置圆角
     *
     * @param image
     * @param url
     * @param radius 圆角大小
     */
    public static void setCornersImage(ImageView image, String url, int radius) {
        // Rounding is delegated to getRoundedCornersOptions, so a radius of zero or less loads the
        // image with no crop or rounding.
        GlideApp.with(image.getContext()).load(url).apply(getRoundedCornersOptions(radius)).into(image);

    }
}
