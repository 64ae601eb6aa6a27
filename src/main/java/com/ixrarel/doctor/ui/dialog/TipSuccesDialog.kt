/*
 * Full-screen success dialog with a transparent background, and its close view dismisses it and
 * then notifies the host through onStartClose.
 */
package com.ixrarel.doctor.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.ixrarel.doctor.R
import kotlinx.android.synthetic.main.dialog_tip_succes.*

class TipSuccesDialog(val mActivity: Activity, private val listener: OnItemClickListener) : Dialog(mActivity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_tip_succes)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        tvClose.setOnClickListener {
            dismiss()
            // The host is called after dismiss, so any follow-up it starts runs once the dialog is
            // already closing.
            listener.onStartClose()
        }
    }

    // Single-method callback the host supplies to hear that the dialog was closed.
    interface OnItemClickListener{
        fun onStartClose()
    }
}
