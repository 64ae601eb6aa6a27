/*
 * Binds a FollowUpBean row: the doctor's avatar through Glide, name, title, and "hospital |
 * department". It then picks which of three views to show: a finish label, a go-ask button, or the
 * usage time range. The choice depends on orderStatus, enableStatus and the enable/expire times
 * compared with the current time. The order-details click is registered for every row.
 */
package com.ixrarel.doctor.business.diss.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.norravex.entity.FollowUpBean
import com.norravex.glide.GlideApp
import com.norravex.widget.CircleImageView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.utils.MyUtil

class AskDoctorAdapter(data: List<FollowUpBean>) : BaseQuickAdapter<FollowUpBean, BaseViewHolder>(R.layout.item_ask_doctor, data) {

    override fun convert(helper: BaseViewHolder, item: FollowUpBean) {
        helper.itemView?.let {
            GlideApp.with(mContext)
                    .load(item.doctorDto.headImageUrl)
                    .into(it.findViewById<CircleImageView>(R.id.imageView7))

            it.findViewById<TextView>(R.id.tvDoctorName).text = item.doctorDto.nickName.toString()
            it.findViewById<TextView>(R.id.tvDoctorDep).text = item.doctorDto.doctorTitleDto.name.toString()
            it.findViewById<TextView>(R.id.tvDoctorInfo).text = item.doctorDto.hospitalName + " | " + item.doctorDto.departmentName;


            // Status 8 shows only the finish label and hides both the button and the time range.
            if (item.orderStatus == 8) {
                it.findViewById<TextView>(R.id.tvFinish).visibility = View.VISIBLE
                it.findViewById<TextView>(R.id.tvGoAsk).visibility = View.GONE
                it.findViewById<ShapeTextView>(R.id.tvUseTime).visibility = View.GONE
            } else {
                it.findViewById<TextView>(R.id.tvFinish).visibility = View.GONE
                // The range text is set before the visibility is decided, so it is ready whenever
                // the time view is shown.
                it.findViewById<ShapeTextView>(R.id.tvUseTime).text = "使用时间：${MyUtil.timeStamp2Date(item.enableTime, null)} - ${MyUtil.timeStamp2Date(item.expireTime, null)}"

                // time left until the service becomes usable / until it expires
                val daySteep1 = item.enableTime - MyUtil.getCurrentTime()
                val daySteep2 = item.expireTime - MyUtil.getCurrentTime()

                // If enableStatus is anything other than 1, both the button and the time range are
                // hidden.
                if (item.enableStatus == 1) {

                    // Go-ask appears when both times are 0, or when now lies strictly between
                    // enable and expire. Example: enable 1000, expire 5000, now 3000 gives -2000
                    // and 2000, so go-ask shows. With now 500 or now 1000, daySteep1 is not
                    // negative, so the range shows instead.
                    if ((item.enableTime==(0L) && item.expireTime==(0L)) || (daySteep1 < 0 && daySteep2 > 0) ) {
                        it.findViewById<TextView>(R.id.tvGoAsk).visibility = View.VISIBLE
                        it.findViewById<ShapeTextView>(R.id.tvUseTime).visibility = View.GONE
                        // The child click is registered only in this branch, so the adapter's
                        // child-click listener hears tvGoAsk only when it is visible.
                        helper.addOnClickListener(R.id.tvGoAsk)
                    } else {
                        it.findViewById<ShapeTextView>(R.id.tvUseTime).visibility = View.VISIBLE
                        it.findViewById<TextView>(R.id.tvGoAsk).visibility = View.GONE
                    }

                } else {
                    it.findViewById<ShapeTextView>(R.id.tvUseTime).visibility = View.GONE
                    it.findViewById<TextView>(R.id.tvGoAsk).visibility = View.GONE
                }
            }

            // Registered for every row, whatever status branch ran above.
            helper.addOnClickListener(R.id.tvOrderDeatils)

        }


    }
}
