/*
 * Keeps shared static state for recommending services to patients: a map of patients keyed by
 * string and one preselected member id. goRecommendService checks the chosen service ids. With no
 * member id set, it opens the patient picker and passes the ids and type along. Otherwise it calls
 * goRecommend for that one member. goRecommend sends the request and, on success, shows a dialog
 * whose button closes the result and patient-list screens. The member id stays as set until
 * setMemberid is called again.
 */
package com.ixrarel.doctor.business.patientManage.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import com.norravex.base.entity.BaseEntity;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.RecommedIdsBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.SelectPatientListActivity;
import com.ixrarel.doctor.business.patientManage.patientRecommandRelutActivity;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.yuki.library.timeselector.utils.TextUtil;

import io.reactivex.functions.Consumer;

public class DataHelepr {
    /**
     * Shared by the whole process; getArrayMap hands out this same instance, so callers that
     * change it change the shared state.
     */
    static ArrayMap<String, PatientBean> arrayMap = new ArrayMap<>();
    /**
     * An empty string means no patient is preselected, which goRecommendService tests with
     * TextUtil.isEmpty.
     */
    static String memberid="";

    /**
     * Clears in place, so a reference taken earlier from getArrayMap also becomes empty;
     * setArrayMap instead swaps the reference.
     */
    public static void cleararrayMaP() {
        arrayMap.clear();
    }

    public static ArrayMap<String, PatientBean> getArrayMap() {
        return arrayMap;
    }

    public static String getMemberid() {
        return memberid;
    }
    /**
     * The value returned by subscribe is not kept, so the unused-result lint warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    public static void goRecommend(Context context, int type, String[] memberids, Long[] ids){
        // The if covers the whole request chain: if either array is empty, for example memberids
        // {"a"} with ids {}, nothing is sent and nothing is shown.
        if (memberids.length>0&&ids.length>0)
        DoctorApiHelper.INSTANCE
                .recommendservice(type,memberids,ids)
                .subscribe(
                        new Consumer<BaseEntity<Object>>() {
                            @Override
                            public void accept(BaseEntity<Object> baseEntity) throws Exception {
                                // Only a response with the success flag shows the dialog; a
                                // response without it shows nothing.
                                if (baseEntity.isSuccess()){
                                    showSuccess(context);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any error from the request shows the same fixed "recommendation
                                // failed, try again later" toast.
                                ToastUtil.showMessage("推荐失败，请稍后重试");
                            }
                        }
                );
    }
    public static void goRecommendService(Activity context, int type, Long[] ids){
        // An empty ids array stops here with a "select at least one service" toast.
        if (ids.length==0){
            ToastUtil.showMessage("请至少选择一项服务");
            return;
        }
        RecommedIdsBean bean=new RecommedIdsBean();
        bean.setIds(ids);
        bean.setType(type);

        // With no preselected member, the user picks patients in SelectPatientListActivity, and
        // the bean carries the type and ids there. Otherwise the one member id is wrapped in a
        // one-element array.
        if (TextUtil.isEmpty(getMemberid())){
            Intent  intent=new Intent(context,SelectPatientListActivity.class);
            intent.putExtra("ids",bean);
            context.startActivity(intent);
            return;
        }else {
            goRecommend(context,type,new String[]{getMemberid()},ids);
        }
    }


    public static void setArrayMap(ArrayMap<String, PatientBean> arrayMap) {
        DataHelepr.arrayMap = arrayMap;
    }

    public static void setMemberid(String memberid) {
        DataHelepr.memberid = memberid;
    }
    /**
     * The dialog says the recommendation succeeded and that the doctor is linked to the order when
     * the user buys.
     */
    public static void showSuccess(Context activity) {
        FCommonTipDialog tipDialog = new FCommonTipDialog(activity);
        tipDialog.showOneOkDialog("推荐成功！用户购买后，系统将您绑定为该订单的推销人员，对应分成将自动分配到您的账户！",
                "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes both the result screen and the patient list before dismissing, so
                        // the user returns to the screen that started the flow.
                        ActivityStashManager.getInstance().finishActivity(patientRecommandRelutActivity.class);
                        ActivityStashManager.getInstance().finishActivity(SelectPatientListActivity.class);
                        tipDialog.dismiss();
                    }
                });
    }


}
