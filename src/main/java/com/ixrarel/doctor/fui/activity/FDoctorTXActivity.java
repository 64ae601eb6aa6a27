/*
 * Runs the withdrawal screen for two withdrawal modes chosen by the "tx_type" intent extra, "1" or
 * "2", which decides fee rules, limits, help text and whether an account is needed before typing
 * an amount. getMyAchieve loads the limits and rule text into txMoneyBean, which every later check
 * reads. A typed amount updates the shown net amount, and in mode "1" it also requests a server
 * fee quote. Submitting runs a chain: a tips dialog, limit checks in cantTx, a confirmation
 * dialog, a six-digit password dialog, a local MD5 check, then applyTxRequest. The selected
 * account is cached per login name and restored on later resumes.
 */
package com.ixrarel.doctor.fui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qzc.customdialog.CustomDialog;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityUtils;
import com.norravex.kits.utils.Md5Utils;
import com.norravex.kits.utils.NetworkUtil;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.business.login.WebFragment;
import com.ixrarel.doctor.business.mine.money.WithdrawSuccessActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.bean.NoWithDrawFee;
import com.ixrarel.doctor.fui.bean.TXAccountBean;
import com.ixrarel.doctor.fui.bean.TXMoneyBean;
import com.ixrarel.doctor.fui.fdialog.FTXAgreenmentDialog;
import com.ixrarel.doctor.fui.fdialog.FTXCommonDialog;
import com.ixrarel.doctor.fui.fdialog.FTXPassDialog;
import com.ixrarel.doctor.fui.futils.SpObjectUtils;
import com.ixrarel.doctor.fui.fwidget.FPwdEditText;
import com.ixrarel.doctor.http.NetAdapter;
import com.yuki.library.timeselector.utils.TextUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FDoctorTXActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_can_tx_money_value)
    TextView tv_can_tx_money_value;
    @BindView(R.id.et_input_get_money_value)
    EditText et_input_get_money_value;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.tv_final_money_value)
    TextView tv_final_money_value;
    @BindView(R.id.tv_selected_account)
    TextView tv_selected_account;
    @BindView(R.id.tv_knowledge_tip)
    TextView tv_knowledge_tip;
    @BindView(R.id.tv_tx_btn)
    TextView tv_tx_btn;
    @BindView(R.id.lay_swipL)
    SwipeRefreshLayout lay_swipL;   //刷新
    @BindView(R.id.tv_knowledge_tip_show)
    TextView tv_knowledge_tip_show;
    @BindView(R.id.iv_bank_headimg)
    ImageView iv_bank_headimg;  //银行图标
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_tax)
    TextView tvTotalTax;
    @BindView(R.id.rl_tax)
    LinearLayout rlTax;
    @BindView(R.id.tv_now_tax)
    TextView tvNowTax;
    @BindView(R.id.tv_back_fee)
    TextView tvBackFee;
    /**
     * Latest server fee quote for the amount in the input box. It stays null until a mode "1"
     * quote arrives, and showTXPwdDialog then shows a tax of 0.00.
     */
    NoWithDrawFee noWithDrawFee;
    FTXAgreenmentDialog ftxAgreenmentDialog;
    /**
     * True until the first onResume runs, so only that first resume sets the input's enabled state
     * without reloading the cached account.
     */
    private boolean isFirstIn;
    //每种提现方式的配置
    TXMoneyBean txMoneyBean;
    /**
     * Withdrawal mode from the launching intent. onCreate calls equals on it straight away, so the
     * extra must be present.
     */
    private String tx_type;
    private RequestOptions requestOptions;
    /**
     * Used both as the request code when opening the account manager and as the result code that
     * onActivityResult checks for.
     */
    private static final int TX_ACTION_CODE = 187;
    /**
     * The account the money goes to. Null means none is chosen, and commitTx and mode "1"
     * all-amount filling refuse to go on.
     */
    private TXAccountBean selectedCountBean;
    /**
     * Makes the agreement dialog show at most once per activity instance, even though every
     * refresh reloads the data.
     */
    private boolean hadShownedAgreement;
    /**
     * Dialog instances are created lazily and reused. Each show method returns early while its own
     * instance is already visible.
     */
    FTXPassDialog ftxPassDialog;
    FTXCommonDialog ftxCommonDialogNew;
    FTXCommonDialog ftxCommonDialog;


    // 申请提现
    private void applyTxRequest(final BigDecimal valueMoney, final int withdrawType, String pwd) {
        // Sends the withdrawal using the hashed password. The account type becomes a success-page
        // code: aliPay gives 1, wxPay gives 0, bank gives 2, and any other non-empty type stays 0.
        HashMap<String, Object> map = NetAdapter.getDefaultMap();
        final String selectedAccountType = selectedCountBean.getAccountType();
        // An account with no type cannot be mapped to a code, so the request is not sent.
        if (TextUtils.isEmpty(selectedAccountType)) {
            ToastUtil.showMessage("账号异常，请更换提现账号！");
            return;
        }
        map.put("id", selectedCountBean.getId());
        map.put("amount", doubleToString(valueMoney));
        map.put("withdrawType", withdrawType);
        map.put("withdrawPassword", pwd);
        int type = 0;
        if (selectedAccountType.equals("aliPay")) {
            type = 1;
        } else if (selectedAccountType.equals("wxPay")) {
            type = 0;
        } else if (selectedAccountType.equals("bank")) {
            type = 2;
        }
        final int finalType = type;
        Handler_Http.enqueue(NetAdapter.TAX.applyWithdraw(map), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    if (response.isSuccess()) {
                        // Refreshes the balance after a successful withdrawal. Clearing the input
                        // fires the text watcher, which resets the net amount to 0.00 and disables
                        // the button.
                        getMyAchieve();
                        et_input_get_money_value.setText("");
                        Bundle bundle = new Bundle();
                        bundle.putString("money", "" + String.valueOf(valueMoney));
                        bundle.putInt("type", finalType);
                        ActivityUtils.skipActivity(FDoctorTXActivity.this, WithdrawSuccessActivity.class, bundle);
                    } else {
                        showToast(response.getInfo(), 2500);
                    }
                } catch (Exception e) {
                    // The catch and finally both stop the pull-to-refresh spinner, so it stops
                    // even when handling the response throws.
                    if (lay_swipL != null)
                        lay_swipL.setRefreshing(false);
                } finally {
                    if (lay_swipL != null) {
                        lay_swipL.setRefreshing(false);
                    }
                }
            }
        });

    }

    @OnClick({R.id.tv_all_money, R.id.tv_tx_btn, R.id.tv_back, R.id.tv_knowledge_tip_show, R.id.tv_selected_account})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_money:
                // Mode "1" needs an account first, because cantTx reads the selected account's
                // type outside mode "2".
                if (tx_type.equals("1") && selectedCountBean == null) {
                    ToastUtil.showMessage("请选择提现账户!");
                    return;
                }
                if (txMoneyBean == null)
                    return;
                // Fills the input only if the full available balance passes the limits. For
                // example, a balance below the minimum opens the limit dialog and leaves the input
                // untouched.
                if (cantTx(BigDecimal.valueOf(txMoneyBean.getPostalMoney())))
                    return;
                et_input_get_money_value.setEnabled(true);
                et_input_get_money_value.setText(doubleToString(BigDecimal.valueOf(txMoneyBean.getPostalMoney())));
                break;
            case R.id.tv_tx_btn:
                if (fastClick())
                    return;
                commitTx();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_knowledge_tip_show: {
                if (NetworkUtil.haveNetwork(FDoctorTXActivity.this)) {
                    // Help page type 7 is used for mode "1" and type 4 for the other mode. Nothing
                    // opens without a network.
                    int type = tx_type.equals("1") ? 7 : 4;
                    Navigate.push(FDoctorTXActivity.this, WebFragment.class, type);
                }
            }
            break;
            case R.id.tv_selected_account: {
                Intent intent = new Intent(FDoctorTXActivity.this, FDoctorTXAccountManagerActivity.class);
                intent.putExtra("fromAction", 1);
                intent.putExtra("tx_type", tx_type);
                // The current account is passed so the manager can mark it. The result comes back
                // through onActivityResult under TX_ACTION_CODE.
                intent.putExtra("selectedAccountBean", (Parcelable) selectedCountBean);
                startActivityForResult(intent, TX_ACTION_CODE);
            }
            break;
        }
    }

    /**
     * Returns true when the amount breaks a limit, showing a dialog for it. Mode "2" checks its
     * minimum and the available balance. Other modes check the normal minimum, a per-type maximum
     * for aliPay or wxPay (bank has none), and the balance. Several checks can fail, but
     * showBeforeTxDialog ignores calls while its dialog is visible, so only the first message
     * appears. Example: mode "2" with a minimum of 100 and an amount of 50 gives 50 - 100 = -50 <
     * 0, so the call returns true.
     */
    private boolean cantTx(BigDecimal currentTxMoney) {
        boolean isLocked = false;
        if (tx_type.equals("2")) {
            if (currentTxMoney.subtract(new BigDecimal(String.valueOf(txMoneyBean.getMinWithdrawal()))).compareTo(new BigDecimal(0)) < 0) {
                // Negative limits are shown as 0 in the message. The comparison above still uses
                // the raw value.
                double money = txMoneyBean.getMinWithdrawal() > 0 ? txMoneyBean.getMinWithdrawal() : 0;
                isLocked = true;
                showBeforeTxDialog("最小提现额度为" + money + "元!", "我知道了");
            }
            if (currentTxMoney.subtract(new BigDecimal(String.valueOf(txMoneyBean.getPostalMoney()))).compareTo(new BigDecimal(0)) > 0) {
                double money = txMoneyBean.getPostalMoney() > 0 ? txMoneyBean.getPostalMoney() : 0;
                isLocked = true;
                showBeforeTxDialog("您最多可提现" + money + "元!", "我知道了");
            }
        } else {
            if (currentTxMoney.subtract(new BigDecimal(String.valueOf(txMoneyBean.getNormalMinWithdrawal()))).compareTo(new BigDecimal(0)) < 0) {
                double money = txMoneyBean.getNormalMinWithdrawal() > 0 ? txMoneyBean.getNormalMinWithdrawal() : 0;
                isLocked = true;
                showBeforeTxDialog("最小提现额度为" + money + "元!", "我知道了");
            }
            // Needs a non-null selected account with a type. Callers check the account first:
            // commitTx always, and the all-amount button in mode "1".
            if (selectedCountBean.getAccountType().equals("aliPay")) {
                if (currentTxMoney.subtract(new BigDecimal(String.valueOf(txMoneyBean.getAliPayMaxWithdrawal()))).compareTo(new BigDecimal(0)) > 0) {
                    double money = txMoneyBean.getAliPayMaxWithdrawal() > 0 ? txMoneyBean.getAliPayMaxWithdrawal() : 0;
                    isLocked = true;
                    showBeforeTxDialog("您最多可提现" + money + "元!", "我知道了");
                }
            } else if (selectedCountBean.getAccountType().equals("wxPay")) {
                if (currentTxMoney.subtract(new BigDecimal(String.valueOf(txMoneyBean.getWxPayMaxWithdrawal()))).compareTo(new BigDecimal(0)) > 0) {
                    double money = txMoneyBean.getWxPayMaxWithdrawal() > 0 ? txMoneyBean.getWxPayMaxWithdrawal() : 0;
                    isLocked = true;
                    showBeforeTxDialog("您最多可提现" + money + "元!", "我知道了");
                }
            }
            if (currentTxMoney.subtract(new BigDecimal(String.valueOf(txMoneyBean.getPostalMoney()))).compareTo(new BigDecimal(0)) > 0) {
                double money = txMoneyBean.getPostalMoney() > 0 ? txMoneyBean.getPostalMoney() : 0;
                isLocked = true;
                showBeforeTxDialog("您最多可提现" + money + "元!", "我知道了");
            }
        }
        return isLocked;
    }


    /**
     * Starts the submit chain. The amount is read and checked only when the tips dialog's confirm
     * button is pressed, so edits made before that are included.
     */
    private void commitTx() {
        if (selectedCountBean == null) {
            showBeforeTxDialog("请选择提现账户!", "我知道了");
            return;
        }
        CustomDialog customDialog = CustomDialog.with(getActivity())
                .setLayoutId(R.layout.dialog_cash_tips)
                .setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        customDialog.setCustomClick(R.id.tv_sure, new CustomDialog.CustomClickListener() {
            @Override
            public void onCustomClick(View v, DialogInterface dialog) {
                dialog.dismiss();
                String moneyStr = et_input_get_money_value.getText().toString();
                // Parses the raw input text. The watcher enables the button only for text that
                // parses to more than zero.
                BigDecimal currentTxMoney = new BigDecimal(moneyStr);
                if (cantTx(currentTxMoney))
                    return;
                showConfirmTxDialog(currentTxMoney);
            }
        });
        customDialog.show();
    }

    /**
     * Rounds to two decimals with rounding mode 4, which is BigDecimal.ROUND_HALF_UP, and prints
     * without an exponent. For example, 12.345 gives "12.35" and 1E+3 gives "1000.00". The result
     * is used both for display and for the amount sent to the server.
     */
    public static String doubleToString(BigDecimal f) {
        BigDecimal bg3 = f.setScale(2, 4);
        return bg3.toPlainString();
    }

    /**
     * Loads the withdrawal settings and balance into txMoneyBean, then redraws. On every refresh,
     * but only in mode "2", it also offers the agreement until it has been shown once.
     */
    private void getMyAchieve() {
        Handler_Http.enqueue(NetAdapter.TAX.getMyAchieve(NetAdapter.getDefaultMap()), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    if (response.isSuccess()) {
                        txMoneyBean = response.getModel(TXMoneyBean.class);
                        updateMoneyInfo();
                        if (!hadShownedAgreement) {
                            if (tx_type.equals("2")) {
                                showAgreemetDialog();
                            }
                        }
                    } else {
                        ToastUtil.showMessage("获取数据失败!请下拉刷新重试！");
                    }
                } catch (Exception e) {
                    ToastUtil.showMessage("获取数据失败!请下拉刷新重试！");
                    if (lay_swipL != null)
                        lay_swipL.setRefreshing(false);
                } finally {
                    if (lay_swipL != null) {
                        lay_swipL.setRefreshing(false);
                    }
                }

            }
        });
    }

    //获取本次交易费用&回退手续费
    private void getNowWithDrawFee(final String amount) {
        // Asks the server for this amount's service fee, tax and net amount.
        HashMap<String, Object> hashMap = NetAdapter.getDefaultMap();
        hashMap.put("amount", amount);
        Handler_Http.enqueue(NetAdapter.TAX.getNowWithDrawFee(hashMap), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    // A reply is used only if the input still holds the amount that was quoted.
                    // This keeps a slow reply for earlier text from overwriting the fees shown for
                    // the current text.
                    if (response.isSuccess() && amount.equals(et_input_get_money_value.getText().toString())) {
                        noWithDrawFee = response.getModel(NoWithDrawFee.class);
                        updateWithDrawFee();
                    }
                } catch (Exception e) {
                    if (lay_swipL != null)
                        lay_swipL.setRefreshing(false);
                } finally {
                    if (lay_swipL != null) {
                        lay_swipL.setRefreshing(false);
                    }
                }

            }
        });
    }

    private void initData() {

        title.setText("提现");
        title.setTextColor(Color.parseColor("#171717"));
        et_input_get_money_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, or text starting with ".", resets the net amount, hides the fee
                // lines and disables the button instead of being parsed.
                String moneystr = editable.toString();
                if (TextUtils.isEmpty(moneystr) || moneystr.startsWith(".")) {
                    tvNowTax.setVisibility(View.GONE);
                    tv_tx_btn.setEnabled(false);
                    tv_final_money_value.setText("0.00");
                    tvBackFee.setVisibility(View.GONE);
                } else {
                    if (tx_type.equals("1")) {
                        // Only mode "1" asks for a server quote on each change. updateWithDrawFee
                        // then replaces the net amount with the server's figure.
                        getNowWithDrawFee(moneystr);
                    } else {
                        tvNowTax.setVisibility(View.GONE);
                    }
                    // Rounds to two decimals first, so input such as 0.001 becomes 0.00 and keeps
                    // the button disabled.
                    String show = doubleToString(new BigDecimal(moneystr));
                    BigDecimal currentTxMoney = new BigDecimal(show);
                    if (currentTxMoney.compareTo(new BigDecimal(0)) > 0) {
                        tv_tx_btn.setEnabled(true);
                        if (tx_type.equals("2")) {
                            if (tx_type.equals("1")) {
                                if (currentTxMoney.compareTo(new BigDecimal(txMoneyBean.getLowerMaxWithdrawal())) <= 0) {//当提现金额小于等于规定的额度
                                    tv_final_money_value.setText(currentTxMoney.subtract(new BigDecimal(txMoneyBean.getLowerRate())).compareTo(new BigDecimal(0)) >= 0 ? doubleToString(currentTxMoney.subtract(new BigDecimal(txMoneyBean.getLowerRate()))) : "0.00");
                                } else {
                                    if (currentTxMoney.subtract(new BigDecimal(txMoneyBean.getHighestMinWithdrawal())).compareTo(new BigDecimal(0)) > 0) {
                                        tv_final_money_value.setText(currentTxMoney.subtract(new BigDecimal(txMoneyBean.getHighestRate())).compareTo(new BigDecimal(0)) >= 0 ? doubleToString(currentTxMoney.subtract(new BigDecimal(txMoneyBean.getHighestRate()))) : "0.00");
                                    } else {
                                        BigDecimal normalShouldFee = currentTxMoney.subtract(new BigDecimal(txMoneyBean.getNormalRate()).multiply(currentTxMoney));
                                        tv_final_money_value.setText(doubleToString(normalShouldFee));
                                    }
                                }
                            } else if (tx_type.equals("2")) {
                                //需要减去手续费
                                BigDecimal showFee = currentTxMoney.subtract((BigDecimal.valueOf(txMoneyBean.getGaodengRate()).multiply(currentTxMoney)));
                                tv_final_money_value.setText(doubleToString(showFee));
                            }
                        }
                    } else {
                        tv_tx_btn.setEnabled(false);
                    }

                }
            }
        });

        // The activity itself handles pull-to-refresh, and onRefresh reloads the settings.
        lay_swipL.setColorSchemeResources(R.color.theme, R.color.header_action_font);//设置刷新条颜色
        lay_swipL.setOnRefreshListener(this);
    }

    private void initViewStyle() {
        // The default bank icon covers both loading and failed image loads for the account icon.
        requestOptions = new RequestOptions().centerCrop()
                .error(R.drawable.icon_bank_default)
                .placeholder(R.drawable.icon_bank_default)
                .fitCenter();
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_doctor_tx;
    }

    @Override
    protected boolean needRegisterEventBus() {
        // Tells the base activity to register this screen with the event bus.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hadShownedAgreement = false;
        isFirstIn = true;    //首次进入为TRUE
        tx_type = this.getIntent().getStringExtra("tx_type");
        // Mode "1" shows the monthly totals row (rlTax) and links to the tax help text. Other
        // modes hide the row and show the general tax tips.
        if (tx_type.equals("1")) {//常规自率提现方式
            rlTax.setVisibility(View.VISIBLE);
            tv_knowledge_tip_show.setText("代扣代缴个税说明");
        } else {
            rlTax.setVisibility(View.GONE);
            tv_knowledge_tip_show.setText("税收小知识");
        }
        initViewStyle();
        initData();
    }

    @Override
    public void onRefresh() {
        getMyAchieve();//设置刷新
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is reloaded on every return to the screen, for example after changing the password
        // or the account.
        onRefresh();
        if (isFirstIn) {
            isFirstIn = false;
            // On first entry, mode "1" locks the input until an account is chosen. Later resumes
            // restore the cached account instead, which also sets the input state.
            if (tx_type.equals("1")) {
                et_input_get_money_value.setEnabled(false);
            } else {
                et_input_get_money_value.setEnabled(true);
            }
        } else {
            showSelectedAccount();
        }
    }

    //查询本地是否存有账号信息的方法
    public void showSelectedAccount() {
        try {
            //从本地文件中获取相应对象
            TXAccountBean accountBean = (TXAccountBean) SpObjectUtils.readObject(FDoctorTXActivity.this, DoctorInfoConfig.instance().getUserInfo().getLoginName());
            Log.e("缓存", accountBean == null ? "空" : "有");
            this.selectedCountBean = accountBean;
            setSelectedCountInfo();
        } catch (Exception e) {
            Log.e("缓存", "异常" + e.getMessage());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code equal to TX_ACTION_CODE counts as a chosen account. Other results
        // leave the selection alone.
        if (resultCode == TX_ACTION_CODE) {
            if (data != null) {
                selectedCountBean = data.getParcelableExtra("selectedCountBean");
                if (selectedCountBean != null) {
                    setSelectedCountInfo();
                    //存储得到的selectedCountBean
                    SpObjectUtils.writeObject(FDoctorTXActivity.this, DoctorInfoConfig.instance().getUserInfo().getLoginName(), selectedCountBean);
                } else {
                    SpObjectUtils.readObject(this, DoctorInfoConfig.instance().getUserInfo().getLoginName());
                }
            }
        }
    }

    /**
     * Shows the selected account and sets whether the amount can be typed. With no account, mode
     * "1" locks the input and other modes allow typing.
     */
    private void setSelectedCountInfo() {
        if (selectedCountBean == null) {
            if (tx_type.equals("1")) {
                et_input_get_money_value.setEnabled(false);
            } else {
                et_input_get_money_value.setEnabled(true);
            }
            tv_selected_account.setText("还没有提现账户");
            iv_bank_headimg.setVisibility(View.INVISIBLE);
            return;
        } else {
            et_input_get_money_value.setEnabled(true);
        }
        if (selectedCountBean.getAccountType().equals("bank")) {
            // Bank accounts show the bank name and getBankShowStr on two lines. Other types show
            // only the name.
            tv_selected_account.setText(selectedCountBean.getBankName() + "\n" + selectedCountBean.getBankShowStr());
        } else {
            tv_selected_account.setText(selectedCountBean.getBankName());
        }
        iv_bank_headimg.setVisibility(View.VISIBLE);
        if (TextUtil.isEmpty(selectedCountBean.getAccountType()) || !selectedCountBean.getAccountType().equals("bank")) {
            // For non-bank types, getTypeImg is parsed as an integer and loaded through Glide.
            // Bank accounts load getBankImg instead. Both use the default-icon options.
            Glide.with(getApplicationContext())
                    .load(Integer.valueOf(selectedCountBean.getTypeImg())).apply(requestOptions)
                    .into(iv_bank_headimg);
        } else {
            Glide.with(getApplicationContext())
                    .load(selectedCountBean.getBankImg()).apply(requestOptions)
                    .into(iv_bank_headimg);
        }
    }

    /**
     * Shows the withdrawal rules as HTML. updateMoneyInfo runs first and has already written the
     * formatted rule text back. The dialog instance is shared with showBeforeTxDialog, so
     * whichever shows first takes it. If it is already showing, this call returns without marking
     * the agreement as shown.
     */
    private void showAgreemetDialog() {
        try {
            Spanned showBody = Html.fromHtml(txMoneyBean.getWithdrawRule());
            if (ftxAgreenmentDialog == null) {
                ftxAgreenmentDialog = new FTXAgreenmentDialog(FDoctorTXActivity.this, showBody, "已认真阅读");
            }
            if (ftxAgreenmentDialog.isShowing())
                return;
            ftxAgreenmentDialog.show();
            // Text and listener are set after show(), on every call, so a reused instance gets the
            // agreement content back.
            ftxAgreenmentDialog.setTitle("收入阳光 缴税为据").setConfirm("已认真阅读")
                    .setContentDesc(Html.fromHtml(getResources().getString(R.string.tax_dialog_agreement_tip_desc)));
            ftxAgreenmentDialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ftxAgreenmentDialog.dismiss();
                }
            });
            hadShownedAgreement = true;
        } catch (Exception e) {
            Log.e("kkk", "" + e.getMessage());
        }
    }

    /**
     * Shows a one-button notice in the shared agreement dialog, hiding its title, description and
     * close image. If the agreement is already visible, the notice is dropped.
     */
    private void showBeforeTxDialog(String text, String message) {
        if (ftxAgreenmentDialog == null) {
            ftxAgreenmentDialog = new FTXAgreenmentDialog(FDoctorTXActivity.this);
        }
        if (ftxAgreenmentDialog.isShowing())
            return;
        ftxAgreenmentDialog.show();
        ftxAgreenmentDialog.setVisiableTitlePart(View.GONE)
                .setVisiableContentDes(View.GONE)
                .setVisiableDeleteImage(View.GONE)
                .setContentGrivity(Gravity.CENTER)
                .setContent(text)
                .setConfirm(message)
                .setContentDesc(null);
    }

    /**
     * Asks the user to confirm the rounded amount. Confirming closes this dialog and opens the
     * password dialog with the same amount.
     */
    private void showConfirmTxDialog(final BigDecimal valueMoney) {
        if (ftxCommonDialogNew == null) {
            ftxCommonDialogNew = new FTXCommonDialog(FDoctorTXActivity.this);
        }
        if (ftxCommonDialogNew.isShowing())
            return;
        ftxCommonDialogNew.show();
        ftxCommonDialogNew
                .setVisiableTitlePart(View.GONE)
                .setVisiableDeleteImage(View.GONE)
                .setContent("确认提现" + doubleToString(valueMoney) + "元吗？");
        ftxCommonDialogNew
                .setCancelText("取消")
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ftxCommonDialogNew != null && ftxCommonDialogNew.isShowing())
                            ftxCommonDialogNew.dismiss();
                    }
                });
        ftxCommonDialogNew
                .setConfirm("确定").setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ftxCommonDialogNew.dismiss();
                showTXPwdDialog(valueMoney);
            }
        });
    }

    /**
     * Shows the password dialog with the amount, a charge and the quoted tax. In mode "1", amounts
     * up to getLowerMaxWithdrawal use getLowerRate as is, and amounts up to
     * getHighestMinWithdrawal use getHighestRate as is. Larger amounts use getNormalRate times the
     * amount. Mode "2" uses getGaodengRate times the amount. For example, with a lower maximum of
     * 500, an amount of 300 uses the lower rate unchanged.
     */
    public void showTXPwdDialog(final BigDecimal valueMoney) {
        if (ftxPassDialog == null) {
            ftxPassDialog = new FTXPassDialog(FDoctorTXActivity.this);
        }
        if (ftxPassDialog.isShowing())
            return;
        ftxPassDialog.show();
        BigDecimal taxfee = new BigDecimal(0);
        BigDecimal rate = new BigDecimal(0);
        if (tx_type.equals("1")) {
            if (valueMoney.compareTo(new BigDecimal(String.valueOf(txMoneyBean.getLowerMaxWithdrawal()))) <= 0) {
                rate = new BigDecimal(txMoneyBean.getLowerRate());
            } else {
                if (valueMoney.compareTo(new BigDecimal(String.valueOf(txMoneyBean.getHighestMinWithdrawal()))) <= 0) {
                    rate = new BigDecimal(txMoneyBean.getHighestRate());
                } else {
                    //计算普通百分率
                    rate = new BigDecimal(txMoneyBean.getNormalRate()).multiply(valueMoney);
                }
            }
        } else if (tx_type.equals("2")) {
            rate = new BigDecimal(txMoneyBean.getGaodengRate()).multiply(valueMoney);
        }
        if (noWithDrawFee != null) {
            taxfee = new BigDecimal(noWithDrawFee.getTaxFee());
        } else {
            taxfee = new BigDecimal("0.00");
        }

        // clearPWD empties any digits left from an earlier attempt. The charge goes to setFee and
        // the quoted tax to setRate.
        ftxPassDialog.clearPWD()
                .setTxMoney(valueMoney)//提现费
                .setFee(rate)//服务费
                .setRate(taxfee)//预缴纳个税
                .setOnPassInputListener(new FPwdEditText.OnTextChangeListener() {
                    @Override
                    public void onTextChange(String pwd) {
                        // Acts only once six digits are entered. The login name and the digits are
                        // hashed with MD5 and compared with the user's stored withdraw password,
                        // and the same hash is sent as withdrawPassword.
                        if (pwd.length() == 6) {
                            ftxPassDialog.dismiss();
                            int type = 0;
                            String encrypt = Md5Utils.getMD5String(DoctorInfoConfig.instance().getUserInfo().getLoginName(), pwd);
                            if (encrypt.equals(DoctorInfoConfig.instance().getUserInfo().getWithdrawPassword())) {
                                // Mode "1" sends withdrawType 1 and other modes send 0.
                                type = tx_type.equals("1") ? 1 : 0;
                                applyTxRequest(valueMoney, type, encrypt);
                            } else {
                                showErrorPwdDialog(valueMoney);
                            }

                        }
                    }
                });
    }

    /**
     * Offers two ways out after a wrong password. "Forgot password" opens the password settings
     * with fromFlag 1. "Retry" reopens the password dialog with the same amount.
     */
    private void showErrorPwdDialog(final BigDecimal valueMoney) {
        if (ftxCommonDialog == null) {
            ftxCommonDialog = new FTXCommonDialog(FDoctorTXActivity.this);
        }
        if (ftxCommonDialog.isShowing())
            return;
        ftxCommonDialog.show();
        ftxCommonDialog
                .setVisiableTitlePart(View.GONE)
                .setVisiableDeleteImage(View.GONE)
                .setContent("输入密码错误！！");
        ftxCommonDialog
                .setCancelText("忘记密码")
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ftxCommonDialog.dismiss();
                        Intent intent = new Intent(getActivity(), FDoctorTXPassSettingActivity.class);
                        intent.putExtra("fromFlag", 1);
                        getActivity().startActivity(intent);

                    }
                });
        ftxCommonDialog
                .setConfirm("重新输入").setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ftxCommonDialog.dismiss();
                showTXPwdDialog(valueMoney);
            }
        });
    }

    //提现配置信息
    private void updateMoneyInfo() {
        // Needs loaded settings. It shows the available balance and the rule text for the current
        // mode, with line breaks added for HTML display.
        if (txMoneyBean == null)
            return;
        tv_can_tx_money_value.setText(doubleToString(BigDecimal.valueOf(txMoneyBean.getPostalMoney())));
        String replaceStr = tx_type.equals("2") ? txMoneyBean.getWithdrawRule() : txMoneyBean.getNormalWithdrawRule();

        // Line breaks are added after "如下：" and after both ASCII and full-width semicolons.
        if (replaceStr.contains("如下：")) {
            replaceStr = replaceStr.replace("如下：", "如下：<br/>");
        }
        if (replaceStr.contains(";")) {
            replaceStr = replaceStr.replace(";", ";<br/>");
        }
        if (replaceStr.contains("；")) {
            replaceStr = replaceStr.replace("；", "；<br/>");
        }

        // 在"数字.非数字"形式的条目编号前换行
        Pattern pattern = Pattern.compile("(\\d)(\\.)(\\D)");
        Matcher matcher = pattern.matcher(replaceStr);
        // The matcher scans the text as it was before this loop, so later replacements do not
        // shift which numbers it finds.
        while (matcher.find()) {
            try {
                String item = matcher.group();
                if (replaceStr.contains(item)) {
                    replaceStr = replaceStr.replace(item, "<br/>" + item);
                }
            } catch (Exception e) {

            }
        }

        // Writes the formatted text back, so the agreement dialog shown next gets the same line
        // breaks. This happens in either mode, even though in mode "1" the text comes from
        // getNormalWithdrawRule.
        txMoneyBean.setWithdrawRule(replaceStr);
        tv_knowledge_tip.setText(Html.fromHtml(replaceStr));
        // The monthly totals are filled only when the server includes them. Otherwise the old text
        // stays.
        if (txMoneyBean.getApplyWithdrawalsDto() == null)
            return;
        tvTotalMoney.setText("本月共提现：￥" + txMoneyBean.getApplyWithdrawalsDto().getTotalMoney());
        tvTotalTax.setText("本月共预缴纳个税：￥" + txMoneyBean.getApplyWithdrawalsDto().getTotalTaxFee());

    }

    //显示本次提现相关的费用
    private void updateWithDrawFee() {
        // Shows the service fee and tax from the latest quote, then replaces the net amount with
        // the server's getActualAmount, overriding any local figure.
        if (noWithDrawFee == null) {
            tvNowTax.setVisibility(View.GONE);
            return;
        }
        tvNowTax.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        sb.append("其中提现手续费￥");
        sb.append(noWithDrawFee.getServiceFee());
        sb.append(" 预缴纳个税￥");
        sb.append(noWithDrawFee.getTaxFee());
        // A tax containing "-" means a refund. It gets a "(退税)" tag and the amount without the
        // sign. For example, "-12.50" shows as "(含退税￥12.50)".
        if (!TextUtils.isEmpty(noWithDrawFee.getTaxFee()) && noWithDrawFee.getTaxFee().contains("-")) {
            sb.append("(退税)");
            tvBackFee.setVisibility(View.VISIBLE);
            tvBackFee.setText("(含退税￥" + noWithDrawFee.getTaxFee().replace("-", "") + ")");
        } else {
            tvBackFee.setVisibility(View.GONE);
        }
        tvNowTax.setText(sb.toString());
        tv_final_money_value.setText(noWithDrawFee.getActualAmount());
    }

}
