/*
 * Compound LinearLayout that inflates view_order_sdm_tips into itself, then fills the llSDM
 * container with one InfoTwoTextView row per DrugInfoContentBean. setViewData clears old rows
 * before adding new ones, so calling it again replaces the list, and it also picks the bottom
 * image from the number of entries.
 */
package com.ixrarel.doctor.business.diss.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DrugInfoContentBean
import java.util.ArrayList

class OrderSdmTipsView(
    private val mContext: Context, set: AttributeSet? = null
) : LinearLayout(mContext, set){

    private var mView:View

    init {
        // With attachToRoot true, the layout's children are added to this view and the returned
        // root is this layout itself.
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_order_sdm_tips,this,true)
    }

    private fun initView() {
    }

    fun setViewData(data:List<DrugInfoContentBean>){
        var children = mView.findViewById<LinearLayout>(R.id.llSDM)
        // Removing the old rows first keeps repeated calls from stacking rows.
        children.removeAllViews()
        for(dat in data){
            var v = InfoTwoTextView(mContext)
            // Each row gets the red right-hand colour whether or not its text is set below.
            v.setRightColor(R.color.color_F03A45)
            children = mView.findViewById(R.id.llSDM)

            // only rows with both a title and a content get their text
            dat.title?.let { title ->
                dat.content?.let { content ->
                    v.setViewData(title, content)
                }
            }
            // A row whose title or content is null is still added, just without text.
            children.addView(v)
        }
        // Zero or one entry shows ic_order_record, and two or more show ic_order_record_2, so an
        // empty list still updates the image.
        mView.findViewById<ImageView>(R.id.ivBottom).setImageResource(if(data.size <= 1) R.mipmap.ic_order_record else R.mipmap.ic_order_record_2)

    }

}
