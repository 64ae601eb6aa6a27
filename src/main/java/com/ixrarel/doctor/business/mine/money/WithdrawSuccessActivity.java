/*
 * Shows the result of a submitted withdrawal: the amount from the "money" extra as plain text and
 * a payout channel label picked from the "type" extra. A right-hand title-bar button leaves the
 * screen through onBackPressed.
 */
package com.ixrarel.doctor.business.mine.money;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.R;

public class WithdrawSuccessActivity extends BaseTitlebarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdraw_success);
        bank = (TextView) findViewById(R.id.bank);
        money = (TextView) findViewById(R.id.money);

        setTitle(R.string.withdraw_success_title);
        mNavigationBar.setRightText(R.string.withdraw_success_btn);
        mNavigationBar.setRightButtonOnClickListener(view -> {
            onBackPressed();
        });

        Intent intent = getIntent();
        money.setText(intent.getStringExtra("money"));
        // A missing "type" extra defaults to 0, which selects the second label; values other than
        // 0, 1 and 2 leave the bank view with its layout text.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            bank.setText("支付宝");
        } else if (type == 0) {
            bank.setText("微信");
        } else if (type == 2) {
            bank.setText("银行卡");
        }

    }

    TextView bank;
    TextView money;
}
