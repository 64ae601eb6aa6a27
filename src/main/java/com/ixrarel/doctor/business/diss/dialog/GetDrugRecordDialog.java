/*
 * Lets the user claim a number of units of a drug against a chronic-disease package order, capped
 * at the quantity still remaining. The constructor stores the display values. onCreate binds the
 * views, wires both buttons and adds a TextWatcher that keeps amount in step with the input field.
 * On commit, amount is checked and sent through ApiHelper.saveDrugDetail. On success the dialog
 * dismisses itself and posts GET_DRUG_SUCCESS on the event bus. On failure it stays open with the
 * error message.
 */
package com.ixrarel.doctor.business.diss.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.UserInfoEvent;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.ApiHelper;

public class GetDrugRecordDialog extends Dialog implements View.OnClickListener {

    private TextView tvDrugName;
    private TextView tvDrugSize;
    private TextView tvFactory;
    private TextView tvNum;
    private ShapeEditText etNum;
    private ShapeButton btnCancel;
    private String drugName;
    private String drugSize;
    private String factory;
    private String num;
    private Context mContext;
    private ShapeButton btnCommit;
    int chronicDiseasePackageOrderId;
    /**
     * -1 means nothing has been typed yet, and the watcher sets 0 when the field is cleared.
     * Commit rejects both values.
     */
    int amount = -1;
    /**
     * Upper bound that the watcher clamps amount to, also shown in the input hint.
     */
    int residueNum;
    private TextView tvUnit;
    private String unit;

    public GetDrugRecordDialog(Context context, int chronicDiseasePackageOrderId, String drugName, String drugSize, String factory, String num, int residueNum, String unit) {
        super(context, R.style.DialogStyleTips);
        mContext = context;
        this.chronicDiseasePackageOrderId = chronicDiseasePackageOrderId;
        this.drugName = drugName;
        this.drugSize = drugSize;
        this.factory = factory;
        this.num = num;
        this.residueNum = residueNum;
        this.unit = unit;
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the input field stays
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCommit:
                if (amount == -1 || amount == 0) {
                    ToastUtil.showMessage("请输入领取数量");
                    return;
                }
                //提交信息
                if (mContext instanceof Activity) {
                    ProgressDialogUtil.showProgressDialog((Activity) mContext, "提交中,请稍后");
                }
                ApiHelper.INSTANCE.saveDrugDetail(chronicDiseasePackageOrderId, amount)
                        .subscribe(new FEntityObserver<BaseEntity<Object>>() {
                            @Override
                            public void onSuccess(BaseEntity<Object> data) {
                                ToastUtil.showMessage("领取成功");
                                ProgressDialogUtil.closeProgressDialog();
                                // The dialog dismisses before the event is posted, so listeners
                                // that react to GET_DRUG_SUCCESS run with the dialog already
                                // closed.
                                GetDrugRecordDialog.this.dismiss();
                                EventBusUtils.post(UserInfoEvent.GET_DRUG_SUCCESS);
                            }

                            @Override
                            public void onFailed(FApiException e) {
                                // On failure the dialog stays open with the entered amount, so the
                                // user can retry.
                                ProgressDialogUtil.closeProgressDialog();
                                ToastUtil.showMessage(e.getErrorMsg());
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                break;
            case R.id.btnCancel:
                dismiss();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_drug_record_layout);
        // Any exception in the window setup is swallowed. If it throws before the last two lines,
        // the dialog keeps its default width and stays cancelable.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
            // Sets the width to the full screen width in pixels.
            layoutParams.width = (int) ((float) widthPixels);
            window.setAttributes(layoutParams);
            // With both touch-outside and back cancellation off, only the Cancel and Commit
            // buttons can close the dialog.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } catch (Exception e) {
        }
        tvDrugName = findViewById(R.id.tvDrugName);
        tvDrugSize = findViewById(R.id.tvDrugSize);
        tvFactory = findViewById(R.id.tvFactory);
        tvNum = findViewById(R.id.tvNum);
        etNum = findViewById(R.id.etNum);
        btnCancel = findViewById(R.id.btnCancel);
        btnCommit = findViewById(R.id.btnCommit);
        tvUnit = findViewById(R.id.tvUnit);
        btnCancel.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        tvDrugName.setText(drugName);
        tvDrugSize.setText(drugSize);
        tvFactory.setText(factory);
        tvUnit.setText(unit);
        tvNum.setText(num);
        // With residueNum 30 and unit "盒", the hint reads "该药品剩余可领取30盒".
        etNum.setHint("该药品剩余可领取" + residueNum + unit);
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = etNum.getText().toString();
                if (num.isEmpty()) {
                    amount = 0;
                } else {
                    try {
                        // Parses as a decimal int. Input that does not parse, such as a value
                        // beyond int range, becomes Integer.MAX_VALUE so that the check below
                        // clamps it.
                        amount = new Integer(num);
                    } catch (NumberFormatException e) {
                        amount = Integer.MAX_VALUE;
                    }
                    // If residueNum is 30 and "45" is typed, the field is rewritten to "30" and
                    // amount becomes 30. setText fires afterTextChanged again, but "30" is not
                    // above the limit, so the rewrite does not repeat.
                    if (amount > residueNum) {
                        etNum.setText("" + residueNum);
                        amount = residueNum;
                    }
                }
            }
        });
    }

    /**
     * Contract for reporting a claimed amount back to a caller.
     */
    public interface CallBackListener {
        void Success(int amount);
    }

}
