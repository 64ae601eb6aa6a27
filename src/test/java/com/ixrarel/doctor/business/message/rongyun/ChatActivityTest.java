package com.ixrarel.doctor.business.message.rongyun;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.norravex.common.CustomerServuceConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat with customer service, opened the way the main screen's "contact us" opens it: a typed
 * text is sent into the conversation and shown in it, and the other side's name comes from the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatActivityTest {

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
    public void aTypedTextIsSentAndShownAndTheOtherSideIsNamedFromTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 5000; CustomerServuceConfig.getKfId() == null
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
        }
        CustomerServuceConfig.startChatActivity(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("kf_1001", intent.getData().getQueryParameter("targetId"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        for (long end = System.currentTimeMillis() + 5000; chat.findViewById(R.id.rc_edit_text) == null
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
        }

        EditText input = chat.findViewById(R.id.rc_edit_text);
        input.setText("认证审核要多久？");
        chat.findViewById(R.id.rc_send_toggle).performClick();
        shadowOf(getMainLooper()).idle();

        List<Message> stored = new ArrayList<>();
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "kf_1001", 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        stored.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        assertEquals(1, stored.size());
        assertEquals("认证审核要多久？", ((TextMessage) stored.get(0).getContent()).getContent());
        ListView rows = chat.findViewById(R.id.rc_list);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertTrue(texts(row).contains("认证审核要多久？"));
        assertEquals("", input.getText().toString());

        UserInfo other = null;
        for (long end = System.currentTimeMillis() + 5000; other == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
            other = RongContext.getInstance().getUserInfoFromCache("kf_1001");
        }
        assertEquals("医生客服", other.getName());
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(texts(group.getChildAt(i)));
            }
        }
        return found;
    }
}
