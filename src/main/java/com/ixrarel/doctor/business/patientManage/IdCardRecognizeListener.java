/*
 * Turns the text that a recognition service reads from an ID card photo into a PatientBean and
 * hands it back to PatientListFragment. The fragment creates this listener with a progress dialog
 * already showing, and onError and both branches of onResult dismiss it. onResult parses the JSON
 * into CardInfo and makes two passes over the recognised lines. The first pass checks that both
 * the ID number and the name are present. Only then does the second pass fill the bean, which goes
 * to saveIdCard.
 */
package com.ixrarel.doctor.business.patientManage;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.bean.CardInfo;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.common.RecognizeService;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.Map;

class IdCardRecognizeListener implements RecognizeService.ServiceListener {
    final PatientListFragment fragment;
    final ProgressDialog dialog;

    IdCardRecognizeListener(PatientListFragment fragment, ProgressDialog proDialog) {
        this.fragment = fragment;
        this.dialog = proDialog;
    }

    @Override
    public void onError(String s) {
        ToastUtil.showMessage("身份证识别失败！");
        dialog.dismiss();
    }

    @Override
    public void onResult(String result) {
        Log.e("tag", "身份证识别 " + result);
        CardInfo info = JSON.parseObject(result, CardInfo.class);
        boolean isIdCard = false;
        boolean isUserName = false;
        for (int i = 0; i < info.getWords_result().size(); i++) {
            String words = info.getWords_result().get(i).getWords();
            // This pass only validates. The ID-number label is six characters long, so any line
            // containing it has at least six, and substring(6) cannot throw. When the label opens
            // the line, that substring is the text after it, and a line holding only the label
            // counts as missing. The two-character name label works the same way with
            // substring(2).
            if (words.contains("公民身份号码") && !TextUtils.isEmpty(words.substring(6))) {
                isIdCard = true;
            } else if (words.contains("姓名") && !TextUtils.isEmpty(words.substring(2))) {
                isUserName = true;
            }
        }
        if (isIdCard && isUserName) {
            PatientBean bean = new PatientBean();
            String address = "";
            // Second pass fills the bean. Each line is matched by the first label that succeeds in
            // this order. Unlabelled lines are joined in order and added to the end of the address.
            for (int i = 0; i < info.getWords_result().size(); i++) {
                String words = info.getWords_result().get(i).getWords();
                if (words.contains("公民身份号码")) {
                    bean.setIdCard(words.substring(6));
                } else if (words.contains("姓名")) {
                    bean.setName(words.substring(2));
                } else if (words.contains("出生")) {
                    // The value taken from the birth line is provisional, because the birthday
                    // derived from the ID number replaces it below.
                    bean.setAge(words.substring(2));
                } else if (words.contains("住址")) {
                    bean.setAddress(words.substring(2));
                } else if (words.contains("性别")) {
                    // The character at index 2 is the one right after the two-character label, so
                    // a line beginning with the label and then 男 gives 1, and anything else gives
                    // 0.
                    bean.setSex(words.startsWith("男", 2) ? 1 : 0);
                } else {
                    address += words;
                }
            }
            // Age is overwritten with the "birthday" entry of the map built from the ID number, so
            // the card's own birth line never survives.
            Map map = MyUtil.getBirAgeSex(bean.getIdCard());
            bean.setAge((String) map.get("birthday"));
            // A null labelled address becomes an empty string before the unlabelled text is
            // appended, so the result never starts with "null".
            bean.setAddress((bean.getAddress() == null ? "" : bean.getAddress()) + address);
            // The dialog is closed before saveIdCard starts its network request, so it does not
            // stay open while that lookup runs.
            dialog.dismiss();
            fragment.saveIdCard(bean);
        } else {
            dialog.dismiss();
            ToastUtil.showMessage("请上传正确的身份证照片！");
        }
    }
}
