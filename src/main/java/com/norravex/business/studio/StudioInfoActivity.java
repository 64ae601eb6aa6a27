/*
 * Studio detail screen. onCreate reads the doctor, studio, "apply" and "canOtherOperator" extras
 * and loads the studio with the doctor's id and token. A successful load replaces mStudioBean with
 * the server's copy and redraws the page. The redraw rebuilds the member rows, works out whether
 * the current doctor is a member, offers editing to the owner, and decides whether the join button
 * shows. Joining asks for optional text through StudioApplyDialog. Editing returns through
 * onActivityResult, which reloads the page.
 */
package com.norravex.business.studio;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norravex.R;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.StudioBean;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.base.BaseTitlebarActivity;

/**
 * A studio's page: its picture, name, introduction and members, loaded by the studio id of the
 * "data" extra for the doctor of the "doctor" extra. With "apply" (and "canOtherOperator", on by
 * default) a doctor who is not a member can ask to join; the studio's owner can edit it.
 */
public class StudioInfoActivity extends BaseTitlebarActivity {
    /**
     * Request code for the edit screen; onActivityResult reloads only for this code with
     * RESULT_OK.
     */
    private static final int EDIT_STUDIO_CODE = 20;

    /**
     * Starts as the "data" extra, of which the first load uses only the id, and is replaced by the
     * server's copy after each successful load.
     */
    protected StudioBean mStudioBean;
    protected DoctorEntity mDoctor;
    private boolean mApply;
    private boolean mCanOtherOperator;

    private ImageView ivImg;
    private TextView tvName;
    private TextView tvIntroduce;
    private LinearLayout llDoctors;
    private TextView tvApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio_info);
        setTitle("工作室详情");
        ivImg = findViewById(R.id.studio_info_img);
        tvName = findViewById(R.id.studio_info_name);
        tvIntroduce = findViewById(R.id.studio_info_introduce);
        llDoctors = findViewById(R.id.studio_info_doctors);
        tvApply = findViewById(R.id.studio_info_apply);
        mDoctor = getIntent().getParcelableExtra("doctor");
        mStudioBean = getIntent().getParcelableExtra("data");
        mApply = getIntent().getBooleanExtra("apply", false);
        // "canOtherOperator" defaults to true and "apply" to false, so the join button can show
        // only when "apply" is passed as true.
        mCanOtherOperator = getIntent().getBooleanExtra("canOtherOperator", true);
        tvApply.setOnClickListener(v -> apply());
        getData();
    }

    private void getData() {
        ProgressDialogUtil.showProgressDialog(this);
        // Both the "doctor" and "data" extras must be present, since both are dereferenced here
        // with no null check.
        Handler_Http.enqueue(Handler_Http.getStudioInfo(mDoctor.getId(), mDoctor.getToken(), mStudioBean.getId()), new ResponseCallback() {
            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // Replacing the bean makes a reload after editing show the saved values, and
                    // later taps and requests use the server's data.
                    mStudioBean = response.getModel(StudioBean.class);
                    showStudio();
                } else {
                    ToastUtil.showMessage(response.getInfo());
                }
            }
        });
    }

    private void showStudio() {
        GlideUtils.setImgeView(ivImg, mStudioBean.getImgUrl());
        tvName.setText(mStudioBean.getName());
        tvIntroduce.setText(mStudioBean.getIntroduce());
        String myId = String.valueOf(mDoctor.getId());
        boolean member = false;
        // Cleared first so a reload does not append a second copy of every member row.
        llDoctors.removeAllViews();
        if (mStudioBean.getDoctorDtos() != null) {
            for (DoctorEntity doctor : mStudioBean.getDoctorDtos()) {
                // Ids are compared as strings, and |= keeps the flag once any row matches. For
                // member ids 3 and 7 and myId "7", it goes false, then true.
                member |= TextUtils.equals(myId, String.valueOf(doctor.getId()));
                TextView row = new TextView(this);
                row.setPadding(0, 24, 0, 24);
                row.setText(doctor.getNickName());
                // Each row keeps its own doctor. The workshop id is read from mStudioBean when the
                // row is tapped, so it reflects the latest load.
                row.setOnClickListener(v -> ARouter.getInstance().build("/doctor/studio_doctor_info")
                        .withParcelable("doctor", doctor)
                        .withInt("workshopId", mStudioBean.getId())
                        .withBoolean("canOperator", mCanOtherOperator)
                        .navigation(this));
                llDoctors.addView(row);
            }
        }
        // The studio's getDoctorId is compared as text with the current doctor's id, and a match
        // makes the right-hand bar button open the edit screen.
        if (TextUtils.equals(myId, mStudioBean.getDoctorId())) {
            mNavigationBar.setRightText("编辑");
            mNavigationBar.setRightButtonEnable(true);
            mNavigationBar.setRightButtonOnClickListener(v -> editStudio());
        }
        // With apply and canOtherOperator both true and the doctor not a member, the button shows;
        // a member, or either flag false, hides it.
        tvApply.setVisibility(mApply && mCanOtherOperator && !member ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the studio's edit screen; the page reloads when it comes back saved.
     */
    public void editStudio() {
        ARouter.getInstance().build("/doctor/create_studio")
                .withParcelable("data", mStudioBean)
                .withBoolean("edit", true)
                .navigation(this, EDIT_STUDIO_CODE);
    }

    private void apply() {
        // mustInput is false, so an empty explanation is allowed and sent as an empty string.
        StudioApplyDialog.show(this, inputText -> {
            ProgressDialogUtil.showProgressDialog(this);
            // Here the doctor id is passed as a string, while getStudioInfo takes it as getId
            // returns it.
            Handler_Http.enqueue(Handler_Http.applyStudio(String.valueOf(mDoctor.getId()), mDoctor.getToken(), mStudioBean.getId(), inputText), new ResponseCallback() {
                @Override
                public void onFinish() {
                    ProgressDialogUtil.closeProgressDialog();
                }

                @Override
                public void onResponse(HttpResponse response) {
                    super.onResponse(response);
                    if (response.isSuccess()) {
                        ToastUtil.showMessage("申请已发送");
                        // Hiding the button stops the same request from being sent again from this
                        // screen.
                        tvApply.setVisibility(View.GONE);
                    } else {
                        ToastUtil.showMessage(response.getInfo());
                    }
                }
            });
        }, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the shown data as it is.
        if (requestCode == EDIT_STUDIO_CODE && resultCode == RESULT_OK) {
            getData();
        }
    }
}
