/*
 * Shows the detail page of a studio the doctor has joined, and lets the doctor share it, open a
 * member's profile or leave it. onCreate reads the joined-team summary from the intent and starts
 * a load through onRefresh. getOfficeCreatedDetail fetches the full record into myCreatedTeamBean,
 * and fillOfficeDetailInfo renders the creator, tags, name, introduction, media grid and member
 * list from it. Sharing, member clicks and leaving all read myCreatedTeamBean, so they depend on a
 * load having succeeded. Separately, a scroll listener switches the title bar between a
 * transparent and a solid style.
 */
package com.ixrarel.doctor.fui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.http.callback.JsonCallback;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.mine.studio.DoctorInfoActivity;
import com.ixrarel.doctor.fui.fadater.FOfficeTeamMemberAdapter;
import com.ixrarel.doctor.fui.fadater.VideoAndImgItemAdapter;
import com.ixrarel.doctor.fui.fadater.adBean.ShowItemBean;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.fdialog.OfficeShareDialog;
import com.ixrarel.doctor.fui.futils.UrlTypeUtil;
import com.ixrarel.doctor.fui.fwidget.FLabelViewLayout;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/common/office_joined_detail")
public class DoctorOfficeJoinedDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, FOfficeTeamMemberAdapter
        .OnOfficeTeamMemberClickListener {

    @BindView(R.id.lay_swipL)
    SwipeRefreshLayout lay_swipL;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @BindView(R.id.tv_keshi)
    TextView tv_keshi;
    @BindView(R.id.iv_sanjia_expert)
    ImageView iv_sanjia_expert;
    @BindView(R.id.labelView_layout)
    FLabelViewLayout labelView_layout;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_office_name_value)
    TextView tv_office_name_value;
    @BindView(R.id.tv_office_team_des_value)
    TextView tv_office_team_des_value;
    @BindView(R.id.tv_office_member_label)
    TextView tv_office_member_label;

    @BindView(R.id.recycler_view_member)
    RecyclerView recycler_view_member;
    @BindView(R.id.lay_bounceScroll)
    NestedScrollView lay_bounceScroll;
    @BindView(R.id.ll_title_part)
    LinearLayout ll_title_part;
    /**
     * These guards make each title-bar style change apply once per crossing of the scroll
     * threshold, not on every scroll event.
     */
    boolean hadChangeTop;
    boolean hadChangeBottom;
    /**
     * Shared layout params for the title bar; the scroll listener changes them in place and
     * reapplies them each time the style switches.
     */
    FrameLayout.LayoutParams layoutParams;

    /**
     * Full studio record from the last successful load; null until then.
     */
    MyiDT.MyCreatedTeamBean myCreatedTeamBean;
    /**
     * Backing list handed to memberAdapter; it is cleared and refilled in place on each load.
     */
    ArrayList<MyiDT.MyCreatedTeamBean.FDoctorDtos> memberList;

    @BindView(R.id.recycler_video_and_img)
    RecyclerView recycler_video_and_img;
    VideoAndImgItemAdapter videoAndImgItemAdapter;
    ArrayList<ShowItemBean> showItemBeans;
    @BindView(R.id.rl_tv_office_show)
    RelativeLayout rl_tv_office_show;

    FOfficeTeamMemberAdapter memberAdapter;
    /**
     * Summary passed in the intent under "data"; it supplies the ids and token for the detail
     * request.
     */
    MyiDT.MyJoinedTeamBean joinedTeamBean;

    private void convertImgUrlToItem(String content) {
        if (!TextUtil.isEmpty(content)) {
            rl_tv_office_show.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            if (content.contains(",")) {
                list.addAll(Arrays.asList(content.split(",")));
            } else {
                list.add(content);
            }
            ArrayList<ShowItemBean> tempItemList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                try {
                    String temp = list.get(i);
                    if (TextUtil.isEmpty(temp) || !temp.startsWith("http")) {
                        continue;
                    }
                    ShowItemBean tempItem = new ShowItemBean();
                    // Item type: 1 = video, 0 = image, 2 = neither
                    if (UrlTypeUtil.isVideoUrl(temp)) {
                        tempItem.setType(1);
                        tempItem.setVideoUrl(temp);
                    } else if (UrlTypeUtil.isImageUrl(list.get(i))) {
                        tempItem.setType(0);
                        tempItem.setImgUrl(temp);
                    } else {
                        tempItem.setType(2);
                    }
                    // An http URL recognized as neither video nor image is still added, as type 2
                    // with no URL set.
                    tempItemList.add(tempItem);
                } catch (Exception e) {

                }
            }
            videoAndImgItemAdapter.addAll(tempItemList);
        } else {
            // An empty or null string hides the media section without touching the adapter.
            rl_tv_office_show.setVisibility(View.GONE);
        }
    }

    private void fillOfficeDetailInfo() {
        // Expects myCreatedTeamBean, its doctor and that doctor's hospital object to be non-null,
        // since each is dereferenced here before any check.
        GlideUtils.setUserHomeHeadImage(iv_head, myCreatedTeamBean.getDoctorDto().getHeadImageUrl());

        tv_name.setText("创建人-" + myCreatedTeamBean.getDoctorDto().getNickName());
        tv_title.setText(myCreatedTeamBean.getDoctorDto().getPositionName());
        tv_hospital_name.setText(myCreatedTeamBean.getDoctorDto().getHospitalName());
        tv_keshi.setText(myCreatedTeamBean.getDoctorDto().getDepartmentName());
        // The expert badge shows only for isExpert 1, and the level label only for hospital level
        // 1; any other value hides them.
        if (myCreatedTeamBean.getDoctorDto().getIsExpert() == 1) {
            iv_sanjia_expert.setVisibility(View.VISIBLE);
        } else {
            iv_sanjia_expert.setVisibility(View.GONE);
        }

        if (myCreatedTeamBean.getDoctorDto().getHospitalDto().getLevel() == 1) {
            tv_level_name.setVisibility(View.VISIBLE);
        } else {
            tv_level_name.setVisibility(View.GONE);
        }

        // Maps each label object to its name before passing the names to the tag layout.
        List<String> tagsList = Stream.of(myCreatedTeamBean.getLableDtos()).map(value -> value.getName()).collect
                (Collectors.toList());
        if (tagsList != null) {
            labelView_layout.setTagView(tagsList);
        }
        if (myCreatedTeamBean != null && !TextUtils.isEmpty(myCreatedTeamBean.getName())) {
            tv_office_name_value.setText(myCreatedTeamBean.getName());
        } else {
            tv_office_name_value.setText("");
        }

        tv_office_team_des_value.setText(myCreatedTeamBean.getIntroduce());

        refreshImageAndVideo();
        // Cleared and refilled rather than replaced, so later loads update the same list object
        // that was given to the adapter on the first fill.
        if (memberList == null) {
            memberList = new ArrayList<>();
        }
        memberList.clear();
        if (myCreatedTeamBean.getDoctorDtos() != null) {
            memberList.addAll(myCreatedTeamBean.getDoctorDtos());
        }

        // The adapter and its single-column grid are set up on the first successful load only;
        // later loads just notify the change.
        if (memberAdapter == null) {
            memberAdapter = new FOfficeTeamMemberAdapter(DoctorOfficeJoinedDetailActivity.this, memberList);
            memberAdapter.setOnOfficeTeamMemberClickListener(DoctorOfficeJoinedDetailActivity.this);
            recycler_view_member.setLayoutManager(new GridLayoutManager(DoctorOfficeJoinedDetailActivity.this, 1));
            recycler_view_member.setAdapter(memberAdapter);
        }
        memberAdapter.notifyDataSetChanged();
        // The member count shown is one less than the adapter's item count, so 5 items display as
        // 4.
        tv_office_member_label.setText(String.format(getString(R.string.my_idt_detail_team_num), "" + (memberAdapter
                .getItemCount() - 1)));
    }

    private void getOfficeCreatedDetail() {
        // Request parameters come from the intent summary, so joinedTeamBean must be set before
        // this runs.
        Handler_Http.enqueue(Handler_Http.getStudioInfo(joinedTeamBean.getId(), joinedTeamBean.getDoctorDto()
                .getRyToken(), joinedTeamBean.getStudioId()), new JsonCallback<HttpResponse>() {
            @Override
            public void onFinish() {
                // Runs after any outcome: it closes the progress dialog and stops the swipe
                // spinner, returning early when the refresh layout field is null.
                super.onFinish();
                ProgressDialogUtil.closeProgressDialog();
                if (lay_swipL == null) {
                    return;
                }
                lay_swipL.setRefreshing(false);
            }

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // Replaces the stored record, then rebuilds every section from it.
                    myCreatedTeamBean = response.getModel(MyiDT.MyCreatedTeamBean.class);
                    fillOfficeDetailInfo();
                } else {
                    showToast(response.getInfo());
                }
            }
        });
    }

    private void outStudio() {
        // Asks for confirmation first; only the confirm action shows the progress dialog and sends
        // the leave request.
        DialogUtil.showChooseDialog(this, getString(R.string.studio_setting_exit_dialog), getString(R.string
                .studio_setting_exit_dialog_ok), view -> {
            ProgressDialogUtil.showProgressDialog(this);
            realOutStudio();
        });
    }

    private void realOutStudio() {
        // Without a loaded record there is no id to send, so the progress dialog opened by
        // outStudio is closed here before returning.
        if (myCreatedTeamBean == null) {
            ProgressDialogUtil.closeProgressDialog();
            showToast("工作室缺少信息，无法退出");
            return;
        }
        Handler_Http.enqueue(Handler_Http.existWorkshop(myCreatedTeamBean.getId()), new JsonCallback<HttpResponse>() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    showToast(R.string.setting_my_studio_exit_success);
                    // RESULT_OK tells the caller that the doctor left the studio before this
                    // screen closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showToast(response.getInfo());
                }
            }
        });
    }

    private void refreshImageAndVideo() {
        convertImgUrlToItem(myCreatedTeamBean.getIntroduceUrl());
    }

    private void showShareDialog(MyiDT.MyCreatedTeamBean createdTeamBean) {
        if (createdTeamBean == null) {
            showToast("工作室缺少信息，无法分享");
            return;
        }
        OfficeShareDialog officeShareDialog = new OfficeShareDialog();
        // The share data uses the studio id, the studio name and the creator's head image; the
        // dialog is shown under the tag "qrcode_invite".
        officeShareDialog.setShareBean(new OfficeShareDialog.ShareBean(createdTeamBean.getStudioId(), createdTeamBean
                .getName(), createdTeamBean.getDoctorDto().getHeadImageUrl()));
        officeShareDialog.show(getSupportFragmentManager(), "qrcode_invite");
    }

    @OnClick({R.id.iv_share, R.id.iv_back, R.id.tv_exit_office})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exit_office:
                outStudio();
                break;
            case R.id.iv_share:
                showShareDialog(myCreatedTeamBean);
                break;
        }
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_office_joined_detail;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransAndFull(getWindow());
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        // The initial state matches the unscrolled style: a top margin of 75 pixels and a
        // background alpha of 1 out of 255, which is almost transparent.
        layoutParams.topMargin = 75;
        ll_title_part.setLayoutParams(layoutParams);
        ll_title_part.getBackground().setAlpha(1);
        // Switch the title bar between transparent and solid as the content scrolls
        lay_bounceScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Threshold of 10: scrolling from 0 to 20 to 30 applies the solid style at 20 and
                // returns early at 30. Scrolling back to 5 resets hadChangeTop and applies the
                // transparent style once.
                if (scrollY > 10) {
                    hadChangeBottom = false;
                    if (hadChangeTop) {
                        return;
                    }
                    hadChangeTop = true;
                    StatusBarUtils.setStatusColor(getWindow(), getColor(R.color.color_30c1a2));
                    layoutParams.topMargin = 0;
                    ll_title_part.getBackground().setAlpha(255);
                    ll_title_part.setLayoutParams(layoutParams);
                } else {
                    hadChangeTop = false;
                    if (hadChangeBottom) {
                        return;
                    }
                    hadChangeBottom = true;
                    StatusBarUtils.setStatusBarTransAndFull(getWindow());
                    layoutParams.topMargin = 75;
                    ll_title_part.getBackground().setAlpha(1);
                    ll_title_part.setLayoutParams(layoutParams);
                }
            }
        });

        lay_swipL.setColorSchemeResources(R.color.theme, R.color.header_action_font);
        lay_swipL.setOnRefreshListener(DoctorOfficeJoinedDetailActivity.this);

        // Read before onRefresh because the detail request builds its parameters from this bean.
        joinedTeamBean = getIntent().getParcelableExtra("data");

        // Shows the spinner directly, because calling onRefresh by hand does not start it.
        lay_swipL.setRefreshing(true);
        onRefresh();

        videoAndImgItemAdapter = new VideoAndImgItemAdapter(this, showItemBeans, false);
        recycler_video_and_img.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_video_and_img.setAdapter(videoAndImgItemAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        getOfficeCreatedDetail();
    }

    @Override
    public void onAddMemberClick() {

    }

    @Override
    public void onMemberClick(MyiDT.MyCreatedTeamBean.FDoctorDtos memberDtos) {
        // Only the nickname and id are copied into the DoctorEntity passed to the profile screen.
        Intent intent = new Intent(this, DoctorInfoActivity.class);
        DoctorEntity doctorEntity = new DoctorEntity();
        doctorEntity.setNickName(memberDtos.getNickName());
        doctorEntity.setId(memberDtos.getId());
        intent.putExtra("doctor", doctorEntity);
        // workshopId is -1 when no detail has been loaded; isDelete is passed as 0, and the
        // request code is 10.
        intent.putExtra("workshopId", myCreatedTeamBean == null ? -1 : myCreatedTeamBean.getId());
        intent.putExtra("isDelete", 0);
        startActivityForResult(intent, 10);
    }
}
