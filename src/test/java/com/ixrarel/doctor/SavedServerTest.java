/*
 * Writes the preferences file that holds a saved server address into the app's data directory
 * before the Application exists, then starts the app and checks that RetrofitManager's base URL is
 * that address.
 */
package com.ixrarel.doctor;

import com.norravex.net.RetrofitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;

/**
 * The server chosen in the server dialog (saved in key_file_sp_frosty) is where requests go once
 * the app starts again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SavedServerTest {

    @Test
    public void savedServerAddressBecomesTheBaseUrlAtStart() throws Exception {
        // With LazyApplication ON the Application is not created yet, so the file can be in place
        // before its start reads it.
        Path prefs = RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("com.ixrarel.doctor-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        Files.write(prefs.resolve("key_file_sp_frosty.xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"key_frosty_ip_used\">http://127.0.0.1:8123/</string>\n</map>\n").getBytes(StandardCharsets.UTF_8));

        // The first request for the Application creates it, and its start reads the saved address.
        RuntimeEnvironment.getApplication();

        assertEquals("http://127.0.0.1:8123/", RetrofitManager.getBaseUrl());
    }
}
