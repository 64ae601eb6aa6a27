/*
 * Shows a pull-to-refresh, paged list of FollowUpBean orders and binds each row from the order and
 * its reservation data. Paging runs in one of two modes, chosen by whether the fragment has
 * arguments. Without them, getData wires refresh, retry and load-more listeners that drive
 * pageIndex and getRecentData itself. With them, as built by newInstance, serviceType comes from
 * the "position" argument and a LoaderMoreObserver pulls pages through getDataLoader. Both modes
 * query DoctorApiHelper.getMyOrder with the shared serviceType, startTime and endTime, and
 * EventBus events or setTime restart loading from the first page.
 */
package com.ixrarel.doctor.business.mine.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Implements LoaderMore so that a LoaderMoreObserver can call getDataLoader for each page in the
 * argument-driven mode.
 */
public class OrderListFragment extends BaseFragment implements LoaderMoreObserver.LoaderMore<FollowUpBean> {

    PullRefreshRecyclerView pullRefreshView;

    BaseListAdapter<FollowUpBean> mAdapter;

    LoaderMoreObserver<FollowUpBean> loaderMoreObserver;

    /**
     * Service type sent with every list request. It stays 0 when the fragment has no arguments and
     * is copied from mPosition in getData otherwise. Row binding also compares it with 14, so it
     * changes row labels as well as the query.
     */
    int serviceType = 0;

    private int mPosition;

    /**
     * Zero-based page number used only by the no-arguments path. Refresh and retry reset it to 0,
     * and load-more increments it before requesting.
     */
    private int pageIndex = 0;

    /**
     * Page length. A response of exactly this many items is taken to mean more pages may follow.
     */
    private int pageSize = 10;

    /**
     * Time range passed to every request. It stays empty until setTime supplies values.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_server_child;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    protected void injectFragment(View view) {
        pullRefreshView = (PullRefreshRecyclerView) view.findViewById(R.id.pull_refreshview);
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Arguments come only from newInstance, and their presence also selects the paging mode in
        // getData.
        if (getArguments() != null)
            mPosition = getArguments().getInt("position");
        pullRefreshView.setBackgroundColor(getContext().getResources().getColor(R.color.color_f9f9f9));
        // The adapter must exist before getData runs, because both paging paths hand it to the
        // pull view.
        mAdapter = new BaseListAdapter<FollowUpBean>(getContext(), R.layout.item_doctor_recent_list) {
            @Override
            public void convert(ViewHolder holder, int i, FollowUpBean bean) {
                ViewHelper helper = new ViewHelper(holder.itemView);
                // Sex and age default to empty text when the bean has no member.
                String sex = bean.getMember() != null ? bean.getMember().getSexString() : "";
                String age = "";
                if (bean.getMember() != null && bean.getMember().getAge() != null) {
                    // An age value containing '-' is passed to TimeUtil.getAge and that result is
                    // shown. Any other value is shown unchanged.
                    age = bean.getMember().getAge().contains("-") ? TimeUtil.getAge(bean.getMember().getAge()) + "" : bean.getMember().getAge();
                }
                // The head image gets a null URL when there is no member. The nickname line reads
                // getUserDto() without a null check, so each bean needs one. An empty nickname
                // blanks the whole line, including sex and age.
                helper.performViewGetter(R.id.iv_head, (view, helper1) -> {
                    GlideUtils.setUserHeadImage(((ImageView) view), bean.getMember() != null ? bean.getMember().getHeadImageUrl() : null);
                })
                        .setText(R.id.tv_ask_man, !TextUtils.isEmpty(bean.getUserDto().getNickName()) ? bean.getUserDto().getNickName() + "   " + sex + "  " + age : "")
                        .performViewGetter(R.id.tv_type, (view, helper1) -> {
                            // Type 13 rows show the bean's remark after the label, and types 1, 3,
                            // 4 and 9 get fixed labels. Any other type sets no text in this
                            // callback.
                            if (bean.getServiceType() == 13)
                                ((TextView) view).setText("\u7c7b\u578b\uff1a" + bean.getRemark());
                            else switch (bean.getServiceType()) {
                                case 1:
                                    ((TextView) view).setText("\u7c7b\u578b\uff1a\u56fe\u6587\u54a8\u8be2");
                                    break;
                                case 3:
                                    ((TextView) view).setText("\u7c7b\u578b\uff1a\u89c6\u9891\u54a8\u8be2");
                                    break;
                                case 4:
                                    ((TextView) view).setText("\u7c7b\u578b\uff1a\u516c\u76ca\u95ee\u8bca");
                                    break;
                                case 9:
                                    ((TextView) view).setText("\u7c7b\u578b\uff1a\u8bed\u97f3\u54a8\u8be2");
                                    break;
                            }
                        })
                        .performViewGetter(R.id.tv_studio, (view, helper1) -> {
                            // The first branch tests the bean's own type, while the second tests
                            // the fragment's serviceType, so a type-13 bean shows its studio even
                            // in a type-14 list. Otherwise the disease description is shown, with
                            // a fixed fallback when it is null.
                            if (bean.getServiceType() == 13)
                                ((TextView) view).setText("\u5de5\u4f5c\u5ba4\uff1a" + bean.getStudioName());
                            else if (serviceType == 14) {
                                ((TextView) view).setText("\u7c7b\u578b\uff1a\u56fe\u6587\u54a8\u8be2");
                            } else
                                ((TextView) view).setText("\u75c5\u60c5\u63cf\u8ff0\uff1a" + (bean.getDiseaseDesc() == null ? "\u6682\u65e0\u75c5\u60c5\u63cf\u8ff0" : bean.getDiseaseDesc()));
                        })
                        .performViewGetter(R.id.tv_ask_man2, (view, helper1) -> {
                            // The second asker line appears only in type-14 lists, with empty text
                            // when the nickname is empty.
                            if (serviceType == 14) {
                                ((TextView) view).setVisibility(View.VISIBLE);
                                ((TextView) view).setText(TextUtils.isEmpty(bean.getUserDto().getNickName()) ? "" : "\u95ee\u8bca\u4eba\uff1a" + bean.getUserDto().getNickName());
                            } else
                                ((TextView) view).setVisibility(View.GONE);
                        })
                        .performViewGetter(R.id.tv_appointTime, (view, helper1) -> {
                            String appointmentTime = "";
                            // Type-13 orders keep reservations per order item. The loop sets
                            // appointStatus, colour and visibility from each item in turn and
                            // stops at the first item whose doctor id equals the signed-in
                            // doctor's id. The status kept therefore comes from that item, or from
                            // the last item when none matches, and with no match no text is set
                            // here.
                            if (bean.getServiceType() == 13) {
                                for (int i1 = 0; i1 < bean.getOrderItems().size(); i1++) {
                                    if (bean.getOrderItems().get(i1).getOrderReserveDto() != null) {
                                        view.setVisibility(View.VISIBLE);
                                        // getTimeRange() must contain a '-' with a time on each
                                        // side. Each part is prefixed with the day and a space and
                                        // then parsed as "yyyy-MM-dd HH:mm".
                                        String[] strs = bean.getOrderItems().get(i1).getOrderReserveDto().getTimeRange().split("-");
                                        String startTime = bean.getOrderItems().get(i1).getOrderReserveDto().getDay() + " " + strs[0];
                                        String endTime = bean.getOrderItems().get(i1).getOrderReserveDto().getDay() + " " + strs[1];
                                        long st = MyUtil.getTimeLong(startTime, "yyyy-MM-dd HH:mm") - MyUtil.getCurrentTime();
                                        long et = MyUtil.getTimeLong(endTime, "yyyy-MM-dd HH:mm") - MyUtil.getCurrentTime();
                                        // st and et are milliseconds from now to the start and the
                                        // end. For a 09:00-10:00 range checked at 09:30, st < 0
                                        // and et > 0, giving status 0. At 08:00 both are positive,
                                        // giving status 1. At 10:30, or exactly at 09:00 where st
                                        // is 0, neither test holds, giving status 2 in the second
                                        // colour.
                                        if (st < 0 && et > 0) {
                                            bean.appointStatus = 0;
                                            ((TextView) view).setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                                        } else if (st > 0 && et > 0) {
                                            bean.appointStatus = 1;
                                            ((TextView) view).setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                                        } else {
                                            bean.appointStatus = 2;
                                            ((TextView) view).setTextColor(mContext.getResources().getColor(R.color.color_FF3D3D));
                                        }
                                    } else {
                                        // Status 3 marks an item without a reservation, and the
                                        // time view is hidden.
                                        bean.appointStatus = 3;
                                        view.setVisibility(View.GONE);
                                    }
                                    // The current user info and each item's getDoctorDto() are
                                    // dereferenced here, so both must be present.
                                    if (DoctorInfoConfig.instance().getUserInfo().getId().equals(bean.getOrderItems().get(i1).getDoctorDto().getId())) {
                                        appointmentTime = bean.getOrderItems().get(i1).getOrderReserveDto() != null ? "\u9884\u7ea6\u65f6\u95f4\uff1a" + bean.getOrderItems().get(i1).getOrderReserveDto().getDay() + " " + bean.getOrderItems().get(i1).getOrderReserveDto().getTimeRange() : "";
                                        ((TextView) view).setText(appointmentTime);
                                        break;
                                    }
                                }
                            } else {
                                // Type-14 beans never show an appointment time, and their
                                // appointStatus is left as it was.
                                if (bean.getServiceType() == 14) {
                                    view.setVisibility(View.GONE);
                                } else {
                                    // Applies the same status rules as the per-item loop to the
                                    // order's own reservation. Here the text is always set, and it
                                    // is empty when there is no reservation.
                                    if (bean.getOrderReserveDto() != null) {
                                        view.setVisibility(View.VISIBLE);
                                        String[] strs = bean.getOrderReserveDto().getTimeRange().split("-");
                                        String startTime = bean.getOrderReserveDto().getDay() + " " + strs[0];
                                        String endTime = bean.getOrderReserveDto().getDay() + " " + strs[1];
                                        long st = MyUtil.getTimeLong(startTime, "yyyy-MM-dd HH:mm") - MyUtil.getCurrentTime();
                                        long et = MyUtil.getTimeLong(endTime, "yyyy-MM-dd HH:mm") - MyUtil.getCurrentTime();
                                        if (st < 0 && et > 0) {
                                            bean.appointStatus = 0;
                                            ((TextView) view).setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                                        } else if (st > 0 && et > 0) {
                                            bean.appointStatus = 1;
                                            ((TextView) view).setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                                        } else {
                                            bean.appointStatus = 2;
                                            ((TextView) view).setTextColor(mContext.getResources().getColor(R.color.color_FF3D3D));
                                        }
                                    } else {
                                        bean.appointStatus = 3;
                                        view.setVisibility(View.GONE);
                                    }
                                    appointmentTime = bean.getOrderReserveDto() != null ? "\u9884\u7ea6\u65f6\u95f4\uff1a" + bean.getOrderReserveDto().getDay() + " " + bean.getOrderReserveDto().getTimeRange() : "";
                                    ((TextView) view).setText(appointmentTime);
                                }
                            }
                        })
                        .performViewGetter(R.id.tv_base_info, (view, helper1) -> {
                            // Type 13 shows the remaining count and remaining days, type 14 leaves
                            // the text empty, and every other type shows the effective count. Each
                            // number is highlighted in one colour.
                            StyledText text = new StyledText();
                            if (bean.getServiceType() == 13) {
                                text.append("\u5f53\u6708\u5269\u4f59").appendForeground(bean.getRemainingCount() + "", Color.parseColor("#F98D00")).append("\u6b21");
                                text.append("    \u670d\u52a1\u5269\u4f59").appendForeground(bean.getMonthEffectiveDay() + "", Color.parseColor("#F98D00")).append("\u5929");
                            } else if (bean.getServiceType() == 14) {

                            } else {
                                text.append("\u5269\u4f59").appendForeground(bean.getEffectiveCount() + "", Color.parseColor("#F98D00")).append("\u6b21");
                            }

                            ((TextView) view).setText(text);
                        })
                        .setOnClickListener(R.id.tv_service_detail, view -> {
                            // Deleting the local new-order record and redrawing clears the unread
                            // marker, which tv_unread_number derives from NewOrderUtil.query. The
                            // id passes through a string, so parseLong throws if it is not
                            // numeric.
                            NewOrderUtil.delete(Long.parseLong(bean.getId() + ""));
                            mAdapter.notifyDataSetChanged();
                            Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                            // The fragment's serviceType, not the bean's own type, is sent as
                            // "index".
                            intent.putExtra("index", OrderListFragment.this.serviceType);
                            intent.putExtra("data", bean);
                            mContext.startActivity(intent);
                        })
                        .setOnClickListener(R.id.btn_service_communication, view -> {
                            // Clears the unread marker as above, then asks the server to make this
                            // order current before the chat opens at this row's position.
                            NewOrderUtil.delete(Long.parseLong(bean.getId() + ""));
                            mAdapter.notifyDataSetChanged();
                            setCurrentOrder(bean, i);
                        })
                        .performViewGetter(R.id.service_complete, (view, helper1) -> {
                            // Statuses 8 and 7 show the completion view and hide the detail block.
                            // Any other status shows the detail block instead.
                            if (bean.getOrderStatus() == 8) {
                                view.setVisibility(View.VISIBLE);
                                helper1.setVisibility(R.id.order_service_detail, false);
                            } else if (bean.getOrderStatus() == 7) {
                                view.setVisibility(View.VISIBLE);
                                helper1.setVisibility(R.id.order_service_detail, false);
                            } else {
                                view.setVisibility(View.GONE);
                                helper1.setVisibility(R.id.order_service_detail, true);
                            }
                        })
                        .performViewGetter(R.id.tv_unread_number, (view, helper1) -> {
                            // The unread marker shows while a local record exists for the order
                            // id, and both click handlers above delete that record.
                            if (NewOrderUtil.query(Long.parseLong(bean.getId() + "")) != null) {
                                view.setVisibility(View.VISIBLE);
                            } else {
                                view.setVisibility(View.GONE);
                            }
                        });

            }
        };


        // getData needs mAdapter and pullRefreshView to be ready, so it runs last.
        getData();
    }

    /**
     * Marks the order as current on the server and opens the chat for it only when the response
     * reports success. An unsuccessful response or a stream error shows its message as a toast.
     */
    @SuppressLint("CheckResult")
    private void setCurrentOrder(FollowUpBean bean, int index) {
        DoctorApiHelper.INSTANCE
                .setCurrentOrder(bean.getId() + "", bean.getUserId())
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        RongForwordHelper.toChat(getContext(), bean, index);
                    } else {
                        showToast(entity.getMessage());
                    }
                }, e -> {
                    showToast(e.getMessage());
                });
    }

    /**
     * Restarts loading from the first page. Without arguments, each call reattaches the adapter
     * and the refresh, retry and load-more listeners and then loads page 0. With arguments, it
     * builds a fresh LoaderMoreObserver, whose own paging fields getDataLoader reads, so the
     * observer must be assigned before getDataLoader is subscribed.
     */
    private void getData() {
        pageIndex = 0;
        if (getArguments() == null) {
            pullRefreshView.setRecyclerViewAdapter(mAdapter);
            pullRefreshView.setOnRefreshListener(() -> {
                pageIndex = 0;
                getRecentData();
            });
            pullRefreshView.setOnRetryListener(v -> {
                pageIndex = 0;
                pullRefreshView.showLoading();
                getRecentData();
            });
            pullRefreshView.setOnLoadMoreListener(() -> {
                // pageIndex advances before the request, so the call fetches the next page.
                pageIndex++;
                getRecentData();

            });
            pullRefreshView.showLoading();
            getRecentData();
        } else {
            serviceType = mPosition;
            loaderMoreObserver = new LoaderMoreObserver<FollowUpBean>(pullRefreshView, mAdapter, this);
            pullRefreshView.showLoading();
            getDataLoader().subscribe(loaderMoreObserver);
        }

    }

    /**
     * Requests page pageIndex and merges it into the adapter. Page 0 replaces the list, and later
     * pages append to it.
     */
    @SuppressLint("CheckResult")
    private void getRecentData() {
        DoctorApiHelper.INSTANCE.getMyOrder(pageIndex, pageSize, serviceType, startTime, endTime).subscribe(entity -> {
                    // A null list stops the spinner, and only on the first page does it switch to
                    // the empty view.
                    if (entity.getObject() == null) {
                        pullRefreshView.getRefreshlayout().setRefreshing(false);
                        if (pageIndex == 0) pullRefreshView.showEmptyView(0);
                        return;
                    }
                    ArrayList<FollowUpBean> data = entity.getObject();
                    // Page 0 clears the old rows first, so refresh and retry replace the list
                    // rather than append to it.
                    if (pageIndex == 0) {
                        mAdapter.clear();
                        if (data.size() == 0) {
                            pullRefreshView.showEmptyView(0);
                        }
                    }
                    pullRefreshView.getRefreshlayout().setRefreshing(false);
                    if (data != null && data.size() > 0) {
                        data.get(0).getDoctorDto();
                        pullRefreshView.getSwipeRefreshHelper().onResponse(true);

                        // With pageSize 10, a full page keeps load-more active and a shorter page
                        // ends the list. For 23 orders, pages 0 and 1 keep loading and page 2
                        // returns 3. showLoadingEnd then gets an adapter count of 20, because the
                        // count is read before the 3 rows are added at the end of this block.
                        if (data.size() == pageSize) {
                            pullRefreshView.getSwipeRefreshHelper().showListLoading();
                        } else if (data.size() < pageSize) {
                            pullRefreshView.getSwipeRefreshHelper().hideEnd();
                            // On the first page, the end footer gets the page's size and an extra
                            // argument of 1. Later pages pass the adapter count instead.
                            if (pageIndex == 0)
                                pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(data.size(), 1);
                            else
                                pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                        }

                        pullRefreshView.showContent();
                        mAdapter.add(data);

                    } else {
                        // An empty later page ends the list at the current count when rows already
                        // exist.
                        if (mAdapter.getItemCount() > 0) {
                            pullRefreshView.getSwipeRefreshHelper().hideEnd();
                            pullRefreshView.getSwipeRefreshHelper().showLoadingEnd(mAdapter.getItemCount());
                        }
                    }
                },

                e -> {
                    // Errors stop the spinner and show the load-error view. In no-arguments mode,
                    // that view's retry listener reloads page 0.
                    pullRefreshView.getRefreshlayout().setRefreshing(false);
                    e.printStackTrace();
                    pullRefreshView.showLoadError(e);
                });
    }

    /**
     * Called by LoaderMoreObserver for each page. Page number and size come from the observer,
     * while the type and time range come from this fragment.
     */
    @Override
    public Observable<BaseListEntity<FollowUpBean>> getDataLoader() {
        return DoctorApiHelper.INSTANCE.getMyOrder(loaderMoreObserver.pageIndex, loaderMoreObserver.pageSize, serviceType, startTime, endTime);
    }

    private void checkIsCanEnd(String orderId, int serviceType) {
        Handler_Http.enqueue(NetAdapter.DATA.checkCanEnding(orderId), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    CanEndingBean object = response.getModel(CanEndingBean.class);
                    if (object.isFollowUp()) {
                        EndWindowUtil.getInstance().showPayWindow(getActivity(), orderId, serviceType, "");
                    } else {
                        ToastUtil.showMessage("\u9884\u7ea6\u8d85\u65f6\uff0c\u8bf7\u7b49\u5f85\u60a3\u8005\u91cd\u65b0\u9884\u7ea6");
                    }
                } else {
                    ToastUtil.showMessage(response.getInfo());
                }
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * The service type travels as the "position" argument, and having arguments switches getData
     * to observer-driven paging.
     */
    public static OrderListFragment newInstance(int serviceType) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", serviceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads from the first page when the event's EventConfig equals 9990. Any other value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEventChanged(NotifyEvent event) {
        if (event.EventConfig == 9990) {
            getData();
        }
    }

    /**
     * Stores the time range for later requests. It reloads at once only when the observer exists,
     * which happens in argument mode after onCreateView; otherwise the range takes effect on the
     * next request.
     */
    public void setTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        if (loaderMoreObserver != null)
            getData();
    }

    /**
     * ENDASK and CHANGEINQUIR events reload the list. Events with null data are ignored, and
     * non-null data must be an Integer for the int cast to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void unRedPointChanged(DoctorInfoEvent event) {
        if (event.equals(DoctorInfoEvent.ENDASK) || event.equals(DoctorInfoEvent.CHANGEINQUIR)) {
            if (event.getData() == null) return;
            int id = (int) event.getData();
            getData();
        }
    }
}
