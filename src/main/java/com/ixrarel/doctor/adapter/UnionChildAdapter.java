/*
 * Binds DrugDetailBean rows so that the first row uses a different layout block from all the rows
 * after it.
 */
package com.ixrarel.doctor.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DrugDetailBean;

public class UnionChildAdapter extends BaseQuickAdapter<DrugDetailBean, BaseViewHolder> {


    public UnionChildAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugDetailBean item) {

        // Position 0 shows the first block with only the content text; every later row shows the
        // second block with name and content, and both visibilities are set on each bind so
        // recycled views switch correctly.
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.ll_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_2).setVisibility(View.GONE);
            helper.setText(R.id.content_1,item.getContent());
        }else{
            helper.getView(R.id.ll_1).setVisibility(View.GONE);
            helper.getView(R.id.ll_2).setVisibility(View.VISIBLE);
            helper.setText(R.id.content,item.getContent());
            helper.setText(R.id.tv_title,item.getName());
        }

    }
}
