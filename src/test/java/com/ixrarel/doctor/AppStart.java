package com.ixrarel.doctor;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.server.StandInServer;

/**
 * Starts the server stand-in and saves the app's own server setting (the custom address that
 * FCustomIpChooseDialog saves and the Application applies at start), the way it stands after the
 * app restarts on a chosen server. Call it before the Application is created: the test class is
 * annotated {@code @LazyApplication(LazyLoad.ON)}.
 */
public final class AppStart {

    private AppStart() {
    }

    public static StandInServer serverAndSavedSetting() throws IOException {
        StandInServer server = StandInServer.start(0);
        Path prefs = RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("com.ixrarel.doctor-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        String xml = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"key_frosty_ip_used\">" + server.baseUrl() + "</string>\n</map>\n";
        Files.write(prefs.resolve("key_file_sp_frosty.xml"), xml.getBytes(StandardCharsets.UTF_8));
        return server;
    }
}
