/*
 * Binds knowledge entries of two kinds into list rows. Type 1 rows show a name, the clinical worth
 * text and an image, and a tap opens a KnowledgeTipDialog with that name and text. Type 2 rows
 * show only a title, and a tap routes through ARouter to the common link page with the entry's
 * link URL. The dialog is created by the first type 1 tap and reused by every later one.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideUtils;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.LoreListBean;
import com.ixrarel.doctor.business.patientManage.view.KnowledgeTipDialog;

import java.util.List;

public class RsMedicalKnowledgeAdapter extends BaseQuickAdapter<LoreListBean, BaseViewHolder> {
    public RsMedicalKnowledgeAdapter(List<LoreListBean> list) {
        super(R.layout.item_rs_medical_knowledge, list);
    }

    KnowledgeTipDialog knowledgeTipDialog;
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this,view);
        return super.createBaseViewHolder(view);
    }
    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, final LoreListBean item) {
        // Only one of rl_sc and ll_ez is visible per row. Any other type leaves both as the
        // recycled view had them, along with their old click handlers.
        if(item.getType()==1){
            helper.setGone(R.id.rl_sc,true);
            helper.setGone(R.id.ll_ez,false);

            helper.setText(R.id.tv_name,item.getName());
            helper.setText(R.id.tv_desc,item.getClinicalWorth());

            GlideUtils.setImage((ImageView) helper.getView(R.id.img),R.mipmap.icon_check_def,item.getImageUrl());

            helper.setOnClickListener(R.id.rl_sc, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(knowledgeTipDialog == null){
                        knowledgeTipDialog = new KnowledgeTipDialog(mContext);
                    }
                    knowledgeTipDialog.showDialog(item.getName(),item.getClinicalWorth());
                }
            });

        }else if(item.getType()==2){
            helper.setGone(R.id.rl_sc,false);
            helper.setGone(R.id.ll_ez,true);

            helper.setText(R.id.tv_title_url,item.getName());

            helper.setOnClickListener(R.id.ll_ez, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e(item.getLinkUrl());
                    // The target page gets the entry's link under the key url and a fixed title
                    // string under the key title.
                    ARouter.getInstance().build("/common/home_link").withString("url",item.getLinkUrl()).withString("title","健康知识").navigation();
                }
            });

        }
    }

}
