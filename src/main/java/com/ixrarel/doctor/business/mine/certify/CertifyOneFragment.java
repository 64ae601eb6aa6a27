/*
 * Edits or displays a doctor's basic certification details: avatar, name, sex, area, hospital,
 * department, title, phone and doctor kind. In edit mode (the "edit" argument, default true), taps
 * open pickers through startActivityForResult, and onActivityResult writes the chosen values into
 * views and fields; read-only mode disables those views and shows a customer-service tip.
 * onCreateView loads everything from the user info held by DoctorInfoConfig, and onNextClick
 * checks the form and copies it back into that same object. Choosing a title also changes views in
 * the host CertifyActivity's certifyThreeFragment and sets the shared static typeThis.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.base.fragment.BaseFragment;
import com.norravex.business.city.CityActivity;
import com.norravex.common.CustomSexDialog;
import com.norravex.common.CustomerServuceConfig;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.norravex.common.UploadImageUtil;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.HospitalBean;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ActivityUtils;
import com.norravex.kits.utils.BundleHelper;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DepartmentBean;
import com.ixrarel.doctor.bean.PositionBean;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.ImgUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

public class CertifyOneFragment extends BaseFragment implements View.OnClickListener {
    CircleImageView userHeadImg;
    FrameLayout flHead;
    EditText etName;

    TextView tvSex, tvArea, tvHospital, tvSection, tvTitle;
    EditText etPhone;

    /**
     * These are separate request codes, and onActivityResult matches each one to send the picker's
     * result to the right place.
     */
    private static final int CHOOSE_CITY = 280;
    private static final int CHOOSE_HEAD = 476;
    private static final int TO_SELECT_HOSPITAL = 10;
    private static final int TO_SELECT_DEPARTMENT = 20;
    private static final int TO_SELECT_POSITION = 30;

    private CustomSexDialog sexDialog;
    /**
     * -1 means no sex has been chosen; 0 is shown as 女 (female) and any other value as 男 (male).
     */
    private int mSex = -1;

    /**
     * ButterKnife.bind fills these in injectFragment and the unbinder clears them in
     * onDestroyView; the other views are looked up with findViewById.
     */
    @BindView(R.id.img_doctor1)
    ImageView imgDoctor1;
    @BindView(R.id.img_doctor2)
    ImageView imgDoctor2;
    @BindView(R.id.img_doctor3)
    ImageView imgDoctor3;
    @BindView(R.id.rv_doctor)
    RelativeLayout rvDoctor;
    @BindView(R.id.lin_doctor1)
    LinearLayout linDoctor1;
    @BindView(R.id.lin_doctor2)
    LinearLayout linDoctor2;
    @BindView(R.id.lin_doctor3)
    LinearLayout linDoctor3;
    Unbinder unbinder;

    /**
     * Doctor kind picked in onClick, "2", "3" or "4", which is also stored on userInfo as its
     * prescription type.
     */
    private String type;

    /**
     * Holds the avatar URL, either from userInfo or from the latest upload; onNextClick requires
     * it.
     */
    private String headerImageUrl = "";
    /**
     * Set only by the pickers in this session; while null, onNextClick leaves the matching
     * userInfo values unchanged.
     */
    private HospitalBean hospitalBean;
    private DepartmentBean departmentBean;
    private PositionBean positionBean;
    private boolean isEdit = true;  //是否可编辑
    private LinearLayout lin_dotor_type;
    private TextView tv_dotor_type;
    TextView tvTips, tvCetify;

    /**
     * After loading, the dialog callback is what changes mSex, and it updates the text at the same
     * time. With mSex at -1 the text is empty in edit mode and 未设置 (not set) otherwise.
     */
    private void initSex() {
        sexDialog = new CustomSexDialog(getContext(), sex -> {
            tvSex.setText(sex == 0 ? "女" : "男");
            mSex = sex;
        });
        tvSex.setHint("请选择");
        tvSex.setText(mSex == -1 ? (isEdit ? "" : "未设置") : (mSex == 0 ? "女" : "男"));
    }

    /**
     * Only read-only mode shows the tip; its span over indices 11 to 15 covers the last four
     * characters and opens the customer-service chat.
     */
    private void initTips() {
        if (!isEdit) {
            tvTips.setVisibility(View.VISIBLE);
            SpannableString link = new SpannableString("如需修改个人执业资料请联系客服");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    CustomerServuceConfig.startChatActivity(getActivity());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true); //下划线
                    ds.setColor(getResources().getColor(R.color.app2_main));
                }
            };
            link.setSpan(clickableSpan, 11, link.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTips.setMovementMethod(LinkMovementMethod.getInstance());
            //设置高亮背景为透明色
            tvTips.setHighlightColor(Color.TRANSPARENT);
            tvTips.setText(link);
        } else {
            tvTips.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after isEdit is read from the arguments; all inputs are enabled or disabled
     * together, and the avatar frame stops taking clicks in read-only mode.
     */
    private void initViewStatus() {
        tvCetify.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        etName.setEnabled(isEdit);
        tvSex.setEnabled(isEdit);
        tvHospital.setEnabled(isEdit);
        tvSection.setEnabled(isEdit);
        tvTitle.setEnabled(isEdit);
        tvArea.setEnabled(isEdit);
        etPhone.setEnabled(isEdit);
        flHead.setClickable(isEdit);
    }

    /**
     * Stores the flag under "edit", which onCreateView reads back with true as the default.
     */
    public static CertifyOneFragment newInstance(boolean v) {
        CertifyOneFragment f = new CertifyOneFragment();
        Bundle b = new BundleHelper()
                .putBoolean("edit", v).getBundle();
        f.setArguments(b);
        return f;
    }
    /**
     * Public and static, so one value is shared by every instance and can be read from other
     * classes: "0" after picking a title of type 0, "1" after any other.
     */
    public static String typeThis = "1";
    /**
     * rvDoctor is hidden first and shown again only for type 0. Case 0 has no break, so it also
     * runs the 1/3/7 branch that shows both the qualification and linZhi sections of
     * certifyThreeFragment. Types 2 and 4 show only linZhi, 5 shows ll_xiongpai and hides the
     * other two, 6 hides both, and any other type only hides rvDoctor. Any exception, such as from
     * the cast or a null view, is caught and printed.
     */
    private void showPositionView(int type) {
        Log.e("医生种类type", " " + type);
        CertifyActivity activity = (CertifyActivity) getActivity();
        try {
            rvDoctor.setVisibility(View.GONE);
            switch (type) {
                case 0:
                    rvDoctor.setVisibility(View.VISIBLE);
                case 1:
                case 3:
                case 7:
                    activity.certifyThreeFragment.ll_author_quality.setVisibility(View.VISIBLE);
                    activity.certifyThreeFragment.linZhi.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 4:
                    activity.certifyThreeFragment.ll_author_quality.setVisibility(View.GONE);
                    activity.certifyThreeFragment.linZhi.setVisibility(View.VISIBLE);
                    return;
                case 5:
                    activity.certifyThreeFragment.ll_xiongpai.setVisibility(View.VISIBLE);
                    activity.certifyThreeFragment.ll_author_quality.setVisibility(View.GONE);
                    activity.certifyThreeFragment.linZhi.setVisibility(View.GONE);
                    break;
                case 6:
                    activity.certifyThreeFragment.ll_author_quality.setVisibility(View.GONE);
                    activity.certifyThreeFragment.linZhi.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override

    protected void injectFragment(View view) {
        // Binds the @BindView fields before the listeners below are set on linDoctor1 to
        // linDoctor3.
        unbinder = ButterKnife.bind(this, view);

        flHead = view.findViewById(R.id.fl_head);
        userHeadImg = view.findViewById(R.id.user_head_img);
        etName = view.findViewById(R.id.et_name);
        tvSex = view.findViewById(R.id.tv_sex);
        tvArea = view.findViewById(R.id.tv_area);
        tvHospital = view.findViewById(R.id.tv_hospital);
        tvSection = view.findViewById(R.id.tv_section);
        tvTitle = view.findViewById(R.id.tv_title);
        etPhone = view.findViewById(R.id.et_phone);
        tvTips = view.findViewById(R.id.tv_tips);
        tvCetify = view.findViewById(R.id.tv_cetify);
        //开启，关闭医生种类
        lin_dotor_type = view.findViewById(R.id.lin_dotor_type);

        //医生种类类型 tv
        tv_dotor_type = view.findViewById(R.id.tv_dotor_type);


        flHead.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        tvHospital.setOnClickListener(this);
        tvSection.setOnClickListener(this);
        tvTitle.setOnClickListener(this);

        linDoctor1.setOnClickListener(this);
        linDoctor2.setOnClickListener(this);
        linDoctor3.setOnClickListener(this);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored; only RESULT_OK results are sorted by request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_CITY:
                    String area = data.getStringExtra("data");

                    tvArea.setText(area);
                    break;
                case CHOOSE_HEAD:
                    // Only the first selected path is used, and a path whose file does not exist
                    // gives a toast instead of an upload.
                    List<String> imgPath = Matisse.obtainPathResult(data);
                    if (imgPath == null) {
                        return;
                    }

                    String filePath = imgPath.get(0);
                    if (new File(filePath).exists()) {
                        // headerImageUrl changes only when the upload callback runs, so
                        // onNextClick called before then still sees the previous URL.
                        UploadImageUtil.upload(getActivity(), filePath, "doctorBase", -1, headImgKey -> {
                            headerImageUrl = headImgKey;
                            Glide.with(getActivity()).load(headerImageUrl).into(userHeadImg);
                        });
                    } else {
                        showToast(R.string.did_not_select_the_picture);
                    }
                    break;
                case TO_SELECT_HOSPITAL:
                    hospitalBean = data.getParcelableExtra("data");
                    if (hospitalBean != null) {
                        tvHospital.setText(hospitalBean.getName());
                    }
                    break;
                case TO_SELECT_DEPARTMENT:
                    departmentBean = data.getParcelableExtra("data");
                    if (departmentBean != null) {
                        tvSection.setText(departmentBean.getName());
                    }
                    break;
                case TO_SELECT_POSITION:
                    positionBean = data.getParcelableExtra("data");
                    if (positionBean != null) {
                        tvTitle.setText(positionBean.getName());
                        EventBusUtils.post(positionBean);
                        // Unlike the other pickers, the title id is written to userInfo straight
                        // away, and the bean is posted on the event bus for any subscribers.
                        int id = positionBean.getId();
                        userInfo.setDoctor_title_id(id);
                        // For example, a title of type 0 sets typeThis to "0" and shows the
                        // doctor-kind row; showPositionView then sets the same rvDoctor visibility
                        // again and updates the third step's sections.
                        if (positionBean.getType() == 0) {
                            typeThis = ("0");
                            rvDoctor.setVisibility(View.VISIBLE);
                        } else {
                            typeThis = ("1");
                            rvDoctor.setVisibility(View.GONE);
                        }
                        showPositionView(positionBean.getType());
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each picker opens with its own request code so that onActivityResult can tell the
        // results apart.
        switch (v.getId()) {
            case R.id.tv_title: //进入查找职称业界面
                ActivityUtils.showActivity(this, PositionListActivity.class, TO_SELECT_POSITION);
                break;
            case R.id.tv_section:   //进入科室界面
                ActivityUtils.showActivity(this, DepartmentListActivity.class, TO_SELECT_DEPARTMENT);
                break;
            case R.id.tv_hospital: //进入选择 医院界面
                ActivityUtils.showActivity(this, HospitalListActivity.class, TO_SELECT_HOSPITAL);
                break;
            case R.id.tv_area: //进入选择城市界面
                Intent intent = new Intent(getContext(), CityActivity.class);
                startActivityForResult(intent, CHOOSE_CITY);
                break;
            case R.id.fl_head: //选择 图片

                ForwardUtil.toPickPhotoActivity(CertifyOneFragment.this, 1, CHOOSE_HEAD);
                break;
            case R.id.tv_sex:
                sexDialog.show();
                break;
            //医生种类
            case R.id.lin_doctor1: //西医医师

                // The tapped row's image is passed first and the other two after it. The chosen
                // kind goes to userInfo at once, so userInfo must already be set by onCreateView.
                ImgUtils.setImgageOk(imgDoctor1, imgDoctor2, imgDoctor3);
                type = "2";
                userInfo.setPrescriptionType(type);
                break;
            case R.id.lin_doctor2:  //中医师

                ImgUtils.setImgageOk(imgDoctor2, imgDoctor1, imgDoctor3);
                type = "3";
                userInfo.setPrescriptionType(type);
                break;
            case R.id.lin_doctor3:  //中西结合

                ImgUtils.setImgageOk(imgDoctor3, imgDoctor1, imgDoctor2);
                type = "4";
                userInfo.setPrescriptionType(type);
                break;
        }
    }

    /**
     * Taken from DoctorInfoConfig in onCreateView; onClick, onActivityResult and onNextClick write
     * into it, so they depend on onCreateView having run first.
     */
    private DoctorEntity userInfo;

    @Override
    protected void onCreateView() {
        // Read first because initViewStatus, initTips and initSex all depend on isEdit.
        isEdit = getArguments().getBoolean("edit", true);
        initViewStatus();
        initTips();

        userInfo = DoctorInfoConfig.instance().getUserInfo();

        headerImageUrl = userInfo.getHeadImageUrl();
        GlideUtils.setUserHomeHeadImage(userHeadImg, headerImageUrl);


        etName.setText(MyUtil.formatString(userInfo.getNickName()));
        // Places the cursor after the loaded name.
        etName.setSelection(etName.getText().length());
        // mSex must be set before initSex, because initSex shows the current value.
        mSex = userInfo.getSex();
        initSex();
        tvArea.setText(MyUtil.formatString(userInfo.getAreaName()));
        HospitalBean hospitalDto = userInfo.getHospitalDto();
        tvHospital.setText(hospitalDto != null ? MyUtil.formatString(hospitalDto.getName()) : "");
        tvSection.setText(MyUtil.formatString(userInfo.getDepartmentName()));
        tvTitle.setText(MyUtil.formatString(userInfo.getPositionName()));
        etPhone.setText(MyUtil.formatString(userInfo.getDepartPhone()));
        if (userInfo != null && userInfo.getDoctorTitleDto() != null) {
            // Runs showPositionView 100 ms later on this thread's looper, using the title type
            // userInfo holds at that moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPositionView(userInfo.getDoctorTitleDto().getType());
                }
            }, 100);
        }

        //回显医生种类
        if (!EmptyUtils.isEmpty(userInfo.getPrescriptionType())) {
            Log.e("医生职级", "" + userInfo.getPrescriptionType());
            String ePrescriptionType = userInfo.getPrescriptionType();
            // Only 2, 3 and 4 reveal the doctor-kind row and set its label: 西医医师 (Western
            // medicine), 中医医师 (traditional Chinese medicine) or 中西医结合医师 (integrated). Any other
            // number leaves the row as the layout has it.
            int intType = Integer.parseInt(ePrescriptionType);
            if (intType == 2 || intType == 3 || intType == 4) {
                lin_dotor_type.setVisibility(View.VISIBLE);
            }
            if (intType == 2) {
                tv_dotor_type.setText("西医医师");
            } else if (intType == 3) {
                tv_dotor_type.setText("中医医师");

            } else if (intType == 4) {
                tv_dotor_type.setText("中西医结合医师");

            }


        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the ButterKnife fields; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    /**
     * The checks run in order, and the first one that fails shows a toast and returns false before
     * userInfo is touched. One fixed URL is rejected just like an empty one.
     */
    public boolean onNextClick() {
        if (TextUtils.isEmpty(headerImageUrl) || headerImageUrl.equals("http://files.example/user/d-60.png")) {
            showToast("请上传头像");
            return false;
        }
        if (CustomTextUtils.isBlank(etName)) {
            showToast(R.string.register_info_name_is_null);
            etName.requestFocus();
            return false;
        }
        // TextView.length() counts characters, so an 8-character name fails and a 7-character one
        // passes.
        if (etName.length() > 7) {
            showToast(R.string.max_name_length);
            etName.requestFocus();
            return false;
        }
        if (mSex == -1) {
            showToast("请选择性别");
            return false;
        }
        if (CustomTextUtils.isBlank(tvArea)) {
            showToast(R.string.register_info_city_is_null);
            return false;
        }
        if (CustomTextUtils.isBlank(tvHospital)) {
            showToast(R.string.register_info_hospital_is_null);
            return false;
        }
        if (CustomTextUtils.isBlank(tvSection)) {
            showToast(R.string.register_info_department_is_null);
            return false;
        }
        if (CustomTextUtils.isBlank(tvTitle)) {
            showToast(R.string.register_info_position_is_null);
            return false;
        }
        if (CustomTextUtils.isBlank(etPhone)) {
            showToast(R.string.register_info_telephone_is_null);
            return false;
        }

        // Name, area, sex and phone are always overwritten; hospital, department and title change
        // only when picked in this session, and otherwise the loaded values stay.
        userInfo.setHeadImageUrl(headerImageUrl);
        userInfo.setNickName(etName.getText().toString());
        userInfo.setAreaName(tvArea.getText().toString());
        userInfo.setSex(mSex);
        if (hospitalBean != null) {
            userInfo.setHospitalDto(hospitalBean);
        }
        if (departmentBean != null) {
            // The department id is narrowed to int with a cast.
            userInfo.setDepartmentId((int) departmentBean.getId());
            userInfo.setDepartmentName(departmentBean.getName());
        }
        if (positionBean != null) {
            userInfo.setLevel(positionBean.getLevel());
            userInfo.setDoctor_title_id(positionBean.getId());
            userInfo.setPositionName(positionBean.getName());
        }
        userInfo.setDepartPhone(etPhone.getText().toString());
        return true;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_certify_one;
    }


}
