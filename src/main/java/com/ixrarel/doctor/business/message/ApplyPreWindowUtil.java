/*
 * Shows a full-screen overlay telling the doctor that a patient has asked for a prescription, then
 * either declines or walks through a chain of requests that ends in a prescription-kind picker.
 * Cancel stores a fixed reply as the chat draft and reopens the chat. Confirm runs getid, then
 * getLocationData, then getDrugDirectoryCompanyId, and then showPop3, with each step called only
 * from the success branch of the one before it. Tapping a kind in showPop3 calls getButton, which
 * starts the matching prescription screen. Every step reads activity, followUpBean,
 * prescriptionRequestId and isPush from the shared instance, so showPayWindow must have filled
 * them first.
 */
package com.ixrarel.doctor.business.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norravex.entity.FollowUpBean;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CompanyBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.message.rongyun.ChatActivity;
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper;
import com.ixrarel.doctor.business.prescription.ChineseDrugDetailsActivity;
import com.ixrarel.doctor.business.prescription.MonitoringPrescriptionDetailsActivity;
import com.ixrarel.doctor.business.prescription.WestDrugDetailsActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.IntentUtils;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.ixrarel.doctor.utils.lx.view.adapter.ChoiceReAdapter;
import com.ixrarel.doctor.utils.lx.view.bean.ChoiceBeanLx;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Single shared overlay helper. Each showPayWindow call made while the overlay is hidden
 * overwrites activity, bean and isPush, and
 * the buttons read those fields when clicked, not when the overlay was built.
 */
public class ApplyPreWindowUtil {

    /**
     * Created lazily by getInstance; every caller shares this one instance and therefore the same
     * fields.
     */
    private static ApplyPreWindowUtil payWindowUtil;

    private Activity activity;

    /**
     * Set to true by showPayWindow and back to false by hideWindow, so the overlay view is added
     * and removed at most once per showing.
     */
    private boolean isShow;

    /**
     * The overlay view added to windowManager; hideWindow removes it but keeps the reference.
     */
    private View contentView;

    private WindowManager windowManager;
    /**
     * The picker created by showPop3; each call replaces it, and only the picker's cancel button
     * sets it back to null.
     */
    private PopupWindow popupWindow;

    /**
     * Copied unchanged into every intent that getButton starts.
     */
    private String prescriptionRequestId;
    private FollowUpBean followUpBean;
    /**
     * Only forwarded to RongForwordHelper.toChat when the doctor declines.
     */
    private boolean isPush;
    public static ApplyPreWindowUtil getInstance() {
        if (payWindowUtil == null) {
            payWindowUtil = new ApplyPreWindowUtil();
        }
        return payWindowUtil;
    }

    private ApplyPreWindowUtil() {
    }

    /**
     * Builds the overlay from pop_apply_pre and wires both buttons; orderId is captured by the
     * confirm listener and only used when it is tapped.
     */
    private View getView(Context context,String orderId) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_apply_pre, null);

        TextView contentText = view.findViewById(R.id.content);
        TextView cancelView = view.findViewById(R.id.cancel);
        TextView sureView = view.findViewById(R.id.sure);
        // Needs followUpBean and its member to be non-null, which is why showPayWindow assigns the
        // field before calling this.
        contentText.setText(String.format("%s请求开处方",followUpBean.getMember().getName()));
        cancelView.setOnClickListener(v -> {
            hideWindow();

            RongIMClient.ResultCallback<Boolean> callback =new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {

                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            };
            // Closes any chat screen held in ChatActivity.aactivity before toChat below opens the
            // chat again.
            if (ChatActivity.aactivity != null) {

                ChatActivity.aactivity.finish();
            }
            // Saves the fixed text as the draft of the private conversation keyed by the patient's
            // Rong user id; the save result is not waited for before the chat is reopened.
            RongIMClient.getInstance().saveTextMessageDraft(Conversation.ConversationType.PRIVATE, followUpBean.getUserDto().getRyUserId(), "暂不宜开具处方。需要继续多次交流，尽可能多掌握您的信息后再决定！", callback);
            RongForwordHelper.toChat(activity, followUpBean, 0, isPush);
        });
        // The overlay is hidden first, and only then does the request chain start with the
        // captured orderId.
        sureView.setOnClickListener(v -> {
            hideWindow();
            getid(context,orderId);
        });
        return view;
    }

    /**
     * Maps the picked title to a target screen and a type code, for example "西药处方" goes to
     * WestDrugDetailsActivity with type "2". A title that matches no branch starts nothing. Every
     * intent carries the doctor id, member id, the company id as companyId, the follow-up bean id
     * as orderId (not the orderId given to getid), prescriptionRequestId, and num as
     * prescriptionType.
     */
    public void getButton(String id, String title, String num) {
        Log.e("dsq", "处方入口3");

        // These titles must match the strings that showPop3 puts in its list exactly, or no branch
        // is taken.
        if (title.equals("中成药处方")) {
            Intent intent = new Intent();

            intent.putExtra("doctorId", "" + DoctorInfoConfig.instance().getId());
            intent.putExtra("memberId", "" + followUpBean.member.getId());
            intent.putExtra("companyId", id);
            intent.putExtra("orderId", "" + followUpBean.getId());
            intent.putExtra("prescriptionRequestId", prescriptionRequestId);
            intent.putExtra("type", "3");
            // Opens the same screen as the 西药处方 branch; only the type extra ("3" here, "2" there)
            // tells them apart.
            intent.setClass(activity, WestDrugDetailsActivity.class);
            intent.putExtra("prescriptionType", num);
            IntentUtils.startSingleActivity2(activity,intent);

        } else if (title.equals("中药处方")) {
            Intent intent = new Intent();
            intent.putExtra("doctorId", "" + DoctorInfoConfig.instance().getId());
            intent.putExtra("memberId", "" + followUpBean.member.getId());
            intent.putExtra("companyId", id);
            intent.putExtra("orderId", "" + followUpBean.getId());
            intent.putExtra("prescriptionRequestId", prescriptionRequestId);
            intent.putExtra("type", "1");
            intent.putExtra("prescriptionType", num);
            intent.setClass(activity, ChineseDrugDetailsActivity.class);

            IntentUtils.startSingleActivity2(activity,intent);
        } else if (title.equals("西药处方")) {
            Intent intent = new Intent();
            intent.putExtra("doctorId", "" + DoctorInfoConfig.instance().getId());
            intent.putExtra("memberId", "" + followUpBean.member.getId());
            intent.putExtra("companyId", id);
            intent.putExtra("orderId", "" + followUpBean.getId());
            intent.putExtra("prescriptionRequestId", prescriptionRequestId);
            intent.putExtra("type", "2");
            intent.putExtra("prescriptionType", num);
            intent.setClass(activity, WestDrugDetailsActivity.class);
            IntentUtils.startSingleActivity2(activity,intent);
        } else if (title.equals("远程监测处方")) {
            Intent intent = new Intent();
            intent.putExtra("doctorId", "" + DoctorInfoConfig.instance().getId());
            intent.putExtra("memberId", "" + followUpBean.member.getId());
            intent.putExtra("companyId", id);
            intent.putExtra("orderId", "" + followUpBean.getId());
            intent.putExtra("prescriptionRequestId", prescriptionRequestId);
            intent.putExtra("type", "4");
            intent.putExtra("prescriptionType", num);
            intent.setClass(activity, MonitoringPrescriptionDetailsActivity.class);
            IntentUtils.startSingleActivity2(activity,intent);
        }
    }
    /**
     * Builds the list of prescription kinds from num and shows it in a two-column grid. For
     * example, "2" drops 中药处方, "3" drops 西药处方, and any other value, including the "999" sent by
     * getDrugDirectoryCompanyId, shows all four.
     */
    public void showPop3(String id, String num) {
        Log.e("弹窗4", "kk");
        popupWindow = PopWindowUtils.showCENTERNotDismiss(activity, R.layout.pop_re_choice);
        RecyclerView recyclerView = popupWindow.getContentView().findViewById(R.id.recycler_view_question);
        List<ChoiceBeanLx> list  = new ArrayList<>();
        if(!EmptyUtils.isEmpty(num) && num.equals("2") ){
            list.add(new ChoiceBeanLx("中成药处方",false));
            list.add(new ChoiceBeanLx("西药处方",false));
            list.add(new ChoiceBeanLx("远程监测处方",false));
        }
        else if(!EmptyUtils.isEmpty(num) && num.equals("3") ){
            list.add(new ChoiceBeanLx("中成药处方",false));
            list.add(new ChoiceBeanLx("中药处方",false));
            list.add(new ChoiceBeanLx("远程监测处方",false));
        }
        else {
            list.add(new ChoiceBeanLx("中成药处方",false));
            list.add(new ChoiceBeanLx("中药处方",false));
            list.add(new ChoiceBeanLx("西药处方",false));
            list.add(new ChoiceBeanLx("远程监测处方",false));
        }

        ChoiceReAdapter choiceReAdapter = new ChoiceReAdapter(activity,list);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(choiceReAdapter);
        // A tap marks only the tapped entry as chosen, refreshes the grid, starts the matching
        // screen, and then dismisses the picker.
        choiceReAdapter.setItemListener(new ChoiceReAdapter.ItemListener() {
            @Override
            public void OnItem(android.view.View view, int position) {

                for(int i = 0; i < list.size();i++){
                    if(i== position){
                        list.get(i).setChoice(true);
                    }else
                        list.get(i).setChoice(false);
                }
                choiceReAdapter.notifyDataSetChanged();


                getButton(id,list.get(position).getName(),num);


                popupWindow.dismiss();
            }

            @Override
            public void OnLongItem(android.view.View view, int position) {

            }
        });

        // Cancel dismisses the picker and clears the field, so nothing in the list is started.
        popupWindow.getContentView().findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
    }
    /**
     * Fetches the order detail only as a gate: the result is logged but not used, and the next
     * call takes the patient id from followUpBean instead.
     */
    public void getid(Context context,String orderId) {

        Log.e("订单数据A", orderId);
        DoctorApiHelper.INSTANCE.getOrderDetail(orderId)
                .subscribe(bean -> {
                    LogUtil.e("订单数据", new Gson().toJson(bean));
                    getLocationData(followUpBean.getUserDto().id + "");
                }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
    }
    /**
     * A non-success response shows its message. A thrown error shows the throwable's message.
     */
    public void getLocationData(String id) {

        // On success, passes the same user id on, together with the logged-in doctor id and the
        // member id, to look up the company.
        DoctorApiHelper.INSTANCE.getgetUserLocation(id)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        Log.e("数据", new Gson().toJson(entity));
                        getDrugDirectoryCompanyId(id, DoctorInfoConfig.instance().getId() + "", followUpBean.member.getId() + "");

                    } else {
                        Log.e("数据错误", new Gson().toJson(entity));
                        ToastUtil.showMessage(entity.message);
                    }


                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());


                });


    }

    /**
     * Looks up the company for this patient and doctor, then opens the picker with that company id
     * and a prescription-type code.
     */
    public void getDrugDirectoryCompanyId(String id, String doctorId, String memberId) {

        DoctorApiHelper.INSTANCE.getDrugDirectoryCompanyId(id, doctorId, memberId)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        Log.e("数据2", new Gson().toJson(entity));
                        // Serialises the response and parses it again to read it as a CompanyBean;
                        // if the object or its companyId is empty, no picker is shown.
                        CompanyBean bean = new Gson().fromJson(new Gson().toJson(entity), CompanyBean.class);
                        if (!EmptyUtils.isEmpty(bean.getObject()) && !EmptyUtils.isEmpty(bean.getObject().getCompanyId())) {
                            Log.e("弹窗1", "kk");
                            String num = null;
                            // Decides num from the doctor's profile. No profile leaves num null
                            // and falls through to "999". A profile with a null type returns early
                            // with "999". A type of "2" or "3" is passed through, and any other
                            // value becomes "999".
                            if (!EmptyUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo())) {
                                num = DoctorInfoConfig.instance().getUserInfo().getPrescriptionType();
                                Log.e("医生种类", "" + num);
                                if (num == null) {
                                    // The company id is cast to int before it becomes the string
                                    // handed to showPop3 and later to getButton as companyId.
                                    showPop3((int) bean.getObject().getCompanyId() + "", "999");

                                    return;
                                }


                            }


                            if (!EmptyUtils.isEmpty(num) && num.equals("2")) {
                                Log.e("弹窗2", "kk");
                                showPop3((int) bean.getObject().getCompanyId() + "", "2");

                            } else if ("3".equals(num)) {

                                Log.e("弹窗3", "kk");
                                showPop3((int) bean.getObject().getCompanyId() + "", "3");

                            } else {
                                Log.e("弹窗5", "kk");
                                showPop3((int) bean.getObject().getCompanyId() + "", "999");

                            }

                        }

                    } else {
                        Log.e("数据错误", new Gson().toJson(entity));
                        ToastUtil.showMessage(entity.message);

                    }


                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());


                });


    }

    /**
     * Does nothing unless the overlay is showing, so calling it twice, or before any show, never
     * removes the view twice.
     */
    public void hideWindow() {
        if (isShow && contentView != null) {
            isShow = false;
            windowManager.removeView(contentView);
        }
    }

    /**
     * The fields are assigned after the isShow check. A repeat call while the overlay is visible
     * is ignored, so the prompt text, orderId and the data its buttons act on stay together.
     */
    public void showPayWindow(Activity activity, FollowUpBean bean, String prescriptionRequestId,boolean isPush,String orderId) {
        if (isShow) return;
        this.activity = activity;
        this.prescriptionRequestId = prescriptionRequestId;
        this.followUpBean=bean;
        this.isPush=isPush;
        isShow = true;
        // The window manager comes from the application context, so the overlay is not tied to the
        // given activity's own window.
        windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        contentView = getView(activity,orderId);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // From Android 8.0 (API 26) on, overlays added by apps must use TYPE_APPLICATION_OVERLAY;
        // older versions use TYPE_SYSTEM_ALERT. Both need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // FLAG_NOT_FOCUSABLE is not set, so the overlay takes focus and touches;
        // FLAG_ALT_FOCUSABLE_IM stops it from interacting with the soft keyboard.
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

        params.format = PixelFormat.TRANSLUCENT;

        // Fills the whole screen, so it blocks touches to anything underneath until a button hides
        // it.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        windowManager.addView(contentView, params);
    }
}
