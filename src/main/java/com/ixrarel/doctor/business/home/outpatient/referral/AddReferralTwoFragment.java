/*
 * Collects a patient signature, a family signature or both for the referral whose id arrives in
 * the fragment arguments, then submits them and moves on to the third step. Tapping a signature
 * area asks for storage permission and opens SignatureDialog. updateSign previews the drawn
 * bitmap, writes it to a file and uploads it. It keeps the returned URL in patientSignUrl or
 * familySignUrl. save sends whichever URLs are non-empty with the id, then swaps
 * AddReferralThreeFragment into the host container and changes the host's flow image.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.BitmapUtils;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.ui.dialog.SignatureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建患者签名、家属签名、提交转诊
 */
public class AddReferralTwoFragment extends BaseFragment implements View.OnClickListener {
    TextView tvPatientSign;
    ImageView imagePatientSign;
    TextView tvFamilySign;
    ImageView imageFamilySign;

    /**
     * An empty string means no uploaded signature for that role. The upload callback in updateSign
     * sets the value, a dialog result of null clears it, and save reads it.
     */
    private String patientSignUrl = "";//患者签名
    private String familySignUrl = "";//家属签名

    /**
     * The referral id comes from getInstance and is sent with the signatures. It stays "" if the
     * fragment has no arguments.
     */
    private String id = "";

    public static AddReferralTwoFragment getInstance(String id){
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        AddReferralTwoFragment fragment = new AddReferralTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // getString returns null when the "id" key is absent, so id can become null here even
        // though it starts as "".
        id = bundle.getString("id");

    }

    @Override
    protected void initView(View view) {
        tvPatientSign = (TextView) view.findViewById(R.id.tv_patient_sign);
        imagePatientSign = (ImageView) view.findViewById(R.id.image_patient_sign);
        tvFamilySign = (TextView) view.findViewById(R.id.tv_family_sign);
        imageFamilySign = (ImageView) view.findViewById(R.id.image_family_sign);
        view.findViewById(R.id.patient_sign).setOnClickListener(this);
        view.findViewById(R.id.family_sign).setOnClickListener(this);
        view.findViewById(R.id.referral_patient_commit).setOnClickListener(this);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_referral_two;
    }

    private void save(){
        // Submission is blocked only when both URLs are empty. For example, with a patient
        // signature and no family signature, the request still goes out with familySignUrl as "".
        if(TextUtils.isEmpty(patientSignUrl)&&TextUtils.isEmpty(familySignUrl)){
            ToastUtil.showMessage("至少需要一个签名");
            return;
        }

        DoctorApiHelper.INSTANCE.referralPatientSign(id,patientSignUrl,familySignUrl)
        .subscribe(sucBean -> {
            // On success the host's R.id.replace_content container gets step three, built from the
            // id the server returned. The host activity must contain both this container and
            // referral_flow_image.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.replace_content, AddReferralThreeFragment.getInstance(sucBean.getId() + "",false));
            transaction.commit();
            ImageView flowImageView = (ImageView) getActivity().findViewById(R.id.referral_flow_image);
            flowImageView.setImageResource(R.mipmap.referral_three);
        }, e -> ToastUtil.showMessage(e.getMessage()));
    }

    @Override
    public void onClick(View v) {
        // Each signature area maps to a type code, 0 for patient and 1 for family, which onSign
        // and updateSign both use.
        switch (v.getId()) {
            case R.id.patient_sign:
                onSign(0);
                break;
            case R.id.family_sign:
                onSign(1);
                break;
            case R.id.referral_patient_commit:
                save();
                break;
        }
    }

    /**
     * A type of 0 updates the patient views and URL. Any other value updates the family ones.
     */
    protected void onSign(int type) {
        // Permission is requested on every tap, because updateSign writes the bitmap to a file
        // before uploading it.
        new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        SignatureDialog signatureDialog = new SignatureDialog();
                        signatureDialog.show(getActivity().getSupportFragmentManager(), bitmap -> {
                            if (type == 0) {
                                updateSign(tvPatientSign, imagePatientSign, bitmap, 0);
                            } else {
                                updateSign(tvFamilySign, imageFamilySign, bitmap, 1);
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void updateSign(TextView tvSign, ImageView imageSign, Bitmap bitmap, int type) {

        // When the dialog returns null, the placeholder text comes back and the role's URL is
        // cleared, so save will not submit an old signature.
        if (bitmap == null) {
            tvSign.setVisibility(View.VISIBLE);
            imageSign.setVisibility(View.GONE);
            if (type == 0) {
                patientSignUrl = "";
            } else {
                familySignUrl = "";
            }
            return;
        }
        // The progress dialog stays open until the upload callback closes it, on success or on
        // failure.
        ProgressDialogUtil.showProgressDialog(getActivity());
        // The preview appears before the upload finishes. If the upload fails, the new image stays
        // visible but the role's URL keeps its previous value.
        imageSign.setImageBitmap(bitmap);
        tvSign.setVisibility(View.GONE);
        imageSign.setVisibility(View.VISIBLE);
        List<File> list = new ArrayList<>();
        list.add(BitmapUtils.saveImageToGallery(getActivity(), bitmap));
        // A one-file list is uploaded under the "merchantAutograph" tag. The callback captures
        // type, so it writes to the URL of the role that was signed.
        Handler_Http.enqueue(NetAdapter.SYSTEM.upload(list, "merchantAutograph"), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    List<String> list = response.getList(String.class);
                    if (type == 0) {
                        // The server answers with a list of strings, which CustomTextUtils.join
                        // merges into the single value stored for the role.
                        patientSignUrl = CustomTextUtils.join(list.toArray(new String[list.size()]));
                    } else {
                        familySignUrl = CustomTextUtils.join(list.toArray(new String[list.size()]));
                    }
                } else {
                    ToastUtil.showMessage(response.getInfo());
                }
            }
        });
    }
}
