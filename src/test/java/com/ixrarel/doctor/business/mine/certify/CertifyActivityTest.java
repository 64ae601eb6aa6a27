package com.ixrarel.doctor.business.mine.certify;

import android.app.Activity;
import android.content.Intent;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.norravex.entity.DoctorEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static com.ixrarel.doctor.MainLooper.idleUntil;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: the doctor completes the certification form (the rest comes from the saved profile) and
 * submits it; the server keeps it under review and the app goes on to the checking screen. The
 * work badge photo is required: without it nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CertifyActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
        AppStart.loggedIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void withoutTheWorkBadgePhotoNothingIsSubmitted() throws Exception {
        DoctorInfoConfig.instance().getUserInfo().setDoctorSign(server.baseUrl() + "file/seed/certificate.png");
        DoctorInfoConfig.instance().getUserInfo().setCertiUrl("");
        CertifyActivity activity = Robolectric.buildActivity(CertifyActivity.class).setup().get();
        activity.certifyOneFragment.onActivityResult(280, Activity.RESULT_OK, new Intent().putExtra("data", "北京市东城区"));
        activity.certifyOneFragment.etPhone.setText("010-10000001");

        activity.findViewById(R.id.btn_commit_certify).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("请上传工作胸牌照片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, DoctorInfoConfig.instance().getUserInfo().getIsAuth());
    }

    @Test
    public void aSubmittedCertificationIsUnderReview() throws Exception {
        // A signature uploaded before, as the signature pad leaves it.
        DoctorInfoConfig.instance().getUserInfo().setDoctorSign(server.baseUrl() + "file/seed/certificate.png");
        CertifyActivity activity = Robolectric.buildActivity(CertifyActivity.class).setup().get();
        activity.certifyOneFragment.onActivityResult(280, Activity.RESULT_OK, new Intent().putExtra("data", "北京市东城区"));
        activity.certifyOneFragment.etPhone.setText("010-10000001");
        activity.certifyTwoFragment.field.setText("高血压、冠心病的诊治与长期随访");

        activity.findViewById(R.id.btn_commit_certify).performClick();
        idleUntil("the submission", activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorCheckingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("isAuth", 0));
        DoctorEntity saved = DoctorInfoConfig.instance().getUserInfo();
        assertEquals(1, saved.getIsAuth());
        assertEquals("010-10000001", saved.getDepartPhone());
        assertEquals("北京市东城区", saved.getAreaName());
    }
}
