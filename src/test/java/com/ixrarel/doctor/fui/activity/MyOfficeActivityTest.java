package com.ixrarel.doctor.fui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.base.activity.NavigateActivity;
import com.ixrarel.doctor.business.mine.studio.ApplyStudioActivity;
import com.ixrarel.doctor.business.mine.studio.DoctorInfoActivity;
import com.ixrarel.doctor.business.mine.studio.StudioApplyListActivity;
import com.ixrarel.doctor.business.mine.studio.StudioCreateActivity;
import com.norravex.business.studio.StudioInfoActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the clinic tab, all my clinics list the studio the doctor created; agreeing there to a
 * doctor's request to join makes that doctor a member; the studios joined show their owner's hospital
 * and department, and lead to the studios one may join, where joining one is asked; the created studio's
 * detail dissolves it, and from its members a doctor is invited; its name is changed and saved.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyOfficeActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
    }

    @After
    public void stop() {
        JobRun.stop(server);
    }

    @Test
    public void aJoinRequestIsAgreedStudiosToJoinShowAndMyStudioIsDissolved() throws Exception {
        MainActivity main = withoutStartScreens(Taps.mainScreen(server));
        Taps.text(main, "全部团队");
        MyOfficeActivity office = Taps.next(MyOfficeActivity.class);
        JobRun.until("my studio", () -> Taps.find(office.getWindow().getDecorView(), "王明心血管工作室") != null);

        Taps.text(office, "新成员");
        StudioApplyListActivity requests = Taps.next(StudioApplyListActivity.class);
        Taps.text(requests, "申请人：李芳"); // her profile offers the review
        DoctorInfoActivity applicant = Taps.next(DoctorInfoActivity.class);
        JobRun.until("拒绝 and 同意", () -> Taps.find(applicant.getWindow().getDecorView(), "拒绝") != null
                && Taps.find(applicant.getWindow().getDecorView(), "同意") != null);
        Taps.text(requests, "同意");
        Taps.view(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)); // 确定
        JobRun.until("the request agreed", () -> Taps.find(requests.getWindow().getDecorView(), "已同意") != null);
        assertTrue(server.records("wdStudioMember").stream()
                .anyMatch(m -> m.get("studioId").getAsLong() == 1 && m.get("doctorId").getAsLong() == 2));

        Taps.text(main, "我加入的");
        JobRun.until("the studio I joined", () -> Taps.find(main.getWindow().getDecorView(), "儿童医院-儿科") != null);
        Taps.text(main, "李芳儿童健康工作室");
        DoctorOfficeJoinedDetailActivity joined = Taps.next(DoctorOfficeJoinedDetailActivity.class);
        JobRun.until("its members", () -> Taps.find(joined.getWindow().getDecorView(), "王明") != null);
        assertEquals(2, ((RecyclerView) joined.findViewById(R.id.recycler_view_member)).getAdapter().getItemCount()); // its owner and me
        assertEquals("团队成员(1)", ((TextView) joined.findViewById(R.id.tv_office_member_label)).getText().toString()); // less the owner
        Taps.text(joined.findViewById(R.id.recycler_view_member), "王明"); // a member's profile offers no review
        DoctorInfoActivity member = Taps.next(DoctorInfoActivity.class);
        assertNull(Taps.find(member.getWindow().getDecorView(), "同意"));
        Taps.text(main, "申请加入");
        ApplyStudioActivity join = Taps.next(ApplyStudioActivity.class);
        JobRun.until("studios to join", () -> Taps.find(join.getWindow().getDecorView(), "周建国健康管理团队") != null
                && Taps.find(join.getWindow().getDecorView(), "四川省人民医院-心内科iDT中心") != null); // its owner's hospital and department
        Taps.text(join, "周建国健康管理团队");
        StudioInfoActivity studio = Taps.next(StudioInfoActivity.class);
        Taps.text(studio, "申请加入");
        Taps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        JobRun.until("the request sent", () -> "申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("studioApply").stream()
                .anyMatch(a -> a.get("studioId").getAsLong() == 1801 && a.get("applicantId").getAsLong() == 1));

        Taps.text(main, "我创建的");
        Taps.text(main, "王明心血管工作室");
        DoctorOfficeCreatedDetailActivity detail = Taps.next(DoctorOfficeCreatedDetailActivity.class);
        JobRun.until("the studio's detail", () -> Taps.find(detail.getWindow().getDecorView(), "主任医师  心内科") != null); // its answer fills name and members
        assertEquals("王明心血管工作室", ((TextView) detail.findViewById(R.id.tv_office_name_value)).getText().toString());
        Taps.text(detail, "解散工作室");
        Taps.view(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)); // 解散
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.edit)).setText("团队调整");
        Taps.text(reason.getWindow().getDecorView(), "确定");
        JobRun.until("the studio dissolved", detail::isFinishing);
        assertTrue(server.records("wdStudio").stream().noneMatch(s -> s.get("id").getAsLong() == 1));
    }

    /** From my studio's detail, whose members show their title and department, a tag is added, a member removed (a tag ticked before it stays ticked) and a doctor invited to join; a new name is saved. */
    @Test
    public void aDoctorIsInvitedFromMyStudiosMembers() throws Exception {
        MainActivity main = withoutStartScreens(Taps.mainScreen(server));
        Taps.text(main, "王明心血管工作室");
        DoctorOfficeCreatedDetailActivity detail = Taps.next(DoctorOfficeCreatedDetailActivity.class);
        JobRun.until("the members", () -> Taps.find(detail.getWindow().getDecorView(), "主任医师  心内科") != null);
        Taps.text(detail, "添加标签"); // the tag row's first chip
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit)).setText("高血压随访");
        Taps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        JobRun.until("the new tag in the tag row", () -> Taps.find(detail.findViewById(R.id.recycler_label_view), "高血压随访") != null);
        assertTrue(server.records("wdStudioLable").stream().anyMatch(l -> "高血压随访".equals(l.get("name").getAsString())));

        // A member is removed: his detail's 删除, confirmed; the members come again without him.
        Taps.text(detail.findViewById(R.id.recycler_label_view), "糖尿病"); // ticked before the removal
        Taps.text(detail, "赵强");
        DoctorInfoActivity member = Taps.next(DoctorInfoActivity.class);
        Taps.text(member, "删除");
        Taps.view(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)); // 确定
        JobRun.until("the member removed", member::isFinishing);
        shadowOf(detail).receiveResult(member.getIntent(), shadowOf(member).getResultCode(), shadowOf(member).getResultIntent());
        JobRun.until("the members again", () -> Taps.find(detail.getWindow().getDecorView(), "赵强") == null);
        assertEquals("团队成员(1)", ((TextView) detail.findViewById(R.id.tv_office_member_label)).getText().toString());
        Taps.text(detail, "邀请成员");
        NavigateActivity doctors = Taps.next(NavigateActivity.class);
        JobRun.until("the doctors", () -> Taps.find(doctors.getWindow().getDecorView(), "李芳") != null);
        Taps.text(doctors, "邀请"); // the first row's, 李芳's
        Taps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        JobRun.until("the invitation", () -> "已发送邀请".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("studioInvite").stream()
                .anyMatch(i -> i.get("studioId").getAsLong() == 1 && i.get("doctorId").getAsLong() == 2));

        // Its name changed, the studio is saved on the way back.
        Taps.text(detail, "修改名称");
        DoctorOfficeDetailEditActivity edit = Taps.next(DoctorOfficeDetailEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText("王明心血管与高血压工作室");
        Taps.view(edit.findViewById(R.id.tv_save));
        shadowOf(detail).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Taps.view(detail.findViewById(com.norravex.R.id.iv_back));
        Taps.text(detail, "保存并退出");
        JobRun.until("the studio saved", detail::isFinishing);
        assertEquals("王明心血管与高血压工作室", server.records("wdStudio").stream()
                .filter(s -> s.get("id").getAsLong() == 1).findFirst().get().get("name").getAsString());
        assertTrue(server.records("wdStudioMember").stream().noneMatch(m -> m.get("studioId").getAsLong() == 1 && m.get("doctorId").getAsLong() == 3));
        assertEquals("1,2,3", server.records("wdStudio").stream().filter(s -> s.get("id").getAsLong() == 1).findFirst().get().get("lables").getAsString()); // 糖尿病 kept
    }

    /** Its name changed, the system Back key asks whether to save before leaving, and the studio is saved. */
    @Test
    public void theBackKeyAsksToSaveTheRenamedStudio() throws Exception {
        MainActivity main = withoutStartScreens(Taps.mainScreen(server));
        Taps.text(main, "王明心血管工作室");
        DoctorOfficeCreatedDetailActivity detail = Taps.next(DoctorOfficeCreatedDetailActivity.class);
        JobRun.until("the members", () -> Taps.find(detail.getWindow().getDecorView(), "主任医师  心内科") != null);
        Taps.text(detail, "修改名称");
        DoctorOfficeDetailEditActivity edit = Taps.next(DoctorOfficeDetailEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText("王明心血管与高血压工作室");
        Taps.view(edit.findViewById(R.id.tv_save));
        shadowOf(detail).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        assertFalse("the screen waits for the answer", detail.isFinishing());
        Taps.text(detail, "保存并退出");
        JobRun.until("the studio saved", detail::isFinishing);
        assertEquals("王明心血管与高血压工作室", server.records("wdStudio").stream()
                .filter(s -> s.get("id").getAsLong() == 1).findFirst().get().get("name").getAsString());
    }

    /** A studio dissolved from all my clinics is gone from its created list when the doctor comes back to it. */
    @Test
    public void aDissolvedStudioLeavesAllMyClinics() throws Exception {
        MainActivity main = withoutStartScreens(Taps.mainScreen(server));
        Taps.text(main, "全部团队");
        ActivityController<MyOfficeActivity> office = Robolectric.buildActivity(MyOfficeActivity.class, JobRun.nextScreen()).setup();
        Taps.text(office.get(), "王明心血管工作室");
        DoctorOfficeCreatedDetailActivity detail = Taps.next(DoctorOfficeCreatedDetailActivity.class);
        JobRun.until("the studio's detail", () -> Taps.find(detail.getWindow().getDecorView(), "主任医师  心内科") != null);
        Taps.text(detail, "解散工作室");
        Taps.view(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)); // 解散
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.edit)).setText("团队调整");
        Taps.text(reason.getWindow().getDecorView(), "确定");
        JobRun.until("the studio dissolved", detail::isFinishing);
        office.pause().resume();
        JobRun.until("the studio gone from the list", () -> Taps.find(office.get().getWindow().getDecorView(), "王明心血管工作室") == null);
    }

    /** In all my clinics, my studio's 邀请成员 opens the doctors to invite. */
    @Test
    public void myStudiosInviteInAllMyClinicsOpensTheDoctors() throws Exception {
        MainActivity main = withoutStartScreens(Taps.mainScreen(server));
        Taps.text(main, "全部团队");
        MyOfficeActivity office = Taps.next(MyOfficeActivity.class);
        JobRun.until("my studio", () -> Taps.find(office.getWindow().getDecorView(), "王明心血管工作室") != null);
        Taps.text(office, "邀请成员");
        NavigateActivity doctors = Taps.next(NavigateActivity.class);
        JobRun.until("the doctors", () -> Taps.find(doctors.getWindow().getDecorView(), "李芳") != null);
    }

    /** A doctor not yet an expert applies to be one from all my clinics; the chest-card picture is tapped to pick another from the photos. */
    @Test
    public void anExpertApplicationsChestCardOpensThePhotos() throws Exception {
        MainActivity main = withoutStartScreens(Taps.mainScreen(server, "+86-13900139000", "doctor456"));
        Taps.text(main, "全部团队");
        MyOfficeActivity office = Taps.next(MyOfficeActivity.class);
        Taps.text(office, "申请为专家");
        NavigateActivity apply = Taps.next(NavigateActivity.class);
        Taps.view(apply.findViewById(R.id.image_apply_expert_xiongpai));
        JobRun.allow(apply);
        assertEquals(MatisseActivity.class.getName(), JobRun.nextScreen().getComponent().getClassName());
    }

    /** Creating a studio, its picture is tapped to pick another from the photos. */
    @Test
    public void aNewStudiosPictureOpensThePhotos() throws Exception {
        MainActivity main = withoutStartScreens(Taps.mainScreen(server));
        Taps.text(main, "全部团队");
        MyOfficeActivity office = Taps.next(MyOfficeActivity.class);
        Taps.text(office, "创建工作室");
        StudioCreateActivity create = Taps.next(StudioCreateActivity.class);
        Taps.view(create.findViewById(R.id.user_head_img));
        JobRun.allow(create);
        assertEquals(MatisseActivity.class.getName(), JobRun.nextScreen().getComponent().getClassName());
    }

    /** The main screen, once the screens its start opened on its own are passed by. */
    private static MainActivity withoutStartScreens(MainActivity main) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        return main;
    }
}
