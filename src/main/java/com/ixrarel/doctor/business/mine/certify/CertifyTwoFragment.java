/*
 * Collects a doctor's introduction, specialty text and handwritten signature for the certification
 * flow. Tapping the signature requests storage permission, opens SignatureDialog, saves the drawn
 * bitmap to a file and uploads it. The server URLs are joined into signUrl. onNextClick requires
 * both texts to be longer than MIN_COUNT characters, and requires a signature while its section is
 * visible. It then writes the values to the DoctorEntity shared through DoctorInfoConfig. The
 * section's visibility is set in onCreateView and by PositionBean events.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.base.fragment.BaseFragment;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.BitmapUtils;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.IntentUtils;
import com.norravex.uitls.MyUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PositionBean;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.ui.dialog.SignatureDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CertifyTwoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Validation uses <=, so a 10-character text is rejected and an 11-character one passes.
     */
    private static final int MIN_COUNT = 10;

    EditText info;
    EditText field;
    LinearLayout ll_sign_part;
    ImageView mSignatureImage;
    DoctorEntity userInfo;
    private String signUrl = "";//签名地址
    File sign_file;//签名文件
    LinearLayout mAutoGraphPlaceholder;

    /**
     * Saves the bitmap to a file and uploads it under "merchantAutograph". On success the image
     * shows the bitmap and signUrl holds the joined returned URLs. On failure both are cleared and
     * the server message is shown, so onNextClick will ask for a signature again.
     */
    private void setData(Bitmap bitmap) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        List<File> params = new ArrayList<>();
        sign_file = BitmapUtils.saveImageToGallery(getActivity(), bitmap);
        params.add(sign_file);
        Handler_Http.enqueue(NetAdapter.SYSTEM.upload(params, "merchantAutograph"), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    mSignatureImage.setImageBitmap(bitmap);
                    List<String> urlList = response.getList(String.class);
                    signUrl = CustomTextUtils.join(urlList.toArray(new String[urlList.size()]));
                    Log.e("signUrl", " " + signUrl);
                } else {
                    signUrl = "";
                    mSignatureImage.setImageBitmap(null);
                    showToast(response.getInfo());
                }
            }
        });
    }


    /**
     * Shows either the signature image or the placeholder, never both.
     */
    private void updateStatus(boolean isShow) {
        mSignatureImage.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mAutoGraphPlaceholder.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_certify_two;
    }


    @Override
    protected void injectFragment(View view) {
        info = (EditText) view.findViewById(R.id.info);
        field = (EditText) view.findViewById(R.id.field);
        ll_sign_part = (LinearLayout) view.findViewById(R.id.ll_sign_part);//签名板块
        mSignatureImage = (ImageView) view.findViewById(R.id.autograph);
        mAutoGraphPlaceholder = (LinearLayout) view.findViewById(R.id.auto_graph_placeholder);
        mSignatureImage.setOnClickListener(this);
    }


    /**
     * Types 5 and 6 hide the signature section, which also removes the signature requirement in
     * onNextClick.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChangeWorkType(PositionBean positionBean) {
        if (positionBean == null) {
            return;
        }
        if (positionBean.getType() == 6 || positionBean.getType() == 5) {
            ll_sign_part.setVisibility(View.GONE);
        } else {
            ll_sign_part.setVisibility(View.VISIBLE);
        }
    }


    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {//签名
        // Permission is requested on every tap; bindToLifecycle ties the subscription to this
        // fragment's lifecycle.
        new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(bindToLifecycle())
                .subscribe(it -> {
                    if (it) {
                        new SignatureDialog().show(getActivity().getSupportFragmentManager(), (bitmap) -> {
                            // A null bitmap from the dialog means no signature, so the placeholder
                            // returns and signUrl is emptied.
                            if (bitmap == null) {
                                updateStatus(false);
                                signUrl = "";//没有签名置为空
                                return;
                            }
                            updateStatus(true);
                            setData(bitmap);
                        });

                    } else {
                        IntentUtils.showMessageOKCancel(getActivity(), "权限授权失败，请进入设置打开相应权限", false);
                    }
                });

    }

    @Override
    protected void onCreateView() {
        userInfo = DoctorInfoConfig.instance().getUserInfo();
        info.setText(MyUtil.formatString(userInfo.getIntroduce()));
        field.setText(MyUtil.formatString(userInfo.getRemark()));
        ll_sign_part.setVisibility(DoctorInfoConfig.instance().isHealthManager() ? View.GONE : View.VISIBLE);
        // A saved signature is preloaded so an unchanged profile passes the signature check.
        if (!TextUtils.isEmpty(userInfo.getDoctorSign())) {
            signUrl = userInfo.getDoctorSign();//签名地址
            updateStatus(true);
            GlideUtils.setImgeView(mSignatureImage, userInfo.getDoctorSign());
        }
        // This overrides the visibility set just above: the section is hidden for health managers
        // and clerks.
        if (DoctorInfoConfig.instance().isHealthManager() || DoctorInfoConfig.instance().isClerk()) {
            ll_sign_part.setVisibility(View.GONE);
        } else {
            ll_sign_part.setVisibility(View.VISIBLE);
        }
    }



    public boolean onNextClick() {
        if (CustomTextUtils.isBlank(info) || info.getText().length() <= MIN_COUNT) {
            showToast(getString(R.string.register_introduction_info_is_null));
            info.requestFocus();
            return false;
        }
        if (CustomTextUtils.isBlank(field) || field.getText().length() <= MIN_COUNT) {
            showToast(getString(R.string.register_introduction_field_is_null));
            field.requestFocus();
            return false;
        }
        // Section visibility is what decides whether a signature is required.
        if (ll_sign_part.getVisibility() == View.VISIBLE){
            if (TextUtils.isEmpty(signUrl)) {
                showToast("请设置签名");
                return false;
            }
        }
        // userInfo is written only after every check passes, so a failed step leaves it unchanged.
        userInfo.setIntroduce(info.getText().toString());
        userInfo.setRemark(field.getText().toString());
        userInfo.setDoctorSign(signUrl);//签名地址


        return true;
    }
}
