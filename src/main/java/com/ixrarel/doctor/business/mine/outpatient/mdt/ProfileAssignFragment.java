/*
 * Splits a consultation team's price between the current doctor and the other team members, then
 * completes the order with that split. initData takes the order id and a ProfileRequestBean from
 * the navigation arguments and loads the order; init then fills the own-fee row and one adapter
 * row per other member. Every fee edit, whether in etPrice or in the adapter, runs onCalculate,
 * which recomputes total in cents and sets feeParseFailed. save reads those two fields, builds the
 * member list into the request bean and submits it.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.HasToolBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.MDTOrderBean;
import com.ixrarel.doctor.bean.ProfileBean;
import com.ixrarel.doctor.bean.ProfileRequestBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 会诊费分配
 */
@HasToolBar(hasBar = false)
public class ProfileAssignFragment extends BaseFragment implements View.OnClickListener {
    TextView totalMoney;
    CircleImageView headView;
    TextView tvDoctorName;
    EditText etPrice;
    RecyclerView recyclerView;
    LinearLayout layoutTeamMember;
    TextView tvTotal;

    private ProfileAssignAdapter adapter;
    private MDTOrderBean orderBean;
    /**
     * Sum of all entered fees in cents, the current doctor's included; rebuilt from scratch by
     * each onCalculate.
     */
    private int total = 0;
    /**
     * True when the latest onCalculate threw while parsing a fee.
     */
    private boolean feeParseFailed = false;
    private ProfileRequestBean requestBean;

    @Override
    protected void initData() {
        // Each accepted fee edit in a member row triggers a fresh recalculation.
        adapter = new ProfileAssignAdapter(getContext(), () -> {
            onCalculate();
        });

        Object[] args = Navigate.getInstance(this).getArgs();

        // Without arguments nothing is loaded, so orderBean stays null and save returns at once.
        if(args == null || args.length == 0) {
            return;
        }
        // args[0] is the order id and args[1] the request bean that WriteOpinionFragment filled
        // with opinion fields; save adds the fee split to it.
        getDetail((String) args[0]);

        requestBean = (ProfileRequestBean)args[1];


    }

    @Override
    protected void initView(View rootView) {
        totalMoney = rootView.findViewById(R.id.profile_assign_total_money);
        headView = rootView.findViewById(R.id.profile_assign_doctor_head);
        tvDoctorName = rootView.findViewById(R.id.profile_assign_doctor_name);
        etPrice = rootView.findViewById(R.id.et_profile_assign);
        recyclerView = rootView.findViewById(R.id.profile_assign_recycler_view);
        layoutTeamMember = rootView.findViewById(R.id.layout_team_member);
        tvTotal = rootView.findViewById(R.id.price_total);

        rootView.findViewById(R.id.profile_assign_sure).setOnClickListener(this);
        rootView.findViewById(R.id.back).setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the own fee field writes "0" back. That setText fires this watcher
                // again with "0", so onCalculate runs for the nested call as well as here.
                if(TextUtils.isEmpty(s.toString())) {
                    etPrice.setText("0");
                }
                onCalculate();
            }
        });
    }

    private void getDetail(String orderId) {
        DoctorApiHelper.INSTANCE.getMDTOrderDetail(orderId)
                .subscribe(bean -> {
                    // A null detail leaves orderBean null, which blocks save.
                    if(bean == null) {
                        return;
                    }
                    orderBean = bean;
                    init(bean);
                }, e -> {
                    ToastUtil.showMessage(e.getMessage());
                });
    }

    private void init(MDTOrderBean orderBean) {
        // The team price is the amount the entered fees must add up to.
        totalMoney.setText(""+orderBean.getMyConsultationTeamDto().getTeamPrice());
        GlideUtils.setDoctorHeadImage(headView, DoctorInfoConfig.instance().getUserInfo().getHeadImageUrl());
        tvDoctorName.setText(DoctorInfoConfig.instance().getUserInfo().getNickName());

        List<ProfileBean> data = new ArrayList<>();
        List<MDTOrderBean.ConsultationTeamDtosBean.ConsultationTeamMemberDtosBean> list = orderBean.getMyConsultationTeamDto().getConsultationTeamMemberDtos();
        // With no member list the member section is hidden and the adapter stays empty, so only
        // the own fee counts toward the total.
        if(list == null) {
            layoutTeamMember.setVisibility(View.GONE);
            return;
        }

        for (MDTOrderBean.ConsultationTeamDtosBean.ConsultationTeamMemberDtosBean bean : list) {
            // The current doctor is left out of the list because their fee is entered in etPrice.
            if(bean.getDoctorDto().getId() == DoctorInfoConfig.instance().getId()) {
                continue;
            }
            ProfileBean profileBean = new ProfileBean();
            profileBean.setDoctorId(""+bean.getDoctorDto().getId());
            profileBean.setDoctorName(bean.getDoctorDto().getNickName());
            profileBean.setHeadImageUrl(bean.getDoctorDto().getHeadImageUrl());
            // New rows have no doctorPrice. The field shows "0", but onCalculate skips these rows
            // and save leaves them out until a fee is typed.
            data.add(profileBean);
        }
        adapter.add(data);
    }

    private void onCalculate() {
        total = 0;
        feeParseFailed = false;
        // If any fee fails to parse, tvTotal is cleared and the total is marked invalid, so save
        // refuses it.
        try{
            for (ProfileBean item : adapter.getDataList()) {
                if(TextUtils.isEmpty(item.getDoctorPrice())) {
                    continue;
                }
                // The fee is converted to cents by multiplying by 100 and rounding to the nearest
                // cent. For example, "12.5" becomes 1250.
                int price = (int)Math.round(Double.parseDouble(item.getDoctorPrice()) * 100);
                total = total + price;
            }

            // An empty own fee counts as 0. Otherwise it is passed through formatMoney and
            // converted to cents: with members at "12.5" (1250) and an own fee of "7.5" (750),
            // total is 2000 and tvTotal shows "20.0".
            double money = TextUtils.isEmpty(etPrice.getText().toString()) ? 0 : Double.parseDouble(etPrice.getText().toString());
            double tt = MyUtil.formatMoney(money) * 100;
            total = total + (int)Math.round(tt);

            tvTotal.setText((""+((double)total / 100)) + "");
        }catch (Exception e) {
            feeParseFailed = true;
            tvTotal.setText("");
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_profile_assign;
    }

    @Override
    public void onClick(View v) {
        // Only the back and confirm buttons are registered with this listener in initView.
        switch (v.getId()) {
            case R.id.back:
                Navigate.pop(this);
                break;
            case R.id.profile_assign_sure:
                save();
        }
    }

    public void save() {
        // Submission is allowed only when the order has loaded, every fee parses and the summed
        // fees equal the team price exactly, compared as doubles after dividing the cents by 100.
        if(orderBean == null) {
            return;
        }
        // For example, with a team price of 20.0, a total of 2000 passes because 2000 / 100 is
        // 20.0; a total of 1999 gives 19.99 and is rejected.
        if(feeParseFailed || ((double)total / 100) != orderBean.getMyConsultationTeamDto().getTeamPrice()) {
            ToastUtil.showMessage("填写的总金额不等于团队价格");
            return;
        }

        // The current doctor goes first, with the raw etPrice text as the price, followed by each
        // member whose price is non-empty.
        List<ProfileRequestBean.TeamMemberDtosBean> list = new ArrayList<>();
        ProfileRequestBean.TeamMemberDtosBean bean = new ProfileRequestBean.TeamMemberDtosBean();
        bean.setDoctorId(""+ DoctorInfoConfig.instance().getId());
        bean.setDoctorPrice(etPrice.getText().toString());
        list.add(bean);

        for (ProfileBean item : adapter.getDataList()) {
            if(TextUtils.isEmpty(item.getDoctorPrice())) {
                continue;
            }
            ProfileRequestBean.TeamMemberDtosBean teamMemberDtosBean = new ProfileRequestBean.TeamMemberDtosBean();
            teamMemberDtosBean.setDoctorId(item.getDoctorId());
            teamMemberDtosBean.setDoctorPrice(item.getDoctorPrice());
            list.add(teamMemberDtosBean);
        }
        // Fills the request bean that came in through the arguments; it already holds the opinion
        // fields.
        requestBean.setTeamMemberDtos(list);
        requestBean.setStudioId(""+orderBean.getMyConsultationTeamDto().getOcStudioId());

        DoctorApiHelper.INSTANCE.completeMDTOrder(orderBean.getId(), requestBean).subscribe(pres -> {
            ToastUtil.showMessage(pres.getMessage());
            if(!pres.isSuccess()) {
                return;
            }
            // Pops with a result. WriteOpinionFragment's result callback pops that screen too when
            // it receives a non-empty result.
            Navigate.pop(this, true);
        }, e -> {
            ToastUtil.showMessage(e.getMessage());
        });
    }
}
