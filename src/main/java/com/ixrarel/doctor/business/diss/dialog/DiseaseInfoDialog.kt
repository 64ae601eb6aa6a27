/*
 * Shows a given text in a full-screen, untitled dialog with a transparent background. onCreate
 * inflates the layout before initView fills tvContent and makes the close icon dismiss the dialog.
 */
package com.ixrarel.doctor.business.diss.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

import com.ixrarel.doctor.R

import kotlinx.android.synthetic.main.dialog_disease_info.*

class DiseaseInfoDialog(context: Context, private val content: String) : Dialog(context) {
    private fun initView(){
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content is fixed at construction, so showing different text needs a new dialog.
        this.tvContent.text = content
        this.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_disease_info)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }
}
