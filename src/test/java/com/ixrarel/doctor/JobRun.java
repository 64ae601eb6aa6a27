package com.ixrarel.doctor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** For the job tests: waits for the app's answers on the main looper, and asks the server stand-in directly. */
public final class JobRun {

    private JobRun() {
    }

    /** Idles the main looper while background threads and the server answer, until done holds (10 s at most). */
    public static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * ButterKnife's click listeners take no click until a runnable posted at the last click has run;
     * one left behind by an earlier test in the same sandbox never runs, so this turns them back on.
     */
    public static void butterKnifeClicksOn() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Waits for the screen the app starts next and returns its intent. A permission request is the system's
     * dialog over the screen, not a screen: one that the test leaves unanswered (see allow) is passed over.
     */
    public static Intent nextScreen() {
        until("the next screen", () -> {
            while (permissionAsked()) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The user allows what the system's permission dialog, just opened over the screen, asks for. */
    public static void allow(android.app.Activity screen) {
        until("the permission request", JobRun::permissionAsked);
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        shadowOf(screen).receiveResult(ask, android.app.Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length])); // all PERMISSION_GRANTED
        shadowOf(getMainLooper()).idle();
    }

    private static boolean permissionAsked() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction());
    }

    /** Posts a JSON body to a path after the base URL + "cat/" and returns the server's envelope. */
    public static JsonObject post(StandInServer server, String path, JsonObject body) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + "cat/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The IM stand-in delivers a patient's text (from an IM id) to the logged-in doctor, as RongCloud would. */
    public static void imMessage(String from, String text) {
        until("the IM connection", () -> io.rong.imlib.RongIMClient.getInstance().getCurrentUserId() != null);
        if (io.rong.imlib.RongIMClient.getInstance().receiveMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                from, from, io.rong.message.TextMessage.obtain(text)) == null) {
            throw new AssertionError("not delivered: " + text);
        }
    }

    /**
     * The intent the WeChat app starts (WXEntryActivity) after the user agrees to a login request: the
     * SDK's message extras that IWXAPI.handleIntent checks, and the auth answer with the code.
     */
    public static Intent weChatAuthAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp", from = "com.tencent.mm";
        return new Intent().putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", from)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, from));
    }

    /**
     * Stops the server after a test and lets the app's requests still under way end (refused) on the main
     * looper while this test's Application lives: a toast they post later would run in the next test's start.
     */
    public static void stop(StandInServer server) {
        server.stop();
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
