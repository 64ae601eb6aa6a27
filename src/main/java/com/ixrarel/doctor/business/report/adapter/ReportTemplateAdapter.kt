/*
 * Shows report templates as rows with edit, delete and use controls. Editing opens
 * SaveTemplateActivity directly. Delete and use are passed to a listener the host sets through
 * setClick, each with the template's id, type and content.
 */
package com.ixrarel.doctor.business.report.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.report.SaveTemplateActivity
import com.ixrarel.doctor.business.report.bean.ReportTemplateData

class ReportTemplateAdapter(data: List<ReportTemplateData>) :
    BaseQuickAdapter<ReportTemplateData, BaseViewHolder>(R.layout.item_report_template, data) {

    /**
     * Stays null until setClick is called, and until then delete and use taps do nothing.
     */
    private var onDeleteClickListener: OnDeleteClickListener? = null
    fun setClick(click: OnDeleteClickListener) {
        onDeleteClickListener = click
    }

    override fun convert(holder: BaseViewHolder, data: ReportTemplateData) {
        holder.setText(R.id.tvTemplateValue, data.content)

        val imgRpVector = holder.getView<ImageView>(R.id.imgRpVector)
        val imgRpDelete = holder.getView<ImageView>(R.id.imgRpDelete)
        val tvUserTemplate = holder.getView<TextView>(R.id.tvUserTemplate)

        // Templates without a doctor cannot be edited or deleted
        if (data.doctorId == 0) {
            // With doctorId 0, setGone(false) hides the delete and edit icons. Any other id shows
            // both.
            holder.setGone(R.id.imgRpDelete, false)
            holder.setGone(R.id.imgRpVector, false)
        } else {
            holder.setGone(R.id.imgRpDelete, true)
            holder.setGone(R.id.imgRpVector, true)
        }

        // Opens the save screen prefilled with this template's content, type and id.
        imgRpVector.setOnClickListener {
            SaveTemplateActivity.start(mContext, data.content, data.type, data.id)
        }
        imgRpDelete.setOnClickListener {
            if (onDeleteClickListener != null) {
                onDeleteClickListener!!.onDelete(data.id, data.type, data.content)
            }

        }

        // Unlike edit and delete, the use action is not gated on doctorId, so every template can
        // be used.
        tvUserTemplate.setOnClickListener {
            if (onDeleteClickListener != null) {
                onDeleteClickListener!!.onUser(data.id, data.type, data.content)
            }
        }
    }

    /**
     * Both callbacks get the same three values, so the host can tell which template was tapped
     * without a lookup.
     */
    interface OnDeleteClickListener {
        fun onDelete(id: Int, type: Int, content: String)
        fun onUser(id: Int, type: Int, content: String)
    }

}
