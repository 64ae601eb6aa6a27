/*
 * Shows one service package order: its name and length, the remaining service count, the days
 * until it expires, and its order items. All of this comes from a single request that uses the ids
 * from the launching intent. onCreate reads the extras, creates an empty adapter and calls
 * loadData. There is no load-more listener, and only the first bean in the response is used. The
 * response handler fills the header views, gives the order items to the adapter, and wires both
 * the details link and the per-item ask handler to that bean. Until a non-empty response arrives,
 * neither click handler is set. Asking records the current order on the server before the chat
 * opens.
 */
package com.ixrarel.doctor.business.diss.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.base.entity.BaseEntity
import com.norravex.entity.FollowUpBean
import com.norravex.http.BaseHttpBean
import com.norravex.http.HttpConnection
import com.norravex.kits.utils.ToastUtil
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DoctorApiHelper
import com.ixrarel.doctor.business.diss.adapter.AskPrivateDoctorAdapter
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper
import com.ixrarel.doctor.http.NetAdapter
import com.ixrarel.doctor.utils.spanColor
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_ask_private_doctor.*

class AskPrivateDoctorActivity : BaseTitlebarActivity() {
    // Reset to 0 on refresh and never advanced in this class, so every request asks for page 0.
    private var pageIndex = 0
    private var mAdapter: AskPrivateDoctorAdapter? = null
    private var ids: List<Int> = emptyList()

    companion object {
        fun start(context: Context,ids:ArrayList<Int>,titleString:String){
            context.startActivity(Intent(context,AskPrivateDoctorActivity::class.java).apply {
                putIntegerArrayListExtra("ids",ids)
                putExtra("titleString",titleString)
            })
        }
    }

    private fun initView(){
        swipeLayout.isEnabled = false
        recyclerView.setBackgroundResource(R.color.color_F3F6F5)
        // Starts with no rows; the order items are filled in from the first returned bean in
        // loadData.
        mAdapter = AskPrivateDoctorAdapter(ArrayList())
        recyclerView.adapter = mAdapter
    }

    private fun loadData(isRefresh: Boolean = true) {
        if (isRefresh) pageIndex = 0
        // Sends the fixed type string "13" with page 0 and the intent ids.
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getServiceAsk(pageIndex, "13", ids), object :
                HttpConnection.NetWorkCall {
            override fun Faill(str: String, code: String) {
                swipeLayout.isRefreshing = false
                ToastUtil.showMessage(str)
            }

            override fun OnResponse(response: BaseHttpBean, code: String) {
                swipeLayout.isRefreshing = false
                // On a null or empty list, only the spinner is cleared; the header texts, rows and
                // click handlers stay as they were.
                val list = response.getList(FollowUpBean::class.java)
                if (list != null && !list.isEmpty()) {
                    // Only the first bean is used, so the header and the rows all describe a
                    // single order.
                    val orderInfo = list[0]
                    // Package name followed by its month count in full-width parentheses.
                    tvPackageName.text = orderInfo.addtion + "（${orderInfo.totalMonth}月）"

                    // remaining services: booked count minus used count over all order items
                    var serviceCount = 0
                    for (index in 0 until orderInfo.orderItems.size){
                        // Each item adds count minus monthServCount; for example, items (5, 2) and
                        // (3, 3) give 3 + 0 = 3 services left.
                        serviceCount += orderInfo.orderItems[index]?.count!! - orderInfo.orderItems[index]?.monthServCount!!
                    }
                    // The text before the number is two characters long, so the colored span
                    // covers just the digits; for 12 it spans characters 2 to 4.
                    tvServiceCount.text = ("还剩" + serviceCount + "次服务").spanColor(2, 2 + serviceCount.toString().length, ContextCompat.getColor(this@AskPrivateDoctorActivity, R.color.color_30C9AB))
                    // The prefix is three characters long, so for effectiveDay 30 the colored span
                    // runs from 3 to 5, covering the day count.
                    tvServiceTime.text = ("服务包" + orderInfo.effectiveDay + "天后到期").spanColor(3, 3 + orderInfo.effectiveDay.toString().length, ContextCompat.getColor(this@AskPrivateDoctorActivity, R.color.color_30C9AB))
                    mAdapter?.setNewData(orderInfo.orderItems)
                    // The listener is built inside each response so that it captures the current
                    // orderInfo.
                    setAdapterListener(orderInfo)
                    // The details screen gets only the order id and the whole order as JSON, with
                    // no status or doctor id.
                    tvDetails.setOnClickListener {
                        startActivity(Intent(activity, SingleAskDetalisActivity::class.java).apply {
                            val gson = Gson()
                            putExtra("orderId", orderInfo.id.toString())
                            putExtra("jsonData", gson.toJson(orderInfo))
                        })
                    }
                }
            }
        })
    }

    // Rows carry only their own orderId, so the user id and chat target come from the enclosing
    // order, and the row index i is passed to toChat.
    fun setAdapterListener(orderInfo: FollowUpBean) {
        mAdapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                val item = mAdapter?.data?.get(i)
                item?.let {
                    if (view?.id == R.id.tvGoAsk) {
                        // Uses the row's orderId together with the package order's userId; the
                        // chat opens only if the server reports success.
                        DoctorApiHelper.INSTANCE.setCurrentOrder(item.orderId.toString(),orderInfo.userId).subscribe(
                            Consumer<BaseEntity<Any>> {
                                if (it.isSuccess) {
                                    RongForwordHelper.toChat(this@AskPrivateDoctorActivity, orderInfo, i)
                                }else{
                                    showToast(it.message)
                                }
                            },
                            Consumer<Throwable> {
                                showToast(it.message)
                            }
                            )
                    }
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ask_private_doctor)
        // Read before loadData, because the request sends these ids.
        ids = intent.getIntegerArrayListExtra("ids")
        var title = intent.getStringExtra("titleString")
        setTitle(title?:"")
        initView()
        loadData()
    }
}
