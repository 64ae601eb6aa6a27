/*
 * Holds one patient as public final fields set once by the constructor; getters expose most of
 * them, while idType and labels are read from the fields directly.
 */
package com.obrofen.ecg.sdk;

/**
 * A patient of the organisation, as the ECG cloud keeps it.
 */
public class PatientInfo {
    public final String id;
    public final int idType;
    public final String name;
    public final String phone;
    public final int age;
    public final int gender;
    public final int source;
    public final int weight;
    public final int height;
    /**
     * The caller's list is stored itself, not a copy, so later changes to that list show through
     * this object.
     */
    public final java.util.List<String> labels;

    public PatientInfo(String id, int idType, String name, String phone, int age, int gender, int source, int weight, int height, java.util.List<String> labels) {
        this.id = id;
        this.idType = idType;
        this.name = name;
        this.phone = phone;
        this.age = age;
        this.gender = gender;
        this.source = source;
        this.weight = weight;
        this.height = height;
        this.labels = labels;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public int getSource() {
        return source;
    }

    public int getWeight() {
        return weight;
    }

    public int getHeight() {
        return height;
    }
}
