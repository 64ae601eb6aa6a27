/*
 * Shows a service count and an optional price in one row, rewriting both texts on each setViewData
 * call.
 */
package com.ixrarel.doctor.business.diss.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixrarel.doctor.R
import kotlinx.android.synthetic.main.view_service_price_number.view.*

class ServicePriceNumberView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(mContext, attrs) {

    private val mView = LayoutInflater.from(mContext).inflate(R.layout.view_service_price_number, this, true)

    private fun initView() {
    }

    fun setViewData(
        number: Int,
        price: String? = "",
        hide: Boolean = false
    ) {
        // Zero or negative counts read as unlimited: 0 gives 不限次, 3 gives 3次服务.
        mView.tvNumber.text = if (number > 0) "$number" + "次服务" else "不限次"
        if(!hide) {
            mView.tvPrice.visibility = View.VISIBLE
            // A null or empty price shows 免费; otherwise it gets a ¥ prefix, so "20" becomes ¥20.
            mView.tvPrice.text = if (price.isNullOrEmpty()) "免费" else "¥$price"
        } else {
            mView.tvPrice.visibility = View.GONE
        }
    }
}
