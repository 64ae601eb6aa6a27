package com.ixrarel.doctor.business.ecg.lepu.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.ecg.EcgUnscrambleActivity;

/**
 * The report of a dynamic (ER1) ECG test: the same report page as EcgUnscrambleActivity. While the
 * report still waits ("status" 3) the title's right button opens the conclusion editor for the
 * report "id"; "type" 1 (recheck list) sends it as a recheck opinion, otherwise as an analyser
 * opinion. The editor closes this screen once its opinion is sent.
 */
public class EcglepuUnscrambleActivity extends EcgUnscrambleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("status", 0) == 3) {
            TextView edit = findViewById(R.id.tv_title_right);
            edit.setText("编辑结论");
            edit.setVisibility(View.VISIBLE);
            edit.setOnClickListener(v -> startActivity(new Intent(this, EcgLePuEditerReportActivity.class)
                    .putExtra("id", getIntent().getStringExtra("id"))
                    .putExtra("type", getIntent().getIntExtra("type", 0))));
        }
    }
}
