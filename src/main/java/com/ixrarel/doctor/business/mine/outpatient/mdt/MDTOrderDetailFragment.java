/*
 * Shows one MDT consultation order as a read-only form. Depending on the order's status and the
 * signed-in doctor's role, it also offers these actions: pay, agree or refuse, edit the doctor's
 * own team list, open the group chat and start a group video call. initData passes the order id
 * from the navigation args to getDetail. getDetail stores the response in orderBean, then
 * getPatientInfo fills the patient fields while init sets the title, the action buttons, the image
 * gallery and the team rows. init, the chip views and the click handlers share orderBean,
 * teamMember, isVisible, teamId and otherImageData. While the order waits to start, a countdown
 * timer reloads the order when the consultation time arrives, and onDestroy cancels that timer.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.squareup.picasso.Picasso;
import com.norravex.common.LargePhotoGalleryActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.bean.MDTOrderBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.outpatient.ResultFragment;
import com.ixrarel.doctor.business.home.outpatient.mdt.PayQRCodeFragment;
import com.ixrarel.doctor.business.home.outpatient.mdt.PayTypeFragment;
import com.ixrarel.doctor.business.home.outpatient.mdt.SelectMemberFragment;
import com.ixrarel.doctor.business.home.outpatient.mdt.TeamDetailFragment;
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.PermissionsUtils;

import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongVoIPIntent;
import io.rong.callkit.util.CallKitUtils;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

/**
 * The fragment is its own click listener: initView registers it on six views and onClick
 * dispatches on the view id.
 */
public class MDTOrderDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * View references bound in initView; initView disables the patient EditTexts, so they only
     * display values set by getPatientInfo.
     */
    TextView originName;
    EditText etPatientName;
    EditText etPatientIdCard;
    EditText etPatientSex;
    EditText etPatientAge;
    EditText etPatientHeight;
    EditText etPatientWeight;
    EditText etPatientPhone;
    FlexboxLayout flexboxLayout;
    EditText etPatientDiseaseInfo;
    FlexboxLayout teamFlexboxLayout;
    FlexboxLayout myTeamFlexboxLayout;
    TextView mdtTime;
    TextView tvPatientDiseaseInfo;
    TextView liaoTian;
    ImageView huiZhen;
    TextView btnCommit;
    TextView btnPay;
    TextView btnAgree;
    TextView btnRefuse;
    View line;
    View line2;
    View line3;
    LinearLayout addOther;
    LinearLayout otherTeamLayout;
    LinearLayout myTeamLayout;
    LinearLayout layoutCountDownTime;
    TextView tvCountDownTime;
    TextView tvNoCheckData;

    /**
     * Studio id of the doctor's own team, set by init and handed to SelectMemberFragment; it stays
     * null when the own team has no members.
     */
    private String teamId;

    /**
     * Last order loaded by getDetail; it is null until the first response arrives, so most action
     * methods return early before then.
     */
    private MDTOrderBean orderBean;
    /**
     * Doctors currently shown in the own-team row. init adds to it, the chip delete icons remove
     * from it, the member picker appends new ids, and agreeing sends its ids to the server.
     */
    private List<DoctorEntity> teamMember = new ArrayList<>();
    /**
     * True only when status is 1 and the first own-team member has leaderStatus 1; it decides
     * whether member chips get a delete icon.
     */
    private boolean isVisible;

    /**
     * Gallery image URLs in thumbnail order; each thumbnail sends its index into this list, so the
     * list and the flexbox must be rebuilt together.
     */
    private ArrayList<String> otherImageData = new ArrayList<>();
    /**
     * Countdown to the consultation time, created only by countDownTime and cancelled in
     * onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_apply_detail;
    }


    /**
     * Binds every view, wires the click listener and switches the shared form layout into
     * display-only mode.
     */
    @Override
    protected void initView(final View view) {
        originName = view.findViewById(R.id.apply_outpatient_origin_name);
        etPatientName = view.findViewById(R.id.apply_outpatient_patient_name);
        etPatientIdCard = view.findViewById(R.id.apply_outpatient_id_card);
        etPatientSex = view.findViewById(R.id.apply_outpatient_sex);
        etPatientAge = view.findViewById(R.id.apply_outpatient_age);
        etPatientHeight = view.findViewById(R.id.apply_outpatient_height);
        etPatientWeight = view.findViewById(R.id.apply_outpatient_weight);
        etPatientPhone = view.findViewById(R.id.apply_outpatient_phone);
        flexboxLayout = view.findViewById(R.id.apply_outpatient_flexboxLayout);
        etPatientDiseaseInfo = view.findViewById(R.id.apply_outpatient_et_disease_info);
        teamFlexboxLayout = view.findViewById(R.id.apply_outpatient_flexboxLayout_add_team);
        mdtTime = view.findViewById(R.id.apply_outpatient_date);
        tvPatientDiseaseInfo = view.findViewById(R.id.tv_diease_info);

        liaoTian = view.findViewById(R.id.mdt_liaotian);
        huiZhen = view.findViewById(R.id.mdt_huizhen);
        btnCommit = view.findViewById(R.id.apply_outpatient_btn_sp);
        myTeamFlexboxLayout = view.findViewById(R.id.other_team_flexboxLayout);
        addOther = view.findViewById(R.id.add_other_team_item);
        myTeamLayout = view.findViewById(R.id.layout_my_team);
        otherTeamLayout = view.findViewById(R.id.layout_other_team);
        line = view.findViewById(R.id.line);
        line3 = view.findViewById(R.id.line3);
        line2 = view.findViewById(R.id.line2);
        btnPay = view.findViewById(R.id.apply_outpatient_btn_pay);
        btnAgree = view.findViewById(R.id.mdt_agree);
        btnRefuse = view.findViewById(R.id.mdt_refuse);
        layoutCountDownTime = view.findViewById(R.id.mdt_count_down_time_layout);
        tvCountDownTime = view.findViewById(R.id.mdt_count_down_time);
        tvNoCheckData = view.findViewById(R.id.text_no_checkdata);

        // These six ids are the cases handled in onClick.
        view.findViewById(R.id.mdt_liaotian).setOnClickListener(this);
        view.findViewById(R.id.mdt_huizhen).setOnClickListener(this);
        view.findViewById(R.id.add_other_team_item).setOnClickListener(this);
        view.findViewById(R.id.apply_outpatient_btn_pay).setOnClickListener(this);
        view.findViewById(R.id.mdt_agree).setOnClickListener(this);
        view.findViewById(R.id.mdt_refuse).setOnClickListener(this);
        Navigate.getInstance(this).getBar().setVisibleBottomLine();
        // Hides the commit button and disables the inputs; the disease text goes to a TextView
        // instead of the editable field.
        btnCommit.setVisibility(View.GONE);
        etPatientName.setEnabled(false);
        etPatientAge.setEnabled(false);
        tvPatientDiseaseInfo.setVisibility(View.VISIBLE);
        etPatientDiseaseInfo.setVisibility(View.GONE);
        etPatientHeight.setEnabled(false);
        etPatientSex.setEnabled(false);
        etPatientWeight.setEnabled(false);
        etPatientIdCard.setEnabled(false);
        etPatientPhone.setEnabled(false);

        // Clears the placeholder children so init can fill both rows from the order data.
        flexboxLayout.removeAllViews();
        teamFlexboxLayout.removeAllViews();
    }

    @Override
    protected void initData() {
        // Placeholder name only; init later overwrites it with the order's own doctor nickname.
        originName.setText(DoctorInfoConfig.instance().getUserInfo().getNickName());
        Object[] args = Navigate.getInstance(this).getArgs();
        // args[0] must be the order id as a String, because the cast throws otherwise; without
        // args nothing is loaded.
        if (args != null && args.length > 0) {
            getDetail((String) args[0]);
        }
    }

    /**
     * t is the number of milliseconds from now until the given time, ticking once per second. Any
     * exception is swallowed, so no timer starts and the countdown text stays unset.
     */
    private void countDownTime(String time) {
        try {
            long t = MyUtil.getTimeLong(time) - MyUtil.getCurrentTime();
            timer = new CountDownTimer(t, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // GMT makes the duration format as elapsed time with no zone offset, e.g.
                    // 3,723,000 ms shows as 01时02分03秒. Durations of 24 hours or more would wrap,
                    // which init avoids by only starting the timer within a day.
                    SimpleDateFormat time = new SimpleDateFormat("HH时mm分ss秒");
                    time.setTimeZone(TimeZone.getTimeZone("GMT"));
                    tvCountDownTime.setText(time.format(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Reloads the order when the countdown ends, so the title and buttons reflect
                    // the new state.
                    getDetail("" + orderBean.getOrderId());
                }
            };
            timer.start();
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the order. A null response is ignored and the previous state stays on screen; errors
     * show a toast. orderBean is assigned before both follow-up steps because init and the click
     * handlers read the field and not the parameter.
     */
    private void getDetail(String orderId) {
        DoctorApiHelper.INSTANCE.getMDTOrderDetail(orderId)
                .subscribe(response -> {
                    if (response == null) {
                        return;
                    }
                    orderBean = response;
                    getPatientInfo(orderBean.getMemberId());
                    init(orderBean);
                }, error -> {
                    ToastUtil.showMessage(error.getMessage());
                });
    }

    /**
     * Fills only the non-empty values, so missing data leaves a field blank. Sex is always set,
     * and a height or weight of 0 counts as missing.
     */
    private void getPatientInfo(long id) {
        DoctorApiHelper.INSTANCE.getMemberBaseInfo(id, "")
                .subscribe(response -> {
                    if (response == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(response.getName())) etPatientName.setText(response.getName());
                    if (!TextUtils.isEmpty(response.getPhone())) {
                        String phone = response.getPhone();
                        etPatientPhone.setText(MyUtil.getPhone(phone));
                    }
                    if (!TextUtils.isEmpty(response.getIdCard())) etPatientIdCard.setText(response.getIdCard());
                    if (!TextUtils.isEmpty(response.getAge())) etPatientAge.setText(MyUtil.getAge(response.getAge()) + "");
                    etPatientSex.setText(response.getSexString());
                    if (response.getHeight()!=0) etPatientHeight.setText(response.getHeight() + "");
                    if (response.getWeight()!=0) etPatientWeight.setText(response.getWeight() + "");
                }, error -> ToastUtil.showMessage(error.getMessage()));
    }

    /**
     * Maps the status code to the bar title and the matching buttons, then rebuilds the gallery,
     * the other-team row and the own-team row.
     */
    private void init(MDTOrderBean orderBean) {
        if (orderBean.getStatus() == 0) {//待付款
            Navigate.getInstance(this).getBar().setTitle("待付款");
            btnPay.setVisibility(View.VISIBLE);
        } else if (orderBean.getStatus() == 1) {//待审核
            Navigate.getInstance(this).getBar().setTitle("待审核");
            // While waiting for review, the order's own doctor, or anyone whose own team already
            // has status 1, gets the two consultation buttons. Otherwise only a listed member with
            // leaderStatus 1 whose id is the signed-in doctor's gets agree and refuse.
            if (DoctorInfoConfig.instance().getId() == orderBean.getDoctorDto().getId() || orderBean.getMyConsultationTeamDto().getStatus() == 1) {
                liaoTian.setVisibility(View.VISIBLE);
                huiZhen.setVisibility(View.VISIBLE);
            } else {
                List<MDTOrderBean.ConsultationTeamDtosBean.ConsultationTeamMemberDtosBean> list = orderBean.getMyConsultationTeamDto().getConsultationTeamMemberDtos();
                if (list != null) {
                    for (MDTOrderBean.ConsultationTeamDtosBean.ConsultationTeamMemberDtosBean item : list) {
                        if (item.getLeaderStatus() == 1 && item.getDoctorDto().getId() == DoctorInfoConfig.instance().getId()) {
                            btnAgree.setVisibility(View.VISIBLE);
                            btnRefuse.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else if (orderBean.getStatus() == 2) {//待会诊
            Navigate.getInstance(this).getBar().setTitle("待会诊");
            liaoTian.setVisibility(View.VISIBLE);
            huiZhen.setVisibility(View.VISIBLE);
            // isTime is true while the consultation is still ahead. The countdown shows only
            // within 86,400,000 ms (24 hours). Once the time has passed, the button shows the
            // start image, which is also the only case where onClick starts a call.
            if (isTime(orderBean.getConsultationTime())) {
                if (MyUtil.getTimeLong(orderBean.getConsultationTime()) - MyUtil.getCurrentTime() <= (1000 * 60 * 60 * 24)) {
                        countDownTime(orderBean.getConsultationTime());
                        layoutCountDownTime.setVisibility(View.VISIBLE);
                }
            } else {
                huiZhen.setImageResource(R.mipmap.mdt_huizhen_start);
            }
        } else if (orderBean.getStatus() == 3) {
            Navigate.getInstance(this).getBar().setTitle("待填写");
        } else if (orderBean.getStatus() == 4) {
            Navigate.getInstance(this).getBar().setTitle("已会诊");
        } else if (orderBean.getStatus() == -1) {
            Navigate.getInstance(this).getBar().setTitle("已取消");
        }

        // The add-member entry is offered only during review and before the own team's status
        // becomes 1.
        if (orderBean.getStatus() == 1 && orderBean.getMyConsultationTeamDto().getStatus() != 1) {
            addOther.setVisibility(View.VISIBLE);
        } else {
            addOther.setVisibility(View.GONE);
        }
        originName.setText(this.orderBean.getDoctorDto().getNickName());
        tvPatientDiseaseInfo.setText(orderBean.getDiseaseDesc());
        mdtTime.setText(orderBean.getConsultationTime());
        // The gallery and its URL list are reset together, so thumbnail positions match list
        // indices after a reload.
        flexboxLayout.removeAllViews();
        otherImageData.clear();
        // The material is a JSON array of objects with a url field, e.g. [{"url":"a"},{"url":"b"}]
        // gives two thumbnails at positions 0 and 1. The empty-data text changes only when the
        // string is non-empty.
        String otherMaterial = orderBean.getMedicalRecordDto().getVideoMaterial();
        if (!TextUtils.isEmpty(otherMaterial)) {
            JSONArray arr = JSON.parseArray(otherMaterial);
            if (arr != null && arr.size() > 0) {
                tvNoCheckData.setVisibility(View.GONE);
                for (int i = 0; i < arr.size(); i++) {
                    JSONObject json1 = arr.getJSONObject(i);
                    otherImageData.add(json1.getString("url"));
                    flexboxLayout.addView(getImageView(json1.getString("url"), i));
                }
            } else {
                tvNoCheckData.setVisibility(View.VISIBLE);
            }

        }
        // One chip per other team. The sections around the row are made visible only when the list
        // is non-empty, and nothing here hides them again.
        List<MDTOrderBean.ConsultationTeamDtosBean> otherDtos = orderBean.getConsultationTeamDtos();
        teamFlexboxLayout.removeAllViews();
        if (otherDtos != null && otherDtos.size() > 0) {
            for (MDTOrderBean.ConsultationTeamDtosBean item : otherDtos) {
                teamFlexboxLayout.addView(getAddView(item));
            }
        }
        if (!MyUtil.isEmpty(otherDtos)) {
            otherTeamLayout.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            teamFlexboxLayout.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        }

        MDTOrderBean.ConsultationTeamDtosBean myTeam = orderBean.getMyConsultationTeamDto();
        if (myTeam != null && myTeam.getConsultationTeamMemberDtos() != null && myTeam.getConsultationTeamMemberDtos().size() > 0) {
            // Kept for the member picker, which receives it as its last argument.
            teamId = "" + myTeam.getOcStudioId();
            line.setVisibility(View.VISIBLE);
            myTeamLayout.setVisibility(View.VISIBLE);
            myTeamFlexboxLayout.setVisibility(View.VISIBLE);
            myTeamFlexboxLayout.removeAllViews();
            List<MDTOrderBean.ConsultationTeamDtosBean.ConsultationTeamMemberDtosBean> consultationTeamMemberDtos = myTeam.getConsultationTeamMemberDtos();
            if (consultationTeamMemberDtos != null && consultationTeamMemberDtos.size() > 0) {
                // Only the first member's leaderStatus is checked, so member order from the server
                // matters.
                isVisible = orderBean.getStatus() == 1 && consultationTeamMemberDtos.get(0).getLeaderStatus() == 1;
                for (MDTOrderBean.ConsultationTeamDtosBean.ConsultationTeamMemberDtosBean item : consultationTeamMemberDtos) {
                    // The signed-in doctor's own chip, when they are a leader, never gets a delete
                    // icon; other chips get one only when isVisible is true.
                    if (item.getDoctorDto().getId() == DoctorInfoConfig.instance().getId() && item.getLeaderStatus() == 1) {
                        myTeamFlexboxLayout.addView(getAddOtherView(item.getDoctorDto(), false));
                    } else {
                        if (isVisible)
                            myTeamFlexboxLayout.addView(getAddOtherView(item.getDoctorDto(), true));
                        else
                            myTeamFlexboxLayout.addView(getAddOtherView(item.getDoctorDto(), false));
                    }
                    // Every listed member goes into teamMember, which is the list sent when
                    // agreeing.
                    teamMember.add(item.getDoctorDto());
                }
            }
            // addOther is moved to the end of the row; the picker callback removes it and adds it
            // back so it stays last.
            myTeamFlexboxLayout.addView(addOther);
        }
    }


    /**
     * @return 添加图片
     */
    private View getImageView(String url, int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_image, null);
        ImageView imageView = view.findViewById(R.id.image_item);
        ImageView imageViewDele = view.findViewById(R.id.image_delete);
        GlideUtils.setImgeView(imageView, url);
        imageViewDele.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MyUtil.dip2px(getContext(), 109f), MyUtil.dip2px(getContext(), 109f));
        params.setMargins(0, MyUtil.dip2px(getContext(), 10f), MyUtil.dip2px(getContext(), 10f), 0);
        view.setLayoutParams(params);
        view.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), LargePhotoGalleryActivity.class);
            Bundle data = new Bundle();
            // Passes the shared URL list as it is at tap time, together with the tapped index.
            data.putStringArrayList("data", otherImageData);
            intent.putExtra("currIndex", position);
            intent.putExtras(data);
            intent.setClass(getActivity(), LargePhotoGalleryActivity.class);
            startActivity(intent);
        });
        return view;
    }
    /**
     * Builds a chip for another team from its studio's name and image. A tap pushes
     * TeamDetailFragment with an MDTBean copy of the studio id, name and image, plus the argument
     * 1.
     */
    private View getAddView(MDTOrderBean.ConsultationTeamDtosBean dto) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_item_team, null);
        CircleImageView imageView = view.findViewById(R.id.image_item);
        ImageView imageViewDele = view.findViewById(R.id.image_delete);
        TextView textView = view.findViewById(R.id.team_name);
        textView.setText(dto.getOcStudioDto().getName());
        imageViewDele.setVisibility(View.GONE);
        Picasso.with(getContext()).load(dto.getOcStudioDto().getImgUrl()).into(imageView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, MyUtil.dip2px(getContext(), 10f), MyUtil.dip2px(getContext(), 25f), 0);
        view.setLayoutParams(params);
        MDTBean temp = new MDTBean();
        temp.setId(dto.getOcStudioDto().getId());
        temp.setName(dto.getOcStudioDto().getName());
        temp.setImgUrl(dto.getOcStudioDto().getImgUrl());
        view.setOnClickListener(v -> Navigate.push(getActivity(), TeamDetailFragment.class, temp, 1));
        return view;
    }

    /**
     * @param info
     * @return 填写的团队
     */
    private View getAddOtherView(DoctorEntity info, boolean vis) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_item_team, null);
        CircleImageView imageView = view.findViewById(R.id.image_item);
        ImageView imageViewDele = view.findViewById(R.id.image_delete);
        TextView textView = view.findViewById(R.id.team_name);
        textView.setText(info.getNickName());
        imageViewDele.setVisibility(vis && orderBean.getStatus() == 1 ? View.VISIBLE : View.GONE);
        imageViewDele.setOnClickListener(v -> {
            teamMember.remove(info);
            myTeamFlexboxLayout.removeView(view);
        });
        GlideUtils.setImgeView(imageView, info.getHeadImageUrl());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, MyUtil.dip2px(getContext(), 10f), MyUtil.dip2px(getContext(), 25f), 0);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mdt_liaotian:
                onTalk();
                break;
            case R.id.mdt_huizhen:
                // The call starts only while the order waits for consultation and its time is no
                // longer ahead; the video permission check runs before onVideo.
                if (orderBean.getStatus() == 2) {
                    if (!isTime(orderBean.getConsultationTime()))
                        PermissionsUtils.INSTANCE.checkVideo(getActivity(), () -> {
                            onVideo();
                            return null;
                        });
                }
                break;
            case R.id.add_other_team_item:
                // Opens the member picker for this team. Picked doctors are de-duplicated by id
                // against teamMember, e.g. with team [5, 7] and picks [7, 9] only 9 is added. New
                // chips follow isVisible for their delete icon.
                Navigate.push(getActivity(), SelectMemberFragment.class, new NavigationResult() {
                    @Override
                    public void onResult(Object... objects) {
                        if (objects != null && objects.length > 0) {
                            List<DoctorEntity> data = (List<DoctorEntity>) objects[0];
                            myTeamFlexboxLayout.removeView(addOther);
                            for (DoctorEntity item : data) {
                                boolean isHad = false;
                                for (DoctorEntity entity : teamMember) {
                                    if (Objects.equals(item.getId(), entity.getId())) {
                                        isHad = true;
                                    }
                                }
                                if (!isHad) {
                                    teamMember.add(item);
                                    myTeamFlexboxLayout.addView(getAddOtherView(item, isVisible));
                                }
                            }
                            myTeamFlexboxLayout.addView(addOther);
                        }
                    }
                }, 0, teamId);
                break;
            case R.id.apply_outpatient_btn_pay:
                toPay();
                break;
            case R.id.mdt_agree:
                agreeOrRefuse(1);
                break;
            case R.id.mdt_refuse:
                // Drops a refuse tap that comes within 1000 ms of the previous one, and restarts
                // the window on every tap. For example, taps at 0 and 600 ms: the second is
                // ignored; a tap at 1700 ms is accepted. tempTime starts at 0, so the first tap
                // passes.
                long i = System.currentTimeMillis();
                long p = i - tempTime;
                if (p < 1000) {
                    tempTime = i;
                    return;
                }
                tempTime = i;
                agreeOrRefuse(-1);
                break;
        }
    }

    /**
     * value -1 opens ResultFragment in mode 2 with the order and pops this screen once any result
     * comes back. value 1 asks for confirmation, then sends the own team id, the order id, an
     * empty string, the value and the teamMember ids minus the signed-in doctor. It pops on
     * success; an unsuccessful response shows nothing.
     */
    private void agreeOrRefuse(int value) {
        if (orderBean == null) return;
        if (value == -1) {
            Navigate.push(getActivity(), ResultFragment.class, new NavigationResult() {
                @Override
                public void onResult(Object... objects) {
                    if (objects != null && objects.length > 0) {
                        Navigate.pop(getContext(), true);
                    }
                }
            }, 2, orderBean);
        } else {
            DialogUtil.showChooseDialog(getContext(), "温馨提示", "同意会诊后将不可再次修改参加此次会诊的成员，确定同意会诊吗？", "确定", "取消", v -> {
                List<Long> team = new ArrayList<>();
                for (DoctorEntity entity : teamMember) {
                    if (entity.getId() == DoctorInfoConfig.instance().getId()) continue;
                    team.add(entity.getId());
                }
                DoctorApiHelper.INSTANCE.agreeOrRefuseMDT("" + orderBean.getMyConsultationTeamDto().getId(), "" + orderBean.getId(), "", value, team)
                        .subscribe(response -> {
                            if (!response.isSuccess()) return;
                            Navigate.pop(MDTOrderDetailFragment.this, true);
                        }, error -> {
                            ToastUtil.showMessage(error.getMessage());
                        });
            }, null);
        }
    }

    /***
     * 会诊
     */
    private void onVideo() {
        if (orderBean == null) return;
        // Refuses to start while a call is already connected.
        if (CallKitUtils.callConnected) {
            ToastUtil.showMessage("当前正在通话中");
            return;
        }
        // Invites the order doctor's getRyId, then every own-team member, then every member of
        // each other team, all by getRyUserId.
        Intent intent = new Intent(RongVoIPIntent.RONG_INTENT_ACTION_VOIP_MULTIVIDEO);
        ArrayList<String> idList = new ArrayList<>();
        idList.add(orderBean.getDoctorDto().getRyId());
        List<MDTOrderBean.ConsultationTeamDtosBean.ConsultationTeamMemberDtosBean> team = orderBean.getMyConsultationTeamDto().getConsultationTeamMemberDtos();
        if (team != null) {
            for (MDTOrderBean.ConsultationTeamDtosBean.ConsultationTeamMemberDtosBean item : team) {
                idList.add(item.getDoctorDto().getRyUserId());
            }
        }
        List<MDTOrderBean.ConsultationTeamDtosBean> members = orderBean.getConsultationTeamDtos();
        for (MDTOrderBean.ConsultationTeamDtosBean dtosBean : members) {
            List<MDTOrderBean.ConsultationTeamDtosBean.ConsultationTeamMemberDtosBean> temp = dtosBean.getConsultationTeamMemberDtos();
            for (MDTOrderBean.ConsultationTeamDtosBean.ConsultationTeamMemberDtosBean item : temp) {
                idList.add(item.getDoctorDto().getRyUserId());
            }
        }
        intent.putExtra("conversationType", Conversation.ConversationType.GROUP.getName());
        // The group target is "g_" plus the order number, the same id onTalk uses for the chat.
        intent.putExtra("targetId", "g_" + orderBean.getOrderInfoDto().getOrderNumber());
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.setPackage(getContext().getPackageName());
        intent.putStringArrayListExtra("invitedUsers", idList);
        StringBuilder sb = new StringBuilder();
        String otherMaterial = orderBean.getMedicalRecordDto().getVideoMaterial();
        if (!TextUtils.isEmpty(otherMaterial)) {
            JSONArray arr = JSON.parseArray(otherMaterial);
            if (arr != null && arr.size() > 0) {
                for (int i = 0; i < arr.size(); i++) {
                    JSONObject json1 = arr.getJSONObject(i);
                    // The first URL is written without a leading comma, e.g. two URLs give "a,b".
                    if(i==0){
                        sb.append(json1.getString("url"));
                    }else {
                        sb.append(",");
                        sb.append(json1.getString("url"));
                    }
                }
            }
        }
        intent.putExtra("annexImgUrls", sb.toString());
        intent.putExtra("memberId", orderBean.getMemberId()+"");
        startActivity(intent);
        // This fragment is popped right after the call screen starts.
        Navigate.pop(this);
    }

    /**
     * 聊天
     */
    private void onTalk() {
        // Looks up the group "g_" plus the order number. On success it opens that group chat,
        // caches the group's userName and userPortrait so the chat shows them, and pops this
        // screen. Parse errors are printed, and unsuccessful responses do nothing.
        if (orderBean == null) return;
        final String id = "g_" + orderBean.getOrderInfoDto().getOrderNumber();
        Handler_Http.enqueue(NetAdapter.SYSTEM.getUserFromRY(id), new ResponseCallback() {

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response.getData());
                        if (jsonObject != null) {
                            String name = jsonObject.getString("userName");
                            RongForwordHelper.toChatGroup(getActivity(), id, name);
                            RongIM.getInstance().refreshGroupInfoCache(
                                    new Group(id, name, Uri.parse(jsonObject.getString("userPortrait"))));
                            Navigate.pop(getActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Time of the last refuse tap in milliseconds; only the refuse branch reads or writes it.
     */
    private long tempTime = 0;

    /**
     * 去支付
     */
    private void toPay() {
        if (orderBean == null) return;
        if (orderBean.getOrderInfoDto().getPayType() == 0) {
            List<MDTBean> mdtList = new ArrayList<>();
            for (MDTOrderBean.ConsultationTeamDtosBean item : orderBean.getConsultationTeamDtos()) {
                MDTBean temp = new MDTBean();
                temp.setName(item.getOcStudioDto().getName());
                temp.setId(item.getId());
                temp.setImgUrl(item.getOcStudioDto().getImgUrl());
                temp.setPrice(item.getTeamPrice());
                mdtList.add(temp);
            }
            Navigate.push(getActivity(), PayTypeFragment.class, new NavigationResult() {
                @Override
                public void onResult(Object... objects) {
                    if (objects != null && objects.length > 0) {
                        getDetail("" + orderBean.getOrderId());
                    }
                }
            }, mdtList, orderBean.getOrderInfoDto());
        } else {
            DoctorApiHelper.INSTANCE.mdtPay("" + orderBean.getOrderId(), null)
                    .subscribe(response -> {
                        if (!response.isSuccess()) {
                            ToastUtil.showMessage(response.getMessage());
                            return;
                        }
                        JSONObject json = response.getObject();
                        int type = json.getIntValue("payType");
                        String imgUrl = json.getString("qrCode");
                        Navigate.push(getActivity(), PayQRCodeFragment.class, type, imgUrl);
                        Navigate.pop(this);
                    }, error -> {
                        ToastUtil.showMessage(error.getMessage());
                    });
        }

    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the default time zone and returns true only when that moment is
     * strictly after now, e.g. one minute ahead gives true. A malformed string gives false, which
     * init and onClick treat as the time having arrived.
     */
    private boolean isTime(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date birthday = sdf.parse(time);
            if (birthday.compareTo(new Date()) > 0) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
