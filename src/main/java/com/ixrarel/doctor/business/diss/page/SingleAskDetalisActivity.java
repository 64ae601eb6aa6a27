/*
 * Shows one consultation order, filling the screen from one of two sources chosen by the status
 * intent extra. With status 2, which is also the default, it parses the order from a JSON extra
 * into a FollowUpBean and fills the views from it. It then asks the server for the order detail
 * only to load its Base64 QR image. With any status other than 2 or 3, getOrderDetail fetches the
 * order and runUi fills the views from the server's OrderDetalisInfo; status 3 skips both data
 * paths. The status field is later reused by runUi to hold the first gift's status.
 */
package com.ixrarel.doctor.business.diss.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qzc.customdialog.CustomDialog;
import com.norravex.entity.FollowUpBean;
import com.norravex.glide.GlideApp;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.kits.utils.PreferencesUtil;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.MyUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.DragView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.diss.bean.OrderDetalisInfo;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.http.NetAdapter;

public class SingleAskDetalisActivity extends BaseActivity {

    private FollowUpBean bean;

    private long doctorId;
    ImageView callBack;
    TextView orderType, orderNumber, serverEnd;
    TextView payTime, userName, orderPrice, count, counts, endTime, tv_counts, tv_endTime, servert, titles;
    ImageView settingPresion;
    ImageView serverDetalis;

    DragView Im_appreciate;
    private CustomDialog dialog;

    /**
     * status first holds the launch mode read from the intent. runUi later overwrites it with the
     * first gift's status.
     */
    private int status, singleMemberStatus;

    private EditText ed_phone;
    private EditText ed_adress;
    private EditText ed_remark;
    private EditText getUserName;
    private TextView Tv_getUserName;
    private TextView Tv_phone;
    private TextView Tv_adress;
    private TextView Tv_remark;
    private Button tv_sure;
    private String jsonData;
    private CustomDialog mDialog;
    private CustomDialog priceDialog;
    TextView serverContent;
    /**
     * 订单ID
     */
    private String orderId;
    private FollowUpBean mBean;
    TextView tv_get_gift_btn;
    private Context context;
    private CustomDialog customPrice;
    private TextView tv_order_state;
    TextView appointRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("单次咨询详情界面","单次咨询详情界面");
        context = this;
        callBack = findViewById(R.id.callBack);
        orderType = findViewById(R.id.orderType);
        orderNumber = findViewById(R.id.orderNumber);
        serverEnd = findViewById(R.id.serverEnd);
        serverContent = findViewById(R.id.serverContent);
        payTime = findViewById(R.id.payTime);
        userName = findViewById(R.id.userName);
        orderPrice = findViewById(R.id.orderPrice);
        count = findViewById(R.id.count);
        counts = findViewById(R.id.counts);
        endTime = findViewById(R.id.endTime);
        tv_counts = findViewById(R.id.tv_counts);
        tv_endTime = findViewById(R.id.tv_endTime);
        servert = findViewById(R.id.servert);
        titles = findViewById(R.id.titles);
        Im_appreciate = findViewById(R.id.Im_appreciate);
        tv_get_gift_btn = findViewById(R.id.tv_get_gift_btn);
        serverDetalis = findViewById(R.id.serverDetalis);
        tv_order_state = findViewById(R.id.tv_order_state);
        settingPresion = findViewById(R.id.settingPresion);
        appointRecord = findViewById(R.id.appointRecord);

        appointRecord.setVisibility(View.GONE);

        callBack.setOnClickListener(v -> finish());


        // A missing extra defaults to 2, so a bare intent takes the JSON path. If jsonData is also
        // absent, only the fixed view states and the QR request below apply.
        status = getIntent().getIntExtra("status", 2);
        if (status == 2) {
            jsonData = getIntent().getStringExtra("jsonData");
            orderId = getIntent().getStringExtra("orderId");
            doctorId = getIntent().getLongExtra("doctorId", 0);
            titles.setText("单次咨询详情");
            // Outlined pill badge: stroke width 2 in the teal colour, with the same radius of 100
            // passed for every corner value.
            tv_order_state.setBackground(DrawableUtils.paintStrokeCornerDrawable(2, 0xFF14AF9C, new float[]{100, 100, 100, 100, 100, 100, 100, 100}));

            if (jsonData != null) {
                bean = new Gson().fromJson(jsonData, FollowUpBean.class);
                LogUtils.e("bean.getOrderStatus() " + bean.getOrderStatus());
                // Order status 6 shows a red refunding badge and 7 a red refund-succeeded badge.
                // Status 8 hides the badge, and any other value leaves it as the layout set it.
                // The check at the end of onCreate then hides it again for everything except 6 and
                // 7.
                switch (bean.getOrderStatus()) {
                    case 6:
                        tv_order_state.setVisibility(View.VISIBLE);
                        tv_order_state.setText("退款中");
                        tv_order_state.setTextColor(0xFFFF3366);
                        break;
                    case 7:
                        tv_order_state.setVisibility(View.VISIBLE);
                        tv_order_state.setText("退款成功");
                        tv_order_state.setTextColor(0xFFFF3366);
                        break;
                    case 8:
                        tv_order_state.setVisibility(View.GONE);
                        break;
                }
                // For example, a count of 3 shows as the trade name followed by "( 3次 )".
                orderType.setText(bean.getTradeName() + "( " + bean.getCount() + "次 )");
                orderNumber.setText(bean.getOrderNumber());
                payTime.setText(TimeUtil.milliToDateEleven(bean.getCreateTime()));
                int servCount = bean.servCount;
                // The appreciate view shows when every use is marked used (count equals isUse) or
                // when servCount lies in 1..count. For example, count 3, isUse 1 and servCount 0
                // hides it, while servCount 2 shows it.
                if (bean.getCount() == bean.getIsUse() || (servCount > 0 && servCount <= bean.getCount())) {
                    Im_appreciate.setVisibility(View.VISIBLE);
                    // Saves orderId under the key "orderId" plus the ID, so initDialog runs only
                    // the first time a given order reaches this state. For example, order "A7" is
                    // saved under "orderIdA7"; on later opens the stored value equals orderId and
                    // the call is skipped.
                    String string = PreferencesUtil.getString(this, "orderId" + orderId);
                    if (!TextUtils.equals(orderId, string)) {
                        initDialog();
                        PreferencesUtil.putString(this, "orderId" + orderId, "" + orderId);
                    }
                } else {
                    Im_appreciate.setVisibility(View.GONE);
                }

                if (bean.getMember() != null && !TextUtils.isEmpty(bean.getMember().getName()))
                    userName.setText(bean.getMember().getName());
                orderPrice.setText(bean.getMoney() + " 元");
                // Java evaluates the subtraction before the string join, so count 5 with servCount
                // 2 reads "3次", the uses left.
                count.setText(bean.getCount() - bean.servCount + "次");

                //服务内容
                String serverContentStr = "";
                // Each introduction line is followed by a newline, including the last one. A null
                // list hides the view, while an empty list shows it with empty text.
                if (bean.orderUserIntroduce != null) {
                    serverContent.setVisibility(View.VISIBLE);
                    for (int i = 0; i < bean.orderUserIntroduce.size(); i++) {
                        serverContentStr += bean.orderUserIntroduce.get(i) + "\n";
                    }
                    serverContent.setText(serverContentStr);
                } else {
                    serverContent.setVisibility(View.GONE);
                }
            }

            // In this path the count and end-date rows are always hidden and the QR image view is
            // shown, whether or not jsonData was present.
            tv_counts.setVisibility(View.GONE);
            tv_endTime.setVisibility(View.GONE);
            counts.setVisibility(View.GONE);
            endTime.setVisibility(View.GONE);
            serverDetalis.setVisibility(View.VISIBLE);

            // Clicks on the draggable view run initDialog again, regardless of the once-per-order
            // rule above.
            Im_appreciate.setOnDragViewClickListener(() -> initDialog());
            // Called even when jsonData is absent. getOrder only loads the QR image and does not
            // touch any other view.
            getOrder(orderId);


        } else if (status != 3) {
            // The parcelable is read into mBean, but the views in this path are filled from the
            // server response in runUi.
            mBean = getIntent().getParcelableExtra("jsonData");
            orderId = getIntent().getStringExtra("orderId");
            getOrderDetail(orderId);


        }

        // Runs right after the requests are sent. When the title reads either of the two strings,
        // the state badge is hidden unless the parsed bean exists and has order status 6 or 7. In
        // the status-2 path the title was just set, so the badge stays visible only for refunding
        // or refunded orders.
        if ((titles.getText().toString().equals("单次咨询详情") || titles.getText().toString().equals("1元问诊详情"))
                && !(bean != null && (bean.getOrderStatus() == 6 || bean.getOrderStatus() == 7)))
            tv_order_state.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    private void getOrder(String orderId) {
        // The progress dialog opened here is closed in both callbacks, so each outcome of the
        // request ends with it dismissed.
        ProgressDialogUtil.showProgressDialog(this);

        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getOrderDetail(orderId), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String code, String errorMsg) {
                // Shows the error code, not errorMsg, as the toast text.
                ToastUtil.showMessage(code);
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void OnResponse(BaseHttpBean model, String json) {
                OrderDetalisInfo orderDetalisInfo = model.getModel(OrderDetalisInfo.class);
                // qrCode is a Base64 string. Its decoded bytes go to Glide, which decodes them as
                // an image and shows it in serverDetalis.
                byte[] decode = Base64.decode(orderDetalisInfo.qrCode, Base64.DEFAULT);
                GlideApp.with(getActivity())
                        .load(decode)
                        .into(serverDetalis);
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getOrderDetail(String orderId) {
        ProgressDialogUtil.showProgressDialog(this);

        // Same request as getOrder, but here the whole response drives the screen through runUi.
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.getOrderDetail(orderId), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String code, String errorMsg) {
                ToastUtil.showMessage(code);
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void OnResponse(BaseHttpBean model, String json) {
                OrderDetalisInfo orderDetalisInfo = model.getModel(OrderDetalisInfo.class);

                runUi(orderDetalisInfo);
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }


    /**
     * Fills every view from the server's order detail and decides which rows show, overriding the
     * layout defaults for this screen.
     */
    private void runUi(OrderDetalisInfo orderDetalisInfo) {

        orderType.setText(orderDetalisInfo.tradeName);
        orderNumber.setText(orderDetalisInfo.orderNumber);
        payTime.setText(MyUtil.getDateTime(orderDetalisInfo.paymentDate, "yyyy-MM-dd HH:mm"));
        orderPrice.setText(orderDetalisInfo.money + " 元");

        // Orders with status -2 or 8 hide the count and end-date rows. Other statuses leave those
        // rows to the serviceType switch below.
        switch (orderDetalisInfo.orderStatus) {

            case -2:
                tv_counts.setVisibility(View.GONE);
                tv_endTime.setVisibility(View.GONE);
                counts.setVisibility(View.GONE);
                endTime.setVisibility(View.GONE);
                break;
            case 8:
                tv_counts.setVisibility(View.GONE);
                tv_endTime.setVisibility(View.GONE);
                counts.setVisibility(View.GONE);
                endTime.setVisibility(View.GONE);
                break;
        }
        // per-use services show a remaining count, service packages show days
        switch (orderDetalisInfo.serviceType) {
            case 1:
            case 3:
            case 9:
                count.setText(orderDetalisInfo.effectiveCount + "次");
                tv_counts.setVisibility(View.GONE);
                tv_endTime.setVisibility(View.GONE);
                counts.setVisibility(View.GONE);
                endTime.setVisibility(View.GONE);
                titles.setText("单次咨询详情");
                break;
            case 13:
                titles.setText("服务包详情");
                count.setText(orderDetalisInfo.effectiveDay + "天");
                // For example, monthEffectiveDay 30 and remainingCount 2 give "30天/2次".
                counts.setText(orderDetalisInfo.monthEffectiveDay + "天" + "/" + orderDetalisInfo.remainingCount + "次");
                break;
        }

        Im_appreciate.setVisibility(View.GONE);
        serverDetalis.setVisibility(View.VISIBLE);

        // An endDate of 0 is shown as empty text instead of a formatted date.
        endTime.setText(orderDetalisInfo.endDate == 0 ? "" : MyUtil.getDateTime(orderDetalisInfo.endDate, "yyyy-MM-dd HH:mm"));

        byte[] decode = Base64.decode(orderDetalisInfo.qrCode, Base64.DEFAULT);
        GlideApp.with(this)
                .load(decode)
                .into(serverDetalis);

        //服务内容
        String serverContentStr = "";
        if (orderDetalisInfo.orderUserIntroduce != null) {
            serverContent.setVisibility(View.VISIBLE);
            for (int i = 0; i < orderDetalisInfo.orderUserIntroduce.size(); i++) {
                serverContentStr += orderDetalisInfo.orderUserIntroduce.get(i) + "\n";
            }
            serverContent.setText(serverContentStr);
        } else {
            serverContent.setVisibility(View.GONE);
        }

        if (orderDetalisInfo.giftDtoList != null && !orderDetalisInfo.giftDtoList.isEmpty()) {

            // Only the first gift's status is read, and it replaces the activity's status field.
            // Statuses 3, -1 and 4 all set the green background; other values keep the layout's
            // background.
            status = orderDetalisInfo.giftDtoList.get(0).status;

            tv_get_gift_btn.setVisibility(View.VISIBLE);
            if (status == 3) {
                tv_get_gift_btn.setBackgroundResource(R.drawable.btn_green);
            } else if (status == -1) {
                tv_get_gift_btn.setBackgroundResource(R.drawable.btn_green);
            } else if (status == 4) {
                tv_get_gift_btn.setBackgroundResource(R.drawable.btn_green);
            }
        } else {
            tv_get_gift_btn.setVisibility(View.GONE);
        }
        // Service packages (type 13) hide the gift button even when gifts exist, overriding the
        // branch above.
        if (orderDetalisInfo.serviceType == 13)
            tv_get_gift_btn.setVisibility(View.GONE);

        // With no member, status 8 shows "无" (none) and hides the setting icon, while any other
        // status prompts the user to choose a patient.
        if (orderDetalisInfo.member != null) {
            userName.setText(orderDetalisInfo.member.name);
        } else {
            if (orderDetalisInfo.orderStatus != 8) {
                userName.setText("请选择问诊人");
            }else {
                userName.setText("无");
                settingPresion.setVisibility(View.GONE);
            }

        }

        // Shows the setting icon in every case except no member with status 8, overriding any GONE
        // left by the layout. For example, no member with status 2 shows the icon next to the
        // prompt.
        if (orderDetalisInfo.member != null || orderDetalisInfo.orderStatus != 8)
            settingPresion.setVisibility(View.VISIBLE);
    }

    public void initDialog() {


    }

    /**
     * Returns the layout that holds every view looked up in onCreate.
     */
    @Override
    protected int ContentViewId() {
        return R.layout.activity_single_ask;
    }
}
