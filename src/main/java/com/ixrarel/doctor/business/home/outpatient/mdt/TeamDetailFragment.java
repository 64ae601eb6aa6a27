/*
 * Shows one team's details and lets the user act on it. initData reads the navigation arguments:
 * an MDTBean, plus an optional role code that decides which buttons and title-bar action appear.
 * getData then fetches the full team detail and fills the header, the lead-doctor block and the
 * member list. initData and getData rely on the views and adapter that initView binds. The bean
 * field is shared state: it starts as the argument, is replaced by each fetched result, and the
 * edit, exit, dismiss, apply and doctor-detail actions read its id or doctor from it.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.base.adapter.BaseSimpleListAdapter;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.TeamItemAdapter;
import com.ixrarel.doctor.business.home.outpatient.remote.DoctorDetailFragment;
import com.ixrarel.doctor.business.mine.outpatient.team.MDTCreateFragment;
import com.ixrarel.doctor.widget.CommonTextView;

import java.util.List;

@TitleName("团队详情")
public class TeamDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Toggle state for the introduction text: 0 means the next tap on btnOpen expands it, 1 means
     * the next tap collapses it back to two lines.
     */
    private int type = 0;
    CircleImageView doctorHeadView;
    TextView doctorName;
    TextView doctorHospital;
    LinearLayout layoutMainDoctor;
    CommonTextView doctorNickName;
    TextView btnOpen;
    RecyclerView recyclerView;
    View line;
    /**
     * Starts as the navigation argument and is overwritten by each successful getData result, so
     * later actions use the freshest copy.
     */
    private MDTBean bean;
    Button btnMDT;
    Button btnDismiss;
    CircleImageView imageView;
    TextView teamName;
    TextView serviceCount;
    TextView beGoodAt;
    private TeamItemAdapter adapter;

    @Override
    protected void initData() {
        Object[] args = Navigate.getInstance(this).getArgs();
        // With no arguments, bean stays null and nothing is loaded.
        if (args != null && args.length > 0) {
            // Any second argument hides the apply button. Code 2 also shows dismiss and an edit
            // action, code 3 shows an exit action, and other codes add nothing.
            if (args.length > 1) {
                btnMDT.setVisibility(View.GONE);
                int code = (int) args[1];
                if (code == 2) {
                    btnDismiss.setVisibility(View.VISIBLE);
                    Navigate.getInstance(this).getBar().setRightButton("编辑", v -> onEditTeam());
                } else if (code == 3) {
                    Navigate.getInstance(this).getBar().setRightButton("退出", v -> exitTeam());
                }
            }
            // Assigned before getData because getData returns early while bean is null.
            bean = (MDTBean) args[0];
            getData();
        }
    }


    private void exitTeam() {
        // The request only runs when the confirm button is pressed; the null cancel listener means
        // cancelling does nothing more.
        DialogUtil.showChooseDialog(getContext(),
                "温馨提示",
                "确定退出该团队吗，退出后需联系领衔专家再次加入",
                "确定",
                "取消",
                v -> DoctorApiHelper.INSTANCE.exitTeam(bean.getId() + "")
                        .subscribe(entity -> {
                            // The server message is shown whether or not the request succeeded.
                            ToastUtil.showMessage(entity.getMessage());
                            if (!entity.isSuccess()) return;
                            // Pops this screen only on success, passing true back through
                            // Navigate.
                            Navigate.pop(TeamDetailFragment.this, true);
                        }, e -> ToastUtil.showMessage(e.getMessage())), null);
    }

    private void onEditTeam() {
        Navigate.push(getActivity(), MDTCreateFragment.class, new NavigationResult() {
            @Override
            public void onResult(Object... os) {
                // Reloads only when the edit screen returns a non-empty result, so backing out
                // without saving skips the request.
                if (os != null && os.length > 0) {
                    getData();
                }
            }
        }, bean);
    }

    private void getData() {
        if (bean == null) return;
        // The lambda parameter shadows the field, so the field is updated explicitly through
        // TeamDetailFragment.this.
        DoctorApiHelper.INSTANCE.getMDTTeamDetail(bean.getId() + "")
                .subscribe(bean -> {
                    if (bean == null) return;
                    TeamDetailFragment.this.bean = bean;
                    GlideUtils.setDoctorHeadImage(imageView, bean.getImgUrl());
                    teamName.setText(bean.getName());
                    beGoodAt.setText(bean.getIntroduce());
                    DoctorEntity doctorDto = bean.getDoctorDto();
                    if (doctorDto != null) {
                        // An isExpert value of 1 selects the first label; any other value,
                        // including 0, selects the second.
                        doctorNickName.setText(doctorDto.getIsExpert() == 1 ? "三甲专家" : "专科专家");
                        GlideUtils.setDoctorHeadImage(doctorHeadView, doctorDto.getHeadImageUrl());
                        doctorName.setText(doctorDto.getNickName());
                        doctorHospital.setText(doctorDto.getHospitalName());
                    }
                    // Skipping a null count avoids showing the text "null" before the unit.
                    if (bean.getServiceNum() != null) {
                        serviceCount.setText(bean.getServiceNum() + "次");
                    }
                    // Clearing first keeps a refresh after editing from appending members twice;
                    // an empty or null list leaves the adapter empty.
                    adapter.clear();
                    List<MDTBean.OcStudioDoctorDtos> doctorDtos = bean.getOcStudioDoctorDtos();
                    if (doctorDtos != null && doctorDtos.size() > 0) {
                        adapter.add(doctorDtos);
                    }
                }, e -> ToastUtil.showMessage(e.getMessage()));
    }

    @Override
    protected void initView(View view) {
        line = view.findViewById(R.id.line);
        doctorNickName = view.findViewById(R.id.nick_name);
        imageView = view.findViewById(R.id.team_detail_head_view);
        teamName = view.findViewById(R.id.team_detail_name);
        serviceCount = view.findViewById(R.id.team_detail_service_count);
        beGoodAt = view.findViewById(R.id.team_detail_be_good_at);
        doctorHeadView = view.findViewById(R.id.mdt_team_head_view);
        doctorName = view.findViewById(R.id.mdt_team_doctor_name);
        doctorHospital = view.findViewById(R.id.mdt_team_doctor_hospital);
        btnOpen = view.findViewById(R.id.team_detail_btn_open);
        recyclerView = view.findViewById(R.id.team_detail);
        layoutMainDoctor = view.findViewById(R.id.team_detail_main_doctor_layout);
        btnMDT = view.findViewById(R.id.team_detail_btn_apply_mdt);
        btnDismiss = view.findViewById(R.id.team_dismiss);
        // The open, apply, main-doctor and dismiss views all route to onClick, which tells them
        // apart by id.
        view.findViewById(R.id.team_detail_btn_open).setOnClickListener(this);
        view.findViewById(R.id.team_detail_btn_apply_mdt).setOnClickListener(this);
        view.findViewById(R.id.team_detail_main_doctor_layout).setOnClickListener(this);
        view.findViewById(R.id.team_dismiss).setOnClickListener(this);
        Navigate.getInstance(this).getBar().setVisibleBottomLine();
        line.setVisibility(View.GONE);
        // This is the lead doctor's label, styled separately from the member rows.
        doctorNickName.setBackgroundColor(getResources().getColor(R.color.color_f5a623));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new TeamItemAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.OnItemClickListener<MDTBean.OcStudioDoctorDtos>() {
            @Override
            public void onItemClick(int position, MDTBean.OcStudioDoctorDtos item, View view) {
                // Opens the tapped member's doctor with the extra argument 1, the same call the
                // lead-doctor block makes.
                Navigate.push(getActivity(), DoctorDetailFragment.class, item.getDoctorDto(), 1);
            }
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_team_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.team_detail_btn_open:
                Drawable drawable;
                // Expanding removes the ellipsis and the line limit, then swaps the arrow icon and
                // button text for the collapse state.
                if (type == 0) {
                    beGoodAt.setEllipsize(null);
                    beGoodAt.setMaxLines(Integer.MAX_VALUE);
                    type = 1;
                    drawable = getResources().getDrawable(R.mipmap.icon_arrow_up);
                    btnOpen.setText("收起");
                } else {
                    // Collapsing restores end ellipsis at two lines, and the down arrow and expand
                    // text.
                    beGoodAt.setEllipsize(TextUtils.TruncateAt.END);
                    beGoodAt.setMaxLines(2);
                    type = 0;
                    drawable = getResources().getDrawable(R.mipmap.icon_arrow_down);
                    btnOpen.setText("展开全部");
                }
                // setCompoundDrawables draws by the drawable's own bounds, so without setBounds
                // the icon would have zero size and not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                btnOpen.setCompoundDrawables(null, null, drawable, null);
                break;
            case R.id.team_detail_btn_apply_mdt:
                // Passes the current bean, which is the refreshed one if getData has completed.
                Navigate.push(getActivity(), ApplyMDTFragment.class, bean);
                break;
            case R.id.team_detail_main_doctor_layout:
                // Opens the lead doctor from the latest bean; the layout is clickable before
                // getData returns, so this can use the argument's doctor.
                Navigate.push(getActivity(), DoctorDetailFragment.class, bean.getDoctorDto(), 1);
                break;
            case R.id.team_dismiss:
                onDismiss();
                break;
        }
    }

    /**
     * Same confirm, request, toast and pop-on-success flow as exitTeam, but it calls the dismiss
     * endpoint.
     */
    private void onDismiss() {
        DialogUtil.showChooseDialog(getContext(),
                "温馨提示",
                "确定解散该团队吗",
                "确定",
                "取消",
                v -> DoctorApiHelper.INSTANCE.dismissTeam(bean.getId() + "")
                        .subscribe(entity -> {
                            ToastUtil.showMessage(entity.getMessage());
                            if (!entity.isSuccess()) return;
                            Navigate.pop(TeamDetailFragment.this, true);
                        }, e -> ToastUtil.showMessage(e.getMessage())), null);
    }
}
