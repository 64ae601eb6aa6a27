/*
 * Shows each disease group as a header over a nested two-column chip grid. Each grid is backed by
 * its own DiseaseTypeAdapterTypeA. Every bind creates a fresh child adapter that starts collapsed,
 * showing the first two chips with a down arrow. The btnEx button toggles expansion. Chip
 * selections are passed up to this adapter's own listener, so the host only needs one listener.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.WangdianDiseaseTypeBean

import android.support.v7.widget.RecyclerView

class DiseaseTypeAdapterTypeB(data: List<WangdianDiseaseTypeBean>) :
    BaseQuickAdapter<WangdianDiseaseTypeBean, BaseViewHolder>(
        R.layout.item_wangdian_disease_son_typeb_layout,
        data
    ) {
    private var onSelectedListener: OnSelectedListener? = null

    interface OnSelectedListener {
        fun onSelected(bean: WangdianDiseaseTypeBean.Children, selected: Boolean)
    }

    fun setOnSelectedListener(listener: OnSelectedListener) {
        onSelectedListener = listener
    }

    override fun convert(helper: BaseViewHolder, data: WangdianDiseaseTypeBean) {
        helper.setText(R.id.name, data.themeName)
        val recycler = helper.getView<RecyclerView>(R.id.recycler)
        // A new adapter is built per bind, so expansion is not kept across rebinding. Selection is
        // kept because it lives on the beans.
        val adapter = DiseaseTypeAdapterTypeA(data.children)
        recycler.adapter = adapter
        // Turning off vertical scrolling leaves all scrolling to the outer list.
        recycler.layoutManager = object :
            GridLayoutManager(helper.itemView.context, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The default visibilityPosition of 2 leaves the first grid row visible.
        adapter.setItemVisibility(View.GONE)
        helper.setImageResource(R.id.imageArrow, R.mipmap.icon_arrow_black_down)
        adapter.setOnSelectedListener(
            object : DiseaseTypeAdapterTypeA.OnSelectedListener {
                override fun onSelected(
                    bean: WangdianDiseaseTypeBean.Children,
                    selected: Boolean
                ) {
                    onSelectedListener?.onSelected(bean,selected)
                }
            })
        helper.setOnClickListener(R.id.btnEx) {
            if (adapter.getItemVisibility() == View.GONE) {
                adapter.setItemVisibility(View.VISIBLE)
                helper.setImageResource(R.id.imageArrow, R.mipmap.icon_arrow_black_up)
            } else {
                adapter.setItemVisibility(View.GONE)
                helper.setImageResource(R.id.imageArrow, R.mipmap.icon_arrow_black_down)
            }
            // Makes the row measure itself again after the grid's visibility changes.
            helper.itemView.requestLayout()
        }
    }
}
