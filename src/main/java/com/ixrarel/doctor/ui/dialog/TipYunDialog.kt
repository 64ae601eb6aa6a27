/*
 * Full-screen confirm dialog with a transparent background: cancel only dismisses it, while
 * confirm calls onStartFinish and then dismisses it.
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
import kotlinx.android.synthetic.main.dialog_tip_yun.*

class TipYunDialog(val mActivity: Activity, private val listener: OnItemClickListener) : Dialog(mActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_tip_yun)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()

    }

    private fun initView() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        tvCancel.setOnClickListener {
            // Cancel closes the dialog without calling the listener.
            dismiss()
        }
        tvSure.setOnClickListener {
            // Here the listener runs before dismiss, the reverse of TipSuccesDialog's order.
            listener.onStartFinish()
            dismiss()
        }
    }

    interface OnItemClickListener {
        fun onStartFinish()
    }
}
