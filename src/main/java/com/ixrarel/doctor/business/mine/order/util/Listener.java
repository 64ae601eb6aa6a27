package com.ixrarel.doctor.business.mine.order.util;

/**
 * Types of the fetal monitoring records that the answer screens play back.
 */
public class Listener {

    /**
     * One sample of a monitoring record: fetal heart rate (bpm), contraction pressure and the
     * fetal movement mark (1 = a movement at this sample); the movement wave and the alarm flags
     * are not shown.
     */
    public static class TimeData {
        public int heartRate;
        public int tocoWave;
        public int beatZd;

        public TimeData(int heartRate, int tocoWave, int afmWave, int status, int status2, int status3, int beatZd) {
            this.heartRate = heartRate;
            this.tocoWave = tocoWave;
            this.beatZd = beatZd;
        }
    }
}
