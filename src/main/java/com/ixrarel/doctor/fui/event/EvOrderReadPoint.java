/*
 * Holds a service type and a show-point flag, which can be set through any of three constructors
 * or through setters afterwards. The no-argument constructor leaves serviceType at zero and
 * showPoint false, and the one-argument constructor also leaves showPoint false.
 */
package com.ixrarel.doctor.fui.event;

public class EvOrderReadPoint {

    private int serviceType;
    private boolean showPoint;

    public EvOrderReadPoint() {
    }

    public int getServiceType() {
        return serviceType;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }

    public EvOrderReadPoint(int serviceType) {
        this.serviceType = serviceType;
    }

    public EvOrderReadPoint(int serviceType, boolean showPoint) {
        this.serviceType = serviceType;
        this.showPoint = showPoint;
    }
}
