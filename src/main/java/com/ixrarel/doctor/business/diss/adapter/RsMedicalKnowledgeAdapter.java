/*
 * Binds knowledge entries in one of two forms, chosen by type. Type 1 shows a card with the name,
 * the clinical value text and an optional image; tapping it opens a tip dialog. Type 2 shows a
 * title row that navigates through ARouter to a link page carrying the entry's URL. Each of these
 * types sets both containers' visibility, so a recycled row shows only the one that matches its
 * type.
 */
package com.ixrarel.doctor.business.diss.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.diss.bean.LoreList;
import com.ixrarel.doctor.business.patientManage.view.KnowledgeTipDialog;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

import java.util.List;

public class RsMedicalKnowledgeAdapter extends BaseQuickAdapter<LoreList,BaseViewHolder> {
    KnowledgeTipDialog knowledgeTipDialog;
    Context context;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this,view);
        return super.createBaseViewHolder(view);
    }

    public RsMedicalKnowledgeAdapter(List<LoreList> data,Context context) {
        super(R.layout.item_rs_medical_knowledge, data);
        this.context=context;
    }
    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, LoreList item) {
        if(item.getType()==1){
            // With setGone, true makes the view visible and false sets it to GONE.
            helper.setGone(R.id.rl_sc,true);
            helper.setGone(R.id.ll_ez,false);
            helper.setText(R.id.tv_name,item.getName());
            helper.setText(R.id.tv_desc,item.getClinicalWorth());
            ImageView iv = helper.getView(R.id.img);
            if(!EmptyUtils.isEmpty(item.getImageUrl())){
                Picasso.with(context).load(item.getImageUrl()).into(iv);
            }else{
                // Cancelling and clearing stops a load started for this view's previous item from
                // filling the image after the row is rebound.
                Picasso.with(context).cancelRequest(iv);
                iv.setImageDrawable(null);
            }
            helper.setOnClickListener(R.id.rl_sc, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is created on the first tap and reused for later taps on any row.
                    // Each call passes the tapped entry's name and text.
                    if(knowledgeTipDialog==null){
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
                    // The page title is fixed; only the URL comes from the entry.
                    ARouter.getInstance()
                            .build("/user/home/user/link")
                            .withString("title", "健康知识")
                            .withString("url", item.getLinkUrl())
                            .navigation();
                }
            });
        }
    }
}
