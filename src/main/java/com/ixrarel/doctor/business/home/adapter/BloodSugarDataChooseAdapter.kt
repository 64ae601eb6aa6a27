/*
 * Binds each pre-diabetes question to a row with its text and a yes/no radio group. The user's
 * choice is written straight into the question's answer field, 1 for yes and 0 for no. The dialog
 * later reads that field to pick what to submit.
 */
package com.ixrarel.doctor.business.home.adapter

import android.widget.RadioGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.bean.save.PreDiabetesBean

class BloodSugarDataChooseAdapter(data: List<PreDiabetesBean.QuestionsDTO>) : BaseQuickAdapter<PreDiabetesBean.QuestionsDTO, BaseViewHolder>(R.layout.item_blood_sugar_data, data) {
    override fun convert(helper: BaseViewHolder?, item: PreDiabetesBean.QuestionsDTO?) {
        item?.let {item->
            helper?.let { helper->
                helper.setText(com.norravex.R.id.tvContent,item.question)
                val  radioGroup = helper.getView<RadioGroup>(R.id.radioGroup)
                // Rows are recycled, so the previous listener still points at another row's item.
                // Removing it first stops the check() calls below from overwriting that item's
                // answer.
                radioGroup.setOnCheckedChangeListener(null)
                // Any value other than 1 or 0, for example -1, clears the group so neither option
                // shows as chosen.
                when (item.answer) {
                    1 -> radioGroup.check(R.id.radioYes)
                    0 -> radioGroup.check(R.id.radioNo)
                    else -> radioGroup.clearCheck()
                }
                // yes -> 1, no -> 0
                radioGroup.setOnCheckedChangeListener { group, checkedId ->
                    if (group!!.checkedRadioButtonId == R.id.radioYes) {
                        item!!.answer = 1
                    } else if (group.checkedRadioButtonId == R.id.radioNo) {
                        item!!.answer = 0
                    }
                }
            }
        }
    }
}
