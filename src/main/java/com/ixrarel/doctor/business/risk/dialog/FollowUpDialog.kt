/*
 * Full-screen dialog offering two follow-up modes, phone or photo. Each mode button reports the
 * choice to the listener given at construction and then dismisses. The close image dismisses
 * without any callback.
 */
package com.ixrarel.doctor.business.risk.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import com.hjq.shape.view.ShapeTextView
import com.ixrarel.doctor.R

class FollowUpDialog(val mActivity: Activity,private val listener: OnItemClickListener) : Dialog(mActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_follow_up)
        // Colour 0 is fully transparent, so only the layout's own shapes are drawn, without the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(0))
        initView()
    }

    private fun initView() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<ShapeTextView>(R.id.tvPhoneFollow).setOnClickListener {
            // The listener is called before dismiss, so the host reacts while this dialog is still
            // showing.
            listener.onStartPhone()
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvPhotoFollow).setOnClickListener {
            listener.onStartPhoto()
            dismiss()
        }
        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Implemented by the host; neither method fires on the close button, back press or any other
     * dismissal.
     */
    interface OnItemClickListener {
        fun onStartPhone()
        fun onStartPhoto()
    }
}
