/*
 * Collects a cardholder name, a card number and a bank name, and submits them to bind a bank card.
 * One watcher class, attached to all three fields, enables the add button only while none of them
 * is empty. When the card-number field loses focus holding 16 or 19 characters, a lookup request
 * fills in the bank name and stores the bank image in bankImg. If the bank is not recognised, the
 * name is cleared and a dialog asks the user to type it. Submitting checks the same lengths and a
 * usable bank name, then sends the bind request, and the screen closes only on success.
 */
package com.ixrarel.doctor.fui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.fui.bean.BankInfoBean;
import com.ixrarel.doctor.fui.fdialog.FTXCommonDialog;
import com.ixrarel.doctor.http.NetAdapter;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.HashMap;

/**
 * 添加银行卡
 */
public class FAddBankActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_bank_num)
    EditText et_user_bank_num;
    @BindView(R.id.et_user_bank_name)
    EditText et_user_bank_name;
    @BindView(R.id.tv_add_btn)
    TextView tv_add_btn;
    /**
     * Image address from the latest card lookup. Each lookup response first resets it to empty,
     * and the bind request sends it as it stands, so it is empty unless a lookup returned a bean.
     */
    String bankImg = "";

    /**
     * Created on first use and then reused, so every message goes through the same dialog
     * instance.
     */
    FTXCommonDialog ftxCommonDialog;

    /**
     * initData reads the bound view fields, so they must already be set by the time super.onCreate
     * returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViewStyle();
        initData();
    }

    private void initViewStyle() {
    }


    private void initData() {

        title.setText("");
        title.setTextColor(Color.parseColor("#171717"));


        // Each field gets its own watcher instance, but every instance checks all three fields.
        et_user_name.addTextChangedListener(new MyTextWatcher(et_user_name));
        et_user_bank_num.addTextChangedListener(new MyTextWatcher(et_user_bank_num));
        et_user_bank_name.addTextChangedListener(new MyTextWatcher(et_user_bank_name));


        // The lookup runs only when focus is lost and only for lengths 16 or 19: a 19-character
        // number triggers getBankCardInfo, an 18-character one does nothing. The length counts
        // every character, spaces included.
        et_user_bank_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        int len = et_user_bank_num.getText().toString().length();
                        if (len == 16 || len == 19) {
                            String bankNum = et_user_bank_num.getText().toString();
                            getBankCardInfo(bankNum);
                        }
                    } catch (Exception exception) {

                    }

                }
            }
        });



        // Any editor action clears focus, which fires the focus listener above and so the lookup.
        // It returns true only for an Enter key event; a null event returns false, so the
        // framework still runs its default action.
        et_user_bank_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                et_user_bank_num.clearFocus();
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });


    }


    @Override
    protected int ContentViewId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    /**
     * fastClick() guards only the add button; when it returns true, the tap is dropped.
     */
    @OnClick({R.id.tv_back, R.id.tv_add_btn})
    public void OnViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_btn:
                if (fastClick()) return;
                bindBankCardInfo();
                break;
            case R.id.tv_back:
                finish();
                break;
            default:

                break;
        }
    }


    /**
     * The checks run in order: first the card length, then the bank name. For example, a
     * 19-character number with an empty name, or a name containing the unrecognised marker, opens
     * the dialog and sends nothing.
     */
    public void bindBankCardInfo() {
        int len = et_user_bank_num.getText().toString().length();
        if (len != 16 && len != 19) {
            showConfirmTxDialog("请输入正确的卡号");
            return;
        }
        String bankName = et_user_bank_name.getText().toString().trim();
        if (!TextUtils.isEmpty(bankName) && !bankName.contains("未识别")) {

            // Starts from NetAdapter's default map and adds the card fields. accountType is bank,
            // and the other account fields and code are sent as empty strings.
            HashMap<String, Object> map = NetAdapter.getDefaultMap();
            map.put("realName", et_user_name.getText().toString().trim());
            map.put("accountType", "bank");
            map.put("bankName", bankName);
            map.put("bankNum", et_user_bank_num.getText().toString().trim());
            map.put("bankImg", bankImg);
            map.put("withdrawAccount", "");
            map.put("alipayAccountId", "");
            map.put("wxOpenId", "");
            map.put("code", "");
            // The progress dialog opens before the request is queued, and the callback's finally
            // block closes it on every path, including an exception while handling the response.
            ProgressDialogUtil.showProgressDialog(this, "请稍后");
            Handler_Http.enqueue(NetAdapter.TAX.bindBankCard(map), new ResponseCallback() {
                @Override
                public void onResponse(HttpResponse response) {
                    try {
                        if (response.isSuccess()) {
                            finish();
                        } else {
                            ToastUtil.showMessage("" + response.message);
                        }

                    } catch (Exception e) {
                        ToastUtil.showMessage("添加银行卡失败!" + e.getMessage());
                    } finally {
                        ProgressDialogUtil.closeProgressDialog();
                    }
                }
            });
        } else {
            showConfirmTxDialog("未能识别该卡号所在银行,为了正常打款，请输入该卡所在银行的名称");
        }
    }


    /**
     * Reads all three fields on every change, so the field it is attached to does not affect the
     * result.
     */
    public class MyTextWatcher implements TextWatcher {

        private EditText mEditText;

        public MyTextWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // isEmpty does not trim, so a field holding only spaces counts as filled. Programmatic
            // setText calls on the bank name, such as those in the lookup callback, also pass
            // through here and update the button.
            if (TextUtil.isEmpty(et_user_bank_name.getText().toString())
                    || TextUtil.isEmpty(et_user_bank_num.getText().toString())
                    || TextUtil.isEmpty(et_user_name.getText().toString())
            ) {
                tv_add_btn.setEnabled(false);
            } else {
                tv_add_btn.setEnabled(true);
            }


            mEditText.getId();
        }
    }

    /**
     * show runs before the setters, so the hidden cancel button, hidden title and new content are
     * applied to a dialog already on screen. The confirm listener is replaced on each call.
     */
    private void showConfirmTxDialog(String content) {
        if (ftxCommonDialog == null) {
            ftxCommonDialog = new FTXCommonDialog(this);
        }
        ftxCommonDialog.show();
        ftxCommonDialog.setVisiableCancelBtn(View.GONE);
        ftxCommonDialog.setVisiableTitlePart(View.GONE);
        ftxCommonDialog.setContent(content);
        ftxCommonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ftxCommonDialog.dismiss();
                // Focus moves to the bank-name field, because every message sent through this
                // dialog asks for a corrected name or number.
                et_user_bank_name.requestFocus();
            }
        });
    }

    /**
     * 获取银行卡信息
     */
    public void getBankCardInfo(String bankCardNum) {
        // A lookup ends in one of three ways: a recognised bank fills the name; an unrecognised
        // name, a failed response or an exception empties the name and opens the dialog; a success
        // with a null bean changes nothing except resetting bankImg.
        Handler_Http.enqueue(NetAdapter.TAX.getBankCardInfo(bankCardNum), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    // Cleared first, so a failed or unrecognised lookup does not keep the image
                    // from an earlier card.
                    bankImg = "";
                    Log.e("request", response.toString());
                    if (response.isSuccess()) {
                        BankInfoBean bankInfoBean = response.getModel(BankInfoBean.class);
                        if (bankInfoBean != null) {
                            //回显
                            et_user_bank_name.setText(bankInfoBean.getBankName());
                            // The name is written before the marker check, and cleared again if it
                            // contains the marker, so in that case the field ends up empty while
                            // bankImg keeps the returned value.
                            bankImg = bankInfoBean.getBankImg();
                            if (!TextUtils.isEmpty(bankInfoBean.getBankName()) && bankInfoBean.getBankName().contains("未识别")) {
                                et_user_bank_name.setText("");
                                showConfirmTxDialog("未能识别该卡号所在银行,为了正常打款，请输入该卡所在银行的名称");
                            }
                        }
                    } else {
                        et_user_bank_name.setText("");
                        showConfirmTxDialog("未能识别该卡号所在银行,为了正常打款，请输入该卡所在银行的名称");
                    }
                } catch (Exception e) {
                    et_user_bank_name.setText("");
                    showConfirmTxDialog("未能识别该卡号所在银行,为了正常打款，请输入该卡所在银行的名称");
                }

            }
        });
    }

}
