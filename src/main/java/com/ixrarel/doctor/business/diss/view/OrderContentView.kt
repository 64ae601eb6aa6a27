/*
 * Inflates a layout with three TextViews into itself and fills them with a title, an amount
 * prefixed with ¥, and a discount text; the view keeps no state apart from these views.
 */
package com.ixrarel.doctor.business.diss.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrarel.doctor.R

/**
 * 文件名: OrderContentView
 * 简要描述:  左右样式不同的TextView
 */
class OrderContentView(private val mContext: Context, attrs: AttributeSet? = null) :
    LinearLayout(mContext, attrs) {

    private var mView: View
    private lateinit var tvTitle1: TextView
    private lateinit var tvTitle2: TextView
    private lateinit var tvTitle3: TextView

    init {
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_order_list_content,this,true)
        initView()
    }

    private fun initView() {
        tvTitle1 = mView.findViewById(R.id.tvTitle1)
        tvTitle2 = mView.findViewById(R.id.tvTitle2)
        tvTitle3 = mView.findViewById(R.id.tvTitle3)
    }


    /**
     * An empty amount leaves the text blank rather than showing a lone "¥", so "12.50" shows
     * "¥12.50" and "" shows nothing; the discount text is shown as given.
     */
    fun setViewData(title: String, money: String = "",discountMoney:String = ""){
        tvTitle1.text = title
        tvTitle2.text = if (money.isEmpty()) "" else "¥$money"
        tvTitle3.text = discountMoney
    }
}
