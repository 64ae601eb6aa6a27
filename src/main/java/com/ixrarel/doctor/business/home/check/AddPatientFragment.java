/*
 * Offers five ways to start a patient record for a check item, one per clickable layout. Each
 * click first writes a record type onto the shared CheckItemBean and then leaves the screen.
 * Results come back through onActivityResult by request code: an ID-card photo (1), an invite QR
 * scan (500) or a health-card scan (400). For the photo, OCR words are read, the patient is looked
 * up by ID number, and the result is pushed. For the invite scan, the code in the QR text is sent
 * to the server and the result is pushed. The other two layouts push PatientInfoRecordFragment at
 * once, with mode 2 or 0.
 */
package com.ixrarel.doctor.business.home.check;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.CardInfo;
import com.ixrarel.doctor.bean.CheckItemBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.RecognizeService;
import com.ixrarel.doctor.common.qr.QrScanActivity;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;

@TitleName("添加患者")
public class AddPatientFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set from the first navigation argument in initData. Every click handler writes a record type
     * onto it, and every path hands it on to PatientInfoRecordFragment.
     */
    private CheckItemBean checkItemBean;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_add_patient;
    }

    @Override
    protected void initData() {
        initAccessTokenWithAkSk();

        Navigate navigate = Navigate.getInstance(this);
        if (navigate != null) {
            Object[] args = navigate.getArgs();
            if (args != null && args.length > 0) {
                checkItemBean = (CheckItemBean) args[0];
            }
        }
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.shenfen_layout).setOnClickListener(this);
        view.findViewById(R.id.saomiao_layout).setOnClickListener(this);
        view.findViewById(R.id.jiuzhenka_layout).setOnClickListener(this);
        view.findViewById(R.id.shoudong_layout).setOnClickListener(this);
        view.findViewById(R.id.dzjjk_layout).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1) {
            // Code 1 carries a Matisse path result. Only the first path is used, and an empty list
            // or a missing file ends silently.
            if (Matisse.obtainPathResult(data).size() == 0) return;
            String filePath = Matisse.obtainPathResult(data).get(0);
            File file = new File(filePath);
            if (!file.exists()) {
                return;
            }
            recognizeId(file.getAbsolutePath());
        } else if (requestCode == 500) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    ToastUtil.showMessage("不能识别二维码");
                } else {
                    saveQR(bundle);
                }
            }
        } else if (requestCode == 400) {
            // For code 400, only a missing extras bundle is handled (with a toast). A bundle that
            // is present is not read any further here.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    ToastUtil.showMessage("不能识别二维码");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Record types by button: 1 for the ID photo, 3 for the invite scan, 2 and 4 for direct
        // pushes with modes 2 and 0, and 5 for the health-card scan. The modes sent to
        // PatientInfoRecordFragment from this class are 0, 1, 2 and 3.
        switch (v.getId()) {
            case R.id.shenfen_layout:
                checkItemBean.setRecordType(1);
                ForwardUtil.ToCamera(getActivity());
                break;
            case R.id.saomiao_layout:
                checkItemBean.setRecordType(3);
                // The invite scan is started inside the callback given to checkCamera. The
                // health-card scan below is started with no such check.
                PermissionsUtils.INSTANCE.checkCamera(getActivity(), () -> {
                    Intent intent = new Intent(getActivity(), QrScanActivity.class);
                    intent.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.AddMember);
                    startActivityForResult(intent, 500);
                    return null;
                });
                break;
            case R.id.jiuzhenka_layout:
                checkItemBean.setRecordType(2);
                Navigate.push(getActivity(), PatientInfoRecordFragment.class, "", 2, checkItemBean, null);
                break;
            case R.id.shoudong_layout:
                checkItemBean.setRecordType(4);
                Navigate.push(getActivity(), PatientInfoRecordFragment.class, "", 0, checkItemBean, null);
                break;
            case R.id.dzjjk_layout:
                checkItemBean.setRecordType(5);
                Intent intent = new Intent(getActivity(), QrScanActivity.class);
                intent.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.IsJkm);
                startActivityForResult(intent, 400);
                break;
        }
    }

    /**
     * Shows a progress dialog and runs RecognizeService on a new thread. Every outcome dismisses
     * the dialog. Two passes over the OCR words follow: the first only checks that both the ID
     * number and the name are present; the second fills a PatientBean that goes to saveIdCard.
     */
    private void recognizeId(String path) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("身份识别中，请稍后");
        dialog.show();
        new Thread(() -> RecognizeService.recGeneralBasic(getActivity(), path,
                new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(String result) {
                        Log.e("tag", "身份证识别 " + result);
                        CardInfo cardInfo = JSON.parseObject(result, CardInfo.class);
                        boolean haveId = false;
                        boolean haveName = false;
                        for (int i = 0; i < cardInfo.getWords_result().size(); i++) {
                            String word = cardInfo.getWords_result().get(i).getWords();
                            // substring(6) drops the six-character ID label and substring(2) drops
                            // the two-character name label, on the assumption that the word begins
                            // with its label. A word holding only the label counts as missing.
                            if (word.contains("公民身份号码") && !TextUtils.isEmpty(word.substring(6))) {
                                haveId = true;
                            } else if (word.contains("姓名") && !TextUtils.isEmpty(word.substring(2))) {
                                haveName = true;
                            }
                        }

                        // Both the ID number and the name must be found, or the photo is rejected.
                        if (!haveId || !haveName) {
                            dialog.dismiss();
                            ToastUtil.showMessage("请上传正确的身份证照片！");
                            return;
                        }

                        PatientBean bean = new PatientBean();
                        String address = "";
                        // Second pass fills the bean by label. A word matching no label goes into
                        // address; such words are joined in order.
                        for (int i = 0; i < cardInfo.getWords_result().size(); i++) {
                            String word = cardInfo.getWords_result().get(i).getWords();
                            // The ID label is tested first, so a word is matched by the first
                            // label it contains in this order.
                            if (word.contains("公民身份号码"))
                                bean.setIdCard(word.substring(6));
                            else if (word.contains("姓名"))
                                bean.setName(word.substring(2));
                            else if (word.contains("出生"))
                                bean.setAge(word.substring(2));
                            else if (word.contains("住址"))
                                bean.setAddress(word.substring(2));
                            else if (word.contains("性别")) {
                                // Sex is the single character right after the two-character label.
                                // "男" maps to 1 and any other character to 0. A word of only the
                                // label leaves sex unset.
                                if (word.length() > 2)
                                    bean.setSex(word.substring(2, 3).equals("男") ? 1 : 0);
                            } else
                                address += word;
                        }

                        // Overwrites the value taken from the birth word with the "birthday" entry
                        // that MyUtil derives from the ID number.
                        bean.setAge(MyUtil.getBirAgeSex(bean.getIdCard()).get("birthday"));
                        // The unlabelled words are appended to the labelled address.
                        bean.setAddress((bean.getAddress() == null ? "" : bean.getAddress()) + address);
                        // Dismissed before the request starts, so the dialog does not cover the
                        // lookup.
                        dialog.dismiss();
                        saveIdCard(bean);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showMessage("身份证识别失败！");
                        dialog.dismiss();
                    }
                })).start();
    }

    /**
     * Looks up the patient by ID number, name and sex. On success it pushes mode 1 with the
     * server's bean; on error it shows the exception message. The returned subscription is not
     * kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    final void saveIdCard(PatientBean bean) {
        DoctorApiHelper.INSTANCE.getPatientInfoByIdCard(bean.getIdCard(), bean.getName(), bean.getSex())
                .subscribe(bean1 -> {
                    Navigate.push(getActivity(), PatientInfoRecordFragment.class, "", 1, checkItemBean, bean1);
                }, e -> ToastUtil.showMessage(e.getMessage()));
    }

    private void saveQR(Bundle bundle) {
        String code = bundle.getString("data");
        // Needs text after "inviteCode=". For "x?inviteCode=AB12", split gives ["x?", "AB12"] and
        // "AB12" is sent. For "x?inviteCode=", split drops the trailing empty string, leaving
        // length 1, so the text is rejected.
        if (code == null || !code.contains("=") || code.split("inviteCode=").length < 2)
            ToastUtil.showMessage("不能识别二维码");
        else {
            String[] s = code.split("inviteCode=");
            DoctorApiHelper.INSTANCE.scanQRCode(s[1])
                    .subscribe(bean -> {
                        PatientBean bean1 = new PatientBean();

                        // The server id is turned into a string and reused as memberId. The new
                        // bean is pushed with mode 3.
                        bean1.setId(String.valueOf(bean.getId()));
                        bean1.setMemberId(bean1.getId());
                        bean1.setName(bean.getName());
                        bean1.setSex(bean.getSex());
                        bean1.setAge(bean.getAge());
                        bean1.setHeight(bean.getHeight());
                        bean1.setWeight(bean.getWeight());
                        bean1.setIdCard(bean.getIdCard());
                        bean1.setHeadImageUrl(bean.getHeadImageUrl());
                        bean1.setPhone(bean.getPhone());
                        Navigate.push(getActivity(), PatientInfoRecordFragment.class, "", 3, checkItemBean, bean1);
                    }, e -> ToastUtil.showMessage(e.getMessage()));
        }
    }

}
