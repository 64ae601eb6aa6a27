/*
 * Shows one studio list, chosen by the position argument: 0 lists created studios and 1 lists
 * joined ones. Paging runs through LoaderMoreObserver. It takes the adapter and the pull-refresh
 * view, uses getDataLoader as its source, and calls back loadError and loadOver. onResume clears
 * the adapter and subscribes the observer again from page 0, and loadOver then sets which views
 * show by position and item count. updateView sets the first layout from the user's isExpert
 * value. The host is cast to MyStudioActivity to show the error layout and switch its view
 * switcher.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.base.fragment.BaseFragment;
import com.norravex.common.ResponseCallback;
import com.norravex.common.StudioEvent;
import com.norravex.entity.StudioBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.BundleHelper;
import com.norravex.kits.utils.NetworkUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.StudioAdapter2;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

public class MyStudioListFragment extends BaseFragment implements LoaderMoreObserver.LoaderMore<StudioBean>, View.OnClickListener {

    PullRefreshRecyclerView pullRefreshView;
    private LoaderMoreObserver loaderMoreObserver;
    private StudioAdapter2 mAdapter;
    TextView tvApplyCount;
    FrameLayout fl_apply;
    LinearLayout layoutApplyExpert;
    TextView tip;
    TextView btnApplyExpert;
    LinearLayout addOtherStudio;
    TextView btn;
    /**
     * 0 or 1, read from the arguments. It selects the loader, the button text, and which loadOver
     * and onClick branches run.
     */
    private int position;
    /**
     * Updated only for position 0, after each load, from the adapter's item count.
     */
    public int itemCount = 0;

    public static MyStudioListFragment newInstance(int position) {
        MyStudioListFragment fragment = new MyStudioListFragment();
        // Stored in the arguments and read back in onCreateView.
        fragment.setArguments(new BundleHelper().putInt("position", position).getBundle());
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_my_studio;
    }

    @Override
    protected void onCreateView() {
        position = getArguments().getInt("position");
        updateView();
        mAdapter = new StudioAdapter2(getActivity(), position);
        // A tap opens the studio's info with the signed-in user and the tapped studio, using
        // request code 20.
        mAdapter.setOnItemClickListener((position1, data, obj) -> {
            Intent intent = new Intent(getActivity(), DoctorStudioInfoActivity.class); //查看工作室信息
            intent.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
            intent.putExtra("data", data);
            intent.putExtra("apply", true);
            intent.putExtra("isUser", false);
            startActivityForResult(intent, 20);
        });
        loaderMoreObserver = new LoaderMoreObserver(pullRefreshView, mAdapter, this) {
            @Override
            public void loadError() {
                super.loadError();
                // The activity's error layout is shown only when there is no network; other load
                // errors get only the superclass handling.
                if (!NetworkUtil.haveNetwork(getActivity())) {
                    ((MyStudioActivity) getActivity()).netConnectError();
                }
            }

            @Override
            public void loadOver() {
                ((MyStudioActivity) getActivity()).showIndex(1);
                if (position == 0) {
                    // For created studios, the application entry is hidden after every load,
                    // including when updateView had shown it, and the count is fetched again.
                    fl_apply.setVisibility(View.GONE);
                    getApplyCount();
                    itemCount = mAdapter.getItemCount();
                    // Three or more created studios hide the create button. For example, 3 items
                    // hide it, while with 2 it keeps the visibility updateView gave it.
                    if (itemCount >= 3) {
                        btn.setVisibility(View.GONE);
                    }
                }

                // With no items, the joined tab swaps the list for its empty layout, and the
                // return skips the rest. With items, it swaps back, so the list returns after the
                // user joins a studio.
                if (mAdapter.getItemCount() <= 0) {
                    if (position == 1) {
                        addOtherStudio.setVisibility(View.VISIBLE);
                        pullRefreshView.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    if (position == 1) {
                        addOtherStudio.setVisibility(View.GONE);
                        pullRefreshView.setVisibility(View.VISIBLE);
                    }
                }
                if (getActivity() != null && getActivity().isFinishing()) {

                }
            }
        };
        pullRefreshView.showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMsgReceived(StudioEvent event) {
        // A deletion event reloads only the created-studio list, since deletion is handled only
        // for position 0.
        if (event.getData() == StudioEvent.STUDIO_DELETED) { //工作室删除成功
            if (position == 0) {
                loaderMoreObserver.refresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            // Clearing first keeps the reload from adding the same studios again. isRefresh and
            // pageIndex are then set directly, so the subscription starts from the first page.
            mAdapter.clear();
        }
        loaderMoreObserver.isRefresh = true;
        loaderMoreObserver.pageIndex = 0;
        getDataLoader().subscribe(loaderMoreObserver);
        if (position == 1 && mAdapter != null && mAdapter.getItemCount() > 0) {
            getApplyCount();
        }
    }

    private void updateView() {
        // isExpert 3 shows the pending-review tip without the apply button. 0 shows the apply
        // button. Both hide the list and the create button, and any other value shows the button
        // labelled for creating a studio.
        if(position == 0) {
            if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 3) {
                layoutApplyExpert.setVisibility(View.VISIBLE);
                fl_apply.setVisibility(View.VISIBLE);
                pullRefreshView.setVisibility(View.GONE);
                tip.setText("您提交的资料正在审核中，请耐心等待...");
                btnApplyExpert.setVisibility(View.GONE);
                btn.setVisibility(View.GONE);
            } else if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 0) {
                layoutApplyExpert.setVisibility(View.VISIBLE);
                fl_apply.setVisibility(View.VISIBLE);
                pullRefreshView.setVisibility(View.GONE);
                btnApplyExpert.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
            } else {
                btn.setVisibility(View.VISIBLE);
                btn.setText("创建工作室");
            }
//         分成创建 加入
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText("加入工作室");
        }
    }

    /**
     * A full reload through the observer's refresh.
     */
    public void getData() {
        loaderMoreObserver.refresh();
    }

    @Override
    public Observable<BaseListEntity<StudioBean>> getDataLoader() {
        // The same observer that consumes the result is passed to the API call, for joined (1) or
        // created (0) studios.
        if(position==1){
            return DoctorApiHelper.INSTANCE.getJoinList(loaderMoreObserver);
        }else{
            return DoctorApiHelper.INSTANCE.getCreateList(loaderMoreObserver);
        }
    }

    @Override
    protected void injectFragment(View content) {
        tvApplyCount = (TextView) content.findViewById(R.id.tv_apply_count);
        fl_apply = (FrameLayout) content.findViewById(R.id.fl_apply);

        pullRefreshView = (PullRefreshRecyclerView) content.findViewById(R.id.pull_refreshview);
        layoutApplyExpert = (LinearLayout) content.findViewById(R.id.layout_apply_expert);
        tip = (TextView) content.findViewById(R.id.tv_tip);
        btnApplyExpert = (TextView) content.findViewById(R.id.btn_apply_expert);

        addOtherStudio = (LinearLayout) content.findViewById(R.id.ll_layout);
        btn = (TextView) content.findViewById(R.id.btn_add);

        // All four targets go to onClick. On the joined tab, "add" and "btn_add" open the same
        // screen.
        content.findViewById(R.id.fl_apply).setOnClickListener(this);
        content.findViewById(R.id.btn_apply_expert).setOnClickListener(this);
        content.findViewById(R.id.add).setOnClickListener(this);
        content.findViewById(R.id.btn_add).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add: //我的加入
                startActivity(new Intent(getActivity(), ApplyStudioActivity.class));
                break;
            case R.id.fl_apply:
                startActivity(new Intent(getActivity(), StudioApplyListActivity.class));
                break;
            case R.id.btn_apply_expert: {
                // The view is rebuilt only when ApplyExpertFragment returns at least one result
                // object; an empty or null result changes nothing.
                Navigate.push(getActivity(), ApplyExpertFragment.class, new NavigationResult() {
                    @Override
                    public void onResult(Object... objects) {
                        if (objects == null || objects.length <= 0) {
                            return;
                        }
                        updateView();
                    }
                });
            }
            break;
            case R.id.btn_add:
                if (position == 0) {
                    createStudio();
                } else {
                    startActivity(new Intent(getActivity(), ApplyStudioActivity.class));
                }
                break;
            default:
                break;
        }

    }

    private void getApplyCount() {
        // Sends the same count request as MyStudioActivity, but shows the number on tvApplyCount
        // and hides that label when the count is zero or less.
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
     * Follows the isExpert rules of MyStudioActivity.createStudio. This path starts the screen
     * with "edit" set to true and without waiting for a result.
     */
    private void createStudio() {
        if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() == 3) {
            ToastUtil.showMessage(getContext(), "专家资料审核中，请耐心等待！");
        } else if (DoctorInfoConfig.instance().getUserInfo().getIsExpert() != 0) {
            Intent intent = new Intent(getActivity(), StudioCreateActivity.class);
            intent.putExtra("edit", true);
            startActivity(intent);
        }
    }

}
