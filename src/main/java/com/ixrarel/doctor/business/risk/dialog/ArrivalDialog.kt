/*
 * Shows a full-screen, title-less dialog built from dialog_tip_arrival on a transparent window,
 * which the tvClose text dismisses.
 */
package com.ixrarel.doctor.business.risk.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.ixrarel.doctor.R

class ArrivalDialog(val mActivity: Activity) : Dialog(mActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_tip_arrival)
        window?.setBackgroundDrawable(ColorDrawable(0))
        initView()
    }

    private fun initView() {
        // Run after setContentView so the layout's root fills the whole screen instead of the
        // default dialog width.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            dismiss()
        }

    }

    interface OnItemClickListener {
        fun onStartClose()
    }
}
