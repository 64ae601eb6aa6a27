// Stand-in for the ECG SDK internal wave data (ecg.internal.wave.data): ECG samples of a record
// (read from a stored ECG file of 16-bit samples, or appended live) and its beat annotations, looked
// up by time in milliseconds from the start.
package ecg.internal.wave.data;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;

public class WaveData {
    private final int samplesPerSecond;
    private final long startTime;
    private short[] samples = new short[0];
    private int count;
    private int[] annValues = new int[0];
    private int[] annPositions = new int[0];

    public WaveData(int samplesPerSecond, long startTime) {
        this.samplesPerSecond = samplesPerSecond;
        this.startTime = startTime;
    }

    /** The samples stored so far in an ECG file. */
    public static WaveData load(File ecgFile, int samplesPerSecond, long startTime) {
        WaveData d = new WaveData(samplesPerSecond, startTime);
        try {
            if (ecgFile.exists()) {
                short[] s = new short[(int) (ecgFile.length() / 2)];
                ByteBuffer.wrap(Files.readAllBytes(ecgFile.toPath())).asShortBuffer().get(s);
                d.append(s);
            }
        } catch (IOException e) {
            android.util.Log.e("WaveData", "read failed", e);
        }
        return d;
    }

    public synchronized void append(short[] more) {
        if (count + more.length > samples.length) samples = Arrays.copyOf(samples, Math.max(count + more.length, samples.length * 2));
        System.arraycopy(more, 0, samples, count, more.length);
        count += more.length;
    }

    public synchronized void addAnnotation(int value, int positionMs) {
        annValues = Arrays.copyOf(annValues, annValues.length + 1);
        annPositions = Arrays.copyOf(annPositions, annPositions.length + 1);
        annValues[annValues.length - 1] = value;
        annPositions[annPositions.length - 1] = positionMs;
    }

    public int samplesPerSecond() {
        return samplesPerSecond;
    }

    public long startTime() {
        return startTime;
    }

    /** Length in milliseconds. */
    public synchronized int length() {
        return (int) (count * 1000L / samplesPerSecond);
    }

    /** The largest absolute sample, in mV (2048 a mV). */
    public synchronized float maxAmplitude() {
        int max = 0;
        for (int i = 0; i < count; i++) max = Math.max(max, Math.abs(samples[i]));
        return max / 2048F;
    }

    /** The samples from time left to right (ms), or null when none lie there. */
    public synchronized short[] getSamples(int left, int right) {
        int from = Math.max(0, (int) ((long) left * samplesPerSecond / 1000));
        int to = Math.min(count, (int) ((long) right * samplesPerSecond / 1000) + 1);
        return from < to ? Arrays.copyOfRange(samples, from, to) : null;
    }

    public synchronized int annotationCount() {
        return annValues.length;
    }

    public synchronized AnnotationSlice annotationsBetween(int left, int right) {
        int start = 0;
        while (start < annPositions.length && annPositions[start] < left) start++;
        int end = start;
        while (end < annPositions.length && annPositions[end] < right) end++;
        return start < end ? new AnnotationSlice(annValues, annPositions, start, end) : null;
    }
}
