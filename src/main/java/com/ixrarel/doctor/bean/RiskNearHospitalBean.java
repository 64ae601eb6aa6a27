/*
 * Serializable holder for one nearby hospital: image, name, distance text, address split into
 * province, city and district, and a latitude and longitude pair. All values pass through plain
 * getters and setters unchanged.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class RiskNearHospitalBean implements Serializable {
    private String imageUrl;
    private String name;
    /**
     * Distance is free text, with no unit or number enforced here.
     */
    private String distance;
    private String address;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Latitude and longitude are 0.0 until set, which cannot be told apart from a real zero
     * coordinate.
     */
    private double latitude;
    private double longitude;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
