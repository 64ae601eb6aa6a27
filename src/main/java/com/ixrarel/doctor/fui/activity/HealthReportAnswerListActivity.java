/*
 * Hosts FHealthReportAnalyseFragment for one team's studio. onCreate reads the MyJoinedTeamBean
 * from the "currentJoinedTeam" extra, wires back to finish and sets the title. It then loads the
 * fragment built from that team's studio id into the fragment container. The extra must be
 * present, because getStudioId is called on it without a check.
 */
package com.ixrarel.doctor.fui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.ffragment.FHealthReportAnalyseFragment;

public class HealthReportAnswerListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fragment)
    FrameLayout fragment;

    private FHealthReportAnalyseFragment reportAnalyseFragment;
    private MyiDT.MyJoinedTeamBean currentJoinedTeam;

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so any other id reaches default and
        // does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentJoinedTeam = getIntent().getParcelableExtra("currentJoinedTeam");
        findViewById(R.id.back).setOnClickListener(this);
        title.setText("指标解达");

        reportAnalyseFragment = FHealthReportAnalyseFragment.newInstance(currentJoinedTeam.getStudioId(), 1);
        loadRootFragment(R.id.fragment, reportAnalyseFragment);


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_follow_up_report_answer;
    }
}
