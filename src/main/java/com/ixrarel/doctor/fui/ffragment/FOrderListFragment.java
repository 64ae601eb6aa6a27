/*
 * Shows a paged list of the doctor's service orders in a pull-to-refresh recycler view and lets
 * the doctor open an order's details or start a chat from a row. It loads data in one of two ways.
 * Without arguments it pages by hand through getRecentData with its own pageIndex. With the
 * arguments made by newInstance it hands paging to a LoaderMoreObserver, which pulls pages through
 * getDataLoader. Each row is bound by the adapter built in onCreateView, and its text and
 * visibility depend on both the order's service type and the fragment's serviceType. Event-bus
 * events and setTime rebuild the list by calling getData again.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.FollowUpBean;
import com.norravex.event.NotifyEvent;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.kits.utils.viewhelper.ViewHelper;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.CanEndingBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.service.ServiceDetailActivity;
import com.ixrarel.doctor.business.message.EndWindowUtil;
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.db.NewOrderUtil;
import com.ixrarel.doctor.fui.bean.NewOrder_T;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FOrderListFragment extends BaseFragment implements LoaderMoreObserver.LoaderMore<FollowUpBean> {
    PullRefreshRecyclerView pullRefreshView;
    BaseListAdapter<FollowUpBean> mAdapter;
    /**
     * Service-type filter passed to getMyOrder, also read during row binding, where 14 switches to
     * the text-consultation layout; stays 0 on the no-arguments path and is copied from mPosition
     * otherwise.
     */
    int serviceType = 0;
    /**
     * Zero-based page number used only by the getRecentData path; the LoaderMoreObserver path
     * keeps its own pageIndex.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Optional time-range filter sent with every list request; empty until setTime is called.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Null until getData runs with arguments; getData replaces it with a new observer on every
     * reload.
     */
    LoaderMoreObserver<FollowUpBean> loaderMoreObserver;

    /**
     * Asks the server whether the order can still be ended; only a follow-up-capable result opens
     * the end/pay window, otherwise the user gets a toast.
     */
    private void checkIsCanEnd(String orderId, int serviceType) {
        Handler_Http.enqueue(NetAdapter.DATA.checkCanEnding(orderId), new ResponseCallback() {
            // The progress dialog is closed after whichever branch runs, so a caller that shows
            // one before this request gets it dismissed on any response.
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    if (response.getModel(CanEndingBean.class).isFollowUp()) {
                        EndWindowUtil.getInstance().showPayWindow(getActivity(), orderId, serviceType, "");
                    } else {
                        ToastUtil.showMessage("预约超时，请等待患者重新预约");
                    }
                } else {
                    ToastUtil.showMessage(response.getInfo());
                }
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * Tab position read from the "position" argument in onCreateView; getData copies it into
     * serviceType.
     */
    private int mPosition;


    /**
     * Resets paging to the first page, then picks the loading path by whether arguments exist, so
     * a fragment made with newInstance always uses the observer path.
     */
    private void getData() {
        pageIndex = 0;
        if (getArguments() == null) {
            pullRefreshView.setRecyclerViewAdapter(mAdapter);
            // Pull-to-refresh and retry both restart at page 0, which makes getRecentData clear
            // the adapter before it adds the new page.
            pullRefreshView.setOnRefreshListener(() -> {
                pageIndex = 0;
                getRecentData();
            });

            pullRefreshView.setOnRetryListener(v -> {
                pageIndex = 0;
                pullRefreshView.showLoading();
                getRecentData();
            });
            // Load-more only advances the page counter; getRecentData appends because pageIndex is
            // no longer 0.
            pullRefreshView.setOnLoadMoreListener(() -> {
                pageIndex++;
                getRecentData();
            });

            pullRefreshView.showLoading();
            getRecentData();
        } else {
            // The tab position doubles as the service-type filter for this list.
            serviceType = mPosition;
            // Must be assigned before getDataLoader runs, since that method reads the observer's
            // pageIndex and pageSize.
            loaderMoreObserver = new LoaderMoreObserver<>(pullRefreshView, mAdapter, this);
            pullRefreshView.showLoading();
            getDataLoader().subscribe(loaderMoreObserver);
        }
    }

    @SuppressLint("CheckResult")
    private void getRecentData() {
        // Requests one page with the current filters, and pageIndex decides whether the result
        // replaces the list or is appended to it.
        DoctorApiHelper.INSTANCE.getMyOrder(pageIndex, pageSize, serviceType, startTime, endTime).subscribe(entity -> {
                    if (entity.getObject() == null) {
                        return;
                    }
                    ArrayList<FollowUpBean> list = entity.getObject();
                    // On the first page the old rows are cleared, and an empty first page shows
                    // the empty view.
                    if (pageIndex == 0) {
                        mAdapter.clear();
                        if (list.size() == 0) {
                            pullRefreshView.showEmptyView(0);
                        }
                    }
                    pullRefreshView.getRefreshlayout().setRefreshing(false);
                    if (list != null && list.size() > 0) {
                        FollowUpBean followUpBean = list.get(0);
                        followUpBean.getDoctorDto();
                        pullRefreshView.getSwipeRefreshHelper().onResponse(true);
                        // A full page (10 rows) suggests more may follow, so the load-more footer
                        // stays; a shorter page shows the end footer, e.g. 4 rows on page 0 calls
                        // showLoadingEnd(4, 1).
                        if (list.size() == pageSize) {
                            pullRefreshView.getSwipeRefreshHelper().showListLoading();
                        } else if (list.size() < pageSize) {
                            pullRefreshView.getSwipeRefreshHelper().hideEnd();
                            if (pageIndex == 0) {
                                pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(list.size(), 1);
                            } else {
                                // Here getItemCount is read before mAdapter.add below, so it
                                // counts only the rows loaded by earlier pages.
                                pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                            }
                        }
                        pullRefreshView.showContent();
                        mAdapter.add(list);
                    } else {
                        // An empty later page shows the end footer only when rows are already
                        // present.
                        if (mAdapter.getItemCount() > 0) {
                            pullRefreshView.getSwipeRefreshHelper().hideEnd();
                            pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                        }
                    }
                }
                , e -> {
                    pullRefreshView.getRefreshlayout().setRefreshing(false);
                    e.printStackTrace();
                    pullRefreshView.showLoadError(e);

                });
    }

    /**
     * Stores the tab position under "position"; having arguments is what makes getData choose the
     * LoaderMoreObserver path.
     */
    public static FOrderListFragment newInstance(int position) {
        FOrderListFragment fragment = new FOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 进行聊天
     *
     * @param item 订单数据
     */
    @SuppressLint("CheckResult")
    private void setCurrentOrder(FollowUpBean item, int position) {
        // The order id is sent as a string together with the patient's user id; only a successful
        // response opens the chat, with the row's adapter position passed on.
        DoctorApiHelper.INSTANCE.setCurrentOrder(item.getId() + "", item.getUserId())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        RongForwordHelper.toChat(getContext(), item, position);
                    } else {
                        showToast(response.getMessage());
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }

    /**
     * Paging values come from loaderMoreObserver, not from this fragment's pageIndex and pageSize,
     * so the observer drives which page is fetched.
     */
    @Override
    public Observable<BaseListEntity<FollowUpBean>> getDataLoader() {
        return DoctorApiHelper.INSTANCE.getMyOrder(loaderMoreObserver.pageIndex, loaderMoreObserver.pageSize, serviceType, startTime, endTime);
    }

    @Override
    protected void injectFragment(View view) {
        // Binds the list view from the inflated fragment layout; onCreateView relies on it being
        // set first.
        pullRefreshView = view.findViewById(R.id.pull_refreshview);
    }

    /**
     * The adapter has to be created before getData, because both loading paths hand mAdapter to
     * the list view.
     */
    @Override
    protected void onCreateView() {
        super.onCreateView();

        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
        }
        pullRefreshView.setBackgroundColor(getContext().getResources().getColor(R.color.color_f9f9f9));
        mAdapter = new BaseListAdapter<FollowUpBean>(getContext(), R.layout.item_doctor_server_order_list) {

            // Binds one order row, chaining a view setup step per widget; several steps write both
            // visibility and text, so the order below sets the final state of shared views.
            @Override
            public void convert(ViewHolder holder, int position, FollowUpBean result) {
                ViewHelper viewHelper = new ViewHelper(holder.itemView);
                TextView tv_appointTime = viewHelper.getView(R.id.tv_appointTime);

                String sex = result.getUserDto().getSexString();
                String headImage = "";
                String age = "";
                // headImage has just been set to empty, so the user DTO's head image URL is always
                // tried first; an exception there is swallowed and leaves it empty.
                if (TextUtils.isEmpty(headImage)) {
                    try {
                        headImage = result.getUserDto().getHeadImageUrl();
                    } catch (Exception e) {

                    }
                }

                // The member's head image is the fallback when the user DTO gave none.
                if (TextUtils.isEmpty(headImage) && result.getMember() != null) {
                    headImage = result.getMember().getHeadImageUrl();
                }

                if (result.getUserDto() != null && !TextUtils.isEmpty(result.getUserDto().getAge())) {
                    age = result.getUserDto().getAge();
                    // An age with a dash is treated as a birth date and turned into years by
                    // TimeUtil.getAge; a plain value such as "34" is shown as is.
                    if (age.contains("-")) {
                        age = TimeUtil.getAge(result.getUserDto().getAge()) + "";

                    }
                }
                // A final copy is needed because the lambda below can only capture effectively
                // final locals.
                String finalHeadImage = headImage;
                // The name line reads "nickname   sex  age" and is blank whenever the nickname is
                // empty, even if sex and age are known.
                viewHelper.performViewGetter(R.id.iv_head, (imageView, viewHelper1) -> GlideUtils.setUserHeadImage((ImageView) imageView, finalHeadImage))
                        .setText(R.id.tv_ask_man, TextUtils.isEmpty(result.getUserDto().getNickName()) ? "" : result.getUserDto().getNickName() + "   " + sex + "  " + age)
                        .performViewGetter(R.id.tv_type, (TextView textView, ViewHelper viewHelper12) -> {
                            // For service type 13 the label comes from the remark cut before its
                            // last dash, also dropping the character just before it, e.g. "Plan A
                            // - Month" gives "Plan A"; types 1, 9, 3 and 4 map to fixed labels and
                            // any other type sets no text here.
                            if (result.getServiceType() == 13) {
                                String remark = result.getRemark();
                                if (remark.contains("-")) {
                                    remark = remark.substring(0, remark.lastIndexOf("-") - 1);
                                }
                                textView.setText("类型：" + remark);
                            } else {

                                switch (result.getServiceType()) {
                                    case 1:
                                        textView.setText("类型：单次图文咨询");
                                        break;
                                    case 9:
                                        textView.setText("类型：单次语音咨询");
                                        break;
                                    case 3:
                                        textView.setText("类型：单次视频咨询");
                                        break;
                                    case 4:
                                        textView.setText("类型：公益问诊");
                                        break;
                                }
                            }
                        })
                        .performViewGetter(R.id.tv_studio, (TextView textView, ViewHelper viewHelper12) -> {
                            // Type 13 shows the studio name; when the fragment's serviceType is 14
                            // this view is reused as a type label and the appointment time is
                            // hidden; in all other cases it is hidden, though its text is still
                            // set.
                            if (result.getServiceType() == 13) {
                                textView.setText("工作室：" + result.getStudioName());
                            } else {
                                if (serviceType == 14) {
                                    textView.setText("类型：图文咨询");
                                    tv_appointTime.setVisibility(View.GONE);
                                    textView.setVisibility(View.VISIBLE);
                                } else {
                                    textView.setVisibility(View.GONE);
                                    textView.setText("病情描述：" + (result.getDiseaseDesc() == null ? "暂无病情描述" : result.getDiseaseDesc()));
                                }
                            }
                        })
                        .performViewGetter(R.id.tv_ask_man2, (TextView textView, ViewHelper viewHelper12) ->
                        {
                            // Hidden in both branches; only the type-14 branch also fills in the
                            // patient name.
                            if (serviceType == 14) {
                                textView.setVisibility(View.GONE);
                                textView.setText(TextUtils.isEmpty(result.getUserDto().getNickName()) ? "" : "问诊人：" + result.getUserDto().getNickName());
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                        })
                        .performViewGetter(R.id.tv_appointTime, (TextView textView, ViewHelper viewHelper12) -> {
                            // For type 13 each order item is checked in turn and stops at the
                            // first item whose doctor id matches the logged-in doctor, so the
                            // status, color and visibility reflect the last item examined before
                            // that.
                            if (result.getServiceType() == 13) {
                                for (int index = 0; index < result.getOrderItems().size(); index++) {
                                    if (result.getOrderItems().get(index).getOrderReserveDto() != null) {
                                        textView.setVisibility(View.VISIBLE);
                                        // timeRange is split on "-" into start and end, each
                                        // prefixed with the day to match "yyyy-MM-dd HH:mm"; with
                                        // "09:00-09:30" and the current time 09:10 the start
                                        // difference is negative and the end positive, giving
                                        // status 0.
                                        String[] split = result.getOrderItems().get(index).getOrderReserveDto().getTimeRange().split("-");
                                        String appointStartTime = result.getOrderItems().get(index).getOrderReserveDto().getDay() + " " + split[0];
                                        String appointEndTime = result.getOrderItems().get(index).getOrderReserveDto().getDay() + " " + split[1];
                                        long startTime = MyUtil.getTimeLong(appointStartTime, "yyyy-MM-dd HH:mm");
                                        long endTime = MyUtil.getTimeLong(appointEndTime, "yyyy-MM-dd HH:mm");
                                        long starDvTime = startTime - MyUtil.getCurrentTime();

                                        long endDvTime = endTime - MyUtil.getCurrentTime();
                                        // Status 0 means in progress and 1 means not yet started,
                                        // both shown orange; everything else, including a
                                        // difference of exactly zero on either side, gives status
                                        // 2 in red.
                                        if (starDvTime < 0 && endDvTime > 0) {
                                            result.appointStatus = 0;
                                            textView.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                                        } else if (starDvTime > 0 && endDvTime > 0) {
                                            result.appointStatus = 1;
                                            textView.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                                        } else {
                                            result.appointStatus = 2;
                                            textView.setTextColor(mContext.getResources().getColor(R.color.color_FF3D3D));
                                        }
                                    } else {
                                        // With no reservation the status is 3 and the time view is
                                        // hidden.
                                        result.appointStatus = 3;
                                        textView.setVisibility(View.GONE);
                                    }
                                    // The text is written only for the matching doctor's item; if
                                    // no item matches, the text keeps whatever this view showed
                                    // before.
                                    if (DoctorInfoConfig.instance().getUserInfo().getId().equals(result.getOrderItems().get(index).getDoctorDto().getId())) {
                                        textView.setText(result.getOrderItems().get(index).getOrderReserveDto() != null ? "预约时间：" + result.getOrderItems().get(index).getOrderReserveDto().getDay() + " " + result.getOrderItems().get(index).getOrderReserveDto().getTimeRange() : "");
                                        break;
                                    }
                                }
                            } else {
                                // Orders of service type 14 never show an appointment time.
                                if (result.getServiceType() == 14) {
                                    Log.e("隐藏", "时间");
                                    textView.setVisibility(View.GONE);
                                } else {
                                    // For other types the order's own reservation gets the same
                                    // timing rules as the type-13 items; appointStatus is stored
                                    // on the bean, so it holds a value only after the row has been
                                    // bound.
                                    if (result.getOrderReserveDto() != null) {
                                        Log.e("隐藏", "显示");
                                        textView.setVisibility(View.VISIBLE);
                                        String[] split = result.getOrderReserveDto().getTimeRange().split("-");
                                        String appointStartTime = result.getOrderReserveDto().getDay() + " " + split[0];
                                        String appointEndTime = result.getOrderReserveDto().getDay() + " " + split[1];
                                        long startTime = MyUtil.getTimeLong(appointStartTime, "yyyy-MM-dd HH:mm");
                                        long endTime = MyUtil.getTimeLong(appointEndTime, "yyyy-MM-dd HH:mm");
                                        long starDvTime = startTime - MyUtil.getCurrentTime();

                                        long endDvTime = endTime - MyUtil.getCurrentTime();
                                        if (starDvTime < 0 && endDvTime > 0) {
                                            result.appointStatus = 0;
                                            textView.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                                        } else if (starDvTime > 0 && endDvTime > 0) {
                                            result.appointStatus = 1;
                                            textView.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));

                                        } else {
                                            result.appointStatus = 2;
                                            textView.setTextColor(mContext.getResources().getColor(R.color.color_FF3D3D));
                                        }
                                    } else {
                                        result.appointStatus = 3;
                                        textView.setVisibility(View.GONE);

                                    }
                                    textView.setText(result.getOrderReserveDto() != null ? "预约时间：" + result.getOrderReserveDto().getDay() + " " + result.getOrderReserveDto().getTimeRange() : "");

                                }
                            }
                        })
                        .performViewGetter(R.id.tv_base_info, (TextView textView, ViewHelper viewHelper12) -> {
                            // Type 13 shows the monthly quota, with the remaining count and days
                            // colored, or a used-up message when the count is 0; for other types
                            // the view is hidden, though a remaining-count text is still built for
                            // every type except 14.
                            StyledText styledText = new StyledText();
                            if (result.getServiceType() == 13) {
                                textView.setVisibility(View.VISIBLE);
                                if (result.getRemainingCount() == 0) {
                                    styledText.append("当月剩余: ");
                                    styledText.append("本月次数已用完");
                                } else {
                                    styledText.append("当月剩余: ");
                                    styledText.appendForeground(result.getRemainingCount() + "", Color.parseColor("#F98D00"));
                                    styledText.append("次");
                                    styledText.append("    当月剩余: ");
                                    styledText.appendForeground(result.getMonthEffectiveDay() + "", Color.parseColor("#F98D00"));
                                    styledText.append("天");
                                }
                            } else {
                                textView.setVisibility(View.GONE);
                                if (result.getServiceType() != 14) {
                                    styledText.append("剩余");
                                    styledText.appendForeground(result.getEffectiveCount() + "", Color.parseColor("#F98D00"));
                                    styledText.append("次");
                                }
                            }
                            textView.setText(styledText);
                        })
                        .setOnClickListener(R.id.tv_order_detail, v -> {
                            // Deleting this order's local new-order records and refreshing the
                            // adapter clears the unread badge computed further down before the
                            // detail screen opens.
                            NewOrderUtil.deleteByOrderId(result.getId() + "", (int) DoctorInfoConfig.instance().getId());
                            mAdapter.notifyDataSetChanged();
                            Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                            // The detail screen receives the fragment's serviceType as "index" and
                            // the whole order bean as "data".
                            intent.putExtra("index", serviceType);
                            intent.putExtra("data", result);
                            mContext.startActivity(intent);
                        })
                        .setOnClickListener(R.id.btn_service_communication_by_text, v -> {
                            // Clears the unread records the same way as the detail button, then
                            // registers the order as current before the chat opens.
                            NewOrderUtil.deleteByOrderId(result.getId() + "", (int) DoctorInfoConfig.instance().getId());
                            mAdapter.notifyDataSetChanged();
                            setCurrentOrder(result, position);
                        }).performViewGetter(R.id.service_complete, (view, viewHelper1) -> {
                    if (result.getOrderStatus() == 8) {
                        view.setVisibility(View.VISIBLE);
                    }
                    // The completion marker shows only for order status 7 or 8 and is hidden for
                    // every other status.
                    if (result.getOrderStatus() == 7 || result.getOrderStatus() == 8) {

                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }).performViewGetter(R.id.tv_unread_number, (view, viewHelper1) -> {
                    // The unread badge shows whenever the local store holds any new-order record
                    // for this order id and the current doctor's id.
                    List<NewOrder_T> newOrder_ts = NewOrderUtil.queryByOrderId(Long.parseLong(result.getId() + ""), (int) DoctorInfoConfig.instance().getId());
                    if (newOrder_ts == null || newOrder_ts.size() == 0) {
                        view.setVisibility(View.GONE);

                    } else {
                        view.setVisibility(View.VISIBLE);

                    }
                });
                // Hides the appointment time again for type 14, after every step in the chain has
                // run.
                if (result.getServiceType() == 14) {
                    tv_appointTime.setVisibility(View.GONE);
                }
            }
        };
        getData();
    }
    /**
     * Event code 9990 reloads the list from the first page, and no other code is handled.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEventChanged(NotifyEvent event) {
        switch (event.EventConfig) {
            case 9990:
                getData();
                break;
        }
    }

    /**
     * The new range is used by the next request; an immediate reload happens only after the
     * observer path has already loaded, so on the no-arguments path the range waits for the next
     * refresh.
     */
    public void setTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        if (loaderMoreObserver != null) {
            getData();
        }
    }

    /**
     * 收到结束问诊之后进行列表的刷新
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void unRedPointChanged(DoctorInfoEvent event) {
        // Both events reload the whole list, but only when they carry data.
        if (event.equals(DoctorInfoEvent.ENDASK) || event.equals(DoctorInfoEvent.CHANGEINQUIR)) {
            if (event.getData() == null) return;
            int position = (int) event.getData();
            getData();
        }
    }

    /**
     * Its layout must contain the pull_refreshview that injectFragment looks up.
     */
    @Override
    protected int getViewLayout() {
        return R.layout.fragment_server_child;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

}
