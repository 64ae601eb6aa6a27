/*
 * Lets the user pick a prescription kind in a popup and then opens the matching prescription
 * screen. showPop3 builds the choices from prescriptionType and prescriptionRequestId and shows
 * them in a two-column grid inside a popup from PopWindowUtils. A tap dismisses the popup and
 * hands the chosen label to getButton. getButton finishes the calling activity and starts a detail
 * screen, passing the doctor, member, company, order and request IDs plus a type code. getInstance
 * hands out one shared instance.
 */
package com.ixrarel.doctor.utils.lx.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.prescription.ChineseDrugDetailsActivity;
import com.ixrarel.doctor.business.prescription.MonitoringPrescriptionDetailsActivity;
import com.ixrarel.doctor.business.prescription.WestDrugDetailsActivity;
import com.ixrarel.doctor.utils.lx.view.adapter.ChoiceReAdapter;
import com.ixrarel.doctor.utils.lx.view.bean.ChoiceBeanLx;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionChoseUtils {
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static  PrescriptionChoseUtils mapChoseUtils;
    List<String> listTerm=new ArrayList<>();
    public static PrescriptionChoseUtils getInstance(){
        if (mapChoseUtils==null){
            mapChoseUtils=new PrescriptionChoseUtils();
        }
        return mapChoseUtils;
    }
    /*
   选择处方
    */
    public void getButton(Context context, String companyId, String s,
                          String doctorId, String memberId, String orderId,
                          String prescriptionType, String prescriptionRequestId) {
        ((Activity) context).finish();
        // The Activity cast and finish above run before any label check, so a label that matches
        // none of the four branches closes the activity without starting anything; a null label
        // throws at equals.
        Log.e("dsq","处方入口1");
        // Each label sets a type code and a target: 中成药处方 → 3 on WestDrugDetailsActivity, 中药处方 → 1
        // on ChineseDrugDetailsActivity, 西药处方 → 2 on WestDrugDetailsActivity, 远程监测处方 → 4 on
        // MonitoringPrescriptionDetailsActivity. The two West targets differ only by type, and
        // every branch fills the same extras keys.
        if (s.equals("中成药处方")) {
            Intent intent = new Intent();
            intent.putExtra("doctorId", doctorId);
            intent.putExtra("memberId", memberId);
            intent.putExtra("companyId", companyId);
            intent.putExtra("orderId", orderId);
            intent.putExtra("type", "3");
            intent.putExtra("prescriptionType", prescriptionType);
            intent.setClass(context, WestDrugDetailsActivity.class);
            intent.putExtra("prescriptionRequestId", prescriptionRequestId );
            IntentUtils.startSingleActivity2(context,intent);

        } else if (s.equals("中药处方")) {
            Intent intent = new Intent();

            intent.putExtra("doctorId", doctorId);
            intent.putExtra("memberId", memberId);
            intent.putExtra("companyId", companyId);
            intent.putExtra("orderId", orderId);
            intent.putExtra("type", "1");
            intent.putExtra("prescriptionType", prescriptionType);
            intent.putExtra("prescriptionRequestId", prescriptionRequestId );
            intent.setClass(context, ChineseDrugDetailsActivity.class);
            IntentUtils.startSingleActivity2(context,intent);

        } else if (s.equals("西药处方")) {
            Intent intent = new Intent();

            intent.putExtra("doctorId", doctorId);
            intent.putExtra("memberId", memberId);
            intent.putExtra("companyId", companyId);
            intent.putExtra("orderId", orderId);
            intent.putExtra("type", "2");
            intent.setClass(context, WestDrugDetailsActivity.class);
            intent.putExtra("prescriptionRequestId", prescriptionRequestId);
            intent.putExtra("prescriptionType",prescriptionType);
            IntentUtils.startSingleActivity2(context,intent);

        }else if (s.equals("远程监测处方")) {
            Intent intent = new Intent();
            intent.putExtra("doctorId", doctorId);
            intent.putExtra("memberId", memberId);
            intent.putExtra("companyId", companyId);
            intent.putExtra("orderId", orderId);
            intent.putExtra("type", "4");
            intent.putExtra("prescriptionType",prescriptionType);
            intent.putExtra("prescriptionRequestId", prescriptionRequestId);
            intent.setClass(context, MonitoringPrescriptionDetailsActivity.class);
            IntentUtils.startSingleActivity2(context,intent);

        }
    }
    /**
     * Shows the prescription type picker as a centered popup that ignores outside touches. It
     * closes through the cancel button, or when a choice is picked.
     */
    public void showPop3(Context context, String companyId, String doctorId, String memberId, String orderId, String prescriptionType, String prescriptionRequestId) {
        Log.e("弹窗4","kk");
        // showCENTERNotDismiss returns a non-focusable centred popup that already fades the
        // activity, and its dismiss override restores the fade on both close paths below.
        PopupWindow popupWindow = PopWindowUtils.showCENTERNotDismiss((Activity) context,R.layout.pop_re_choice);
        RecyclerView recyclerView=(RecyclerView) popupWindow.getContentView().findViewById(R.id.recycler_view_question);

        List<ChoiceBeanLx> list3 = new ArrayList<>();
        // Checking emptiness before equals keeps a null type from throwing. Type "2" leaves out
        // 中药处方, type "3" leaves out 西药处方, and any other value lists all three. 远程监测处方 is added
        // only when prescriptionRequestId is empty, so type "3" with a request id shows just two
        // choices.
        if(!EmptyUtils.isEmpty(prescriptionType)&&prescriptionType.equals("2")){
            list3.add(new ChoiceBeanLx("中成药处方", false));
            list3.add(new ChoiceBeanLx("西药处方", false));
            if(EmptyUtils.isEmpty(prescriptionRequestId)){
                list3.add(new ChoiceBeanLx("远程监测处方", false));
            }
        }else if(!EmptyUtils.isEmpty(prescriptionType)&&prescriptionType.equals("3")){
            list3.add(new ChoiceBeanLx("中成药处方", false));
            list3.add(new ChoiceBeanLx("中药处方", false));
            if(EmptyUtils.isEmpty(prescriptionRequestId)){
                list3.add(new ChoiceBeanLx("远程监测处方", false));
            }

        }else {
            list3.add(new ChoiceBeanLx("中成药处方", false));
            list3.add(new ChoiceBeanLx("中药处方", false));
            list3.add(new ChoiceBeanLx("西药处方", false));
            if(EmptyUtils.isEmpty(prescriptionRequestId)){
                list3.add(new ChoiceBeanLx("远程监测处方", false));
            }

        }
        final ChoiceReAdapter choiceReAdapter = new ChoiceReAdapter(context, list3);
        // Two columns, so four choices form two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(choiceReAdapter);
        choiceReAdapter.setItemListener(new ChoiceReAdapter.ItemListener() {
            @Override
            public void OnItem(View view, int position) {
                // Marks only the tapped item as chosen before redrawing.
                for (int i = 0; i < list3.size(); i++) {
                    if (i == position) {
                        list3.get(i).setChoice(true);
                    } else {
                        list3.get(i).setChoice(false);
                    }
                }
                choiceReAdapter.notifyDataSetChanged();
                // 关闭本界面，并打开所选的处方页面
                ChoiceBeanLx listBean = list3.get(position);
                // The popup is dismissed before getButton finishes the host activity and starts
                // the next screen. The tapped item's getName() is the label getButton branches on;
                // context, IDs and prescriptionType pass through unchanged.
                popupWindow.dismiss();
                getButton(context,companyId,listBean.getName(),doctorId,memberId,orderId,prescriptionType,prescriptionRequestId);

            }

            @Override
            public void OnLongItem(View view, int position) {

            }

        });

        // 给弹出框加取消事件
        TextView no = (TextView) popupWindow.getContentView().findViewById(R.id.tv_no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling only dismisses the popup, which restores the fade through the
                // override; the host activity stays open.
                popupWindow.dismiss();
            }
        });



    }
}
