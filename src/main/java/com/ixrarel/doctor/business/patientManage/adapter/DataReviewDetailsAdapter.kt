/*
 * Binds each TargetHistoryBean to a row of four LinearLayout columns, filled with TextViews built
 * in code rather than taken from the layout. Rows without a test list use only the middle two
 * columns, for result and time. Rows with a list put names and values in columns one and two, then
 * result and time in columns three and four. Recycled rows are emptied before they are filled
 * again.
 */
package com.ixrarel.doctor.business.patientManage.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norravex.kits.utils.TimeUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.bean.TargetHistoryBean

class DataReviewDetailsAdapter(data: List<TargetHistoryBean>) :
    BaseQuickAdapter<TargetHistoryBean, BaseViewHolder>(R.layout.item_data_review_details, data) {

    /**
     * Each call returns a new, unattached wrap-content 14sp TextView in the shared dark text
     * colour, so every column cell gets its own view.
     */
    private fun getViewText(context: Context, text: String): TextView {
        val textView = TextView(context)
        textView.text = text
        textView.textSize = 14f
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        textView.layoutParams = layoutParams
        return textView
    }

    override fun convert(helper: BaseViewHolder?, bean: TargetHistoryBean?) {
        bean?.let {
            helper?.run {
                val llContent1 = getView<LinearLayout>(R.id.llContent1)
                val llContent2 = getView<LinearLayout>(R.id.llContent2)
                val llContent3 = getView<LinearLayout>(R.id.llContent3)
                val llContent4 = getView<LinearLayout>(R.id.llContent4)
                // A recycled holder still holds the cells of the row it showed before, and without
                // clearing them new entries would stack under the old ones.
                llContent1.removeAllViews()
                llContent2.removeAllViews()
                llContent3.removeAllViews()
                llContent4.removeAllViews()
                // A null or empty list hides columns 1 and 4, so result and time appear in columns
                // 2 and 3.
                if (bean.testList.isNullOrEmpty()) {
                    llContent1.visibility = View.GONE
                    llContent4.visibility = View.GONE
                    llContent2.addView(getViewText(mContext, bean.testResult))
                    llContent3.addView(getViewText(mContext, TimeUtil.milliToDateOne(bean.testTime)))
                } else {
                    // Visibility is restored here because a recycled holder may have been hidden
                    // by the branch above. For example, two items give two names in column 1, two
                    // values in column 2, one result in column 3 and one time in column 4.
                    llContent1.visibility = View.VISIBLE
                    llContent4.visibility = View.VISIBLE
                    bean.testList.forEach {
                        llContent1.addView(getViewText(mContext, it.name))
                        llContent2.addView(getViewText(mContext, it.value))
                    }
                    llContent3.addView(getViewText(mContext, bean.testResult))
                    llContent4.addView(getViewText(mContext, TimeUtil.milliToDateOne(bean.testTime)))
                }


            }
        }
    }


}
