/*
 * Binds disease package rows that each switch between a collapsed and an expanded state. Each row
 * shows the name, a monthly price with an optional highlighted savings estimate, and a button that
 * opens HighlightsActivity. Expanding reveals SpecialOfferView and a second view, and changes the
 * action button to 去办理. That button starts PreProgramDetailsActivity only after a month count is
 * selected in SpecialOfferView. The first data row expands on its first bind.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.norravex.kits.utils.ToastUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DiseasePackageListBean
import com.ixrarel.doctor.business.diss.page.HighlightsActivity
import com.ixrarel.doctor.business.diss.page.PreProgramDetailsActivity
import com.ixrarel.doctor.business.diss.page.SpecialOfferView
import com.ixrarel.doctor.utils.priceShow
import com.ixrarel.doctor.utils.spanColor
import com.ixrarel.doctor.utils.spanSize
import com.ixrarel.doctor.utils.spanTypeface

class SpecialOfferAdapter(data: MutableList<DiseasePackageListBean>,private val hospitalId:String,private val memberId:String) :
    BaseQuickAdapter<DiseasePackageListBean, BaseViewHolder>(R.layout.item_sdm_special_offer, data){

    /**
     * Only the first package is auto-expanded, and only once per adapter; later rebinds of
     * position 0 show it collapsed, like every other row.
     */
    private var isFirstLoad = true

    override fun convert(helper: BaseViewHolder?, item: DiseasePackageListBean?) {
        if (helper != null) {
            if (item != null) {
                helper.setText(R.id.tv_mxym,item.name)
                helper.getView<ShapeTextView>(R.id.tvViewDetails).setOnClickListener {
                    HighlightsActivity.start(mContext,item)
                }
                helper.getView<ShapeTextView>(R.id.tvMoney).run {
                    val price = "每月应付：${priceShow(item.price)}"
                    this.text = if (item.estimateSavings>0){
                        val save = "（省钱预估：${priceShow(item.estimateSavings.toString())}）"
                        val allprice = price+save
                        // The styling covers only the appended savings text, from price.length to
                        // the end: it is red, size 11 and bold, while the monthly price keeps its
                        // default look.
                        allprice.spanColor(price.length,allprice.length, ContextCompat.getColor(mContext, R.color.color_FB2E19))
                            .spanSize(price.length,allprice.length,11)
                            .spanTypeface(price.length,allprice.length, Typeface.BOLD)
                    }else price
                }
                 val specialView = helper.getView<SpecialOfferView>(R.id.viewSpecial)
                 specialView.setViewData(item)
                val tvNext = helper.getView<ShapeTextView>(R.id.tvGoNext)
                // Expands this row. As a local function it captures this holder's views and item,
                // and BaseViewHolder.setGone with true makes those views visible.
                fun next(){
                    tvNext.text ="去办理"
                    helper.setGone(R.id.viewSpecial,true)
                    helper.setGone(2131299376,true)
                    tvNext.setOnClickListener {
                        // A selectedMonth above 0 means a month count was chosen; otherwise a
                        // toast asks for one and nothing starts.
                        if (specialView.selectedMonth > 0) PreProgramDetailsActivity.start(mContext,item.id.toString(),item.companyId.toString(),hospitalId,specialView.selectedMonth,item.themeId.toString(),memberId)
                        else ToastUtil.showMessage("请选择签约月份数")
                    }
                }
                // Every bind first resets the row to collapsed, because holders are reused and may
                // still show another package's expanded state.
                tvNext.text ="查看详情"
                helper.setGone(R.id.viewSpecial,false)
                helper.setGone(2131299376,false)
                tvNext.setOnClickListener { next() }
                // Clicking this view collapses the row again: it hides itself and the offer view,
                // then rewires tvNext to expand.
                helper.getView<ShapeTextView>(2131299376).run {
                    setOnClickListener {
                        this.visibility = View.GONE
                        helper.setGone(R.id.viewSpecial,false)
                        tvNext.text ="查看详情"
                        tvNext.setOnClickListener { next() }
                    }
                }
                // Subtracting headerLayoutCount turns the holder position into the data index, so
                // 0 is the first package even when headers are present.
                if (isFirstLoad&&helper.adapterPosition - headerLayoutCount == 0){
                    isFirstLoad =false
                    next()
                }
            }
        }
    }
}
