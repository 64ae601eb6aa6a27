/*
 * Walks account cancellation from the main screen, then asks the server itself whether the account
 * still exists. A second test opens the PDF screen on its own and checks that a long document
 * draws only the pages in view. It swaps in FortyPages and its Page as shadows of PdfRenderer, so
 * any downloaded file reads as forty A4 pages and each render call adds to one shared counter.
 */
package com.ixrarel.doctor.fui.activity.safety;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.FDoctorSettingActivity;
import com.ixrarel.doctor.fui.activity.PdfActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/**
 * The safety centre's account cancellation: the agreement opens, a wrong SMS code is refused in the
 * error row; the code the server sent cancels the account, which can't log in any more.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountCancellationActivityTest {

    /**
     * The same login name keys the server's SMS codes and the final login attempt.
     */
    private static final String LOGIN_NAME = "+86-13800138000";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppStart.serverAndSavedSetting();
        JobRun.butterKnifeClicksOn();
    }

    @After
    public void stopServer() {
        JobRun.stop(server);
    }

    @Test
    public void theCodeSentToThePhoneCancelsTheAccount() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.mineTab(main);
        Taps.text(main, "设置");
        Taps.text(Taps.next(FDoctorSettingActivity.class), "安全中心");
        Taps.text(Taps.next(SafetyCenterActivity.class), "账号注销");
        AccountCancellationActivity activity = Taps.next(AccountCancellationActivity.class);
        Taps.text(activity, "《注销协议》");
        // Robolectric has no PdfRenderer, so the agreement's pages can't be drawn here (see README).
        assertEquals(server.baseUrl() + "file/seed/logout-agreement.pdf", Taps.next(PdfActivity.class).getIntent().getStringExtra("url"));

        Taps.text(activity, "我已阅读并同意");
        Taps.text(activity, "确认注销");
        Taps.text(activity, "获取验证码");
        // The server holds the last code sent for each login name, and it is null until the
        // request reaches the server.
        JobRun.until("the SMS code", () -> server.smsCode(LOGIN_NAME) != null);
        EditText code = activity.findViewById(R.id.etCode);
        // This picks any code except the one sent: if the server sent 000000 the test types
        // 111111, otherwise 000000, so the first submit always fails.
        code.setText("000000".equals(server.smsCode(LOGIN_NAME)) ? "111111" : "000000");
        Taps.text(activity, "提交");
        TextView error = activity.findViewById(R.id.tvCodeError);
        // The refusal comes back asynchronously, so the test waits for the row to show before
        // reading its text.
        JobRun.until("the refusal", () -> Taps.shown(error));
        assertEquals("验证码错误", error.getText().toString());

        code.setText(server.smsCode(LOGIN_NAME));
        Taps.text(activity, "提交");
        Taps.next(AccountCancellationSuccessActivity.class);
        assertFalse(DoctorInfoConfig.instance().hasLogin());
        JsonObject login = new JsonObject();
        login.addProperty("loginName", LOGIN_NAME);
        login.addProperty("password", "any");
        // Logging in directly against the server proves the cancellation took effect there and not
        // only in the local login state.
        assertEquals("该手机号尚未注册", JobRun.post(server, "doctor/login3_V2", login).get("message").getAsString());
    }

    /** A 40-page document opens on its first pages: only the pages the screen shows are drawn. */
    @Test
    @Config(shadows = {FortyPages.class, FortyPages.Page.class})
    public void aLongDocumentDrawsOnlyThePagesOnScreen() {
        // This is the same url extra the agreement tap passes to PdfActivity, so the screen opens
        // without the cancellation flow.
        Intent intent = new Intent().putExtra("url", server.baseUrl() + "file/seed/logout-agreement.pdf");
        PdfActivity screen = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        ViewGroup pages = screen.findViewById(R.id.ll_pdf_pages);
        JobRun.until("the first page", () -> pages.getChildCount() > 0);
        // Fewer than 40 renders means pages out of view were skipped, and the failure message
        // shows the count.
        assertTrue(FortyPages.drawn.get() + " pages drawn", FortyPages.drawn.get() < 40);
    }

    /** Robolectric has no PdfRenderer: this one reads any file as 40 A4 pages and counts the pages drawn. */
    @Implements(PdfRenderer.class)
    public static class FortyPages {
        /**
         * The counter is static so the nested Page shadow can reach it, and atomic so an increment
         * from any thread is counted.
         */
        static final AtomicInteger drawn = new AtomicInteger();
        /**
         * Robolectric fills this with the PdfRenderer being shadowed, and openPage passes it on as
         * the page's owner.
         */
        @RealObject
        private PdfRenderer real;

        /**
         * The empty body replaces the real constructor, so any file is accepted.
         */
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) {
        }

        @Implementation
        protected int getPageCount() {
            return 40;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Page is an inner class, so its constructor takes the owning renderer before the
            // index. callConstructor reaches that non-public constructor, and the Page shadow's
            // empty __constructor__ runs in its place.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class, from(PdfRenderer.class, real), from(int.class, index));
        }

        /**
         * Nothing was opened, so there is nothing to release.
         */
        @Implementation
        protected void close() {
        }

        @Implements(PdfRenderer.Page.class)
        public static class Page {
            @Implementation
            protected void __constructor__(PdfRenderer renderer, int index) {
            }

            @Implementation
            protected int getWidth() {
                // 595 by 842 is an A4 sheet measured in PDF points of 1/72 inch.
                return 595;
            }

            @Implementation
            protected int getHeight() {
                return 842;
            }

            @Implementation
            protected void render(Bitmap destination, Rect clip, Matrix transform, int renderMode) {
                // This only counts the call and leaves the bitmap as it is, which is enough to
                // tell how many pages were asked for.
                drawn.incrementAndGet();
            }

            @Implementation
            protected void close() {
            }
        }
    }
}
