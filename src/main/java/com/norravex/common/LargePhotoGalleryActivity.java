/*
 * Shows the pictures in a ViewPager that is the whole content view. An inline PagerAdapter creates
 * one ImageView per URL when a page is needed and removes it when the page is destroyed. Because
 * instantiateItem returns the view itself, that view also serves as the page's key.
 */
package com.norravex.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The pictures of the "data" list full screen, starting at "currIndex"; a tap closes it.
 */
public class LargePhotoGalleryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("data");
        // A missing "data" extra becomes an empty list, so getCount returns 0 and no page is built
        // instead of failing on null.
        final ArrayList<String> pictures = urls == null ? new ArrayList<>() : urls;
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Matches the key returned by instantiateItem, which is the ImageView itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap anywhere on a picture closes the whole activity.
                image.setOnClickListener(v -> finish());
                Glide.with(image).load(pictures.get(position)).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // This runs after the adapter is set so the index has pages to select. ViewPager clamps an
        // out-of-range index, so "currIndex" 7 with three pictures opens the last one.
        pager.setCurrentItem(getIntent().getIntExtra("currIndex", 0));
    }
}
