/*
 * Lets a doctor set a withdrawal password, confirmed with an SMS code and, when the stored profile
 * has none, an ID card number. onCreate reads the entry mode and the cached doctor profile to
 * decide which input rows are shown, then attaches listeners that all call showChange, which
 * enables the confirm button only when every visible row is complete. The confirm click checks the
 * ID card and that both passwords match, then commitTxPasswd sends a hashed password with the code
 * and, on success, stores the hash in the cached profile. getSmsCode requests a code and runs a
 * sixty-second countdown on the resend button.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.Md5Utils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.ProgressDialogUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseRxActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.futils.IDCardValidate;
import com.ixrarel.doctor.fui.fwidget.FPwdEditText;
import com.ixrarel.doctor.http.NetAdapter;
import com.yuki.library.timeselector.utils.TextUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 提现密码设置页面
 */
public class FDoctorTXPassSettingActivity extends BaseRxActivity {

    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.tv_exist_tx_pass_tip)
    TextView tv_exist_tx_pass_tip;
    @BindView(R.id.tv_setting_tx_pass_tip)
    TextView tv_setting_tx_pass_tip;
    @BindView(R.id.ll_new)
    LinearLayout ll_new;
    @BindView(R.id.ll_confirm)
    LinearLayout ll_confirm;
    @BindView(R.id.ll_phone_num)
    LinearLayout ll_phone_num;
    @BindView(R.id.ll_phone_code)
    LinearLayout ll_phone_code;
    @BindView(R.id.ll_idcard)
    LinearLayout ll_idcard;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.et_phone_code)
    EditText et_phone_code;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.pwd_edit_view_tx)
    FPwdEditText pwd_edit_view_tx;//新密码
    @BindView(R.id.pwd_edit_view_confirm)
    FPwdEditText pwd_edit_view_confirm;//确认密码
    @BindView(R.id.et_id_card)
    EditText et_id_card;//身份证


    /**
     * Entry mode from the launching intent; 1 and 2 select different row layouts, while any other
     * value, including the default 0, leaves the inflated layout unchanged apart from the phone
     * number text.
     */
    private int fromFlag=0;
    /**
     * Cached profile taken once in initViewStyle; its login name goes into the request and is also
     * passed to the password hash.
     */
    DoctorEntity doctorEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViewStyle must run before initData, because it may create idCardTextWatcher, which
        // setPhoneAndIDCardListener then registers; in the reverse order the ID card field would
        // never re-evaluate the confirm button.
        initViewStyle();
        initData();
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_doctor_tx_pass_setting;
    }

    private void initData() {
        title.setText("提现信息设置");
        title.setTextColor(Color.parseColor("#171717"));
        setPhoneAndIDCardListener();
    }

    private void initViewStyle(){
        fromFlag=getIntent().getIntExtra("fromFlag",0);
        doctorEntity=DoctorInfoConfig.instance().getUserInfo();
        et_phone_num.setText(doctorEntity.getPhoneByAccount());
        // Mode 1 always hides the ID card row and wires the password fields, so its form is
        // passwords plus SMS code.
        if(fromFlag==1)
        {
            ll_idcard.setVisibility(View.GONE);
            if(TextUtils.isEmpty(doctorEntity.getWithdrawPassword())||doctorEntity.getWithdrawPassword().length()==0){
                tv_exist_tx_pass_tip.setVisibility(View.VISIBLE);
            } else {
                tv_exist_tx_pass_tip.setVisibility(View.VISIBLE);
            }
            setPwdChangeListener();

        } else if(fromFlag==2){
            // With a password already on the profile, every password and phone row is hidden and
            // setPwdChangeListener is skipped, so only the ID card row can remain and
            // commitTxPasswd then receives empty password text, which leaves withdrawPassword out
            // of the request.
            if(!TextUtils.isEmpty(doctorEntity.getWithdrawPassword())&&doctorEntity.getWithdrawPassword().length()!=0){
                tv_exist_tx_pass_tip.setVisibility(View.GONE);
                tv_setting_tx_pass_tip.setVisibility(View.GONE);
                ll_new.setVisibility(View.GONE);
                ll_confirm.setVisibility(View.GONE);
                ll_phone_num.setVisibility(View.GONE);
                ll_phone_code.setVisibility(View.GONE);
            } else {

                tv_exist_tx_pass_tip.setVisibility(View.VISIBLE);
                tv_setting_tx_pass_tip.setVisibility(View.VISIBLE);
                ll_new.setVisibility(View.VISIBLE);
                ll_confirm.setVisibility(View.VISIBLE);
                ll_phone_num.setVisibility(View.VISIBLE);
                ll_phone_code.setVisibility(View.VISIBLE);
                setPwdChangeListener();
            }
            if(!TextUtil.isEmpty(doctorEntity.getIdCard())&&doctorEntity.getIdCard().length()!=0){
                //医生信息中有身份证  不需要再输入
                ll_idcard.setVisibility(View.GONE);
            } else {
                //需要输入身份证
                ll_idcard.setVisibility(View.VISIBLE);
                // The watcher is only built here and registered later by
                // setPhoneAndIDCardListener; on every other path it stays null and typing in the
                // ID card field does not call showChange.
                idCardTextWatcher=new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        showChange();
                    }
                };

            }
        }

    }


    private void setPhoneAndIDCardListener(){
        et_phone_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showChange();
            }
        });
        // Registers the watcher when it exists and the field is visible; if it exists but the
        // field is not visible, it is removed instead.
        if(et_id_card.getVisibility()==View.VISIBLE&&idCardTextWatcher!=null){
            et_id_card.addTextChangedListener(idCardTextWatcher);
        } else if(idCardTextWatcher!=null) {
            et_id_card.removeTextChangedListener(idCardTextWatcher);
        }
    }

    private void setPwdChangeListener(){
        pwd_edit_view_tx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The wait-input state follows focus, so only the focused password box shows
                    // it.
                    pwd_edit_view_tx.setWaitInput(true);
                } else {
                    pwd_edit_view_tx.setWaitInput(false);
                }
            }
        });
        pwd_edit_view_tx.setOnTextChangeListener(new FPwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String password) {
                showChange();
                // The confirm box is enabled only while the new password has exactly six
                // characters; deleting one disables it again, so the confirmation cannot be typed
                // before the new password is complete.
                if (pwd_edit_view_tx.getText().toString().length() == 6) {
                    pwd_edit_view_confirm.setWaitInput(true);
                    pwd_edit_view_confirm.setEnabled(true);
                } else {
                    pwd_edit_view_confirm.setEnabled(false);
                    pwd_edit_view_confirm.setWaitInput(false);
                }
            }
        });
        pwd_edit_view_confirm.setOnTextChangeListener(new FPwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String password) {
               showChange();
            }
        });
    }

    /**
     * Checks rows in a fixed order and skips hidden ones: the SMS code and both passwords need
     * exactly six characters, the ID card just needs to be non-empty. For example, in mode 1 with
     * code "12345" the button stays disabled whatever the passwords hold.
     */
    private void showChange() {
        if (ll_phone_code.getVisibility() == View.VISIBLE && et_phone_code.getText().toString().length() != 6) {
            tv_confirm.setEnabled(false);
        } else if(ll_confirm.getVisibility() == View.VISIBLE && pwd_edit_view_confirm.getText().toString().length() != 6) {
            tv_confirm.setEnabled(false);
        } else if(ll_new.getVisibility() == View.VISIBLE && pwd_edit_view_tx.getText().toString().length() != 6) {
            tv_confirm.setEnabled(false);
        } else if(ll_idcard.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_id_card.getText().toString())) {
            tv_confirm.setEnabled(false);
        }else{
            tv_confirm.setEnabled(true);
        }
    }

    /**
     * Null unless initViewStyle found no ID card on the profile in mode 2.
     */
    TextWatcher idCardTextWatcher;
    /**
     * Called by the binding class for all three ids; the switch picks the action by the clicked
     * view's id.
     */
    @OnClick({R.id.tv_back,R.id.tv_getCode,
            R.id.tv_confirm})
     public void OnViewClick(View v){
        switch (v.getId()){
            case R.id.tv_back:
                finish();
            break;
            case R.id.tv_getCode:
                getSmsCode();
                break;
            case R.id.tv_confirm://完成
                toSettingRequest();
                break;
        }
    }

    private void toSettingRequest() {
        // The ID card is validated only while its row is shown, using the trimmed text.
        if(ll_idcard.getVisibility()==View.VISIBLE&&!IDCardValidate.validate_effective(et_id_card.getText().toString().trim())){
            ToastUtil.showMessage("请核对您的身份证号是否正确!");
            return ;
        }
        // The comparison runs in every mode; after it passes, the confirm box's text is the value
        // that gets sent.
        if(!pwd_edit_view_tx.getText().toString().equals(pwd_edit_view_confirm.getText().toString())){
            ToastUtil.showMessage("提现密码和确认密码不一致!");
            return ;
        }
        commitTxPasswd(pwd_edit_view_confirm.getText().toString(),et_phone_code.getText().toString().trim());
    }

    /**
     * Builds the request on top of NetAdapter's default map: idCard only when the field is
     * non-empty, withdrawPassword only when pass is non-empty and then as the MD5 result of login
     * name and pass, and checkCode always, even when empty.
     */
    public void commitTxPasswd(String pass,String checkCode) {
        final HashMap<String, Object> request = NetAdapter.getDefaultMap();
        request.put("loginName",doctorEntity.getLoginName());
        if(!TextUtils.isEmpty(et_id_card.getText().toString().trim())){
            request.put("idCard",et_id_card.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(pass)){
            request.put("withdrawPassword",Md5Utils.getMD5String(doctorEntity.getLoginName(),pass));
        }
        request.put("checkCode",checkCode);
        // The dialog shown here is closed in the finally block, so success, a server error and an
        // exception thrown in the callback all dismiss it.
        ProgressDialogUtil.showProgressDialog(FDoctorTXPassSettingActivity.this,"请稍后");
        Handler_Http.enqueue(NetAdapter.TAX.setOrUpdateTxPwd(request), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    Log.e("request",response.toString());
                    if(response.isSuccess()){
                        ToastUtil.showMessage("设置成功!");
                        if(!TextUtils.isEmpty(pass)){
                            // Caches the same hash the server received, so reopening in mode 2
                            // treats a password as already present and hides the password rows.
                            DoctorInfoConfig.instance().getUserInfo().setWithdrawPassword(Md5Utils.getMD5String(doctorEntity.getLoginName(),pass));
                        }
                        finish();
                    } else {
                        ToastUtil.showMessage(""+response.message);
                    }
                } catch (Exception e) {
                    ToastUtil.showMessage("设置失败!"+e.getMessage());
                } finally {
                    ProgressDialogUtil.closeProgressDialog();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public void getSmsCode() {
        ProgressDialogUtil.showProgressDialog(this);
        // Sends the login name without its first four characters; a login name shorter than four
        // characters makes substring throw before any request is made.
        CommonApiHelper.getRegisterCode(DoctorInfoConfig.instance().getUserInfo().getLoginName().substring(4))
                .subscribe(entity ->{
                            ProgressDialogUtil.closeProgressDialog();
                            showToast("发送成功");
                            // The button stays disabled for the countdown, blocking repeat
                            // requests until the timer re-enables it.
                            tv_getCode.setEnabled(false);
                            // interval emits 0, 1, 2… one second apart and takeWhile stops after
                            // 59; bindUntilEvent ends the timer when the activity is destroyed,
                            // and observeOn moves ticks to the main thread because interval emits
                            // on a background scheduler.
                            Observable.interval(1, TimeUnit.SECONDS).compose(bindUntilEvent(ActivityEvent.DESTROY)).takeWhile(aLong -> aLong <= 59)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        // Counts down 59 to 0: the first tick, after one second,
                                        // shows "59s", and tick 59 gives 0, which re-enables the
                                        // button and shows the get-again text.
                                        long time = 59 - aLong;
                                        if (time <= 0) {
                                            tv_getCode.setEnabled(true);
                                            tv_getCode.setText(R.string.get_again);
                                        } else {
                                            tv_getCode.setText(String.valueOf(time).concat("s"));
                                        }
                                    }, Throwable::printStackTrace);
                        }
                        , e -> {
                            showToast(e.getMessage());
                            e.printStackTrace();
                            ProgressDialogUtil.closeProgressDialog();
                        }
                );
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }
}
