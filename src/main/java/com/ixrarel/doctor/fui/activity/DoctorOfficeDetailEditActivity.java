/*
 * Lets the user edit one block of text, prefilled by the caller, and hands the edited text back as
 * an activity result. onCreate reads an integer flag and the starting text from the launching
 * intent, picks the hint that matches the flag and fills the field. onClickView then either closes
 * the screen, or checks the trimmed text and finishes. When the text differs from the starting
 * value, it returns the text under DoctorOfficeCreatedDetailActivity.CONTENT_KEY with RESULT_OK.
 */
package com.ixrarel.doctor.fui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.R;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.base.BaseActivity;
import com.yuki.library.timeselector.utils.TextUtil;

public class DoctorOfficeDetailEditActivity extends BaseActivity {

    @BindView(com.ixrarel.doctor.R.id.et_content)
    EditText et_content;

    /**
     * Starting text from the intent; it is compared on save so that an unchanged value finishes
     * without setting a result.
     */
    String exitValue = "";
    int editFlag;

    @OnClick({R.id.iv_back, com.ixrarel.doctor.R.id.tv_save})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.ixrarel.doctor.R.id.tv_save:
                String curentTxt="";
                try{
                    curentTxt = et_content.getText().toString().trim();
                }catch (Exception e){

                }
                // Accepts only trimmed text longer than 10 characters: 10 characters is rejected
                // with the toast, 11 passes. An empty field, or a failure while reading it, leaves
                // curentTxt empty, which also fails this check.
                if (TextUtil.isEmpty(curentTxt) || curentTxt.length() <=10) {
                    ToastUtil.showMessage("内容不能少于10字！");
                } else {
                    // When the text equals the starting value no result is set, so the caller gets
                    // Android's default canceled result.
                    if(!exitValue.equals(curentTxt)) {
                        Intent intent = new Intent();
                        intent.putExtra(DoctorOfficeCreatedDetailActivity.CONTENT_KEY, curentTxt);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to 0 when absent, which matches none of the branches below and leaves
        // the hint unchanged.
        editFlag = getIntent().getIntExtra("editFlag", 0);
        exitValue = getIntent().getStringExtra("exitValue");
        // The edit flag selects which hint is shown for the field being edited
        if (editFlag == 1) {
            et_content.setHint(getString(com.ixrarel.doctor.R.string.my_idt_detail_team_name_hint));
        } else if (editFlag == 2) {
            et_content.setHint(getString(com.ixrarel.doctor.R.string.my_idt_detail_team_desc_hint));
        }else if (editFlag == 10) {
            et_content.setHint(getString(com.ixrarel.doctor.R.string.register_introduction_info_hint));
        }else if (editFlag == 11) {
            et_content.setHint(getString(com.ixrarel.doctor.R.string.register_introduction_field_hint));
        }
        et_content.setText(exitValue);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int ContentViewId() {
        return com.ixrarel.doctor.R.layout.activity_office_detail_edit;
    }

}
