/*
 * Binds drug type entries to rows, showing the factory name and marking the selected row.
 */
package com.ixrarel.doctor.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DrugTypeBean;

import java.util.List;

public class YaoDianLeftAdapter extends BaseQuickAdapter<DrugTypeBean, BaseViewHolder> {

    public YaoDianLeftAdapter(int layoutResId, @Nullable List<DrugTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugTypeBean item) {
        helper.setText(R.id.tv_title,item.getFactoryName());

        // An isClick value of 1 gives the selected look, a white background with orange text; any
        // other value gives the grey background with dark text.
        if(item.getIsClick() == 1){
            helper.getView(R.id.root).setBackgroundColor(Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_title,Color.parseColor("#FF7962"));
        }else{
            helper.getView(R.id.root).setBackgroundColor(Color.parseColor("#F7F8FA"));
            helper.setTextColor(R.id.tv_title,Color.parseColor("#464C66"));
        }
    }
}
