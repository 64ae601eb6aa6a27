/*
 * Edits one consultation service's on/off switch, price and service time, starting from values
 * passed in Intent extras. initData reads those extras and fits the screen to the service type.
 * The time row opens a picker whose result fills in the time text and three schedule strings. On
 * save the input is checked and a ServerBean is built. If nothing differs from the starting
 * values, the screen just closes; otherwise turning the service off first goes through a server
 * check and a possible confirm dialog. After that, executeSave may send the schedule, and submit
 * sends the bean, stores it in the cached user info and finishes with RESULT_OK.
 */
package com.ixrarel.doctor.business.mine.service;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.ServerBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.CashierInputFilter;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.uitls.ServiceTimeUtil;
import com.ixrarel.doctor.AppConstant;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ServiceToggleActivity extends BaseTitlebarActivity {
    /**
     * toggle is 1 when the service is open and 0 when it is closed. The old* fields are snapshots
     * taken in initData. save and onBackPressed compare against them to decide whether anything
     * changed.
     */
    private int serviceType = 0;
    private int toggle = 0;
    private int oldtoggle = 0;
    private String mPriceInString;
    private String mOldPriceInString;
    private String mServiceTimeInString = "";//服务时间-显示
    private String mOldServiceTimeInString = "";

    RelativeLayout mServiceClickToSetTime;
    AppCompatEditText mServiceCharge;
    SwitchCompat mToggleService;
    TextView mServiceTimeContentDesc;
    TextView mServiceTimeTitleDesc;
    RelativeLayout mContainerServiceCharge;
    ImageView mIvArrowRight;
    LinearLayout mLlServiceTimeContainer;
    /**
     * Schedule strings returned by the time picker, empty until a result arrives. executeSave
     * sends them only when the displayed time text differs from its starting value.
     */
    private String mWorkTime = "";
    private String mServTimes = "";
    private String mIsOR = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_toggle);

        mToggleService = (SwitchCompat) findViewById(R.id.toggle_service);
        mServiceTimeTitleDesc = (TextView) findViewById(R.id.service_time_title_desc);
        mServiceClickToSetTime = (RelativeLayout) findViewById(R.id.service_click_to_set_time);
        mServiceTimeContentDesc = (TextView) findViewById(R.id.service_time_content_desc);
        mServiceCharge = (AppCompatEditText) findViewById(R.id.service_charge);
        mContainerServiceCharge = (RelativeLayout) findViewById(R.id.container_service_charge);
        mIvArrowRight = (ImageView) findViewById(R.id.iv_arrow_right);
        mLlServiceTimeContainer = (LinearLayout) findViewById(R.id.ll_service_time_container);
        mServiceCharge.setFilters(new InputFilter[]{new CashierInputFilter()});

        initData();
        // serviceType doubles as the request code, which lets onActivityResult accept only the
        // result meant for this service.
        mServiceClickToSetTime.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("service_type", String.valueOf(serviceType));
            intent.putExtra("type", 0);
            startActivityForResult(intent, serviceType);
        });

        mNavigationBar.setRightText("保存");
        mNavigationBar.getRightText().setOnClickListener(view -> save());
    }

    private void initData() {
        // requireNonNull throws if the activity was started without extras. A missing int key
        // reads as 0, while a missing string key gives null, which is why the old* snapshots
        // replace null with "".
        serviceType = Objects.requireNonNull(getIntent().getExtras()).getInt("service_type");
        toggle = getIntent().getExtras().getInt("service_toggle");
        mPriceInString = getIntent().getExtras().getString("service_price");
        mServiceTimeInString = getIntent().getExtras().getString("service_time");
        oldtoggle = toggle;
        mOldPriceInString = mPriceInString == null ? "" : mPriceInString;
        mOldServiceTimeInString = mServiceTimeInString == null ? "" : mServiceTimeInString;
        // Type 1 hides the time section. Type 4 (free) hides the charge row, the arrow and the
        // time section. Types 3 and 9 only set their titles, and any other type keeps the layout
        // defaults.
        switch (serviceType) {
            case 1:
                setTitle("单次图文");
                mServiceTimeTitleDesc.setText("图文服务时间");
                mLlServiceTimeContainer.setVisibility(View.GONE);
                break;
            case 3:
                setTitle("单次视频");
                mServiceTimeTitleDesc.setText("视频服务时间");
                break;
            case 9:
                setTitle("单次语音");
                mServiceTimeTitleDesc.setText("语音服务时间");

                break;
            case 4:
                setTitle("单次免费图文");
                mServiceTimeTitleDesc.setText("图文服务时间");
                mContainerServiceCharge.setVisibility(View.GONE);
                mIvArrowRight.setVisibility(View.GONE);
                mLlServiceTimeContainer.setVisibility(View.GONE);
                break;
        }
        mServiceCharge.setText(mPriceInString);
        // Places the cursor after the prefilled price, or at position 0 when the price is null.
        mServiceCharge.setSelection(mPriceInString == null ? 0 : mPriceInString.length());
        mServiceTimeContentDesc.setText(mServiceTimeInString);

        mToggleService.setChecked(toggle == 1);
        mServiceCharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps mPriceInString current as the user types, so onBackPressed can see unsaved
                // edits; save reads the field again anyway.
                mPriceInString = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Greys out and disables the charge and time controls while the switch is off. The
        // listener is registered after setChecked above, so the starting state is styled by
        // onResume instead.
        mToggleService.setOnCheckedChangeListener((button, isChecked) -> {
            toggle = isChecked ? 1 : 0;
            if (toggle == 0) {
                mServiceCharge.setEnabled(false);
                mServiceCharge.setTextColor(Color.parseColor("#ffbbbbbb"));
                mServiceClickToSetTime.setClickable(false);
                mServiceTimeContentDesc.setTextColor(Color.parseColor("#ffbbbbbb"));
            } else {
                mServiceCharge.setEnabled(true);
                mServiceCharge.setTextColor(Color.parseColor("#333333"));
                mServiceClickToSetTime.setClickable(true);
                mServiceTimeContentDesc.setTextColor(Color.parseColor("#333333"));
            }
        });
    }

    /**
     * Validation order for a paid service that is open: the price must be non-empty, parse as a
     * float and be above zero. Then, for every type except 1, the time text must be non-empty. For
     * example, "0.00" parses to 0 and is rejected as zero. A closed service with an empty price is
     * saved as "0.0", and the free type always uses "0.0".
     */
    private void save() {
        mPriceInString = mServiceCharge.getText().toString().trim();

        if (serviceType == AppConstant.SERVICE_TYPE_FREE) {
            mPriceInString = "0.0";
        } else {
            if (toggle == 1) {
                if (TextUtils.isEmpty(mPriceInString)) {
                    ToastUtil.showMessage("未设置服务金额，请设置后再开通服务哦");
                    return;
                }
                try {
                    // This parse only tests that the text is a valid number; its value is
                    // discarded.
                    float value = Float.parseFloat(mPriceInString);
                } catch (Exception e) {
                    ToastUtil.showMessage("请输入正确的金额");
                    return;
                }
                if (Float.parseFloat(mPriceInString) <= 0) {
                    ToastUtil.showMessage("服务金额不能为零");
                    return;
                }

                if (serviceType != 1) {
                    if (TextUtils.isEmpty(mServiceTimeContentDesc.getText().toString())) {
                        ToastUtil.showMessage("未设置服务时间，请设置后再开通服务哦");
                        return;
                    }
                }
            } else {
                if (TextUtil.isEmpty(mPriceInString)) {
                    mPriceInString = "0.0";
                }


            }
        }

        // The remark list holds a single entry of the form type-price-toggle. For example, type 3
        // with price "20" that is switched on gives "3-20-1".
        List<String> remakr = new ArrayList<>();
        remakr.add("" + serviceType + "-" + mPriceInString + "-" + toggle);
        // The bean comes from the cached user info. Its remark, time and servType are overwritten
        // before it is sent, and its time is built from an empty list.
        ServerBean bean = DoctorInfoConfig.instance().getUserInfo().getServNeedPay();
        bean.setRemark(CustomTextUtils.join(remakr.toArray()));
        bean.setServTime(ServiceTimeUtil.getDate(new ArrayList<>()));
        bean.setServType(1);
        // The progress dialog opens before the branches below, and each response, cancel or
        // no-change path closes it.
        ProgressDialogUtil.showProgressDialog(this);
        // mPriceInString is non-null here because it was just read from the field. A null current
        // time string counts as a change, because equals(null) is false.
        if (oldtoggle != toggle || !mOldPriceInString.equals(mPriceInString) || !mOldServiceTimeInString.equals(mServiceTimeInString)) {

            if (toggle == 0) {
                // Closing a service first asks the server for a message. An empty message saves
                // straight away. A non-empty one shows a confirm dialog warning that patients will
                // no longer see the doctor's information, and cancelling it only closes the
                // progress dialog.
                Handler_Http.enqueue(NetAdapter.DATA.getCloseServMsg(serviceType), new ResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse httpResponse) {
                        super.onResponse(httpResponse);
                        if (httpResponse.isSuccess()) {
                            if (TextUtil.isEmpty(httpResponse.getInfo())) {
                                executeSave(bean);
                            } else {
                                DialogUtil.showChooseDialog(ServiceToggleActivity.this,
                                        "关闭此服务后,在患者端就查看不到您的信息哦",
                                        "继续操作", "取消", v -> {
                                            executeSave(bean);
                                        }, v -> {
                                            ProgressDialogUtil.closeProgressDialog();
                                        });
                            }
                        } else {
                            ProgressDialogUtil.closeProgressDialog();
                            ToastUtil.showMessage(httpResponse.getInfo());
                        }
                    }
                });

            } else {
                executeSave(bean);
            }


        } else {
            ProgressDialogUtil.closeProgressDialog();
            finish();
        }
    }

    /**
     * For every type except 1, a changed time text first sends the picker's schedule strings, and
     * submit runs only if that request succeeds. An unchanged time text, or type 1, goes straight
     * to submit.
     */
    private void executeSave(ServerBean bean) {
        final ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onResponse(HttpResponse httpResponse) {
                super.onResponse(httpResponse);
                if (httpResponse.isSuccess()) {
                    submit(bean);
                } else {
                    showToast(httpResponse.getInfo());
                    ProgressDialogUtil.closeProgressDialog();
                }
            }
        };
        if (serviceType != 1) {

            if (!TextUtils.equals(mServiceTimeInString, mOldServiceTimeInString)) {
                Handler_Http.enqueue(NetAdapter.NEW.setServTime(String.valueOf(serviceType), mWorkTime, mServTimes.toString(), mIsOR.toString()), callback);
            } else {
                submit(bean);
            }

        } else {
            submit(bean);
        }


    }

    /**
     * On success the response remark is parsed as an int and stored as the bean's id. The bean is
     * then saved into the cached user info and persisted, and the activity finishes with
     * RESULT_OK.
     */
    private void submit(ServerBean bean) {

        Handler_Http.enqueue(NetAdapter.DATA.setService(bean), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse httpResponse) {
                super.onResponse(httpResponse);
                if (httpResponse.isSuccess()) {
                    bean.setId(Integer.parseInt(httpResponse.getRemark()));
                    DoctorInfoConfig.instance().getUserInfo().setServNeedPay(bean);
                    DoctorInfoConfig.instance().saveUser();
                    ServiceToggleActivity.this.setResult(RESULT_OK);
                    ProgressDialogUtil.closeProgressDialog();
                    finish();
                } else {
                    showToast(httpResponse.getInfo());
                    ProgressDialogUtil.closeProgressDialog();
                }
            }
        });
    }

    /**
     * Applies the same enabled or greyed styling as the switch listener. This is the only place
     * the starting state gets styled, and it runs again each time the screen returns, for example
     * from the picker.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (toggle == 0) {
            mServiceCharge.setEnabled(false);
            mServiceCharge.setTextColor(Color.parseColor("#ffbbbbbb"));
            mServiceClickToSetTime.setClickable(false);
            mServiceTimeContentDesc.setTextColor(Color.parseColor("#ffbbbbbb"));
        } else {
            mServiceCharge.setEnabled(true);
            mServiceCharge.setTextColor(Color.parseColor("#333333"));
            mServiceClickToSetTime.setClickable(true);
            mServiceTimeContentDesc.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when it is RESULT_OK and carries this service's request code. The
        // text is reset in every case, so a cancelled picker leaves the earlier time shown.
        if (resultCode == RESULT_OK) {
            if (requestCode == serviceType) {
                mServiceTimeInString = data.getStringExtra("service_result");
                mWorkTime = data.getStringExtra("workTime");
                mServTimes = data.getStringExtra("servTimes");
                mIsOR = data.getStringExtra("isOR");
            }
        }

        mServiceTimeContentDesc.setText(mServiceTimeInString);
    }


    @Override
    public void onBackPressed() {
        // Same change test as save, with a null value read as empty. Choosing save runs the full
        // validation again and may stay on the screen.
        if (oldtoggle != toggle || !mOldPriceInString.equals(mPriceInString == null ? "" : mPriceInString) || !mOldServiceTimeInString.equals(mServiceTimeInString == null ? "" : mServiceTimeInString)) {
            // "不用" leaves without saving, and "保存" runs save.
            DialogUtil.showChooseReversDialog(this, "", "需要对本次修改做保存吗？", "不用", "保存", v -> {
                finish();
            }, v -> {
                save();
            });
        } else {
            finish();
        }
    }
}
