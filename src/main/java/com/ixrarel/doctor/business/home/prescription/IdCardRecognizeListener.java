/*
 * Receives the text-recognition result for a photographed ID card, checks that it really is an ID
 * card, and copies the labelled lines into a new PatientBean. SelectedPatientFragment creates it
 * with a progress dialog that each handled outcome closes, and a valid card is handed back through
 * fragment.saveIdCard.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.app.ProgressDialog;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.bean.CardInfo;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.common.RecognizeService;
import com.ixrarel.doctor.utils.MyUtil;

class IdCardRecognizeListener implements RecognizeService.ServiceListener {
    final SelectedPatientFragment fragment;
    final ProgressDialog dialog;

    IdCardRecognizeListener(SelectedPatientFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(String errorMessage) {
        // A failure closes the dialog and shows the error message.
        dialog.dismiss();
        ToastUtil.showMessage(errorMessage);
    }

    @Override
    public void onResult(String result) {
        Log.e("tag", "身份证识别 " + result);
        // The JSON is expected to hold a words_result list of recognised lines, each read with
        // getWords.
        CardInfo cardInfo = JSON.parseObject(result, CardInfo.class);
        // The first pass only checks whether any line holds the ID-number label. Without that
        // label the image is rejected before any field is parsed.
        boolean isType = false;
        for (int i = 0; i < cardInfo.getWords_result().size(); i++) {
            String word = cardInfo.getWords_result().get(i).getWords();
            if (word.contains("公民身份号码")) {
                isType = true;
                break;
            }
        }
        if (!isType) {
            dialog.dismiss();
            ToastUtil.showMessage("请上传正确的身份证照片！");
            return;
        }

        PatientBean patientBean = new PatientBean();
        String address = "";

        // The second pass assigns each line by the first label it contains, in this branch order.
        // A line holding two labels goes to the earlier branch.
        for (int i = 0; i < cardInfo.getWords_result().size(); i++) {
            String word = cardInfo.getWords_result().get(i).getWords();
            if (word.contains("公民身份号码")) {
                // The label 公民身份号码 is six characters long, so substring(6) keeps only what follows
                // it. For example, the label followed by 18 digits yields the 18 digits. The other
                // labels are two characters long, hence substring(2).
                patientBean.setIdCard(word.substring(6));
            } else if (word.contains("姓名")) {
                patientBean.setName(word.substring(2));
            } else if (word.contains("出生")) {
                patientBean.setAge(word.substring(2));
            } else if (word.contains("住址")) {
                patientBean.setAddress(word.substring(2));
            } else if (word.contains("性别")) {
                // Sex becomes 1 when the character just after the two-character label is 男,
                // otherwise 0.
                patientBean.setSex(word.startsWith("男", 2) ? 1 : 0);
            } else {
                // Unlabelled lines are treated as address overflow. They are joined in order and
                // added to the end of the address.
                address += word;
            }
        }
        // 根据身份证自动取出出生日期
        patientBean.setAge(MyUtil.getBirAgeSex(patientBean.getIdCard()).get("birthday"));
        // A missing labelled address becomes empty before the overflow text is appended. Otherwise
        // string concatenation would put the text "null" in front.
        patientBean.setAddress((patientBean.getAddress() == null ? "" : patientBean.getAddress()) + address);
        dialog.dismiss();
        // The dialog is closed before the bean is passed on for lookup and navigation.
        fragment.saveIdCard(patientBean);
    }
}
