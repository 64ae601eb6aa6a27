/*
 * Collects a case title and body in a centered dialog and submits them through
 * DoctorApiHelper.addAnalyserCase. The BaseDialog hooks supply the layout, bind the two inputs and
 * the two buttons, and size the window. Clicks on both buttons go to onViewClick, which checks
 * both fields before sending. A successful response dismisses the dialog and posts
 * ANALYSER_CASE_REFRESH on the event bus so that listeners can reload their case data.
 */
package com.ixrarel.doctor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.dialog.BaseDialog;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.utils.MyUtil;
import com.yuki.library.timeselector.utils.TextUtil;

public class AddCaseDialog extends BaseDialog {

    TextView cancel;
    TextView send;

    public AddCaseDialog(Context context) {
        super(context);
    }

    EditText caseTitle;
    EditText caseContent;
    @Override
    protected void initView() {
        caseTitle = findViewById(R.id.caseTitle);
        caseContent = findViewById(R.id.caseContent);
        cancel = findViewById(R.id.cancel);
        send = findViewById(R.id.send);
        send.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    protected void initWindow() {
        // Fixed width of 290dp, converted to pixels for the current screen density; the height
        // wraps the content.
        windowDeploy(MyUtil.dip2px(getContext(), 290), WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_add_case;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.send:
                // An empty title stops here with a prompt toast and leaves the dialog open; the
                // content is checked only once a title is present.
                String title = caseTitle.getText().toString();
                if (TextUtil.isEmpty(title)) {
                    ToastUtil.showMessage(getContext(), "请输入案例标题");
                    return;
                }
                String content = caseContent.getText().toString();
                if (TextUtil.isEmpty(content)) {
                    ToastUtil.showMessage(getContext(), "请输入案例信息");
                    return;
                }
                // Dismissal and the refresh event happen only in the success callback. An error is
                // just printed, so the dialog stays open with the typed text kept and the user can
                // send again.
                DoctorApiHelper.INSTANCE.addAnalyserCase(title, content).subscribe((baseResult) -> {
                    dismiss();
                    EventBusUtils.post(DoctorInfoEvent.ANALYSER_CASE_REFRESH);
                }, Throwable::printStackTrace);
                break;
        }
    }
}
