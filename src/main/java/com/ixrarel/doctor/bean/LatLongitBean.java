/*
 * Mutable pair of public latitude and longitude doubles; the no-argument constructor leaves both
 * at 0.0.
 */
package com.ixrarel.doctor.bean;

/***
 *
 * 坐标实体类
 */
public class LatLongitBean {
    public double lat;
    public double longit;

    public LatLongitBean(double lat, double longit) {
        this.lat = lat;
        this.longit = longit;
    }

    public LatLongitBean() {
    }
}
