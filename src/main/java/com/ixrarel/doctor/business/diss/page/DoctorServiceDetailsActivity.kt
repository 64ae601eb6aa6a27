/*
 * Shows one doctor studio's service packages, lets the user pick a package and a monthly item, and
 * turns the choice into a DoctorServiceOrder. onCreate reads the intent extras and binds the
 * lists, then loadData fetches a DoctorsAndServiceBean and setData fills the page. setData selects
 * the first package through setChangePackageData, which selects that package's first month item
 * through setChangeMonthData. Those calls set the shared selection state (mChoosePackage,
 * mAgreementId, needAddress, doctorAdapter) that the confirm click reads, along with mAddressInfo
 * from getDefaultAddress or the address screen. Confirming posts the order on EventBus and
 * finishes with RESULT_OK.
 */
package com.ixrarel.doctor.business.diss.page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.norravex.base.eventbus.EventBusUtils
import com.norravex.business.WebActivity
import com.norravex.glide.GlideApp
import com.norravex.http.BaseHttpBean
import com.norravex.http.HttpConnection
import com.norravex.kits.utils.ToastUtil
import com.norravex.uitls.ProgressDialogUtil
import com.ixrarel.doctor.utils.StatusBarUtils
import com.norravex.widget.CircleImageView
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.api.DiseaseApiHelper
import com.ixrarel.doctor.business.diss.adapter.DoctorServiceInfoAdapter
import com.ixrarel.doctor.business.diss.adapter.DoctorServiceItemAdapter
import com.ixrarel.doctor.business.diss.adapter.DoctorServicePackageAdapter
import com.ixrarel.doctor.business.diss.bean.AddressInfo
import com.ixrarel.doctor.business.diss.bean.DoctorJsonDataBean
import com.ixrarel.doctor.business.diss.bean.DoctorServiceOrder
import com.ixrarel.doctor.business.diss.bean.DoctorsAndServiceBean
import com.ixrarel.doctor.business.diss.bean.ServiceDto
import com.ixrarel.doctor.business.diss.bean.ServiceItemDto
import com.ixrarel.doctor.business.diss.dialog.FamilyServiceDialog
import com.ixrarel.doctor.event.ChooseServicePackageEvent
import com.ixrarel.doctor.http.NetAdapter
import com.ixrarel.doctor.utils.priceShow
import com.ixrarel.doctor.utils.spanColor

import io.reactivex.observers.DisposableObserver

import java.util.ArrayList

/**
 * The screen is driven by two async loads started in onCreate: the studio data and the user's
 * address list; neither waits for the other.
 */
class DoctorServiceDetailsActivity : BaseTitlebarActivity() {
    /**
     * True only while the selected month item carries a giftDto; the confirm click then refuses to
     * continue until mAddressInfo is set.
     */
    var needAddress = false
    private var doctorId:String=""
    private var studioId:String=""
    private var type:Int=1//选择类型,1个人，2家庭


    /**
     * Agreement id of the selected package, 0 when it has none or when there are no packages; the
     * order reads it only for family orders.
     */
    private var mAgreementId: Int = 0
    /**
     * Replaced on every package change, so it always holds the doctors of the latest package; the
     * confirm click copies its data into the order.
     */
    private var doctorAdapter:DoctorServiceInfoAdapter?=null

    private lateinit var recyclerDoctor:RecyclerView
    private lateinit var recyclerDoctorClass:RecyclerView
    private lateinit var recyclerDoctorMonth:RecyclerView

    /**
     * Set either by the default-address lookup or by the address screen's result; stays null until
     * one of them supplies an address.
     */
    var mAddressInfo: AddressInfo? = null

    companion object {
        /**
         * Launched for a result with request code 1006. The caller gets RESULT_OK with no data
         * intent; the order itself is delivered through EventBus.
         */
        fun start(context: Activity,studioId:String,doctorId:String,type:Int){
            val intent = Intent(context,DoctorServiceDetailsActivity::class.java)
            intent.putExtra("studioId",studioId)
            intent.putExtra("doctorId",doctorId)
            intent.putExtra("type",type)//选择类型,1个人，2家庭
            context.startActivityForResult(intent,1006)
        }
    }

    private fun getDefaultAddress() {
        // Fetches the user's address list; on failure it shows the message and closes the progress
        // dialog, which loadData may also have opened.
        HttpConnection.getInstance().Post(this, NetAdapter.USER.getAddressList(), object : HttpConnection.NetWorkCall {
            override fun Faill(str: String, StatusCode: String) {
                ToastUtil.showMessage(str)
                ProgressDialogUtil.closeProgressDialog()
            }

            @SuppressLint("RestrictedApi")
            override fun OnResponse(response: BaseHttpBean, StatusCode: String) {
                // The first entry with isDefault == 1 wins: for [A(0), B(1), C(1)] it picks B.
                // With no default entry mAddressInfo keeps its current value.
                val addressList: List<AddressInfo> = response.getList(AddressInfo::class.java)
                for (i in addressList.indices) {
                    if (addressList[i].isDefault == 1) {
                        mAddressInfo = addressList[i]
                        break
                    }
                }
                initAddress()
            }
        })
    }

    /**
     * Shows either the chosen address or the placeholder prompts, and hides textView62 when there
     * is no address.
     */
    private fun initAddress(){
        if(mAddressInfo!=null){
            this.findViewById<TextView>(R.id.textView62).visibility = View.VISIBLE
            this.findViewById<TextView>(R.id.tvReceiptName).text = mAddressInfo!!.name
            this.findViewById<TextView>(R.id.tvReceiptPhone).text = mAddressInfo!!.telePhone
            this.findViewById<TextView>(R.id.tvReceiptAddress).text = mAddressInfo!!.detail
        }else{
            this.findViewById<TextView>(R.id.tvReceiptName).text = "添加收货地址"
            this.findViewById<TextView>(R.id.tvReceiptPhone).text = ""
            this.findViewById<TextView>(R.id.tvReceiptAddress).text = "请设置收货地址，方便相关赠送产品"
            this.findViewById<TextView>(R.id.textView62).visibility = View.GONE

        }

        // setOnClickListener replaces any earlier listener, so calling initAddress repeatedly
        // leaves exactly one handler.
        findViewById<ConstraintLayout>(R.id.clUserAddress).setOnClickListener {
            // Request code 102 is the one onActivityResult checks for.
            startActivityForResult(Intent(activity, AddressManagerActivity::class.java).apply {
                putExtra("index", 0)
            }, 102)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the address screen is used; a missing "info" extra sets
        // mAddressInfo to null, and initAddress then shows the placeholder again.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            mAddressInfo = data?.getParcelableExtra("info")//地址信息
            initAddress()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initData and loadData, because both touch the lateinit
        // recyclers; the reverse order would throw on first access.
        setContentView(R.layout.activity_doctor_service_details)
        doctorId = intent.getStringExtra("doctorId") ?: ""
        studioId = intent.getStringExtra("studioId") ?: ""
        type = intent.getIntExtra("type",1)//选择类型,1个人，2家庭
        StatusBarUtils.setStatusColor(window, ContextCompat.getColor(this, R.color.color_0DC798))
        navigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0DC798))
        navigationBar.setLeftIcon(R.mipmap.ic_back_white)
        navigationBar.setTitleColor(R.color.color_ffffff)
        initView()
        initData()
        setListener()
        loadData()
        getDefaultAddress()
    }

    /**
     * 当前选中的每月服务项。
     */
    private var mChoosePackage:ServiceItemDto?=null

    /**
     * Sets column counts: two for the total-class and package lists, four for the month list.
     * Nested scrolling is switched off on each list.
     */
    private fun initData(){
        recyclerDoctor.isNestedScrollingEnabled = false

        findViewById<RecyclerView>(R.id.recyclerTotalClass).layoutManager = GridLayoutManager(mContext,2)
        findViewById<RecyclerView>(R.id.recyclerTotalClass).isNestedScrollingEnabled = false

        recyclerDoctorClass.layoutManager = GridLayoutManager(mContext,2)
        recyclerDoctorClass.isNestedScrollingEnabled = false

        recyclerDoctorMonth.layoutManager = GridLayoutManager(mContext,4)
        recyclerDoctorMonth.isNestedScrollingEnabled = false

    }

    private fun initView(){
        recyclerDoctor = findViewById(R.id.recyclerDoctor)
        recyclerDoctorClass = findViewById(R.id.recyclerDoctorClass)
        recyclerDoctorMonth = findViewById(R.id.recyclerDoctorMonth)

    }

    private fun setListener() {

    }

    /**
     * Shows a progress dialog and requests studio data with studioId, doctorId and the fixed
     * argument 2; each path, success or error, closes the dialog.
     */
    private fun loadData() {
        ProgressDialogUtil.showProgressDialog(this)
        DiseaseApiHelper.INSTANCE.getDoctorsAndServp(studioId, doctorId,2)
                .subscribe(object : DisposableObserver<DoctorsAndServiceBean>() {
                    // setData builds the whole page from the result, including the default package
                    // and month selection.
                    override fun onNext(t: DoctorsAndServiceBean) {
                        ProgressDialogUtil.closeProgressDialog()
                        setData(t)

                    }

                    override fun onError(e: Throwable) {
                        ProgressDialogUtil.closeProgressDialog()
                        showToast(e.message)
                    }

                    override fun onComplete() {

                    }
                })
    }

    //每月服务更改
    fun setChangeMonthData(item: ServiceItemDto){

        // Derives needAddress from the item's gift and updates the gift text, the address block
        // and the price; it does not change the adapter's highlighted item.
        mChoosePackage = item
        // Reset first so every selection recomputes the flag from the new item alone.
        needAddress = false
        if(item.giftDto!=null){
            val content = "买即送：\n${item.giftDto!!.content}"
            findViewById<ShapeTextView>(R.id.tvGiveAway).visibility = View.VISIBLE
            // "买即送：" is four characters, so spanColor(0,4) colours just that label and leaves the
            // gift content in the default colour.
            findViewById<ShapeTextView>(R.id.tvGiveAway).text = content.spanColor(0,4,ContextCompat.getColor(mContext,R.color.color_F1260B))
            needAddress = true
        }else{
            needAddress = false
            findViewById<ShapeTextView>(R.id.tvGiveAway).visibility = View.GONE
        }
        // The address block is shown only when the item has a gift to deliver.
        if(needAddress){
            findViewById<ShapeLinearLayout>(R.id.llServiceMember).visibility = View.VISIBLE
        }else{
            findViewById<ShapeLinearLayout>(R.id.llServiceMember).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvServicePrice).text = priceShow(item.basePrice).toString()
    }

    //服务包更改
    fun setChangePackageData(serviceDto: ServiceDto){
        // Falls back to 0 when the package has no agreementDto or its id is null.
        mAgreementId = serviceDto.agreementDto?.id?:0
        findViewById<ShapeTextView>(R.id.tvServiceNumber).text = "每月服务共计${serviceDto.totalServiceCount}次"

        // priceRange is comma separated: "100,300" splits into two parts shown as
        // priceShow("100")-priceShow("300"). Any other part count leaves the view visible with its
        // previous text.
        if(serviceDto.priceRange.isNotEmpty()){
            findViewById<ShapeTextView>(R.id.tvServicePriceGroup).visibility = View.VISIBLE
            val priceGroup = serviceDto.priceRange.split(",")
            if(priceGroup.size == 2){
                findViewById<ShapeTextView>(R.id.tvServicePriceGroup).text = priceShow(priceGroup[0]).toString() +"-"+
                        priceShow(priceGroup[1]).toString()
            }
        }else{
            findViewById<ShapeTextView>(R.id.tvServicePriceGroup).visibility = View.GONE
        }

        //更新医生
        val doctorAdapter = DoctorServiceInfoAdapter(serviceDto.doctorDtos)
        // The clicked position indexes the adapter's own data, which is this package's doctor
        // list.
        doctorAdapter.setOnItemClickListener { _, _, position ->

            val doc = doctorAdapter.data[position]
            DoctorDetailAty.start(this@DoctorServiceDetailsActivity,doc.id)
        }
        // Kept in the field so the confirm click reads the doctors of this package.
        this.doctorAdapter = doctorAdapter
        recyclerDoctor!!.adapter = this.doctorAdapter

        //更新价格
        if(serviceDto.serviceItemList.isNullOrEmpty()){
            // With no month items, the selected item, address requirement, gift, price and month
            // list are cleared; the tips link keeps its previous value.
            mChoosePackage = null
            needAddress = false
            findViewById<ShapeTextView>(R.id.tvGiveAway).visibility = View.GONE
            findViewById<ShapeLinearLayout>(R.id.llServiceMember).visibility = View.GONE
            findViewById<TextView>(R.id.tvServicePrice).text = ""
            this.recyclerDoctorMonth.adapter = null
            return
        }

        // The first month item becomes the default selection, so mChoosePackage and needAddress
        // always match the newly shown package.
        setChangeMonthData(serviceDto.serviceItemList[0])

        // The listener captures this serviceDto and replaces the one set by the previous package.
        this.findViewById<TextView>(R.id.tvServiceTips).setOnClickListener {
            val intent = Intent(this@DoctorServiceDetailsActivity, WebActivity::class.java)
            intent.putExtra("url", serviceDto.serviceItemList[0].servpUrl)
            intent.putExtra("title", "服务包使用说明")
            this@DoctorServiceDetailsActivity.startActivity(intent)
        }
        val itemAdapter = DoctorServiceItemAdapter(serviceDto.serviceItemList)
        // The adapter highlight and the page state are updated together: the new selectedIndex, a
        // full redraw, then setChangeMonthData with the same position.
        itemAdapter.setOnItemClickListener { _, _, position ->
            itemAdapter.selectedIndex = position
            itemAdapter.notifyDataSetChanged()

            setChangeMonthData(serviceDto.serviceItemList[position])
        }
        this.recyclerDoctorMonth!!.adapter = itemAdapter

    }

    /**
     * Registers the confirm handler, then fills the header, the doctor section and the package
     * list from the loaded bean.
     */
    private fun setData(bean: DoctorsAndServiceBean) {

        // Checks run in order: the agreement checkbox for family orders, then the address when the
        // item needs one; any failure shows a toast and keeps the screen open.
        findViewById<ShapeTextView>(R.id.tvChooseOK).setOnClickListener {

            if(type==2){
                val isCheck = this.findViewById<CheckBox>(R.id.checkFamily).isChecked
                if(!isCheck) {
                    showToast("请先同意协议")
                    return@setOnClickListener
                }
            }

            if(needAddress){
                //判断是否需要填地址
                if(mAddressInfo==null){
                    showToast("请先填写收货地址")
                    return@setOnClickListener
                }
            }

            // Doctor fields fall back to "" or 0 when bean.doctorDto is null.
            val order = DoctorServiceOrder()

            // Family orders use fixed disease id and name values; personal orders take diseaseId
            // from the bean.
            order.diseaseId = if(type==2)22 else bean.diseaseId
            order.serviceType = 13
            order.diseaseName = if(type==2)"家庭签约服务包" else "私人签约服务包"

            order.studioName = bean.name
            order.headImageUrl = bean.doctorDto?.headImageUrl ?: ""
            order.hospitalId = bean.doctorDto?.hospitalId ?: 0

            order.doctorId = bean.doctorDto?.id ?: 0
            order.doctorName = bean.doctorDto?.nickName ?: ""
            order.hospitalName = bean.doctorDto?.hospitalName ?: ""
            order.departmentName = bean.doctorDto?.departmentName ?: ""
            order.positionName = bean.doctorDto?.positionName ?: ""
            order.expert = bean.doctorDto?.isExpert ?: 0
            order.studioId = bean.studioId

            order.count = 1

            // The address id is attached only when the selected item has a gift; otherwise a
            // chosen address is ignored.
            if(needAddress &&mAddressInfo!=null){
                order.userAddressId = mAddressInfo!!.id
            }

            // Without a selected month item, the item id, duration, money and orderInfo stay
            // unset.
            if(mChoosePackage!=null){
                order.servpItemId = mChoosePackage!!.id
                order.day = mChoosePackage!!.effectiveDay
                order.month = mChoosePackage!!.effectiveMonth
                order.money = mChoosePackage!!.basePrice
                // With basePrice 199 and count 1 this reads "199*1&".
                order.orderInfo = "${mChoosePackage!!.basePrice}*${order.count}&"

                // The agreement id is only attached for family orders. It is the selected
                // package's, kept by setChangePackageData.
                if(type==2)
                    order.agreementId = mAgreementId
            }

            //创建item，医生的信息也存在这里
            val itemList = ArrayList<DoctorJsonDataBean>()

            // Each doctor of the current package becomes one entry with the order's count; doctors
            // 5 and 8 give two entries with count 1. If no package was shown, doctorAdapter is
            // null and jsonData is the empty JSON array "[]".
            doctorAdapter?.data?.let{

                order.doctorDtos = it

                for (doc in it) {

                    itemList.add(DoctorJsonDataBean(doc.id,order.count))
                }
            }

            order.jsonData = Gson().toJson(itemList)

            // The event is posted before setResult and finish, so listeners receive the order
            // while this screen is still closing.
            EventBusUtils.post(ChooseServicePackageEvent(type,order))

            setResult(Activity.RESULT_OK)
            finish()
        }



        navigationBar.setTitle(bean.name)
        //头像和家庭签约服务包介绍
        GlideApp.with(this).load(bean.imgUrl).into(findViewById<CircleImageView>(R.id.ivAvatar))
        findViewById<TextView>(R.id.tvDocInfo).text = bean.introduce
        findViewById<TextView>(R.id.tvIntroduceForUse).text = bean.introduceForUse

        // The agreement checkbox row appears only for family orders, matching the check in the
        // confirm handler.
        findViewById<LinearLayout>(R.id.llCheckFamily).visibility = if(type==2)View.VISIBLE else View.GONE

        // The package list and the default selection are set up only when the bean has a
        // doctorDto; otherwise nothing is selected and mChoosePackage stays null.
        bean.doctorDto?.let { doc ->

            //医生信息
            findViewById<TextView>(R.id.tvDocDetails).setOnClickListener {
                DoctorDetailAty.start(this@DoctorServiceDetailsActivity,doc.id)
            }

            findViewById<TextView>(R.id.tvDocName).text = doc.nickName
            findViewById<TextView>(R.id.textView50).text = doc.positionName
            findViewById<ShapeTextView>(R.id.ivThree).visibility = if(doc.isExpert==1)View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tvDocDem).text = doc.hospitalName + " | " + doc.departmentName

            // With no packages, the team and package views are hidden and the agreement id is
            // cleared.
            if(bean.serviceDtos.isNullOrEmpty()){
                findViewById<LinearLayout>(R.id.llTeamMember).visibility = View.GONE
                recyclerDoctorClass.visibility = View.GONE
                mAgreementId=0
            }else{
                findViewById<LinearLayout>(R.id.llTeamMember).visibility = View.VISIBLE
                recyclerDoctorClass.visibility = View.VISIBLE
                setChangePackageData(bean.serviceDtos[0])
                val doctorClassAdapter = DoctorServicePackageAdapter(bean.serviceDtos)
                // Mirrors the month-item click: highlight, redraw, then recompute the page from
                // the chosen package.
                doctorClassAdapter.setOnItemClickListener { _, _, position ->
                    doctorClassAdapter.selectedIndex = position
                    doctorClassAdapter.notifyDataSetChanged()

                    setChangePackageData(bean.serviceDtos[position])
                }
                recyclerDoctorClass.adapter = doctorClassAdapter

                // The first package is the default selection, so its agreement id comes first;
                // choosing another package replaces it in setChangePackageData.
                mAgreementId = bean.serviceDtos[0].agreementDto?.id?:0

                // The selected index is read at click time, so the dialog follows later package
                // changes.
                findViewById<TextView>(R.id.checkFamilyText).setOnClickListener {

                    val familyPackageName = bean.serviceDtos[doctorClassAdapter.selectedIndex].agreementDto?.name?:""
                    // The dialog shows the hospital name of the first doctor in the selected package.
                    val familyPackageNumber = bean.serviceDtos[doctorClassAdapter.selectedIndex].doctorDtos?.getOrNull(0)?.hospitalName?:""
                    val familyPackageContent = bean.serviceDtos[doctorClassAdapter.selectedIndex].agreementDto?.content?:""
                    FamilyServiceDialog(this,familyPackageName,familyPackageNumber,familyPackageContent).show()
                }
            }


        }
    }
}
