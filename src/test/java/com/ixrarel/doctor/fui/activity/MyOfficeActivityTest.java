package com.ixrarel.doctor.fui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.mine.studio.StudioApplyListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

import static com.ixrarel.doctor.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;

/**
 * Job 10: my clinics list the studio the doctor created; agreeing to a doctor's request to join
 * it makes that doctor a member, which the clinic list then shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyOfficeActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
        RuntimeEnvironment.getApplication();
        AppStart.loggedIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static View createdStudioRow(MyOfficeActivity activity) throws Exception {
        RecyclerView list = activity.fragments.get(0).getView().findViewById(R.id.recycler_view);
        idleUntil("my created studios", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void agreeingToAJoinRequestAddsTheMemberToMyStudio() throws Exception {
        MyOfficeActivity office = Robolectric.buildActivity(MyOfficeActivity.class).setup().get();
        View row = createdStudioRow(office);
        assertEquals("我创建的(1)", office.titles[0]);
        assertEquals("王明心血管工作室", ((TextView) row.findViewById(R.id.tv_work_room_name)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.ll_member_part).getVisibility());

        StudioApplyListActivity requests = Robolectric.buildActivity(StudioApplyListActivity.class).setup().get();
        ListView list = requests.findViewById(R.id.message_list);
        idleUntil("the join requests", () -> list.getAdapter().getCount() == 1);
        View request = list.getAdapter().getView(0, null, list);
        assertEquals("李芳", ((TextView) request.findViewById(R.id.name)).getText().toString());
        request.findViewById(R.id.tv_agree).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the request agreed", () -> "已同意".equals(((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_state)).getText().toString()));

        MyOfficeActivity again = Robolectric.buildActivity(MyOfficeActivity.class).setup().get();
        assertEquals(View.VISIBLE, createdStudioRow(again).findViewById(R.id.ll_member_part).getVisibility());
    }
}
