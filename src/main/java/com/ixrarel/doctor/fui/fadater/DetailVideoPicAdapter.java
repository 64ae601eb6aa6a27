/*
 * Shows a list of media URLs, loading each into an image through Glide and showing a play mark
 * only for entries that FileUtil.IsVideo accepts. A tap passes the URL to the OnVideoPicItem
 * callback, to OnVideo or OnPic according to the same test. setOnVideoPicItem is meant to be
 * called before items are tapped, as the handlers call the callback directly.
 */
package com.ixrarel.doctor.fui.fadater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideApp;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.utils.FileUtil;

import java.util.List;

public class DetailVideoPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public DetailVideoPicAdapter(Context context, List<String> data) {
        super(R.layout.item_pkg_detail_video_pic, data);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }

    private OnVideoPicItem onVideoPicItem;

    public void setOnVideoPicItem(OnVideoPicItem onVideoPicItem) {
        this.onVideoPicItem = onVideoPicItem;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        if (FileUtil.IsVideo(item)) {
            GlideApp.with(mContext).load(item).into(imageView);
            // setGone with true shows the play icon; the picture branch passes false so a reused
            // holder drops the icon.
            helper.setGone(R.id.iv_play, true);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onVideoPicItem.OnVideo(item);
                }
            });
        } else {
            GlideApp.with(mContext).load(item).into(imageView);
            helper.setGone(R.id.iv_play, false);
            // Each bind replaces the row's click listener, so a reused row always reports its
            // current URL.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onVideoPicItem.OnPic(item);
                }
            });
        }
    }

    /**
     * Gets the tapped URL; which method runs depends on FileUtil.IsVideo for that URL.
     */
    public interface OnVideoPicItem {
        void OnVideo(String url);

        void OnPic(String url);
    }
}
