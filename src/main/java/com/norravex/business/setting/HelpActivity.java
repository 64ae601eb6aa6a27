/*
 * Feedback screen. onCreate fills the radio group with one button per entry of TYPES and selects
 * the first. onViewClicked checks that the text is not blank, sends it with the checked button's
 * id and the "userId" extra, and on success thanks the user and closes. On error the screen stays
 * open with the error message shown.
 */
package com.norravex.business.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.norravex.R;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.base.BaseTitlebarActivity;

import java.util.ArrayList;

/**
 * 帮助与反馈: the user picks what the feedback is about, writes it and sends it (user/addFeedback)
 * for the user of the "userId" extra.
 */
public class HelpActivity extends BaseTitlebarActivity {
    private static final String[] TYPES = {"功能异常", "产品建议", "其他问题"};

    RadioGroup radioGroup;
    EditText etConent;
    RecyclerView recyclerview;
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setTitle("帮助与反馈");
        for (int i = 0; i < TYPES.length; i++) {
            RadioButton button = new RadioButton(this);
            // Explicit ids 1 to TYPES.length let check(1) select the first type and let
            // getCheckedRadioButtonId serve directly as the value sent.
            button.setId(i + 1);
            button.setText(TYPES[i]);
            radioGroup.addView(button);
        }
        // A submission made without touching the group therefore sends type 1.
        radioGroup.check(1);
    }

    /**
     * The feedback type is the checked button's place (1 for the first).
     */
    @SuppressLint("CheckResult")
    void onViewClicked() {
        String content = etConent.getText().toString().trim();
        // Blank or whitespace-only text is refused before any request or progress dialog.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage("请输入反馈内容");
            return;
        }
        ProgressDialogUtil.showProgressDialog(this);
        CommonApiHelper.requestHelp(getIntent().getStringExtra("userId"), "", content,
                radioGroup.getCheckedRadioButtonId(), 0, new ArrayList<>()).subscribe(bean -> {
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage("提交成功，感谢您的反馈");
            finish();
        }, e -> {
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage(e.getMessage());
        });
    }
}
