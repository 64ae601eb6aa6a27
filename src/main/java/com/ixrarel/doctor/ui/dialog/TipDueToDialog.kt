/*
 * Full-screen dialog that lists DueToBean entries in a vertical RecyclerView through
 * TipDueDialogAdapter, and its close icon dismisses it. The entries passed to the constructor are
 * bound once, in onCreate.
 */
package com.ixrarel.doctor.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Window
import android.view.WindowManager

import com.ixrarel.doctor.R
import com.ixrarel.doctor.adapter.TipDueDialogAdapter
import com.ixrarel.doctor.bean.dialog.DueToBean
import kotlinx.android.synthetic.main.item_tip_dueto_dialog.*

class TipDueToDialog(val mActivity: Activity, private val mDueToBean: List<DueToBean>? = null, private val listener: OnItemClickListener) : Dialog(mActivity) {
    private var mTipDueDialogAdapter: TipDueDialogAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.item_tip_dueto_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()

    }

    private fun initView() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // The adapter starts empty and receives the constructor's list through setNewData, so a
        // null list is passed on unchanged.
        mTipDueDialogAdapter = TipDueDialogAdapter(ArrayList())
        rvDue.adapter = mTipDueDialogAdapter
        // A vertical LinearLayoutManager lays the entries out as a single column.
        rvDue.layoutManager = LinearLayoutManager(mActivity)
        mTipDueDialogAdapter?.setNewData(mDueToBean)
        iv_x.setOnClickListener {
            dismiss()
        }
    }

    // Callback the host passes in, with onStartJumpExp as its only method.
    interface OnItemClickListener {
        fun onStartJumpExp()
    }
}
