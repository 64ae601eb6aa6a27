/*
 * Lets a user pick a patient, attach up to nine images and then start an outgoing call that
 * carries the doctor, the patient and an optional attachment id. initData fills the doctor and
 * hospital fields from the first navigation argument, checks the overlay permission and asks for
 * unpaid prescriptions, posting NOTICE_TO_PAY with the first record's id if there is one.
 * Submitting needs a selected patient and no connected call. With no images it goes straight to
 * the call; otherwise it checks unpaid prescriptions again, uploads the images, registers the
 * uploaded list and passes the returned id on to the call. selectImages and the children of
 * flexboxLayout are kept in step by onActivityResult and the thumbnail delete handler.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.norravex.common.UploadImageUtil;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.message.rongyun.SingleVideoCallActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.yuki.library.timeselector.utils.TextUtil;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.util.CallKitUtils;
import io.rong.imkit.utilities.PermissionCheckUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

//请求开处方
@TitleName("请求开处方")
public class OpenPrescriptionFragment extends BaseFragment implements View.OnClickListener {
    EditText doctorName;
    EditText hospitalName;
    TextView patientName;
    EditText jiGou;
    /**
     * How many more images the picker may return, recomputed on each add click as nine minus the
     * current count.
     */
    private int size;
    ImageView addOtherImage;
    FlexboxLayout flexboxLayout;
    /**
     * Request code that onActivityResult matches to tell the image picker's result apart from
     * other results.
     */
    private final int SELECT_IMAGE = 100;
    /**
     * Picked image paths in display order; the upload sends this whole list.
     */
    private List<String> selectImages = new ArrayList<>();
    /**
     * Doctor taken from the first navigation argument; starCallRealy reads the call target, title
     * and extras from it.
     */
    private DoctorEntity entity;
    /**
     * Set by the patient picker callback; the submit button is refused while this is null.
     */
    private PatientBean selectPatientBean;

    /**
     * Returns true when overlays may be drawn, and also returns true on devices whose brand is not
     * Xiaomi and whose API level is below 23. Otherwise it returns the result of
     * PermissionCheckUtil, passing requestPermission through to it.
     */
    private boolean checkDrawOverlaysPermission(boolean requestPermission) {
        if ((Build.BRAND.toLowerCase().contains("xiaomi")) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionCheckUtil.canDrawOverlays(getContext(), requestPermission)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Inflates an 80dp square thumbnail with 10dp top and 20dp right margins, whose delete button
     * removes both the path and the view.
     */
    private View getImageView(String path) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_image, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_item);
        ImageView imageViewDelete = (ImageView) view.findViewById(R.id.image_delete);
        GlideUtils.setImgeView(imageView, path);
        imageViewDelete.setOnClickListener(item -> {
            // At nine images onActivityResult leaves out the add tile, so deleting from a full set
            // appends it again at the end. Below nine the tile is already in the layout and is not
            // added twice.
            if (selectImages.size() >= 9) {
                selectImages.remove(path);
                flexboxLayout.removeView(view);
                flexboxLayout.addView(addOtherImage);
            } else {
                selectImages.remove(path);
                flexboxLayout.removeView(view);
            }
        });
        RelativeLayout.LayoutParams screenshotLayoutParams = new RelativeLayout.LayoutParams(MyUtil.dip2px(getContext(), 80), MyUtil.dip2px(getContext(), 80));
        screenshotLayoutParams.setMargins(0, MyUtil.dip2px(getContext(), 10), MyUtil.dip2px(getContext(), 20), 0);
        view.setLayoutParams(screenshotLayoutParams);
        return view;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData() {
        // The first argument is expected to be a DoctorEntity; without arguments the doctor fields
        // stay empty and entity stays null.
        Object[] objects = Navigate.getInstance(this).getArgs();
        if (objects != null && objects.length > 0) {
            entity = (DoctorEntity) objects[0];
            doctorName.setText(entity.getNickName());
            hospitalName.setText(entity.getHospitalDto().getName());
            jiGou.setText(DoctorInfoConfig.instance().getUserInfo().getHospitalName());
        }
        if (!checkDrawOverlaysPermission(true)) {
            ToastUtil.showMessage("请打开悬浮窗权限");
        }
        ProgressDialogUtil.showProgressDialog(getActivity(), "数据加载中，请稍后。。");
        // Only the first unpaid record is used: its id goes out in NOTICE_TO_PAY so a listener can
        // ask for payment. Both the success and the error path close the progress dialog.
        DoctorApiHelper.INSTANCE.getUnPrescription()
                .subscribe(listBaseListEntity -> {
                    ProgressDialogUtil.closeProgressDialog();
                    if (listBaseListEntity.isSuccess()) {
                        List<JSONObject> jsonObjects = listBaseListEntity.getObject();
                        if (!MyUtil.isEmpty(jsonObjects)) {
                            Long patientId = jsonObjects.get(0).getLong("id");
                            EventBusUtils.post(DoctorInfoEvent.NOTICE_TO_PAY.setData(patientId));
                        }
                    } else {
                        ToastUtil.showMessage(listBaseListEntity.message);
                    }
                }, throwable -> {
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    @Override
    protected void initView(View view) {
        doctorName = view.findViewById(R.id.prescription_doctor_name);
        hospitalName = view.findViewById(R.id.prescription_hosbital_name);
        patientName = view.findViewById(R.id.tv_patient_name);
        jiGou = view.findViewById(R.id.prescription_jigou);
        flexboxLayout = view.findViewById(R.id.image_recycle_view);
        addOtherImage = view.findViewById(R.id.add_image_item);
        view.findViewById(R.id.image_add_patient).setOnClickListener(this);
        view.findViewById(R.id.open_prescription).setOnClickListener(this);
        view.findViewById(R.id.add_image_item).setOnClickListener(this);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_open_prescription;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or other failures leave the current images untouched.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == SELECT_IMAGE) {
            List<String> newPaths = Matisse.obtainPathResult(data);
            if (newPaths == null || newPaths.size() == 0)
                return;

            // The layout is rebuilt from the whole list, so clearing it first avoids duplicate
            // thumbnails. This also removes the add tile, which is restored only while fewer than
            // nine images are held.
            flexboxLayout.removeAllViews();

            selectImages.addAll(newPaths);

            for (int i = 0; i < selectImages.size(); i++) {
                flexboxLayout.addView(getImageView(selectImages.get(i)));
            }

            // Example: 3 existing images plus 4 new ones gives 7 thumbnails, followed by the add
            // tile.
            if (selectImages.size() < 9) {
                flexboxLayout.addView(addOtherImage);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_add_patient:
                // The picker callback reuses the clicked view v as the patient head image. A
                // missing head URL falls back to the default patient icon.
                Navigate.push(getActivity(), SelectedPatientFragment.class, objects -> {
                    if (objects != null && objects.length > 0) {
                        ImageView head = (ImageView) v;
                        selectPatientBean = (PatientBean) objects[0];
                        if (TextUtil.isEmpty(selectPatientBean.getHeadImageUrl())) {
                            head.setImageResource(R.mipmap.icon_default_patient_head);
                        } else {
                            GlideUtils.setImgeView(head, selectPatientBean.getHeadImageUrl());
                        }
                        patientName.setText(selectPatientBean.getName());
                    }
                });
                break;
            case R.id.open_prescription:
                if (selectPatientBean == null) {
                    ToastUtil.showMessage("请选择患者");
                    return;
                }
                // A call that is already connected blocks a new one, so the submit does nothing
                // more.
                if (CallKitUtils.callConnected) {
                    ToastUtil.showMessage("当前正在通话中");
                    return;
                }
                postImage();
                break;
            case R.id.add_image_item:
                // Example: with 3 images held, the picker is allowed 6 more.
                size = 9 - selectImages.size();
                ForwardUtil.toPickPhotoActivity(this, size, SELECT_IMAGE);
                break;
        }

    }

    @SuppressLint("CheckResult")
    private void postImage() {
        // With no images, the unpaid check and the upload are both skipped and the call starts
        // with an empty attachment id.
        if (selectImages == null || selectImages.size() <= 0) {
            startVideo("");
        } else {
            // Any unpaid prescription diverts to NOTICE_TO_PAY and stops here. The upload runs
            // only when the list comes back empty.
            DoctorApiHelper.INSTANCE.getUnPrescription()
                    .subscribe(listBaseListEntity -> {
                        if (listBaseListEntity.isSuccess()) {
                            List<JSONObject> jsonObjects = listBaseListEntity.getObject();
                            if (MyUtil.isEmpty(jsonObjects)) {
                                uploadFile();
                            } else {
                                Long patientId = jsonObjects.get(0).getLong("id");
                                EventBusUtils.post(DoctorInfoEvent.NOTICE_TO_PAY.setData(patientId));
                            }
                        } else {
                            ToastUtil.showMessage(listBaseListEntity.message);
                        }
                    }, throwable -> {
                        ToastUtil.showMessage(throwable.getMessage());
                    });
        }
    }

    /**
     * Builds the intent for SingleVideoCallActivity as an outgoing call to entity.getRyUserId(),
     * with the doctor and the patient as extras. annexId is added only when it is non-empty. The
     * fragment then pops itself, so the back stack skips this screen after the call.
     */
    private void starCallRealy(String annexId) {
        String doctId = entity.getRyUserId();
        Log.e("SingleVideoCallActivity", "bbb");
        Intent intent = new Intent(getActivity(), SingleVideoCallActivity.class);
        intent.setAction("io.rong.intent.action.voip.SINGLEAUDIO");
        intent.putExtra("conversationType", "private");
        intent.putExtra("targetId", doctId);
        intent.putExtra("title", entity.getHospitalName());
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.putExtra("doctor", entity);
        intent.putExtra("bean", selectPatientBean);

        Log.e("Tab", selectPatientBean.getMemberId() + "");
        if (!TextUtils.isEmpty(annexId)) {
            intent.putExtra("annexId", annexId);
        }
        intent.putExtra("memberId", selectPatientBean.getMemberId());
        startActivity(intent);
        Navigate.pop(this);
    }

    /**
     * Asks for CallKit's call permissions through RxPermissions. starCallRealy runs only when the
     * emitted result is true; otherwise a toast is shown and no call starts.
     */
    private void startVideo(String s) {
        String[] permissions = CallKitUtils.getCallpermissions();
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                starCallRealy(s);
            } else {
                ToastUtil.showMessage("请打对应权限");
                return;
            }
        });
    }

    /**
     * Uploads every selected image to "doctorBase", then posts the returned list through
     * postOtherFile. The server's id becomes the call's attachment id.
     */
    @SuppressLint("CheckResult")
    private void uploadFile() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        UploadImageUtil.upLoadFile(getActivity(), selectImages, "doctorBase", list -> {
            DoctorApiHelper.INSTANCE.postOtherFile(list).subscribe(new Consumer<BaseEntity<JSONObject>>() {
                @Override
                public void accept(@NotNull BaseEntity<JSONObject> result) throws Exception {
                    ProgressDialogUtil.closeProgressDialog();
                    if (result.isSuccess()) {
                        JSONObject object = result.getObject();
                        // A successful response with no object still starts the call, only without
                        // an attachment.
                        if (object == null) {
                            startVideo("");
                            return;
                        }
                        String id = object.getString("id");
                        if (!TextUtils.isEmpty(id)) {
                            // The id is read through Double so a decimal form still converts:
                            // "12.0" becomes 12 and is passed on as "12".
                            startVideo(Double.valueOf(id).intValue() + "");
                        } else {
                            startVideo("");
                        }
                    } else {
                        // A failed registration only shows the message, and no call starts.
                        ToastUtil.showMessage(result.getMessage());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NotNull Throwable e) throws Exception {
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage(e.getMessage());
                }
            });
        });
    }
}
