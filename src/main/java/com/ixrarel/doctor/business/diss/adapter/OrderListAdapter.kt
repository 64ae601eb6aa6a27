/*
 * Turns each order record into a reusable list row: header text, a column of label/value rows, a
 * nested list of who placed and handled the order, fee tags and a bar of bottom buttons. Apart
 * from the header, what the row shows depends mostly on the order's status code. convert fills the
 * row in two passes, first the content area and then the bottom controls. Both passes clear their
 * containers before adding views, because a recycled row still holds the previous order's
 * children. getBottomButton and getServiceText build the views added in the second pass. Clicks
 * either open the order details screen with the record's id or hand ids to the
 * OnOrderClickListener given by the owner.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.hjq.shape.view.ShapeTextView
import com.norravex.kits.utils.ScreenUtils
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DrugInfoContentBean
import com.ixrarel.doctor.business.diss.bean.OrderListBean
import com.ixrarel.doctor.business.diss.bean.OrderStatusFeeDtoBean
import com.ixrarel.doctor.business.diss.dialog.RecommenderDialog
import com.ixrarel.doctor.business.diss.page.OrderDetailsActivity
import com.ixrarel.doctor.business.diss.view.OrderContentView
import com.ixrarel.doctor.utils.MyUtil
import com.ixrarel.doctor.utils.spanColor

import kotlinx.android.synthetic.main.item_order_all_list.view.*

class OrderListAdapter(val mActivity: Activity,data:List<OrderListBean>,val onOrderClickListener: OnOrderClickListener) : BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.item_order_all_list,data) {


    // Called for each bind; the content pass runs only when both the holder and the item are
    // non-null, and the button pass is separately guarded by the item check.
    override fun convert(helper: BaseViewHolder?, item: OrderListBean?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tvOrderNumber,"订单编号："+item.orderNumber)
            helper.setText(R.id.tvGoodsNumber,"货号："+item.productCode)
            helper.setText(R.id.tvGoodsName,item.diseasePackageName)
            var linearLayout = helper.getView(R.id.llNameContent) as LinearLayout
            // Without this clear, every rebind of a recycled row would append another set of label
            // rows below the old ones.
            linearLayout.removeAllViews()
            // orderType values 1 through 6 each map to a plan name; any other value gives an empty
            // string, so that row shows only its prefix.
            var schemeName = when(item.orderType){
                1->{
                    "个人类-特价T配"
                }
                2->{
                    "个人类-精品U选"
                }
                3->{
                    "家庭类-特价T配"
                }
                4->{
                    "家庭类-精品U选"
                }
                5->{
                    "个人类-自选自配"
                }
                6->{
                    "家庭类产品组合包"
                }
                else->{
                    ""
                }
            }
            // Rows are added in a fixed order: plan, member, optional phone, period, amount, then
            // deposit and in-store rows for later statuses.
            linearLayout.addView(OrderContentView(mContext).apply { setViewData("SDM管理计划："+schemeName) })
            linearLayout.addView(OrderContentView(mContext).apply { setViewData("管理对象："+item.memberName) })
            if (item.status == 1){
                // The phone row appears only for status 1; substringAfter drops everything up to
                // the "+86-" prefix, and when the prefix is absent the whole string is kept.
                linearLayout.addView(OrderContentView(mContext).apply { setViewData("联系电话："+item.memberPhone.substringAfter("+86-")) } )
            }
            // The period is plain concatenation: month 3 with unit U gives "管理周期：3个U".
            linearLayout.addView(OrderContentView(mContext).apply { setViewData("管理周期："+item.month+"个"+item.unit) } )
            // Statuses 0 and 1 label the amount as payable; every other status labels it as paid.
            var amountPayableText = if (item.status == 0 || item.status == 1) "应付总额：" else "实付总额："
            linearLayout.addView(OrderContentView(mContext).apply {
                setViewData(amountPayableText,item.totalPrice.toString(),
                    "(省钱预估：¥"+item.discountPrice+")")
            } )
            // Any status above 1, including 4 and 7, adds the deposit and pay-in-store rows after
            // the total.
            if (item.status > 1){
                linearLayout.addView(OrderContentView(mContext).apply {
                    setViewData("预付订金：",item.prepayPrice.toString())
                } )
                linearLayout.addView(OrderContentView(mContext).apply {
                    setViewData("到店支付：",item.remainPayPrice.toString())
                } )
            }
            // setGone shows the payment tip only when the status is 0 and hides it otherwise.
            helper.setGone(R.id.tvPayTips,item.status == 0)

            var recyclerViewContent = helper.getView(R.id.recyclerViewContent) as RecyclerView
            var orderContentList = ArrayList<DrugInfoContentBean>()
            // Only statuses 0, 1, 2, 3, 4 and 7 add entries; any other status leaves the list
            // empty, so the nested list shows nothing.
            when(item.status){
                0,1->{
                    orderContentList.add(DrugInfoContentBean("下单人：","${item.userName} ${item.userPhone.substringAfter("+86-")}"))
                    orderContentList.add(DrugInfoContentBean("下单时间：",MyUtil.timeStamp2DateHms(item.orderTime)))
                    if (!item.recommenderName.isNullOrEmpty())orderContentList.add(DrugInfoContentBean("推荐人：","${item.recommenderName} ${item.recommenderPhone.substringAfter("+86-")}"))
                    // The follow-up person row needs both a non-zero doctorId and a non-empty
                    // hospitalUserName.
                    if (item.doctorId != 0){
                        if (!item.hospitalUserName.isNullOrEmpty())orderContentList.add(DrugInfoContentBean("跟进人：","${item.hospitalUserName}"))
                    }
                }
                2,3,4,7->{
                    // A createTime of 0 or less is treated as unset, and its row is skipped.
                    if (item.createTime > 0)orderContentList.add(DrugInfoContentBean("办理时间：",MyUtil.timeStamp2DateHms(item.createTime)))
                    orderContentList.add(DrugInfoContentBean("下单人：","${item.userName} ${item.userPhone.substringAfter("+86-")}"))
                    if (!item.recommenderName.isNullOrEmpty())orderContentList.add(DrugInfoContentBean("推荐人：","${item.recommenderName} ${item.recommenderPhone.substringAfter("+86-")}"))

                }
            }
            // A fresh ContentListAdapter is attached on every bind, replacing the one left from
            // the row's previous order.
            recyclerViewContent.adapter = ContentListAdapter(orderContentList)
        }


        // 根据订单状态设置底部按钮
        helper?.itemView?.apply {
            if (item != null) {
                // Every status-dependent view is reset to hidden or empty first, so a recycled row
                // never keeps another order's badge, tags or buttons; a status with no branch
                // below ends with an empty bar.
                llBottomButton.removeAllViews()
                ivOrderFinish.visibility = View.GONE
                tvFollowUp.visibility = View.GONE
                flUnFinishService.visibility = View.GONE
                tvFillInRecommend.visibility = View.GONE
                when(item.status){
                    0->{
                        // The recommender prompt shows only while no recommender is recorded; the
                        // coloured span is given by positions 5 and 9 of the prompt text, so
                        // changing the wording means revising them.
                        if (item.recommenderName.isNullOrEmpty()){
                            tvFillInRecommend.visibility = View.VISIBLE
                            tvFillInRecommend.text = "填写推荐人/领红包".spanColor(5,9, ContextCompat.getColor(mContext, R.color.color_F1260B))
                            tvFillInRecommend.setOnClickListener {
                                // The dialog receives the record's id as a string.
                                RecommenderDialog(mActivity, item.id.toString()).show()
                            }
                        }
                        llBottomButton.addView(getBottomButton("去办理",1).apply {
                            setOnClickListener {
                                OrderDetailsActivity.start(mContext,item.id)
                            }
                        })

                    }
                    1->{
                        // The fee tags appear only when the list has entries; the container is
                        // emptied before refilling, so tags from a reused row are not duplicated.
                        if (!item.orderStatusFeeDtos.isNullOrEmpty()){
                            flUnFinishService.visibility = View.VISIBLE
                            flUnFinishService.removeAllViews()
                            for (bean1 in item.orderStatusFeeDtos){
                                flUnFinishService.addView(getServiceText(mContext,bean1))
                            }
                        }
                        llBottomButton.addView(getBottomButton("去办理",1).apply {
                            setOnClickListener {
                                OrderDetailsActivity.start(mContext,item.id)
                            }
                        })
                    }
                    // Statuses 2 and 3 show the same fee tags as status 1 but label the single
                    // filled button as order details.
                    2,3->{
                        if (!item.orderStatusFeeDtos.isNullOrEmpty()){
                            flUnFinishService.visibility = View.VISIBLE
                            flUnFinishService.removeAllViews()
                            for (bean1 in item.orderStatusFeeDtos){
                                flUnFinishService.addView(getServiceText(mContext,bean1))
                            }
                        }
                        llBottomButton.addView(getBottomButton("订单详情",1).apply {
                            setOnClickListener {
                                OrderDetailsActivity.start(mContext,item.id)
                            }
                        })
                    }
                    // Statuses 4 and 7 differ only in the badge image; both show an outlined
                    // details button followed by a filled renewal button.
                    4->{
                        ivOrderFinish.visibility = View.VISIBLE
                        ivOrderFinish.setImageResource(R.mipmap.ic_order_finish)
                        llBottomButton.addView(getBottomButton("订单详情").apply {
                            setOnClickListener {
                                OrderDetailsActivity.start(mContext,item.id)
                            }
                        })
                        llBottomButton.addView(getBottomButton("去续约",1).apply {
                            setOnClickListener {
                                // Renewal is left to the host, which receives memberId, orderId
                                // and the record id, each converted to a string.
                                onOrderClickListener.renewalOrder(item.memberId.toString(),item.orderId.toString(),item.id.toString())
                            }
                        })
                    }
                    7->{
                        ivOrderFinish.visibility = View.VISIBLE
                        ivOrderFinish.setImageResource(R.mipmap.ic_order_finish_expired)
                        llBottomButton.addView(getBottomButton("订单详情").apply {
                            setOnClickListener {
                                OrderDetailsActivity.start(mContext,item.id)
                            }
                        })
                        llBottomButton.addView(getBottomButton("去续约",1).apply {
                            setOnClickListener {
                                onOrderClickListener.renewalOrder(item.memberId.toString(),item.orderId.toString(),item.id.toString())
                            }
                        })
                    }
                }
            }
        }
    }



    /**
     * 获取底部按钮
     */
    private fun getBottomButton(text:String,type:Int = 2):ShapeTextView{
        // Type 1 gives a filled pill with white text; any other type, including the default 2,
        // gives a white pill with a grey 0.5dp outline.
        return ShapeTextView(mContext).apply {
            setText(text)
            gravity = Gravity.CENTER
            textSize = 12f
            if (type == 1){
                setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff))
                shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(mContext,R.color.color_30c1a2))
                    .setRadius(ScreenUtils.dpToPx(mContext,20f)).intoBackground()
            }else{
                setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(mContext,R.color.color_ffffff))
                    .setStrokeColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    .setStrokeWidth(ScreenUtils.dpToPx(mContext,0.5f).toInt())
                    .setRadius(ScreenUtils.dpToPx(mContext,20f)).intoBackground()
            }
            // Each button is a fixed 70dp by 27dp with a 5dp left margin, so several buttons sit
            // side by side with gaps.
            layoutParams = LinearLayout.LayoutParams(ScreenUtils.dpToPx(this@OrderListAdapter.mContext,70),ScreenUtils.dpToPx(this@OrderListAdapter.mContext,27)).apply {
                setMargins(ScreenUtils.dpToPx(mContext,5),0,0,0)
            }
        }
    }

    /**
     * 获取服务item
     */
    private fun getServiceText(context: Context, bean: OrderStatusFeeDtoBean): TextView{
        // Builds a tag sized to its text, with 4dp by 1dp padding and 5dp right and bottom margins
        // so tags wrap in the flex container with spacing; the text gets a "#" prefix.
        return ShapeTextView(context).apply {
            setPadding(ScreenUtils.dpToPx(context,4),ScreenUtils.dpToPx(context,1),ScreenUtils.dpToPx(context,4),ScreenUtils.dpToPx(context,1))
            layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0,0,ScreenUtils.dpToPx(context,5),ScreenUtils.dpToPx(context,5))
            }
            textSize = 10f
            text = "#${bean.text}"
            // A fee above zero gets red text on a pink fill; zero or a negative fee gets orange
            // text on a pale fill.
            if (bean.fee > 0){
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#FCF4F3"))
                    .setRadius(4f).intoBackground()
                setTextColor(ContextCompat.getColor(context,R.color.color_F1260B))
            }else{
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFF8ED"))
                    .setRadius(4f).intoBackground()
                setTextColor(Color.parseColor("#F29400"))
            }
        }
    }

    // Implemented by the adapter's owner; this adapter calls renewalOrder from the renewal buttons
    // of statuses 4 and 7.
    interface OnOrderClickListener{
        //续约
        fun renewalOrder(memberId:String,orderId:String,id:String)
        //随访
        fun followUpOrder(id:String)
    }
}
