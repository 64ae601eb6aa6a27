package com.ixrarel.doctor.fui.activity;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.patientManage.ServicePatientActivity;
import com.ixrarel.doctor.business.patientManage.patientRecommandRelutActivity;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.RsDetailAty;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.WebActivity;
import com.norravex.common.DoctorInfoEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the clinic tab, the topics page lists the published screening topics with the
 * doctor's study state, and the study garden the doctor's scores; a topic opens its detail, whose drug tabs list the topic's drugs by kind
 * and by factory; a factory's drug shows its knowledge and its attachment, whose first opening earns a study point.
 * A topic's package is recommended to the patients the doctor ticks.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TopicActivityTest {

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
    public void aPublishedTopicOpensItsDetailAndItsDrugs() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        Taps.text(main, "筛查活动与通知");
        TopicActivity topics = Taps.next(TopicActivity.class);
        JobRun.until("the topics", () -> Taps.find(topics.getWindow().getDecorView(), "糖尿病并发症筛查") != null
                && Taps.find(topics.getWindow().getDecorView(), "未学习") != null);

        Thread.sleep(1000); // a second's look: the app drops a tap within a second of the last (MyUtil.isFastClick)
        Taps.text(topics, "学习园地");
        StudyActivity study = Taps.next(StudyActivity.class);
        JobRun.until("the doctor's score", () -> Taps.find(study.getWindow().getDecorView(), "92") != null);

        Thread.sleep(1000);
        Taps.text(topics, "高血压筛查月");
        TopicDetailActivity detail = Taps.next(TopicDetailActivity.class);
        Taps.text(detail, "按病种荐药");
        // on this page: the factory's page lists the same drug, and its kind's own answer is still to come
        View byDisease = detail.pushMedicenFragment.getView();
        JobRun.until("the topic's drugs", () -> Taps.find(byDisease, "苯磺酸氨氯地平片") != null);
        Taps.text(byDisease, "体检套餐"); // the drug kind, not the packages' caption
        JobRun.until("the topic's check packages", () -> Taps.find(byDisease, "心血管筛查套餐") != null);
        Taps.text(detail, "产品要典");
        JobRun.until("the factory's drugs", () -> Taps.find(detail.getWindow().getDecorView(), "华康制药") != null);

        Thread.sleep(1000);
        Taps.text(detail, "知识点 >");
        ProductEssentialsDetailActivity product = Taps.next(ProductEssentialsDetailActivity.class);
        JobRun.until("its knowledge", () -> Taps.find(product.getWindow().getDecorView(), "氨氯地平为长效钙通道阻滞剂") != null);
        Taps.text(product, "附件资料");
        JobRun.until("its attachment", () -> Taps.find(product.getWindow().getDecorView(), "苯磺酸氨氯地平片说明书") != null);
        // opening it earns the topic's study point once
        Taps.text(product, "苯磺酸氨氯地平片说明书");
        Taps.next(WebActivity.class);
        JobRun.until("the study point", () -> ShadowDialog.getLatestDialog() != null
                && Taps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "学习积分+1") != null);
        assertTrue(server.records("studyScore").stream().anyMatch(s -> s.get("doctorId").getAsInt() == 1
                && s.get("activityId").getAsInt() == 1 && s.get("count").getAsInt() == 1));
    }

    /** A keyword list with an empty entry ("长效,,每日一次") still shows the drug's knowledge. */
    @Test
    public void aDrugsKnowledgeWithAnEmptyKeywordIsShown() throws Exception {
        server.records("activityDrug").get(0).getAsJsonArray("activityDrugKnowledgeDtos").get(0).getAsJsonObject()
                .addProperty("keyWord", "长效,,每日一次");
        productKnowledge();
    }

    /** A record played for 10 s and dragged to its middle (30 s of 60) shows the time from there on. */
    @Test
    public void aRecordDraggedWhilePlayingShowsTheTimeFromWhereItWasDragged() throws Exception {
        recordOnTheKnowledge();
        ProductEssentialsDetailActivity product = productKnowledge();
        JobRun.allow(product);
        Thread.sleep(1000);
        product.findViewById(R.id.iv_play).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        SeekBar seekBar = product.findViewById(R.id.seekBar);
        seekBar.setProgress(50);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:00:31", ((TextView) product.findViewById(R.id.tv_start_time)).getText().toString());
    }

    /** A playing record whose row is scrolled away and bound to other knowledge stops with it. */
    @Test
    public void aPlayingRecordStopsWhenItsRowIsBoundToOtherKnowledge() throws Exception {
        JsonArray knowledge = recordOnTheKnowledge();
        for (int i = 2; i <= 30; i++) {
            JsonObject other = knowledge.get(0).getAsJsonObject().deepCopy();
            other.addProperty("id", i);
            other.remove("activityKnowledgeRecordDtos");
            knowledge.add(other);
        }
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ProductEssentialsDetailActivity product = productKnowledge();
        JobRun.allow(product);
        Thread.sleep(1000);
        product.findViewById(R.id.iv_play).performClick();
        RecyclerView list = product.findViewById(R.id.recycler);
        for (int i = 0; i < 30; i++) {
            list.scrollBy(0, 100);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(players.stream().noneMatch(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED));
    }

    /** A record that takes 5 s to load loads without holding the page, and shows its length once loaded. */
    @Test
    public void aSlowRecordLoadsWithoutHoldingThePage() throws Exception {
        recordOnTheKnowledge();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "file/seed/record.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 5000));
        ProductEssentialsDetailActivity product = productKnowledge();
        long before = SystemClock.uptimeMillis();
        JobRun.allow(product);
        assertEquals("the page was held while the record loaded", before, SystemClock.uptimeMillis());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:01:00", ((TextView) product.findViewById(R.id.tv_total_time)).getText().toString());
    }

    /** The first knowledge of the first drug gets a record of 60 s. */
    private JsonArray recordOnTheKnowledge() {
        String url = server.baseUrl() + "file/seed/record.mp3";
        JsonObject record = new JsonObject();
        record.addProperty("url", url);
        JsonArray records = new JsonArray();
        records.add(record);
        JsonArray knowledge = server.records("activityDrug").get(0).getAsJsonArray("activityDrugKnowledgeDtos");
        knowledge.get(0).getAsJsonObject().add("activityKnowledgeRecordDtos", records);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return knowledge;
    }

    /** From the main screen to the topic 高血压筛查月. */
    private TopicDetailActivity topicDetail() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start opened on its own
        }
        Taps.text(main, "筛查活动与通知");
        TopicActivity topics = Taps.next(TopicActivity.class);
        Thread.sleep(1000); // the app drops a tap within a second of the last (MyUtil.isFastClick)
        Taps.text(topics, "高血压筛查月");
        TopicDetailActivity detail = Taps.next(TopicDetailActivity.class);
        return detail;
    }

    private ProductEssentialsDetailActivity productKnowledge() throws Exception {
        TopicDetailActivity detail = topicDetail();
        Taps.text(detail, "产品要典");
        JobRun.until("the factory's drugs", () -> Taps.find(detail.getWindow().getDecorView(), "华康制药") != null);
        Thread.sleep(1000);
        Taps.text(detail, "知识点 >");
        ProductEssentialsDetailActivity product = Taps.next(ProductEssentialsDetailActivity.class);
        JobRun.until("its knowledge", () -> Taps.find(product.getWindow().getDecorView(), "氨氯地平为长效钙通道阻滞剂") != null);
        return product;
    }

    /** A topic's one correlated device stays listed through the reload that a saved knowledge recording asks for. */
    @Test
    public void aTopicsCorrelatedDeviceStaysListedOnRefresh() throws Exception {
        JsonObject device = new JsonObject();
        device.addProperty("deviceName", "电子血压计");
        server.records("activity").get(0).getAsJsonArray("correlationResponseDtos").add(device);
        TopicDetailActivity detail = topicDetail();
        JobRun.until("the correlated device", () -> detail.ryc_aline.getAdapter() != null);
        RecyclerView.Adapter<?> first = detail.ryc_aline.getAdapter();
        EventBusUtils.post(DoctorInfoEvent.TOPIC_DETAIL_REFRESH);
        JobRun.until("the reload", () -> detail.ryc_aline.getAdapter() != first);
        assertEquals(1, detail.ryc_aline.getAdapter().getItemCount());
    }

    @Test
    public void aTopicsPackageIsRecommendedToThePatientsTicked() throws Exception {
        TopicDetailActivity detail = topicDetail();
        Thread.sleep(1000);
        Taps.text(detail, "去查看"); // 心脑血管风险筛查, the first package
        RsDetailAty pack = Taps.next(RsDetailAty.class);
        Taps.text(pack, "去推荐");
        ServicePatientActivity pick = Taps.next(ServicePatientActivity.class);
        Taps.text(pick, "我的患者(");
        Thread.sleep(1000);
        Taps.text(pick, "去推荐");
        assertEquals("请至少选一个吧~", ShadowToast.getTextOfLatestToast());

        assertTrue(((android.widget.RadioButton) pick.findViewById(R.id.rb_my_sale)).isChecked()); // 已购买, the list shown first
        Taps.text(pick.findViewById(R.id.patient_recycle1), "张伟");
        Taps.text(pick.findViewById(R.id.patient_recycle1), "刘洋");
        Thread.sleep(1000);
        Taps.text(pick, "去推荐(2)");
        Taps.text(Taps.next(patientRecommandRelutActivity.class), "完成");
        JobRun.until("the recommendation", () -> server.records("recommendation").size() == 2);
        assertEquals("[1/1, 2/1]", server.records("recommendation").stream().map(o -> o.get("memberId").getAsString()
                + "/" + o.get("serveId").getAsString()).sorted().collect(Collectors.toList()).toString());
    }

    @Test
    public void thePatientPickLeftBeforeItsListsAnswerShowsNothingAfter() throws Exception {
        Taps.mainScreen(server);
        ShadowToast.reset();
        TestScheduler network = new TestScheduler(); // the lists' requests wait until the screen is left
        RxJavaPlugins.setIoSchedulerHandler(io -> network);
        Robolectric.buildActivity(ServicePatientActivity.class).setup().pause().stop().destroy();
        RxJavaPlugins.reset();
        network.triggerActions();
        shadowOf(getMainLooper()).idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
