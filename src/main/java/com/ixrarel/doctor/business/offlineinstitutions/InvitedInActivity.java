/*
 * Collects a doctor's name, hospital, department and level into an invitation form and submits it
 * through two chained requests. initData sets up the title bar, registers the four required fields
 * with their prompts in emptyIfBeanList, and loads the banner. The level field is filled from
 * PositionListActivity's result, which also sets positionBean. When the next button passes the
 * empty check, a centred popup appears, and only its OK button starts getData. getData fetches the
 * company id and, if it is present, hands it to getData2 for the actual submission, which closes
 * the screen on success.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norravex.kits.utils.ActivityUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.CompanyIdBean;
import com.ixrarel.doctor.bean.PositionBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.mine.certify.PositionListActivity;
import com.ixrarel.doctor.utils.BannerSetUtils;
import com.ixrarel.doctor.utils.lx.view.EditTextUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.ixrarel.doctor.utils.lx.view.bean.EmptyIfBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作邀请
 */
public class InvitedInActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_hospital)
    EditText edHospital;
    @BindView(R.id.ed_department)
    EditText edDepartment;
    @BindView(R.id.ed_doctor_level)
    TextView tvDoctorLevel;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Request code sent to PositionListActivity and matched in onActivityResult, so only a result
     * from that screen changes the level.
     */
    private static final int TO_SELECT_POSITION = 0x1e;
    /**
     * Set only in onActivityResult, and getData2 reads its id, so a submission relies on a level
     * having been chosen first.
     */
    private PositionBean positionBean;
    @BindView(R.id.rv_doctor_level)
    RelativeLayout rvDoctorLevel;
    /**
     * Pairs each field with the prompt used when it is blank, and is filled once in initData;
     * calling initData again would append duplicate pairs.
     */
    List<EmptyIfBean> emptyIfBeanList=new ArrayList<>();

    @Override
    protected int ContentViewId() {
        return R.layout.activity_invited_in;

    }

    /**
     * First step of submission: the entity is turned into JSON and back into CompanyIdBean to read
     * the company id. A non-empty id moves on to getData2, while an empty one only shows a message
     * and stops. An unsuccessful response does nothing, and an error shows its message as a toast.
     */
    public void getData(){
        DoctorApiHelper.INSTANCE.getCompanyId().subscribe(entity -> {
            if (entity.isSuccess()) {
                Log.e("数据1",new Gson().toJson(entity));
                CompanyIdBean companyBean = new Gson().fromJson(new Gson().toJson(entity), CompanyIdBean.class);
                if (!EmptyUtils.isEmpty(companyBean.getObject().getCompanyId())){
                    getData2(""+companyBean.getObject().getCompanyId());
                }else{
                    ToastUtil.showMessage(  "您所在的机构还未与平台建立合作关系，如需合作，请联系000-00000000");
                }

            }
        }, e -> ToastUtil.showMessage(e.getMessage() + ""));
    }

    /**
     * Sends the current texts of the three edit fields, the level id from positionBean and the
     * company id s. The level id is turned into a string by concatenation. The screen closes only
     * when the response succeeds and its status code string equals "200"; otherwise it stays open
     * with no message.
     */
    public void getData2(String s){
        DoctorApiHelper.INSTANCE.gethospitalInviteDoctor(edHospital.getText().toString(),edName.getText().toString(),edDepartment.getText().toString(),positionBean.getId()+"",s).subscribe(entity -> {
            if (entity.isSuccess()) {
                Log.e("数据2",new Gson().toJson(entity));
                if(entity.getStatusCode().equals("200")){
                    ToastUtil.showMessage(  "提交成功");
                    finish();
                }

            }
        }, e -> ToastUtil.showMessage(e.getMessage() + ""));
    }

    /**
     * Runs from onCreate after ButterKnife.bind, so every bound view is already set here.
     */
    protected void initData() {
        tvTitle.setText("合作邀请");
        tvTitleRight.setText("邀请记录");
        tvTitleRight.setTextColor(getResources().getColor(R.color.blue12));

        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the invitation record list, passing the record title under the type extra.
                startActivity(new Intent(InvitedInActivity.this,PleaseRecordActivity.class).putExtra("type","邀请记录"));
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        emptyIfBeanList.add(new EmptyIfBean(edName,"请输入合作医生姓名"));
        emptyIfBeanList.add(new EmptyIfBean(edHospital,"请输入医生所在的执业医院"));
        emptyIfBeanList.add(new EmptyIfBean(edDepartment,"请输入医生所在科室"));
        // The level is a TextView that the user cannot type into, so it becomes non-empty only
        // after a position has been picked.
        emptyIfBeanList.add(new EmptyIfBean(tvDoctorLevel,"请选择医生等级"));
        // Loads the bottom banner with type 2; a null is passed as the fourth argument.
        BannerSetUtils.getInstance().setBannerData(this,banner,2,null,"合作邀请底部广告位");
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch depends only on the request code and non-null data, and resultCode is not
        // checked. The parcelable under "data" supplies both the shown name and the id submitted
        // later.
        if (requestCode == TO_SELECT_POSITION && data != null) {
            positionBean = data.getParcelableExtra("data");
            tvDoctorLevel.setText(positionBean.getName());
        }
    }
    /**
     * Wired by the view binding class to both the level row and the next button. The row opens the
     * position list for a result, and the button shows the confirmation popup only when getEmptyIf
     * returns true.
     */
    @OnClick({R.id.rv_doctor_level,R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_doctor_level:
                ActivityUtils.showActivity(this, PositionListActivity.class,
                        TO_SELECT_POSITION, "type", "邀请");
                break;
            case R.id.tv_next:
                if(EditTextUtils.getEmptyIf(emptyIfBeanList)) {
                    showPop();
                }
                break;
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initData, which reads the bound views.
        ButterKnife.bind(this);
        initData();
        Log.e("邀请入驻界面","邀请入驻界面");
    }
    /**
     * The popup is opened with a helper that keeps it from dismissing itself. Its OK button starts
     * submission and then closes the popup, so a request is sent only after this confirmation.
     */
    public void showPop(){
        final PopupWindow popupWindow = PopWindowUtils.showCENTERNotDismiss(InvitedInActivity.this, R.layout.pop_one_button);
        TextView tv=popupWindow.getContentView().findViewById(R.id.tv_txt);
        tv.setText("平台工作人员将跟进您的邀请,撮合医生入驻贵店,邀请进度请到邀请记录中查看！");
        TextView tvOk=popupWindow.getContentView().findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
                popupWindow.dismiss();
            }
        });
    }



}
