/*
 * Shows and edits a doctor's profile. It loads the doctor record through DoctorApiHelper and fills
 * in the read-only fields, the audit state, the prescription-type chooser and a three-column grid
 * of showcase images and videos. The user can change the head photo, introduction, specialty text,
 * qualification image and a hand-drawn signature. Edits are written into the shared
 * DoctorInfoConfig user object, and pickers report back through onActivityResult keyed by the
 * FLAG_ request codes. Saving sends that object to the server and, on success, reloads the record
 * so showDoctor and initData redraw the screen. The signature has its own path: drawn bitmap,
 * saved file, file upload, then the returned URL is registered with setMySign.
 */
package com.ixrarel.doctor.fui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.common.ResponseCallback;
import com.norravex.common.UploadImageUtil;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.BitmapUtils;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.fadater.VideoAndImgItemAdapter;
import com.ixrarel.doctor.fui.fadater.adBean.ShowItemBean;
import com.ixrarel.doctor.fui.fdialog.ChooseImgOrVideoDialog;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.fui.futils.UrlTypeUtil;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.ixrarel.doctor.ui.dialog.SignatureDialog;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.ImgUtils;
import com.yuki.library.timeselector.utils.TextUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FPersonalInfoActivity extends BaseActivity implements VideoAndImgItemAdapter.OnUploadClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them.
     * FLAG_PERSON_DESC and FLAG_PERSON_GOOD are also passed as the editFlag extra to the edit
     * page.
     */
    public static final int FLAG_PERSON_PHOTO = 9;
    public static final int FLAG_PERSON_DESC = 10;
    public static final int FLAG_PERSON_GOOD = 11;
    public static final int FLAG_PERSON_SHOW_IMG = 12;
    public static final int FLAG_PERSON_SHOW_VIDEO = 13;
    @BindView(R.id.img_head_photo)
    CircleImageView img_head_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_person_desc_value)
    TextView tv_person_desc_value;

    @BindView(R.id.tv_person_good_at_value)
    TextView tv_person_good_at_value;


    @BindView(R.id.tv_show_desc)
    TextView tv_show_desc;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lin_quality_image)
    LinearLayout linQualityImage;//资质图片
    @BindView(R.id.iv_quality_image)
    ImageView ivQualityImage;
    @BindView(R.id.img_doctor1)
    ImageView imgDoctor1;
    @BindView(R.id.img_doctor2)
    ImageView imgDoctor2;
    @BindView(R.id.img_doctor3)
    ImageView imgDoctor3;
    @BindView(R.id.rv_doctor)
    RelativeLayout rvDoctor;
    @BindView(R.id.lin_dotor_type)
    LinearLayout linDotorType;
    @BindView(R.id.tv_dotor_type)
    TextView tvDotorType;
    @BindView(R.id.lin_doctor1)
    LinearLayout linDoctor1;
    @BindView(R.id.lin_doctor2)
    LinearLayout linDoctor2;
    @BindView(R.id.lin_doctor3)
    LinearLayout linDoctor3;
    @BindView(R.id.tv_person_desc_label)
    TextView tvPersonDescLabel;
    @BindView(R.id.iv_edit_for_person_desc)
    ImageView ivEditForPersonDesc;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.ll_auth_state)
    LinearLayout ll_auth_state;
    @BindView(R.id.autograph)
    ImageView autograph;
    @BindView(R.id.ll_person_sign_name_value)
    LinearLayout ll_person_sign_name_value;


    @BindView(R.id.tv_state_desc)
    TextView tv_state_desc;
    @BindView(R.id.recycler_video_and_img)
    RecyclerView recycler_video_and_img;
    /**
     * Passed to the adapter constructor in initData; the grid is then filled through the adapter's
     * addAll.
     */
    ArrayList<ShowItemBean> showItemBeans;
    private String type; //处方类型：2 西医 3 中医 4 中西医结合
    DoctorEntity doctorEntity;
    /**
     * Request code for the qualification image picker; value 0 keeps it apart from the FLAG_ codes
     * 9 to 13.
     */
    private static final int TO_SELECT_CERTIFY = 0;
    private DoctorEntity userInfo;
    /**
     * Extra key under which the edit page returns the edited text read in onActivityResult.
     */
    public static String CONTENT_KEY = "content_key";
    VideoAndImgItemAdapter videoAndImgItemAdapter;
    ChooseImgOrVideoDialog dialog;
    File sign_file;
    /**
     * Current signature URL: set by getMySing and setData, and reset to "" when the signature
     * dialog returns no bitmap.
     */
    private String signUrl = "";

    /**
     * Turns a comma-separated URL string into grid items and appends them to the adapter; a null
     * or empty string adds nothing.
     */
    private void convertImgUrlToItem(String url) {
        if (TextUtil.isEmpty(url)) {
            return;
        }
        List<String> urls = new ArrayList<>();
        // String.split drops trailing empty strings, so "a,b," yields just a and b; any remaining
        // empty entries are skipped below.
        if (url.contains(",")) {
            urls.addAll(Arrays.asList(url.split(",")));
        } else {
            urls.add(url);
        }
        ArrayList<ShowItemBean> newItems = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            try {
                String data = urls.get(i);
                // Entries not starting with http are ignored, so local paths or malformed
                // fragments never reach the grid.
                if (TextUtil.isEmpty(data) || !data.startsWith("http")) {
                    continue;
                }
                ShowItemBean addItem = new ShowItemBean();
                // Type codes: 1 is video, 0 is image and 2 is any other http URL, which is still
                // added as an item.
                if (UrlTypeUtil.isVideoUrl(data)) {
                    //判断是视频链接
                    addItem.setType(1);
                    addItem.setVideoUrl(data);
                } else if (UrlTypeUtil.isImageUrl(urls.get(i))) {
                    addItem.setType(0);
                    addItem.setImgUrl(data);
                } else {
                    addItem.setType(2);
                }
                newItems.add(addItem);
            } catch (Exception e) {
            }
        }
        // Only the adapter receives the new items; the showItemBeans field is not touched here.
        videoAndImgItemAdapter.addAll(newItems);
    }

    /**
     * Fetches the saved signature. The response data is parsed as JSON and its doctorSign field
     * picks the view: empty shows the placeholder row, otherwise the autograph image.
     */
    private void getMySing() {
        Handler_Http.enqueue(NetAdapter.NEW.getMySign(), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                // On a failed response both signature views keep whatever visibility the layout
                // gave them.
                if (response.isSuccess()) {
                    JSONObject object = JSON.parseObject(response.getData());
                    signUrl = object.getString("doctorSign");
                    if (TextUtil.isEmpty(signUrl)) {
                        updateStatus(false);
                    } else {
                        updateStatus(true);
                        GlideUtils.setImgeView(autograph, signUrl);
                    }
                }
            }
        });


    }

    /**
     * Runs after every successful detail load, so each refresh rebuilds the labels, the audit
     * banner and a fresh grid adapter.
     */
    private void initData() {
        userInfo = DoctorInfoConfig.instance().getUserInfo();
        title.setText("个人资料");
        title.setTextColor(Color.parseColor("#171717"));
        setTipAndPartClick();

        // Audit codes as used here: -1 failed, 1 under review, 2 is the only value that shows the
        // prescription-type label below, and any other value hides the banner.
        if (doctorEntity.getIsAuth() == -1) { //认证失败
            setTextDrawable(tv_state, R.mipmap.icon_ahth_failed, 1);
            ll_auth_state.setVisibility(View.VISIBLE);
            tv_state.setText("审核失败");
            tv_state_desc.setText("");


        } else if (doctorEntity.getIsAuth() == 1) { //审核中
            ll_auth_state.setVisibility(View.VISIBLE);

            setTextDrawable(tv_state, R.mipmap.icon_auth_progress, 1);
            tv_state_desc.setText("");
            tv_state.setText("审核中");
            // While under review the save button is hidden, so no edits can be submitted until the
            // audit ends.
            btn_save.setVisibility(View.GONE);
        } else {  //审核通过或者未通过
            ll_auth_state.setVisibility(View.GONE);


        }


        GlideUtils.setUserHeadImage(img_head_photo, doctorEntity.getHeadImageUrl());
        tv_name.setText(doctorEntity.getNickName());
        // Sex codes: -1 means not set, 0 female, and any other value male.
        tv_sex.setText(doctorEntity.getSex() == -1 ? "未设置" : doctorEntity.getSex() == 0 ? "女" : "男");
        tv_area.setText(doctorEntity.getAreaName());
        tv_hospital.setText(doctorEntity.getHospitalDto().getName() == null ? "" : doctorEntity.getHospitalDto().getName());
        tv_department.setText(doctorEntity.getDepartmentName());
        tv_level_name.setText(doctorEntity.getPositionName());
        tv_phone.setText(doctorEntity.getDepartPhone());
        // Introduction and specialty come from the shared user object rather than doctorEntity, so
        // unsaved edits from onActivityResult stay visible after a reload.
        tv_person_desc_value.setText(TextUtil.isEmpty(DoctorInfoConfig.instance().getUserInfo().getIntroduce()) ? "" : DoctorInfoConfig.instance().getUserInfo().getIntroduce());
        tv_person_good_at_value.setText(TextUtil.isEmpty(DoctorInfoConfig.instance().getUserInfo().getRemark()) ? "" : DoctorInfoConfig.instance().getUserInfo().getRemark());


        // A new adapter replaces the previous one on each call; refreshImageAndVideo then refills
        // it from the stored IntroduceUrl.
        videoAndImgItemAdapter = new VideoAndImgItemAdapter(this, showItemBeans, true);
        videoAndImgItemAdapter.setOnUploadClickListener(this);
        recycler_video_and_img.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_video_and_img.setAdapter(videoAndImgItemAdapter);

        refreshImageAndVideo();

        if (doctorEntity.getIsAuth() == 2) {
            // The prescription type is stored as a string and parsed here; values outside 2, 3 and
            // 4 match no case and leave linDotorType as it was.
            int precsion = Integer.valueOf(doctorEntity.getPrescriptionType());
            switch (precsion) {
                case 2:
                    linDotorType.setVisibility(View.VISIBLE);
                    tvDotorType.setText("西医医师");
                    break;
                case 3:
                    linDotorType.setVisibility(View.VISIBLE);
                    tvDotorType.setText("中医医师");
                    break;
                case 4:
                    linDotorType.setVisibility(View.VISIBLE);
                    tvDotorType.setText("中西医结合医师");
                    break;
            }

        } else {
            linDotorType.setVisibility(View.GONE);
        }

    }

    private void initViewStyle() {
        // The description string resource is rendered as HTML, so markup in it is styled rather
        // than shown literally.
        tv_show_desc.setText(Html.fromHtml(getString(R.string.person_info_show_desc)));
        // Builds a pressed-state selector from the theme colour and withdraw_green with an 80f
        // corner radius.
        btn_save.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(
                getResources().getColor(R.color.theme),
                getResources().getColor(R.color.withdraw_green),
                80f));
    }

    /**
     * Rebuilds grid items from the user object's IntroduceUrl, the comma-separated list that
     * modifyInfo writes back.
     */
    private void refreshImageAndVideo() {
        convertImgUrlToItem(DoctorInfoConfig.instance().getUserInfo().getIntroduceUrl());
    }


    @OnClick({R.id.tv_back, R.id.btn_save, R.id.img_head_photo, R.id.iv_edit_for_good_at, R.id.iv_quality_image
            , R.id.autograph, R.id.iv_edit_for_sign_name
            , R.id.lin_doctor1, R.id.lin_doctor2, R.id.lin_doctor3, R.id.iv_edit_for_person_desc})
    public void OnViewClick(View view) {
        // One handler for all bound clicks; the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.autograph:
            case R.id.iv_edit_for_sign_name:
                showSignView();

                break;
            case R.id.btn_save:
                modifyInfo();
                break;
            case R.id.img_head_photo:
                // The photo picker result comes back as FLAG_PERSON_PHOTO, which uploads the file
                // and replaces the head image.
                ForwardUtil.toPickPhotoActivity(FPersonalInfoActivity.this, 1, FLAG_PERSON_PHOTO);
                break;
            case R.id.iv_edit_for_good_at:
                // The current displayed text is passed as the starting value; the edited text
                // returns under CONTENT_KEY.
                toEditPage(FLAG_PERSON_GOOD, tv_person_good_at_value.getText().toString());
                break;

            case R.id.iv_edit_for_person_desc:
                toEditPage(FLAG_PERSON_DESC, tv_person_desc_value.getText().toString());
                break;



            case R.id.iv_quality_image:
                ForwardUtil.toPickPhotoActivity(FPersonalInfoActivity.this, 1, TO_SELECT_CERTIFY);
                break;
            // The three options set type 2, 3 or 4 on userInfo; the chosen image is passed first
            // to ImgUtils.setImgageOk, followed by the other two.
            case R.id.lin_doctor1:
                ImgUtils.setImgageOk(imgDoctor1, imgDoctor2, imgDoctor3);
                type = "2";
                userInfo.setPrescriptionType(type);
                break;
            case R.id.lin_doctor2:
                ImgUtils.setImgageOk(imgDoctor2, imgDoctor1, imgDoctor3);
                type = "3";
                userInfo.setPrescriptionType(type);
                break;
            case R.id.lin_doctor3:
                ImgUtils.setImgageOk(imgDoctor3, imgDoctor1, imgDoctor2);
                type = "4";
                userInfo.setPrescriptionType(type);
                break;
        }
    }

    /**
     * Switches between the signature image and the empty-signature row so exactly one of them is
     * visible.
     */
    private void updateStatus(boolean has) {
        autograph.setVisibility(has ? View.VISIBLE : View.GONE);
        ll_person_sign_name_value.setVisibility(has ? View.GONE : View.VISIBLE);
    }

    /**
     * Uses the flag both as the editFlag extra and as the request code, so the result lands in the
     * matching onActivityResult case.
     */
    private void toEditPage(int flag, String exitValue) {
        Intent intent = new Intent(this, DoctorOfficeDetailEditActivity.class);
        intent.putExtra("editFlag", flag);
        intent.putExtra("exitValue", exitValue);
        startActivityForResult(intent, flag);
    }


    /**
     * Sends the whole shared user object, with introduce, remark, head image and showcase URLs, as
     * one update.
     */
    private void modifyInfo() {
        ProgressDialogUtil.showProgressDialog(this);
        // Copies the grid's current URL string into IntroduceUrl first, so added images and videos
        // are part of the saved record.
        if (!EmptyUtils.isEmpty(videoAndImgItemAdapter)) {
            DoctorInfoConfig.instance().getUserInfo().setIntroduceUrl(videoAndImgItemAdapter.getCurrentUrlStr());
        }

        Handler_Http.enqueue(NetAdapter.USER.modifyDoctorBaseInfo(DoctorInfoConfig.instance().getUserInfo()), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                Log.e("提交数据", new Gson().toJson(response));
                try {
                    super.onResponse(response);
                    if (response.isSuccess()) {
                        ToastUtil.showMessage("修改成功");
                        // A successful save reloads the doctor record, which re-runs showDoctor
                        // and initData with server data.
                        getDoctorDetail();
                    } else {
                        showToast(response.getInfo());
                    }
                } catch (Exception e) {
                }
                // Kept in its own try so the progress dialog is still closed if the response
                // handling above throws.
                try {
                    ProgressDialogUtil.closeProgressDialog();
                }catch (Exception e){

                }

            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    protected void getDoctorDetail() {
        DoctorApiHelper.INSTANCE.getDoctorBaseInfo().subscribe(doctorEntity1 -> {
            doctorEntity = doctorEntity1;
            Log.e("医生基础数据这里A", new Gson().toJson(doctorEntity));
            // showDoctor runs before initData; both read the doctorEntity just assigned.
            showDoctor();
            initData();
        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
    }

    /**
     * Builds the footer note with a clickable contact phrase that opens customer service through
     * WeiXinHelp.
     */
    public void setTipAndPartClick() {
        String text = "注：除头像以外其他基本信息都不能进行修改，如需修改请联系客服 ";
        // Offset 26 is where 联系客服 starts in the text; the black span covers offsets 26 to 29.
        int btnIndex = 26;
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new ForegroundColorSpan(Color.BLACK), btnIndex, (btnIndex + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String ic = "联系客服";
        Pattern ip = Pattern.compile(ic);
        Matcher im = ip.matcher(text);
        // The phrase occurs once in the text, so the loop sets one clickable span and assigns the
        // TextView once.
        while (im.find()) {
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The click does nothing when toNext() returns false.
                    if (!toNext()) {
                        return;
                    }
                    WeiXinHelp.weChatCustomerService();
                }
            }, im.start(), im.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_note.setText(sp);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            tv_note.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Decides which optional rows appear, based on the title type (rank) and the record's
     * prescription and audit fields.
     */
    public void showDoctor() {
        String rank = doctorEntity.getDoctorTitleDto().getType() + "";
        // The prescription-type chooser shows only for rank 0 with prescription at most 1, and
        // stays hidden while the record is under review (isAuth 1).
        if (rank.equals("0") && doctorEntity.getPrescription() <= 1) {
            if (doctorEntity.getIsAuth() == 1) {
                rvDoctor.setVisibility(View.GONE);
            } else {
                rvDoctor.setVisibility(View.VISIBLE);
            }
        } else {
            rvDoctor.setVisibility(View.GONE);
        }
        // The qualification image row appears only for ranks 0, 1, 3 and 7, and only while no
        // SeniUrl is stored yet.
        if (rank.equals("0") || rank.equals("1") || rank.equals("3") || rank.equals("7")) {
            if (EmptyUtils.isEmpty(doctorEntity.getSeniUrl())) {
                linQualityImage.setVisibility(View.VISIBLE);
            } else {
                linQualityImage.setVisibility(View.GONE);
            }
        } else {
            linQualityImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userInfo is taken here and again in initData; both read
        // DoctorInfoConfig.instance().getUserInfo().
        userInfo = DoctorInfoConfig.instance().getUserInfo();
        initViewStyle();
        // The detail load and the signature fetch both run asynchronously, and their callbacks
        // update separate views, so their order of arrival does not matter.
        getDoctorDetail();
        getMySing();
    }

    /**
     * Only RESULT_OK is handled, and cancelled pickers change nothing. Request codes are the FLAG_
     * constants, plus TO_SELECT_CERTIFY for the qualification image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FLAG_PERSON_PHOTO:
                    selectImageFileCallBack(data, FLAG_PERSON_PHOTO);
                    break;
                case FLAG_PERSON_DESC:
                    // The edited text is shown and also stored on the shared user object, so a
                    // later save sends it.
                    tv_person_desc_value.setText(data.getStringExtra(CONTENT_KEY));
                    DoctorInfoConfig.instance().getUserInfo().setIntroduce(data.getStringExtra(CONTENT_KEY));
                    break;
                case FLAG_PERSON_GOOD:
                    tv_person_good_at_value.setText(data.getStringExtra(CONTENT_KEY));
                    DoctorInfoConfig.instance().getUserInfo().setRemark(data.getStringExtra(CONTENT_KEY));
                    break;
                case FLAG_PERSON_SHOW_IMG:
                    selectImageFileCallBack(data, FLAG_PERSON_SHOW_IMG);
                    break;
                case FLAG_PERSON_SHOW_VIDEO:
                    selectVideoFileCallBack(data, FLAG_PERSON_SHOW_VIDEO);
                    break;
                // TO_SELECT_CERTIFY comes from the qualification image picker (iv_quality_image).
                case TO_SELECT_CERTIFY:
                    // Matisse returns the chosen file paths; only the first path is used, since
                    // the picker was opened with a count of 1.
                    List<String> pathList = Matisse.obtainPathResult(data);
                    if (pathList != null) {
                        String filePath = pathList.get(0);
                        if (TextUtil.isEmpty(filePath)) {
                            return;
                        }
                        if (!new File(filePath).exists()) {
                            showToast(R.string.did_not_select_the_picture);
                        } else {

                            // The local file is shown at once as a preview; after the upload
                            // finishes, SeniUrl and the image switch to the remote URL.
                            ProgressDialogUtil.showProgressDialog(this);
                            //选择照片完毕。
                            Glide.with(this).load(new File(filePath)).into(ivQualityImage);
                            UploadImageUtil.upload(this, filePath, "doctorBase", -1, (String uploadImg) -> {
                                userInfo.setSeniUrl(uploadImg);
                                Glide.with(this).load(uploadImg).into(ivQualityImage);
                                ProgressDialogUtil.closeProgressDialog();

                            });
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads the first picked image. For FLAG_PERSON_PHOTO the result becomes the head image URL;
     * for FLAG_PERSON_SHOW_IMG it is appended to the showcase list. Any other flag uploads but
     * stores nothing.
     */
    private void selectImageFileCallBack(Intent intent, int flag) {
        List<String> pathList = Matisse.obtainPathResult(intent);
        if (pathList != null) {
            String filePath = pathList.get(0);
            // A path that no longer points to a file shows a toast and skips the upload.
            if (!new File(filePath).exists()) {
                ToastUtil.showMessage(R.string.did_not_select_the_picture);
            } else {
                UploadImageUtil.upload(this, filePath, "doctorBase", -1, (String uploadImg) -> {
                    if (flag == FLAG_PERSON_PHOTO) {
                        DoctorInfoConfig.instance().getUserInfo().setHeadImageUrl(uploadImg);
                        Glide.with(this).load(uploadImg).into(img_head_photo);
                    } else if (flag == FLAG_PERSON_SHOW_IMG) {
                        updateUrls(uploadImg);

                    }
                });

            }
        }
    }

    /**
     * Appends an uploaded URL to the grid's current comma-separated string. Examples: "" becomes
     * "u,", "a," becomes "a,u,", and "a,b" becomes "a,b,u,".
     */
    private void updateUrls(String uploadImg) {
        String preUrl = videoAndImgItemAdapter.getCurrentUrlStr();
        if (TextUtil.isEmpty(preUrl)) {
            preUrl += uploadImg + ",";
        } else {
            if (preUrl.endsWith(",")) {
                // The duplicate check is a substring test, so a URL that already appears anywhere
                // in the list is not appended again.
                if (!preUrl.contains(uploadImg)) {
                    preUrl += uploadImg + ",";
                }
            } else {
                if (!preUrl.contains(uploadImg)) {
                    preUrl += "," + uploadImg + ",";
                }
            }
        }
        // The combined string goes to convertImgUrlToItem, which builds the grid items and adds
        // them to the adapter.
        convertImgUrlToItem(preUrl);

    }

    /**
     * Uploads the first picked video; a null intent or path list ends the call without an upload.
     */
    private void selectVideoFileCallBack(Intent intent, int flag) {
        if (intent == null) {
            return;
        }
        List<String> videoPathList = Matisse.obtainPathResult(intent);
        if (videoPathList == null) {
            return;
        }

        UploadImageUtil.uploadVideo(this, videoPathList.get(0), "doctorBase", -1, (result) -> {
            // Uses the second comma-separated field of the upload result as the video URL; for
            // example, "x,y" gives "y".
            updateUrls(result.split(",")[1]);
        });
    }

    @Override
    protected boolean needRegisterEventBus() {
        // Returns true to the base class's needRegisterEventBus hook.
        return true;
    }

    @Override
    protected int ContentViewId() {
        // Layout resource that the base class inflates for this screen.
        return R.layout.activity_personal_info;
    }

    /**
     * Called by the grid adapter's upload cell. It offers a photo or video choice that leads to
     * the FLAG_PERSON_SHOW_IMG or FLAG_PERSON_SHOW_VIDEO picker.
     */
    @Override
    public void onUploadClick() {
        // The dialog is created once and reused, and the listener keeps the same two choices each
        // time.
        if (dialog == null) {
            dialog = new ChooseImgOrVideoDialog(this, new ChooseImgOrVideoDialog.OnItemClickListener() {
                @Override
                public void selected(int selectItem) {
                    switch (selectItem) {
                        case 1://照片
                            ForwardUtil.toPickPhotoActivity(FPersonalInfoActivity.this, 1, FLAG_PERSON_SHOW_IMG);
                            break;
                        case 2://视频
                            ForwardUtil.toPicVideoActivity(FPersonalInfoActivity.this, 1, FLAG_PERSON_SHOW_VIDEO);
                            break;
                    }
                }
            });
        }
        dialog.setCancelable(true);
        // A second tap while the dialog is open does nothing instead of calling show again.
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Asks for storage write permission before opening the signature pad, because setData saves
     * the drawn bitmap as a file.
     */
    private void showSignView() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                SignatureDialog signatureDialog = new SignatureDialog();
                signatureDialog.show(getSupportFragmentManager(), bitmap -> {
                    // A null bitmap clears signUrl locally and shows the empty row; nothing is
                    // sent to the server on this path.
                    if (bitmap == null) {
                        updateStatus(false);
                        signUrl = "";
                    } else {
                        // The drawn bitmap is shown right away, before the upload in setData
                        // finishes.
                        autograph.setImageBitmap(bitmap);
                        updateStatus(true);
                        setData(bitmap);
                    }
                });

            } else {
                Toast.makeText(FPersonalInfoActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            }


        });

    }

    /**
     * First step of saving a signature: store the bitmap as a file, upload it under the
     * merchantAutograph tag, then pass the returned URL to upload.
     */
    private void setData(Bitmap bitmap) {
        ProgressDialogUtil.showProgressDialog(this);

        List<File> fileList = new ArrayList<>();
        sign_file = BitmapUtils.saveImageToGallery(this, bitmap);
        fileList.add(sign_file);
        Handler_Http.enqueue(NetAdapter.SYSTEM.upload(fileList, "merchantAutograph"), new ResponseCallback() {

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    List<String> list = response.getList(String.class);

                    // The server returns a list of URLs; they are joined into one string and kept
                    // as signUrl.
                    signUrl = CustomTextUtils.join(list.toArray(new String[list.size()]));
                    Log.e("signUrl", " " + signUrl);
                    upload(signUrl);
                } else {
                    showToast(response.getInfo());
                }
            }
        });
    }

    /**
     * Registers the uploaded signature URL with setMySign; the toast reports success or shows the
     * server's message.
     */
    private void upload(String url) {
        Handler_Http.enqueue(NetAdapter.NEW.setMySign(url), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                // Closes the progress dialog that setData opened; setData's own callback has
                // already closed it once.
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    showToast("签名设置成功");

                } else {
                    showToast(response.getInfo());
                }
            }
        });
    }
}
