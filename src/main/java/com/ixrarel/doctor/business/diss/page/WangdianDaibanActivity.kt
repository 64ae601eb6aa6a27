/*
 * Collects a patient's phone, name, ID card, sex and age plus a set of disease categories, then
 * opens SDMManageActivity with the chosen category ids and a member id. onCreate binds the views,
 * loads the category tree from ApiHelper and splits it into two lists, each with its own adapter.
 * Text watchers and both adapters' selection callbacks all call checkBtnVisibility. memberId is
 * the shared state: it is cleared on every phone edit and set by getMemberByPhone or addMember,
 * and the button uses it to decide whether a member must be created first.
 */
package com.ixrarel.doctor.business.diss.page

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.norravex.base.entity.BaseListEntity
import com.norravex.kits.utils.ToastUtil
import com.norravex.uitls.ProgressDialogUtil
import com.txys120.commonlib.net.error.FApiException
import com.txys120.commonlib.net.observer.FEntityObserver
import com.ixrarel.doctor.R
import com.ixrarel.doctor.base.BaseActivity
import com.ixrarel.doctor.bean.MemberDto
import com.ixrarel.doctor.business.api.ApiHelper
import com.ixrarel.doctor.business.api.DoctorApiHelper
import com.ixrarel.doctor.business.diss.adapter.DiseaseTypeAdapterTypeA
import com.ixrarel.doctor.business.diss.adapter.DiseaseTypeAdapterTypeB
import com.ixrarel.doctor.business.diss.bean.WangdianDiseaseTypeBean
import com.ixrarel.doctor.fui.futils.IDCardValidate
import com.ixrarel.doctor.fui.futils.SimpleIdCardUtil

import io.reactivex.functions.Consumer

class WangdianDaibanActivity : BaseActivity() {

    private lateinit var item_wangdian_input_edittext_phone: EditText
    private lateinit var item_wangdian_input_edittext_name: EditText
    private lateinit var item_wangdian_input_edittext_idCard: EditText
    private lateinit var item_wangdian_input_edittext_sex: EditText
    private lateinit var item_wangdian_input_edittext_age: EditText
    private lateinit var item_wangdian_recyclerTypeA: RecyclerView
    private lateinit var item_wangdian_recyclerTypeB: RecyclerView
    private lateinit var tv_title_right: TextView

    /**
     * Holds the selections from both lists, since both adapters add to and remove from this one
     * set. Membership follows the equals and hashCode of WangdianDiseaseTypeBean.Children.
     */
    private val selectedSet = HashSet<WangdianDiseaseTypeBean.Children>()

    private lateinit var btn: View

    /**
     * Null means no member is known for the phone number now in the field, so a button click
     * creates one through addMember.
     */
    private var memberId: String? = null

    /**
     * initView must run first, because initData and initListener use the lateinit views it
     * assigns, and reading one before assignment throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun ContentViewId(): Int {
        return R.layout.activity_wangdian_daiban
    }

    private fun initView() {
        item_wangdian_input_edittext_phone = findViewById(R.id.item_wangdian_input_edittext_phone)
        item_wangdian_input_edittext_name = findViewById(R.id.item_wangdian_input_edittext_name)
        item_wangdian_input_edittext_idCard = findViewById(R.id.item_wangdian_input_edittext_idCard)
        item_wangdian_input_edittext_sex = findViewById(R.id.item_wangdian_input_edittext_sex)
        item_wangdian_input_edittext_age = findViewById(R.id.item_wangdian_input_edittext_age)
        item_wangdian_recyclerTypeA = findViewById(R.id.item_wangdian_recyclerTypeA)
        item_wangdian_recyclerTypeB = findViewById(R.id.item_wangdian_recyclerTypeB)
        tv_title_right = findViewById(R.id.tv_title_right)

        btn = findViewById(R.id.btn)

        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            finish()
        }
    }

    /**
     * The progress dialog shown here is closed in onFinish. A null entity leaves both lists
     * without adapters, and a failure only shows the error message.
     */
    private fun initData() {
        ProgressDialogUtil.showProgressDialog(this)
        ApiHelper.INSTANCE.getTCdpTreeList()
            .subscribe(object : FEntityObserver<BaseListEntity<WangdianDiseaseTypeBean?>?>() {
                override fun onFinish() {
                    ProgressDialogUtil.closeProgressDialog()
                }

                override fun onSuccess(entity: BaseListEntity<WangdianDiseaseTypeBean?>?) {
                    entity?.let {
                        dispatchData(it.`object` as java.util.ArrayList<WangdianDiseaseTypeBean>)
                    }
                }

                override fun onFailed(e: FApiException?) {
                    ToastUtil.showMessage(e?.message)
                }

            })
    }

    /**
     * Entries with null children are copied field by field into Children and go to grid A. Entries
     * that have children go whole to list B. For example, three entries of which one has children
     * give two items in A and one in B.
     */
    private fun dispatchData(dataList: List<WangdianDiseaseTypeBean>) {
        val listA = ArrayList<WangdianDiseaseTypeBean.Children>()
        val listB = ArrayList<WangdianDiseaseTypeBean>()
        for (d in dataList) {
            if (d.children == null) {
                val c = WangdianDiseaseTypeBean.Children().apply {
                    id = d.id
                    isSelect = d.isSelect
                    knowledgePointsUrl = d.knowledgePointsUrl
                    themeName = d.themeName
                    totalNum = d.totalNum
                }
                listA.add(c)
            } else {
                listB.add(d)
            }
        }
        val aAdapter = DiseaseTypeAdapterTypeA(listA).apply {
            setOnSelectedListener(object : DiseaseTypeAdapterTypeA.OnSelectedListener {
                // Adds or removes the tapped item in the shared set, then rechecks whether the
                // button may show.
                override fun onSelected(data: WangdianDiseaseTypeBean.Children, isSelect: Boolean) {
                    if (isSelect) {
                        selectedSet.add(data)
                    } else {
                        selectedSet.remove(data)
                    }
                    checkBtnVisibility()
                }
            })
        }
        item_wangdian_recyclerTypeA.adapter = aAdapter
        // Two-column grid whose own vertical scrolling is switched off. List B below uses the same
        // override.
        item_wangdian_recyclerTypeA.layoutManager = object : GridLayoutManager(this, 2) {
            override fun canScrollVertically(): Boolean = false
        }

        val bAdapter = DiseaseTypeAdapterTypeB(listB).apply {
            setOnSelectedListener(object : DiseaseTypeAdapterTypeB.OnSelectedListener {
                override fun onSelected(data: WangdianDiseaseTypeBean.Children, isSelect: Boolean) {
                    if (isSelect) {
                        selectedSet.add(data)
                    } else {
                        selectedSet.remove(data)
                    }
                    checkBtnVisibility()
                }
            })
        }
        item_wangdian_recyclerTypeB.adapter = bAdapter
        item_wangdian_recyclerTypeB.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
    }

    private fun initListener() {
        item_wangdian_input_edittext_name.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                checkBtnVisibility()
            }
        })
        // Only an empty field, "男" or "女" is kept; any other text is cleared. The clear calls this
        // watcher again with empty text, which passes the check, so the recursion stops there.
        item_wangdian_input_edittext_sex.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                checkBtnVisibility()
                if (s?.isNotEmpty() == true
                    && s.toString() != "男"
                    && s.toString() != "女"
                ) {
                    item_wangdian_input_edittext_sex.setText(null)
                }
            }
        })
        item_wangdian_input_edittext_age.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                checkBtnVisibility()
            }
        })
        // Any edit drops memberId so a member found for an earlier number is not reused. A lookup
        // runs only at exactly 11 characters starting with "1". Ten characters does nothing, and
        // 11 characters starting with another digit shows an error toast.
        item_wangdian_input_edittext_phone.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                val phone = item_wangdian_input_edittext_phone.text
                memberId = null
                checkBtnVisibility()
                if (phone != null) {
                    if (phone.isNotEmpty() && item_wangdian_input_edittext_phone.text.length == 11) {
                        if (phone.startsWith("1")) {//有效的手机号
                            getMemberByPhone(phone.toString())

                            // This runs before the asynchronous lookup returns. The fields it
                            // fills are rechecked later by their own watchers.
                            checkBtnVisibility()
                        } else {
                            ToastUtil.showMessage("输入手机号码有误！")
                        }
                    }
                }
            }
        })
        // At exactly 18 characters, a valid ID card number fills age and sex from the number.
        // Those setText calls fire the age and sex watchers, so the sex watcher also screens the
        // derived value.
        item_wangdian_input_edittext_idCard.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                val idCard = item_wangdian_input_edittext_idCard.text
                checkBtnVisibility()
                if (idCard != null && idCard.isNotEmpty()) {
                    if (idCard.length == 18) {
                        if (IDCardValidate.validate_effective(idCard.toString())) {
                            val age = SimpleIdCardUtil.getAgeByIdCard(idCard.toString())
                            item_wangdian_input_edittext_age.setText("" + age)
                            val sex = SimpleIdCardUtil.getSexByIdCard(idCard.toString())
                            item_wangdian_input_edittext_sex.setText(sex)
                        } else {
                            ToastUtil.showMessage("请核对身份证号是否正确!")
                        }
                    }
                }
            }
        })

        // With a known member the flow goes straight on; otherwise the member is created first,
        // and addMember moves on by itself once that succeeds.
        btn.setOnClickListener {
            if (memberId != null) {
                skip2Next()
            } else {
                addMember()
            }
        }

        tv_title_right.setOnClickListener {
            OrderListActivity.start(this, 0)
        }
    }

    /**
     * On success the name and ID card are filled in. Setting the ID card fires its watcher, which
     * may already fill age and sex, and the block below sets them again directly. None of these
     * setText calls touch the phone field, so the memberId stored here is not cleared by them.
     */
    private fun getMemberByPhone(phone: String) {
        memberId = null
        DoctorApiHelper.INSTANCE.getPatientInfo(phone)
            .subscribe(Consumer {
                memberId = it.memberId
                item_wangdian_input_edittext_name.setText(it.name)
                item_wangdian_input_edittext_idCard.setText(it.idCardClear)
                it.idCardClear?.let { idCard ->
                    item_wangdian_input_edittext_age.setText("" + SimpleIdCardUtil.getAgeByIdCard(idCard))
                    item_wangdian_input_edittext_sex.setText(SimpleIdCardUtil.getSexByIdCard(idCard))
                }
            })
    }

    /**
     * The button shows only when all five fields hold text and at least one category is selected;
     * otherwise it is removed from layout with GONE.
     */
    private fun checkBtnVisibility() {
        if (item_wangdian_input_edittext_phone.text.isNullOrEmpty()
            || item_wangdian_input_edittext_name.text.isNullOrEmpty()
            || item_wangdian_input_edittext_idCard.text.isNullOrEmpty()
            || item_wangdian_input_edittext_sex.text.isNullOrEmpty()
            || item_wangdian_input_edittext_age.text.isNullOrEmpty()
            || selectedSet.isEmpty()
        ) {
            btn.visibility = View.GONE
        } else {
            btn.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the member from the current field text. Sex maps "男" to 1 and anything else to 0, so
     * "女" becomes 0. Both the success and the error handler close the progress dialog.
     */
    private fun addMember() {
        val member = MemberDto().apply {
            phone = item_wangdian_input_edittext_phone.text.toString()
            name = item_wangdian_input_edittext_name.text.toString()
            age = item_wangdian_input_edittext_age.text.toString()
            idCard = item_wangdian_input_edittext_idCard.text.toString()
            sex = if ("男" == item_wangdian_input_edittext_sex.text.toString()) 1 else 0
        }
        ProgressDialogUtil.showProgressDialog(this)
        DoctorApiHelper.INSTANCE.addPatientmemberByphone(member, null)
            .subscribe(Consumer {
                // The returned id is copied into memberId and kept, so a later button click for
                // the same phone skips creation and calls skip2Next directly.
                it.memberId = it.id
                memberId = it.memberId
                ProgressDialogUtil.closeProgressDialog()
                skip2Next()
            }, Consumer {
                ToastUtil.showMessage(it.message)
                ProgressDialogUtil.closeProgressDialog()
            })
    }

    /**
     * Gathers the id of every selected item in the set's iteration order, which a HashSet does not
     * fix. map is used only for its side effect of filling idList. A null memberId is passed on as
     * an empty string.
     */
    private fun skip2Next() {
        val idList = ArrayList<Int>()
        selectedSet.map {
            idList.add(it.id)
        }

        SDMManageActivity.start(this, idList, memberId ?: "")
    }

    /**
     * Gives empty bodies for all three TextWatcher callbacks, so each watcher above overrides only
     * afterTextChanged.
     */
    open class TextWatcherAdapter : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }
}
