/*
 * Renders disease labels as tappable chips through BaseQuickAdapter, storing each chip's selection
 * in the bean's isSelected flag so that selectedData can collect the chosen beans later. An item
 * with doctorId -1 and no id is drawn as an add button instead. It shows the add icon, is never
 * left selected and passes its clicks to the OnAddClickListener. Other items flip their flag on
 * click and restyle in place.
 */
package com.ixrarel.doctor.fui.fadater

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.bean.DiseaseTypeBean

//患者疾病标签
class DiseaseLabelsInfoAdapter(data: List<DiseaseTypeBean>, //点击添加
                               private var onAddClickListener: OnAddClickListener
) : BaseQuickAdapter<DiseaseTypeBean, BaseViewHolder>(R.layout.item_disease_label, data) {
    /**
     * Shared by binding and by the click handler so that both paint the same state: selected gives
     * the selected background with white text, and unselected gives the other background with dark
     * text.
     */
    private fun setSelectedStyle(ll_diseaseName: LinearLayout, tv_diseaseName: TextView, selected: Boolean) {
        if (selected) {
            ll_diseaseName.setBackgroundResource(R.drawable.disease_label_bg_selecte_2)
            tv_diseaseName.setTextColor(ContextCompat.getColor(tv_diseaseName.context, R.color.color_ffffff))
        } else {
            ll_diseaseName.setBackgroundResource(R.drawable.disease_label_bg_unselected_2)
            tv_diseaseName.setTextColor(ContextCompat.getColor(tv_diseaseName.context, R.color.color_333333))
        }
    }

    override fun convert(helper: BaseViewHolder?, diseaseTypeBean: DiseaseTypeBean?) {
        if (helper == null || diseaseTypeBean == null) return
        val tv_diseaseName = helper.getView<TextView>(R.id.tv_diseaseName)
        val ll_diseaseName = helper.getView<LinearLayout>(R.id.ll_diseaseName)
        setSelectedStyle(ll_diseaseName, tv_diseaseName, diseaseTypeBean.isSelected)
        tv_diseaseName.text = diseaseTypeBean.name
        // Example: doctorId -1 with id null or "" is the add entry, while doctorId -1 with id "5"
        // is an ordinary label.
        if (diseaseTypeBean.doctorId == -1 && diseaseTypeBean.id.isNullOrEmpty()) {
            val ivAddTag = helper.getView<ImageView>(R.id.ivAddTag)
            ivAddTag.visibility = View.VISIBLE
            helper.getView<LinearLayout>(R.id.ll_diseaseName).setOnClickListener(View.OnClickListener { v: View? ->
                diseaseTypeBean.isSelected = false
                onAddClickListener.onAddClick()
            })
        } else {
            val ivAddTag = helper.getView<ImageView>(R.id.ivAddTag)
            ivAddTag.visibility = View.GONE
            helper.getView<LinearLayout>(R.id.ll_diseaseName).setOnClickListener(View.OnClickListener { view: View? ->
                diseaseTypeBean.isSelected = !diseaseTypeBean.isSelected
                // Restyles this row directly rather than notifying the adapter, so no other row is
                // rebound.
                setSelectedStyle(helper.getView(R.id.ll_diseaseName), helper.getView(R.id.tv_diseaseName), diseaseTypeBean.isSelected)
            })
        }
    }

    interface OnAddClickListener {
        fun onAddClick()
    }

    /**
     * Rebuilt on every read by scanning data in order, and empty when nothing is selected.
     */
    val selectedData: ArrayList<DiseaseTypeBean>
        get() {
            val selectedList = ArrayList<DiseaseTypeBean>()
            for (e in data) {
                if (e.isSelected) selectedList.add(e)
            }
            return selectedList
        }
}
