/*
 * Lists device checking periods in a full-screen dialog. The caller supplies the DeviceTimeDtos
 * list, and onCreate inflates the layout before initView hands that list to an inner
 * BaseQuickAdapter. The adapter binds one row per entry with the device name, an enable-to-expire
 * time range and a status label. The close icon only dismisses the dialog, which never changes the
 * list.
 */
package com.ixrarel.doctor.business.diss.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.DeviceTimeDtos
import com.ixrarel.doctor.utils.MyUtil

import kotlinx.android.synthetic.main.dialog_detection_list.*

class DetectionListDialog(context: Context, private val dataTime: List<DeviceTimeDtos>) : Dialog(context) {

    private fun initView(){
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.ivClose.setOnClickListener {
            dismiss()
        }
        recyclerView.adapter = DetectionAdapter(dataTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_detection_list)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    // Inner so that it can reach the dialog, and it binds each DeviceTimeDtos into an
    // item_detection_list_info row.
    inner class DetectionAdapter(data: List<DeviceTimeDtos>) :
            BaseQuickAdapter<DeviceTimeDtos, BaseViewHolder>(R.layout.item_detection_list_info, data) {
        override fun convert(helper: BaseViewHolder?, item: DeviceTimeDtos?) {
            // Binding is skipped when the library passes a null holder or a null item.
            if(helper!=null && item!=null){
                // textView22 shows only on the first row and textView23 only on the last. With a
                // single entry both show, because position 0 is also size minus one.
                helper.setGone(R.id.textView22,helper.adapterPosition!=0)
                helper.setGone(R.id.textView23,helper.adapterPosition!=data.size-1)
                helper.setText(R.id.tvDeviceName,item.deviceName)
                // Both timestamps go through MyUtil.timeStamp2Date with a null second argument and
                // are joined with a hyphen.
                helper.setText(R.id.tvTime,MyUtil.timeStamp2Date(item.enableTime,null)+"-"+MyUtil.timeStamp2Date(item.expireTime,null))
                val tvState = helper.getView<TextView>(R.id.tvState)
                // Status 0 and status 1 each get their own label and color resource. Any other
                // value blanks the label and leaves the text color unchanged.
                when (item.status){
                    0 ->{
                        tvState.text = "未检测"
                        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_F1260B))
                    }
                    1 ->{
                        tvState.text = "已检测"
                        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_14af9c))
                    }
                    else ->{
                        tvState.text = ""
                    }
                }
            }

        }

    }
}
