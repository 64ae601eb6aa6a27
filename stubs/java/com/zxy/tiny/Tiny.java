// Stand-in for Tiny: compresses an image file (downsampled, JPEG) next to the system temp files.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public FileSource source(String path) {
        return new FileSource(path);
    }

    public static class FileCompressOptions {
        public int quality = 76;
        public String outfile;
    }

    public static class FileResult {
        public boolean success;
        public String outfile;
        public Throwable throwable;
    }

    public static class FileSource {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileSource(String path) {
            this.path = path;
        }

        public FileSource asFile() {
            return this;
        }

        public FileSource withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public FileResult compressSync() {
            FileResult r = new FileResult();
            try {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, o);
                int sample = 1;
                while (Math.max(o.outWidth, o.outHeight) / (sample * 2) >= 1280) sample *= 2;
                o = new BitmapFactory.Options();
                o.inSampleSize = sample;
                Bitmap bitmap = BitmapFactory.decodeFile(path, o);
                if (bitmap == null) throw new IllegalArgumentException("not an image: " + path);
                File out = options.outfile != null ? new File(options.outfile)
                        : File.createTempFile("tiny-", ".jpg", new File(System.getProperty("java.io.tmpdir")));
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, fos);
                }
                r.success = true;
                r.outfile = out.getAbsolutePath();
            } catch (Throwable t) {
                r.throwable = t;
            }
            return r;
        }
    }
}
