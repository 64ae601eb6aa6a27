package com.ixrarel.doctor.utils.lx.view;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Drafts kept in the app's private files: plain text, or an object as JSON.
 */
public class FileUtilsLx {

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = input.read(buf)) > 0) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The text saved under the name; "" when there is none. */
    public static String readFileData(Context context, String name) {
        try {
            return read(context.openFileInput(name));
        } catch (IOException e) {
            return "";
        }
    }

    /** A write that fails leaves no draft under the name, rather than a truncated or stale one. */
    public static void writeFileData(Context context, String name, String content) {
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(String.valueOf(content).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            context.deleteFile(name);
        }
    }

    /** The object saved under the name; null when there is none. */
    public static <T> T readFileDataAll(Context context, String name, Class<T> cls) {
        String json = readFileData(context, name);
        return json.isEmpty() ? null : new Gson().fromJson(json, cls);
    }

    public static void writeFileDataAll(Context context, String name, Object object) {
        writeFileData(context, name, object == null ? "" : new Gson().toJson(object));
    }

    /** The text of a file anywhere on the device; its callers handle a file that cannot be read. */
    public static String readExternal(String path) throws IOException {
        return read(new FileInputStream(new File(path)));
    }
}
