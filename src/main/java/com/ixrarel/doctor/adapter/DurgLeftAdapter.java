/*
 * Binds drug categories to a list that shows each name, marking the selected category with its own
 * background and title colours.
 */
package com.ixrarel.doctor.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DrugTypeBean;

import java.util.List;

public class DurgLeftAdapter extends BaseQuickAdapter<DrugTypeBean, BaseViewHolder> {


    public DurgLeftAdapter(int layoutResId, List<DrugTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DrugTypeBean drugTypeBean) {
        baseViewHolder.setText(R.id.tv_title,drugTypeBean.getName());

        // Only isClick equal to 1 counts as selected. Both branches set the background and the
        // text colour, so a recycled row never keeps the other row's state.
        if(drugTypeBean.getIsClick()==1){
            //选中
            baseViewHolder.getView(R.id.root).setBackgroundColor(Color.parseColor("#FFFFFF"));
            baseViewHolder.setTextColor(R.id.tv_title,Color.parseColor("#FF7962"));
        }else{
            baseViewHolder.getView(R.id.root).setBackgroundColor(Color.parseColor("#F7F8FA"));
            baseViewHolder.setTextColor(R.id.tv_title,Color.parseColor("#464C66"));
        }
    }
}
