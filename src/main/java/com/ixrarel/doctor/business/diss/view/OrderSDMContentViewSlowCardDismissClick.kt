/*
 * Closes the held PopupWindow on click; the slow-card popup sets this on its back row.
 */
package com.ixrarel.doctor.business.diss.view

import android.view.View
import android.widget.PopupWindow

internal class OrderSDMContentViewSlowCardDismissClick(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
    }
}
