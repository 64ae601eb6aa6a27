/*
 * Lists a month user's coupon entries. Each row gets a coloured rounded badge that marks it as
 * either a service-package gift or a coupon, plus its content or, failing that, its name. Only
 * gift rows with a non-empty URL show the iv_right view.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.bean.MonthUserInfo;
import com.ixrarel.doctor.fui.futils.DrawableUtils;

import java.util.List;

public class PackageGiftAdapter extends BaseQuickAdapter<MonthUserInfo.couponListBean, BaseViewHolder> {
    private Context context;

    public PackageGiftAdapter(Context context, List<MonthUserInfo.couponListBean> data) {
        super(R.layout.item_package_gift,data);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this,view);
        return super.createBaseViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, MonthUserInfo.couponListBean item) {
        TextView tvLx = helper.getView(R.id.tv_lx);
        // getSource() must be non-null here; any source other than gift is shown as a coupon.
        if (item.getSource().equals("gift")){
            //礼品
            tvLx.setText("买服务包送");
            tvLx.setBackground(DrawableUtils.paintCornerDrawable(0xff617ff6, 50));
            // In this library setVisible(false) uses INVISIBLE, so the hidden view still keeps its
            // space in the row.
            helper.setVisible(R.id.iv_right,item.getUrl()!=null&&!item.getUrl().equals("")?true:false);
        }else {
            tvLx.setText("　优惠券　");
            tvLx.setBackground(DrawableUtils.paintCornerDrawable(0xfff79335, 50));
            helper.setVisible(R.id.iv_right,false);
        }
        // Content made only of spaces counts as empty and falls back to the item's name.
        if (item.getContent()==null || item.getContent().replace(" ","").equals("")){
            helper.setText(R.id.tv_content,item.getName());
        }else {
            helper.setText(R.id.tv_content,item.getContent());
        }
    }
}
