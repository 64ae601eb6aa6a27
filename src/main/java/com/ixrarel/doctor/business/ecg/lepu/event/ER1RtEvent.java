package com.ixrarel.doctor.business.ecg.lepu.event;

/**
 * A tick asking for the next real-time data of the ER1 recorder.
 */
public class ER1RtEvent {
}
