/*
 * Lists a patient's orders with the trade name, a formatted purchase time and either a completed
 * mark or a go-to-visit button chosen by order status. The go-to-visit button calls checkLastOrder
 * with the order's user. That call asks the server for the last order and opens a chat titled with
 * the order member's name or the user's nickname. The constructor adopts the caller's list, and
 * addData replaces its contents.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norravex.common.ResponseCallback;
import com.norravex.entity.FollowUpBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PatientListBean;
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatientOrderListAdapter extends RecyclerView.Adapter<PatientOrderListAdapter.OrderViewHolder> {
    /**
     * The list passed to the constructor is stored by reference, so changes made by addData also
     * show in the caller's list. A null list throws on the first getItemCount.
     */
    List<PatientListBean.OrderListBean> datas = new ArrayList<>();
    private Context context;
    private FollowUpBean lastOrderBean;


    public PatientOrderListAdapter(Context context, List<PatientListBean.OrderListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces rather than appends. The argument must be a different object from the held list,
     * because clearing first would empty it and addAll would then add nothing.
     */
    public void addData(List<PatientListBean.OrderListBean> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Uses the user's nickName as the fallback title; a "200" reply with a member on the last
     * order switches the title to that member's name. Other codes and exceptions end in a toast.
     */
    public void checkLastOrder(PatientListBean.OrderListBean.UserDtoBean bean){
        HashMap<String, Object> map = NetAdapter.getDefaultMap();
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("ryAppId", bean.getRyId());
        Handler_Http.enqueue(NetAdapter.NEW.checkLastOrder(map), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    if (response.code.equals("200")) {
                        lastOrderBean = response.getModel(FollowUpBean.class);
                        // prefer the member name of the last order when there is one
                        String name=bean.getNickName();
                        if (lastOrderBean!=null&&lastOrderBean.getMember()!=null){
                            name=lastOrderBean.getMember().getName();
                        }
                        Log.e("传送",name);
                        RongForwordHelper.toChat(context, bean.getRyId(),name, false);
                    } else {
                        ToastUtil.showMessage(response.message);

                    }
                    Log.e("request", response.toString());
                } catch (Exception e) {
                    ToastUtil.showMessage("请求异常:" + e.getMessage());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder patientViewHolder, int i) {
        final PatientListBean.OrderListBean drugBean = datas.get(i);
        // trade name
        patientViewHolder.item_name.setText(drugBean.getTradeName());
        // The raw createTime is formatted by TimeUtil.milliToDateEleven.
        patientViewHolder.item_buy_time.setText(TimeUtil.milliToDateEleven(drugBean.getCreateTime()));
        // order status 8 means the service is complete
        if (drugBean.getOrderStatus() == 8) {
            patientViewHolder.item_complete.setVisibility(View.VISIBLE);
            patientViewHolder.item_goto_visit.setVisibility(View.GONE);
        } else {
            // Any other status, such as 3, shows the visit button and hides the mark, so exactly
            // one of the two is visible in each row.
            patientViewHolder.item_complete.setVisibility(View.GONE);
            patientViewHolder.item_goto_visit.setVisibility(View.VISIBLE);
        }
        patientViewHolder.item_goto_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures this row's order. A null getUserDto throws inside checkLastOrder,
                // before the request is sent.
                checkLastOrder(drugBean.getUserDto());
            }
        });
    }

    @Override
    public PatientOrderListAdapter.OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_patient_order, null);
        PatientOrderListAdapter.OrderViewHolder patientViewHolder = new PatientOrderListAdapter.OrderViewHolder(v);
        return patientViewHolder;
    }

    /**
     * Binds four of the declared text views from the order row layout.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView item_name;
        TextView item_buy_time, item_goto_visit, serviceStatus,item_complete;

        public OrderViewHolder(View view) {
            super(view);
            item_name = (TextView) view.findViewById(R.id.patient_order_name);
            item_goto_visit = (TextView) view.findViewById(R.id.patient_order_goto_visit);
            item_buy_time = (TextView) view.findViewById(R.id.patient_order_buy_time);
            item_complete = (TextView) view.findViewById(R.id.patient_order_complete);

        }
    }
}
