/*
 * Shows a full-screen dialog with a non-cyclic wheel of twelve month labels and reports the chosen
 * number of months through OnSelectedListener. onCreate sets up the untitled, transparent window
 * and inflates the layout before initView wires the wheel and the two buttons, since the synthetic
 * view references exist only after setContentView. Confirming passes the wheel index plus one and
 * closes the dialog, while cancelling closes it without calling the listener.
 */
package com.ixrarel.doctor.business.diss.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter
import com.ixrarel.doctor.R

import kotlinx.android.synthetic.main.dialog_contract_month.*

class ContractMonthDialog(context: Context, private val onSelectedListener: OnSelectedListener) : Dialog(context) {

    // Receives the chosen duration as a count from 1 to 12, not as a wheel index.
    interface OnSelectedListener {
        fun onSelected(months: Int)
    }

    private fun initView(){
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.monthView.isCyclic=false
        this.monthView.setLineColorStr("#EEEEEE")
        this.monthView.viewAdapter = ArrayWheelAdapter<String>(
                context, arrayOf("1个月", "2个月", "3个月", "4个月", "5个月", "6个月", "7个月", "8个月", "9个月", "10个月", "11个月", "12个月")
        )
        this.monthView.setShadowColor(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))
        this.tvCancel.setOnClickListener {
            dismiss()
        }
        this.tvSure.setOnClickListener {
            // Wheel items are zero-based, so the third label, at index 2, is reported as 3 months.
            onSelectedListener.onSelected(this.monthView.currentItem+1)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, because the framework rejects
        // window features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_contract_month)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }
}
