/*
 * Shows the account summary from the myAchieve response: withdrawable amount, accumulated amount
 * and, unless hidden for the user's title type, appreciation count and total. It also keeps a
 * local list of bank cards fetched from the server, which is passed to BankCardListActivity and
 * replaced by the list that screen returns. Data loads in onStart until a child screen returns
 * RESULT_OK; isType then stops further loads. The withdraw and transaction-detail buttons open
 * their own screens, and the withdraw screen gets the amount as a string.
 */
package com.ixrarel.doctor.business.mine.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.BankCardBean;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 说明：我的账户
 */
public class MineAccountActivity extends BaseExpandActivity implements View.OnClickListener {

    /**
     * Set once any result comes back with RESULT_OK and never cleared, so from then on onStart
     * skips both requests and the figures stay as last loaded.
     */
    private boolean isType;
    /**
     * Withdrawable amount from the last myAchieve response, 0 until that response arrives; the
     * withdraw screen receives it as text, e.g. 12.5f becomes "12.5".
     */
    private float mPostalMoney = 0f;
    private ArrayList<BankCardBean> list = new ArrayList<>();
    TextView money;
    TextView detail;
    TextView cardBind;
    TextView withdrawals;
    TextView futureMoney;
    TextView tvZanShangCount;// 赞赏笔数
    TextView tvZanShangMoney;// 赞赏金额
    LinearLayout layoutZanShang;// 赞赏总金额和总笔数
    LinearLayout layout_money;

    private void getBankCardList() {
        Handler_Http.enqueue(NetAdapter.DATA.getBankCardList(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // Appends to the existing list rather than replacing it.
                    list.addAll(response.getList(BankCardBean.class));
                } else {
                    showToast(response.getInfo());
                }
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }
    private void initView() {
        money = (TextView) findViewById(R.id.money);
        detail = (TextView) findViewById(R.id.btn_deal_detail);
        cardBind = (TextView) findViewById(R.id.btn_binding_bank);
        withdrawals = (TextView) findViewById(R.id.btn_tixian);
        futureMoney = (TextView) findViewById(R.id.leiji);
        tvZanShangCount = findViewById(R.id.zanshang_count);
        tvZanShangMoney = findViewById(R.id.zanshang_money);
        layoutZanShang = findViewById(R.id.layout_zan_shang);
        layout_money = findViewById(R.id.layout_money);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_deal_detail).setOnClickListener(this);
        findViewById(R.id.btn_tixian).setOnClickListener(this);
        findViewById(R.id.btn_binding_bank).setOnClickListener(this);
        findViewById(R.id.layout_money).setOnClickListener(this);
    }

    private void myAchieve() {
        Handler_Http.enqueue(NetAdapter.DATA.myAchieve(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.getData());
                    // getFloatValue yields 0 for a missing key, so an absent amount shows as 0.0.
                    float account1 = jsonObject.getFloatValue("account");
                    mPostalMoney = jsonObject.getFloatValue("postalMoney");
                    jsonObject.getFloatValue("totalMoney");
                    money.setText(mPostalMoney + "");
                    futureMoney.setText(account1 + "");
                    // Without appreciatedInfo the appreciation views keep their layout text.
                    if (!jsonObject.containsKey("appreciatedInfo")) {
                        return;
                    }
                    com.alibaba.fastjson.JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("appreciatedInfo"));
                    Integer integer = jsonObject1.getInteger("count");
                    Double aDouble = jsonObject1.getDoubleValue("money");
                    // A missing count comes back as null and is shown as 0.
                    tvZanShangCount.setText((integer == null ? 0 : integer) + "");
                    tvZanShangMoney.setText((aDouble == null ? 0D : aDouble) + "");
                } else {
                    showToast(response.getInfo());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            isType = true;
            if (requestCode == 10) {
                // Request 10 appends the single card from the "data" extra; request 20 takes the
                // whole list BankCardListActivity returns on back.
                list.add((BankCardBean) data.getParcelableExtra("data"));
            } else if (requestCode == 20) {
                list = data.getParcelableArrayListExtra("data");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.btn_binding_bank://银行卡绑定
                Intent intent = new Intent(MineAccountActivity.this, BankCardListActivity.class);
                // BankCardListActivity loads its cards from the server and does not read this
                // extra.
                intent.putParcelableArrayListExtra("data", list);
                startActivityForResult(intent, 20);
                break;
            case R.id.btn_tixian:
            case R.id.layout_money://提现
                Bundle bundle = new Bundle();
                bundle.putString("money", mPostalMoney + "");
                ActivityUtils.showActivity(getActivity(), WithdrawActivity.class, bundle);
                break;
            case R.id.btn_deal_detail://交易明细
                ActivityUtils.showActivity(this, PaymentDetailsActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.white));
        StatusBarUtils.setStatusIconColor(getWindow(), true);
        setContentView(R.layout.activity_setting_my_performance);
        initView();
        // The bank-card entry is hidden in every case, whatever the user info holds.
        cardBind.setVisibility(View.GONE);
        DoctorEntity doctorEntity = DoctorInfoConfig.instance().getUserInfo();
        //无用户信息或职称类型为5时不显示赞赏信息
        if (doctorEntity == null || doctorEntity.getDoctorTitleDto() == null || doctorEntity.getDoctorTitleDto().getType() == 5) {
            layoutZanShang.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on the first start and on each later return until isType becomes true.
        if (!isType) {
            myAchieve();
            getBankCardList();
        }
    }
}
