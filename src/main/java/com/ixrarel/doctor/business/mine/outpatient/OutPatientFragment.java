/*
 * Shows the consultation and referral menu and opens one list screen per entry. initView makes
 * this fragment the click listener of all six entries, and onClick maps the tapped view id to the
 * fragment class that Navigate.push opens over the current activity. No data is loaded, so
 * initData is empty.
 */
package com.ixrarel.doctor.business.mine.outpatient;

import android.view.View;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.mine.outpatient.mdt.ApplyMDTListFragment;
import com.ixrarel.doctor.business.mine.outpatient.mdt.ReceiveMDTListFragment;
import com.ixrarel.doctor.business.mine.outpatient.referral.ReferralListFragment;
import com.ixrarel.doctor.business.mine.outpatient.remote.MyOutPatientFragment;
import com.ixrarel.doctor.business.mine.outpatient.team.MDTCreateTeamListFragment;
import com.ixrarel.doctor.business.mine.outpatient.team.MDTJoinTeamListFragment;

/**
 * 会诊转诊主页
 */
@TitleName(value = "我的会诊转诊")
public class OutPatientFragment extends BaseFragment implements View.OnClickListener {
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // All entries share this one listener, so a new entry needs both a line here and a case in
        // onClick, or taps on it do nothing.
        view.findViewById(R.id.outpatient_menzhen).setOnClickListener(this);
        view.findViewById(R.id.outpatient_receive).setOnClickListener(this);
        view.findViewById(R.id.outpatient_apply).setOnClickListener(this);
        view.findViewById(R.id.outpatient_create_team).setOnClickListener(this);
        view.findViewById(R.id.outpatient_join_team).setOnClickListener(this);
        view.findViewById(R.id.outpatient_zhuanzhen).setOnClickListener(this);
        // The bar is only touched when getInstance returns a Navigate host for this fragment.
        if (Navigate.getInstance(this) != null)
            Navigate.getInstance(this).getBar().setVisibleBottomLine();
    }

    @Override
    public void onClick(View v) {
        // Ids without a case take no action.
        switch (v.getId()) {
            case R.id.outpatient_menzhen:
                // No arguments are passed to any of the six target screens.
                Navigate.push(getActivity(), MyOutPatientFragment.class);
                break;
            case R.id.outpatient_receive:
                Navigate.push(getActivity(), ReceiveMDTListFragment.class);

                break;
            case R.id.outpatient_apply:
                Navigate.push(getActivity(), ApplyMDTListFragment.class);
                break;
            case R.id.outpatient_create_team:
                Navigate.push(getActivity(), MDTCreateTeamListFragment.class);
                break;
            case R.id.outpatient_join_team:
                Navigate.push(getActivity(), MDTJoinTeamListFragment.class);
                break;
            case R.id.outpatient_zhuanzhen:
                Navigate.push(getActivity(), ReferralListFragment.class);
                break;
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_outpatient;
    }
}
