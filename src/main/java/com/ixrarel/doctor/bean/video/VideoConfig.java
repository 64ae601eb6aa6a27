/*
 * Keeps fourteen guide strings, a video and a picture for each of seven check steps, in static
 * fields, so one copy is shared by every caller in the process with no instance to pass around.
 * Values are written through the static setters and read back through the getters, and nothing is
 * computed. Only the six single-mode values have getters here, while the eight multi-mode values
 * are written through setters alone.
 */
package com.ixrarel.doctor.bean.video;

/**
 * The check-guide videos and pictures, filled from doctor/getTestVideo when the main screen starts
 * and read by the check screens.
 */
public class VideoConfig {
    /**
     * Every field starts null and stays null until its setter runs, so a screen that reads before
     * the values are stored gets null and must handle it.
     */
    private static String singleCollectVideo;
    private static String singleCollectImg;
    private static String singleInsertVideo;
    private static String singleInsertImg;
    private static String singleDripVideo;
    private static String singleDripImg;
    private static String multiCollectVideo;
    private static String multiCollectImg;
    private static String multiInsertVideo;
    private static String multiInsertImg;
    private static String multiDripVideo;
    private static String multiDripImg;
    private static String multiVampireVideo;
    private static String multiVampireImg;

    public static String getSingleCollectVideo() {
        return singleCollectVideo;
    }

    /**
     * Each setter simply overwrites, so a later call, even one passing null, replaces the value
     * for every reader at once.
     */
    public static void setSingleCollectVideo(String singleCollectVideo) {
        VideoConfig.singleCollectVideo = singleCollectVideo;
    }

    public static String getSingleCollectImg() {
        return singleCollectImg;
    }

    public static void setSingleCollectImg(String singleCollectImg) {
        VideoConfig.singleCollectImg = singleCollectImg;
    }

    public static String getSingleInsertVideo() {
        return singleInsertVideo;
    }

    public static void setSingleInsertVideo(String singleInsertVideo) {
        VideoConfig.singleInsertVideo = singleInsertVideo;
    }

    public static String getSingleInsertImg() {
        return singleInsertImg;
    }

    public static void setSingleInsertImg(String singleInsertImg) {
        VideoConfig.singleInsertImg = singleInsertImg;
    }

    public static String getSingleDripVideo() {
        return singleDripVideo;
    }

    public static void setSingleDripVideo(String singleDripVideo) {
        VideoConfig.singleDripVideo = singleDripVideo;
    }

    public static String getSingleDripImg() {
        return singleDripImg;
    }

    public static void setSingleDripImg(String singleDripImg) {
        VideoConfig.singleDripImg = singleDripImg;
    }

    /**
     * The multi-mode setters follow the same overwrite rule as the single-mode ones.
     */
    public static void setMultiCollectVideo(String multiCollectVideo) {
        VideoConfig.multiCollectVideo = multiCollectVideo;
    }

    public static void setMultiCollectImg(String multiCollectImg) {
        VideoConfig.multiCollectImg = multiCollectImg;
    }

    public static void setMultiInsertVideo(String multiInsertVideo) {
        VideoConfig.multiInsertVideo = multiInsertVideo;
    }

    public static void setMultiInsertImg(String multiInsertImg) {
        VideoConfig.multiInsertImg = multiInsertImg;
    }

    public static void setMultiDripVideo(String multiDripVideo) {
        VideoConfig.multiDripVideo = multiDripVideo;
    }

    public static void setMultiDripImg(String multiDripImg) {
        VideoConfig.multiDripImg = multiDripImg;
    }

    public static void setMultiVampireVideo(String multiVampireVideo) {
        VideoConfig.multiVampireVideo = multiVampireVideo;
    }

    public static void setMultiVampireImg(String multiVampireImg) {
        VideoConfig.multiVampireImg = multiVampireImg;
    }
}
