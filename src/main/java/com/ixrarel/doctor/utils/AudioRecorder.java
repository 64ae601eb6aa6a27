/*
 * Records through one shared instance whose status drives each step. createDefaultAudio prepares
 * an AudioRecord. startRecord opens a new PCM part file and starts a writer thread that copies
 * microphone bytes for as long as the status is START, and pauseRecord ends that loop. stopRecord
 * waits for the writer, releases the recorder, and joins all parts behind a 44-byte WAV header.
 * After a stop, createDefaultAudio must run again before the next start.
 */
package com.ixrarel.doctor.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM, one part per start after a pause; stopping
 * joins the parts into the WAV file RecordFileUtil names for the recording.
 */
public class AudioRecorder {

    public enum Status {
        STATUS_NO_READY,
        STATUS_READY,
        STATUS_START,
        STATUS_PAUSE,
        STATUS_STOP
    }

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final AudioRecorder instance = new AudioRecorder();

    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    private final List<String> parts = new ArrayList<>();
    /**
     * Volatile because the writer thread polls it to know when to stop reading.
     */
    private volatile Status status = Status.STATUS_NO_READY;
    private Thread writer;

    public static AudioRecorder getInstance() {
        return instance;
    }

    public Status getStatus() {
        return status;
    }

    /** Prepares a recording of the given name. */
    public void createDefaultAudio(String fileName) {
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        // getMinBufferSize returns a negative code on failure; taking the larger of it and 2048
        // keeps the buffer at 2048 bytes or more.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, Math.max(bufferSize, 2048));
        this.fileName = fileName;
        parts.clear();
        status = Status.STATUS_READY;
    }

    /** Starts (or goes on with) recording; the listener, if any, also gets the raw bytes. */
    public void startRecord(RecordStreamListener listener) {
        // Recording starts only from READY or PAUSE with a recorder present; a repeated start
        // while recording is ignored.
        if (status == Status.STATUS_NO_READY || status == Status.STATUS_START || audioRecord == null) {
            return;
        }
        // Waits for the previous part's writer to finish, so that file is closed before the next
        // part begins.
        awaitWriter();
        audioRecord.startRecording();
        status = Status.STATUS_START;
        // Parts are numbered by count: the first start writes name_0, and the start after one
        // pause writes name_1.
        String part = RecordFileUtil.getPcmFileAbsolutePath(fileName + "_" + parts.size());
        parts.add(part);
        writer = new Thread(() -> write(part, listener));
        writer.start();
    }

    private void awaitWriter() {
        Thread w = writer;
        writer = null;
        if (w != null) {
            try {
                w.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void write(String part, RecordStreamListener listener) {
        byte[] buffer = new byte[Math.max(bufferSize, 2048)];
        try (FileOutputStream out = new FileOutputStream(part)) {
            // The loop ends as soon as pause or stop changes the status. Reads that return 0 or an
            // error code are skipped.
            while (status == Status.STATUS_START) {
                int n = audioRecord.read(buffer, 0, buffer.length);
                if (n > 0) {
                    out.write(buffer, 0, n);
                    if (listener != null) {
                        // The buffer is reused for the next read, so the listener may use its
                        // bytes only during this call.
                        listener.recordOfByte(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pauseRecord() {
        if (status == Status.STATUS_START) {
            // The status changes before the recorder stops, so the writer loop exits.
            status = Status.STATUS_PAUSE;
            audioRecord.stop();
        }
    }

    /** Ends the recording and writes the WAV file. */
    public void stopRecord() {
        if (status == Status.STATUS_START) {
            audioRecord.stop();
        }
        // Setting STOP ends the writer loop even from PAUSE. The writer is joined before release,
        // so it is no longer reading.
        status = Status.STATUS_STOP;
        awaitWriter();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        try {
            joinToWav(parts, RecordFileUtil.getWavFileAbsolutePath(fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Back to NO_READY, so a new recording needs createDefaultAudio first.
        status = Status.STATUS_NO_READY;
    }

    private static void joinToWav(List<String> pcmParts, String wavPath) throws IOException {
        long dataLength = 0;
        // The sizes are summed first because the header carries the data length ahead of the data.
        for (String p : pcmParts) {
            dataLength += new File(p).length();
        }
        try (FileOutputStream out = new FileOutputStream(wavPath)) {
            out.write(wavHeader(dataLength));
            byte[] buf = new byte[4096];
            for (String p : pcmParts) {
                try (FileInputStream in = new FileInputStream(p)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                // Each part file is deleted once it has been copied into the WAV.
                new File(p).delete();
            }
        }
    }

    private static byte[] wavHeader(long dataLength) {
        // 16000 samples per second at 2 bytes each, mono, gives 32000 bytes per second.
        long byteRate = SAMPLE_RATE * 2L;
        // The RIFF size counts everything after its own 8 bytes: the remaining 36 header bytes
        // plus the data.
        long riffLength = dataLength + 36;
        byte[] h = new byte[44];
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        le(h, 4, riffLength, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        // The fmt chunk holds its size 16, format 1 (PCM), 1 channel, the sample rate, the byte
        // rate, a block align of 2 bytes and 16 bits per sample.
        le(h, 16, 16, 4);
        le(h, 20, 1, 2);
        le(h, 22, 1, 2);
        le(h, 24, SAMPLE_RATE, 4);
        le(h, 28, byteRate, 4);
        le(h, 32, 2, 2);
        le(h, 34, 16, 2);
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        le(h, 40, dataLength, 4);
        return h;
    }

    private static void le(byte[] b, int at, long v, int n) {
        for (int i = 0; i < n; i++) {
            // Writes little-endian, lowest byte first: 32000 (0x7D00) over 4 bytes gives 00 7D 00
            // 00.
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
