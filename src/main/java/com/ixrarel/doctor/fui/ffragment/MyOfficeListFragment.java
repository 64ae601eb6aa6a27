/*
 * Shows one tab of a doctor's studio list: position 0 lists the studios the doctor created and
 * position 1 those they joined, chosen by the "position" argument that newInstance stores.
 * onCreateView reads that argument, fills the empty-state texts and fetches data through
 * getTeamInfo, and onResume and swipe-to-refresh fetch again. Each response goes through
 * updateMyiDTInfo into an adapter created on first data, then into updateView, which sets panel
 * and button visibility from the tab, the doctor's isExpert value and the adapter's item count.
 * Item clicks arrive through the adapter listener interfaces and open detail screens, a share
 * dialog or the invite-doctor page, the last gated by toNext.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.base.fragment.BaseFragment;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.common.StudioEvent;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.BundleHelper;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.business.mine.certify.DoctorCheckingActivity;
import com.ixrarel.doctor.business.mine.studio.ApplyExpertFragment;
import com.ixrarel.doctor.business.mine.studio.ApplyStudioActivity;
import com.ixrarel.doctor.business.mine.studio.StudioApplyListActivity;
import com.ixrarel.doctor.business.mine.studio.StudioCreateActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.DoctorOfficeCreatedDetailActivity;
import com.ixrarel.doctor.fui.activity.DoctorOfficeJoinedDetailActivity;
import com.ixrarel.doctor.fui.activity.MyOfficeActivity;
import com.ixrarel.doctor.fui.fadater.AllCreatedOfTeamAdapter;
import com.ixrarel.doctor.fui.fadater.AllJoinOfTeamAdapter;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.fadater.inter.OniDTCreatedItemClickListener;
import com.ixrarel.doctor.fui.fdialog.FMemberAddNoteDialog;
import com.ixrarel.doctor.fui.fdialog.OfficeShareDialog;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.widget.CustomStatusDialog;
import com.yuki.library.timeselector.utils.TextUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MyOfficeListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OniDTCreatedItemClickListener, AllJoinOfTeamAdapter.AllOniDTItemClickListener {

    @BindView(R.id.tv_apply_count)
    TextView tvApplyCount;
    @BindView(R.id.fl_apply)
    FrameLayout fl_apply;

    @BindView(R.id.ll_list_View)
    LinearLayout ll_list_View;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_notice_no_office_do)
    TextView tv_notice_no_office_do;
    @BindView(R.id.tv_notice_no_office_tip)
    TextView tv_notice_no_office_tip;
    @BindView(R.id.layout_apply_expert)
    LinearLayout layoutApplyExpert;
    @BindView(R.id.tv_tip)
    TextView tip;
    @BindView(R.id.btn_apply_expert)
    TextView btnApplyExpert;

    @BindView(R.id.ll_layout)
    LinearLayout addOtherStudio;
    @BindView(R.id.btn_add)
    TextView btn;

    /**
     * Backing list for the created-studio adapter, cleared and refilled in place on each non-empty
     * response so the same list object is kept across refreshes.
     */
    private ArrayList<MyiDT.MyCreatedTeamBean> createdTeamBeans;
    /**
     * Backing list for the joined-studio adapter, refilled in place the same way as
     * createdTeamBeans.
     */
    private ArrayList<MyiDT.MyJoinedTeamBean> myJoinedTeamBeans;
    private AllCreatedOfTeamAdapter createdOfTeamAdapter;
    private AllJoinOfTeamAdapter mJoinAdapter;
    /**
     * Tab index read from the arguments: 0 is created studios and 1 is joined; any other value
     * makes updateView and updateMyiDTInfo change nothing.
     */
    private int position;
    public int itemCount = 0;
    /**
     * Set in injectFragment and released in onDestroy; the bound view fields are null after that.
     */
    Unbinder unbinder;
    /**
     * Not changed in this class, so toAddPage always passes 0 as its mode argument.
     */
    boolean mIsEdit = true;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_my_office;
    }

    /**
     * Stores the tab index in the arguments so it survives fragment re-creation; onCreateView
     * reads it back.
     */
    public static MyOfficeListFragment newInstance(int position) {
        MyOfficeListFragment f = new MyOfficeListFragment();
        Bundle args = new BundleHelper()
                .putInt("position", position)
                .getBundle();
        f.setArguments(args);
        return f;
    }

    @Override
    protected void injectFragment(View view) {
        // Binding must come first because the next two lines dereference swipe_layout, which is
        // null until bound.
        unbinder = ButterKnife.bind(this, view);
        swipe_layout.setColorSchemeResources(R.color.theme, R.color.header_action_font);
        swipe_layout.setOnRefreshListener(this);
    }

    /**
     * Handles clicks from the four views wired by the binding class; "add", and the bottom button
     * on any tab but 0, both open the apply-to-join screen.
     */
    @OnClick({R.id.btn_apply_expert, R.id.btn_add, R.id.add, R.id.fl_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                startActivity(new Intent(getActivity(), ApplyStudioActivity.class));
                break;
            case R.id.btn_apply_expert:
                toApplyExpert();
                break;
            case R.id.btn_add:
                // The button label doubles as a mode flag: updateView sets "申请为专家" (apply to
                // become an expert) for a non-expert who has created studios, and then the click
                // goes to the expert application instead of creating or joining.
                if (btn.getText().toString().contains("申请为专家")) {
                    toApplyExpert();
                    return;
                }
                if (position == 0)
                    createStudio();
                else
                    startActivity(new Intent(getActivity(), ApplyStudioActivity.class));
                break;
            case R.id.fl_apply:
                startActivity(new Intent(getActivity(), StudioApplyListActivity.class));
                break;

        }
    }

    /**
     * isExpert 3 (review pending) shows a wait toast, 0 does nothing, and any other value opens
     * the studio editor with the edit extra set to false.
     */
    private void createStudio() {
        if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 3){
            ToastUtil.showMessage(getContext(), "专家资料审核中，请耐心等待！");
            return;
        }
        if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 0)
            return;
        Intent toWord = new Intent(getActivity(), StudioCreateActivity.class);
        toWord.putExtra("edit", false);
        startActivity(toWord);

    }

    @Override
    @SuppressLint("StringFormatInvalid")
    protected void onCreateView() {
        // Must run before updateView and getTeamInfo, since both branch on position.
        position = getArguments().getInt("position");

        // On this first pass no adapter exists yet, so the empty-state layout shows until the
        // response arrives.
        updateView();
        getTeamInfo();

        // Replaces the button background with a pressed-state selector built from the two theme
        // colours and corner radius 20.
        btn.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.theme), getResources().getColor(R.color.withdraw_green), 20));


        // Fills the placeholder in both notice strings with "创建" (create) on tab 0 or "加入" (join)
        // otherwise.
        if (position == 0) {
            tv_notice_no_office_do.setText(String.format(getString(R.string.tv_notice_no_office_do), "创建"));
            tv_notice_no_office_tip.setText(String.format(getString(R.string.tv_notice_no_office_tip), "创建"));

        } else {
            tv_notice_no_office_do.setText(String.format(getString(R.string.tv_notice_no_office_do), "加入"));
            tv_notice_no_office_tip.setText(String.format(getString(R.string.tv_notice_no_office_tip), "加入"));

        }

    }

    /**
     * Recomputes visibility only, changing no data, so it is called after every data update and
     * after the expert application returns.
     */
    private void updateView() {
        if (position == 0) {
            // A pending expert review overrides everything else on this tab; the early return
            // skips the list logic below.
            if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 3) {
                layoutApplyExpert.setVisibility(View.VISIBLE);
                fl_apply.setVisibility(View.VISIBLE);
                ll_list_View.setVisibility(View.GONE);
                tip.setText("您提交的资料正在审核中，请耐心等待...");
                btnApplyExpert.setVisibility(View.GONE);
                btn.setVisibility(View.GONE);
                return;
            }


            // Non-expert: with created studios the list stays visible and the bottom button
            // becomes the expert-application entry that onClick recognises by its label; with
            // none, the expert-application panel replaces the list.
            if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 0) {
                if (createdOfTeamAdapter != null && createdOfTeamAdapter.getItemCount() > 0) {
                    layoutApplyExpert.setVisibility(View.GONE);
                    fl_apply.setVisibility(View.GONE);
                    ll_list_View.setVisibility(View.VISIBLE);
                    btnApplyExpert.setVisibility(View.GONE);
                    btn.setVisibility(View.VISIBLE);
                    btn.setText("申请为专家");
                } else {
                    layoutApplyExpert.setVisibility(View.VISIBLE);
                    fl_apply.setVisibility(View.VISIBLE);
                    ll_list_View.setVisibility(View.GONE);
                    btnApplyExpert.setVisibility(View.VISIBLE);
                    btn.setVisibility(View.GONE);
                }
                return;
            } else {
                // Four or more created studios hide the create button: an item count of 3 keeps it
                // visible and 4 hides it. The label is set in both branches.
                if (createdOfTeamAdapter != null && createdOfTeamAdapter.getItemCount() >= 4) {
                    btn.setVisibility(View.GONE);
                    btn.setText("创建工作室");
                } else {
                    btn.setVisibility(View.VISIBLE);
                    btn.setText("创建工作室");
                }
                // The prompt to add a studio shows only when the adapter is missing or has no
                // items.
                if (createdOfTeamAdapter != null && createdOfTeamAdapter.getItemCount() != 0) {
                    //有工作室
                    addOtherStudio.setVisibility(View.GONE);
                } else {
                    addOtherStudio.setVisibility(View.VISIBLE);
                }

            }
        } else if (position == 1) {
            // Joined tab: the list shows only when the join adapter has items, and the join button
            // is visible in every case.
            if (mJoinAdapter != null && mJoinAdapter.getItemCount() != 0) {
                //有工作室
                addOtherStudio.setVisibility(View.GONE);
                ll_list_View.setVisibility(View.VISIBLE);
            } else {
                addOtherStudio.setVisibility(View.VISIBLE);
                ll_list_View.setVisibility(View.GONE);
            }
            btn.setVisibility(View.VISIBLE);
            btn.setText("加入工作室");

        }
    }

    @Override
    public void onDestroy() {
        // Clears the bound fields; getTeamInfo's callback checks swipe_layout for null because a
        // response can arrive after this point.
        unbinder.unbind();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMsgReceived(StudioEvent event) {
        if (event.getData() == StudioEvent.STUDIO_DELETED) {
            if (position == 0) {
            }
        }
    }

    /**
     * Opens the joined-studio detail with the current doctor, the clicked bean and fixed apply and
     * isUser flags.
     */
    @Override
    public void onItemViewDetailClick(MyiDT.MyJoinedTeamBean bean) {
        Intent i = new Intent(getActivity(), DoctorOfficeJoinedDetailActivity.class);
        i.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
        i.putExtra("data", bean);
        i.putExtra("apply", true);
        i.putExtra("isUser", false);
        getActivity().startActivity(i);
    }

    /**
     * Launched from the host activity with request code 20, so the result goes to that activity's
     * onActivityResult, not to this fragment.
     */
    @Override
    public void onItemViewToCompleteClick(MyiDT.MyCreatedTeamBean bean) {
        Intent i = new Intent(getActivity(), DoctorOfficeCreatedDetailActivity.class);
        i.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
        i.putExtra("data", bean);
        i.putExtra("apply", true);
        i.putExtra("isUser", false);
        getActivity().startActivityForResult(i, 20);

    }

    /**
     * Same launch as onItemViewToCompleteClick: the created-studio detail with request code 20.
     */
    @Override
    public void onItemViewCreatedDetailClick(MyiDT.MyCreatedTeamBean bean) {
        Intent i = new Intent(getActivity(), DoctorOfficeCreatedDetailActivity.class);
        i.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
        i.putExtra("data", bean);
        i.putExtra("apply", true);
        i.putExtra("isUser", false);
        getActivity().startActivityForResult(i, 20);

    }

    @Override
    public void onItemViewShareClick(MyiDT.MyCreatedTeamBean bean) {
        OfficeShareDialog officeShareDialog = new OfficeShareDialog();
        // Requires getDoctorDto() to be non-null; the dialog gets the studio id, the name and the
        // owner's head image URL.
        officeShareDialog.setShareBean(new OfficeShareDialog.ShareBean(bean.getStudioId(), bean.getName(), bean.getDoctorDto().getHeadImageUrl()));
        officeShareDialog.show(getFragmentManager(), "qrcode_invite");
    }

    @Override
    public void onItemViewAddMemberClick(MyiDT.MyCreatedTeamBean bean) {

        // Adding members requires certification; toNext starts the next step itself and returns
        // false when it is incomplete.
        if (!toNext()) return;

        // When the studio has note content, the note dialog shows first and its add button
        // continues to the invite page; otherwise the page opens directly.
        if (!TextUtil.isEmpty(bean.getContent())) {
            FMemberAddNoteDialog.show(getActivity(), bean.getContent(), new FMemberAddNoteDialog.OnAddBtnClickListener() {
                @Override
                public void onAddClick() {
                    toAddPage(bean);
                }
            });
        } else {
            toAddPage(bean);
        }

    }

    /**
     * Returns true only when isAuth is 2. For 1 it opens the checking screen and posts a
     * doctor-info refresh event; for any other value it shows a status dialog whose choice 1 opens
     * certification and choice 3 logs out, finishes all activities and opens login. Both non-2
     * paths return false at once, without waiting for the dialog.
     */
    public boolean toNext() {
        if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() != 2) {
            if (DoctorInfoConfig.instance().getUserInfo().getIsAuth() == 1) {
                Intent intent = new Intent(getActivity(), DoctorCheckingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isAuth", 1);
                startActivity(intent);
                EventBusUtils.post(DoctorInfoEvent.REFRESH.setData(true));
            } else {
                CustomStatusDialog dialog = new CustomStatusDialog(getActivity(), s -> {
                    if (s == 1) {
                        startActivity(new Intent(getActivity(), CertifyActivity.class));
                    } else if (s == 3) {
                        DoctorInfoConfig.instance().logout();
                        ActivityStashManager.getInstance().finishAllActivity();
                        startActivity(new Intent(getActivity(), DoctorLoginActivity.class));
                    }
                });
                dialog.show();
            }
            return false;
        }

        return true;

    }


    /**
     * Collects the ids of the studio's current members as strings so the invite list receives them
     * as the selected set, then pushes the invite fragment with the studio id, the mode from
     * mIsEdit and that list.
     */
    private void toAddPage(MyiDT.MyCreatedTeamBean bean) {
        List<String> selectedList = new ArrayList<>();
        // A null member list leaves the selection empty.
        if (bean.getDoctorDtos() != null) {
            for (MyiDT.MyCreatedTeamBean.FDoctorDtos fDoctorDtos : bean.getDoctorDtos()) {
                selectedList.add(fDoctorDtos.getId() + "");
            }
        }
        Navigate.push(getActivity(), FInviteDoctorListFragment.class, new NavigationResult() {
            @Override
            public void onResult(Object... os) {
                if (os != null) {
                    int length = os.length;
                }
            }
        }, (bean == null ? -1 : bean.getId()), mIsEdit ? 0 : 1, selectedList);
    }

    /**
     * The swipe gesture and onResume both land here; the spinner is stopped in getTeamInfo's
     * callback.
     */
    @Override
    public void onRefresh() {
        getTeamInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending-application count is fetched only on the joined tab, and only once the join
        // adapter already has at least one item.
        if (position == 1 && mJoinAdapter != null && mJoinAdapter.getItemCount() > 0) {
            getApplyCount();
        }
        onRefresh();
    }

    /**
     * Parses the response data as an integer; a positive count is shown on the badge, and zero or
     * a negative value hides it.
     */
    private void getApplyCount() {
        Handler_Http.enqueue(NetAdapter.DATA.getCount(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    int count = Integer.parseInt(response.getData());
                    tvApplyCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    if (count > 0) {
                        tvApplyCount.setText(String.valueOf(count));
                    }
                }
            }
        });
    }

    /**
     * One request returns both the created and the joined lists, and updateMyiDTInfo picks the one
     * for this tab.
     */
    public void getTeamInfo() {
        Handler_Http.enqueue(NetAdapter.DATA.getMyiDT(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                // A null swipe_layout means onDestroy has already unbound the views, so the
                // response is dropped.
                if (swipe_layout == null) {
                    return;
                }
                // Any exception while reading the model or updating falls back to updateView, and
                // the spinner is still stopped below.
                try {
                    if (response.isSuccess()) {
                        MyiDT myiDT = response.getModel(MyiDT.class);
                        if (myiDT != null) {
                            updateMyiDTInfo(myiDT);
                        } else {
                            updateView();
                        }
                    } else {
                        // On failure only the server's message is shown; the current list stays as
                        // it was.
                        showToast(response.getInfo());
                    }

                } catch (Exception e) {
                    updateView();
                }
                if (swipe_layout != null) {
                    swipe_layout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Assumes the host is MyOfficeActivity. Copies this tab's list into its backing list, builds
     * the adapter on first data with a single-column grid, reports the count to the host through
     * updateNumOfTeam and then recomputes visibility.
     */
    public void updateMyiDTInfo(MyiDT myiDT) {

        ((MyOfficeActivity) getActivity()).showIndex(1);

        if (position == 0) {
            try {
                // A null or empty list clears the adapter's current items and recomputes
                // visibility.
                if (myiDT.getCreateList() != null && myiDT.getCreateList().size() != 0) {
                    ((MyOfficeActivity) getActivity()).updateNumOfTeam(0, myiDT.getCreateList() == null ? 0 : myiDT.getCreateList().size());
                    if (createdTeamBeans == null) {
                        createdTeamBeans = new ArrayList<>();
                    }
                    createdTeamBeans.clear();
                    createdTeamBeans.addAll(myiDT.getCreateList());
                    // The first non-empty response builds and attaches the adapter; later ones
                    // pass the new list to addAllOfTeamData and notify.
                    if (createdOfTeamAdapter == null) {
                        createdOfTeamAdapter = new AllCreatedOfTeamAdapter(getContext(), createdTeamBeans);
                        createdOfTeamAdapter.setOniDTCreatedItemClickListener(this);
                        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                        recycler_view.setAdapter(createdOfTeamAdapter);
                        recycler_view.setVisibility(View.VISIBLE);
                    } else {
                        createdOfTeamAdapter.addAllOfTeamData(myiDT.getCreateList());
                        createdOfTeamAdapter.notifyDataSetChanged();
                    }
                    updateView();
                } else {
                    if (createdTeamBeans != null) {
                        createdTeamBeans.clear();
                    }
                    if (createdOfTeamAdapter != null) {
                        createdOfTeamAdapter.addAllOfTeamData(createdTeamBeans);
                    }
                    ((MyOfficeActivity) getActivity()).updateNumOfTeam(0, 0);
                    updateView();
                }
            } catch (Exception e) {
            }
        } else if (position == 1) {
            // The joined tab follows the same pattern, except that an existing adapter only gets
            // notifyDataSetChanged after myJoinedTeamBeans has been refilled.
            if (myiDT.getJoinList() != null && myiDT.getJoinList().size() != 0) {
                try {
                    ((MyOfficeActivity) getActivity()).updateNumOfTeam(1, myiDT.getJoinList() == null ? 0 : myiDT.getJoinList().size());
                    if (myJoinedTeamBeans == null) {
                        myJoinedTeamBeans = new ArrayList<>();
                    }
                    myJoinedTeamBeans.clear();
                    myJoinedTeamBeans.addAll(myiDT.getJoinList());
                    if (mJoinAdapter == null) {
                        mJoinAdapter = new AllJoinOfTeamAdapter(getContext(), myJoinedTeamBeans);
                        mJoinAdapter.setOniDTItemClickListener(this);

                        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                        recycler_view.setAdapter(mJoinAdapter);
                        recycler_view.setVisibility(View.VISIBLE);
                    } else {
                        mJoinAdapter.notifyDataSetChanged();
                    }
                    updateView();
                } catch (Exception e) {
                }
            } else {
                if (myJoinedTeamBeans != null) {
                    myJoinedTeamBeans.clear();
                }
                if (mJoinAdapter != null) {
                    mJoinAdapter.notifyDataSetChanged();
                }
                ((MyOfficeActivity) getActivity()).updateNumOfTeam(1, 0);
                updateView();
            }
        }
    }


    //申请专家
    private void toApplyExpert() {
        // When the expert page returns any result values, visibility is recomputed so the created
        // tab reads the current isExpert value again.
        Navigate.push(getActivity(), ApplyExpertFragment.class, new NavigationResult() {
            @Override
            public void onResult(Object... os) {
                if (os != null && os.length > 0) {
                    updateView();
                }
            }
        });
    }

}
