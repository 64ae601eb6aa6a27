/*
 * Binds each DueToBean to a list row, showing its member names and service card name; themeId is
 * not displayed.
 */
package com.ixrarel.doctor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.bean.dialog.DueToBean

class TipDueDialogAdapter(data: List<DueToBean>) : BaseQuickAdapter<DueToBean, BaseViewHolder>(R.layout.item_tip_dueto_dialog_name, data) {

    override fun convert(helper: BaseViewHolder, item: DueToBean) {
        helper.setText(R.id.tvDueToName,item.memberNames)
        helper.setText(R.id.tvDueToService,item.serviceCardName)
    }
}
