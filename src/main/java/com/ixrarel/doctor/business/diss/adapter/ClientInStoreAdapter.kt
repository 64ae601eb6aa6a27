/*
 * Binds one order bean to each row of the client list. It fills in the package name, the package
 * type label, the member, the duration, the price and the validity range, then picks the
 * notify-state visuals. Text fields that are null fall back to empty strings, so a recycled row
 * never shows old text. The two notice buttons are registered as child clicks, so the host's
 * item-child click listener receives them.
 */
package com.ixrarel.doctor.business.diss.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.diss.bean.PreDeviceOrderBean

import java.text.SimpleDateFormat

class ClientInStoreAdapter(data: MutableList<PreDeviceOrderBean>) :
    BaseQuickAdapter<PreDeviceOrderBean, BaseViewHolder>(R.layout.item_client_in_store_layout, data) {

    private val dateFormat = SimpleDateFormat("yyyy.MM.dd")

    override fun convert(helper: BaseViewHolder, t: PreDeviceOrderBean) {
        helper.setText(R.id.tvServicePackageName, t.chronicDiseasePackageName ?: "")

        // Type codes 1 to 3 map to fixed labels; null or any other code shows empty text.
        helper.setText(
            R.id.tvSdmValue, when (t.diseasePackageType) {
                1 -> "个人类-特价T配"
                2 -> "个人类-精品U选"
                3 -> "家庭类产品组合包"
                else -> ""
            }
        )

        helper.setText(R.id.tvManageName, t.memberName ?: "")
        // Month and unit are joined around a fixed word, and either one can be blank on its own.
        helper.setText(R.id.tvManageTimeValue, "${t.month ?: ""}个${t.unit ?: ""}")
        helper.setText(R.id.tvMoneyValue, "¥${(t.totalPrice ?: "")}")

        // If either time cannot be formatted, the exception is caught and the range is cleared
        // instead of breaking the bind.
        try {
            helper.setText(
                R.id.tvTimeInfo,
                "${dateFormat.format(t.enableTime)}-${dateFormat.format(t.expireTime)}"
            )
        } catch (e: Exception) {
            helper.setText(R.id.tvTimeInfo, "")
        }

        // In this library, setGone(id, true) means visible. Statuses 0 and 1 show only the phone
        // button. Statuses 2 and 3 set their own icon and show it, slNotice and both buttons. Any
        // other status leaves whatever visibility the recycled view already had.
        when (t.notifyStatus) {
            0 -> {
                helper.setGone(R.id.imNotice, false)
                helper.setGone(R.id.slNotice, true)
                helper.setGone(R.id.btnImNotice, true)
                helper.setGone(R.id.btnPhoneNotice, true)
            }
            1 -> {
                helper.setGone(R.id.imNotice, false)
                helper.setGone(R.id.slNotice, true)
                helper.setGone(R.id.btnImNotice, true)
                helper.setGone(R.id.btnPhoneNotice, true)
            }
            2 -> {
                helper.setImageResource(R.id.imNotice, R.mipmap.icon_has_noticed)
                helper.setGone(R.id.imNotice, true)
                helper.setGone(R.id.slNotice, false)
                helper.setGone(R.id.btnImNotice, false)
                helper.setGone(R.id.btnPhoneNotice, true)
            }
            3 -> {
                helper.setImageResource(R.id.imNotice, R.mipmap.icon_has_sured)
                helper.setGone(R.id.imNotice, true)
                helper.setGone(R.id.slNotice, false)
                helper.setGone(R.id.btnImNotice, false)
                helper.setGone(R.id.btnPhoneNotice, true)
            }
        }

        // Registered on every bind, so both buttons reach the adapter's item-child click listener
        // with this row's position.
        helper.addOnClickListener(R.id.btnImNotice)
        helper.addOnClickListener(R.id.btnPhoneNotice)
    }
}
