/*
 * Shows the list of complaint reasons loaded from the server and opens ReportActivity with the
 * reason the user picks. userId and userAccount are read from the intent, and the adapter and its
 * click listener are created only when the reason list response arrives. Each tap passes the
 * reason's content as "remark" along with both ids. This screen stays open underneath, so
 * ReportActivity can close it by class after a successful submit.
 */
package com.ixrarel.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.base.activity.BaseActivity;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.ixrarel.doctor.adapter.ReportReasonAdapter;
import com.ixrarel.doctor.bean.ReportReasonBean;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.List;

public class ReportReasonActivity extends BaseActivity {

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    ReportReasonAdapter reasonAdapter;
    /**
     * Copied from the incoming intent and passed on to ReportActivity for each selected reason.
     */
    private String userId,userAccount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_reason);
        ButterKnife.bind(this);
        titleName.setText("投诉原因");
        userId = getIntent().getStringExtra("userId");
        userAccount = getIntent().getStringExtra("userAccount");
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Until this response arrives the recycler has no adapter, so nothing is listed and
        // nothing can be tapped.
        HttpConnection.getInstance().Post(this, NetAdapter.NEW.getReasonList(), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(BaseHttpBean response, String jsonData) {
                // The list returned here is also the list the click listener reads from, so
                // positions match what is displayed.
                List<ReportReasonBean> reasons = response.getList(ReportReasonBean.class);
                reasonAdapter = new ReportReasonAdapter(R.layout.item_report_reason,reasons);
                recycler.setLayoutManager(new LinearLayoutManager(ReportReasonActivity.this));
                recycler.setAdapter(reasonAdapter);
                reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Rapid repeated taps are ignored so only one report form opens.
                        if (MyUtil.isFastClick()) return;
                        Intent intent = new Intent(ReportReasonActivity.this,ReportActivity.class);
                        // The three extra keys must match the keys ReportActivity reads in its
                        // onCreate.
                        intent.putExtra("remark",reasons.get(position).getContent());
                        intent.putExtra("userId",userId);
                        intent.putExtra("userAccount",userAccount);
                        startActivity(intent);
                    }
                });
            }

            // Failure is ignored, so the screen stays empty with only the back icon working.
            @Override
            public void Faill(String code, String msg) {

            }
        });
    }
}
