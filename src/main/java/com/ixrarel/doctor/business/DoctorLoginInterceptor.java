/*
 * ARouter interceptor that runs for each navigation and acts only on "/doctor/home". If the doctor
 * config reports no login, that navigation is cancelled and the login route is opened instead.
 * Every other path, listed or not, continues unchanged.
 */
package com.ixrarel.doctor.business;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrarel.doctor.config.DoctorInfoConfig;

@Interceptor(priority = 3, name = "doctor_login")
public class DoctorLoginInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The listed cases fall through to default, so they behave exactly like any unlisted path;
        // only "/doctor/home" is checked.
        switch (postcard.getPath()) {
            case "/doctor/home":
                if (!DoctorInfoConfig.instance().hasLogin()) {
                    // Opens the login route before interrupting, so the user lands on login.
                    // onInterrupt then aborts the original navigation to home with the given
                    // reason.
                    ARouter.getInstance().build("/doctor/login").navigation();
                    callback.onInterrupt(new RuntimeException("用户未登录"));
                } else {
                    callback.onContinue(postcard);
                }
                break;
            case "/common/home_link":
            case "/doctor/splash":
            case "/common/guide":
            case "/doctor/login":
            case "/doctor/mine/certify":
            case "/common/register_agreement":
            case "/common/bind_mobile":
            case "/doctor/set_password":
            case "/doctor/checking":
            case "/doctor/home/more_information":
            case "/doctor/create_studio":
            case "/doctor/add_studo":
            case "/doctor/studio_doctor_info":
            case "/doctor/practice/patient_info_list":
            default:
                callback.onContinue(postcard);
                break;
        }
    }

    /**
     * No setup is needed, because login state is read fresh on each process call.
     */
    @Override
    public void init(Context context) {

    }
}
