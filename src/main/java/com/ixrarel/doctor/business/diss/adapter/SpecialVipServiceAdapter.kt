/*
 * Binds a VIP health-check order row: package image and name, member details, price, order number
 * and service site, a button that shows the order's QR code in an EwmDialog, and a label for the
 * check type.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.VipServiceBean
import com.ixrarel.doctor.business.diss.dialog.EwmDialog
import com.ixrarel.doctor.utils.toPhone

class SpecialVipServiceAdapter
    (data: List<VipServiceBean>):BaseQuickAdapter<VipServiceBean,BaseViewHolder>(R.layout.item_special_vip_layout,data) {
    override fun convert(helper: BaseViewHolder, item: VipServiceBean) {

        // The status label shows only when status is not 0.
        helper.setGone(R.id.tv_state,item.status != 0)
        Glide.with(helper.getView<ImageView>(R.id.iv_order).context)
                .load(item?.healthCheckImageUrl)
                .into(helper.getView(R.id.iv_order))
        helper.setText(R.id.tv_name,"　　　　　"+item.healthCheckName)
        // A null member name prints as empty; memberSex "0" shows 男, and any other value, null
        // included, shows 女.
        helper.setText(R.id.tv_scr,"${item.memberUserName?:""}    ${if (item.memberSex=="0") "男" else "女"}")
        helper.setText(R.id.tv_lxdh, toPhone(item.memberUserPhone))
        helper.setText(R.id.tv_sfzh,item.memberIdCard?:"")
        helper.setText(R.id.tv_count,"共1件商品")
        helper.setText(R.id.tv_price,""+item?.price)
        helper.setText(R.id.tv_order_number,"订单编号　${item?.orderNumber}")
        helper.setText(R.id.tipsOrAddress,"服务网点:${item?.hospitalName}")
        helper.setOnClickListener(R.id.iv_ewm){
            EwmDialog(mContext,true)
                .show("售后二维码",item.qrCode)
        }
        // Only types 1 to 3 set a label; any other value leaves tv_test with the text it already
        // had.
        when(item?.healthCheckType){
            1 ->{
                helper.setText(R.id.tv_test,"风险筛查")
            }
            2 ->{
                helper.setText(R.id.tv_test,"居家自检")
            }
            3 ->{
                helper.setText(R.id.tv_test,"健康自测")
            }
        }
    }

}
