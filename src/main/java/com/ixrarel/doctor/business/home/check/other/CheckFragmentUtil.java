/*
 * Starts and ends server-side detection records for a check, and opens the screen for the chosen
 * check type. The static dataId is the shared state: detectStart stores the id the server returns,
 * and detectQuit reports that id as ended and then clears it. toNext calls these in a fixed order:
 * it quits the old record, posts the start 1000 ms later on a Handler, and pushes the matching
 * fragment right away. toNextAndFinish does the same and then pops the current screen.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.norravex.base.entity.BaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.CheckItemBean;
import com.ixrarel.doctor.bean.DetectzddyBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.check.BloodKetoneFragment;
import com.ixrarel.doctor.business.home.check.BloodOxygenFragment;
import com.ixrarel.doctor.business.home.check.BloodPressureFragment;
import com.ixrarel.doctor.business.home.check.BloodSugarFragment;
import com.ixrarel.doctor.business.home.check.BodyFatFragment;
import com.ixrarel.doctor.business.home.check.CholesterolFragment;
import com.ixrarel.doctor.business.home.check.ECGFragment;
import com.ixrarel.doctor.business.home.check.LungFuncFragment;
import com.ixrarel.doctor.business.home.check.MultiCheckFragment;
import com.ixrarel.doctor.business.home.check.UricAcidFragment;
import com.ixrarel.doctor.business.home.check.UrineRoutineFragment;
import com.ixrarel.doctor.business.home.check.WeightFragment;

public class CheckFragmentUtil {
    /**
     * Id of the open detection record; 0 means none, so detectQuit sends nothing.
     */
    public static long dataId;

    public static void detectQuit() {
        if (dataId==0){
            return;
        }
        DoctorApiHelper.INSTANCE.detectQuit(dataId).subscribe(new FEntityObserver<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {

            }

            @Override
            public void onFailed(FApiException e) {

            }

            @Override
            public void onFinish() {
                // Cleared in onFinish rather than only in onSuccess.
                dataId = 0;
            }
        });
    }

    public static void detectStart(CheckItemBean checkItemBean, PatientBean patientBean) {
        DoctorApiHelper.INSTANCE.detectStart(checkItemBean.getType(),patientBean.getMemberId()).subscribe(new FEntityObserver<BaseEntity<DetectzddyBean>>() {
            @Override
            public void onSuccess(BaseEntity<DetectzddyBean> baseEntity) {
                // dataId changes only when the response carries an object with a non-null id.
                // Otherwise it keeps its old value, which is 0 after a finished detectQuit.
                if (baseEntity.getObject()!=null&&baseEntity.getObject().getDataId()!=null){
                    Log.e("",baseEntity.getObject().getDataId()+"");
                    dataId = baseEntity.getObject().getDataId();
                }
            }

            @Override
            public void onFailed(FApiException e) {

            }

            @Override
            public void onFinish() {
                Log.e("","memberId "+patientBean.getMemberId()+"  "+patientBean.getId());
            }
        });

    }
    public static void toNext(Activity activity, CheckItemBean checkItemBean, PatientBean patientBean) {
        Class<? extends Fragment> aClass = null;
        // Keys are check type codes; 35 and 47 share one screen, as do 48 and 49. Any other type
        // leaves aClass null, and that null is still passed to Navigate.push.
        switch (checkItemBean.getType()) {
            case 32:  // 血压
                aClass = BloodPressureFragment.class;
                break;
            case 33:   // 血糖
                aClass = BloodSugarFragment.class;
                break;
            case 36:
                aClass = ECGFragment.class;
                break;
            case 34:   // 血氧
                aClass = BloodOxygenFragment.class;
                break;
            case 38:    // 胆固醇
                aClass = CholesterolFragment.class;
                break;
            case 37:   // 尿酸
                aClass = UricAcidFragment.class;
                break;
            case 31:   // 体重
                aClass = WeightFragment.class;
                break;
            case 39:   // 肺功能
                aClass = LungFuncFragment.class;
                break;
            case 40:   // 尿常规
                aClass = UrineRoutineFragment.class;
                break;
            case 46:
                aClass = BodyFatFragment.class;
                break;
            case 35:
            case 47:
                aClass = BloodKetoneFragment.class;
                break;
            case 48:
            case 49:
                aClass = MultiCheckFragment.class;
                break;

            default:

                break;
        }

        // The quit for the previous record is sent first, and the start is posted 1000 ms later on
        // a Handler bound to the calling thread's looper, so toNext must run on a looper thread
        // such as the main thread. Because detectQuit's onFinish sets dataId to 0, the new id
        // survives only if that finish runs before detectStart succeeds.
        detectQuit();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                detectStart(checkItemBean,patientBean);
            }
        },1000);

        // The screen opens at once, without waiting for either request.
        Navigate.push(activity, aClass, checkItemBean, patientBean);


    }

    public static void toNextAndFinish(Activity activity, CheckItemBean checkItemBean, PatientBean patientBean) {
        toNext(activity, checkItemBean, patientBean);
        // The calling screen is popped only after the new one has been pushed.
        Navigate.pop(activity);
    }
}
