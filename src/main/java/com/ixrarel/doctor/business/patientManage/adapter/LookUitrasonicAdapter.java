/*
 * Shows one image per URL string, loaded through GlideUtils into each row's image view.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;

import java.util.List;

public class LookUitrasonicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LookUitrasonicAdapter(List<String> data) {
        super(R.layout.i_look_ui_transonic,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is passed to GlideUtils unchanged.
        GlideUtils.setImgeView((ImageView) helper.getView(R.id.img_frist_head), item);
    }
}
