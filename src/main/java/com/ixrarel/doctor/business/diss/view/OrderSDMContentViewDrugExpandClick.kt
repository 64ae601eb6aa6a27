/*
 * Click handler that flips recyclerDrInfo between VISIBLE and GONE, then has the shared expand
 * action refresh the toggle's label and arrow to match.
 */
package com.ixrarel.doctor.business.diss.view

import android.view.View
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DrugDtosDTO
import com.ixrarel.doctor.widget.NoTouchRecyclerView

internal class OrderSDMContentViewDrugExpandClick(
    private val expandStatus: OrderSDMContentViewDrugExpandAction,
    private val runView: View,
    private val adapter: OrderSDMContentView.DrugInfoAdapter,
    private val dto: DrugDtosDTO
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Anything other than VISIBLE, including INVISIBLE, counts as hidden and becomes VISIBLE.
        runView.findViewById<NoTouchRecyclerView>(R.id.recyclerDrInfo).visibility =
            if (runView.findViewById<NoTouchRecyclerView>(R.id.recyclerDrInfo).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // Must run after the flip because setExpandStatus reads the new visibility; calling it
        // first would show the old state.
        expandStatus.setExpandStatus()
    }
}
