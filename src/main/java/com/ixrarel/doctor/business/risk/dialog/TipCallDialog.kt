/*
 * Full-screen confirmation dialog built from dialog_tip_call. tvCancel calls the listener's
 * onHoldCall and then dismisses. tvSure only dismisses, so the host hears nothing on that path.
 */
package com.ixrarel.doctor.business.risk.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.hjq.shape.view.ShapeTextView
import com.ixrarel.doctor.R

class TipCallDialog(val mActivity: Activity, private val listener: OnItemClickListener) : Dialog(mActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_tip_call)
        window?.setBackgroundDrawable(ColorDrawable(0))
        initView()
    }

    private fun initView() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The callback is tied to the cancel button; a back press also dismisses the dialog, but
        // onHoldCall does not run.
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            listener.onHoldCall()
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvSure).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Has a single method, called only from the tvCancel click.
     */
    interface OnItemClickListener {
        fun onHoldCall()
    }
}
