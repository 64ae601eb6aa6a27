/*
 * Describes one selectable check entry: a display name, an integer type, a resource id, an
 * optional description with a flag for showing it, a record type and a visit-card flag.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class CheckItemBean implements Serializable {
    private String name;
    private int type;
    private boolean visibleDesc;
    private String desc;
    private int resId;
    private int recordType;
    private boolean visitCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isVisibleDesc() {
        return visibleDesc;
    }

    public void setVisibleDesc(boolean visibleDesc) {
        this.visibleDesc = visibleDesc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public boolean isVisitCard() {
        return visitCard;
    }

    public void setVisitCard(boolean visitCard) {
        this.visitCard = visitCard;
    }

    /**
     * Leaves name and desc null, every int field 0 and both flags false.
     */
    public CheckItemBean() {
    }
    
    /**
     * Sets only type, name and resId, so desc stays null and visibleDesc false.
     */
    public CheckItemBean(int type, String name, int resId) {
        this.type = type;
        this.name = name;
        this.resId = resId;
    }

    /**
     * Also sets a description and whether it is visible. recordType and visitCard can still only
     * be set through their setters, because no constructor takes them.
     */
    public CheckItemBean(int type, String name, int resId, String desc, boolean visibleDesc) {
        this.type = type;
        this.name = name;
        this.resId = resId;
        this.desc = desc;
        this.visibleDesc = visibleDesc;
    }
}
