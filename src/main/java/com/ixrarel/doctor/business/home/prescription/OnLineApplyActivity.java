/*
 * Acts as a consent gate before a new application. Tapping the agree text toggles isAgree and
 * swaps its left icon between a selected and an unselected drawable. The apply button opens
 * DrugstorePrescriptionApplyActivity with isRequest false, but only while isAgree is true, and
 * then closes this screen.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;

public class OnLineApplyActivity extends BaseActivity implements View.OnClickListener {

    TextView agree;

    /**
     * Starts false and flips on every tap of the agree text.
     */
    private boolean isAgree;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_on_line_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        agree = (TextView) findViewById(R.id.agree);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.agree).setOnClickListener(this);
        findViewById(R.id.immediateApply).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.immediateApply:
                if (!isAgree) {
                    showToast("请确认阅读在线申请说明");
                    return;
                }
                Intent intent = new Intent(mContext, DrugstorePrescriptionApplyActivity.class);
                intent.putExtra("isRequest", false);
                startActivity(intent);
                // Finishing here means pressing back from the form skips this consent screen.
                finish();
                break;
            case R.id.agree:
                // The icon is chosen from the state before the flip below, so it shows the new
                // state after the tap.
                if (!isAgree) {
                    Drawable left = getResources().getDrawable(R.drawable.icon_selected_team);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first.
                    left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                    agree.setCompoundDrawables(left, null, null, null);
                } else {
                    Drawable left = getResources().getDrawable(R.drawable.icon_selected_not_team);
                    left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                    agree.setCompoundDrawables(left, null, null, null);
                }
                isAgree = !isAgree;
                break;
        }
    }
}
