/*
 * Process-wide singleton holding the shared state of the health screens: the logged-in doctor and
 * user, the selected member, the studio id, the access scope and a consultation order passed
 * between screens. The member, access-scope and order getters create empty objects when their
 * field is null, so those three getters never return null. Token, login name and user id are all
 * read from the stored doctor.
 */
package com.norravex.business.health;

import android.text.TextUtils;

import com.norravex.base.entity.OpenOrderDocterEntity;
import com.norravex.entity.CommunityIsAdmin;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.MemberBean;
import com.norravex.entity.UserInfoBean;
import com.norravex.kits.utils.ToastUtil;

/**
 * 保存健康模块中所有的模块需要用到的数据
 */
public class HealthDataInjector {
    /**
     * Created eagerly when the class loads. The private constructor means this is the only
     * instance.
     */
    private static final HealthDataInjector ourInstance = new HealthDataInjector();

    /**
     * 当前选中的用户
     */
    private MemberBean currentMember;
    /**
     * 当前选中的工作室
     */
    private int currentStudioId = -1;

    /**
     * 登陆用户的信息
     */
    private UserInfoBean loginUser = new UserInfoBean();

    /**
     * 登陆医生的信息
     */
    private DoctorEntity loginDoctor = new DoctorEntity();
    /**
     * 登陆用户所能查询到的数据权限
     */
    private CommunityIsAdmin communityIsAdmin;
    /**
     * 上一层页面传进来的问诊信息
     */
    private OpenOrderDocterEntity openOrderDocter;

    public static HealthDataInjector getInstance() {
        return ourInstance;
    }

    private HealthDataInjector() {
    }

    /**
     * Resets the member and replaces the login objects with empty ones. The studio id, access
     * scope and consultation order are kept.
     */
    public void clearData() {
        currentMember = null;
        loginUser = new UserInfoBean();
        loginDoctor = new DoctorEntity();
    }

    public CommunityIsAdmin getCommunityIsAdmin() {
        if (communityIsAdmin == null) {
            communityIsAdmin = new CommunityIsAdmin();
        }
        return communityIsAdmin;
    }

    public String getCurrentLoginName() {
        return loginDoctor.getLoginName();
    }

    public MemberBean getCurrentMember() {
        if (currentMember == null) {
            currentMember = new MemberBean();
        }
        return currentMember;
    }

    /**
     * 判断是否选定了当前的使用者
     */
    public boolean getCurrentMemberValid() {
        // A member counts as chosen when its name is non-empty. Otherwise a toast is shown and
        // false is returned, so callers can simply stop when the result is false.
        String userName = getCurrentMember().getName();
        if (!TextUtils.isEmpty(userName)) {
            return true;
        }
        ToastUtil.showMessage("未设置当前患者");
        return false;
    }

    public int getCurrentStudioId() {
        return currentStudioId;
    }


    public String getCurrentToken() {
        return loginDoctor.getToken();
    }

    public String getCurrentUserId() {
        // String concatenation turns the doctor's id into its text form.
        return loginDoctor.getId() + "";
    }

    public DoctorEntity getLoginDoctor() {
        return loginDoctor;
    }


    public UserInfoBean getLoginUser() {
        return loginUser;
    }


    public OpenOrderDocterEntity getOpenOrderDocter() {
        if (openOrderDocter == null) {
            openOrderDocter = new OpenOrderDocterEntity();
        }
        return openOrderDocter;
    }


    public void setCommunityIsAdmin(CommunityIsAdmin communityIsAdmin) {
        this.communityIsAdmin = communityIsAdmin;
    }

    public void setCurrentMember(MemberBean member) {
        currentMember = member;
    }

    public void setCurrentStudioId(int currentStudioId) {
        this.currentStudioId = currentStudioId;
    }


    public void setLoginDoctor(DoctorEntity loginDoctor) {
        this.loginDoctor = loginDoctor;
    }

    public void setLoginUser(UserInfoBean loginUser) {
        this.loginUser = loginUser;
    }


    public void setOpenOrderDocter(OpenOrderDocterEntity openOrderDocter) {
        this.openOrderDocter = openOrderDocter;
    }
}
