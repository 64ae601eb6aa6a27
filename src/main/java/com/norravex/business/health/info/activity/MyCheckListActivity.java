/*
 * Shows a member's check forms as a pull-to-refresh list. onCreate resolves the member id, builds
 * the list view and adapter, and ties them to a LoaderMoreObserver. getDataLoader, the LoaderMore
 * source this activity implements, builds each request and passes that observer along with it. For
 * that reason the observer must exist before the first getDataLoader call. Each row shows the
 * form's name and creation time, and a tap opens the form's URL in HomeWebActivity.
 */
package com.norravex.business.health.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norravex.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.base.entity.BaseListEntity;
import com.ixrarel.doctor.business.HomeWebActivity;
import com.norravex.entity.CheckEntity;
import com.norravex.entity.MemberBean;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.kits.utils.viewhelper.ViewHelper;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.net.CommonApiHelper;
import com.norravex.net.RetrofitManager;

import io.reactivex.Observable;

/**
 * The check forms of one member ("memberId", or the "member" passed in); a tap opens the form's
 * page.
 */
public class MyCheckListActivity extends BaseTitlebarActivity implements LoaderMoreObserver.LoaderMore<CheckEntity> {

    /**
     * Built in onCreate before the first load and handed to every request made by getDataLoader.
     */
    private LoaderMoreObserver<CheckEntity> loaderMoreObserver;
    private String memberId;
    private String userId;

    @Override
    public Observable<BaseListEntity<CheckEntity>> getDataLoader() {
        // userId fills both the second and fourth argument places. memberId may be null when
        // neither the "memberId" nor the "member" extra supplied it.
        return CommonApiHelper.getCheckList(null, userId, memberId, userId, loaderMoreObserver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberId = getIntent().getStringExtra("memberId");
        userId = getIntent().getStringExtra("userId");
        MemberBean member = getIntent().getParcelableExtra("member");
        // An explicit "memberId" extra wins over the member bean; with neither, memberId stays
        // null.
        if (memberId == null && member != null) memberId = String.valueOf(member.getId());
        PullRefreshRecyclerView pullRefreshRecyclerView = new PullRefreshRecyclerView(mContext);
        setContentView(pullRefreshRecyclerView);
        BaseListAdapter<CheckEntity> adapter = new BaseListAdapter<CheckEntity>(mContext, R.layout.item_my_check) {
            @Override
            public void convert(ViewHolder holder, int position, CheckEntity entity) {
                new ViewHelper(holder.itemView)
                        .setText(R.id.tv_check_name, entity.getName())
                        .setText(R.id.tv_check_time, TimeUtil.milliToDateFive(entity.getCreateTime()))
                        .setRootOnClickListener(v -> {
                            // Rows without a URL do nothing when tapped.
                            if (TextUtils.isEmpty(entity.getUrl())) return;
                            // A relative path is joined to the H5 base, so "check/1" becomes
                            // getH5Url() + "check/1". Anything starting with http, https included,
                            // is opened as it is.
                            String url = entity.getUrl().startsWith("http") ? entity.getUrl() : RetrofitManager.getH5Url() + entity.getUrl();
                            Intent intent = new Intent(mContext, HomeWebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", entity.getName());
                            startActivity(intent);
                        });
            }
        };
        loaderMoreObserver = new LoaderMoreObserver<>(pullRefreshRecyclerView, adapter, this);
        // The loading state is shown first, then the first request is subscribed to the observer
        // built just above.
        pullRefreshRecyclerView.showLoading();
        getDataLoader().subscribe(loaderMoreObserver);
    }
}
