/*
 * Click handler that builds and shows a new GetDrugRecordDialog for one drug on each tap. It fills
 * the dialog from dto's id, name, standard, factory, remaining amount and unit, plus the adapter's
 * productCode.
 */
package com.ixrarel.doctor.business.diss.view

import android.view.View
import com.ixrarel.doctor.business.diss.bean.DrugDtosDTO
import com.ixrarel.doctor.business.diss.dialog.GetDrugRecordDialog

internal class OrderSDMContentViewGetDrugClick
    (private val dto: DrugDtosDTO, private val runView: View, private val adapter: OrderSDMContentView.DrugInfoAdapter, private val item: DrugDtosDTO) : View.OnClickListener {
    override fun onClick(v: View) {
        GetDrugRecordDialog(adapter.mContext, this.dto.id, this.dto.name, this.dto.standard, this.dto.factoryName, adapter.productCode, this.dto.remain, this.dto.unit).show()
    }
}
