/*
 * Shows the detail screen for one service order. initData takes a FollowUpBean passed as the first
 * navigation argument, derives the service type and category from it, then calls setServiceInfo.
 * setServiceInfo writes the order number, service name, remaining time or counts, creation time
 * and patient details into view fields, so it depends on initView having assigned those fields
 * first. addPatients builds one row per patient and addWorkStudio fills up to three doctor cards
 * from the order items. onClick sends the order's member or its ids to the check, assessment,
 * self-check, studio, consultation-record, project, prescription and follow-up screens.
 */
package com.ixrarel.doctor.business.mine.order;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norravex.business.health.info.activity.MemberAskRecordListActivity;
import com.norravex.business.health.info.activity.MemberFollowUpListActivity;
import com.norravex.business.health.info.activity.MyCheckListActivity;
import com.norravex.business.studio.StudioInfoActivity;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.MemberBean;
import com.norravex.entity.OrderItemsBean;
import com.norravex.entity.ServiceEntity;
import com.norravex.entity.StudioBean;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.AppConstant;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.mine.service.ServiceUtil;
import com.ixrarel.doctor.business.mine.techprescription.TechPrescriptionActivity;
import com.ixrarel.doctor.business.patientManage.ReportFragment;
import com.ixrarel.doctor.business.practice.patient.PatientCheckActivity;
import com.ixrarel.doctor.business.practice.patient.PatientInfoListActivity;
import com.ixrarel.doctor.business.practice.patient.PatientSelfCheckActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.widget.CommonTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

@TitleName("服务详情")
public class OrderDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * View references; all of them are assigned in initView, and each has a matching id lookup
     * there.
     */
    TextView mServiceDetailCreateTime;
    TextView mServiceDetailEndTime;
    TextView mServiceDetailLeftDays;
    FrameLayout mAskRecord;
    FrameLayout mServiceDetailArchiveVisitRecord;
    FrameLayout mServiceDetailArchiveTecPrescription;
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
    RoundedImageView headView;
    TextView name;
    TextView sex;
    TextView age;
    TextView weight;
    TextView height;
    TextView orderId;
    TextView noPatientTxt;
    LinearLayout patientInfoLayout;
    /**
     * Raw service type taken from the order; setServiceInfo compares it against the AppConstant
     * service-type values to choose what to display.
     */
    private int mServiceType;
    /**
     * The order shown on this screen. It is null until initData runs, and every other method and
     * click handler dereferences it.
     */
    private FollowUpBean mData;
    /**
     * Category derived from the service type and disease id; addPatients reads it to decide
     * between one member and several.
     */
    private ServiceUtil.SERVICE_TYPE mType;

    @Override
    protected int getViewLayout() {
        // Layout resource that holds every id looked up in initView.
        return R.layout.activity_service_detail;
    }

    /**
     * Builds one row per patient showing name, sex and age, with an avatar. Tapping a row opens
     * PatientInfoListActivity with this order's id and that row's member.
     */
    private void addPatients() {
        List<MemberBean> patients = new ArrayList<>();
        // For the home-doctor category every service member is listed. Any other category adds
        // exactly one entry, so the isEmpty check below can only stop the home-doctor case when it
        // has no members.
        if (mType== ServiceUtil.SERVICE_TYPE.SERVICE_HOME_DOCTOR) {
            patients.addAll(mData.getServiceMembers());
        }else {
            patients.add(mData.getMember());
        }
        if (patients.isEmpty()) return;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (MemberBean patient : patients) {
            View v = inflater.inflate(R.layout.layout_service_detail_patient, null);
            TextView siData = (TextView) v.findViewById(R.id.service_detail_patient_simple_info);
            StyledText text = new StyledText();
            // Name is set at size 15 and the rest at 13. Sex value 1 gets the male label and any
            // other value the female label.
            text.appendDip(patient.getName(), 15)
                    .append("  ")
                    .appendDip(patient.getSex() == 1 ? "男" : "女", 13)
                    .append("  ")
                    .appendDip(patient.getAgeInteger() + "", 13);
            siData.setText(text);
            GlideUtils.setUserHeadImage((ImageView) v.findViewById(R.id.service_detail_patient_simple_avatar), patient.getHeadImageUrl());

            // The lambda captures the loop's patient, so each row opens its own member rather than
            // the last one.
            v.setOnClickListener(v1 -> {
                Intent intent = new Intent(getActivity(), PatientInfoListActivity.class);
                intent.putExtra("orderId", mData.getId());
                intent.putExtra("member",patient);
                startActivity(intent);
            });
        }
    }

    /**
     * Fills the doctor cards in order from order items 0, 1 and 2, stopping at the first missing
     * item or null doctor. Later cards then keep their layout defaults. For example, with two
     * items whose second doctor is null, only the first card is filled.
     */
    private void addWorkStudio() {
        if (TextUtils.isEmpty(mData.getStudioId() + "")) {
            mServiceDetailGoStudioDetail.setVisibility(View.GONE);
        }
        List<OrderItemsBean> items = mData.getOrderItems();
        if (items.isEmpty()) return;

        // The studio name is only set when there is at least one order item.
        mServiceDetailStudioName.setText(mData.getStudioName());
        DoctorEntity doctor = items.get(0).getDoctorDto();
        if (doctor == null) return;
        GlideUtils.setUserHeadImage(mServiceDetailGroupDoctorFirst, doctor.getHeadImageUrl());
        mServiceDetailGroupDoctorFirstName.setText(doctor.getNickName());
        mServiceDetailGroupDoctorFirstPosition.setText(doctor.getPositionName());

        StyledText text = new StyledText();
        // The count shown is the same item's remaining count, in a highlight colour between the
        // fixed label and unit text.
        text.append("当月剩余:")
                .appendForeground(mData.getOrderItems().get(0).getRemainingCount() + "", Color.parseColor("#F98D00"))
        .append("次");
        mServiceDetailGroupDoctorFirstLeftTimes.setText(text);
        // The expert badge is hidden when getIsExpert returns 0 and shown for any other value; the
        // same rule applies to the second and third cards.
        mServiceDetailGroupDoctorFirstTitle.setVisibility(doctor.getIsExpert() == 0 ? View.GONE : View.VISIBLE);

        // The second card needs at least two items and the third at least three, so shorter lists
        // end here without an index error.
        if (items.size() < 2) return;
        DoctorEntity doctor1 = items.get(1).getDoctorDto();
        if (doctor1 == null) return;
        GlideUtils.setUserHeadImage(mServiceDetailGroupDoctorSecondImg, doctor1.getHeadImageUrl());
        mServiceDetailGroupDoctorSecondName.setText(doctor1.getNickName());
        mServiceDetailGroupDoctorSecondPosition.setText(doctor1.getPositionName());

        StyledText text1 = new StyledText();
        text1.append("当月剩余:")
                .appendForeground(mData.getOrderItems().get(1).getRemainingCount() + "", Color.parseColor("#F98D00"))
                .append("次");
        mServiceDetailGroupDoctorSecondLeftTimes.setText(text1);

        mServiceDetailGroupDoctorSecondTitle.setVisibility(doctor1.getIsExpert() == 0 ? View.GONE : View.VISIBLE);

        if (items.size() < 3) return;
        DoctorEntity doctor2 = items.get(2).getDoctorDto();
        if (doctor2 == null) return;
        GlideUtils.setUserHeadImage(mServiceDetailGroupDoctorThirdImg,doctor2.getHeadImageUrl());
        mServiceDetailGroupDoctorThirdName.setText(doctor2.getNickName());
        mServiceDetailGroupDoctorThirdPosition.setText(doctor2.getPositionName());

        StyledText text2 = new StyledText();
        text2.append("当月剩余:")
                .appendForeground(mData.getOrderItems().get(2).getRemainingCount() + "", Color.parseColor("#F98D00"))
                .append("次");
        mServiceDetailGroupDoctorThirdLeftTimes.setText(text2);

        mServiceDetailGroupDoctorThirdTitle.setVisibility(doctor2.getIsExpert() == 0 ? View.GONE : View.VISIBLE);
    }

    private void setServiceInfo() {
        // append, not setText, keeps the label text preset in the layout as a prefix. Calling
        // setServiceInfo a second time would add the values again; the same holds for the other
        // appended fields below.
        orderId.append(mData.getOrderNumber());
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String leftCount = "";
        String serviceName = "";
        // Service-pack orders show months and this month's days and counts. Every other type shows
        // only a remaining count and hides the month line and end time.
        if (mServiceType == AppConstant.SERVICE_TYPE_SERVICE_PACK  ) {
            String diseaseId = ""+mData.getDiseaseId();
            ServiceEntity servpItem = mData.getServpItemDto();
            // Integer division by 30 drops partial months: 365 days gives 12, and 45 days gives 1.
            int totalMonths = mData.getTotalDay()/30;

            StringBuilder serviceNameBuilder = new StringBuilder();
            // Disease id "22" gets a fixed package name followed by the month count. Any other id
            // uses the disease name (when non-empty) followed by the trade name. This branch
            // dereferences servpItem, so the order must carry one.
            if(diseaseId.equals("22")){
                serviceNameBuilder.append("家庭签约服务包");
                serviceNameBuilder.append("("+totalMonths+")个月");
            }else{
                String name = servpItem.getDiseaseName();
                if(!TextUtils.isEmpty(name)){
                    serviceNameBuilder.append(name);
                }
                serviceNameBuilder.append(mData.getTradeName());
            }
            serviceName = serviceNameBuilder.toString();
            //服务剩余时间
            int months = mData.getTotalDay()/30 - mData.getUseMonth();
            if(months<0){
                months = 0;
            }
            mServiceDetailLeftDays.setText("服务剩余：" + months + "月");
            //当月剩余
            leftCount = "当月剩余：" + mData.getMonthEffectiveDay() + "天/"+ mData.getRemainingCount()+"次";
            mTvLeftCount.setText(leftCount);
            mServiceDetailEndTime.setVisibility(View.VISIBLE);
            // endDate is treated as epoch milliseconds and formatted in the device's default time
            // zone.
            String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(mData.getEndDate()));
            mServiceDetailEndTime.append(endTime);
        }else {
            // Image, video and the free type build their name from the total count; the audio type
            // sets only its name. If no type matches, serviceName stays empty and nothing is
            // appended below.
            if(mServiceType == AppConstant.SERVICE_TYPE_IMAGE){
                serviceName = "图文"+"(" +mData.getCount() + "次)";
                builder.append(mData.getEffectiveCount()+ "次");
            }else if(mServiceType == AppConstant.SERVICE_TYPE_VIDEO){
                serviceName = "视频"+"(" +mData.getCount() + "次)";
                builder.append(mData.getEffectiveCount()+ "次");
            }else if(mServiceType == AppConstant.SERVICE_TYPE_FREE){
                serviceName = "音频"+"(" +mData.getCount() + "次)";
                builder.append(mData.getEffectiveCount()+ "次");
            } else if (mServiceType == AppConstant.SERVICE_TYPE_AUDIO){
                serviceName = "语音"+"(" +mData.getCount() + "次)";
            }
            // For all non-pack types the remaining count comes from getEffectiveCount.
            mServiceDetailLeftDays.setText("剩余次数："+ mData.getEffectiveCount()+"次");
            mTvLeftCount.setVisibility(View.GONE);
            mServiceDetailEndTime.setVisibility(View.GONE);
        }
        mServiceDetailServicePackText.append(serviceName);

        StyledText price = new StyledText();
        price.append(mData.getMoney())
                .appendForeground("元", Color.parseColor("#333333"));
        // createTime uses the same epoch-millisecond formatting as the end time.
        String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(mData.getCreateTime()));
        mServiceDetailCreateTime.append(createTime);
        // A member id of 0 switches to the no-patient text instead of the patient block. getMember
        // must therefore return non-null here.
        if(mData.getMember().getId() == 0){
            //还未设置患者
            noPatientTxt.setVisibility(View.VISIBLE);
            patientInfoLayout.setVisibility(View.GONE);
        }else{
            noPatientTxt.setVisibility(View.GONE);
            patientInfoLayout.setVisibility(View.VISIBLE);
            MemberBean memberBean = mData.getMember();
            // The avatar is only loaded for a non-empty URL; otherwise the layout's default image
            // stays.
            if(!TextUtils.isEmpty(memberBean.getHeadImageUrl())) {
                GlideUtils.setImgeView(headView, mData.getMember().getHeadImageUrl());
            }
            name.setText(memberBean.getName());
            // Age, sex, weight and height are appended to their preset labels, with kg and cm
            // units added to weight and height.
            age.append(""+memberBean.getAgeInteger());
            sex.append(memberBean.getSex()==1?"男":"女");
            weight.append(memberBean.getWeight()+"kg");
            height.append(memberBean.getHeight()+"cm");

        }
    }

    @Override
    protected void initData() {
        // Argument 0 must be a FollowUpBean, or the cast throws. requireNonNull fails fast on null
        // before any field is read.
        mData = (FollowUpBean) Navigate.getInstance(this).getArgs()[0];
        mServiceType = Objects.requireNonNull(mData).getServiceType();
        // The disease id is passed as a string alongside the raw type to pick the category used by
        // addPatients.
        mType = ServiceUtil.getServiceCategory(mServiceType,mData.getDiseaseId()+"");
        setServiceInfo();
    }

    @Override
    protected void initView(View view) {
        mServiceDetailCreateTime = (TextView) view.findViewById(R.id.service_detail_create_time);
        mServiceDetailEndTime = (TextView) view.findViewById(R.id.service_detail_end_time);
        mServiceDetailLeftDays = (TextView) view.findViewById(R.id.service_detail_left_days);

        mServiceDetailArchiveVisitRecord = (FrameLayout) view.findViewById(R.id.service_detail_archive_visit_record);//随访记录
        mServiceDetailArchiveTecPrescription = (FrameLayout) view.findViewById(R.id.service_detail_archive_tec_prescription);//秘方
        mAskRecord=(FrameLayout) view.findViewById(R.id.ask_record);//问诊记录
        mServiceDetailArchiveProject = (FrameLayout) view.findViewById(R.id.service_detail_archive_project);
        mServiceDetailArchives = (LinearLayout) view.findViewById(R.id.service_detail_archives);
        mServiceDetailStudioName = (TextView) view.findViewById(R.id.service_detail_studio_name);
        mServiceDetailGoStudioDetail = (TextView) view.findViewById(R.id.service_detail_go_studio_detail);
        mServiceDetailGroupDoctorFirst = (ImageView) view.findViewById(R.id.service_detail_group_doctor_first);
        mServiceDetailGroupDoctorFirstTitle = (CommonTextView) view.findViewById(R.id.service_detail_group_doctor_first_title);
        mServiceDetailGroupDoctorFirstName = (TextView) view.findViewById(R.id.service_detail_group_doctor_first_name);
        mServiceDetailGroupDoctorFirstPosition = (TextView) view.findViewById(R.id.service_detail_group_doctor_first_position);
        mServiceDetailGroupDoctorFirstLeftTimes = (TextView) view.findViewById(R.id.service_detail_group_doctor_first_left_times);
        mServiceDetailGroupDoctorSecondImg = (ImageView) view.findViewById(R.id.service_detail_group_doctor_second_img);
        mServiceDetailGroupDoctorSecondTitle = (CommonTextView) view.findViewById(R.id.service_detail_group_doctor_second_title);
        mServiceDetailGroupDoctorSecondName = (TextView) view.findViewById(R.id.service_detail_group_doctor_second_name);
        mServiceDetailGroupDoctorSecondPosition = (TextView) view.findViewById(R.id.service_detail_group_doctor_second_position);
        mServiceDetailGroupDoctorSecondLeftTimes = (TextView) view.findViewById(R.id.service_detail_group_doctor_second_left_times);
        mServiceDetailGroupDoctorThirdImg = (ImageView) view.findViewById(R.id.service_detail_group_doctor_third_img);
        mServiceDetailGroupDoctorThirdTitle = (CommonTextView) view.findViewById(R.id.service_detail_group_doctor_third_title);
        mServiceDetailGroupDoctorThirdName = (TextView) view.findViewById(R.id.service_detail_group_doctor_third_name);
        mServiceDetailGroupDoctorThirdPosition = (TextView) view.findViewById(R.id.service_detail_group_doctor_third_position);
        mServiceDetailGroupDoctorThirdLeftTimes = (TextView) view.findViewById(R.id.service_detail_group_doctor_third_left_times);
        mServiceDetailGroupCard = (LinearLayout) view.findViewById(R.id.service_detail_group_card);
        mServiceDetailServicePackText = (TextView) view.findViewById(R.id.service_detail_service_pack_text);
        mTvLeftCount = view.findViewById(R.id.service_detail_left_count);
        headView = view.findViewById(R.id.patient_info_head);//头像
        name = view.findViewById(R.id.patient_name);//名字
        sex = view.findViewById(R.id.patient_sex);//性别
        age = view.findViewById(R.id.patient_age);//年龄
        weight = view.findViewById(R.id.patient_weight);//体重
        height = view.findViewById(R.id.patient_height);//身高
        orderId = view.findViewById(R.id.service_detail_order_id);//订单号
        noPatientTxt =view.findViewById(R.id.no_patient);
        patientInfoLayout =view.findViewById(R.id.patient_info_layout);
        // The studio link, the three report buttons and the four archive entries all share this
        // fragment as click listener; onClick routes them by view id.
        view.findViewById(R.id.service_detail_go_studio_detail).setOnClickListener(this);
        view.findViewById(R.id.tv_check_paper).setOnClickListener(this);
        view.findViewById(R.id.tv_health_paper).setOnClickListener(this);
        view.findViewById(R.id.tv_self_check).setOnClickListener(this);
        view.findViewById(R.id.service_detail_archive_visit_record).setOnClickListener(this);
        view.findViewById(R.id.service_detail_archive_tec_prescription).setOnClickListener(this);
        view.findViewById(R.id.service_detail_archive_project).setOnClickListener(this);
        view.findViewById(R.id.ask_record).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every click, including the studio and prescription entries that do not use the member,
        // is blocked with a toast while the member id is 0.
        if(mData.getMember().getId() == 0){
            ToastUtil.showMessage("未设置问诊人");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_check_paper://检查单
                Intent intent = new Intent(getActivity(), PatientCheckActivity.class);
                intent.putExtra("memberId",  String.valueOf(mData.getMember().getId()));
                startActivity(intent);
                break;
            case R.id.tv_health_paper://健康评估
                // Serializing the member to JSON and parsing it back as PatientBean copies the
                // fields whose names match between the two types.
                PatientBean patientBean = JSON.parseObject(JSON.toJSONString(mData.getMember()), PatientBean.class);
                Navigate.push(getActivity(), ReportFragment.class, patientBean);
                break;
            case R.id.tv_self_check://自查
                Intent intentSelfCheck = new Intent(getActivity(), PatientSelfCheckActivity.class);
                intentSelfCheck.putExtra("member", mData.getMember());
                startActivity(intentSelfCheck);
                break;
            case R.id.service_detail_go_studio_detail://工作室信息
                // The id is turned into a string and parsed back with parseInt, so the studio
                // screen receives a StudioBean built only from that id.
                String studioId = ""+mData.getStudioId();
                if (TextUtils.isEmpty(studioId)) return;
                Intent intent1 = new Intent(getActivity(), StudioInfoActivity.class);
                // The current doctor's info comes from DoctorInfoConfig, and isUser is passed as
                // false.
                intent1.putExtra("doctor", DoctorInfoConfig.instance().getUserInfo());
                StudioBean studioEntity = new StudioBean(Integer.parseInt(studioId));
                intent1.putExtra("data", studioEntity);
                intent1.putExtra("isUser", false);
                startActivity(intent1);
                break;
            case R.id.ask_record:
                Intent intent3 =  new Intent(getActivity(), MemberAskRecordListActivity.class);
                intent3.putExtra("member", mData.getMember());
                startActivity(intent3);
                break;
            case R.id.service_detail_archive_project:
                Intent intent5 = new Intent(getActivity(), MyCheckListActivity.class);
                intent5.putExtra("member",mData.getMember());
                startActivity(intent5);
                break;
            case R.id.service_detail_archive_tec_prescription:
                // The prescription screen is opened without any extras.
                Intent intent2 = new Intent(getActivity(), TechPrescriptionActivity.class);
                startActivity(intent2);
                break;
            case R.id.service_detail_archive_visit_record:
                Intent intent4 = new Intent(getActivity(), MemberFollowUpListActivity.class);
                // The follow-up list receives both the member id and its owner id as strings.
                intent4.putExtra("memberId",String.valueOf(mData.getMember().getId()));
                intent4.putExtra("userId",mData.getMember().getOwnerId()+"");
                startActivity(intent4);
                break;

            default:
                break;
        }
    }
}
