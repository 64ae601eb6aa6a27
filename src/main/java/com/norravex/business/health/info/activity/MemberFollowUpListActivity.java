/*
 * Lists a member's follow-up and consultation entries with pull-to-refresh and reacts to taps on
 * them. onCreate reads the ids from the intent, builds the adapter and LoaderMoreObserver, and
 * starts the first load through getDataLoader. A row with an apply-record id counts as a
 * follow-up: a tap on it goes to healthManagerNextTo, and its time shows getActualTime as is. Any
 * other row shows its formatted creation time and, when it has a URL, opens that URL in
 * HomeWebActivity, adding the current login id and token for H5 pages.
 */
package com.norravex.business.health.info.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norravex.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.base.entity.BaseListEntity;
import com.ixrarel.doctor.business.HomeWebActivity;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.entity.AskRecordEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.kits.utils.viewhelper.ViewHelper;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.net.CommonApiHelper;
import com.norravex.net.RetrofitManager;
import com.norravex.uitls.MyUtil;

import io.reactivex.Observable;

@Route(path = "/common/follow_item_list")
public class MemberFollowUpListActivity extends BaseTitlebarActivity implements LoaderMoreObserver.LoaderMore<AskRecordEntity> {

    /**
     * Null until onCreate builds it; getDataLoader passes it to each request.
     */
    private LoaderMoreObserver<AskRecordEntity> loaderMoreObserver;
    public String memberId;
    public String userId;
    public String orderId;
    public boolean isHealthManager;

    @Override
    public Observable<BaseListEntity<AskRecordEntity>> getDataLoader() {
        // Uses memberId and orderId exactly as read from the intent, so either may be null.
        return CommonApiHelper.getQuestionsAnswers( memberId, orderId,loaderMoreObserver);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberId = getIntent().getStringExtra("memberId");
        userId = getIntent().getStringExtra("userId");
        orderId = getIntent().getStringExtra("orderId");
        isHealthManager = getIntent().getBooleanExtra("isHealthManager", false);
        PullRefreshRecyclerView pullRefreshRecyclerView = new PullRefreshRecyclerView(mContext);
        pullRefreshRecyclerView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.color_f9f9f9));
        setContentView(pullRefreshRecyclerView);
        BaseListAdapter<AskRecordEntity> baseListAdapter = new BaseListAdapter<AskRecordEntity>(mContext, R.layout.item_record_view) {
            @Override
            public void convert(ViewHolder holder, int position, AskRecordEntity entity) {
                Log.e("getActualTime","getActualTime = "+entity.getActualTime());
                Log.e("getActualTime","getApplyRecordId = "+entity.getApplyRecordId());
                // The time label uses the same test as the tap handler: with an apply-record id it
                // shows the follow-up prefix plus the getActualTime text, otherwise the
                // consultation prefix plus the formatted getCreateTime.
                new ViewHelper(holder.itemView)
                        .performViewGetter(R.id.iv_head, (ImageView targetView, ViewHelper helper) -> GlideUtils.setUserHeadImage(targetView,entity.getDoctorDto().getHeadImageUrl()))
                        .setText(R.id.tv_doctor_name,entity.getDoctorDto().getNickName()+"-"+ entity.getDoctorDto().getHospitalDto().getName())
                        .setRootOnClickListener(v -> {
                            // Returns early when fastClick reports a repeated tap.
                            if (fastClick())return;
                                // A non-empty apply-record id selects the follow-up path, so the
                                // web page is opened only for rows without one.
                                if (!MyUtil.isEmpty(entity.getApplyRecordId())){//健康管理师
                                    healthManagerNextTo(entity.getApplyRecordId());
                                }else {
                                    // A row without a URL does nothing on tap.
                                    if (TextUtils.isEmpty(entity.getUrl()))return;
                                    Intent intent = new Intent(MemberFollowUpListActivity.this.getActivity(), HomeWebActivity.class);
                                    String token = HealthDataInjector.getInstance().getCurrentToken();
                                    String userId = HealthDataInjector.getInstance().getCurrentUserId();
                                    String url = entity.getUrl();
                                    // Any URL not starting with "http" counts as relative, and
                                    // "https" URLs count as absolute; e.g. "form?id=7" becomes the
                                    // H5 base URL followed by "form?id=7".
                                    boolean relative = !url.startsWith("http");
                                    String fullUrl = (relative ? RetrofitManager.getH5Url() : "") + url;
                                    // Credentials are added to relative URLs and to absolute ones
                                    // on the H5 host, always joined with "&", e.g. "form?id=7"
                                    // ends in "&loginId=<user>&token=<token>"; absolute URLs on
                                    // other hosts open unchanged.
                                    if (relative || isH5Host(url)) {
                                        fullUrl += "&loginId=" + userId + "&token=" + token;
                                    }
                                    intent.putExtra("url", fullUrl);
                                    intent.putExtra("title", "随访登记");
                                    startActivity(intent);
                                }
                    }).setText(R.id.tv_time,(!MyUtil.isEmpty(entity.getApplyRecordId())?"随访时间:":"问诊时间:")+(!MyUtil.isEmpty(entity.getApplyRecordId())?entity.getActualTime():TimeUtil.milliToDateEleven2(entity.getCreateTime())));
    
            }
        };

        loaderMoreObserver = new LoaderMoreObserver<>(pullRefreshRecyclerView,
                baseListAdapter, this);

        pullRefreshRecyclerView.showLoading();
        // The observer is built above with this activity as its LoaderMore, so this first request
        // never receives a null observer.
        getDataLoader().subscribe(loaderMoreObserver);

    }

    /**
     * Compares hosts ignoring case; a URL with no parsable host, such as a bare path, gives false.
     */
    private static boolean isH5Host(String url) {
        String host = Uri.parse(url).getHost();
        String h5Host = Uri.parse(RetrofitManager.getH5Url()).getHost();
        return host != null && host.equalsIgnoreCase(h5Host);
    }

    // Hook for subclasses; does nothing here.
    protected void healthManagerNextTo(String aId){

    }
}
