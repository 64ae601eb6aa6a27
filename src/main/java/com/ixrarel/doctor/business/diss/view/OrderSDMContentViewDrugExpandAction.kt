/*
 * Syncs the drug-list toggle's label and arrow with the current visibility of recyclerDrInfo
 * inside runView. It only reads that visibility and never changes it, so whoever shows or hides
 * the list must call it afterwards.
 */
package com.ixrarel.doctor.business.diss.view

import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DrugDtosDTO
import com.ixrarel.doctor.widget.NoTouchRecyclerView

internal class OrderSDMContentViewDrugExpandAction
    (private val runView: View, private val adapter: OrderSDMContentView.DrugInfoAdapter, private val dto: DrugDtosDTO) : () -> Unit {
    override operator fun invoke() {
        setExpandStatus()
    }

    fun setExpandStatus() {
        // VISIBLE means the list is open, so the label offers 收起; GONE and INVISIBLE both fall
        // through to 展开.
        if (runView.findViewById<NoTouchRecyclerView>(R.id.recyclerDrInfo).visibility == View.VISIBLE) (runView.findViewById<View>(R.id.tvDrExpand) as TextView).text = "收起" else (runView.findViewById<View>(R.id.tvDrExpand) as TextView).text = "展开"
        // The arrow uses the same test: up when open, down otherwise, placed in the end (right)
        // compound-drawable slot.
        if (runView.findViewById<NoTouchRecyclerView>(R.id.recyclerDrInfo).visibility == View.VISIBLE) runView.findViewById<ShapeTextView>(R.id.tvDrExpand).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_up_small, 0) else runView.findViewById<ShapeTextView>(R.id.tvDrExpand).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_down_small, 0)
    }
}
