package com.ixrarel.doctor.common.voice;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The offline voice data of one speaker ("F" female, "M" male): the text model and the speaker's
 * speech model, copied from the app's assets (tts/) to its files so the engine can load them.
 */
public class OfflineResource {

    private final String textFilename;
    private final String modelFilename;

    public OfflineResource(Context context, String voiceType) throws IOException {
        File dir = new File(context.getFilesDir(), "tts");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        AssetManager assets = context.getAssets();
        textFilename = copy(assets, "text_model.dat", dir);
        modelFilename = copy(assets, "speech_model_" + voiceType + ".dat", dir);
    }

    private static String copy(AssetManager assets, String name, File dir) throws IOException {
        File out = new File(dir, name);
        try (InputStream in = assets.open("tts/" + name); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        }
        return out.getAbsolutePath();
    }

    public String getTextFilename() {
        return textFilename;
    }

    public String getModelFilename() {
        return modelFilename;
    }
}
