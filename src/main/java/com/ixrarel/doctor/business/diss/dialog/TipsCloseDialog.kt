/*
 * Shows the given title and content in a full-width dialog and dismisses it when the close text is
 * tapped.
 */
package com.ixrarel.doctor.business.diss.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.ixrarel.doctor.R

/**
 * A titled text tip with a close control.
 */
class TipsCloseDialog(context: Context, private val title: String, private val content: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView, otherwise the window
        // rejects the request at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_tips_close)
        // A transparent window background plus a match-parent width let the layout's own
        // background and margins define the visible shape.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tvTipsTitle).text = title
        findViewById<TextView>(R.id.tvTipsContent).text = content
        findViewById<TextView>(R.id.tvTipsClose).setOnClickListener { dismiss() }
    }
}
