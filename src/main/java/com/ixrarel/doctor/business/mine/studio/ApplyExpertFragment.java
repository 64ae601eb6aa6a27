/*
 * Shows the signed-in doctor's name, title and certificate images, lets the user replace the head
 * image and two certificate images, and submits an expert application. initView binds views and
 * routes clicks to onClick, and initData fills them from the cached user info. Each image click
 * opens a picker with its own request code; onActivityResult then uploads the first picked file
 * and, for the two certificates, keeps the returned URL. commit validates the typed fields and
 * sends the title id, years, both certificate URLs and the three texts; on success it marks the
 * cached user and pops the screen.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norravex.common.UploadImageUtil;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

/**
 * 申请成为专家
 */
@TitleName("申请成为专家")
public class ApplyExpertFragment extends BaseFragment implements View.OnClickListener {


    TextView tvName;

    EditText etYear;

    TextView tvNickName;

    TextView tvStudioType;

    EditText etArticle;

    EditText etAward;
    EditText etProject;

    ImageView imageXiongPai;
    ImageView imageZhiYeZheng;
    CircleImageView headImage;


    private DoctorEntity userInfo;
    /**
     * Id of the doctor's title, sent as the first argument of applyExpect; stays 0 when the
     * profile has no title.
     */
    private int nickId;
    /**
     * Certificate image URLs sent by commit: seeded from the stored profile in initData and
     * replaced by each finished upload.
     */
    private String xiongpai = "";
    private String zhiyezheng = "";

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_apply_expert;
    }

    @Override
    protected void initData() {
        userInfo = DoctorInfoConfig.instance().getUserInfo();
        // Without a title the method returns before anything is filled, leaving nickId at 0 and
        // both image URLs empty, so commit still runs with those values.
        if (userInfo.getDoctorTitleDto() == null) {
            return;
        }
        nickId = userInfo.getDoctorTitleDto().getId();
        tvName.setText(userInfo.getNickName());
        tvNickName.setText(userInfo.getDoctorTitleDto().getName());
        xiongpai = userInfo.getDoctorBase().getCertiUrl();
        GlideUtils.setImgeView(imageXiongPai,xiongpai);
        zhiyezheng = userInfo.getDoctorBase().getQualiUrl();
        GlideUtils.setImgeView(imageZhiYeZheng,zhiyezheng);
        // The head image falls back to the default patient icon resource.
        GlideUtils.setImage(headImage, R.mipmap.icon_default_patient_head,userInfo.getHeadImageUrl());

    }

    @Override
    protected void initView(View view) {
        tvName = view.findViewById(R.id.tv_apply_expert_name);
        etYear = view.findViewById(R.id.tv_apply_expert_year);
        tvNickName = view.findViewById(R.id.tv_apply_expert_nick_name);
        tvStudioType = view.findViewById(R.id.tv_apply_expert_studio_type);
        etArticle = view.findViewById(R.id.et_apply_expert_article);
        etAward = view.findViewById(R.id.et_apply_expert_award);
        etProject = view.findViewById(R.id.et_apply_expert_project);
        imageXiongPai = view.findViewById(R.id.image_apply_expert_xiongpai);
        imageZhiYeZheng = view.findViewById(R.id.image_apply_expert_zhiyezheng);
        headImage = view.findViewById(R.id.img_photo);
        view.findViewById(R.id.img_photo).setOnClickListener(this);
        view.findViewById(R.id.image_apply_expert_xiongpai).setOnClickListener(this);
        view.findViewById(R.id.image_apply_expert_zhiyezheng).setOnClickListener(this);
        view.findViewById(R.id.tv_apply_expert_nick_name).setOnClickListener(this);
        view.findViewById(R.id.btn_commit_apply_expert).setOnClickListener(this);
    }

    /**
     * Request codes handed to the picker and matched again in onActivityResult to decide which
     * image the picked file replaces.
     */
    private static final int CHOOSE_IMAGE = 1;
    private static final int CHOOSE_XIONGPAI_IMAGE = 2;
    private static final int CHOOSE_ZHIYEZHENG_IMAGE = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick ends here with no toast.
        if (resultCode != Activity.RESULT_OK) return;
        List<String> selectedPathList = Matisse.obtainPathResult(data);
        if (selectedPathList != null) {
            // Only the first picked path is used.
            String path = selectedPathList.get(0);
            File file = new File(path);
            if (!file.exists()) {
                ToastUtil.showMessage(R.string.did_not_select_the_picture);
                return;
            }
            switch (requestCode) {
                case CHOOSE_IMAGE:
                    // Upload runs asynchronously and the callback gets the server URL; for the
                    // head image the URL is only shown, not stored in a field, so commit never
                    // sends it.
                    UploadImageUtil.upload(getActivity(), path, "doctorBase", -1, imgUrl -> {
                        Glide.with(ApplyExpertFragment.this).load(imgUrl).into(headImage);
                    });
                    break;
                case CHOOSE_XIONGPAI_IMAGE:
                    UploadImageUtil.upload(getActivity(), path, "doctorBase", -1, imgUrl -> {
                        xiongpai = imgUrl;
                        Glide.with(ApplyExpertFragment.this).load(imgUrl).into(imageXiongPai);
                    });
                    break;
                case CHOOSE_ZHIYEZHENG_IMAGE:
                    UploadImageUtil.upload(getActivity(), path, "doctorBase", -1, imgUrl -> {
                        zhiyezheng = imgUrl;
                        Glide.with(ApplyExpertFragment.this).load(imgUrl).into(imageZhiYeZheng);
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_photo:
                ForwardUtil.toPickPhotoActivity(this, 1, CHOOSE_IMAGE);
                break;
            case R.id.image_apply_expert_xiongpai:
                ForwardUtil.toPickPhotoActivity(this, 1, CHOOSE_XIONGPAI_IMAGE);
                break;
            case R.id.image_apply_expert_zhiyezheng:
                ForwardUtil.toPickPhotoActivity(this, 1, CHOOSE_ZHIYEZHENG_IMAGE);
                break;
            case R.id.btn_commit_apply_expert:
                //提交
                commit();
                break;
            default:
                break;
        }
    }

    private void commit() {
        String article = etArticle.getText().toString();
        String project = etProject.getText().toString();
        String award = etAward.getText().toString();
        String yearStr = etYear.getText().toString().trim();
        if (TextUtils.isEmpty(yearStr)) {
            ToastUtil.showMessage("请输入工作年限");
            return;
        }
        // The trimmed year must parse as a positive integer: "0" is rejected with a toast, while
        // "5" passes and is parsed again for the request.
        if (Integer.valueOf(yearStr) <= 0) {
            ToastUtil.showMessage("工作年限必须大于0");
            return;
        }
        if (TextUtils.isEmpty(article)) {
            ToastUtil.showMessage("请输入发表的文章");
            return;
        }
        // Text fields are not trimmed, so spaces count toward the length; exactly 10 characters
        // passes this check.
        if (article.length() < 10) {
            ToastUtil.showMessage("发表的文章字数必须大于10");
            return;
        }
        if (TextUtils.isEmpty(award)) {
            ToastUtil.showMessage("请输入获奖信息");
            return;
        }
        if (award.length() < 10) {
            ToastUtil.showMessage("获奖信息字数必须大于10");
            return;
        }
        if (TextUtils.isEmpty(project)) {
            ToastUtil.showMessage("请输入参与项目的信息");
            return;
        }
        if (project.length() < 10) {
            ToastUtil.showMessage("参与项目字数必须大于10");
            return;
        }
        // The argument order is title id, years, the two certificate URLs, then article, project
        // and award, with project placed before award.
        DoctorApiHelper.INSTANCE.applyExpect(nickId, Integer.valueOf(yearStr), xiongpai, zhiyezheng, article, project, award)
                .subscribe(baseEntity -> {
                    if (!baseEntity.isSuccess()) {
                        ToastUtil.showMessage(baseEntity.getMessage());
                        return;
                    }
                    // On success the cached profile's expert flag becomes 3, which
                    // ApplyStudioActivity treats like 0 when deciding to hide its create-studio
                    // button; a failed response only shows its message and keeps the screen open.
                    DoctorInfoConfig.instance().getUserInfo().setIsExpert(3);
                    Navigate.pop(this, true);
                });
    }


}
