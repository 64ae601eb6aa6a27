/*
 * Shows each content bean as a title and body pair in an InfoTwoTextView. A null title or content
 * is passed on as an empty string. Rows whose holder or bean is null are left unbound.
 */
package com.ixrarel.doctor.business.diss.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DrugInfoContentBean
import com.ixrarel.doctor.business.diss.view.InfoTwoTextView

class ContentListAdapter(lists: MutableList<DrugInfoContentBean>) :
    BaseQuickAdapter<DrugInfoContentBean, BaseViewHolder>(R.layout.item_content_list, lists) {
    override fun convert(helper: BaseViewHolder?, bean: DrugInfoContentBean?) {
        if (helper==null||bean==null)return
        val itemView = helper.getView<InfoTwoTextView>(R.id.infoContent)
        itemView.setViewData(bean.title?:"", bean.content?:"")
        // Called after setViewData on every bind, so recycled rows get the same treatment.
        itemView.setGonePadding()
    }
}
