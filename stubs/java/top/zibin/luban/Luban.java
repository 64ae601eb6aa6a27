// Stand-in for Luban: compresses images on a worker thread (downsampled, JPEG) into a target folder; files
// under the ignore size or refused by the filter are handed back as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (String path : paths) {
                new Thread(() -> {
                    if (listener != null) main.post(listener::onStart);
                    try {
                        File result = compress(path);
                        if (listener != null) main.post(() -> listener.onSuccess(result));
                    } catch (Exception e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                }).start();
            }
        }

        private File compress(String path) throws Exception {
            File source = new File(path);
            if ((filter != null && !filter.apply(path)) || source.length() <= ignoreKb * 1024L) return source;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            // This stub takes the smallest power-of-two sample that brings the long side under
            // 2560 pixels (a 4000-pixel side decodes at 2000), always writes JPEG at quality 60
            // and ignores EXIF orientation, whereas Luban sizes by long side and aspect ratio,
            // turns JPEGs by their EXIF tag and can keep PNG alpha.
            int longSide = Math.max(o.outWidth, o.outHeight), sample = 1;
            while (longSide / (sample * 2) >= 1280) sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, o);
            if (bitmap == null) throw new IllegalArgumentException("not an image: " + path);
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
            if (!dir.exists()) dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            }
            bitmap.recycle();
            return out;
        }
    }
}
