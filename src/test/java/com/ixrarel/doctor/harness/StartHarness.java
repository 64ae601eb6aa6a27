/*
 * Runs the app from its manifest launcher in Robolectric and follows it screen by screen, printing
 * each screen's texts and saving a screenshot. start() loops in rounds. In each round pump() lets
 * the app run for 3 s. An explicit started intent then makes the loop show the current screen and
 * open the next one. Otherwise the first pending step is performed once shown() finds its target
 * or three rounds pass. show() and texts() walk the visible views. perform(), find() and
 * findPager() resolve a step against a showing dialog, or else the activity.
 */
package com.ixrarel.doctor.harness;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the server stand-in, the app's saved server setting, then the launcher named in
 * the manifest through the real Application. It follows the screens the app opens, prints the texts each
 * shows and writes a screenshot of each under target/harness/. Steps a user would do are given in
 * -Dharness.steps, separated by ';': "click:TEXT" taps the shown view whose text begins with TEXT,
 * "type:ID=TEXT" types into the view with that id name, "page:N" turns the shown pager to page N. Not a test: surefire doesn't pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartHarness {

    /**
     * Relative to the working directory; start() creates it before the first screenshot is
     * written.
     */
    private final File out = new File("target/harness");
    /**
     * Counts screenshots written across the whole run, so files are named 01-<activity>.png,
     * 02-<activity>.png and so on, in the order they were taken.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        StandInServer server = AppStart.serverAndSavedSetting();
        System.out.println("server stand-in: " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        out.mkdirs();
        List<String> steps = new ArrayList<>();
        // The property defaults to empty, which gives no steps. Blank pieces are dropped, so
        // "click:A;;page:1;" yields two steps.
        for (String s : System.getProperty("harness.steps", "").split(";")) {
            if (!s.trim().isEmpty()) {
                steps.add(s.trim());
            }
        }
        Activity current = open(intent);
        int quiet = 0;
        // At most 40 rounds of about 3 s each. The loop also ends as soon as open() returns null
        // for an activity class that is not on the classpath.
        for (int round = 0; round < 40 && current != null; round++) {
            pump(3000);
            Intent next = shadowOf(app).getNextStartedActivity();
            // An implicit intent (no component) can't be built as an activity here. It is only
            // logged: the current screen is not shown and quiet is left unchanged.
            if (next != null && next.getComponent() == null) {
                System.out.println("=== asks the system for " + next.getAction() + " (not followed)");
                continue;
            }
            if (next != null) {
                show(current);
                current = open(next);
                quiet = 0;
                continue;
            }
            // With no step left, the app's own timers (the splash waits seconds) get three rounds.
            if (steps.isEmpty()) {
                // Three rounds in a row with nothing new end the run. Opening a new screen or
                // performing a step resets the count to zero.
                if (++quiet == 3) {
                    break;
                }
                continue;
            }
            // A tap on something not shown yet waits for the app (a screen still to come) up to three rounds.
            if (!shown(current, steps.get(0)) && ++quiet < 4) {
                continue;
            }
            // Reached when the target shows, or on the fourth round without it: quiet 1, 2 and 3
            // continue, and 4 falls through. ++quiet only runs when the target is missing. A click
            // whose text still matches nothing then fails in perform().
            quiet = 0;
            show(current);
            perform(current, steps.remove(0));
        }
        // Prints the final screen; show(null) returns at once when the last open() found no class.
        show(current);
        server.stop();
    }

    private Activity open(Intent intent) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        System.out.println("\n=== opens " + name);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // setup() runs the activity through create, start, resume and visible, so its views
            // are laid out before the first pump.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A null result ends the loop in start().
            System.out.println("    (not in the build: " + name + ")");
            return null;
        }
    }

    /** Lets the app work: runs the main looper while background threads and RxJava's timers run in real time. */
    private static void pump(long millis) throws InterruptedException {
        // Each 100 ms slice advances the looper's virtual clock and then sleeps the same real
        // time, so posted delays and real-time threads keep pace with each other. 3000 ms makes 30
        // slices.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /**
     * Prints texts in view-tree order, then those of the latest dialog if it is showing. A PNG is
     * written only when the decor view has a nonzero laid-out size. With w360dp-h640dp at xhdpi
     * that is 720 by 1280 px.
     */
    private void show(Activity activity) throws Exception {
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("--- " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog]");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        for (String t : texts) {
            System.out.println("    " + t);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Native graphics mode lets draw() paint real pixels into the bitmap.
            root.draw(new android.graphics.Canvas(bitmap));
            File png = new File(out, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
            try (FileOutputStream f = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
            System.out.println("    screenshot: " + png.getPath());
        }
    }

    /**
     * Depth-first walk that skips any view that is not VISIBLE, together with its children. An
     * empty EditText reports its hint instead of its text, blank texts are left out, and line
     * breaks become spaces so each text prints on one line.
     */
    private static void texts(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = v instanceof EditText && ((EditText) v).getText().length() == 0
                    ? ((EditText) v).getHint() : ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                texts.add(t.toString().trim().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    private static void perform(Activity activity, String step) {
        System.out.println(">>> " + step);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog sits over the activity, so it is searched first.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        if (step.startsWith("click:")) {
            // A control shown but not yet enabled (a countdown on it, say) is waited for, up to 10 s.
            View v = null;
            // Each try idles the main looper by 100 ms of virtual time, 100 tries in all. When the
            // dialog holds no match, the activity's views are searched as well.
            for (int i = 0; i < 100 && (v == null || !v.isEnabled()); i++) {
                v = find(root, step.substring(6));
                if (v == null && root != activity.getWindow().getDecorView()) {
                    v = find(activity.getWindow().getDecorView(), step.substring(6));
                }
                if (v == null || !v.isEnabled()) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
            }
            if (v == null) {
                throw new AssertionError("nothing shows " + step.substring(6));
            }
            v.performClick();
        } else if (step.startsWith("type:")) {
            // Splits on the first '=' only, so "type:name=a=b" types "a=b" into the view whose id
            // name is name.
            String[] kv = step.substring(5).split("=", 2);
            // getIdentifier gives 0 for an id name the app doesn't define, and that is reported as
            // no text field.
            int id = activity.getResources().getIdentifier(kv[0], "id", activity.getPackageName());
            View v = id == 0 ? null : root.findViewById(id);
            if (!(v instanceof TextView)) {
                throw new AssertionError("no text field " + kv[0]);
            }
            ((TextView) v).setText(kv[1]);
        } else if (step.startsWith("page:")) {
            ViewPager pager = findPager(root);
            if (pager == null) {
                throw new AssertionError("no pages shown");
            }
            // Passing false jumps straight to the page without the scroll animation.
            pager.setCurrentItem(Integer.parseInt(step.substring(5)), false);
        } else {
            throw new AssertionError("unknown step " + step);
        }
    }

    /**
     * Tells start() whether the first step can run now. A click needs its text in the activity or
     * any showing dialog, a page step needs a pager with an adapter, and a type step is always
     * ready.
     */
    private static boolean shown(Activity activity, String step) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = activity.getWindow().getDecorView();
        if (step.startsWith("click:")) {
            return find(root, step.substring(6)) != null || dialog != null && dialog.isShowing();
        }
        return !step.startsWith("page:") || findPager(root) != null && findPager(root).getAdapter() != null;
    }

    /**
     * Depth-first; returns the first pager in tree order, whether or not it is visible.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Matches the first visible TextView, in tree order, whose text starts with the given text. It
     * then climbs to the nearest clickable ancestor, since a label often sits inside a clickable
     * row. If nothing on the way is clickable, it stops at the topmost View, the decor view.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            View c = v;
            while (c != null && !c.isClickable() && c.getParent() instanceof View) {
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
}
