/*
 * Extends the library banner so that chained setters return this class, and clicks arrive through
 * the local listener interface.
 */
package com.norravex.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

/**
 * The library's banner: the paging banner with a click listener that gets the page's index.
 */
public class Banner extends com.youth.banner.Banner {

    public interface OnBannerClickListener {
        void OnBannerClick(int position);
    }

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The override only narrows the return type, so a chain can continue with this class's own
     * methods.
     */
    @Override
    public Banner setImages(List<?> imageUrls) {
        super.setImages(imageUrls);
        return this;
    }

    @Override
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        super.setImageLoader(imageLoader);
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        // The method reference adapts the local listener to the library's banner listener and
        // passes the position through unchanged.
        setOnBannerListener(listener::OnBannerClick);
        return this;
    }
}
