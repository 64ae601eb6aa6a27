/*
 * Points the app's Retrofit setup at a MockWebServer before each test and logs in a doctor with id
 * 7 and token tok-7. The tests then drive CommonApiHelper and Handler_Http calls against queued
 * replies, and await() idles the main looper until a result or error lands in an AtomicReference.
 * They check a request's path and default JSON body, how success and error envelopes reach the
 * subscriber, the URL built for an upload, and that integer data reads back as an integer string.
 */
package com.norravex.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norravex.base.entity.AppBean;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.DoctorEntity;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.network.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The network layer against a local HTTP server the app is pointed at through its custom server
 * address (RetrofitManager.forceCustomIp, which the Application sets from the saved setting).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {
    /**
     * A new server per test, so each test has its own port and its own queue of replies and
     * requests.
     */
    private MockWebServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // url("/") ends in a slash, as Retrofit requires of a base URL.
        RetrofitManager.forceCustomIp = server.url("/").toString();
        // The Retrofit client is built once per process; tests sharing this JVM start it anew.
        Field retrofit = RetrofitManager.class.getDeclaredField("mRetrofit");
        retrofit.setAccessible(true);
        // Clearing the static field makes the next call build a client for this test's port.
        retrofit.set(null, null);
        // The id 7 and token tok-7 are what the body checks below expect as userId, loginId and
        // token.
        DoctorEntity doctor = new DoctorEntity(7L);
        doctor.setToken("tok-7");
        HealthDataInjector.getInstance().setLoginDoctor(doctor);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static void await(AtomicReference<?> ref) {
        // Gives up after 10 s of real time without failing, so the assertions after it see
        // whatever has arrived by then.
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void helperSendsDefaultBodyAndMapsEnvelope() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"statusCode\":\"200\",\"message\":\"ok\",\"object\":{\"versionCode\":12,\"versionName\":\"4.9.0\"}}"));
        AtomicReference<AppBean> got = new AtomicReference<>();
        CommonApiHelper.getAPPByType(false).subscribe(got::set, Throwable::printStackTrace);
        await(got);

        // takeRequest returns the request the helper sent; it has already been made, since await
        // saw its result.
        RecordedRequest request = server.takeRequest();
        assertEquals("/cat/appUpgrade/getVersion", request.getRequestUrl().encodedPath());
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        // langType 0, userType 3 and client "doctor" are filled in without the caller passing
        // them.
        assertEquals(0, body.get("langType").getAsInt());
        assertEquals(3, body.get("userType").getAsInt());
        assertEquals("doctor", body.get("client").getAsString());
        assertEquals("7", body.get("userId").getAsString());
        assertEquals("7", body.get("loginId").getAsString());
        assertEquals("tok-7", body.get("token").getAsString());
        assertEquals(12, got.get().versionCode);
        assertEquals("4.9.0", got.get().versionName);
    }

    @Test
    public void errorEnvelopeReachesFailurePath() {
        // statusCode travels as a string; here "502" with a message must come out as a failure,
        // not a value.
        server.enqueue(new MockResponse().setBody("{\"statusCode\":\"502\",\"message\":\"请重新登录\"}"));
        AtomicReference<Throwable> failed = new AtomicReference<>();
        CommonApiHelper.getAPPByType(false).subscribe(bean -> { }, failed::set);
        await(failed);

        // The cast also checks that the failure is an ApiException carrying the envelope's code
        // and message.
        ApiException e = (ApiException) failed.get();
        assertEquals("502", e.getCode());
        assertEquals("请重新登录", e.getMessage());
    }

    @Test
    public void uploadsGoToTheChosenServer() throws Exception {
        File file = File.createTempFile("photo", ".png");
        // Only the request is built and its URL compared, so no reply is queued. The upload path
        // is joined to the forced server address.
        assertEquals(server.url("/file/file/upload"), Handler_Http.upload(Collections.singletonList(file), "head").url());
    }

    @Test
    public void integralDataReadsBackAsInteger() {
        server.enqueue(new MockResponse().setBody("{\"statusCode\":\"200\",\"message\":\"ok\",\"object\":1}"));
        AtomicReference<String> data = new AtomicReference<>();
        Handler_Http.enqueue(Handler_Http.existWorkshop(1), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                data.set(response.getData());
            }
        });
        await(data);

        // parseInt throws on a form such as 1.0, so this checks the data comes back as 1 and not
        // as a floating-point number.
        assertEquals(1, Integer.parseInt(data.get()));
    }
}
