/*
 * Shows a service agreement in a full-screen dialog, with a title, a provider line built from
 * name2 and the body content, all passed in at construction. onCreate inflates the layout first so
 * that initView can fill the synthetic views. The close icon only dismisses the dialog.
 */
package com.ixrarel.doctor.business.diss.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

import com.ixrarel.doctor.R

import kotlinx.android.synthetic.main.dialog_family_service.*

class FamilyServiceDialog(
        context: Context,
        private val title: String,
        private val name2: String,
        private val content: String
) : Dialog(context) {

    // Suppresses the lint warning about setting a concatenated string directly as text.
    @SuppressLint("SetTextI18n")
    private fun initView(){
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.tvTitle.text = title
        // name2 is inserted into a fixed provider-label template rather than shown on its own.
        this.tvName2.text = "服务提供方: $name2 (以下简称乙方)"
        this.tcContent.text = content
        this.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_family_service)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }
}
