/*
 * Edits one bank card in one of two modes, chosen by the Parcelable "data" extra. With a card, the
 * fields are read-only and only unbinding is offered; without one, the user enters a new card and
 * saves it. Once the trimmed card number reaches 19 characters, a lookup fills the bank name and
 * keeps the bank image, which is then sent with the save request. Saving and unbinding both report
 * success by setting RESULT_OK and finishing, which makes the caller reload its list.
 */
package com.ixrarel.doctor.business.mine.money;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ContainsEmojiUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.BankCardBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.widget.CommonTextView;

/**
 * 说明：银行卡编辑页
 */
public class BankCardEditActivity extends BaseTitlebarActivity implements View.OnClickListener {

    EditText bank;
    EditText name;
    EditText phone;
    EditText no;
    CommonTextView save;
    CommonTextView unbindBank;
    /**
     * Card handed in by the caller, and null in add mode. deleteBank sends it unchanged, so
     * unbinding depends on view mode, the only mode in which the unbind button is visible.
     */
    BankCardBean bean;
    /**
     * Bank image from the most recent successful lookup. A failed lookup clears it to null, and it
     * stays null if the number never reaches 19 characters; either way it goes unchanged into the
     * saved BankCardBean.
     */
    private String mBankImg;

    /**
     * Shows a progress dialog and closes it in both the success and the error callback. The bank
     * name it fills in stays editable, because only view mode disables the fields.
     */
    private void getBankInfo(String cardNo) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        DoctorApiHelper.INSTANCE.getBankCardInfo(cardNo)
                .subscribe(bankCardBean -> {
                    ProgressDialogUtil.closeProgressDialog();
                    bank.setText(bankCardBean.getBankName());
                    mBankImg = bankCardBean.getBankImg();
                }, e -> {
                    mBankImg = null;
                    showToast(e.getMessage());
                    ProgressDialogUtil.closeProgressDialog();
                });
    }

    private void initView() {
        bank = (EditText) findViewById(R.id.bank);
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        no = (EditText) findViewById(R.id.no);
        save = (CommonTextView) findViewById(R.id.save);
        unbindBank = (CommonTextView) findViewById(R.id.unbind_bank);
        save.setOnClickListener(this);
        findViewById(R.id.unbind_bank).setOnClickListener(this);
    }

    /**
     * On success, an empty result intent with RESULT_OK is enough for BankCardListActivity, which
     * checks only the result code before it reloads.
     */
    public void deleteBank() {
        Handler_Http.enqueue(NetAdapter.DATA.deleteBankCard(bean), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(response.getInfo());
                }
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Checks run in the order name, phone, card number, stop at the first failure and move
        // focus to that field; the bank name field is not checked for blank.
        if (view.getId() == R.id.save) {
            if (CustomTextUtils.isBlank(name)) {
                showToast(R.string.bank_card_name_hint);
                name.requestFocus();
                return;
            } else if (CustomTextUtils.isBlank(phone)) {
                showToast(R.string.bank_card_phone_hint);
                phone.requestFocus();
                return;
            } else if (CustomTextUtils.isBlank(no)) {
                showToast(R.string.bank_card_no_hint);
                no.requestFocus();
                return;
            } else if (no.getText().length() < 16) {
                showToast(R.string.bank_card_no_error);
                no.requestFocus();
                return;
            }

            // Each field is checked for emoji separately with the same message, so the first
            // offending field in the order bank, name, phone, number stops the save.
            if (ContainsEmojiUtils.containsEmoji(bank.getText().toString())) {
                ToastUtil.showMessage("内容含有表情符，请重新输入");
                return;
            }
            if (ContainsEmojiUtils.containsEmoji(name.getText().toString())) {
                ToastUtil.showMessage("内容含有表情符，请重新输入");
                return;
            }
            if (ContainsEmojiUtils.containsEmoji(phone.getText().toString())) {
                ToastUtil.showMessage("内容含有表情符，请重新输入");
                return;
            }
            if (ContainsEmojiUtils.containsEmoji(no.getText().toString())) {
                ToastUtil.showMessage("内容含有表情符，请重新输入");
                return;
            }
            ProgressDialogUtil.showProgressDialog(this);
            // This local shadows the field, which stays null in add mode. Arguments go in the
            // order bank name, name, card number, phone, image.
            final BankCardBean bean = new BankCardBean(bank.getText().toString(), name.getText().toString(), no.getText().toString(), phone.getText().toString(),mBankImg);
            Handler_Http.enqueue(NetAdapter.DATA.bandBankCard(bean), new ResponseCallback() {
                @Override
                public void onResponse(HttpResponse response) {
                    super.onResponse(response);
                    if (response.isSuccess()) {
                        Intent intent = new Intent();
                        // The new card goes back under "newBank", alongside the RESULT_OK the list
                        // screen reacts to.
                        intent.putExtra("newBank", bean);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast(response.getInfo());
                    }
                    ProgressDialogUtil.closeProgressDialog();
                }
            });
        } else if (view.getId() == R.id.unbind_bank) {
            deleteBank();
        }
    }

    @Override
    protected boolean needShadow() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_edit);
        initView();


        // A non-null card puts the screen in view mode: all four inputs are disabled, unbind is
        // shown and save is hidden.
        bean = getIntent().getParcelableExtra("data");
        if (bean != null) {
            setTitle("银行卡");
            bank.setEnabled(false);
            name.setEnabled(false);
            no.setEnabled(false);
            phone.setEnabled(false);

            bank.setText(bean.getBankName());
            name.setText(bean.getRealName());
            no.setText(bean.getBankNum());
            phone.setText(bean.getPhone());
            unbindBank.setVisibility(View.VISIBLE);
            save.setVisibility(View.GONE);
        } else {
            setTitle(R.string.bank_card_title);
            unbindBank.setVisibility(View.GONE);
            save.setVisibility(View.VISIBLE);
        }

        DoctorEntity doctorEntity = DoctorInfoConfig.instance().getUserInfo();
        // Runs after both branches; only add mode starts the name field with the doctor's
        // nickname.
        if (bean == null) {
            name.setText(doctorEntity.getNickName());
        }


        no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入满19位卡号时查询所属银行
                if (!TextUtils.isEmpty(no.getText().toString().trim()) && no.getText().toString().trim().length() == 19) {
                    // Runs on every edit, so deleting the last digit and typing it again to reach
                    // 19 characters repeats the lookup.
                    getBankInfo(no.getText().toString().trim());
                }
            }
        });
    }
}
