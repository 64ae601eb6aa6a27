package com.ixrarel.doctor.fui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.TopicBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import standin.server.StandInServer;

import static com.ixrarel.doctor.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 12: the topics page lists the published screening topics from the server, each marked by
 * whether this doctor has studied it, and a topic opens its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TopicActivityTest {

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

    @Test
    public void publishedTopicsAreListedWithTheDoctorsStudyStateAndOpenTheirDetail() throws Exception {
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class).setup().get();
        RecyclerView list = activity.fragments.get(0).getView().findViewById(R.id.recycler);
        BaseQuickAdapter<TopicBean, ?> adapter = (BaseQuickAdapter<TopicBean, ?>) list.getAdapter();
        idleUntil("the topic list", () -> !adapter.getData().isEmpty());

        List<TopicBean> topics = adapter.getData();
        assertEquals(2, topics.size());
        assertEquals("高血压筛查月", topics.get(0).getName());
        assertEquals(0, topics.get(0).getFinished());
        assertEquals("糖尿病并发症筛查", topics.get(1).getName());
        assertEquals(1, topics.get(1).getFinished());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(adapter.getHeaderLayoutCount());
        assertEquals("未学习", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        first.findViewById(R.id.root).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("id", 0));
    }
}
