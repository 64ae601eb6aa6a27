package com.ixrarel.doctor.business.ecg.lepu.other;

import java.util.Arrays;

/**
 * The ER1 wave between the BLE answers and the screen: samples (mV) are queued as they arrive and
 * taken a few at a time into the on-screen window of maxIndex points. batarr gives the hours of
 * recording left for each battery percentage (a full battery lasts 7 days).
 */
public class Er1DataController {
    public static final int maxIndex = 1250;
    public static final int[] batarr = new int[101];
    public static float[] dataRec = new float[0];

    static {
        for (int i = 0; i <= 100; i++) batarr[i] = i * 168 / 100;
    }

    public static synchronized void receive(float[] samples) {
        float[] d = Arrays.copyOf(dataRec, dataRec.length + samples.length);
        System.arraycopy(samples, 0, d, dataRec.length, samples.length);
        dataRec = d;
    }

    /** Takes up to n queued samples. */
    public static synchronized float[] draw(int n) {
        int k = Math.min(n, dataRec.length);
        float[] out = Arrays.copyOf(dataRec, k);
        dataRec = Arrays.copyOfRange(dataRec, k, dataRec.length);
        return out;
    }

    /** Shifts the window left by the new samples and puts them at its end. */
    public static float[] feed(float[] window, float[] samples) {
        if (window == null) window = new float[maxIndex];
        int k = Math.min(samples.length, window.length);
        System.arraycopy(window, k, window, 0, window.length - k);
        System.arraycopy(samples, samples.length - k, window, window.length - k, k);
        return window;
    }

    public static synchronized void clear() {
        dataRec = new float[0];
    }
}
