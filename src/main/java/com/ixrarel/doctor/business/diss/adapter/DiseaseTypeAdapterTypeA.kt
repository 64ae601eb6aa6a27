/*
 * Shows a group's children as toggleable chips and reports each toggle to an optional listener.
 * Selection is stored on the bean's isSelect field, so it survives rebinding. The chip styling is
 * rebuilt from that field on every bind. An icon child opens a web dialog with the item's
 * knowledge URL. setItemVisibility lets a parent collapse every chip from a given position onward.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.WangdianDiseaseTypeBean
import com.ixrarel.doctor.business.message.WebDialog

class DiseaseTypeAdapterTypeA(data: List<WangdianDiseaseTypeBean.Children>) :
    BaseQuickAdapter<WangdianDiseaseTypeBean.Children, BaseViewHolder>(
        R.layout.item_wangdian_disease_son_layout,
        data
    ) {
    /**
     * Starts at 0, which equals View.VISIBLE, so all chips show until setItemVisibility is called.
     */
    private var mVisibility = 0
    private var visibilityPosition = 2

    private var onSelectedListener: OnSelectedListener? = null
    interface OnSelectedListener {
        fun onSelected(bean: WangdianDiseaseTypeBean.Children, selected: Boolean)
    }

    fun setOnSelectedListener(listener: OnSelectedListener) {
        onSelectedListener = listener
    }

    override fun convert(helper: BaseViewHolder, data: WangdianDiseaseTypeBean.Children) {
        helper.setText(R.id.name, data.themeName)
        // Flips isSelect and restyles the chip at once, without a refresh. The listener gets the
        // new state.
        helper.itemView.setOnClickListener {
            if (data.isSelect == 0) {
                data.isSelect = 1
                helper.setTextColor(R.id.name, Color.parseColor("#2EC9AB"))
                helper.setBackgroundRes(R.id.bg, R.drawable.bg_item_disease_son_selected)
                onSelectedListener?.onSelected(data,true)
            } else {
                data.isSelect = 0
                helper.setTextColor(R.id.name, Color.parseColor("#222222"))
                helper.setBackgroundRes(R.id.bg, R.drawable.bg_item_disease_son_unselected)
                onSelectedListener?.onSelected(data,false)
            }
        }
        // Restores the style from isSelect on every bind.
        if (data.isSelect == 0) {
            helper.setTextColor(R.id.name, Color.parseColor("#222222"))
            helper.setBackgroundRes(R.id.bg, R.drawable.bg_item_disease_son_unselected)
        } else {
            helper.setTextColor(R.id.name, Color.parseColor("#2EC9AB"))
            helper.setBackgroundRes(R.id.bg, R.drawable.bg_item_disease_son_selected)
        }
        helper.addOnClickListener(R.id.icon)
        // The listener is set on the whole adapter. It opens the dialog only when the row's
        // context is an Activity.
        setOnItemChildClickListener { _, _, position ->
            val item = getItem(position) ?: return@setOnItemChildClickListener
            if (helper.itemView.context is Activity)
            WebDialog.newInstance(item.knowledgePointsUrl, "详情说明", true)
                .show(
                    (helper.itemView.context as Activity).fragmentManager,
                    "webView"
                )
        }

        // Positions at or past visibilityPosition get mVisibility; earlier ones always stay
        // visible. For example, with GONE and 2, positions 0 and 1 show and 2 onward are hidden.
        // Only the bg view changes, not the whole item.
        if (helper.adapterPosition > visibilityPosition - 1) {
            helper.getView<View>(R.id.bg).visibility = mVisibility
        } else {
            helper.getView<View>(R.id.bg).visibility = View.VISIBLE
        }
    }
    /**
     * Used by a parent to decide which way to toggle.
     */
    fun getItemVisibility(): Int {
        return mVisibility
    }
    /**
     * @param visibilityPosition   大于等于这个positon的item都应用 visibility
     */
    fun setItemVisibility(v: Int, visibilityPosition: Int = 2) {
        this.mVisibility = v
        this.visibilityPosition = visibilityPosition
        notifyDataSetChanged()
    }
}
