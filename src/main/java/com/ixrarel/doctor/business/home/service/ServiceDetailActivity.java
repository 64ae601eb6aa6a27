/*
 * Shows one service order's details to the logged-in doctor. It takes a FollowUpBean from the
 * launching intent's "data" extra, fetches the full order by its id through DoctorApiHelper, and
 * fills the screen from the response: service name, remaining months or counts, create and end
 * times, up to three studio doctors, and the patient's profile. The service type that picks the
 * layout branch is read once from the intent bean and is not refreshed from the response. Clicks
 * open related record, report and studio screens for the order's member, and each click first
 * needs a member with a nonzero id.
 */
package com.ixrarel.doctor.business.home.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.business.health.info.activity.MemberAskRecordListActivity;
import com.norravex.business.health.info.activity.MyCheckListActivity;
import com.norravex.business.studio.StudioInfoActivity;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.MemberBean;
import com.norravex.entity.OrderItemsBean;
import com.norravex.entity.ServiceEntity;
import com.norravex.entity.StudioBean;
import com.norravex.entity.UserInfoBean;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.MyUtil;
import com.ixrarel.doctor.AppConstant;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.DocMemberFollowUpListActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.mine.service.ServiceUtil;
import com.ixrarel.doctor.business.patientManage.PatientPrescriptionNewFragment;
import com.ixrarel.doctor.business.patientManage.ReportFragment;
import com.ixrarel.doctor.business.practice.patient.PatientCheckActivity;
import com.ixrarel.doctor.business.practice.patient.PatientSelfCheckActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.widget.CommonTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ServiceDetailActivity extends BaseTitlebarActivity implements View.OnClickListener {

    /**
     * View fields bound in initView. Several of them are filled with append, so the text the
     * layout already gives them stays in front as a label.
     */
    TextView mServiceDetailCreateTime;
    TextView mServiceDetailEndTime;
    TextView mServiceDetailLeftDays;
    FrameLayout mServiceDetailArchiveVisitRecord;
    FrameLayout mServiceDetailArchiveTecPrescription;
    FrameLayout mAskRecord;
    FrameLayout mServiceDetailArchiveProject;
    LinearLayout mServiceDetailArchives;
    TextView mServiceDetailStudioName;
    TextView mServiceDetailGoStudioDetail;
    ImageView mServiceDetailGroupDoctorFirst;
    CommonTextView mServiceDetailGroupDoctorFirstTitle;
    TextView mServiceDetailGroupDoctorFirstName;
    TextView mServiceDetailGroupDoctorFirstPosition;
    TextView mServiceDetailGroupDoctorFirstLeftTimes;
    ImageView mServiceDetailGroupDoctorSecondImg;
    CommonTextView mServiceDetailGroupDoctorSecondTitle;
    TextView mServiceDetailGroupDoctorSecondName;
    TextView mServiceDetailGroupDoctorSecondPosition;
    TextView mServiceDetailGroupDoctorSecondLeftTimes;
    ImageView mServiceDetailGroupDoctorThirdImg;
    CommonTextView mServiceDetailGroupDoctorThirdTitle;
    TextView mServiceDetailGroupDoctorThirdName;
    TextView mServiceDetailGroupDoctorThirdPosition;
    TextView mServiceDetailGroupDoctorThirdLeftTimes;
    LinearLayout mServiceDetailGroupCard;
    TextView mServiceDetailServicePackText;
    TextView mTvLeftCount;
    /**
     * Starts as the bean parcelled into the intent and is replaced by the server copy in
     * getOrderDetail. Rendering and every click handler read it.
     */
    private FollowUpBean mData;

    RoundedImageView headView;
    TextView name;
    TextView sex;
    TextView age;
    TextView weight;
    TextView height;
    TextView orderId;
    LinearLayout layout1;
    LinearLayout layout2;
    LinearLayout layout3;
    TextView noPatient;
    LinearLayout patientInfoLayout;

    /**
     * Service type code from the intent bean. It picks between the service-pack branch and the
     * per-count branch in setServiceInfo.
     */
    private int mServiceType;
    /**
     * Category worked out from the service type code and the disease id as a string, such as "22".
     */
    private ServiceUtil.SERVICE_TYPE mType;
    /**
     * The "index" extra. With no extra it keeps its default of 0, because the field is passed as
     * its own fallback. The value 14 hides the remaining-count line for non-pack services.
     */
    private int serviceType;
    /**
     * Introduction lines from the detail response, which are joined into the service explanation
     * dialog. They stay null until the request succeeds.
     */
    private List<String> orderIntroduce;


    /**
     * Views are bound before initData runs, because initData starts the request whose callback
     * writes into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        initView();
        setTitle(R.string.service_detail);
        initData();
    }


    /**
     * Fills the fixed doctor slots from the first three order items, in order, and stops at the
     * first missing index. For example, two items fill slots one and two and return before slot
     * three, which keeps its layout visibility. A studio id of 0 hides the studio link, and the
     * studio name is set only when there are items.
     */
    private void addWorkStudio() {
        if (mData.getStudioId() == 0) {
            mServiceDetailGoStudioDetail.setVisibility(View.GONE);
        }
        List<OrderItemsBean> orderItemDto = mData.getOrderItems();
        if(orderItemDto == null || orderItemDto.isEmpty()){
            return;
        }
        mServiceDetailStudioName.setText(mData.getStudioName());
        // An item's doctor may be null, and setStudioMember then hides that slot.
        DoctorEntity doctorDto = orderItemDto.get(0).getDoctorDto();
        setStudioMember(layout1, mServiceDetailGroupDoctorFirst, mServiceDetailGroupDoctorFirstName, mServiceDetailGroupDoctorFirstPosition, mServiceDetailGroupDoctorFirstLeftTimes, mServiceDetailGroupDoctorFirstTitle, doctorDto, mData.getOrderItems().get(0));
        if(orderItemDto.size()<2){
            return;
        }
        doctorDto = orderItemDto.get(1).getDoctorDto();
        setStudioMember(layout2, mServiceDetailGroupDoctorSecondImg, mServiceDetailGroupDoctorSecondName, mServiceDetailGroupDoctorSecondPosition, mServiceDetailGroupDoctorSecondLeftTimes, mServiceDetailGroupDoctorSecondTitle, doctorDto, mData.getOrderItems().get(1));
        if(orderItemDto.size()<3){
            return;
        }
        doctorDto = orderItemDto.get(2).getDoctorDto();
        setStudioMember(layout3, mServiceDetailGroupDoctorThirdImg, mServiceDetailGroupDoctorThirdName, mServiceDetailGroupDoctorThirdPosition, mServiceDetailGroupDoctorThirdLeftTimes, mServiceDetailGroupDoctorThirdTitle, doctorDto, mData.getOrderItems().get(2));
    }

    /**
     * Requests the order by its id as a string. On success the response replaces mData, the screen
     * is rendered from it, and the introduction lines are kept. A failure only shows the error
     * message as a toast.
     */
    @SuppressLint("CheckResult")
    private void getOrderDetail() {
       DoctorApiHelper.INSTANCE.getOrderDetail(mData.getId() + "")
                .subscribe(followUpBean -> {
                    mData = followUpBean;
                    // setServiceInfo reads mData, so the assignment just above must come first.
                    setServiceInfo();

                    orderIntroduce = followUpBean.getOrderUserIntroduce();
                }, throwable -> ToastUtil.showMessage(throwable.getMessage()));

    }

    /**
     * The intent must carry extras with a "data" parcel. If either is missing, requireNonNull
     * throws a NullPointerException before any request is made.
     */
    private void initData() {
        mData = Objects.requireNonNull(getIntent().getExtras()).getParcelable("data");
        serviceType = getIntent().getIntExtra("index", serviceType);
        mServiceType = Objects.requireNonNull(mData).getServiceType();
        mType = ServiceUtil.getServiceCategory(mServiceType, "" + mData.getDiseaseId());
        getOrderDetail();
    }

    /**
     * Binds every view and registers this activity as the click listener. The self-check button is
     * registered and then hidden at once, so it cannot be tapped.
     */
    private void initView() {
        mServiceDetailCreateTime = findViewById(R.id.service_detail_create_time);
        mServiceDetailEndTime = findViewById(R.id.service_detail_end_time);
        mServiceDetailLeftDays = findViewById(R.id.service_detail_left_days);
        mServiceDetailArchiveVisitRecord = findViewById(R.id.service_detail_archive_visit_record);
        mServiceDetailArchiveTecPrescription = findViewById(R.id.service_detail_archive_tec_prescription);
        mAskRecord = findViewById(R.id.ask_record);
        mServiceDetailArchiveProject = findViewById(R.id.service_detail_archive_project);
        mServiceDetailArchives = findViewById(R.id.service_detail_archives);
        mServiceDetailStudioName = findViewById(R.id.service_detail_studio_name);
        mServiceDetailGoStudioDetail = findViewById(R.id.service_detail_go_studio_detail);
        mServiceDetailGroupDoctorFirst = findViewById(R.id.service_detail_group_doctor_first);
        mServiceDetailGroupDoctorFirstTitle = findViewById(R.id.service_detail_group_doctor_first_title);
        mServiceDetailGroupDoctorFirstName = findViewById(R.id.service_detail_group_doctor_first_name);
        mServiceDetailGroupDoctorFirstPosition = findViewById(R.id.service_detail_group_doctor_first_position);
        mServiceDetailGroupDoctorFirstLeftTimes = findViewById(R.id.service_detail_group_doctor_first_left_times);
        mServiceDetailGroupDoctorSecondImg = findViewById(R.id.service_detail_group_doctor_second_img);
        mServiceDetailGroupDoctorSecondTitle = findViewById(R.id.service_detail_group_doctor_second_title);
        mServiceDetailGroupDoctorSecondName = findViewById(R.id.service_detail_group_doctor_second_name);
        mServiceDetailGroupDoctorSecondPosition = findViewById(R.id.service_detail_group_doctor_second_position);
        mServiceDetailGroupDoctorSecondLeftTimes = findViewById(R.id.service_detail_group_doctor_second_left_times);
        mServiceDetailGroupDoctorThirdImg = findViewById(R.id.service_detail_group_doctor_third_img);
        mServiceDetailGroupDoctorThirdTitle = findViewById(R.id.service_detail_group_doctor_third_title);
        mServiceDetailGroupDoctorThirdName = findViewById(R.id.service_detail_group_doctor_third_name);
        mServiceDetailGroupDoctorThirdPosition = findViewById(R.id.service_detail_group_doctor_third_position);
        mServiceDetailGroupDoctorThirdLeftTimes = findViewById(R.id.service_detail_group_doctor_third_left_times);
        mServiceDetailGroupCard = findViewById(R.id.service_detail_group_card);
        mServiceDetailServicePackText = findViewById(R.id.service_detail_service_pack_text);
        mTvLeftCount = findViewById(R.id.service_detail_left_count);

        headView = findViewById(R.id.patient_info_head);

        name = findViewById(R.id.patient_name);

        sex = findViewById(R.id.patient_sex);

        age = findViewById(R.id.patient_age);

        weight = findViewById(R.id.patient_weight);

        height = findViewById(R.id.patient_height);

        orderId = findViewById(R.id.service_detail_order_id);
        layout1 = findViewById(R.id.layout1);

        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        noPatient = findViewById(R.id.no_patient);
        patientInfoLayout = findViewById(R.id.patient_info_layout);
        findViewById(R.id.service_detail_go_studio_detail).setOnClickListener(this);
        findViewById(R.id.tv_check_paper).setOnClickListener(this);
        findViewById(R.id.tv_health_paper).setOnClickListener(this);
        findViewById(R.id.tv_self_check).setOnClickListener(this);
        findViewById(R.id.tv_self_check).setVisibility(View.GONE);
        findViewById(R.id.service_detail_archive_visit_record).setOnClickListener(this);
        findViewById(R.id.service_detail_archive_tec_prescription).setOnClickListener(this);
        findViewById(R.id.service_detail_archive_project).setOnClickListener(this);
        findViewById(R.id.ask_record).setOnClickListener(this);
        findViewById(R.id.serviceExplain).setOnClickListener(this);
    }

    /**
     * Renders the order in two branches. Service packs show months, a monthly count, the end time
     * and the studio team. The other types show a name with a count and the remaining count. Both
     * branches then write the service name, the create time and the patient panel.
     */
    private void setServiceInfo() {
        orderId.append(mData.getOrderNumber());
        String serviceName;
        SpannableStringBuilder serviceInfo = new SpannableStringBuilder();
        if (mServiceType == AppConstant.SERVICE_TYPE_SERVICE_PACK) {
            mServiceDetailGroupCard.setVisibility(View.VISIBLE);
            String disease = mData.getDiseaseId() + "";
            ServiceEntity servpItemDto = mData.getServpItemDto();
            // Integer division counts whole 30-day months, so 95 days gives 3.
            int month = mData.getTotalDay() / 30;
            StringBuilder builder = new StringBuilder();

            // Disease id 22 gets a fixed label built with the month count; 95 days gives
            // "家庭签约服务包(3)个月".
            if (disease.equals("22")) {
                builder.append("家庭签约服务包");
                builder.append("(");
                builder.append(month + ")个月");
            } else {
                // Other diseases get the item's disease name, when it is non-empty, followed by
                // the trade name. servpItemDto is dereferenced here without a null check.
                String diseaseName = servpItemDto.getDiseaseName();
                if (!TextUtils.isEmpty(diseaseName)) {
                    builder.append(diseaseName);
                }
                builder.append(mData.getTradeName());
            }
            serviceName = builder.toString();
            // Remaining months are total months minus used months, floored at 0. For example, 180
            // days with 7 used months gives 6 - 7 = -1, which is shown as 0.
            int i = mData.getTotalDay() / 30 - mData.getUseMonth();
            if (i < 0) {
                i = 0;
            }
            // The studio doctors are filled only for service packs.
            addWorkStudio();
            mServiceDetailLeftDays.setText("服务剩余：" + i + "月");
            // Looks for the order item whose doctor id equals the logged-in doctor's id and shows
            // that doctor's monthly allowance minus use. For example, 4 - 1 = 3 shows the
            // effective days and "/3次", and a result of 0 or less shows the used-up text. When no
            // item matches, or the loop throws, the view keeps its layout text.
            if (mData.getOrderItems() != null && mData.getOrderItems().size() > 0) {
                try {
                    for (int j = 0; j < mData.getOrderItems().size(); j++) {
                        if (mData.getOrderItems().get(j).getDoctorId() == DoctorInfoConfig.instance().getUserInfo().getId()) {
                            int count = mData.getOrderItems().get(j).getMonthCount() - mData.getOrderItems().get(j).getMonthServCount();
                            if (count <= 0) {
                                mTvLeftCount.setText("当月剩余：本月次数已用完");
                            } else {
                                mTvLeftCount.setText("当月剩余：" + mData.getMonthEffectiveDay() + "天" + "/" + count + "次");
                            }
                            break;
                        }

                    }
                } catch (Exception e) {

                }
            } else {
                // With no order items, the order-level remaining count is shown with the effective
                // days instead.
                mTvLeftCount.setText("当月剩余：" + mData.getMonthEffectiveDay() + "天" + "/" + mData.getRemainingCount() + "次");
            }
            // The end date is taken as epoch milliseconds and formatted in the device time zone.
            String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(mData.getEndDate()));
            mServiceDetailEndTime.setVisibility(View.VISIBLE);
            mServiceDetailEndTime.append(endTime);
        } else {
            // The name is a type label plus the total count; for example, the image type with
            // count 5 gives "图文(5次)". An unknown type gives an empty name.
            if (mServiceType == AppConstant.SERVICE_TYPE_IMAGE) {
                serviceName = "图文(" + mData.getCount() + "次)";
                serviceInfo.append(mData.getEffectiveCount() + "次");
            } else if (mServiceType == AppConstant.SERVICE_TYPE_VIDEO) {
                serviceName = "视频(" + mData.getCount() + "次)";
                serviceInfo.append(mData.getEffectiveCount() + "次");
            } else if (mServiceType == AppConstant.SERVICE_TYPE_FREE) {
                serviceName = "音频(" + mData.getCount() + "次)";
                serviceInfo.append(mData.getEffectiveCount() + "次");
            } else if (mServiceType == AppConstant.SERVICE_TYPE_AUDIO) {
                serviceName = "语音(" + mData.getCount() + "次)";
            } else {
                serviceName = "";
            }
            // An index of 14 hides the line, but its text is still set below.
            if (serviceType == 14) {
                mServiceDetailLeftDays.setVisibility(View.GONE);
            } else {
                mServiceDetailLeftDays.setVisibility(View.VISIBLE);
            }
            mServiceDetailLeftDays.setText("剩余次数：" + mData.getEffectiveCount() + "次");

            // The per-month count and the end time apply only to service packs, so they are hidden
            // here.
            mTvLeftCount.setVisibility(View.GONE);
            mServiceDetailEndTime.setVisibility(View.GONE);
        }

        mServiceDetailServicePackText.append(serviceName);
        new StyledText()
                .append(mData.getMoney())
                .appendForeground("元", Color.parseColor("#333333"));
        // The create time uses the same epoch-milliseconds format as the end date.
        String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(mData.getCreateTime()));
        mServiceDetailCreateTime.append(createTime);

        // The patient panel is always shown once the response arrives. It prefers userDto and
        // falls back to member, and if both are null the fields keep only their layout text.
        noPatient.setVisibility(View.GONE);
        patientInfoLayout.setVisibility(View.VISIBLE);
        UserInfoBean userDto = mData.getUserDto();
        if (userDto == null) {
            MemberBean member = mData.getMember();
            if (member != null) {
                name.setText("姓名:" + member.getName());
                // Member age is appended without a unit. The userDto branch below adds "岁" only
                // when the age is positive and otherwise appends nothing.
                age.append(member.getAgeInteger() + "");
                // A sex value of 1 shows "男", and any other value shows "女". A weight or height of
                // 0 or less shows "未设置".
                sex.append(member.getSex() == 1 ? "男" : "女");
                weight.append("体重:" + (member.getWeight() <= 0 ? "未设置" : member.getWeight() + "kg"));
                height.append("身高:" + (member.getHeight() <= 0 ? "未设置" : member.getHeight() + "cm"));
                if (!TextUtils.isEmpty(member.getHeadImageUrl())) {
                    GlideUtils.setImgeView(headView, member.getHeadImageUrl());
                }

            }

        } else {
            name.setText("姓名:" + userDto.getNickName());
            age.append(userDto.getAgeInteger() > 0 ? userDto.getAgeInteger() + "岁" : "");
            sex.append(userDto.getSex() == 1 ? "男" : "女");
            weight.append("体重:" + (userDto.getWeight() <= 0 ? "未设置" : userDto.getWeight() + "kg"));
            height.append("身高:" + (userDto.getHeight() <= 0 ? "未设置" : userDto.getHeight() + "cm"));
            if (!TextUtils.isEmpty(userDto.getHeadImageUrl())) {
                GlideUtils.setImgeView(headView, userDto.getHeadImageUrl());
            }

        }

    }

    /**
     * Fills one doctor slot, or hides it when the item has no doctor. The item's remaining count
     * for the month is drawn in orange between its label and unit.
     */
    private void setStudioMember(LinearLayout layout, ImageView headImg, TextView name, TextView position, TextView leftTimes, CommonTextView title, DoctorEntity doctorDto, OrderItemsBean itemsBean) {
        if (doctorDto == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        GlideUtils.setUserHeadImage(headImg, doctorDto.getHeadImageUrl());
        name.setText(doctorDto.getNickName());
        position.setText(doctorDto.getPositionName());
        StyledText text = new StyledText();
        text.append("当月剩余:")
                .appendForeground(itemsBean.getRemainingCount() + "", Color.parseColor("#F98D00"))
                .append("次");

        leftTimes.setText(text);
        // isExpert 0 hides the badge, 2 shows the specialist text in one color and 1 shows the
        // top-hospital text in another. Any other nonzero value shows the badge with its layout
        // text and color.
        title.setVisibility(doctorDto.getIsExpert() == 0 ? View.GONE : View.VISIBLE);

        if (doctorDto.getIsExpert() == 2) {
            title.setBackgroundColor(getResources().getColor(R.color.color_6399f));
            title.setText("专科专家");
        } else if (doctorDto.getIsExpert() == 1) {
            title.setBackgroundColor(getResources().getColor(R.color.color_f2ab37));
            title.setText("三甲专家");
        }
    }

    /**
     * Every click, including the service explanation and the studio link, first needs a member
     * with a nonzero id; otherwise a toast is shown and nothing opens.
     */
    @Override
    public void onClick(View v) {
        if (mData.getMember() == null || mData.getMember().getId() == 0) {
            ToastUtil.showMessage("未设置问诊人");

            return;
        }
        switch (v.getId()) {
            case R.id.service_detail_go_studio_detail:
                // A studio id of 0 returns without a message. The id goes through a string and
                // back to an int to build the StudioBean.
                String id = mData.getStudioId() + "";
                if (mData.getStudioId() == 0) {
                    return;
                }
                Intent intent = new Intent(getActivity(), StudioInfoActivity.class);
                intent.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
                intent.putExtra("data", new StudioBean(Integer.parseInt(id)));
                intent.putExtra("isUser", false);
                startActivity(intent);
                break;
            case R.id.service_detail_archive_visit_record:
                Intent intent2 = new Intent(getActivity(), DocMemberFollowUpListActivity.class);
                intent2.putExtra("memberId", mData.getMember().getId() + "");
                startActivity(intent2);
                break;
            case R.id.service_detail_archive_tec_prescription:
                // Pushes the prescription fragment with the member id as a string and an empty
                // second argument.
                Navigate.push(getActivity(), PatientPrescriptionNewFragment.class, mData.getMember().getId() + "", "");
                break;
            case R.id.ask_record:
                Intent intent3 = new Intent(getActivity(), MemberAskRecordListActivity.class);
                intent3.putExtra("memberId", mData.getMember().getId() + "");
                startActivity(intent3);
                break;
            case R.id.service_detail_archive_project:
                Intent intent4 = new Intent(getActivity(), MyCheckListActivity.class);
                // The check list screen receives the logged-in doctor's id and token along with
                // the member id.
                intent4.putExtra("userId", DoctorInfoConfig.instance().getId() + "");
                intent4.putExtra("token", DoctorInfoConfig.instance().getToken());
                intent4.putExtra("memberId", mData.getMember().getId() + "");
                startActivity(intent4);
                break;
            case R.id.serviceExplain:
                String content = "";

                // Each line is followed by a newline, so ["a","b"] gives "a\nb\n". The dialog
                // appears only when MyUtil.isEmpty reports the list non-empty, and its button
                // listener does nothing.
                if (!MyUtil.isEmpty(orderIntroduce)) {
                    for (int i = 0; i < orderIntroduce.size(); i++) {
                        content = content + orderIntroduce.get(i) + "\n";
                    }
                    DialogUtil.showLeftMsgWithClick(getActivity(), "服务说明", content, "我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }
                break;
            case R.id.tv_check_paper:
                if (mData.getMember() == null || mData.getMember().getId() == 0) {
                    ToastUtil.showMessage("用户未绑定，暂时无法使用该功能");
                    return;
                }
                Intent intent1 = new Intent(getActivity(), PatientCheckActivity.class);
                intent1.putExtra("memberId", String.valueOf(mData.getMember().getId()));
                LogUtils.e(mData.getMember().getId() + "");
                startActivity(intent1);
                break;
            case R.id.tv_health_paper:
                // fastjson turns the member into a PatientBean by a JSON round trip, so only
                // fields with matching JSON names carry over. memberId is then set directly from
                // the member id.
                PatientBean patientBean = JSON.parseObject(JSON.toJSONString(mData.getMember()), PatientBean.class);
                patientBean.setMemberId(String.valueOf(mData.getMember().getId()));
                Navigate.push(getActivity(), ReportFragment.class, patientBean);
                break;
            case R.id.tv_self_check:
                // Passes the member as an extra. This button is hidden in initView.
                Intent intent5 = new Intent(getActivity(), PatientSelfCheckActivity.class);
                intent5.putExtra("member", mData.getMember());
                startActivity(intent5);
                break;
        }
    }
}
