/*
 * Shows report pictures, where an empty string stands for the add-picture slot. Choices go to two
 * optional listeners: tapping the add slot asks for a new picture, and a picture's delete icon
 * reports that picture's URL. Tapping a loaded picture opens it alone in a photo dialog. Glide
 * loads every slot with the add icon as both placeholder and error image.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideApp;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fdialog.PhotoShowDialog;

import java.util.ArrayList;
import java.util.List;

public class ReportPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> urls;
    private OnDeletePicListener onDeletePicListener;
    private OnSelectPicListener onSelectPicListener;
    private Context context;

    /**
     * The context is kept for Glide and for the photo dialog.
     */
    public ReportPicAdapter( Context context,int layoutResId,  List<String> data) {
        super(layoutResId, data);
        this.context =context;
        this.urls = data;

    }

    public void setOnDeletePicListener(OnDeletePicListener onDeletePicListener){
        this.onDeletePicListener =onDeletePicListener;
    }
    public void setOnSelectPicListener(OnSelectPicListener onSelectPicListener){
        this.onSelectPicListener =onSelectPicListener;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String item) {
        // An empty or null string marks the add slot: it has no delete icon, and a tap goes to the
        // select listener only if one is set.
        if (TextUtils.isEmpty(item)){
            baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSelectPicListener!=null){
                        onSelectPicListener.onSelectPic();
                    }
                }
            });
        }else{
            baseViewHolder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDeletePicListener !=null){
                        onDeletePicListener.onDeletePic(item);
                    }
                }
            });
            baseViewHolder.getView(R.id.pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets a one-item list starting at index 0, so only the tapped
                    // picture is shown.
                    List<String> list =new ArrayList<>();
                    list.add(item);
                    new PhotoShowDialog(context,list,0).show();
                }
            });
        }
        // Because the placeholder and the error image are both the add icon, a slot shows that
        // icon while loading or when loading fails.
        GlideApp.with(context).load(item)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_add)
                        .error(R.mipmap.icon_add))
                .into((ImageView) baseViewHolder.getView(R.id.pic));
    }

    public interface OnDeletePicListener {
        void onDeletePic(String url);
    }

    public interface OnSelectPicListener {
        void onSelectPic();
    }
}
