package com.ixrarel.doctor;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.preview.FBaseSplashActivity;
import com.norravex.entity.DoctorEntity;
import com.norravex.kits.utils.Md5Utils;
import com.norravex.kits.utils.PreferencesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in and saves the app's own server setting (the custom address that
 * FCustomIpChooseDialog saves and the Application applies at start), the way it stands after the
 * app restarts on a chosen server. Call it before the Application is created: the test class is
 * annotated {@code @LazyApplication(LazyLoad.ON)}.
 */
public final class AppStart {

    private static int port;

    private AppStart() {
    }

    public static StandInServer serverAndSavedSetting() throws IOException {
        // One port for the whole run: the app's API clients are built once per test JVM (statics).
        StandInServer server = StandInServer.start(port);
        port = server.port();
        // A fresh process lets clicks through: ButterKnife's static debounce flag may still wait for a
        // task an earlier test posted and never ran.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // and the lists' double-tap guard (MyUtil.isFastClick) forgets a tap of an earlier test's clock
            Field lastClick = com.ixrarel.doctor.utils.MyUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
            AppConstant.BIND_WXPAY = 0; // and no earlier test's payout-account list waits for WeChat's answer
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Path prefs = RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("com.ixrarel.doctor-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        String xml = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"key_frosty_ip_used\">" + server.baseUrl() + "</string>\n</map>\n";
        Files.write(prefs.resolve("key_file_sp_frosty.xml"), xml.getBytes(StandardCharsets.UTF_8));
        // On a device ARouter finds its generated route classes in the APK's dex files; there is no dex
        // here, so its route map stands in its own cache, as after an earlier start of this version.
        StringBuilder routes = new StringBuilder("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"LAST_VERSION_NAME\">1.0</string>\n    <int name=\"LAST_VERSION_CODE\" value=\"1\" />\n"
                + "    <set name=\"ROUTER_MAP\">\n");
        try {
            Path dir = Paths.get(AppStart.class.getClassLoader()
                    .getResource("com/alibaba/android/arouter/routes/ARouter$$Root$$app.class").toURI()).getParent();
            try (Stream<Path> files = Files.list(dir)) {
                files.map(f -> f.getFileName().toString()).filter(f -> f.endsWith(".class"))
                        .forEach(f -> routes.append("        <string>com.alibaba.android.arouter.routes.")
                                .append(f, 0, f.length() - 6).append("</string>\n"));
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        routes.append("    </set>\n</map>\n");
        Files.write(prefs.resolve("SP_AROUTER_CACHE.xml"), routes.toString().getBytes(StandardCharsets.UTF_8));
        // A screen started but not declared in the manifest fails, as on a device; the system's own
        // screens that the app asks for by action are there, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName system = new ComponentName("android", "SystemScreen");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(system);
        // The permission request goes to the permission controller, a package of its own.
        ComponentName grant = new ComponentName(RuntimeEnvironment.getApplication().getPackageManager()
                .getPermissionControllerPackageName(), "GrantPermissionsActivity");
        pm.addActivityIfNotPresent(grant);
        for (String action : new String[]{BluetoothAdapter.ACTION_REQUEST_ENABLE, MediaStore.ACTION_IMAGE_CAPTURE,
                Intent.ACTION_DIAL, Intent.ACTION_CALL, Intent.ACTION_GET_CONTENT, PackageManager.ACTION_REQUEST_PERMISSIONS}) {
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            if (action.equals(Intent.ACTION_DIAL) || action.equals(Intent.ACTION_CALL)) {
                filter.addDataScheme("tel");
            } else if (action.equals(Intent.ACTION_GET_CONTENT)) {
                try {
                    filter.addDataType("*/*");
                } catch (IntentFilter.MalformedMimeTypeException e) {
                    throw new IllegalStateException(e);
                }
            }
            pm.addIntentFilterForActivity(action.equals(PackageManager.ACTION_REQUEST_PERMISSIONS) ? grant : system, filter);
        }
        return server;
    }

    /**
     * Logs the seeded doctor (13800138000 / doctor123) in on the server and stores the answer the
     * way the login screen does (DoctorInfoConfig.saveUser), for jobs that start logged in.
     */
    public static DoctorEntity loggedIn(StandInServer server) throws IOException {
        return loggedIn(server, "+86-13800138000", "doctor123");
    }

    /** The same for another seeded account. */
    public static DoctorEntity loggedIn(StandInServer server, String loginName, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("loginName", loginName);
        body.addProperty("password", Md5Utils.getMD5String(loginName, password));
        Request request = new Request.Builder().url(server.baseUrl() + "cat/doctor/login3_V2")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            DoctorEntity doctor = new Gson().fromJson(reply.get("object"), DoctorEntity.class);
            // Under a lazy Application the app starts here at the latest: saveUser writes its preferences.
            // A doctor who logged in accepted the first-run agreement, which started the SDKs (ARouter, IM).
            DoctorApplication app = (DoctorApplication) RuntimeEnvironment.getApplication();
            if (PreferencesUtil.getBoolean(app, FBaseSplashActivity.FIRST_IN, true)) {
                PreferencesUtil.putBoolean(app, FBaseSplashActivity.FIRST_IN, false);
                // ARouter keeps an earlier test's start (its Application, routes) in statics: this one starts it anew.
                try {
                    Field started = com.alibaba.android.arouter.launcher.ARouter.class.getDeclaredField("hasInit");
                    started.setAccessible(true);
                    started.setBoolean(null, false);
                    java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
                    clear.setAccessible(true);
                    clear.invoke(null);
                } catch (ReflectiveOperationException e) {
                    throw new IOException(e);
                }
                app.init();
            }
            DoctorInfoConfig.instance().saveUser(doctor);
            return doctor;
        }
    }
}
