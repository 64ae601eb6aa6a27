/*
 * Keeps the signed-in doctor's profile in a static DoctorEntity, stored as Gson JSON in
 * preferences under user_data, and reaches it through a lazily created singleton. The first
 * instance() call loads the profile. hasLogin reloads it whenever the id is 0. saveUser writes it
 * and hands it to HealthDataInjector, and logout resets the profile, the IM session, the injector
 * and the stored data. It also caches a last-saved coordinate pair and two conversation objects,
 * and derives password and role checks from the profile.
 */
package com.ixrarel.doctor.config;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.norravex.business.health.HealthDataInjector;
import com.norravex.entity.DoctorEntity;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.Md5Utils;
import com.norravex.kits.utils.PreferencesUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.LogoffDialog;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.bean.LatLongitBean;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;

public class DoctorInfoConfig {

    private DoctorInfoConfig() {
    }

    /**
     * Stores the signed-in doctor as Gson JSON, or an empty string after logout, which initUser
     * then treats as no saved user.
     */
    private static final String user_data = "user_data";
    private static final String lat_longit = "lat_longit";
    /**
     * A separate preferences file, filled under the key doctor_info by tempSaveToLocal and emptied
     * by clearTempDoctorInfo.
     */
    private static final String SP_NAME_TEMP_DOCTOR_INFO = "temp_doctor_info";

    /**
     * Static, so every reader sees the same profile; a fresh entity's id of 0 is what hasLogin
     * reads as signed out.
     */
    private static DoctorEntity userInfo = new DoctorEntity();
    public static String memberId;//当前病人id
    private static DoctorInfoConfig mInstance;
    private UIConversation sysUIConversation, kfUIConversation;

    public void clearRemark(Context context,String key) {
        PreferencesUtil.clear(context,key);
    }
    public void clearTempDoctorInfo() {
        try {
            SharedPreferences sp = DoctorApplication.getInstance().getSharedPreferences(SP_NAME_TEMP_DOCTOR_INFO, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs logout before finishing all activities so the profile and IM session are reset before
     * the login screen opens. The toast is shown only when LogoffDialog.showDialog returns false.
     */
    public void doLogout() {
        ProgressDialogUtil.closeProgressDialog();
        logout();
        ActivityStashManager.getInstance().finishAllActivity();
        DoctorApplication.getInstance().startActivity(new Intent(DoctorApplication.getInstance(), DoctorLoginActivity.class));
        if (!LogoffDialog.showDialog(DoctorApplication.getInstance())) {
            ToastUtil.showMessage("用户账户在其他设备登录");
        }
    }

    public static DoctorInfoConfig instance() {
        // mInstance is set before initUser runs because initUser calls instance() itself; with the
        // field already set, that nested call returns this object instead of building another.
        if (mInstance == null) {
            mInstance = new DoctorInfoConfig();
            mInstance.initUser();
        }
        return mInstance;
    }

    private static LatLongitBean longitBean;

    public String getToken() {
        return userInfo.getToken();
    }

    public long getId() {
        return userInfo.getId();
    }

    public String getDefaultPwd() {
        // isSetPwd counts the password as user-chosen only when it differs from this hash of the
        // login name.
        return Md5Utils.getMD5String(userInfo.getLoginName(), "");
    }

    public String getRemark() {
        return PreferencesUtil.getString(DoctorApplication.getInstance(), "remark");
    }

    public void saveRemark(String remark) {
        PreferencesUtil.putString(DoctorApplication.getInstance(), "remark", remark);
    }


    public LatLongitBean getLatLongit() {
        // Parses storage only on the first read; a blank stored value gives a default-constructed
        // bean. saveLat replaces the cache, so later reads skip parsing.
        if (longitBean == null) {
            String temp = PreferencesUtil.getString(DoctorApplication.getInstance(), lat_longit, "");
            if (CustomTextUtils.isBlank(temp)) {
                longitBean = new LatLongitBean();
            } else {
                longitBean = BaseApp.mGson.fromJson(temp, LatLongitBean.class);
            }
        }
        return longitBean;
    }


    public void saveLat(double lat, double longi) {
        longitBean = new LatLongitBean(lat, longi);
        PreferencesUtil.putString(DoctorApplication.getInstance(), lat_longit, BaseApp.mGson.toJson(longitBean));
    }

    public DoctorEntity getUserInfo() {
        return userInfo;
    }

    public boolean hasLogin() {
        Log.e("DoctorInfoConfig", "hasLogin" );
        // Each call made while the id is 0 reads the preferences again, so a profile saved
        // elsewhere is picked up without a restart.
        if (getUserInfo().getId() == 0){
          initUser();
        }
        return getUserInfo().getId() != 0;
    }

    public void initUser() {
        Log.e("DoctorInfoConfig", "initUser" );
        String temp = PreferencesUtil.getString(DoctorApplication.getInstance(), user_data, "");
        // A blank stored value leaves userInfo unchanged rather than replacing it.
        if (!CustomTextUtils.isBlank(temp)) {
            userInfo = BaseApp.mGson.fromJson(temp, DoctorEntity.class);
            HealthDataInjector.getInstance().setLoginDoctor(DoctorInfoConfig.instance().getUserInfo());
        }
    }

    public void logout() {
        // Calls the IM logout only when RongContext exists.
        if (RongContext.getInstance() != null)
            RongIM.getInstance().logout();
        clearTempDoctorInfo();
        HealthDataInjector.getInstance().clearData();
        // Resets the in-memory profile before clearing the stored JSON; after both, hasLogin
        // returns false.
        userInfo = new DoctorEntity();
        instance().clearRemark(DoctorApplication.getInstance(),"remark");
        PreferencesUtil.putString(DoctorApplication.getInstance(), user_data, "");
    }

    public void saveUser() {
        // Writes back the current in-memory entity, for example after its fields were changed
        // through getUserInfo().
        saveUser(userInfo);
    }

    public void saveUser(DoctorEntity userEntity) {
        Log.e("DoctorInfoConfig", "saveUser" );
        // Persists first, then swaps the in-memory reference, then passes the new profile to
        // HealthDataInjector.
        PreferencesUtil.putString(DoctorApplication.getInstance(), user_data, BaseApp.mGson.toJson(userEntity));
        userInfo = userEntity;
        HealthDataInjector.getInstance().setLoginDoctor(DoctorInfoConfig.instance().getUserInfo());
    }

    public void tempSaveToLocal() {

        try {
            // Exceptions here are printed and swallowed, so a failed write leaves the previous
            // temp data in place.
            SharedPreferences sp = DoctorApplication.getInstance().getSharedPreferences(SP_NAME_TEMP_DOCTOR_INFO, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            editor.putString("doctor_info", BaseApp.mGson.toJson(userInfo));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public UIConversation getSysUIConversation() {
        return sysUIConversation;
    }

    public void setSysUIConversation(UIConversation sysUIConversation) {
        this.sysUIConversation = sysUIConversation;
    }

    public UIConversation getKfUIConversation() {
        return kfUIConversation;
    }

    public void setKfUIConversation(UIConversation kfUIConversation) {
        this.kfUIConversation = kfUIConversation;
    }

    private boolean iscanDrawOverlays = false;

    public boolean isIscanDrawOverlays() {
        return iscanDrawOverlays;
    }

    public void setIscanDrawOverlays(boolean iscanDrawOverlays) {
        this.iscanDrawOverlays = iscanDrawOverlays;
    }

    public boolean isSetPwd() {
        // Returns false when signed out or when the stored password is null or empty; otherwise
        // true only if the password differs from getDefaultPwd().
        if (hasLogin()) {
            String password = getUserInfo().getPassword();
            if (!TextUtils.isEmpty(password)) {
                return !password.equals(getDefaultPwd());
            }
        }
        return false;
    }

    public boolean isPharmacist(){
        // hasLogin may first reload the profile; a null title DTO gives false instead of a
        // NullPointerException. The two role checks below follow the same pattern with other type
        // codes.
        return hasLogin() && getUserInfo().getDoctorTitleDto()!=null && getUserInfo().getDoctorTitleDto().getType() == 3;
    }

    public boolean isHealthManager(){
        return hasLogin() && getUserInfo().getDoctorTitleDto()!=null && getUserInfo().getDoctorTitleDto().getType()==6;
    }

    public boolean isClerk() {
        return hasLogin() && getUserInfo().getDoctorTitleDto()!=null && getUserInfo().getDoctorTitleDto().getType()==5;
    }
}
