/*
 * Lists the doctor's trade records for one chosen month, ten per page, in a pull-to-refresh list,
 * and shows the total withdrawn amount above it. Pull-down resets to page 0 and reloads both the
 * list and the total. Pull-up asks for the next page, and picking a date in the selector switches
 * the month and reloads page 0. getData shares pageIndex and requestSeq with these paths: each
 * request records the page it asked for and its own sequence number, so only the newest reply
 * updates the adapter, the load-more switch and the empty view.
 */
package com.ixrarel.doctor.business.mine.money;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.widget.EllipsizingTextView;
import com.norravex.widget.materialRefreshLayout.MaterialRefreshLayout;
import com.norravex.widget.materialRefreshLayout.MaterialRefreshListener;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.PaymentDetailsAdapter;
import com.ixrarel.doctor.bean.PaymentBean;
import com.ixrarel.doctor.fui.bean.TXTotalMoneyResultBean;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.yuki.library.timeselector.TimeSelector;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PaymentDetailsActivity extends BaseTitlebarActivity implements View.OnClickListener {

    /**
     * Page size sent to the server; a page that comes back with exactly this many rows is taken as
     * a sign that more may follow.
     */
    private static final int pageSize = 10;
    /**
     * Zero-based page to request next; reset to 0 by refresh and by a month change, raised by one
     * on load-more.
     */
    private int pageIndex = 0;
    /**
     * Counts trade-detail requests; a response whose number is no longer the latest is ignored.
     */
    private int requestSeq = 0;
    private PaymentDetailsAdapter adapter;
    EllipsizingTextView tv_times;
    TextView tv_total_tx;
    ListView listView;
    View empty;
    MaterialRefreshLayout materialRefreshLayout;
    /**
     * Month filter sent with every trade request, in yyyy-MM form, starting at the current month.
     */
    private String time_s = new SimpleDateFormat("yyyy-MM").format(new Date());
    /**
     * Current date and time in yyyy-MM-dd HH:mm form, handed to the TimeSelector when it is built.
     */
    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    private TimeSelector timeSelector_s;
    TXTotalMoneyResultBean txTotalMoneyResultBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.white));
        StatusBarUtils.setStatusIconColor(getWindow(), true);
        setContentView(R.layout.activity_payment_details);
        materialRefreshLayout = findViewById(R.id.refresh);
        listView = findViewById(R.id.listView);
        empty = findViewById(R.id.empty);
        tv_total_tx = findViewById(R.id.tv_total_tx);
        tv_times = findViewById(R.id.tv_times);
        tv_times.setText(parseShowTime());
        tv_times.setOnClickListener(this);
        // Picked results go to resultHandler_s, which is set as a field initializer and so already
        // exists when onCreate runs.
        timeSelector_s = new TimeSelector(this, resultHandler_s, time, "2000-01-01 00:01");
        timeSelector_s.setTitle("选择查询时间");
        timeSelector_s.setMode(TimeSelector.MODE.YMD);

        setTitle(R.string.payment_details_title);

        adapter = new PaymentDetailsAdapter(this);
        listView.setAdapter(adapter);

        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh reloads from the first page, so getData replaces the adapter content
                // instead of appending to it.
                pageIndex = 0;
                getData();
                getTotalWithDraw();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex += 1;
                getData();
            }
        });
        // Starts the first load through onRefresh, so page 0 and the total are fetched without
        // user action; onResume also requests the total, so on first open it can be requested
        // twice.
        materialRefreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the total each time the screen returns to the foreground.
        getTotalWithDraw();
    }

    @Override
    protected boolean needShadow() {
        return false;
    }

    private void getData() {
        // requestPage freezes the page this call asks for, because pageIndex may change before the
        // reply arrives.
        final int requestPage = pageIndex;
        // Each call takes a new number; the callbacks compare it with requestSeq, so a reply from
        // an older call, e.g. a load-more overtaken by a month change, changes nothing.
        final int seq = ++requestSeq;
        Handler_Http.enqueue(NetAdapter.DATA.getTradeDetail(pageSize, pageIndex,time_s), new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {
                if (seq != requestSeq) {
                    return;
                }
                // On a network failure load-more is switched off, both spinners stop, and the
                // empty view reflects whatever rows are still in the adapter.
                materialRefreshLayout.setLoadMore(false);
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
                empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(HttpResponse httpResponse) {
                super.onResponse(httpResponse);
                if (seq != requestSeq) {
                    return;
                }
                if (httpResponse.isSuccess()) {
                    List<PaymentBean> list = httpResponse.getList(PaymentBean.class);
                    // The page index is captured when the request is sent, and responses to
                    // superseded requests are ignored.
                    if (requestPage == 0) {
                        adapter.setData(list);
                    } else {
                        adapter.addDataList(list);
                    }
                    // Load-more stays on only after a full page: 10 rows keep it enabled, 7 rows
                    // switch it off.
                    materialRefreshLayout.setLoadMore(list.size() == pageSize);
                    materialRefreshLayout.finishRefresh();
                    materialRefreshLayout.finishRefreshLoadMore();
                } else {
                    showToast(httpResponse.getInfo());
                    materialRefreshLayout.finishRefresh();
                    materialRefreshLayout.finishRefreshLoadMore();
                }
                // Runs for success and error replies alike; the empty view shows only when the
                // adapter holds no rows.
                empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Fetches the withdrawn total, which ignores the month filter and requestSeq, so its replies
     * are never discarded as stale.
     */
    private void getTotalWithDraw() {
        Handler_Http.enqueue(NetAdapter.TAX.getTotalWithdraw(NetAdapter.getDefaultMap()), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse httpResponse) {
                try {
                    if (httpResponse.isSuccess()) {
                        txTotalMoneyResultBean = httpResponse.getModel(TXTotalMoneyResultBean.class);
                        // A blank total shows ¥0.00元; otherwise the server text is wrapped as is,
                        // so "12.5" shows as ¥12.5元.
                        tv_total_tx.setText(TextUtils.isEmpty(txTotalMoneyResultBean.getTotalMoney()) ? "¥0.00元" : ("¥" + txTotalMoneyResultBean.getTotalMoney() + "元"));
                    } else {
                        showToast(httpResponse.getInfo());
                    }
                } catch (Exception e) {
                }

            }
        });
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_times) {
            timeSelector_s.show();
        }
    }
    private TimeSelector.ResultHandler resultHandler_s = new TimeSelector.ResultHandler() {

        @Override
        public void handle(String time) {
            // Keeps the first seven characters of the picked yyyy-MM-dd HH:mm value, which is the
            // yyyy-MM month; the total is not reloaded because its request does not use the month.
            time_s = time.substring(0,7);
            tv_times.setText(parseShowTime());
            // Back to page 0, so the new month's rows replace the old list.
            pageIndex=0;
            getData();
        }
    };
    private String parseShowTime() {
        // Replaces the dash with 年 and appends 月, so yyyy-MM becomes yyyy年MM月.
        return time_s.replace("-", "年") + "月";
    }
}
