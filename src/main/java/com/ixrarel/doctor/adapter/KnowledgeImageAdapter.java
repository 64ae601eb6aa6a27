/*
 * Shows one image per string item by passing the item to GlideUtils.setImgeView, which loads it
 * into the row's iv_img view. KnowledgeAdapter fills it with strings split from an item's image
 * field.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class KnowledgeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public KnowledgeImageAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView bannerImage = helper.getView(R.id.iv_img);
        // The string is passed on unchanged, with no check for an empty or malformed value.
        GlideUtils.setImgeView(bannerImage, item);
    }
}
