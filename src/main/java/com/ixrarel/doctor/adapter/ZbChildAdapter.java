/*
 * Lists the child reference entries of a device indicator, putting each entry's reference name
 * into tv_title and its reference value into tv_zx.
 */
package com.ixrarel.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ZxDetailBean;

import java.util.List;

public class ZbChildAdapter extends BaseQuickAdapter<ZxDetailBean.BindicatorResponseDtos.ActivityDeviceResponseDto.ChildClass, BaseViewHolder> {
    public ZbChildAdapter(int layoutResId, List<ZxDetailBean.BindicatorResponseDtos.ActivityDeviceResponseDto.ChildClass> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZxDetailBean.BindicatorResponseDtos.ActivityDeviceResponseDto.ChildClass item) {
        // No null or empty checks, so each row shows whatever the getters return.
        helper.setText(R.id.tv_title,item.getReferenceName());
        helper.setText(R.id.tv_zx,item.getReferenceValue());
    }
}
