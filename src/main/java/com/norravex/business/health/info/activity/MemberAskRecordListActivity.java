/*
 * Shows a pull-to-refresh list of a member's consultation records, one row per record with the
 * doctor's head image, the doctor's name joined to the hospital name, and the consultation time.
 * onCreate reads the member and order ids from the intent and builds the adapter and a
 * LoaderMoreObserver. It then subscribes that observer to getDataLoader, so the ids and the
 * observer must be set before the first request is made. The observer also receives this activity
 * as its LoaderMore source.
 */
package com.norravex.business.health.info.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norravex.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.entity.AskRecordEntity;
import com.norravex.entity.MemberBean;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.kits.utils.viewhelper.ViewHelper;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.net.CommonApiHelper;

import io.reactivex.Observable;

@Route(path = "/common/ask_record_list")
public class MemberAskRecordListActivity extends BaseTitlebarActivity implements LoaderMoreObserver.LoaderMore<AskRecordEntity> {

    private String memberId, orderId;
    /**
     * Built in onCreate and passed to every request; it is null before that, so getDataLoader must
     * not run earlier.
     */
    private LoaderMoreObserver<AskRecordEntity> loaderMoreObserver;

    @Override
    public Observable<BaseListEntity<AskRecordEntity>> getDataLoader() {
        return CommonApiHelper.getInterrogationRecord(memberId, orderId, loaderMoreObserver);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The member's id comes from the "memberId" extra, or else from a parcelled "member". A missing
        // extra leaves the field null, and null is passed to the request as is.
        memberId = this.getIntent().getStringExtra("memberId");
        MemberBean member = this.getIntent().getParcelableExtra("member");
        // An explicit "memberId" extra wins, and the parcelled member is used only when that extra
        // is absent, e.g. member id 42 becomes "42".
        if (memberId == null && member != null) memberId = String.valueOf(member.getId());
        orderId = this.getIntent().getStringExtra("orderId");
        PullRefreshRecyclerView pullRefreshRecyclerView = new PullRefreshRecyclerView(mContext);
        setContentView(pullRefreshRecyclerView);
        BaseListAdapter<AskRecordEntity> baseListAdapter = new BaseListAdapter<AskRecordEntity>(mContext, R.layout.item_record_view) {
            @Override
            public void convert(ViewHolder holder, int position, AskRecordEntity o) {
                // The name label is "<nickname>-<hospital name>", e.g. nickname A and hospital B
                // give "A-B"; the time label is fixed text followed by the formatted creation
                // time.
                new ViewHelper(holder.itemView)
                        .performViewGetter(R.id.iv_head, (ImageView targetView, ViewHelper helper) -> GlideUtils.setUserHeadImage(targetView,o.getDoctorDto().getHeadImageUrl()))
                        .setText(R.id.tv_doctor_name, o.getDoctorDto().getNickName() + "-" + o.getDoctorDto().getHospitalDto().getName())
                        .setText(R.id.tv_time, "问诊时间:" + TimeUtil.milliToDateFive(o.getCreateTime()));
            }
        };

        loaderMoreObserver = new LoaderMoreObserver<>(pullRefreshRecyclerView,
                baseListAdapter, this);

        // The loading view is shown first, and the first page is fetched by subscribing the
        // observer here rather than through a pull gesture.
        pullRefreshRecyclerView.showLoading();
        getDataLoader().subscribe(loaderMoreObserver);

    }
}
