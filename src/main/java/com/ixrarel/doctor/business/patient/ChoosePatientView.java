/*
 * Shows the patients of the currently chosen studio as a pull-to-refresh list, and lets the doctor
 * pick, search, add or delete them. initView inflates the layout and prepends two pseudo studios,
 * -1 and -2, to the doctor's studio list. It then selects -1 and calls getData. getData fetches
 * members for the studio id held by the HealthDataInjector singleton and filters them into mDatas
 * and showDatas. It feeds the adapter, picks a current member and posts MEMBER_CHANGED. The search
 * box and the list's click handlers share these lists and that singleton, and bus events received
 * while attached trigger reloads.
 */
package com.ixrarel.doctor.business.patient;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.common.DoctorInfoEvent;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.norravex.common.UserInfoEvent;
import com.norravex.entity.MemberBean;
import com.norravex.entity.StudioBean;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.PreferencesUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.DialogFragmentHelper;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by a FragmentActivity, because the add dialog and the record screen are launched
 * through it.
 */
public class ChoosePatientView extends FrameLayout implements View.OnClickListener {
    private FragmentActivity activity;
    EditText etSearch;

    TextView tvAllCount;
    TextView tvStudioName;


    TextView mTvAdd;
    PullRefreshRecyclerView pullRefreshview;
    private BaseListAdapter<MemberBean> adapter;
    LinearLayout mLlContainer;

    /**
     * Members kept from the last fetch after the owner filter; the search always filters from this
     * list.
     */
    private List<MemberBean> mDatas = new ArrayList<>();
    /**
     * Members currently handed to the adapter; getData and the search both clear and refill this
     * one list.
     */
    private List<MemberBean> showDatas = new ArrayList<>();

    public ChoosePatientView(Context context) {
        super(context);
        initView();
    }

    public ChoosePatientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChoosePatientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private StudioTitlePop mTitlePopupWindow;

    /**
     * Reloads the list for whichever studio id is current at call time, so callers set that id
     * first.
     */
    private void getData() {
        int id = HealthDataInjector.getInstance().getCurrentStudioId();
        DoctorApiHelper.INSTANCE.getPatientList(id).subscribe(memberBeans -> {
            // Clearing the query first means a reload never keeps showing an old search.
            etSearch.setText("");
            mDatas.clear();
            showDatas.clear();
            long ownerId = DoctorInfoConfig.instance().getId();
            for (int i = 0; i < memberBeans.size(); i++) {
                MemberBean memberBean = memberBeans.get(i);
                // A member is dropped only when it has no studio and its owner is not the
                // logged-in doctor. For example, with doctor id 7, a studio-less member owned by 7
                // is kept, one owned by 9 is dropped, and any member with a studio is kept.
                if ((null == memberBean.getStudioList() || memberBean.getStudioList().isEmpty()) && memberBean.getOwner() != ownerId) {

                } else {
                    mDatas.add(memberBean);
                }
            }
            // -2: patients not belonging to any studio
            if(id == -2){
                // For studio -2, show only the kept members whose studio list is null or empty; every
                // other studio id shows all kept members.
                for(MemberBean memberBean: mDatas){
                    if(null == memberBean.getStudioList() || memberBean.getStudioList().isEmpty()){
                        showDatas.add(memberBean);
                    }
                }
            }else{
                showDatas.addAll(mDatas);
            }
            adapter.replace(showDatas);
            // The count comes from the adapter after replace, so for studio -2 it counts only the
            // studio-less members.
            tvAllCount.setText(getResources().getString(R.string.doctor_patient_count, adapter.getItemCount()));
            // The first visible member becomes the current one; when nothing is visible the
            // current member is cleared instead, so get(0) is never called on an empty list.
            if(mDatas.isEmpty()){
                pullRefreshview.showEmptyView(R.string.doctor_bed_recore);
                HealthDataInjector.getInstance().setCurrentMember(null);
            }else {
                if(id == -2){
                    if(showDatas.isEmpty()){
                        pullRefreshview.showEmptyView(R.string.doctor_bed_recore);
                        HealthDataInjector.getInstance().setCurrentMember(null);
                    }else {
                        HealthDataInjector.getInstance().setCurrentMember(showDatas.get(0));
                        pullRefreshview.showContent();
                    }
                }else {
                    HealthDataInjector.getInstance().setCurrentMember(showDatas.get(0));
                    pullRefreshview.showContent();
                }
            }
            // Posted after every successful load, even an empty one, so listeners re-read the
            // current member.
            EventBusUtils.post(UserInfoEvent.MEMBER_CHANGED.setData(true));
            pullRefreshview.getRefreshlayout().setRefreshing(false);
        }, e -> {
            // On failure the lists and current member are left as they were; only the spinner
            // stops and the error view shows.
            pullRefreshview.getRefreshlayout().setRefreshing(false);
            e.printStackTrace();
            pullRefreshview.showLoadError(e);
        });
    }

    private void initView() {
        // The hosting context must be a FragmentActivity; any other context makes this cast throw.
        activity = (FragmentActivity) getContext();
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.choose_patient_view, this);
        etSearch = mView.findViewById(R.id.et_search);
        tvAllCount = mView.findViewById(R.id.tv_all_count);
        tvStudioName = mView.findViewById(R.id.tv_studio_name);
        pullRefreshview = mView.findViewById(R.id.pull_refreshview);
        mLlContainer = mView.findViewById(R.id.ll_container);
        mTvAdd = mView.findViewById(R.id.tv_add);
        mView.findViewById(R.id.tv_add).setOnClickListener(this);
        mView.findViewById(R.id.rl_record).setOnClickListener(this);
        // When the user info's isEnter equals 1, the container is shown and the add text is
        // hidden; otherwise the container is hidden and the add text keeps its layout visibility.
        if (DoctorInfoConfig.instance().getUserInfo().getIsEnter() == 1) {
            mLlContainer.setVisibility(VISIBLE);
            mTvAdd.setVisibility(GONE);
        } else {
            mLlContainer.setVisibility(GONE);
        }
        adapter = new BaseListAdapter<MemberBean>(getContext(), R.layout.item_simple_textview) {
            @Override
            public void convert(ViewHolder holder, int i, MemberBean memberBean) {
                // Tapping a row only changes the shared current member and announces it; the list
                // itself is not reloaded.
                holder.setText(R.id.tv_name, memberBean.getDisplayDec());
                // 设置内容项单击事件
                holder.itemView.setOnClickListener(v -> {
                    HealthDataInjector.getInstance().setCurrentMember(memberBean);
                    EventBusUtils.post(UserInfoEvent.MEMBER_CHANGED.setData(true));
                });
                // Long-press asks for confirmation, then deletes the member from the current
                // studio with a blocking progress dialog.
                holder.itemView.setOnLongClickListener(v -> {
                    Resources resources = getResouce();
                    String tip = resources.getString(R.string.delete_patient_info_tips, memberBean.getName());
                    DialogUtil.showChooseDialog(ChoosePatientView.this.activity, tip, v1 -> {
                        ProgressDialogUtil.showProgressDialog(ChoosePatientView.this.activity);
                        DoctorApiHelper.INSTANCE.deletePatient("" + memberBean.getId(),  HealthDataInjector.getInstance().getCurrentStudioId()).subscribe(result -> {
                            ProgressDialogUtil.closeProgressDialog();
                            ToastUtil.showMessage(mContext, "删除成功");
                            // The current member is cleared before reloading, so getData picks a
                            // fresh first member or leaves none.
                            HealthDataInjector.getInstance().setCurrentMember(null);
                            ChoosePatientView.this.getData();
                        }, e -> {
                            ToastUtil.showMessage(e.getMessage());
                            e.printStackTrace();
                            ProgressDialogUtil.closeProgressDialog();
                        });
                    });
                    // Returning true consumes the long-press, so the row's click listener does not
                    // also fire.
                    return true;
                });
            }
        };
        RxTextView.textChanges(etSearch)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence newText) {
                        // An empty query shows all of mDatas. Otherwise, names are matched by a
                        // case-sensitive substring test against mDatas, not against the current
                        // showDatas. For studio -2, both keep only the members whose studio list is
                        // null or empty, as getData does.
                        boolean noStudioOnly = HealthDataInjector.getInstance().getCurrentStudioId() == -2;
                        if (TextUtils.isEmpty(newText) && !noStudioOnly) {
                            adapter.replace(mDatas);
                        }else {
                            showDatas.clear();
                            for (MemberBean memberBean : mDatas) {
                                if (memberBean.getName().contains(newText) && (!noStudioOnly
                                        || null == memberBean.getStudioList() || memberBean.getStudioList().isEmpty())) {
                                    showDatas.add(memberBean);
                                }
                            }
                            adapter.replace(showDatas);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        pullRefreshview.getRecyclerView().setAdapter(adapter);
        // Swipe-to-refresh reloads without the loading view; getData stops the spinner on both
        // outcomes.
        pullRefreshview.getRefreshlayout().setOnRefreshListener(() -> getData());
        pullRefreshview.setOnRetryListener(v -> {
            pullRefreshview.showLoading();
            getData();
        });
        // The two pseudo studios are inserted only when the list is empty or its first id is not
        // -1, so a list that already starts with -1 is not prefixed twice. Either way, index 0
        // ends up as studio -1.
        List<StudioBean> mStudioList = HealthDataInjector.getInstance().getLoginDoctor().getStudioList();
        if (!mStudioList.isEmpty() && mStudioList.get(0).getId() != -1) {
            mStudioList.add(0, new StudioBean(-1, "录入的患者"));
            mStudioList.add(1,new StudioBean(-2, "非工作室患者管理"));
        }else if(mStudioList.isEmpty()){
            mStudioList.add(0, new StudioBean(-1, "录入的患者"));
            mStudioList.add(1,new StudioBean(-2, "非工作室患者管理"));
        }
        // This therefore always selects -1, which matches the title text set below.
        HealthDataInjector.getInstance().setCurrentStudioId(mStudioList.get(0).getId());
        mTitlePopupWindow = new StudioTitlePop(getContext(), mStudioList, () -> tvStudioName.setSelected(false));
        // index is a position in mStudioList as passed to the popup. Picking an entry retitles the
        // header, flips its selected state, switches the current studio and reloads with the
        // loading view.
        mTitlePopupWindow.setCallBack(index -> {
            tvStudioName.setText(mStudioList.get(index).getName());
            tvStudioName.setSelected(!tvStudioName.isSelected());
            HealthDataInjector.getInstance().setCurrentStudioId(mStudioList.get(index).getId());
            pullRefreshview.showLoading();
            getData();
        });
        Drawable dArrow = getResources().getDrawable(R.drawable.sel_test_report_arrow);
        dArrow.setBounds(0, 0, dArrow.getMinimumWidth(), dArrow.getMinimumHeight());
        tvStudioName.setText("录入的患者");
        tvStudioName.setOnClickListener(v->{

        });
        // The first load runs during construction, before the view is attached.
        pullRefreshview.showLoading();
        getData();
    }

    /**
     * 关闭Popwindow
     */
    public void dismissPop(boolean isOnlyDismiss) {
        // Calling this before initView has built the popup does nothing.
        if (mTitlePopupWindow == null)
            return;
        // With false, or when the popup is not showing, nothing happens.
        if (mTitlePopupWindow.isShowing() && isOnlyDismiss) {
            mTitlePopupWindow.dismiss();//撤销弹窗
        }
    }

    /**
     * Only patient-added and patient-edited events reload the list; other DoctorInfoEvent values
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddPatientOk(DoctorInfoEvent event) {
        if (event.equals(DoctorInfoEvent.ADD_PATIENT_OK)||event.equals(DoctorInfoEvent.EDIT_PATIENT_INFO)) {
            // The reload keeps the current studio id and shows no loading view.
            getData();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment, so these events reach the view only while it
        // is on screen.
        EventBusUtils.register(this);
    }

    @Override
    public void onClick(View v) {
        // Either id opens the dialog that chooses between adding an unregistered patient and
        // binding a registered one.
        switch (v.getId()) {
            case R.id.rl_add:
            case R.id.tv_add:
                DialogFragmentHelper.newInstance(R.layout.doctor_bind_members)
                        .setListener((viewHelper, fragment) -> {
                            viewHelper.setOnClickListener(R.id.tv_un_reg_user, v12 -> {
                                fragment.dismiss();
                                // Opens the member-info route in add mode with an empty MemberBean
                                // and the doctor flag set.
                                ARouter.getInstance().build("/common/health/member_info").withBoolean("isAdd", true).withParcelable("member", new MemberBean()).withBoolean("isDoctor", true).navigation();
                            }).setOnClickListener(R.id.tv_reg_user, v1 -> {
                                fragment.dismiss();
                                // The preference value is written before the QR screen opens, so
                                // it is in place when that screen starts.
                                PreferencesUtil.putString(BaseApp.getApp(), "doctor_add_has_register_user_becomer_member", "doctor");
                                // Starts the QR screen with request code 416.
                                ForwardUtil.toQrCodeActivity(activity, 416);
                            });
                        })
                        .show(activity.getSupportFragmentManager(),"add");
                break;

            case R.id.rl_record:
                // Starts RecordActivity from the hosting activity.
                activity.startActivity(new Intent(activity, RecordActivity.class));
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering pairs with the attach-time registration, so a detached view gets no
        // further events.
        EventBusUtils.unregister(this);
    }
}
