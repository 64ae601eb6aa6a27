/*
 * Collects integer codes as public constants; the values run from 8000 to 8008 with 8002 unused,
 * and the two ORDER_CHILD codes take 8006 and 8007, between EVENT_E and EVENT_F.
 */
package com.ixrarel.doctor.fui.event;

public class EventCode {
    public final static int EVENT_A = 8000;
    public final static int EVENT_B = 8001;
    public final static int EVENT_C = 8003;
    public final static int EVENT_D = 8004;
    public final static int EVENT_E = 8005;
    public final static int EVENT_F = 8008;
    public final static int ORDER_CHILD_VIP_CHART = 8006;
    public final static int ORDER_CHILD_THREE = 8007;
}
