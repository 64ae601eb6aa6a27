/*
 * Lets a user pick a patient, shows that patient's details, collects test items through four
 * dialogs and uploads them as one prescription. A patient can come from recognising an ID-card
 * photo, from scanning a QR code, from a record-entry screen, or from the navigation arguments.
 * Each path ends by setting the shared patientBean field and calling updateView. Each dialog's
 * confirm builds an item tagged with a type from 1 to 4, and putItem stores it in
 * fastPresetionBeans. save sends that list with the doctor's id and the patient's member id.
 * initView must run before initData, because initData registers its focus listener on
 * layoutPrescription.
 */
package com.ixrarel.doctor.business.home.check;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qzc.customdialog.CustomDialog;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.CardInfo;
import com.ixrarel.doctor.bean.FastPresetionBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.check.other.SelectPatientPopupWindow;
import com.ixrarel.doctor.common.RecognizeService;
import com.ixrarel.doctor.common.qr.QrScanActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * onClick is the single listener for the four test rows and the save button, all of which are
 * registered in initView.
 */
@TitleName("检测处方")
public class CheckPrescriptionFragment extends BaseFragment implements View.OnClickListener {


    /**
     * These views are looked up in initView and stay null until it runs.
     */
    RoundedImageView headImage;
    TextView tvName;
    TextView tvSex;
    TextView tvHeight;
    TextView tvWeight;
    TextView tvXueTang;
    TextView tvNiaoSuan;
    TextView tvDanGuChun;
    TextView tvXueTong;
    /**
     * This layout also anchors the patient-selection popup and carries the window-focus listener
     * set in initData.
     */
    LinearLayout layoutPrescription;

    /**
     * The popup is created lazily on the first showSelectPatient call and reused after that, so
     * its listener is the one built on that first call.
     */
    private SelectPatientPopupWindow popupWindow;
    /**
     * Every selection path replaces this field. save reads its member id, and updateView reads it
     * without a null check.
     */
    private PatientBean patientBean;
    /**
     * Each tap on a test row builds a new dialog and assigns it to the matching field, replacing
     * the previous instance.
     */
    private CustomDialog oxDialog, bloodDialog,uricDialog,CholesterDilaog;

    /**
     * This flag makes the focus handler act once. Later focus gains, such as returning from the
     * camera or scanner, do not reopen the selector or reload the arguments.
     */
    private boolean isFirst = true; //首次获得窗口焦点

    /**
     * The list is created in initData. Items only enter through putItem, so it holds at most one
     * item per type. save uploads the whole list, and the list is not cleared afterwards.
     */
    private List<FastPresetionBean.ItemListBean> fastPresetionBeans;


    /**
     * 身份证信息识别
     *
     * @param idCardImgPath
     */
    private void recognizeId(String idCardImgPath) {
        // The progress dialog is created and shown on the calling thread before the worker starts.
        // It is dismissed on all three outcomes: invalid card, success and error.
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("身份识别中，请稍后");
        dialog.show();
        // Recognition runs on a new thread, and its results arrive through the ServiceListener
        // callbacks.
        Thread thread = new Thread(() ->
                RecognizeService.recGeneralBasic(getActivity(), idCardImgPath,
                new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(String result) {
                        Log.e("tag", "身份证识别 "+result);
                        CardInfo cardInfo = JSON.parseObject(result, CardInfo.class);
                        boolean isIDCard = false;
                        boolean isXM = false;
                        // This first pass only validates the result. It needs one line with the
                        // ID-number label and one with the name label, each with text after the
                        // label. A line that is only the two-character name label leaves
                        // substring(2) empty, so it does not count.
                        for(int i = 0; i< cardInfo.getWords_result().size(); i++){
                            String value = cardInfo.getWords_result().get(i).getWords();
                            // substring cuts by position: 6 for the six-character ID label and 2
                            // for the two-character labels. It strips the label only when the line
                            // starts with it, although contains matches the label anywhere in the
                            // line.
                            if(value.contains("公民身份号码") && !TextUtils.isEmpty(value.substring(6))){
                                isIDCard = true;
                            }else if(value.contains("姓名") && !TextUtils.isEmpty(value.substring(2))){
                                isXM = true;
                            }
                        }

                        // Both labels must be present. Otherwise the dialog is dismissed, a toast
                        // asks for a valid card, and no patient is built.
                        if(!isIDCard || !isXM){
                            dialog.dismiss();

                            ToastUtil.showMessage("请上传正确的身份证照片！");
                            return;
                        }

                        // This local variable shadows the field. The field only changes when the
                        // request in saveIdCard succeeds.
                        PatientBean patientBean = new PatientBean();
                        String address = "";
                        // Each line is matched against the labels in this order, and the first
                        // label found wins. Unlabelled lines are joined in order and appended to the
                        // labelled address below.
                        for(int i = 0; i< cardInfo.getWords_result().size(); i++){
                            String value = cardInfo.getWords_result().get(i).getWords();
                            if(value.contains("公民身份号码")){
                                patientBean.setIdCard(value.substring(6));
                            }else if(value.contains("姓名")){
                                patientBean.setName(value.substring(2));
                            }else if(value.contains("出生")){
                                // The birth line's value is only temporary, because the age is
                                // overwritten below with a value derived from the ID number.
                                patientBean.setAge(value.substring(2));
                            }else if(value.contains("住址")){
                                patientBean.setAddress(value.substring(2));
                            }else if(value.contains("性别")){
                                // startsWith with offset 2 tests the character right after the
                                // two-character label. For "性别男 民族汉" the character at index 2 is
                                // 男, so sex becomes 1; any other character gives 0.
                                patientBean.setSex(value.startsWith("男", 2)?1:0);
                            }else {
                                address += value;
                            }
                        }

                        // The birthday entry from MyUtil.getBirAgeSex, computed from the ID
                        // number, is stored as the age. This replaces the value taken from the
                        // birth line.
                        patientBean.setAge(MyUtil.getBirAgeSex(patientBean.getIdCard()).get("birthday"));
                        // Without the null guard, concatenating a missing labelled address would
                        // produce the text "null" followed by the unlabelled lines.
                        patientBean.setAddress((patientBean.getAddress() == null ? "" : patientBean.getAddress())+address);
                        dialog.dismiss();

                        // Only the ID number, name and sex go to the server. The address and age
                        // built above are not part of the request.
                        saveIdCard(patientBean);


                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtil.showMessage("身份证识别失败！");
                        dialog.dismiss();
                    }
                }));
        thread.start();

    }

    /**
     * The doctor id comes from DoctorInfoConfig and the member id from the current patient. A
     * non-null response is pushed to PrescriptionDetailFragment together with the patient; an
     * error shows its message as a toast.
     */
    private void save(){
        long id = DoctorInfoConfig.instance().getUserInfo().getId();
        DoctorApiHelper
                .INSTANCE
                .PrescriptionUploadInfo(patientBean.getMemberId(),id,fastPresetionBeans)
                .subscribe(o -> {
                    if (o != null){
                        Navigate.push(getActivity(), PrescriptionDetailFragment.class, o,patientBean);
                    }
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });


    }

    /**
     * The patient returned for the ID number replaces the current one and the header is refreshed.
     * A failure shows the error message and leaves the previous patient in place.
     */
    final void saveIdCard(PatientBean pb) {
        DoctorApiHelper
                .INSTANCE
                .getPatientInfoByIdCard(pb.getIdCard(), pb.getName(), pb.getSex())
                .subscribe(p -> {
                    patientBean = p;
                    updateView();
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });


    }

    private void saveQR(Bundle bundle) {

        /**
         * 1 解析扫描二维码
         * 2 查询数据
         * 3 保存数据
         */
        String qrCode = bundle.getString("data");
        // The scanned text must contain the marker. Splitting with limit -1 keeps trailing empty
        // parts, so "x?inviteCode=AB12" gives ["x?", "AB12"] and sends "AB12", while
        // "x?inviteCode=" sends an empty code.
        if (!qrCode.contains("inviteCode=")) {
            ToastUtil.showMessage("不能识别二维码");
            return;
        }
        String[] code = qrCode.split("inviteCode=", -1);

        DoctorApiHelper
                .INSTANCE
                .scanQRCode(code[1])
                .subscribe(o -> {
                    // Only the fields set below are copied from the response. Weight is not among
                    // them, so updateView shows this bean's weight as built here.
                    PatientBean patientBean = new PatientBean();
                    patientBean.setId(String.valueOf(o.getId()));
                    patientBean.setName(o.getName());
                    patientBean.setSex(o.getSex());
                    patientBean.setAge(o.getAge());
                    patientBean.setHeight(o.getHeight());
                    patientBean.setIdCard(o.getIdCard());
                    patientBean.setHeadImageUrl(o.getHeadImageUrl());
                    this.patientBean = patientBean;
                    updateView();
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });


    }

    /**
     * Builds the type-3 dialog. Confirm checks days, frequency and boxes in that order and stops
     * at the first empty one with a toast. Only emptiness is checked, so Integer.parseInt throws
     * NumberFormatException for text that is not an int.
     */
    private void showDanGuChun(){
        CholesterDilaog = CustomDialog.with(getActivity())
                .setLayoutId(R.layout.dialog_cholesterol_layout)
                .setWidthHeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        CholesterDilaog.setCustomClicks((view, rootView, dialog) -> {
            switch (view.getId()) {
                case R.id.ox_sure:
                    EditText day = rootView.findViewById(R.id.day);
                    EditText frequency = rootView.findViewById(R.id.frequency);
                    EditText box = rootView.findViewById(R.id.box);
                    String days = day.getText().toString();
                    String fre = frequency.getText().toString();
                    String box1 = box.getText().toString();
                    if (TextUtils.isEmpty(days)){
                        ToastUtil.showMessage("请输入天数");
                        return;
                    }else if (TextUtils.isEmpty(fre)){
                        ToastUtil.showMessage("请输入次数");
                        return;
                    }else if (TextUtils.isEmpty(box1)){
                        ToastUtil.showMessage("请输入盒数");
                        return;
                    }
                    // With 7 days, 2 times and 1 box, the row shows "7 天 2 次/天 1 盒".
                    tvDanGuChun.setText(days+" 天 "+fre+" 次/天 "+box1+" 盒");
                    FastPresetionBean.ItemListBean bean = new FastPresetionBean.ItemListBean();
                    bean.setDays(Integer.parseInt(days));
                    bean.setPreCount(Integer.parseInt(fre));
                    bean.setNum(Integer.parseInt(box1));
                    // putItem matches on this type, so confirming again replaces the previous
                    // type-3 item.
                    bean.setType(3);
                    putItem(bean);

                    dialog.dismiss();
                    break;
                case R.id.ox_cancel:
                    dialog.dismiss();
                    break;
            }
        });

    }


    /**
     * Builds the type-2 dialog. It follows the same validation, summary format and replace-by-type
     * rule as the type-3 dialog.
     */
    private void showNiaoSuan(){
        uricDialog = CustomDialog.with(getActivity())
                .setLayoutId(R.layout.dialog_uric_layout)
                .setWidthHeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        uricDialog.setCustomClicks((view, rootView, dialog) -> {
            switch (view.getId()) {
                case R.id.ox_sure:
                    EditText day = rootView.findViewById(R.id.day);
                    EditText frequency = rootView.findViewById(R.id.frequency);
                    EditText box = rootView.findViewById(R.id.box);
                    String days = day.getText().toString();
                    String fre = frequency.getText().toString();
                    String box1 = box.getText().toString();
                    if (TextUtils.isEmpty(days)){
                        ToastUtil.showMessage("请输入天数");
                        return;
                    }else if (TextUtils.isEmpty(fre)){
                        ToastUtil.showMessage("请输入次数");
                        return;
                    }else if (TextUtils.isEmpty(box1)){
                        ToastUtil.showMessage("请输入盒数");
                        return;
                    }
                    tvNiaoSuan.setText(days+" 天 "+fre+" 次/天 "+box1+" 盒");
                    FastPresetionBean.ItemListBean bean = new FastPresetionBean.ItemListBean();
                    bean.setDays(Integer.parseInt(days));
                    bean.setType(2);
                    bean.setPreCount(Integer.parseInt(fre));
                    bean.setNum(Integer.parseInt(box1));
                    putItem(bean);

                    dialog.dismiss();
                    break;
                case R.id.ox_cancel:
                    dialog.dismiss();
                    break;
            }
        });

    }

    /**
     * Offers five ways to choose a patient. The camera and scanner choices return through
     * onActivityResult, which treats request code 1 as the ID-card photo, 500 as the member QR
     * code and 400 as the health code. The other two choices open the record screen through
     * toNext.
     */
    private void showSelectPatient() {
        if (popupWindow == null)
            popupWindow = new SelectPatientPopupWindow(getActivity(), new SelectPatientPopupWindow.SelectPatientListener() {
                @Override
                public void onIdCard() {
                    //跳至拍照
                    ForwardUtil.ToCamera(getActivity());

                }

                @Override
                public void onJiuZhenKa() {
                    //跳转到就诊卡填写
                    toNext(2, null);
                }

                @Override
                public void onJkj() {
                    //跳至二维码
                    Intent intent = new Intent(getActivity(), QrScanActivity.class);
                    intent.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.IsJkm);
                    // onActivityResult matches this request code 400 to this scan.
                    startActivityForResult(intent, 400);
                }

                @Override
                public void onManual() {
                    //跳至手动录入信息界面
                    toNext(0, null);
                }

                @Override
                public void onSaoMiao() {
                    //跳至二维码
                    PermissionsUtils.INSTANCE.checkCamera(getActivity(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Intent intent = new Intent(getActivity(), QrScanActivity.class);
                            intent.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.AddMember);
                            startActivityForResult(intent, 500);
                            return null;
                        }
                    });

                }
            });
        // The popup is shown centred over the prescription layout, so that view must already be
        // attached to a window.
        popupWindow.showAtLocation(layoutPrescription, Gravity.CENTER, 0, 0);
    }

    /**
     * This holds the code of the chosen type-1 option. It is a fragment field, so a later type-1
     * dialog confirmed without tapping an option reuses the earlier choice.
     */
    private String results;
    private void showXueTang(){
        oxDialog = CustomDialog.with(getActivity())
                .setLayoutId(R.layout.dialog_oxy_layout)
                .setWidthHeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        // The three option views are looked up on every click. A new bean is also built on every
        // click, but it is only filled and stored on confirm.
        oxDialog.setCustomClicks((view, rootView, dialog) -> {
            TextView fasting = rootView.findViewById(R.id.Fasting);
            TextView before = rootView.findViewById(R.id.Before);
            TextView after = rootView.findViewById(R.id.After);

            FastPresetionBean.ItemListBean bean = new FastPresetionBean.ItemListBean();

            switch (view.getId()) {
                case R.id.ox_sure:
                    EditText day = rootView.findViewById(R.id.day);
                    EditText frequency = rootView.findViewById(R.id.frequency);
                    EditText box = rootView.findViewById(R.id.box);
                    String days = day.getText().toString();
                    String fre = frequency.getText().toString();
                    String box1 = box.getText().toString();
                    if (TextUtils.isEmpty(days)){
                        ToastUtil.showMessage("请输入天数");
                        return;
                    }else if (TextUtils.isEmpty(fre)){
                        ToastUtil.showMessage("请输入次数");
                        return;
                    }else if (TextUtils.isEmpty(box1)){
                        ToastUtil.showMessage("请输入盒数");
                        return;
                    }else if (TextUtils.isEmpty(results)){
                        ToastUtil.showMessage("选择血糖类型");
                        return;
                    }

                    // The summary prefix depends on the stored code: "11" shows 空腹, "12" shows
                    // 饭后1小时 and "13" shows 饭后2小时.
                    if (TextUtils.equals("11",results)){
                        tvXueTang.setText("空腹 "+days+" 天 "+fre+" 次/天 "+box1+" 盒");
                    }else if (TextUtils.equals("12",results)){
                        tvXueTang.setText("饭后1小时 "+days+" 天 "+fre+" 次/天 "+box1+" 盒");
                    }else if (TextUtils.equals("13",results)){
                        tvXueTang.setText("饭后2小时 "+days+" 天 "+fre+" 次/天 "+box1+" 盒");
                    }
                    // The option code itself is sent as the detection time.
                    bean.setDelectionTime(results);
                    bean.setDays(Integer.parseInt(days));
                    bean.setPreCount(Integer.parseInt(fre));
                    bean.setNum(Integer.parseInt(box1));
                    bean.setType(1);
                    // Every confirm replaces the item added by an earlier confirm of this test,
                    // along with the summary text.
                    putItem(bean);
                    dialog.dismiss();
                    break;
                case R.id.ox_cancel:
                    dialog.dismiss();
                    break;

                // Tapping an option colours it green, greys the other two and records its code
                // without closing the dialog. Fasting stores "11", Before stores "13" and After
                // stores "12".
                case R.id.Fasting:
                    fasting.setTextColor(getResources().getColor(R.color.actionsheet_green));
                    before.setTextColor(getResources().getColor(R.color.gray_btn));
                    after.setTextColor(getResources().getColor(R.color.gray_btn));
                    results = "11";
                    break;
                case R.id.Before:
                    fasting.setTextColor(getResources().getColor(R.color.gray_btn));
                    before.setTextColor(getResources().getColor(R.color.actionsheet_green));
                    after.setTextColor(getResources().getColor(R.color.gray_btn));
                    results = "13";
                    break;

                case R.id.After:
                    fasting.setTextColor(getResources().getColor(R.color.gray_btn));
                    before.setTextColor(getResources().getColor(R.color.gray_btn));
                    after.setTextColor(getResources().getColor(R.color.actionsheet_green));
                    results = "12";
                    break;
            }
        });

    }

    /**
     * Builds the type-4 dialog, with the same checks and replace-by-type rule as the type-2 and
     * type-3 dialogs.
     */
    private void showXueTong(){
        bloodDialog = CustomDialog.with(getActivity())
                .setLayoutId(R.layout.dialog_blood_layout)
                .setWidthHeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        bloodDialog.setCustomClicks((view, rootView, dialog) -> {
            switch (view.getId()) {
                case R.id.ox_sure:
                    EditText day = rootView.findViewById(R.id.day);
                    EditText frequency = rootView.findViewById(R.id.frequency);
                    EditText box = rootView.findViewById(R.id.box);
                    String days = day.getText().toString();
                    String fre = frequency.getText().toString();
                    String box1 = box.getText().toString();
                    if (TextUtils.isEmpty(days)){
                        ToastUtil.showMessage("请输入天数");
                        return;
                    }else if (TextUtils.isEmpty(fre)){
                        ToastUtil.showMessage("请输入次数");
                        return;
                    }else if (TextUtils.isEmpty(box1)){
                        ToastUtil.showMessage("请输入盒数");
                        return;
                    }
                    tvXueTong.setText(days+" 天 "+fre+" 次/天 "+box1+" 盒");
                    FastPresetionBean.ItemListBean bean = new FastPresetionBean.ItemListBean();
                    bean.setDays(Integer.parseInt(days));
                    bean.setPreCount(Integer.parseInt(fre));
                    bean.setNum(Integer.parseInt(box1));
                    bean.setType(4);
                    putItem(bean);


                    dialog.dismiss();
                    break;
                case R.id.ox_cancel:
                    dialog.dismiss();
                    break;
            }
        });


    }

    private void toNext(int type, PatientBean patientBean) {

        // The record screen receives "chufang" and the type. Its callback takes the first result
        // element as the patient; a null or empty result keeps the current patient.
        Navigate.push(getActivity(), PatientInfoRecordFragment.class, o -> {
            if (o != null && o.length > 0) {
                this.patientBean = (PatientBean) o[0];
                updateView();
            }
        }, "chufang", type);


    }

    private void updateView() {

        // The image is only loaded when a URL is present. Otherwise the previous patient's image
        // stays in place.
        if (!TextUtils.isEmpty(patientBean.getHeadImageUrl())){
            GlideUtils.setImgeView(headImage,patientBean.getHeadImageUrl());
        }
        tvName.setText(patientBean.getName());
        // Sex, height and weight follow the labels' original text, replacing any earlier
        // patient's values.
        setLabel(tvSex, patientBean.getSexString());
        // With a height of 170, the label becomes its original text followed by "170cm".
        setLabel(tvHeight, patientBean.getHeight() + "cm");
        setLabel(tvWeight, patientBean.getWeight() + "kg");

    }

    /** Adds the item, replacing the one an earlier confirm of the same test added. */
    private void putItem(FastPresetionBean.ItemListBean bean) {
        // The loop walks backwards so that remove does not shift elements that have not been
        // checked yet. For example, types [1, 3] plus a new type 3 becomes [1] and then [1, 3].
        for (int i = fastPresetionBeans.size() - 1; i >= 0; i--) {
            if (fastPresetionBeans.get(i).getType() == bean.getType()) fastPresetionBeans.remove(i);
        }
        fastPresetionBeans.add(bean);
    }

    private void setLabel(TextView tv, String value) {
        // The first call caches the label's original text in the tag, and every later call
        // rebuilds from that text. A second height of 165 therefore gives the label plus "165cm",
        // not both heights appended. Any other use of these views' tags would change the prefix.
        if (tv.getTag() == null) tv.setTag(tv.getText().toString());
        tv.setText(tv.getTag() + value);
    }

    @Override
    protected void initData() {
        // The arguments are read once and captured by the focus listener. With no arguments the
        // selector opens; otherwise the first argument is used as the patient.
        Object[] objects = Navigate.getInstance(this).getArgs();
        fastPresetionBeans = new ArrayList<>();
        initAccessTokenWithAkSk();


        // The work waits for the first window focus because the popup's showAtLocation needs the
        // anchor attached to a window. Showing it earlier can fail with a bad window token.
        layoutPrescription.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {

                if (hasFocus && isFirst) {
                    isFirst = false;


                    if (objects.length < 1) {
                        showSelectPatient();
                    } else {
                        patientBean = (PatientBean) objects[0];
                        updateView();

                    }
                }

            }
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_check_prescription;
    }

    @Override
    protected void initView(View view) {
        // The right-hand bar button reopens the patient selector at any time, and the chosen
        // patient replaces the current one.
        NavigationBar bar = Navigate.getInstance(this).getBar();
        bar.setRightText("切换患者");
        bar.setRightButtonOnClickListener(v -> {
            showSelectPatient();

        });
        headImage = view.findViewById(R.id.patient_info_head);
        tvName = view.findViewById(R.id.result_patient_name);
        tvSex = view.findViewById(R.id.result_patient_sex);
        tvHeight = view.findViewById(R.id.result_patient_height);
        tvWeight = view.findViewById(R.id.result_patient_weight);
        tvXueTang = view.findViewById(R.id.tv_xuetang);
        tvNiaoSuan = view.findViewById(R.id.tv_niaosuan);
        tvDanGuChun = view.findViewById(R.id.tv_danguchun);
        tvXueTong = view.findViewById(R.id.tv_xuetong);
        // initData registers its focus listener on this view, so initView has to run before
        // initData.
        layoutPrescription = view.findViewById(R.id.layout_prescription);
        view.findViewById(R.id.prescription_xuetang).setOnClickListener(this);
        view.findViewById(R.id.prescription_xuetong).setOnClickListener(this);
        view.findViewById(R.id.prescription_niaosuan).setOnClickListener(this);
        view.findViewById(R.id.prescription_danguchun).setOnClickListener(this);
        view.findViewById(R.id.btn_save_prescription).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Results that are not OK, including cancelled ones, are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case 1: //身份证拍照回调
                // Only the first selected path is used. If that file is missing, the method
                // returns without any message.
                if (Matisse.obtainPathResult(data).size() > 0) {
                    String path = Matisse.obtainPathResult(data).get(0);
                    File file = new File(path);
                    if (!file.exists()) return;
                    recognizeId(file.getAbsolutePath());
                }
                break;
            case 500: //扫描二维码返回
                // Null data is ignored silently, while missing extras show a toast. saveQR reads
                // the "data" string from the extras.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras == null) {
                        ToastUtil.showMessage("不能识别二维码");
                        return;
                    }
                    saveQR(extras);
                }
                break;
            case 400: //扫描健康码
                if (data != null) {
                    Bundle extras1 = data.getExtras();
                    if (extras1 == null) {
                        ToastUtil.showMessage("不能识别健康二维码");
                        return;
                    }
                }
                break;
        }


    }

    @Override
    public void onClick(View v) {

        // Every click is blocked until a patient's name is shown. The name is set by updateView,
        // so a patient whose name is empty also blocks the dialogs and the save button.
        if (TextUtils.isEmpty(tvName.getText().toString())){
            ToastUtil.showMessage("请选择患者");
            return;
        }

        switch (v.getId()) {
            case R.id.prescription_xuetang:
                showXueTang();
                break;
            case R.id.prescription_xuetong:
                showXueTong();
                break;
            case R.id.prescription_niaosuan:
                showNiaoSuan();
                break;
            case R.id.prescription_danguchun:
                showDanGuChun();
                break;
            case R.id.btn_save_prescription:
                // At least one confirmed item is needed before anything is uploaded.
                if (fastPresetionBeans.size() < 1){
                    ToastUtil.showMessage("请填写检测数据");
                    return;
                }
                save();
                break;
        }
    }
}
