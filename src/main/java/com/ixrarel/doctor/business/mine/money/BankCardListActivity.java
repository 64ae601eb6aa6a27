/*
 * Lists the user's bank cards as fetched from the server, with a title-bar button that opens
 * BankCardEditActivity to add a card. The "handleType" extra decides what a tap does: 0 opens the
 * card in the edit screen, and any other value returns the card to the caller and closes. Every
 * RESULT_OK from the edit screen reloads the list, and pressing back returns the current list to
 * the caller.
 */
package com.ixrarel.doctor.business.mine.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.BankCardBean;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 说明：银行卡列表
 */
public class BankCardListActivity extends BaseTitlebarActivity {


    /**
     * Same instance the adapter clears and refills, so it holds what is shown, and it is what
     * onBackPressed returns.
     */
    private ArrayList<BankCardBean> list = new ArrayList<>();
    private BankListAdapter mAdapter;
    /**
     * Stays 0 unless the "handleType" extra is present.
     */
    private int type = 0;
    XRecyclerView mRecycleView;


    private void getBankCardList() {
        Handler_Http.enqueue(NetAdapter.DATA.getBankCardList(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // addData replaces the contents rather than appending, so a reload after an
                    // edit does not repeat cards.
                    mAdapter.addData(response.getList(BankCardBean.class));
                } else {
                    showToast(response.getInfo());
                }
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    @Override
    protected boolean needShadow() {
        return false;
    }

    private void initView() {
        if (list == null)
            list = new ArrayList<>();

        if (getIntent().hasExtra("handleType")) {
            type = getIntent().getIntExtra("handleType", 0);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setPullRefreshEnabled(false);
        mAdapter = new BankListAdapter(this, list, new BankListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BankCardBean bank) {
                if (type == 0) {
                    Intent intent = new Intent(mContext, BankCardEditActivity.class);
                    intent.putExtra("data", bank);
                    startActivityForResult(intent, 10);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("newBank", bank);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mRecycleView.setAdapter(mAdapter);
        // The response callback of getBankCardList closes this dialog; reloads from
        // onActivityResult open none of their own.
        ProgressDialogUtil.showProgressDialog(this);
        getBankCardList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any RESULT_OK, from adding or from unbinding,
        // triggers a full reload.
        if (resultCode == RESULT_OK)
            getBankCardList();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Sends the list under "data" with RESULT_OK even when nothing changed; for request code
        // 20, MineAccountActivity replaces its own list with this one.
        intent.putExtra("data", list);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.white));
        StatusBarUtils.setStatusIconColor(getWindow(), true);
        setContentView(R.layout.activity_bank_card_list);
        mRecycleView = (XRecyclerView) findViewById(R.id.bank_list);
        setTitle(R.string.bank_card_list_title);
        mNavigationBar.setRightText(R.string.add);
        mNavigationBar.setRightTextColor(R.color.routine_urine_test_result1);
        mNavigationBar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(mContext, BankCardEditActivity.class), 10);
            }
        });
        initView();
    }
}
