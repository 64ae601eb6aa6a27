/*
 * Renders a dashboard of action buttons, two pending counts and an image banner from a
 * LentivirusBean passed in the fragment arguments. newInstance serializes the bean under "data",
 * and onCreateView reads it back and calls setData. setData touches views that injectFragment
 * binds, so it depends on those views being bound first. btn3 starts a QR scan with request code
 * 500, and onActivityResult turns a matching scan result into an order detail screen; the other
 * buttons open activities directly.
 */
package com.ixrarel.doctor.business.diss.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.View

import com.ixrarel.doctor.R
import com.ixrarel.doctor.base.BaseFragment
import com.ixrarel.doctor.business.diss.bean.LentivirusBean
import com.ixrarel.doctor.common.qr.QrScanActivity
import com.ixrarel.doctor.utils.GlideImageLoader
import com.ixrarel.doctor.utils.PermissionsUtils
import com.youth.banner.Banner

class LentivirusManngerFragment : BaseFragment() {
    private lateinit var tvWaitFlow: AppCompatTextView
    private lateinit var tvClientInStore: AppCompatTextView
    private lateinit var initiativeBanner: Banner
    private lateinit var btn7: View
    private lateinit var btn6: View
    private lateinit var btn5: View
    private lateinit var btn4: View
    private lateinit var btn3: View
    private lateinit var btn2: View
    private lateinit var btn1: View

    /**
     * Binds every view field; all are lateinit, so any member that reads them before this runs
     * throws UninitializedPropertyAccessException.
     */
    override fun injectFragment(views: View?) {
         views?.let {
             btn1 = it.findViewById(R.id.btn1)
             btn2 = it.findViewById(R.id.btn2)
             btn3 = it.findViewById(R.id.btn3)
             btn4 = it.findViewById(R.id.btn4)
             btn5 = it.findViewById(R.id.btn5)
             btn6 = it.findViewById(R.id.btn6)
             btn7 = it.findViewById(R.id.btn7)
             initiativeBanner = it.findViewById(R.id.initiativeBanner)
             tvWaitFlow = it.findViewById(R.id.tvWaitFlow)
             tvClientInStore = it.findViewById(R.id.tvClientInStore)
             btn3.setOnClickListener(object : View.OnClickListener{
                 override fun onClick(v: View?) {
                     // The scanner opens only after the camera permission check passes. Its result
                     // comes back to this fragment's onActivityResult because the fragment, not
                     // its activity, starts it.
                     PermissionsUtils.checkCamera(activity!!) {
                         val intent = Intent(getActivity(), QrScanActivity::class.java)
                         intent.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.Sign)
                         startActivityForResult(intent, 500)
                     }
                 }
             })

             btn5.setOnClickListener(object : View.OnClickListener {
                 override fun onClick(v: View?) {
                     var intent = Intent(getContext(), WangdianDaibanActivity::class.java)
                     getContext()!!.startActivity(intent)
                 }

             })

             // btn1, btn4 and btn6 open the same order list screen and differ only in the integer
             // passed to OrderListActivity.start.
             btn1.setOnClickListener {
                OrderListActivity.start(context!!, 1)
             }

             btn4.setOnClickListener {
                 OrderListActivity.start(context!!, 2)
             }

             btn6.setOnClickListener {
                 OrderListActivity.start(context!!, 3)
             }

             btn7.setOnClickListener(object : View.OnClickListener{
                 override fun onClick(v: View?) {
                     var intent = Intent(getContext(), ClientInStoreActivity::class.java)
                     getContext()!!.startActivity(intent)
                 }

             })
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A scanned code of the form "chronicDiseaseOrder_<id>" opens that order
        if (requestCode == 500 && resultCode == Activity.RESULT_OK && data != null) {
            // The scanner hands back its decoded text under the "data" extra.
            val code = data.getStringExtra("data")
            if (code.startsWith("chronicDiseaseOrder_")) {
                // For example, "chronicDiseaseOrder_42" gives 42. A non-numeric remainder opens
                // nothing.
                val orderId = code.replace("chronicDiseaseOrder_", "").toIntOrNull()
                if (orderId != null) {
                    OrderDetailsActivity.start(getContext()!!, orderId, true)
                }
            }
        }
    }
    /**
     * Only a LentivirusBean stored under "data" is applied; a missing or different argument leaves
     * the views at their layout defaults.
     */
    override fun onCreateView() {
        super.onCreateView()
        arguments?.let {
            var datas = it.getSerializable("data")
            datas?.let {
                if(datas is LentivirusBean) {
                    setData(datas)
                }
            }

        }

    }

    override fun getViewLayout(): Int {
        return R.layout.fragment_lentivirus_mannger
    }

    fun setData(data: LentivirusBean) {
        // A null count is shown as "(0)"; for example, a preSignOrderNum of 5 shows "(5)".
        tvWaitFlow.text = "(${data.preSignOrderNum ?: 0})"
        tvClientInStore.text = "(${data.preDeviceOrderNum ?: 0})"
        // With no banners, the banner is never configured or started.
        if (!data.cdpBanners.isNullOrEmpty()) {
            var images = arrayListOf<String>()
            // Entries without an image URL are skipped, so the banner can show fewer images than
            // cdpBanners has entries.
            data.cdpBanners!!.forEach {
                val bannerPath = it.imgUrl
                if(bannerPath != null) {
                    images.add(bannerPath)
                }
            }
            // The images rotate automatically every 3000 ms.
            initiativeBanner.setImageLoader(GlideImageLoader()).setImages(images).isAutoPlay(true)
                .setDelayTime(3000)
                .start()


        }


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    companion object {
        /**
         * JvmStatic lets Java callers invoke newInstance directly on the class.
         */
        @JvmStatic
        fun newInstance(data: LentivirusBean): LentivirusManngerFragment {
            val fragment = LentivirusManngerFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("data", data)
            }
            return fragment
        }
    }
}
