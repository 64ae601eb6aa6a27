package com.ixrarel.doctor.business.assisant;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norravex.base.fragment.BaseFragment;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.HealthNewsViewBinder.HealthNews;
import com.norravex.constant.BannerPositionType;
import com.norravex.entity.HomeBanner;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.PreferencesUtil;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.net.CommonApiHelper;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.assisant.multitype.HomeOrgViewBinder.HomeOrg;
import com.ixrarel.doctor.business.assisant.multitype.HomeWelfareStateViewBinder.WelfareEntity;
import com.ixrarel.doctor.business.assisant.multitype.MyToolAdapter;
import com.ixrarel.doctor.business.assisant.multitype.ToolsBannerViewBinder.ToolsBanner;
import com.ixrarel.doctor.business.message.rongyun.MsgActivity;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Iterator;

@SuppressLint("CheckResult")
public class ToolFragment extends BaseFragment {
    @BindView(R.id.pull_refreshview)
     PullRefreshRecyclerView pullRefreshview;

    public static final String IMAGE_URL="image_url";


    private ToolsBanner toolsBanner = new ToolsBanner();

    private me.drakeet.multitype.Items items = new me.drakeet.multitype.Items();

    private MyToolAdapter mMyToolAdapter;
    private HomeOrg homeOrg;

    private WelfareEntity mWelfareEntity;

    private ToolsBanner mToolsBanner;

    private HealthNews mHealthNews;
    private HomeOrg mHomeOrg;
    @BindView(R.id.tv_unread_number)
    TextView tvUnreadCount;


    private void getBannerPage() {
        String url=PreferencesUtil.getString(BaseApp.getApp(), IMAGE_URL);
        if (!TextUtils.isEmpty(url)&&url!=null) {
            toolsBanner.setBanners(JSON.parseArray(url, HomeBanner.class));
            mMyToolAdapter.notifyDataSetChanged();
        }
        ApiHelper.INSTANCE.getBannerPage(BannerPositionType.DOCTOR_BANNER)
                .subscribe(homeBanners -> {
                    mToolsBanner.setBanners(homeBanners);
                    mMyToolAdapter.notifyDataSetChanged();
                    PreferencesUtil.putString(BaseApp.getApp(), IMAGE_URL, JSON.toJSONString(homeBanners));
                }, throwable -> {
                    throwable.printStackTrace();
                    pullRefreshview.getRefreshlayout().setRefreshing(false);
                });
    }

    private void getData() {
        pullRefreshview.getRefreshlayout().setRefreshing(false);
        getBannerPage();

        Iterator<Object> iterator = mMyToolAdapter.getDataList().iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof HomeOrg) {
                iterator.remove();//在这里安全合法的移除
            }
        }
        mMyToolAdapter.notifyDataSetChanged();
        homeOrg = new HomeOrg();
        mMyToolAdapter.appendData(homeOrg);
        CommonApiHelper.getHealthNews(2).subscribe(list -> {
            mMyToolAdapter.appendDataList(list);
        }, throwable -> {
            throwable.printStackTrace();
            pullRefreshview.getRefreshlayout().setRefreshing(false);
        });
        CommonApiHelper.getWelfState()
                .subscribe(welfareEntities -> {
                    mWelfareEntity.setWelfares(welfareEntities);
                    mMyToolAdapter.notifyDataSetChanged();
                }, throwable -> {
                    pullRefreshview.getRefreshlayout().setRefreshing(false);
                });
    }


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_home2;
    }

    @OnClick(R.id.iv_message)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), MsgActivity.class));
    }
    @Override
    protected void injectFragment(View view) {
        ButterKnife.bind(this,view);
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreateView() {
        mMyToolAdapter = new MyToolAdapter(getActivity());
        items.add(toolsBanner);
        pullRefreshview.setRecyclerViewAdapter(mMyToolAdapter);
        pullRefreshview.getSwipeRefreshHelper().hideEnd();

        mToolsBanner = new ToolsBanner();
        mWelfareEntity = new WelfareEntity();
        mHealthNews = new HealthNews();


        mMyToolAdapter.appendData(mToolsBanner);
        mMyToolAdapter.appendData(mWelfareEntity);
        mMyToolAdapter.appendData(mHealthNews);

        pullRefreshview.setOnRefreshListener(() -> {
            getData();
        });
        getData();
        RongIM.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                tvUnreadCount.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                tvUnreadCount.setText(String.valueOf(integer));

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);




    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void unRedPointChanged(DoctorInfoEvent event) {
        if (event.equals(DoctorInfoEvent.MSG_COUNT_CHANGED)) {
            if (event.getData() == null) {
                return;
            }
            int isone = (int) event.getData();
            tvUnreadCount.setVisibility(isone > 0 ? View.VISIBLE : View.GONE);
            tvUnreadCount.setText(String.valueOf(isone));
        }

    }



}
