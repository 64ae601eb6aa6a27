/*
 * Binds DictionaryEntity items into a layout chosen by the caller. Each row shows the item's name,
 * and when type is 0 it also shows an image loaded through GlideUtils; any other type hides the
 * icon. Taps on ll_hospital are registered as child clicks.
 */
package com.ixrarel.doctor.business.mine.studio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DictionaryEntity;

import java.util.List;

public class StudioHostpitalAdapter extends BaseQuickAdapter<DictionaryEntity, BaseViewHolder> {

    private final Context context;
    /**
     * Fixed at construction; it decides for every row whether the icon is shown.
     */
    private final int mType;

    public StudioHostpitalAdapter(int layoutResId, List<DictionaryEntity> data, int type, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.mType = type;
    }
    @Override
    protected void convert(BaseViewHolder helper, DictionaryEntity item) {

        getData();

        // Registers the view so that its taps reach the adapter's item-child click listener rather
        // than the row click.
        helper.addOnClickListener(R.id.ll_hospital);
        ImageView mImgIcon = helper.getView(R.id.img_icon);
        helper.setText(R.id.tv_name, item.getName());
        if(mType==0){
            mImgIcon.setVisibility(View.VISIBLE);
            GlideUtils.setHospitalImag(mImgIcon,item.getImageUrl());
        }else{
            mImgIcon.setVisibility(View.GONE);
        }


    }


}
