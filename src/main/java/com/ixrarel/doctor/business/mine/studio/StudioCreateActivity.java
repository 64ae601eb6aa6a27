/*
 * Lets a doctor create a new studio or change an existing one, with edit mode chosen by whether a
 * StudioBean arrives in the launching intent under "data". The form gathers a head image, name,
 * type, tags, an introduction and a grid of member doctors. The photo, type, tag and doctor
 * screens report back through onActivityResult, keyed by the request-code constants. Saving runs
 * save, then send, which may first upload a compressed image, then send(url), which posts either a
 * create or a modify request. On success the screen returns RESULT_OK with an "action" extra and
 * finishes.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.setting.AppUpgradeHelper;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.StudioBean;
import com.norravex.entity.StudioTagBean;
import com.norravex.event.NotifyEvent;
import com.norravex.glide.GlideApp;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityUtils;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.DimenUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.PictureUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.WorlCenterBean;
import com.ixrarel.doctor.business.mine.studio.adapter.AddStudioAdapter;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.widget.CommonTextView;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under a router path so other modules can open this screen by path instead of by
 * class.
 */
@Route(path = "/doctor/create_studio")
public class StudioCreateActivity extends BaseTitlebarActivity implements View.OnClickListener {
    /**
     * The view fields are bound in initView, which onCreate calls right after setContentView; they
     * are null before that.
     */
    ImageView userHeadImg;
    TextView name;
    TextView type;
    TextView center;
    EditText introduce;
    EditText etCheckAdvice;
    EditText etMedAdvice;
    EditText etHabitAdvice;
    RecyclerView studio_recycler;

    /**
     * Request codes for startActivityForResult; each must differ so onActivityResult can tell
     * which screen answered.
     */
    private static final int TO_SELECT_PHOTO = 0x02;
    private static final int TO_SELECT_TYPE = 0x03;
    private static final int TO_SELECT_TAG = 0x04;
    private static final int TO_EDIT_DOCTOR = 0x0a;
    /**
     * Selected studio type; save rejects the form while it is null or its id is zero or negative.
     * In edit mode onCreate rebuilds it from the studio's typeId and typeName.
     */
    private WorlCenterBean bean;
    /**
     * Chosen tags, set from the tag screen's result or from the studio in edit mode, and handed
     * back to the tag screen so it can preselect them.
     */
    private ArrayList<StudioTagBean> tags;
    /**
     * Local path of a newly picked photo; blank means the existing image URL is reused when
     * saving.
     */
    private String headImageUrl;
    /**
     * Member doctors shown in the grid; onCreate ends it with an empty DoctorEntity, and onAdd
     * appends a fresh empty one after each picked doctor.
     */
    private List<DoctorEntity> mDoctors = new ArrayList<>();
    /**
     * Non-null means edit mode: it selects modStudio over createStudio and supplies the id sent
     * with it. After a successful create it is replaced by the returned model.
     */
    public StudioBean studioBean;
    /**
     * Read from the "edit" extra. For an existing studio it decides between a plain toast and a
     * confirmation dialog after saving, and it is passed to the invite screen as 0 or 1.
     */
    private boolean mIsEdit;
    private AddStudioAdapter mAdapter;
    /**
     * Doctor last tapped in the grid, kept so a TO_EDIT_DOCTOR result knows which entry to remove.
     */
    private DoctorEntity memberEntity;

    private void initView() {
        userHeadImg = (ImageView) findViewById(R.id.user_head_img);
        name = (TextView) findViewById(R.id.name);
        type = (TextView) findViewById(R.id.type);
        center = (TextView) findViewById(R.id.center);
        introduce = (EditText) findViewById(R.id.introduce);
        etCheckAdvice = (EditText) findViewById(R.id.et_check_advice);
        etMedAdvice = (EditText) findViewById(R.id.et_med_advice);
        etHabitAdvice = (EditText) findViewById(R.id.et_habit_advice);
        studio_recycler = (RecyclerView) findViewById(R.id.studio_recycler);
        // Each tappable area routes to onClick, which switches on the view id.
        findViewById(R.id.user_head_img).setOnClickListener(this);
        findViewById(R.id.name_layout).setOnClickListener(this);
        findViewById(R.id.type_layout).setOnClickListener(this);
        findViewById(R.id.center_layout).setOnClickListener(this);
        findViewById(R.id.img_tip).setOnClickListener(this);
    }

    /**
     * Shared end of the paths that update an existing studio: posts a NotifyEvent with code 9992
     * on the event bus, then returns RESULT_OK with "edit" true and "action" "create", and closes.
     */
    private void onSaveSuccess() {
        EventBusUtils.post(new NotifyEvent(9992, null));
        Intent intent = new Intent();
        intent.putExtra("edit", true);
        setResult(RESULT_OK, intent.putExtra("action", "create"));
        finish();
    }

    /**
     * Validates the name, type, tags and introduction in that order and stops at the first failure
     * with a toast. Only a fully valid form disables the save button and shows the progress dialog
     * before send; the callbacks in send enable the button again.
     */
    private void save() {
        if (CustomTextUtils.isBlank(name)) {
            showToast(R.string.create_studio_name_empty);
            name.requestFocus();
            return;
        }
        if (bean == null || bean.getId() <= 0) {
            showToast(R.string.create_studio_type_empty);
            return;
        }

        if (tags == null || tags.size() == 0) {
            showToast(R.string.create_studio_tag_empty);
            return;
        }

        if (CustomTextUtils.isBlank(introduce)) {
            showToast(R.string.create_studio_introduce_empty);
            introduce.requestFocus();
            return;
        }

        // The blank check above runs first; after it, an introduction of 9 characters is rejected
        // while one of 10 passes.
        if (introduce.getText().toString().length() < 10) {
            ToastUtil.showMessage("工作室介绍不能少于10个字");
            return;
        }

        // A disabled button stops a second tap from firing another request while this one is in
        // flight.
        mNavigationBar.setRightButtonEnable(false);
        ProgressDialogUtil.showProgressDialog(getActivity());
        send();
    }

    /**
     * Compresses the picked image into the image cache directory under its own file name; for
     * example, a path ending in /DCIM/a.jpg becomes PATH_IMAGE_CACHE + "a.jpg". The name is
     * appended with no separator, so the directory constant must end with one.
     */
    private File saveFile(String file) {
        String tempFile = file;
        String[] split = tempFile.split("/");
        String nameCompress = split[split.length - 1];
        String rootPathName = AppUpgradeHelper.PATH_IMAGE_CACHE;
        File rootFilePathName = new File(rootPathName);
        // mkdirs creates the cache directory and any missing parents before compression writes
        // into it.
        if (!rootFilePathName.exists()) {
            rootFilePathName.mkdirs();
        }
        rootPathName = rootPathName + nameCompress;
        return PictureUtil.compressImage(file, rootPathName, 30);
    }

    /**
     * Chooses the image URL. With no new photo it calls send(url) at once with the studio's
     * current image, or with the user's own head image when creating. Otherwise it uploads the
     * compressed file first and continues with the first URL the server returns.
     */
    private void send() {
        if (CustomTextUtils.isBlank(headImageUrl)) {
            send(studioBean == null ? DoctorInfoConfig.instance().getUserInfo().getHeadImageUrl() : studioBean.getImgUrl());
        } else {
            List<File> files = new ArrayList<>();
            files.add(saveFile(headImageUrl));
            Handler_Http.enqueue(NetAdapter.SYSTEM.upload(files, "STUDIO"), new ResponseCallback() {
                @Override
                public void onResponse(HttpResponse response) {
                    super.onResponse(response);
                    Log.e("url", "返回结果：" + response.toString());
                    if (response.isSuccess()) {
                        List<String> urls = response.getList(String.class);
                        StudioCreateActivity.this.send(urls.get(0));
                    } else {
                        mNavigationBar.setRightButtonEnable(true);
                        showToast(response.getInfo());
                        ProgressDialogUtil.closeProgressDialog();
                    }
                }
            });
        }
    }

    /**
     * Builds the request from the form: tag ids joined by CustomTextUtils.join, one doctor id per
     * entry of mDoctors, plus the name, type id and introduction. studioBean decides between
     * createStudio and modStudio. The three advice fields go into neither request.
     */
    private void send(String url) {
        List<Integer> ids = Stream.of(tags).map(x -> x.id).collect(Collectors.toList());
        String tmpTags = CustomTextUtils.join(ids.toArray(new Integer[ids.size()]));

        List<Long> doctorIds = new ArrayList<>();
        for (DoctorEntity doctor : mDoctors) {
            doctorIds.add(doctor.getId());
        }

        Handler_Http.enqueue(studioBean == null
                ? NetAdapter.STUDIO.createStudio(url, "",
                        name.getText().toString(), bean.getId(),
                        tmpTags,
                        introduce.getText().toString(),
                        doctorIds)
                : NetAdapter.STUDIO.modStudio(studioBean.getId(), "", url,
                        name.getText().toString(), bean.getId(),
                        tmpTags, introduce.getText().toString(),
                        doctorIds), new ResponseCallback() {
            // onFinish closes the progress dialog and enables saving again, whatever the outcome.
            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
                mNavigationBar.setRightButtonEnable(true);
            }

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // A new studio returns its model in the result under "studioInfo", with
                    // "action" "create", and closes without the event bus post.
                    if (studioBean == null) {
                        studioBean = response.getModel(StudioBean.class);
                        Intent intent = new Intent();
                        intent.putExtra("edit", true);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("studioInfo", studioBean);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent.putExtra("action", "create"));
                        finish();
                    } else {
                        // With mIsEdit a toast is shown and the screen leaves at once; otherwise a
                        // dialog is shown, and onSaveSuccess runs only when its button is clicked.
                        if (mIsEdit) {
                            ToastUtil.showMessage("编辑成功");
                            onSaveSuccess();
                        } else {
                            DialogUtil.showMsgWithClick(mContext, getString(R.string.hint_after_first_create_studio_success),
                                    getString(R.string.setting_my_performance_dialog_hint_btn), v -> onSaveSuccess());
                        }
                    }
                } else {
                    showToast(response.getInfo());
                }
                mNavigationBar.setRightButtonEnable(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK skips all handling here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TO_SELECT_PHOTO:
                    // Only the first picked path is used. A missing file leaves headImageUrl
                    // unchanged, so the old image is kept on save.
                    List<String> list = Matisse.obtainPathResult(data);
                    if (list != null) {
                        String path = list.get(0);
                        File file = new File(path);
                        if (file.exists()) {
                            headImageUrl = path;
                            GlideApp.with(this).load(file).apply(GlideUtils.getCircleCornersOptions()).into(userHeadImg);
                        } else {
                            showToast(R.string.did_not_select_the_picture);
                        }
                    }
                    break;
                default:
                    switch (requestCode) {
                        case TO_SELECT_TYPE: {
                            // Picking a type also overwrites the name field with a default built
                            // from the user's nickname and the type name, discarding any name
                            // typed earlier.
                            bean = data.getParcelableExtra("data");
                            type.setText(bean.getName());
                            name.setText(getString(R.string.create_studio_name_default, DoctorInfoConfig.instance().getUserInfo().getNickName(), bean.getName()));
                        }
                        break;
                        case TO_SELECT_TAG: {
                            // The returned list replaces tags, and the label shows their names
                            // joined by CustomTextUtils.join.
                            tags = data.getParcelableArrayListExtra("data");
                            if (tags == null) return;
                            List<String> tmpTags = Stream.of(tags).map(x -> x.name).collect(Collectors.toList());
                            center.setText(CustomTextUtils.join(tmpTags.toArray(new String[tmpTags.size()])));
                        }
                        break;
                        case TO_EDIT_DOCTOR:
                            // memberEntity was set by the grid click handler before the doctor
                            // screen opened; any OK result removes that doctor from both the list
                            // and the adapter.
                            mDoctors.remove(memberEntity);
                            mAdapter.removeItem(memberEntity);
                            break;
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_head_img:
                ForwardUtil.toPickPhotoActivity(this, 1, TO_SELECT_PHOTO);
                break;
            case R.id.name_layout:
                name.requestFocus();
                break;
            case R.id.type_layout:
                ActivityUtils.showActivity(this, StudioTypeActivity.class, TO_SELECT_TYPE);
                break;
            // The current tags are sent so the tag screen starts with them selected; it returns
            // its selection under the same "data" key.
            case R.id.center_layout: {
                Intent intent = new Intent(this, StudioTagActivity.class);
                intent.putParcelableArrayListExtra("data", tags);
                startActivityForResult(intent, TO_SELECT_TAG);
            }
            break;
            case R.id.img_tip:
                showTipDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio_create);
        initView();
        // The right title-bar button starts save; its label is set below.
        mNavigationBar.setRightButtonOnClickListener(v -> save());
        if (getIntent() != null) {
            studioBean = getIntent().getParcelableExtra("data");
            mIsEdit = getIntent().getBooleanExtra("edit", false);
        }
        mNavigationBar.setRightText(R.string.bank_card_save);
        // Create mode fills in the user's head image and a default name whose type part is empty.
        if (studioBean == null) {
            setTitle(R.string.create_studio_title);
            DoctorEntity info = DoctorInfoConfig.instance().getUserInfo();
            GlideUtils.setUserHeadImage(userHeadImg, info.getHeadImageUrl());
            name.setText(getString(R.string.create_studio_name_default, info.getNickName(), ""));
            // Trailing empty DoctorEntity kept after the real members; onAdd removes the last slot
            // and appends a new one.
            mDoctors.add(new DoctorEntity());
        } else {
            setTitle(R.string.studio_setting_title);
            // Edit mode relabels the right button, replacing the label set just above.
            mNavigationBar.setRightText(R.string.create_studio_exit);
            tags = studioBean.getLableDtos();
            GlideUtils.setUserHeadImage(userHeadImg, studioBean.getImgUrl());
            name.setText(studioBean.getName());
            // Rebuilt from the studio so that save's type check passes without reopening the type
            // screen.
            bean = new WorlCenterBean();
            bean.setId(studioBean.typeId);
            bean.setName(studioBean.typeName);
            type.setText(studioBean.typeName);
            // A zero change duration turns off item-change animations in the member grid.
            studio_recycler.getItemAnimator().setChangeDuration(0L);
            List<String> tmpTags = Stream.of(studioBean.getLableDtos()).map(x -> x.name).collect(Collectors.toList());
            center.setText(CustomTextUtils.join(tmpTags.toArray(new String[tmpTags.size()])));
            introduce.setText(studioBean.getIntroduce());
            etCheckAdvice.setText(studioBean.getExpertAdvice().getMonitoringIndicators());
            etMedAdvice.setText(studioBean.getExpertAdvice().getHealthScience());
            etHabitAdvice.setText(studioBean.getExpertAdvice().getDoctorAdvice());
            mDoctors.addAll(studioBean.getDoctorDtos());
            mDoctors.add(new DoctorEntity());
        }
        mAdapter = new AddStudioAdapter(this, mDoctors);
        // Members are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        studio_recycler.setLayoutManager(gridLayoutManager);
        mAdapter.setHasStableIds(true);
        studio_recycler.setAdapter(mAdapter);
        mAdapter.setListener(new AddStudioAdapter.AddListener() {
            @Override
            public void onAdd() {
                // The invite screen receives the studio id (-1 when not yet created), 0 when
                // editing or 1 otherwise, and the current members. The first result it returns is
                // taken as the picked doctor.
                Navigate.push(StudioCreateActivity.this, InviteDoctorListFragment.class, new NavigationResult() {
                    @Override
                    public void onResult(Object... results) {
                        if (results != null && results.length > 0) {
                            // The adapter's last position is removed, then the picked doctor and a
                            // new empty entry are appended, so an empty entry stays at the end of
                            // mDoctors.
                            mAdapter.removeAllHeaderView();
                            mAdapter.remove(mDoctors.size() - 1);
                            mDoctors.add((DoctorEntity) results[0]);
                            mDoctors.add(new DoctorEntity());
                            mAdapter.setNewData(mDoctors);
                        }
                    }
                }, studioBean == null ? -1 : studioBean.getId(), mIsEdit ? 0 : 1, mDoctors);
            }

            @Override
            public void onClick(DoctorEntity doctor, int position) {
                // Remembered for the TO_EDIT_DOCTOR result. The doctor screen opens with isDelete
                // 1 and the studio id, or -1 when creating.
                memberEntity = doctor;
                Intent intent = new Intent(getActivity(), DoctorInfoActivity.class);
                intent.putExtra("doctor", doctor);
                intent.putExtra("workshopId", studioBean == null ? -1 : studioBean.getId());
                intent.putExtra("isDelete", 1);
                startActivityForResult(intent, TO_EDIT_DOCTOR);
            }
        });
    }

    /**
     * Shows a 250dp-wide explanatory dialog. A studio with disease id 22 gets the first label
     * text; anything else, including create mode, gets the second.
     */
    private void showTipDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.NoTitleDialog);
        View vDialog = LayoutInflater.from(getActivity()).inflate(R.layout.studio_tip_dialog, null);
        dialog.setContentView(vDialog);

        TextView tvSure = (CommonTextView) vDialog.findViewById(R.id.tv_sure);
        TextView tvType = (TextView) vDialog.findViewById(R.id.tv_type);
        if (studioBean != null && studioBean.getDiseaseId() == 22) {
            tvType.setText("家庭签约工作室");
        } else {
            tvType.setText("病种工作室");
        }
        tvSure.setOnClickListener(view -> {
            dialog.dismiss();
        });
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = DimenUtil.dip2px(250);
        dialog.getWindow().setAttributes(attributes);
        // Touches outside do not close the dialog; the confirm button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
