package com.ixrarel.doctor;

import com.norravex.business.setting.BaseMobilePhoneBindActivity;
import com.norravex.entity.DoctorEntity;
import com.ixrarel.doctor.config.DoctorInfoConfig;

/**
 * The doctor's phone binding: the bound number becomes the account's login name.
 */
public class DoctorMobilePhoneBindActivity extends BaseMobilePhoneBindActivity {

    @Override
    protected void onBindSuccess(String mobile) {
        DoctorEntity user = DoctorInfoConfig.instance().getUserInfo();
        user.setLoginName("+86-" + mobile);
        DoctorInfoConfig.instance().saveUser(user);
    }
}
