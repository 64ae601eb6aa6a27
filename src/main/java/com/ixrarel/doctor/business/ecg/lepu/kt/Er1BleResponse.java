/*
 * Parses the ER1's answers into typed values. Er1Response splits a whole packet into command,
 * package type and content. RtData splits real-time content into a 9-byte RtParam and an RtWave.
 * RtRriData and Er1FileList decode other answer contents, and Er1File collects downloaded chunks
 * so that its size gives the offset of the next read. Every multi-byte number is little-endian.
 */
package com.ixrarel.doctor.business.ecg.lepu.kt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The answers of the ER1 recorder (packet layout in UniversalBleCmd).
 */
public class Er1BleResponse {

    public static class Er1Response {
        private final int cmd;
        private final int pkgType;
        private final byte[] content;

        public Er1Response(byte[] packet) {
            // The command is at index 1 and the package type at index 3; index 2 holds the
            // complement and index 4 the package number.
            cmd = packet[1] & 0xFF;
            pkgType = packet[3] & 0xFF;
            int len = (packet[5] & 0xFF) | (packet[6] & 0xFF) << 8;
            // Content starts after the 7-byte header and runs for the declared length. This relies
            // on the packet having at least len + 8 bytes, which onNotify checks.
            content = Arrays.copyOfRange(packet, 7, 7 + len);
        }

        public int getCmd() {
            return cmd;
        }

        public int getPkgType() {
            return pkgType;
        }

        public byte[] getContent() {
            return content;
        }
    }

    /** Real-time data: the measuring state, then the wave since the last request. */
    public static class RtData {
        private final RtParam param;
        private final RtWave wave;

        public RtData(byte[] content) {
            // Needs at least 9 content bytes; the wave gets whatever follows them, possibly
            // nothing.
            param = new RtParam(Arrays.copyOfRange(content, 0, 9));
            wave = new RtWave(Arrays.copyOfRange(content, 9, content.length));
        }

        public RtParam getParam() {
            return param;
        }

        public RtWave getWave() {
            return wave;
        }
    }

    /** Heart rate (2 bytes), flags (bit 0: leads on), battery %, seconds recorded (4), run status. */
    public static class RtParam {
        private final int hr;
        private final boolean leadOn;
        private final int battery;
        private final int recordTime;
        private final int runStatus;

        public RtParam(byte[] b) {
            // Bytes 48 00 give a heart rate of 72.
            hr = (b[0] & 0xFF) | (b[1] & 0xFF) << 8;
            leadOn = (b[2] & 0x01) != 0;
            // Values over 100 are capped at 100.
            battery = Math.min(100, b[3] & 0xFF);
            // Bytes 10 0E 00 00 give 3600 seconds.
            recordTime = ByteArrayKt.toUInt(Arrays.copyOfRange(b, 4, 8));
            runStatus = b[8] & 0xFF;
        }

        public int getHr() {
            return hr;
        }

        public boolean getLeadOn() {
            return leadOn;
        }

        public int getBattery() {
            return battery;
        }

        public int getRecordTime() {
            return recordTime;
        }

        public int getRunStatus() {
            return runStatus;
        }
    }

    /** The sample count (2 bytes), then 16-bit samples of 1/400 mV. */
    public static class RtWave {
        private final float[] wFs;

        public RtWave(byte[] b) {
            // n is the smaller of the declared count and the whole sample pairs present. A 7-byte
            // array declaring 10 samples yields (7 - 2) / 2 = 2.
            int n = b.length < 2 ? 0 : Math.min((b[0] & 0xFF) | (b[1] & 0xFF) << 8, (b.length - 2) / 2);
            wFs = new float[n];
            // The short cast makes each sample signed: 90 01 is 400, which is 1.0 mV, and FF FF is
            // -1, which is -0.0025 mV.
            for (int i = 0; i < n; i++) wFs[i] = (short) ((b[2 + 2 * i] & 0xFF) | b[3 + 2 * i] << 8) / 400f;
        }

        public float[] getWFs() {
            return wFs;
        }
    }

    /** RR intervals in ms, 2 bytes each. */
    public static class RtRriData {
        private final int[] rri;

        public RtRriData(byte[] b) {
            // An odd trailing byte is ignored.
            rri = new int[b.length / 2];
            // Bytes 20 03 give 800 ms.
            for (int i = 0; i < rri.length; i++) rri[i] = (b[2 * i] & 0xFF) | (b[2 * i + 1] & 0xFF) << 8;
        }
    }

    /** The count, then 16-byte zero-padded file names. */
    public static class Er1FileList {
        private final List<byte[]> fileList = new ArrayList<>();

        public Er1FileList(byte[] b) {
            // The declared count is capped by the whole 16-byte slots present, so a short list
            // never reads past its end.
            int n = b.length == 0 ? 0 : Math.min(b[0] & 0xFF, (b.length - 1) / 16);
            for (int i = 0; i < n; i++) {
                int start = 1 + 16 * i, end = start;
                while (end < start + 16 && b[end] != 0) end++;
                // A name ends at the first zero byte in its slot; if there is none, all 16 bytes
                // are kept.
                fileList.add(Arrays.copyOfRange(b, start, end));
            }
        }

        public List<byte[]> getFileList() {
            return fileList;
        }
    }

    /** A file being read off the recorder, chunk by chunk. */
    public static class Er1File {
        private final String fileName;
        private final int fileSize;
        private final ByteArrayOutputStream content = new ByteArrayOutputStream();

        public Er1File(String fileName, int fileSize) {
            this.fileName = fileName;
            this.fileSize = fileSize;
        }

        public void addContent(byte[] chunk) {
            // Chunks are appended in arrival order, so they must be added in file order.
            content.write(chunk, 0, chunk.length);
        }

        /** How many bytes have arrived: the offset of the next chunk. */
        public int getIndex() {
            // This value is what UniversalBleCmd.readFileData takes as the offset of the next
            // chunk.
            return content.size();
        }

        public String getFileName() {
            return fileName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public byte[] getContent() {
            // Each call returns a new array of the bytes gathered so far.
            return content.toByteArray();
        }
    }
}
