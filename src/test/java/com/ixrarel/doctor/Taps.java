package com.ixrarel.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.prescription.AddDrugActivity2;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.preview.DoctorSplashActivity;
import com.ixrarel.doctor.fui.activity.preview.FBaseSplashActivity;
import com.ixrarel.doctor.fui.activity.preview.FDoctorAdvertActivity;
import com.ixrarel.doctor.ui.dialog.TipDueToDialog;
import com.norravex.kits.utils.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the job tests: goes the user's way. Screens are reached from MainActivity (or the launcher) by
 * tapping what shows, on the phone-sized screen of robolectric.properties; a tap reaches only a view
 * that is shown with a size, through the clickable container of the text the user sees (or the row
 * of a ListView or GridView that holds it).
 */
public final class Taps {

    private Taps() {
    }

    /** Logs the seeded doctor in and opens the main screen, as the program does after a login. */
    public static MainActivity mainScreen(StandInServer server) throws IOException {
        return mainScreen(server, "+86-13800138000", "doctor123");
    }

    public static MainActivity mainScreen(StandInServer server, String loginName, String password) throws IOException {
        AppStart.loggedIn(server, loginName, password);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The main screen's patient tab, after the expiring-services reminder that opens on it is closed. */
    public static MainActivity patientTab(StandInServer server) throws IOException {
        MainActivity main = mainScreen(server);
        JobRun.until("the expiring-services reminder", () -> ShadowDialog.getLatestDialog() instanceof TipDueToDialog);
        view(ShadowDialog.getLatestDialog().findViewById(R.id.iv_x));
        text(main, "患者管理");
        return main;
    }

    /** Taps the shown text that begins with text: in the dialog on top if one shows it, else in the activity. */
    public static void text(Activity activity, String text) {
        JobRun.until("a shown \"" + text + "\"", () -> find(root(activity), text) != null
                || find(activity.getWindow().getDecorView(), text) != null);
        View v = find(root(activity), text);
        view(v != null ? v : find(activity.getWindow().getDecorView(), text));
    }

    /** Taps the shown text that begins with text under root (a dialog's or popup's content, a list row). */
    public static void text(View root, String text) {
        JobRun.until("a shown \"" + text + "\"", () -> find(root, text) != null);
        view(find(root, text));
    }

    /** Taps a view the user sees: shown, with a size, and taking taps. */
    public static void view(View v) {
        JobRun.until("a shown " + v, () -> shown(v) && v.isEnabled());
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else if (!v.isClickable()) {
            throw new AssertionError("takes no taps: " + v);
        } else {
            v.performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the screen the app started (waiting for it), as the system would, and returns it. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = JobRun.nextScreen();
        if (intent.getComponent() == null) {
            // An implicit intent (a rong:// conversation): the screen the manifest's filters give it.
            android.content.pm.ResolveInfo found = org.robolectric.RuntimeEnvironment.getApplication()
                    .getPackageManager().resolveActivity(intent, 0);
            if (found != null) {
                intent.setClassName(found.activityInfo.packageName, found.activityInfo.name);
            }
        }
        if (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("opened " + intent + " instead of " + screen.getName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static boolean shown(View v) {
        return v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }

    /** The shown view whose text begins with text, or its nearest clickable container. */
    public static View find(View v, String text) {
        if (!shown(v)) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof AdapterView)) {
                c = (View) c.getParent();
            }
            return c;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static View root(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
    }

    /** Presses the system Back key once the dialog of the given class shows (as a user closes it). */
    public static void backOn(Class<? extends Dialog> dialog) {
        JobRun.until("a shown " + dialog.getSimpleName(), () -> dialog.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A later start of the logged-out app: the launcher, its advert skipped, then the login screen. */
    public static DoctorLoginActivity loginScreen() {
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), FBaseSplashActivity.FIRST_IN, false);
        DoctorInfoConfig.instance().logout();
        Robolectric.buildActivity(DoctorSplashActivity.class).setup();
        view(next(FDoctorAdvertActivity.class).findViewById(R.id.advert_skip));
        return next(DoctorLoginActivity.class);
    }

    /** Opens the mine tab of the main screen and closes its first-run guide. */
    public static void mineTab(MainActivity main) {
        text(main, "个人中心");
        text(main, "知道了");
    }

    /** Draws one stroke on the signature pad of the dialog on top. */
    public static void sign() {
        View pad = ShadowDialog.getLatestDialog().findViewById(R.id.d_signature_sv);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 160, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 160, 90, 0));
    }

    /** Adds 氨氯地平片, found by its code ldp, through a western sheet's 添加药品: one tablet once a day, two boxes; returns the drug screen, closed by 确定. */
    public static AddDrugActivity2 westDrug(View addButton) {
        view(addButton);
        AddDrugActivity2 add = next(AddDrugActivity2.class);
        RecyclerView drugs = add.findViewById(R.id.recyclerView);
        JobRun.until("a drug row", () -> drugs.getChildCount() == 1);
        AutoCompleteTextView medicine = drugs.getChildAt(0).findViewById(R.id.ed_medicine);
        medicine.setText("ldp");
        JobRun.until("the drug found", () -> medicine.getAdapter() != null && medicine.getAdapter().getCount() == 1);
        medicine.getOnItemClickListener().onItemClick(null, null, 0, 0);
        JobRun.until("the drug row", () -> drugs.getChildCount() == 1);
        View row = drugs.getChildAt(0);
        ((EditText) row.findViewById(R.id.ed_use_way)).setText("口服");
        ((EditText) row.findViewById(R.id.ed_time)).setText("饭后");
        ((EditText) row.findViewById(R.id.ed_c)).setText("每日一次");
        ((EditText) row.findViewById(R.id.ed_use_num)).setText("1");
        ((EditText) row.findViewById(R.id.ed_num)).setText("2");
        view(add.findViewById(R.id.tv_ok));
        return add;
    }
}
