/*
 * Resolves and lists audio recording files under two fixed folders, one for pcm and one for wav,
 * below the external storage root. The path getters check the mount state through isSdcardExit,
 * append the extension when absent and create the folder before returning a full path. The list
 * getters only read folders that already exist. getRecordDretion separately measures a file's
 * length with MediaPlayer.
 */
package com.ixrarel.doctor.utils;

import android.media.MediaPlayer;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecordFileUtil {

    private static String rootPath = "pauseRecordDemo";

    private static void setRootPath(String path) {
        rootPath = path;
    }

    //文件路径
    private static final String AUDIO_PCM_BASEPATH = "/" + rootPath + "/pcm/";
    /**
     * Both base paths are built from rootPath when the class initialises, giving for example
     * /pauseRecordDemo/wav/ appended to the storage root; assigning rootPath later leaves them
     * unchanged.
     */
    private static final String AUDIO_WAV_BASEPATH = "/" + rootPath + "/wav/";

    /**
     * 获取录音文件的绝对路径
     */
    public static String getPcmFileAbsolutePath(String fileName) {
        // Null and empty names are both rejected here, unlike in the wav getter below.
        if (TextUtils.isEmpty(fileName)) {
            throw new NullPointerException("fileName isEmpty");
        }
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioRawPath = "";
        if (isSdcardExit()) {
            // Example: "a" becomes "a.pcm", while "a.pcm" is kept as is.
            if (!fileName.endsWith(".pcm")) {
                fileName = fileName + ".pcm";
            }
            String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + AUDIO_PCM_BASEPATH;
            File file = new File(fileBasePath);
            //创建目录
            if (!file.exists()) {
                // Creates any missing parent folders so the directory exists before the path is
                // handed out.
                file.mkdirs();
            }
            mAudioRawPath = fileBasePath + fileName;
        }
        return mAudioRawPath;

    }

    /**
     * 获取wav格式录音文件的绝对路径
     */
    public static String getWavFileAbsolutePath(String fileName) {
        // Only null is rejected, so an empty name yields just ".wav" in the folder.
        if (fileName == null) {
            throw new NullPointerException("fileName can't be null");
        }
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioWavPath = "";
        if (isSdcardExit()) {
            if (!fileName.endsWith(".wav")) {
                fileName = fileName + ".wav";
            }
            String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + AUDIO_WAV_BASEPATH;
            File file = new File(fileBasePath);
            //创建目录
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioWavPath = fileBasePath + fileName;
        }
        return mAudioWavPath;

    }

    /**
     * 获取pcm目录下的文件
     */
    public static List<File> getPcmFiles() {
        List<File> pcmFiles = new ArrayList<>();
        String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + AUDIO_PCM_BASEPATH;
        File file = new File(fileBasePath);
        if (file.exists()) {
            File[] files = file.listFiles();
            // listFiles returns null when the path is not a readable directory; the empty array
            // then yields an empty list. Entries come in no guaranteed order.
            for (File file1 : files != null ? files : new File[0]) {
                pcmFiles.add(file1);
            }
        }
        return pcmFiles;
    }

    /**
     * 获取文件
     * Return the files in directory
     *
     * @return The result files
     */
    public static List<File> getWavFiles() {
        List<File> wavFiles = new ArrayList<>();
        String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + AUDIO_WAV_BASEPATH;
        File file = new File(fileBasePath);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File file1 : files != null ? files : new File[0]) {
                wavFiles.add(file1);
            }
        }
        return wavFiles;
    }

    /**
     * 判断是否有外部存储设备sdcard
     *
     * @return true | false
     */
    public static boolean isSdcardExit() {
        // Only MEDIA_MOUNTED counts; a read-only or removed volume returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取音频时长（秒）
     * @param path
     * @return
     * @throws IOException
     */
    public static int getRecordDretion(String path) throws IOException {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.getDuration();
            // Milliseconds are divided with integer division, so 2999 ms gives 2 seconds.
            return player.getDuration()/1000;
        } finally {
            // Releases the player whether preparing succeeded or threw, and any IOException still
            // propagates to the caller.
            player.release();
        }
    }
}
