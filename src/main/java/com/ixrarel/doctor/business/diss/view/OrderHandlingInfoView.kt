/*
 * Groups five InfoTwoTextView rows under a header icon and title. In type 0, setViewData fills
 * only the right-hand values and keeps the row labels from the layout. Any other type relabels the
 * header and all five rows as service information before filling the values.
 */
package com.ixrarel.doctor.business.diss.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrarel.doctor.R

/**
 * 文件名: OrderHandlingInfoView
 * 简要描述:  订单办理/服务信息展示
 */
class OrderHandlingInfoView(private val mContext: Context, attrs: AttributeSet? = null) :
    LinearLayout(mContext, attrs) {

    private var mView: View
    private lateinit var info1: InfoTwoTextView
    private lateinit var info2: InfoTwoTextView
    private lateinit var info3: InfoTwoTextView
    private lateinit var info4: InfoTwoTextView
    private lateinit var info5: InfoTwoTextView
    private lateinit var title: TextView
    private lateinit var imageTitle: ImageView

    init {
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_order_handling_information,this,true)
        initView()
    }

    private fun initView() {
        info1 = mView.findViewById(R.id.info1)
        info2 = mView.findViewById(R.id.info2)
        info3 = mView.findViewById(R.id.info3)
        info4 = mView.findViewById(R.id.info4)
        info5 = mView.findViewById(R.id.info5)
        title = mView.findViewById(R.id.title)
        imageTitle = mView.findViewById(R.id.imageTitle)
    }


    /**
     * A null t4 is shown as an empty string. A non-zero type changes the title, the icon and the
     * labels permanently: a later call with type 0 updates only the values and does not restore
     * them.
     */
    fun setViewData(t1: String, t2: String, t3: String, t4: String? , t5: String,type: Int = 0){
        if (type==0) {
            info1.setContent(t1)
            info2.setContent(t2)
            info3.setContent(t3)
            info4.setContent(t4 ?: "")
            info5.setContent(t5)
        }else{
            title.text = "服务信息"
            imageTitle.setImageResource(R.mipmap.icon_service)
            info1.setViewData("服务机构",t1)
            info2.setViewData("服务网点",t2)
            info3.setViewData("服务人员",t3)
            info4.setViewData("服务电话",t4 ?: "")
            info5.setViewData("服务地址",t5)
        }
    }
}
