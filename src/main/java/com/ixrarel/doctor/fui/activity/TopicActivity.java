/*
 * Shows two pages in a view pager, a TopicFragment and a TopicNotifyFragment, under an indicator
 * whose tab labels carry item counts. On each onResume it posts a topic-refresh event, returns to
 * the first page and chains two requests. The topic count is fetched first, and only once that
 * request settles does the notice-count request start, after which the indicator is rebuilt from
 * names and numbers. The two arrays are shared state written by the callbacks, and their indexes
 * must match the fragment order set in onCreate.
 */
package com.ixrarel.doctor.fui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.WebActivity;
import com.norravex.common.DoctorInfoEvent;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ActivityDetailBean;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.fui.fadater.FragmentAdapter;
import com.ixrarel.doctor.fui.ffragment.TopicFragment;
import com.ixrarel.doctor.fui.ffragment.TopicNotifyFragment;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.TabCreateUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.img_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_right)
    TextView tvRight;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;

    /**
     * Tab titles: index 0 is the topic page and index 1 is the notice page, in the same order as
     * fragments.
     */
    private String[] names = new String[]{"筛查活动主题", "行政管理通知"};
    /**
     * Counts shown beside each tab title: getData fills index 0 and getNotify fills index 1 before
     * the indicator is built.
     */
    private int[] numbers = new int[]{0, 0};
    List<Fragment> fragments = new ArrayList<>();

/**
 * Requests the first page of topics (arguments 0 and 20) only to read its total count. Both
 * success and failure continue into getNotify, so the indicator is still built when this request
 * fails, with the topic count shown as 0.
 */
private void getData(){
    ApiHelper.INSTANCE.getTopic(0,20)
            .subscribe(new FEntityObserver<FRespBaseEntity>() {
                @Override
                public void onSuccess(FRespBaseEntity baseEntity) {
                    numbers[0] = baseEntity.getTotalNum();
                    getNotify();
                }

                @Override
                public void onFailed(FApiException e) {
                    numbers[0] = 0;
                    getNotify();
                }

                @Override
                public void onFinish() {
                }
            });
}

/**
 * This is the second step of the chain: it reads the notice total and rebuilds the indicator on
 * either outcome. On failure numbers[1] is left untouched, so it keeps the count stored on an
 * earlier resume, or 0 on first load.
 */
private void getNotify(){
    ApiHelper.INSTANCE.getNotify(0,20)
            .subscribe(new FEntityObserver<FRespBaseEntity>() {
                @Override
                public void onSuccess(FRespBaseEntity baseEntity) {
                    numbers[1] = baseEntity.getTotalNum();
                    TabCreateUtils.setOrangeTab(TopicActivity.this,magicIndicator,viewPager,names,numbers);
                }

                @Override
                public void onFailed(FApiException e) {
                    TabCreateUtils.setOrangeTab(TopicActivity.this,magicIndicator,viewPager,names,numbers);
                }

                @Override
                public void onFinish() {
                }
            });
}

    @Override
    public void onClick(View v) {
        // Returns early when MyUtil.isFastClick() is true, so a quick double tap cannot finish the
        // activity twice or start two screens.
        if (MyUtil.isFastClick()) return;

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_detail:
                // Fetches the activity detail on demand and opens it in WebActivity with its url
                // and title as extras. A null bean opens nothing, and a failed request does
                // nothing.
                ApiHelper.INSTANCE.getActivityDetail().subscribe(new FEntityObserver<ActivityDetailBean>() {
                    @Override
                    public void onSuccess(ActivityDetailBean activityDetailBean) {
                        if(activityDetailBean!=null) {
                            Intent intent = new Intent(TopicActivity.this, WebActivity.class);
                            intent.putExtra("url", activityDetailBean.getUrl());
                            intent.putExtra("title", activityDetailBean.getTitle());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailed(FApiException e) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
                break;
            case R.id.tv_title_right://学习园地
                startActivity(new Intent(this, StudyActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so the base class must already have
        // set the content view from ContentViewId and bound the fields.
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ll_detail.setOnClickListener(this);
        fragments.add(new TopicFragment());
        fragments.add(new TopicNotifyFragment());
        // The fragment order here must match names and numbers, since the indicator labels page i
        // with names[i] and numbers[i].
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_topic;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts the refresh event for any subscriber and resets to the first tab. getData then
        // refreshes the counts on every return to this screen, not only on first creation.
        EventBusUtils.post(DoctorInfoEvent.TOPIC_REFRESH);
        viewPager.setCurrentItem(0);
        getData();
    }
}
