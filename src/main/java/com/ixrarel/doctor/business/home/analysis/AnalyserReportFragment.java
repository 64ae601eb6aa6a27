/*
 * Shows one patient's check results and the interpretation opinions tied to them, and lets the
 * doctor write and send those opinions. initData reads a mode value and a MeasureResultEntity from
 * the navigation arguments, fills the header and shows or hides sections per mode, then calls
 * requestData. requestData posts the record id, turns each returned detection into a list row
 * through getCheckBaseData, installs the adapter with its sticky headers, and splits any saved
 * opinion text into the four opinion fields. sendOpinion builds that same labelled,
 * blank-line-separated text from the fields, so writing and reading must keep the same labels and
 * separators. The call and chat buttons use the ids taken from the response, and an EventBus event
 * closes the screen.
 */
package com.ixrarel.doctor.business.home.analysis;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qzc.customdialog.CustomDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.MeasureResultEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.RetrofitManager;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.AnalyserReportDetailBean;
import com.ixrarel.doctor.bean.CheckBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.AnalyserReportDetailAdapter;
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.business.practice.bean.AnalyserCaseBean;
import com.ixrarel.doctor.db.TestItemCodeAndNameUtil;
import com.ixrarel.doctor.fui.bean.FollowUpDoctorSelectBean;
import com.ixrarel.doctor.okhttp.ApiCallback;
import com.ixrarel.doctor.okhttp.ApiHttp;
import com.ixrarel.doctor.ui.dialog.SendAnalyserResultDialog;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongVoIPIntent;
import io.rong.callkit.util.CallKitUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import qdx.stickyheaderdecoration.NormalDecoration;

/**
 * Fragment for the interpretation report. Its behaviour depends on the int mode passed as the
 * first navigation argument; the branches below test the values 1, 2, 3 and 7.
 */
@TitleName("解读报告")
public class AnalyserReportFragment extends BaseFragment implements View.OnClickListener {
    /**
     * View references assigned in initView; callImg is looked up after the click listeners are
     * attached but before any network response can use it.
     */
    LinearLayout analysis_time_layout,analysis_doctor_layout,ll_health_doctor_select_part;
    CircleImageView patientHeader;
    TextView patientName;
    TextView lookDetail;
    TextView checkProject;
    TextView checkDoctor;
    RecyclerView checkDataList;
    EditText checkOpinion;
    EditText medicationOpinion;
    EditText sportOpinion;
    EditText otherOpinion;
    TextView analyserOpinion;
    TextView sendOpinion;
    TextView analyserCase;
    TextView analysisTime;
    TextView analysisTitle;
    TextView inputTip;
    TextView jiedaTip;
    LinearLayout ll_jieda;
    LinearLayout layoutOpinion;
    TextView callVideo;
    TextView callAudio;
    TextView callImg;
    LinearLayout ll_AVContainer;
    LinearLayout ll1;
    LinearLayout ll2;
    View line1,line2;
    /**
     * Rows for the RecyclerView, shared by reference with the adapter and the header decoration.
     * requestData fills this list before it calls initAdapter, so both see the loaded rows.
     */
    private List<AnalyserReportDetailBean> beans = new ArrayList<>();
    /**
     * Mode from the navigation arguments. It picks the header layout in initData, the read-only or
     * editable opinion layout in requestData, and whether a doctor must be chosen in sendOpinion.
     */
    private int type;
    /**
     * Rong user id read from the response's userDto. It is the target of the voice and video
     * calls, the phone-number request and the chat screen.
     */
    private String ryId;
    /**
     * Display name read from the response's memberDto and passed to the chat screen together with
     * ryId.
     */
    private String ryName;
    /**
     * Entity from the second navigation argument. Its id keys both the detail request and the sent
     * opinion.
     */
    private MeasureResultEntity data;
    /**
     * Saved opinion text from the response, in the same "label：text" sections separated by
     * "\r\n\r\n" that sendOpinion produces.
     */
    private String content;
    /**
     * Doctor picked in the spinner. In modes 1 and 7 sendOpinion refuses to send while this is
     * null or its id is not positive.
     */
    private FollowUpDoctorSelectBean.SelectionMember currentDoctor;
    @BindView(R.id.sp_office)
    Spinner sp_office;


    /**
     * Converts one detection record into a list row. For each key of its detectData JSON it keeps
     * only keys that have a Chinese name in the local code table, and it builds three parallel
     * lists: names, values with their units, and intelligent results. A null record gives null.
     */
    public static AnalyserReportDetailBean getCheckBaseData(CheckBean.ObjectBean.DetectDatasBean._$32Bean bean){
        if (bean==null){
            return null;
        }
        // The row is created with the device id before parsing begins. If parsing throws, the
        // caught exception leaves a row that holds only this id.
        AnalyserReportDetailBean detailBean=new AnalyserReportDetailBean(bean.getDeviceId()+"");
        List<String> nameList=new ArrayList<>();
        List<String> vList=new ArrayList<>();
        List<String> resultList=new ArrayList<>();
        try {
            // Both detectData and unitResult are JSON objects keyed by the same item codes, so
            // unit.optString(s) finds the unit of the value read under s.
            JSONObject json=new JSONObject(bean.getDetectData());
            JSONObject unit=null;
            // Without unitResult, values are added bare. Example: with detectData {"k":"5.6"} and
            // unitResult {"k":"mmol/L"}, the value becomes "5.6mmol/L"; without unitResult it is
            // just "5.6".
            if (!TextUtils.isEmpty(bean.getUnitResult())){
                unit=new JSONObject(bean.getUnitResult());
            }
            // Keys are visited in the JSONObject's own iteration order, and that order becomes the
            // row order of each list.
            Iterator iterator = json.keys();
            while (iterator.hasNext()) {
                String s = iterator.next() + "";
                // These two keys are always skipped, even if the code table has a name for them.
                if (s.equals("hemoglobin")||s.equals("type")){
                    continue;
                }
                // A new code-table helper is created for every key. A key with an empty
                // translation adds nothing to any of the three lists, so the name and value lists
                // stay the same length.
                String translate = new TestItemCodeAndNameUtil(DoctorApplication.getInstance()).queryCNName(s);
                if (!TextUtils.isEmpty(translate)) {
                    nameList.add(translate);
                    if (unit!=null){
                        vList.add(json.optString(s) + unit.optString(s));
                    }else{
                        vList.add(json.optString(s));
                    }
                    // Results are added only when the map exists, so resultList can be empty while
                    // the name and value lists are full. A missing key adds a null entry to keep
                    // its position.
                    if (bean.getIntelligentResultMap()!=null){
                        resultList.add(bean.getIntelligentResultMap().get(s));
                    }
                }
            }
            // These setters run only if every parse above succeeded, because they sit inside the
            // same try block.
            detailBean.setNameList(nameList);
            detailBean.setResultList(resultList);
            detailBean.setValueList(vList);
            detailBean.setSource(bean.getSource());
            // createTime is formatted to minute precision for display.
            detailBean.setTime(MyUtil.getDateTime(bean.getCreateTime(),"yyyy-MM-dd HH:mm"));
            detailBean.setReferenceRange(bean.getReferenceRange());
            detailBean.setCheckName(bean.getDeviceName());
        }catch (Exception e){
            e.printStackTrace();
        }
        // The caller adds this return value straight into beans.
        return detailBean;
    }

    /**
     * Attaches the row adapter and a sticky-header decoration to checkDataList. It must run after
     * beans is filled, because the header callbacks read beans by position.
     */
    private void initAdapter(){
        RecyclerView.Adapter adapter=new AnalyserReportDetailAdapter(getActivity(),beans);
        // Stable ids let the RecyclerView keep track of rows across notifications; how ids are
        // produced is up to the adapter.
        adapter.setHasStableIds(true);
        checkDataList.setAdapter(adapter);
        // The header text for a position is that row's check project name, or null when the list
        // is empty or the project is unset.
        NormalDecoration decoration=new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                if (beans.size()==0){
                    return null;
                }
                if (beans.get(pos).getCheckProject()!=null){
                    return beans.get(pos).getCheckProject();
                }
                return null;
            }
        };
        // Builds each header view from layout_check_title. The help icon shows only when the row
        // at that position has a reference range.
        decoration.setOnDecorationHeadDraw((pos)-> {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_check_title, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.check_title);
            ImageView helpImg = (ImageView) view.findViewById(R.id.result_help);
            // The header title comes from getHeaderName, so the icon and the title describe the
            // same row.
            if (MyUtil.isEmpty(beans.get(pos).getReferenceRange())) {
                helpImg.setVisibility(View.GONE);
            } else {
                helpImg.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(decoration.getHeaderName(pos));
            return view;
        });
        // Tapping a header opens a dialog with that row's reference range. Headers without a range
        // do nothing when tapped.
        decoration.setOnHeaderClickListener((position)-> {
            if (!MyUtil.isEmpty(beans.get(position).getReferenceRange())) {

                // The dialog wraps its content size and is built from look_deta_data; the
                // look_cancel view closes it.
                CustomDialog dialog = CustomDialog.with(getActivity())
                        .setLayoutId(R.layout.look_deta_data)
                        .setWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                        .create();

                ((TextView)dialog.findViewById(R.id.loodData)).setText(beans.get(position).getReferenceRange());
                // Only look_cancel is handled here; clicks on any other view of the dialog are
                // ignored.
                dialog.setCustomClicks((view, viewHolder, dialog1) -> {
                    switch (view.getId()) {

                        case R.id.look_cancel:
                            dialog1.dismiss();
                            break;

                    }
                });
            }
        });
        checkDataList.addItemDecoration(decoration);
    }


    /**
     * Loads the full check record by id. It then fills ryId and ryName, sets the call buttons,
     * builds the rows, installs the adapter and lays out the opinion area for the current mode.
     */
    @SuppressLint("CheckResult")
    private void requestData(){
        ApiHttp apiHttp = new ApiHttp();
        // The only request parameter is the entity id from the navigation arguments.
        apiHttp.put("id", data.getId());

        // Errors only show a toast, so in that case the list and the opinion area stay in their
        // layout defaults.
        apiHttp.PostByString(RetrofitManager.getBaseUrl() + "cat/community/getByCheckId", new ApiCallback() {
            @Override
            public void onApiError(String message) {
                ToastUtil.showMessage(message);
            }

            @Override
            public void onApiSuccess(String result) {
                // Every parse step shares this try. A failure stops the steps after it, but the
                // rows added so far are kept.
                try {
                    JSONObject object=new JSONObject(result);
                    JSONObject jsonObject = object.optJSONObject("object");
                    // In mode 2 content is read here and then read again below from the same key,
                    // so every mode ends up with the same value.
                    if (type == 2) {
                        content = jsonObject.optString("content");;
                    }
                    int orderId = jsonObject.optInt("orderId");
                    JSONObject object1 = jsonObject.optJSONObject("userDto");
                    // The three contact buttons show only when userDto exists and its isUse field
                    // equals 1; in every other case they are hidden.
                    if (object1!=null) {
                        ryId = object1.optString("ryId");
                        if (object1.optInt("isUse") == 1) {
                            callVideo.setVisibility(View.VISIBLE);
                            callAudio.setVisibility(View.VISIBLE);
                            callImg.setVisibility(View.VISIBLE);
                        } else {
                            callVideo.setVisibility(View.GONE);
                            callAudio.setVisibility(View.GONE);
                            callImg.setVisibility(View.GONE);
                        }
                    }else {
                        // A missing userDto leaves ryId unset, and the contact buttons are hidden
                        // so they cannot use it.
                        callVideo.setVisibility(View.GONE);
                        callAudio.setVisibility(View.GONE);
                        callImg.setVisibility(View.GONE);
                    }
                    JSONObject object2 = jsonObject.optJSONObject("memberDto");
                    if (object2!=null) {
                        // ryName is set only when memberDto exists.
                        ryName = object2.optString("name");
                    }
                    // detectDatas maps each group key to a JSON array of detection records. If it
                    // is missing, json.keys() below throws and the catch logs the error.
                    JSONObject json = jsonObject.optJSONObject("detectDatas");
                    String str = jsonObject.optString("content");
                    content = str;
                    orderId = jsonObject.optInt("orderId");
                    // Each group's array is parsed with Gson into record beans. Every record
                    // becomes one row, appended in group order.
                    Iterator iterator = json.keys();
                    while (iterator.hasNext()) {
                        String s = iterator.next() + "";
                        String list = json.getString(s);
                        // json.getString returns the array as text, which Gson parses into the
                        // typed list through the TypeToken.
                        ArrayList<CheckBean.ObjectBean.DetectDatasBean._$32Bean> list1 = new Gson().fromJson(list, new TypeToken<ArrayList<CheckBean.ObjectBean.DetectDatasBean._$32Bean>>() {}.getType());
                        if (list1!=null&&list1.size()>0){
                            for (CheckBean.ObjectBean.DetectDatasBean._$32Bean bean:list1){
                                Log.e("dsq",bean.getDeviceName()+"");
                                // getCheckBaseData returns null only for a null record, so each
                                // row added here corresponds to one record in the array.
                                AnalyserReportDetailBean _bean=getCheckBaseData(bean);

                                beans.add(_bean);
                            }
                        }
                    }
                }catch (Exception e){
                    Log.e("叫人得很",e.getMessage()+"8888888888");
                    e.printStackTrace();
                }
                // Runs after the try block, so the adapter is installed even when parsing failed
                // part way through.
                initAdapter();
                // Modes 2 and 7 get a read-only layout: the send button, the tips and the tonic
                // and other sections are hidden. The parse below shows again the sections that the
                // saved text actually contains.
                if (type==2||type==7){
                    analyserCase.setVisibility(View.GONE);
                    sendOpinion.setVisibility(View.GONE);
                    layoutOpinion.setVisibility(View.VISIBLE);
                    inputTip.setVisibility(View.GONE);
                    jiedaTip.setVisibility(View.GONE);
                    analyserOpinion.setVisibility(View.GONE);
                    sportOpinion.setVisibility(View.GONE);
                    ll1.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    otherOpinion.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                }else {
                    analyserCase.setVisibility(View.GONE);
                    sendOpinion.setVisibility(View.VISIBLE);
                    layoutOpinion.setVisibility(View.VISIBLE);
                    inputTip.setVisibility(View.VISIBLE);
                    jiedaTip.setVisibility(View.VISIBLE);
                    analyserOpinion.setVisibility(View.GONE);
                }


                // content holds labelled sections separated by blank lines
                if(!TextUtils.isEmpty(content)){
                    // Splitting on the blank-line separator that sendOpinion writes gives one
                    // label per piece. Example: "解答意见：A\r\n\r\n用药提醒：B" gives two pieces, and
                    // splitting the first piece on its label gives ["", "A"], so index 1 holds the
                    // text.
                    String[] strs = content.split("\r\n\r\n");
                    if (strs!=null&&strs.length>0){
                        for (int i=0;i<strs.length;i++){
                            if (strs[i].contains("解答意见：")){
                                // A section is shown only if text follows its label (length > 1).
                                // Each filled field is disabled so the saved opinion cannot be
                                // edited.
                                String[] ss = strs[i].split("解答意见：");
                                if (ss!=null&&ss.length>1){
                                    ll_jieda.setVisibility(View.VISIBLE);
                                    checkOpinion.setVisibility(View.VISIBLE);
                                    checkOpinion.setText(ss[1]);
                                    checkOpinion.setEnabled(false);
                                }
                            }
                            if (strs[i].contains("用药提醒：")){
                                String[] ss = strs[i].split("用药提醒：");
                                if (ss!=null&&ss.length>1){
                                    medicationOpinion.setVisibility(View.VISIBLE);
                                    // The medication title is looked up through the activity, not
                                    // the fragment's own view.
                                    getActivity().findViewById(R.id.tv_usetixin).setVisibility(View.VISIBLE);
                                    medicationOpinion.setText(ss[1]);
                                    medicationOpinion.setEnabled(false);
                                }
                            }
                            // The tonic and other sections show their containers and dividers as
                            // soon as the label is present, even when no text follows it.
                            if (strs[i].contains("滋补保健：")){
                                sportOpinion.setVisibility(View.VISIBLE);
                                ll1.setVisibility(View.VISIBLE);
                                line1.setVisibility(View.VISIBLE);
                                String[] ss = strs[i].split("滋补保健：");
                                if (ss!=null&&ss.length>1){
                                    sportOpinion.setVisibility(View.VISIBLE);
                                    sportOpinion.setText(ss[1]);
                                    sportOpinion.setEnabled(false);
                                }
                            }
                            if (strs[i].contains("营养运动及其它：")){
                                otherOpinion.setVisibility(View.VISIBLE);
                                ll2.setVisibility(View.VISIBLE);
                                line2.setVisibility(View.VISIBLE);
                                String[] ss = strs[i].split("营养运动及其它：");
                                if (ss!=null&&ss.length>1){
                                    otherOpinion.setVisibility(View.VISIBLE);
                                    otherOpinion.setText(ss[1]);
                                    otherOpinion.setEnabled(false);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the doctors who may do the interpretation for a package order. It is called only in
     * mode 1, and a successful list goes to updateSelectionDoctor.
     */
    private void requestHealthDoctors(int orderId) {
        DoctorApiHelper.INSTANCE.getHealthReportDoctorList(orderId)
                .subscribe((doctorList) -> {
                    // A request error only shows its message, and the spinner stays unset.
                    updateSelectionDoctor(doctorList);
                }, (e) -> {
                    ToastUtil.showMessage("" + e.getMessage());
                });

    }
    /**
     * Checks the opinion fields in a fixed order and, on the first failure, shows one toast and
     * returns. The answer field is required, and at least one of medication or tonic must be
     * filled.
     */
    private void sendOpinion() {
        if (MyUtil.isEmpty(checkOpinion.getText().toString())){
            ToastUtil.showMessage("请填写解答意见");
            return;
        }
        // The first check here uses MyUtil.isEmpty and the second TextUtils.isEmpty, so these two
        // fields are tested by different helpers.
        if (MyUtil.isEmpty(medicationOpinion.getText().toString()) && TextUtils.isEmpty(sportOpinion.getText().toString())) {
            ToastUtil.showMessage("用药提醒和滋补保健请至少填写一项");
            return;
        }
        // In modes 1 and 7 a doctor with a positive id must be selected, and that id is sent with
        // the opinion.
        if (type == 1 || type == 7){
            if (currentDoctor == null || currentDoctor.getId() <= 0) {
                ToastUtil.showMessage("请选择解读医生！");
                return;
            }
        }
        // Builds "label：text" sections joined by "\r\n\r\n", the exact format that requestData
        // splits. Each section's text is trimmed and empty fields are left out.
        StringBuilder s=new StringBuilder();
        if (!MyUtil.isEmpty(checkOpinion.getText().toString())){
            s.append(String.format("解答意见：%s",checkOpinion.getText().toString().trim()));
        }
        if (!MyUtil.isEmpty(medicationOpinion.getText().toString())){
            // Every section after the first starts with the separator, so the text never begins
            // with a blank line, because the answer section is required.
            s.append(String.format("\r\n\r\n用药提醒：%s",medicationOpinion.getText().toString().trim()));
        }
        if (!MyUtil.isEmpty(sportOpinion.getText().toString())){
            s.append(String.format("\r\n\r\n滋补保健：%s",sportOpinion.getText().toString().trim()));
        }
        if (!MyUtil.isEmpty(otherOpinion.getText().toString())){
            s.append(String.format("\r\n\r\n营养运动及其它：%s",otherOpinion.getText().toString().trim()));
        }
        if (MyUtil.isEmpty(s.toString())){
            ToastUtil.showMessage("请输入解读意见");
            return;
        }
        if (!MyUtil.isEmpty(checkOpinion.getText().toString())){
            // Each non-empty field must be at least 15 characters after trimming. Example: 14
            // characters plus trailing spaces is rejected, and 15 characters passes.
            if (checkOpinion.getText().toString().trim().length()<15){
                ToastUtil.showMessage("解答意见不能少于15个字");
                return;
            }
        }
        if (!MyUtil.isEmpty(medicationOpinion.getText().toString())){
            if (medicationOpinion.getText().toString().trim().length()<15){
                ToastUtil.showMessage("用药提醒不能少于15个字");
                return;
            }
        }
        if (!MyUtil.isEmpty(sportOpinion.getText().toString())){
            if (sportOpinion.getText().toString().trim().length()<15){
                ToastUtil.showMessage("滋补保健意见不能少于15个字");
                return;
            }
        }
        if (!MyUtil.isEmpty(otherOpinion.getText().toString())){
            if (otherOpinion.getText().toString().trim().length()<15){
                ToastUtil.showMessage("营养运动及其它意见不能少于15个字");
                return;
            }
        }
        // The dialog takes the record id and the built text, plus the selected doctor's id in
        // modes 1 and 7.
        if (type == 1 || type == 7) {
            new SendAnalyserResultDialog(getContext(),data.getId(),s.toString(),currentDoctor.getId()).show();
        } else {
            new SendAnalyserResultDialog(getContext(),data.getId(),s.toString()).show();
        }
    }

    /**
     * Starts an outgoing one-to-one Rong audio call to ryId. setPackage limits the implicit intent
     * to this app's own package.
     */
    private void startAudioActivity() {
        Intent intent = new Intent(RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEAUDIO);
        // The audio intent sends the conversation type name in lower case; the video intent below
        // sends it unchanged.
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        intent.putExtra("targetId", ryId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK is added before the intent is started from the activity.
        intent.setPackage(this.getContext().getPackageName());
        getActivity().startActivity(intent);
    }

    /**
     * Same as startAudioActivity but with the video call action, again limited to this app's
     * package.
     */
    private void startVideoActivity() {
        Intent intent = new Intent(RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEVIDEO);
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName());
        intent.putExtra("targetId", ryId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(this.getContext().getPackageName());
        getActivity().startActivity(intent);
    }

    /**
     * Runs the screen setup. It must read the arguments before anything else, because the header,
     * the layout choice and requestData all need type and data.
     */
    @Override
    protected void initData() {
        // Registering here lets onMessageEvent close the screen once the opinion has been sent.
        EventBusUtils.register(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This second call replaces the mode set just above, adding always-hidden to
        // adjust-resize.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Argument 0 must be an Integer mode and argument 1 a MeasureResultEntity; the casts throw
        // otherwise.
        Object[] args = Navigate.getInstance(this).getArgs();
        type = (int) args[0];
        data = (MeasureResultEntity) args[1];
        GlideUtils.setImage(patientHeader,R.mipmap.icon_default_patient_head,data.getHead_image_url());
        patientName.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        checkProject.setText(TextUtils.isEmpty(data.getCheckName()) ? "":data.getCheckName());
        checkDoctor.setText(TextUtils.isEmpty(data.getDname()) ? "":data.getDname());
        // Modes 2 and 3 hide the contact buttons and the doctor picker. The time row shows the
        // interpretation time (last update) in mode 2 and the send time (creation) in mode 3.
        if (type == 2) {
            ll_AVContainer.setVisibility(View.GONE);
            ll_health_doctor_select_part.setVisibility(View.GONE);
            analysisTitle.setText("解读时间：");
            analysisTime.setText(MyUtil.getDateTime(data.getLastUpdateTime(),"yyyy-MM-dd HH:mm"));
        } else if (type == 3) {
            ll_AVContainer.setVisibility(View.GONE);
            ll_health_doctor_select_part.setVisibility(View.GONE);
            analysisTitle.setText("发送时间：");
            analysisTime.setText(MyUtil.getDateTime(data.getCreateTime(),"yyyy-MM-dd HH:mm"));
        }
        // Mode 1 hides the time and doctor rows, shows the picker and loads its doctors from the
        // package order id. Mode 7 shows the time and doctor rows without the picker.
        if(type == 1){
            ll_AVContainer.setVisibility(View.GONE);
            analysis_doctor_layout.setVisibility(View.GONE);
            analysis_time_layout.setVisibility(View.GONE);
            ll_health_doctor_select_part.setVisibility(View.VISIBLE);
            requestHealthDoctors(data.getHospitalPackageOrderId());
        }else if(type == 7){
            ll_AVContainer.setVisibility(View.GONE);
            analysis_time_layout.setVisibility(View.VISIBLE);
            analysis_doctor_layout.setVisibility(View.VISIBLE);
            ll_health_doctor_select_part.setVisibility(View.GONE);
        }
        // Runs for every mode, after the visibility choices above.
        requestData();
    }

    /**
     * Looks up all views and wires their clicks. It must run before initData, whose code and
     * requestData's callbacks use these fields.
     */
    @Override
    protected void initView(View view) {
        analysis_time_layout=view.findViewById(R.id.analysis_time_layout);
        analysis_doctor_layout=view.findViewById(R.id.analysis_doctor_layout);
        ll_health_doctor_select_part=view.findViewById(R.id.ll_health_doctor_select_part);
        patientHeader=view.findViewById(R.id.patientHeader);
        patientName=view.findViewById(R.id.patientName);
        lookDetail=view. findViewById(R.id.lookDetail);
        checkProject=view.findViewById(R.id.checkProject);
        checkDoctor=view.findViewById(R.id.checkDoctor);
        checkDataList=view.findViewById(R.id.checkDataList);
        checkOpinion=view.findViewById(R.id.checkOpinion);
        medicationOpinion=view.findViewById(R.id.medicationOpinion);
        sportOpinion=view.findViewById(R.id.sportOpinion);
        otherOpinion=view.findViewById(R.id.otherOpinion);
        analyserOpinion=view.findViewById(R.id.analyserOpinion);
        sendOpinion=view.findViewById(R.id.sendOpinion);
        analyserCase=view.findViewById(R.id.analyserCase);
        analysisTime=view.findViewById(R.id.analysis_time);
        analysisTitle=view.findViewById(R.id.analysisTitle);
        layoutOpinion=view.findViewById(R.id.layoutOpinion);
        ll_jieda=view.findViewById(R.id.lv_1);
        inputTip=view.findViewById(R.id.inputTip);
        jiedaTip=view.findViewById(R.id.jiedaTip);
        callVideo=view.findViewById(R.id.callVideo);
        callAudio=view.findViewById(R.id.callAudio);
        ll_AVContainer=view.findViewById(R.id.ll_AVContainer);
        ll1=view.findViewById(R.id.ll_1);
        ll2=view.findViewById(R.id.ll_2);
        line1=view.findViewById(R.id.line1);
        line2=view.findViewById(R.id.line2);

        // Listeners are attached through new lookups; callTel has no field and is reached only
        // through onClick.
        view.findViewById(R.id.lookDetail).setOnClickListener(this);
        view.findViewById(R.id.sendOpinion).setOnClickListener(this);
        view.findViewById(R.id.analyserCase).setOnClickListener(this);
        view.findViewById(R.id.callVideo).setOnClickListener(this);
        view.findViewById(R.id.callAudio).setOnClickListener(this);
        view.findViewById(R.id.callTel).setOnClickListener(this);
        view.findViewById(R.id.callImg).setOnClickListener(this);
        // callImg is assigned here, after its listener; requestData's callback later changes its
        // visibility.
        callImg=view.findViewById(R.id.callImg);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        checkDataList.setNestedScrollingEnabled(false);
        checkDataList.setLayoutManager(manager);
        // A zero change duration makes item updates appear at once, with no change animation.
        checkDataList.getItemAnimator().setChangeDuration(0);
    }

    /**
     * Dispatches every button click by view id. The call buttons ask for runtime permissions
     * first, and the phone call first fetches a number from the server.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lookDetail:
                // Opens the patient's information page using the entity's member id.
                Navigate.push(getActivity(), PatientInfoFragment.class, data.getMemberId(), null);
                break;
            case R.id.analyserCase:
                // The case picker returns its result by callback; the first element's content
                // replaces the "other" opinion text.
                Navigate.push(getActivity(), AnalyserCaseFragment.class, result -> {
                    if (result != null && result.length > 0) {
                        AnalyserCaseBean bean = (AnalyserCaseBean) result[0];
                        otherOpinion.setText(bean.getContent());
                    }
                });
                break;
            case R.id.callVideo:
               // A call that is already connected blocks a new one. Otherwise the call starts only
               // if all call permissions are granted; a denial does nothing.
               if(CallKitUtils.callConnected){
                   ToastUtil.showMessage("当前正在通话中");
                   return;
               }
                String[] permissions = CallKitUtils.getCallpermissions();

                // The permissions to request come from CallKitUtils.
                new RxPermissions(getActivity())
                        .request(permissions)
                        .subscribe((granted -> {
                            if (granted) {
                                startVideoActivity();
                            }
                        }));
                break;
            case R.id.callAudio:
                if(CallKitUtils.callConnected){
                    ToastUtil.showMessage("当前正在通话中");
                    return;
                }
                String[] pemissions = CallKitUtils.getCallpermissions();
                new RxPermissions(getActivity())
                        .request(pemissions)
                        .subscribe((granted -> {
                            if (granted) {
                                startAudioActivity();
                            }
                        }));
                break;
            case R.id.callTel:
                // Asks the server for a phone number for ryId. A response that is not successful
                // shows its message; otherwise the number is taken from the remark field.
                DoctorApiHelper.INSTANCE.getCallPhone(ryId).subscribe(entity -> {
                    if(!entity.isSuccess()){
                        ToastUtil.showMessage(entity.getMessage());
                        return;
                    }
                    // The number is used only after CALL_PHONE is granted and the user confirms in
                    // the dialog.
                    String tel=entity.getRemark();
                    new RxPermissions(getActivity())
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe(granted -> {
                                        if (granted){
                                            // The dialog cannot be cancelled from outside; only
                                            // its cancel and sure buttons close it.
                                            CustomDialog dialog  = CustomDialog.with(getActivity())
                                                    .setLayoutId(R.layout.dialog_new_layout)
                                                    .setCancelStrategy(false, false)
                                                    .setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                    .create();
                                            ((TextView)dialog.findViewById(R.id.content)).setText("平台虚拟号联系患者，患者不会看到您的电话号码！");
                                            dialog.setCustomClicks((view1, viewHolder, dialog1) -> {
                                                switch (view1.getId()) {
                                                    case R.id.cancel:
                                                        dialog.dismiss();
                                                        break;
                                                    case R.id.sure:
                                                        dialog.dismiss();
                                                        Intent intent = new Intent();
                                                        // ACTION_CALL dials the number directly, which is
                                                        // why CALL_PHONE is requested first.
                                                        intent.setAction(Intent.ACTION_CALL);
                                                        intent.setData(Uri.parse("tel:" + tel));
                                                        startActivity(intent);
                                                        break;
                                                }
                                            });
                                        }else {
                                            ToastUtil.showMessage("请打开拨打电话的权限");
                                        }
                                    }
                            );
                },throwable -> {
                    // Only errors whose message contains this text get a dialog showing that
                    // message; all other request errors are ignored.
                    if(throwable.getMessage()!=null&&throwable.getMessage().contains("呼叫方和被呼叫方")){
                        CustomDialog dialog2  = CustomDialog.with(getActivity())
                                .setLayoutId(R.layout.dialog_new_layout)
                                .setCancelStrategy(false, false)
                                .setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .create();
                        ((TextView)dialog2.findViewById(R.id.content)).setText(throwable.getMessage());
                        dialog2.setCustomClicks((view1, viewHolder, dialog1) -> {
                            switch (view1.getId()) {
                                case R.id.cancel:
                                    dialog2.dismiss();
                                    break;
                                case R.id.sure:
                                    dialog2.dismiss();
                                    break;
                            }
                        });
                    }
                });
                break;
            case R.id.callImg:
                // Opens a chat with the patient's Rong id and name, both filled by requestData.
                RongForwordHelper.toChat(getActivity(), ryId, ryName);
                break;
            case R.id.sendOpinion:
                sendOpinion();
                break;
        }
    }

    /**
     * Runs on the main thread and closes this fragment only for the opinion-sent event; other
     * events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(DoctorInfoEvent event) {
        // Compares against the enum-style constant; any other DoctorInfoEvent value leaves the
        // screen open.
        if (event.equals(DoctorInfoEvent.SEND_ANALYSER_REPORT_OPINION)) {
            Navigate.pop(this);
        }
    }

    /**
     * Fills the doctor spinner from the loaded list. A null or empty list shows one placeholder
     * entry and disables the spinner, so currentDoctor stays null.
     */
    @SuppressLint("ResourceType")
    public void updateSelectionDoctor(ArrayList<FollowUpDoctorSelectBean.SelectionMember> data) {
        ArrayList<String> options = new ArrayList<>();
        // Options are added in list order, so a spinner position is also the index into data.
        if (data != null && data.size() != 0){
            for (FollowUpDoctorSelectBean.SelectionMember member : data) {
                options.add(member.getNickName());
            }
        } else {
            options.add(getString(R.string.work_platform_no_doctor));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_doctor_select, options);
        adapter.setDropDownViewResource(R.layout.item_spinner_doctor_select);
        sp_office.setPopupBackgroundResource(R.drawable.btn_single_round_bg);
        sp_office.setAdapter(adapter);

        // The spinner is disabled only when its single option is the placeholder text.
        if (options.size() == 1 && options.get(0).equals(getString(R.string.work_platform_no_doctor))) {
            sp_office.setEnabled(false);
        } else {
            sp_office.setEnabled(true);
            sp_office.setDropDownVerticalOffset(100);
            sp_office.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The list position maps straight to the doctor at the same index.
                    currentDoctor = data.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Selecting position 0 makes the first doctor the current choice through
            // onItemSelected, without the user touching the spinner.
            sp_office.setSelection(0);
        }
    }

    /**
     * Supplies the layout that contains every view looked up in initView.
     */
    @Override
    protected int getViewLayout() {
        return R.layout.activity_analyser_report;
    }
}
