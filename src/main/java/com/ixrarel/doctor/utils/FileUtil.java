/*
 * Copies app assets to external storage, creates folders, tests file names for video extensions,
 * and saves bitmaps to the photo gallery. copyAssetsFile first has copyTmpDir create an empty
 * target file under the "txys" folder of external storage, then streams the asset into it with
 * overwrite on. saveImageToGallery runs in three steps. insertMediaImage adds a MediaStore row
 * that points into the public Pictures folder, then the bitmap is compressed into that row's URI,
 * then finishPending records the file size and broadcasts a media scan. A taker object carries the
 * File chosen in insertMediaImage through to finishPending. saveImageToGalleryOld instead writes a
 * JPEG file directly and then registers it with MediaStore.Images.Media.insertImage.
 */
package com.ixrarel.doctor.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /**判断是否是avi  flv  等视频*/
    public static boolean IsVideo(String fileName){
        // Matching is case-sensitive, and only the all-upper and all-lower spellings listed here
        // are accepted. So "clip.MP4" and "clip.mp4" match, but "clip.Mp4" does not; fileName must
        // not be null.
        String [] strings={"AVI", "FLV", "MPG", "MPEG", "MPE","M1V", "M2V", "MPV2", "MP2V", "DAT", "TS", "TP", "TPR", "PVA",
                "PSS","MP4", "M4V", "M4P", "M4B", "3GP", "3GPP", "3G2", "3GP2","OGG", "MOV", "QT", "AMR", "RM", "RAM", "RMVB", "RPM",
                "avi", "flv", "mpg", "mpeg", "mpe","m1v", "m2v", "mpv2", "mp2v", "dat", "ts", "tp", "tpr", "pva", "pss",
                "mp4", "m4v", "m4p", "m4b", "3gp", "3gpp", "3g2", "3gp2","ogg", "mov", "qt", "amr", "rm", "ram", "rmvb", "rpm"};
        for (int i = 0; i <strings.length ; i++) {
            // This checks for the extension only at the end of the name, so "a.tsv" or
            // "x.mp4.txt" returns false.
            if (fileName.endsWith("."+strings[i])){
                return true;
            }
        }
        // Reached when no listed extension ends the name, which includes names with no dot at all.
        return false;
    }

    /**
     * Returns the absolute path of the copy; for example, sourcePath "model.dat" gives "<external
     * storage>/txys/model.dat". sourcePath should be a plain file name, because copyTmpDir creates
     * only the txys folder itself, and createNewFile throws IOException when a parent folder is
     * missing.
     */
    public static String copyAssetsFile(Context context, String sourcePath) throws IOException {
        String resFolder = copyTmpDir(context,sourcePath);
        // Passing true for isCover means an existing copy is always overwritten, including the
        // empty file copyTmpDir may have just created.
        copyFromAssets(context.getAssets(), sourcePath, resFolder, true);
        return resFolder;
    }

    public static void copyFromAssets(AssetManager assets, String source, String dest, boolean isCover) throws IOException {
        File file = new File(dest);
        // The condition reduces to isCover || !file.exists(). With isCover false and dest already
        // present, nothing is copied and no stream is opened.
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = assets.open(source);
                fos = new FileOutputStream(dest);
                byte[] buffer = new byte[1024];
                int size = 0;
                // read returns -1 at end of stream, which ends the loop. A zero-length read writes
                // nothing and reads again.
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
            } finally {
                // The nested finally closes the input stream even if closing the output throws.
                // Any exception from open, read or write still reaches the caller after this
                // cleanup.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
            }
        }
    }

    public static String copyTmpDir(Context context, String sourcePath) throws IOException {
        String sdcardPath = Environment.getExternalStorageDirectory().toString() + "/txys";
        File filePath = new File(sdcardPath);
        if (!filePath.exists()){
            // The mkdirs result is not checked; if the folder can't be made, createNewFile below
            // throws IOException.
            filePath.mkdirs();
        }
        File file = new File(sdcardPath, sourcePath);
        if (!file.exists()) {
            // createNewFile leaves an existing file untouched, so any earlier content stays until
            // copyFromAssets overwrites it.
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    /**
     * The method first tries a folder on the external storage root. If that can't be made, it
     * falls back to the same-named folder under the app's external files directory, and it throws
     * RuntimeException only when both fail.
     */
    public static String createTmpDir(Context context) {
        String sampleDir = "baiduTTS";
        String tmpDir = Environment.getExternalStorageDirectory().toString() + "/" + sampleDir;
        boolean mkdirSuccess = makeDir(tmpDir);
        if (!mkdirSuccess) {
            tmpDir = context.getExternalFilesDir(sampleDir).getAbsolutePath();
            mkdirSuccess = makeDir(tmpDir);
            if (!mkdirSuccess) {
                throw new RuntimeException("create model resources dir failed :" + tmpDir);
            }
        }
        return tmpDir;
    }

    public static boolean fileCanRead(String filePath) {
        return new File(filePath).canRead();
    }

    /**
     * Returns true whenever the path already exists, even if it is a regular file rather than a
     * folder.
     */
    public static boolean makeDir(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

//保存到相册
    public static Uri saveImageToGallery(Context context, Bitmap bitmap) {
        // 首先保存图片
        String fileName = "txys"+System.currentTimeMillis()+".jpg";
        ContentResolver resolver = context.getContentResolver();
        // The taker receives the File that insertMediaImage picks, so finishPending can read its
        // length after the write.
        OutputFileTaker taker = new OutputFileTaker();
        // A null subDirectory places the image directly in the public Pictures folder.
        Uri location = insertMediaImage(resolver, fileName,(String)null,taker);

        // insertMediaImage returns null when the Pictures folder can't be created or the resolver
        // insert fails.
        if (location == null) {
            Log.w("ContentValues", "insert: error: uri == null");
            return null;
        }

        // try-with-resources closes the stream before finishPending runs, so the size it reads
        // covers every written byte.
        try (
                OutputStream input = resolver.openOutputStream(location);
        ) {
            // The format follows the name's suffix, matching the MIME type stored by
            // insertMediaImage; with the ".jpg" name built above, this is JPEG at quality 100.
            Bitmap.CompressFormat format = fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            // 把图片写入uri
            bitmap.compress(format, 100, input);
        } catch (Exception e) {
            // A failed write removes the row and returns null.
            e.printStackTrace();
            resolver.delete(location, null, null);
            return null;
        }
        finishPending(context, location, resolver,taker.getFile());
        return location;
    }

    private static Uri insertMediaImage(ContentResolver resolver, String fileName,String subDirectory,OutputFileTaker taker) {
        // The MIME type comes from the suffix: ".png" gives image/png, and any other name gives
        // image/jpeg.
        String extension = fileName.endsWith(".png") ? "image/png" : "image/jpeg";
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, extension);
        // MediaStore date columns hold seconds, so milliseconds are divided by 1000; for example,
        // 12345 ms becomes 12.
        long now = System.currentTimeMillis() / 1000L;
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, now);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, now);
        File pictures=Environment.getExternalStoragePublicDirectory(ALBUM_DIR);
        if (subDirectory!=null){
            pictures=new File(pictures,subDirectory);
        }
        boolean isDirReady = true;
        // isDirReady stays true when the folder already exists; mkdirs is only attempted when it
        // is missing.
        if (!pictures.exists()) {
            isDirReady = pictures.mkdirs();
        }
        if (!isDirReady) {
            Log.e("ContentValues", "save: error: can't create Pictures directory");
            return null;
        }
        File file=new File(pictures,fileName);

        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,file.getName());
        // The row records this absolute path, and the same File goes to taker so its length can be
        // read once the bitmap is written.
        contentValues.put(MediaStore.MediaColumns.DATA,file.getAbsolutePath());
        taker.setFile(file);

        // The insert returns the new row's content URI, or null on failure, which the caller
        // checks.
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        return insertUri;
    }

    /**
     * When file is null the update carries no columns, but the scan broadcast is still sent for
     * the content URI.
     */
    private static void finishPending(Context context, Uri location, ContentResolver resolver,File file) {
        ContentValues newValues=new ContentValues();
        if (file!=null) {
            newValues.put(MediaStore.MediaColumns.SIZE, file.length());
        }
        resolver.update(location, newValues, null, null);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, location);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 保存方法
     *
     */
    public static void saveImageToGalleryOld(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // mkdir creates only the last folder level and its result is unchecked. A failure
            // shows up as FileNotFoundException below, which is caught and ends the method early.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            // Any exception while writing returns before the gallery steps, so insertImage and the
            // scan broadcast run only after a completed write.
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 其次把文件插入到系统图库

        try {
            // The toast is shown before insertImage, so it appears even when that call throws
            // FileNotFoundException.
            ToastUtil.showMessage("保存成功");
            // insertImage registers the saved file with MediaStore, using fileName as the title
            // and a null description.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * The standard Pictures folder name, resolved to a public folder by insertMediaImage.
     */
    private static String ALBUM_DIR = Environment.DIRECTORY_PICTURES;

    /** The app's cache folder, ending with "/". */
    public static String getCacheDir() {
        return BaseApp.getApp().getCacheDir().getAbsolutePath() + "/";
    }
}
