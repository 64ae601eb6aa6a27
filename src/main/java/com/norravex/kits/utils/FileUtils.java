package com.norravex.kits.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files in the app's cache folder.
 */
public class FileUtils {

    public static File getacheDir(Context context) {
        return context.getCacheDir();
    }

    /** Writes the bytes to the named file in the cache folder. */
    public static File createFile(Context context, byte[] content, String name) {
        File file = new File(getacheDir(context), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }
}
