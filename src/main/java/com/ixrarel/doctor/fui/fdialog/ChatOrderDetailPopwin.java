/*
 * Shows a full-width popup with the order details held in a FollowUpBean: the buyer, the
 * consulting member, the order type, the order number, the payment time and the fee, plus rows
 * that depend on the service type. getView inflates the layout and fills every field from bean in
 * one pass, so bean must be set before getView runs. The three-argument constructor builds the
 * view at once, while the two-argument one leaves it to the first setBean call. The int type field
 * chooses where the buyer details are read from, and clicks on the close views dismiss the popup.
 */
package com.ixrarel.doctor.fui.fdialog;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norravex.entity.FollowUpBean;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.yuki.library.timeselector.utils.TextUtil;

public class ChatOrderDetailPopwin extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private FollowUpBean bean;
    /**
     * Holds the buyer source. A value of 0 lets the buyer rows fall back to the member when
     * userDto is null, and any other value reads only userDto. Inside getView, a local variable of
     * the same name hides this field once the service-type section starts.
     */
    private int type;


    /**
     * The view is built from bean. This constructor leaves it null, so the view is built once
     * setBean is called.
     */
    public ChatOrderDetailPopwin(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (bean != null) {
            setContentView(getView());
        }
    }

    /**
     * Builds the view right away, so bean must be non-null here, because getView dereferences it
     * outside the guarded avatar lookup.
     */
    public ChatOrderDetailPopwin(Activity activity, int type, FollowUpBean bean) {
        this.activity = activity;
        this.type = type;
        this.bean = bean;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(getView());
    }

    public FollowUpBean getBean() {
        return bean;
    }

    /**
     * Stores the bean, and builds the view if none was built yet. A view built in the constructor
     * is not rebuilt.
     */
    public void setBean(FollowUpBean bean) {
        this.bean = bean;
        if (getContentView() == null) {
            setContentView(getView());
        }
    }

    private View getView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_chat_oder_detail, null);
        LinearLayout ll_clopse = view.findViewById(R.id.ll_clopse);
        // Routes both ll_clopse and dismiss_part to onClick, which dismisses the popup whatever
        // view was clicked.
        ll_clopse.setOnClickListener(this);
        view.findViewById(R.id.dismiss_part).setOnClickListener(this);
        CircleImageView circleImageView = view.findViewById(R.id.img_head_photo);
        String imgUrl = "";
        if (TextUtil.isEmpty("")) {
            // If reading the avatar URL throws, for example a NullPointerException when userDto is
            // null, imgUrl falls back to empty, and GlideUtils is still called with it.
            try {
                Log.e("fh", "user" + "");
                imgUrl = bean.getUserDto().getHeadImageUrl();
            } catch (Exception e) {
                imgUrl = "";
            }
        }
        Log.e("fh", "头像" + imgUrl);
        GlideUtils.setUserHeadImage(circleImageView, imgUrl);
        // For type 0, the name, sex and age come from userDto when it exists and otherwise from
        // member, and each row is blank if that source is null. For any other type, only userDto
        // is used, and the rows are blank when it is null.
        if (type == 0) {
            if (bean.getUserDto() != null) {
                ((TextView) view.findViewById(R.id.o_name)).setText("购买人—" + (bean.getUserDto() == null ? "" : bean.getUserDto().getNickName()));
                ((TextView) view.findViewById(R.id.o_sex)).setText(bean.getUserDto() == null ? "" : bean.getUserDto().getSexString());
                ((TextView) view.findViewById(R.id.o_age)).setText(bean.getUserDto() == null ? "" : bean.getUserDto().getAgeInteger() + "岁");
            } else {
                ((TextView) view.findViewById(R.id.o_name)).setText("购买人—" + (bean.getMember() == null ? "" : bean.getMember().getName()));
                ((TextView) view.findViewById(R.id.o_sex)).setText(bean.getMember() == null ? "" : bean.getMember().getSexString());
                ((TextView) view.findViewById(R.id.o_age)).setText(bean.getMember() == null ? "" : bean.getMember().getAgeInteger() + "岁");
            }
        } else {
            ((TextView) view.findViewById(R.id.o_name)).setText("购买人—" + (bean.getUserDto() == null ? "" : bean.getUserDto().getNickName()));
            ((TextView) view.findViewById(R.id.o_sex)).setText(bean.getUserDto() == null ? "" : bean.getUserDto().getSexString());
            ((TextView) view.findViewById(R.id.o_age)).setText(bean.getUserDto() == null ? "" : bean.getUserDto().getAgeInteger() + "岁");
        }

        //问诊人
        TextView o_paint_name_value = view.findViewById(R.id.o_paint_name_value);

        // Shows the placeholder text when member is null or its id is 0. Otherwise it shows name,
        // sex and age separated by two spaces, for example a member aged 34 ends in "34岁".
        o_paint_name_value.setText(bean.member == null || bean.getMember().getId() == 0 ? "暂未设置问诊人" : bean.member.getName() + "  " + bean.member.getSexString() + "  " + bean.member.getAgeInteger() + "岁");
        TextView o_order_due_label, o_order_due_value, o_order_fee_label, o_order_fee_value, o_order_left_time_label, o_order_left_time_value, o_order_left_month_label, o_order_left_month_value;
        //到期时间
        o_order_due_label = view.findViewById(R.id.o_order_due_label);
        o_order_due_value = view.findViewById(R.id.o_order_due_value);
        //支付费用
        o_order_fee_label = view.findViewById(R.id.o_order_fee_label);
        o_order_fee_value = view.findViewById(R.id.o_order_fee_value);
        //剩余咨询次数
        o_order_left_time_label = view.findViewById(R.id.o_order_left_time_label);
        o_order_left_time_value = view.findViewById(R.id.o_order_left_time_value);
        //本月剩余有效天数
        o_order_left_month_label = view.findViewById(R.id.o_order_left_month_label);
        o_order_left_month_value = view.findViewById(R.id.o_order_left_month_value);
        // From here on, `type` means this display label, not the field that picked the buyer
        // source.
        String type;
        // Each recognised service-type code decides which rows show and sets the label. Codes
        // other than 14, 13, 3 and 9 get an empty label, and every row keeps the visibility the
        // layout gives it.
        if (bean.getServiceType() == 14) {
            type = "图文咨询";
            //图文咨询
            //隐藏
            o_order_due_label.setVisibility(View.GONE);
            o_order_due_value.setVisibility(View.GONE);
            o_order_left_month_label.setVisibility(View.GONE);
            o_order_left_month_value.setVisibility(View.GONE);
            //显示
            o_order_fee_label.setVisibility(View.VISIBLE);
            o_order_fee_value.setVisibility(View.VISIBLE);
            //隐藏
            o_order_left_time_label.setVisibility(View.GONE);
            o_order_left_time_value.setVisibility(View.GONE);


        } else if (bean.getServiceType() == 13) {
            //显示
            o_order_due_label.setVisibility(View.VISIBLE);
            o_order_due_value.setVisibility(View.VISIBLE);
            o_order_left_month_label.setVisibility(View.VISIBLE);
            o_order_left_month_value.setVisibility(View.VISIBLE);
            o_order_fee_label.setVisibility(View.VISIBLE);
            o_order_fee_value.setVisibility(View.VISIBLE);
            o_order_left_time_label.setVisibility(View.VISIBLE);
            o_order_left_time_value.setVisibility(View.VISIBLE);
            //到期时间
            o_order_due_value.setText(TimeUtil.milliToDateEleven(Long.valueOf(bean.getEndDate())));
            //剩余服务时间月
            int leftTime = bean.getTotalDay() / 30 - bean.getUseMonth();
            o_order_left_time_value.setText((leftTime >= 0 ? leftTime : 0) + "月");
            //当月剩余次数
            if (bean.getRemainingCount() < 0)
                o_order_left_month_value.setText("当月次数已用完");
            else {
                //剩余有效天数
                o_order_left_month_value.setText((bean.getMonthEffectiveDay() <= 0 ? "0天" : (bean.getMonthEffectiveDay() + "天")) + "/" + (bean.getRemainingCount() > 0 ? bean.getRemainingCount() + "次" : "0次"));
            }


            type = "图文/视频/语音";
        } else if (bean.getServiceType() == 3) {
            //视频
            //隐藏
            o_order_due_label.setVisibility(View.GONE);
            o_order_due_value.setVisibility(View.GONE);
            //隐藏
            o_order_left_month_label.setVisibility(View.GONE);
            o_order_left_month_value.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.o_order_left_time_value)).setText(bean.getRemainingCount() > 0 ? bean.getRemainingCount() + "次" : "0次");
            type = "视频咨询（单次）";
        } else if (bean.getServiceType() == 9) {
            //语音
            o_order_due_label.setVisibility(View.GONE);
            o_order_due_value.setVisibility(View.GONE);
            //隐藏
            o_order_left_month_label.setVisibility(View.GONE);
            o_order_left_month_value.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.o_order_left_time_value)).setText(bean.getRemainingCount() > 0 ? bean.getRemainingCount() + "次" : "0次");
            type = "语音咨询（单次）";
        } else {
            type = "";
        }
        ((TextView) view.findViewById(R.id.o_order_type_value)).setText(type);
        ((TextView) view.findViewById(R.id.o_order_num_value)).setText(bean.getOrderNumber());
        ((TextView) view.findViewById(R.id.o_order_time_value)).setText(TimeUtil.milliToDateEleven(Long.valueOf(bean.getPaymentDate())));
        ((TextView) view.findViewById(R.id.o_order_fee_value)).setText(bean.getMoney() + "元");
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the popup whatever the clicked view is.
        dismiss();
    }


}
