/*
 * Third step of the expert certification flow: the doctor picks one of two senior title ranks,
 * supplies a work badge photo and a practising certificate photo, and then submits them. On start
 * it labels the two rank options for the doctor's profession. It also fetches any images uploaded
 * earlier, which prefill both photo slots and their URL fields. Tapping a photo slot opens a
 * picker, and onActivityResult uploads the chosen file and keeps the returned URL in mQualiUrl or
 * mCeriUrl and in the cached user info. The title-bar submit button sends the request only once
 * mRankId, mQualiUrl and mCeriUrl are all set.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.norravex.common.ResponseCallback;
import com.norravex.common.UploadImageUtil;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DocterApplyResouceEntity;
import com.ixrarel.doctor.business.mine.studio.MyStudioActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.yuki.library.timeselector.utils.TextUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

public class ExpertAuthThreeActivity extends BaseTitlebarActivity implements View.OnClickListener {

    /**
     * ivWorkImge shows the work badge photo, whose uploaded URL goes into mQualiUrl; ivCertify
     * pairs the same way with mCeriUrl for the certificate.
     */
    ImageView ivWorkImge;
    ImageView ivCertify;
    TextView mTvFirstRank;
    TextView mTvSecondRank;
    TextView mTvSecondTitle;
    /**
     * Request codes passed to the photo picker; onActivityResult uses them to decide which image
     * view and which URL field the picked file fills.
     */
    private static final int TO_SELECT_CERTIFY = 0;
    private static final int TO_SELECT_WORK = 1;
    /**
     * 0 means no rank is chosen and blocks submission; onClick sets 1 for the tv_first_rank option
     * and 2 for tv_second_rank.
     */
    private int mRankId = 0;
    /**
     * Remote URLs of the uploaded badge and certificate images. They stay empty until setData
     * prefills them from the server or an upload finishes, and submit refuses while either one is
     * empty.
     */
    private String mQualiUrl = "";
    private String mCeriUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_auth_three_layout);
        // initView must run before anything below, because the styled hint, setRank and the click
        // listeners all use the views it looks up.
        initView();
        setTitle(R.string.expert_auth_title);
        // Builds the hint so the two required documents appear in a darker color than the words
        // around them.
        StyledText text = new StyledText();
        mNavigationBar.setRightText("提交");
        mNavigationBar.setRightTextColor(R.color.invite_list_item_btn);
        text.append("点击");
        text.appendForeground("请上传清晰完整", Color.parseColor("#666666"))
                .appendForeground("工作胸牌", Color.parseColor("#333333"))
                .appendForeground("和", Color.parseColor("#666666"))
                .appendForeground("执业证",Color.parseColor("#333333"))
                .appendForeground("照片",Color.parseColor("#666666"));
        mTvSecondTitle.setText(text);
        // setRank dereferences the cached user info and its title object, so both must already be
        // loaded when this screen opens.
        setRank();
        getData();
        mNavigationBar.setRightButtonOnClickListener(v -> {
            DoctorInfoConfig.instance().clearTempDoctorInfo();
            // Checks run in the order rank, badge, certificate; the first missing item shows its
            // toast and stops the submit.
            if (mRankId == 0) {
                ToastUtil.showMessage("请选择您的职称");
                return;
            }
            if (TextUtils.isEmpty(mQualiUrl)) {
                ToastUtil.showMessage("请上传工作胸牌");
                return;
            }
            if (TextUtils.isEmpty(mCeriUrl)) {
                ToastUtil.showMessage("请上传执业证");
                return;
            }
            // The four text arguments are sent empty; only the two image URLs and the rank id
            // carry data from this screen.
            Handler_Http.enqueue(NetAdapter.DATA.expertApply("", "", "", ""
                    , mQualiUrl, mCeriUrl, mRankId),
                    new ResponseCallback() {
                        @Override
                        public void onFinish() {
                            ProgressDialogUtil.closeProgressDialog();
                        }

                        @Override
                        public void onResponse(HttpResponse response) {
                            super.onResponse(response);
                            ProgressDialogUtil.closeProgressDialog();
                            if (response.isSuccess()) {
                                showToast(R.string.expert_auth_finish);
                                // On success the cached user's expert state is set to 3 locally
                                // and the studio screen is opened; this activity itself is not
                                // finished.
                                DoctorInfoConfig.instance().getUserInfo().setIsExpert(3);
                                startActivity(new Intent(getActivity(), MyStudioActivity.class));
                            } else {
                                showToast(response.getInfo());
                            }
                        }
                    });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without touching the current image or URL.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case TO_SELECT_CERTIFY:
            // Both request codes share the path-reading code and only split at the upload step.
            case TO_SELECT_WORK:
                List<String> mSelected = Matisse.obtainPathResult(data);
                if (mSelected != null) {
                    // Only the first selected path is used.
                    String path = mSelected.get(0);
                    if (TextUtil.isEmpty(path)) {
                        return;
                    }
                    File file = new File(path);
                    if (!file.exists()) {
                        showToast(R.string.did_not_select_the_picture);
                    } else {
                        // The progress dialog stays open until the upload callback closes it.
                        ProgressDialogUtil.showProgressDialog(getActivity());
                        if (requestCode == TO_SELECT_WORK){
                            // The local file is shown at once as a preview. When the upload
                            // returns, the view is reloaded from the returned URL, which is also
                            // stored in the cached user info and in mQualiUrl for submit.
                            Glide.with(this).load(new File(path)).into(ivWorkImge);
                            UploadImageUtil.upload(getActivity(), path, "doctorBase", -1, imgeUrl -> {
                                DoctorInfoConfig.instance().getUserInfo().qualiUrl = imgeUrl;
                                mQualiUrl = imgeUrl;
                                Glide.with(this).load(imgeUrl).into(ivWorkImge);
                                ProgressDialogUtil.closeProgressDialog();
                            });
                        }else {
                            Glide.with(this).load(new File(path)).into(ivCertify);
                            // Same flow as the badge branch, storing the URL into certiUrl and
                            // mCeriUrl.
                            UploadImageUtil.upload(getActivity(), path, "doctorBase", -1, imgeUrl -> {
                                DoctorInfoConfig.instance().getUserInfo().certiUrl = imgeUrl;
                                mCeriUrl = imgeUrl;
                                Glide.with(this).load(imgeUrl).into(ivCertify);
                                ProgressDialogUtil.closeProgressDialog();
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getData() {
        // Fetches the doctor's saved application data by id. On success setData prefills the image
        // slots; on failure the server message is shown.
        Handler_Http.enqueue(NetAdapter.DATA.getUpdateResource(DoctorInfoConfig.instance().getId()+""),
                new ResponseCallback() {
                    @Override
                    public void onFinish() {
                        ProgressDialogUtil.closeProgressDialog();
                    }

                    @Override
                    public void onResponse(HttpResponse response) {
                        super.onResponse(response);
                        ProgressDialogUtil.closeProgressDialog();
                        if (response.isSuccess()) {
                            DocterApplyResouceEntity entity = response.getModel(DocterApplyResouceEntity.class);
                            setData(entity);
                        } else {
                            showToast(response.getInfo());
                        }
                    }
                });
    }

    private void initView() {
        mTvSecondTitle = findViewById(R.id.tv_second_title);
        ivWorkImge = findViewById(R.id.iv_work_image);
        ivCertify = findViewById(R.id.iv_certify_image);
        mTvFirstRank = findViewById(R.id.tv_first_rank);
        mTvSecondRank = findViewById(R.id.tv_second_rank);
        findViewById(R.id.iv_work_image).setOnClickListener(this);
        findViewById(R.id.iv_certify_image).setOnClickListener(this);
        findViewById(R.id.tv_second_rank).setOnClickListener(this);
        findViewById(R.id.tv_first_rank).setOnClickListener(this);
    }

    private void setData(DocterApplyResouceEntity entity) {
        // Each URL is applied only when it is non-empty, so a missing one leaves its image view
        // and field as they were, and submit will then ask for it.
        if (!TextUtils.isEmpty(entity.getQualiUrl())) {
            GlideUtils.setImage(ivWorkImge, R.mipmap.ic_register_license_hand, entity.getQualiUrl());
            mQualiUrl = entity.getQualiUrl();
        }
        if (!TextUtils.isEmpty(entity.getCertiUrl())) {
            GlideUtils.setImage(ivCertify, R.mipmap.ic_register_license_front, entity.getCertiUrl());
            mCeriUrl = entity.getCertiUrl();
        }
    }

    private void setRank() {
        int type = DoctorInfoConfig.instance().getUserInfo().getDoctorTitleDto().getType();
        // 职位类型：0 医生 1 护士 2技师 3药师 4营养师
        switch (type) {
            case 0:
                mTvSecondRank.setText("副主任医师");
                mTvFirstRank.setText("主任医师");
                break;
            case 1:
                mTvSecondRank.setText("副主任护师");
                mTvFirstRank.setText("主任护师");
                break;
            case 2:
                mTvSecondRank.setText("副主任技师");
                mTvFirstRank.setText("主任技师");
                break;
            case 3:
                mTvSecondRank.setText("副主任药师");
                mTvFirstRank.setText("主任药师");
                break;
            case 4:
                mTvSecondRank.setText("副主任营养师");
                mTvFirstRank.setText("主任营养师");
                break;
            // Any other type leaves both rank labels with whatever text the layout gives them.
            default:
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Photo slots open the picker with their request code. Rank labels swap the highlighted
        // background and white text between the two options and record the choice in mRankId, so
        // picking one clears the other.
        switch (v.getId()) {
            case R.id.iv_certify_image:
                // 上传执业证照片
                ForwardUtil.toPickPhotoActivity(this, 1, TO_SELECT_CERTIFY);
                break;
            case R.id.iv_work_image:
                // 上传工作证胸牌照片
                ForwardUtil.toPickPhotoActivity(this, 1, TO_SELECT_WORK);
                break;
            case R.id.tv_first_rank:
                mTvFirstRank.setBackgroundResource(R.drawable.expert_auth_oval_check_bg);
                mTvSecondRank.setBackgroundResource(R.drawable.rank_oval_nomal_bg);
                mTvFirstRank.setTextColor(Color.WHITE);
                mTvSecondRank.setTextColor(getResources().getColor(R.color.my_members_item));
                mRankId = 1;
                break;
            case R.id.tv_second_rank:
                mTvSecondRank.setBackgroundResource(R.drawable.expert_auth_oval_check_bg);
                mTvFirstRank.setBackgroundResource(R.drawable.rank_oval_nomal_bg);
                mTvSecondRank.setTextColor(Color.WHITE);
                mTvFirstRank.setTextColor(getResources().getColor(R.color.my_members_item));
                mRankId = 2;
                break;
            default:
                break;
        }
    }
}
