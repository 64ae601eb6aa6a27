/*
 * Manages the accounts a doctor withdraws money to: it lists them, lets the user pick one, and
 * binds a WeChat account after WeChat authorization. On each resume the activity fetches the bound
 * accounts from the server. filterOnlieList then merges them into the default account list from
 * LocalDataUtils and refills the adapter. Choosing an account returns it to the caller through
 * setResult and closes the screen. A BINDWXPAY event from the event bus carries the WeChat auth
 * code into bindBankCardInfo, which refreshes the list when the bind succeeds.
 */
package com.ixrarel.doctor.fui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.AppConstant;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.bean.TXAccountBean;
import com.ixrarel.doctor.fui.fadater.TXAccountManagerAdapter;
import com.ixrarel.doctor.fui.futils.LocalDataUtils;
import com.ixrarel.doctor.http.NetAdapter;
import com.yuki.library.timeselector.utils.TextUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FDoctorTXAccountManagerActivity extends BaseActivity implements TXAccountManagerAdapter.OnChooseAccountListener {

    /**
     * Result code passed to setResult when an account is chosen, so the caller must check for this
     * value.
     */
    private static final int TX_ACTION_CODE = 0xBB;
    
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recycler_view_account)
    RecyclerView recycler_view_account;

    /**
     * Holds the account passed in when fromAction is 1 and is then overwritten by the user's
     * choice in OnSelectedAccount.
     */
    private TXAccountBean selectedCountBean;
    ArrayList<TXAccountBean> txAccountBeanArrayList;
    TXAccountManagerAdapter txAccountManagerAdapter;

    private int fromAction;//FROM_NORMAL = 0;FROM_SELETED = 1

    private String tx_type;

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or empty "tx_type" extra falls back to "2", so later equals calls on tx_type
        // never see null.
        tx_type = getIntent().getStringExtra("tx_type");
        if (TextUtil.isEmpty(tx_type)) {
            tx_type = "2";
        }
        // initViewStyle must run before initData, because the adapter is built from fromAction and
        // selectedCountBean.
        initViewStyle();
        initData();
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_doctor_tx_account_manager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static AppConstant.BIND_WXPAY to 0 when this screen is destroyed.
        AppConstant.BIND_WXPAY = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list also reloads
        // when returning from another screen.
        getBindedBankCardList();
    }

    /**
     * Index 0 of the default list is the WeChat slot and index 1 is the Alipay slot, so that list
     * needs at least two entries. A null account type throws here, and the caller's catch shows
     * the refresh-failed toast.
     */
    private void filterOnlieList(List<TXAccountBean> list) {
        ArrayList<TXAccountBean> onlineAccountList = new ArrayList<>();
        onlineAccountList.addAll(LocalDataUtils.getDefaultTXAccount());

        for (TXAccountBean txAccountBean : list) {
            // A matching server entry fills the existing slot in place rather than adding a row,
            // so a second wxPay entry overwrites the first one's open id and id.
            if (txAccountBean.getAccountType().equals("wxPay")) {
                onlineAccountList.get(0).setAccountType(txAccountBean.getAccountType());
                onlineAccountList.get(0).setWxOpenId(txAccountBean.getWxOpenId());
                onlineAccountList.get(0).setId(txAccountBean.getId());
            } else if (txAccountBean.getAccountType().equals("aliPay")) {
                onlineAccountList.get(1).setAccountType(txAccountBean.getAccountType());
                onlineAccountList.get(1).setAlipayAccountId(txAccountBean.getAlipayAccountId());
                onlineAccountList.get(1).setId(txAccountBean.getId());
            } else {

                // Any other account type is added only when tx_type is "2". For example, server
                // entries [wxPay id 5, bank id 7] with tx_type "1" give the default list with slot
                // 0 set to id 5, and the bank entry is dropped.
                if (tx_type.equals("2")) {
                    onlineAccountList.add(txAccountBean);
                }

            }
        }
        // Clears the adapter before refilling it, so repeated refreshes from onResume do not stack
        // duplicate rows.
        txAccountManagerAdapter.clear();
        txAccountManagerAdapter.addAllNew(onlineAccountList);
    }

    private void initData() {
        // The title text depends on tx_type: "2" gives one title and any other value gives the
        // other.
        title.setText(tx_type.equals("2") ? "提现账户管理" : "选择提现账户");
        title.setTextColor(Color.parseColor("#171717"));
        txAccountBeanArrayList = new ArrayList<>();
        txAccountBeanArrayList.addAll(LocalDataUtils.getDefaultTXAccount());
        txAccountManagerAdapter = new TXAccountManagerAdapter(FDoctorTXAccountManagerActivity.this, txAccountBeanArrayList, fromAction, tx_type);
        // Preselects the incoming account only in fromAction 1 mode, where initViewStyle has read
        // it.
        if (selectedCountBean != null)
            txAccountManagerAdapter.setSelectedCountBean(selectedCountBean);
        txAccountManagerAdapter.setOnChooseAccountListener(this);
        recycler_view_account.setLayoutManager(new LinearLayoutManager(FDoctorTXAccountManagerActivity.this));
        recycler_view_account.setAdapter(txAccountManagerAdapter);

    }

    private void initViewStyle() {
        // Defaults to 0 when the extra is absent, which leaves selectedCountBean null.
        fromAction = getIntent().getIntExtra("fromAction", 0);
        if (fromAction == 1)
            selectedCountBean = getIntent().getParcelableExtra("selectedAccountBean");
    }

    @Override
    public void OnSelectedAccount(TXAccountBean accountBean) {

        selectedCountBean = accountBean;

        Intent intent2 = new Intent();
        // The result is stored under "selectedCountBean", not the "selectedAccountBean" key read
        // on entry. The cast requires TXAccountBean to be Parcelable.
        intent2.putExtra("selectedCountBean", (Parcelable) selectedCountBean);
        setResult(TX_ACTION_CODE, intent2);
        finish();
    }

    @OnClick({R.id.tv_back})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWechatLogin(DoctorInfoEvent doctorInfoEvent) {
        // Only BINDWXPAY events are handled. Their data must be a SendAuth.Resp, and its code is
        // what gets sent to the server.
        if (doctorInfoEvent.equals(DoctorInfoEvent.BINDWXPAY)) {
            SendAuth.Resp resp = ((SendAuth.Resp) doctorInfoEvent.getData());
            ProgressDialogUtil.showProgressDialog(this);
            bindBankCardInfo("wxPay", resp.code, "YOUR_WECHAT_APP_ID");
        }
    }

    /**
     * 绑定支付信息（支付宝，微信）
     *
     * @param payAccountType 账户类型（wxPay / aliPay）
     * @param weixinCode     微信授权 code
     * @param aliAppId       支付宝账户 id
     */
    public void bindBankCardInfo(String payAccountType, String weixinCode, String aliAppId) {

        // The bank fields are sent as empty strings. "code" is added only for wxPay and
        // "alipayAccountId" only for aliPay, so any other type sends neither.
        HashMap<String, Object> map = NetAdapter.getDefaultMap();

        map.put("realName", DoctorInfoConfig.instance().getUserInfo().getNickName());
        map.put("accountType", payAccountType);
        map.put("bankName", "");
        map.put("bankNum", "");
        map.put("bankImg", "");

        if (payAccountType.equals("wxPay")) {
            map.put("code", weixinCode);//String
        }

        if (payAccountType.equals("aliPay")) {
            map.put("alipayAccountId", aliAppId);
        }

        ProgressDialogUtil.showProgressDialog(this, "请稍后");
        Handler_Http.enqueue(NetAdapter.TAX.bindBankCard(map), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    // On success the list is reloaded from the server instead of patched locally.
                    // A non-success response shows the server message, which appears as "null" if
                    // that message is null.
                    if (response.isSuccess()) {

                        getBindedBankCardList();
                        ToastUtil.showMessage("绑定成功!");
                    } else {
                        ToastUtil.showMessage(response.message + "");
                    }
                } catch (Exception e) {
                    ToastUtil.showMessage("绑定失败!" + e.getMessage());
                } finally {
                    // The finally block closes the progress dialog on success, on failure and on
                    // an exception.
                    ProgressDialogUtil.closeProgressDialog();
                }
            }
        });

    }

    public void getBindedBankCardList() {

        // Sends only the default parameters and replaces the adapter contents through
        // filterOnlieList. A failed response or a parse error only shows a toast and leaves the
        // current rows as they are.
        Handler_Http.enqueue(NetAdapter.TAX.getAccountList(NetAdapter.getDefaultMap()), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    Log.e("request", response.toString());
                    if (response.isSuccess()) {
                        List<TXAccountBean> r = response.getList(TXAccountBean.class);
                        filterOnlieList(r);

                    } else {
                        ToastUtil.showMessage("刷新失败!");
                    }
                } catch (Exception e) {
                    ToastUtil.showMessage("刷新失败!" + e.getMessage());
                }
            }
        });


    }


}
