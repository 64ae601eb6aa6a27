/*
 * Item-click listener that ignores the tapped row, adapter and child view, and forwards every item
 * tap to the tvSetDoctor3 button inside the held view.
 */
package com.ixrarel.doctor.business.diss.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.view.ShapeTextView
import com.ixrarel.doctor.R

// 点击列表项时触发 tvSetDoctor3 的点击
internal class OrderSDMContentViewDoctor3ClickListener(private val view: View) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        view.findViewById<ShapeTextView>(R.id.tvSetDoctor3).performClick()
    }
}
