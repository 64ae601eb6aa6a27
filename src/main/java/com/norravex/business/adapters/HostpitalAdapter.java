/*
 * One adapter class serves the hospital, department and disease lists. mType is fixed when the
 * adapter is built and decides in convert whether the icon is shown. getItemId maps list positions
 * to entry ids.
 */
package com.norravex.business.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.entity.DictionaryEntity;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;

import java.util.List;

/**
 * Hospitals, departments or diseases to pick from. Only hospitals (type 0) show their picture.
 */
public class HostpitalAdapter extends BaseQuickAdapter<DictionaryEntity, BaseViewHolder> {
    private final int mType;

    public HostpitalAdapter(List<DictionaryEntity> data, int type) {
        super(R.layout.item_hospital_layout, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryEntity item) {
        ImageView mImgIcon = helper.getView(R.id.img_icon);
        helper.setText(R.id.tv_name, item.getName());
        if (mType == 0) {
            mImgIcon.setVisibility(View.VISIBLE);
            GlideUtils.setHospitalImag(mImgIcon, item.getImageUrl());
        } else {
            // GONE rather than INVISIBLE, so the name takes the space the icon would leave.
            mImgIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The entry's id, so the list's stable ids follow the entries.
     */
    @Override
    public long getItemId(int position) {
        // Adapter positions include header views, so those are subtracted first: with one header,
        // position 3 reads entry 2.
        DictionaryEntity item = getItem(position - getHeaderLayoutCount());
        // When no entry comes back for that index, NO_ID is returned instead of an id.
        return item != null ? item.id : RecyclerView.NO_ID;
    }
}
