/*
 * Shows a dialog that asks which of two delete options to apply and reports the choice as 1 or 2
 * to an optional listener. initData wires listeners onto views that initView looks up, so it
 * depends on the base class calling initView first.
 */
package com.ixrarel.doctor.business.patientManage.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.txys120.commonlib.baseui.dialog.FBaseDialog;
import com.ixrarel.doctor.R;

public class DeleteMemberDialog extends FBaseDialog {
    private Context   mContext;
    private TextView  tvSure;
    private TextView  tvCancel;
    private RadioButton checkbox1;
    private RadioButton checkbox2;
    private TextView    tvContent1;
    private TextView    tvContent2;
    private RadioGroup  rgGroup;
    /**
     * May be null; the confirm button checks it before calling and dismisses either way.
     */
    private OnSureListener onSureListener;

    public DeleteMemberDialog(Context context, OnSureListener onSureListener) {
        super(context);
        this.mContext = context;
        this.onSureListener = onSureListener;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_delete_member;
    }

    @Override
    protected void initData() {
        // Tapping a text label selects its matching radio button, so the label works as a larger
        // tap target.
        tvContent1.setOnClickListener(view -> checkbox1.setChecked(true));
        tvContent2.setOnClickListener(view -> checkbox2.setChecked(true));
        tvSure.setOnClickListener(view -> {
            // Reports 1 only when checkbox1 is checked. Any other state gives 2, including no
            // selection, where getCheckedRadioButtonId returns -1.
            if (onSureListener != null)
                onSureListener.onClick(rgGroup.getCheckedRadioButtonId()==R.id.checkbox1 ? 1 : 2);
            dismiss();
        });
        tvCancel.setOnClickListener(view -> {
            dismiss();

        });
    }

    @Override
    protected void initView() {
        tvSure = findViewById(R.id.tvSure);
        tvCancel = findViewById(R.id.tvCancel);
        rgGroup=findViewById(R.id.rgGroup);
        tvContent1=findViewById(R.id.tvContent1);
        tvContent2=findViewById(R.id.tvContent2);
        checkbox1=findViewById(R.id.checkbox1);
        checkbox2=findViewById(R.id.checkbox2);
    }

    @Override
    protected void initWindow() {
        windowDeploy(0, 0.5f, Gravity.CENTER);
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * Gets 1 for the first option and 2 otherwise.
     */
    public   interface OnSureListener {
        void onClick(int type);
    }
}
