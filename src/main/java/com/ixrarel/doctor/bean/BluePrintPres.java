/*
 * Holds a title, patient text and a prescription detail behind accessors, plus public fields for
 * advert text, id, level, logo URL and a bitmap.
 */
package com.ixrarel.doctor.bean;

import android.graphics.Bitmap;

import com.norravex.business.health.entity.PrescriptionDetailEntity;

import java.io.Serializable;

public class BluePrintPres implements Serializable {
    /**
     * The public fields have no getters or setters and are set and read directly; id is 0 until
     * set.
     */
    public String advertTitle;
    public String Advertisement;
    public long id;
    public String level;
    public String logoUrl;
    public Bitmap bitmap;
    private String title;
    private String patienInfo;
    private PrescriptionDetailEntity presEntity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPatienInfo() {
        return patienInfo;
    }

    public void setPatienInfo(String patienInfo) {
        this.patienInfo = patienInfo;
    }

    public PrescriptionDetailEntity getPresEntity() {
        return presEntity;
    }

    public void setPresEntity(PrescriptionDetailEntity presEntity) {
        this.presEntity = presEntity;
    }
}
