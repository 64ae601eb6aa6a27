/*
 * Holds a name, an int resource id and a point count for one item, all read and changed through
 * plain getters and setters.
 */
package com.ixrarel.doctor.fui.fadater.adBean;

public class MineItemBean {

    public MineItemBean(String modelName, int modeResId) {
        this.modelName = modelName;
        this.modeResId = modeResId;
    }

    private String modelName;
    private int modeResId;
    /**
     * Stays -1 when the two-argument constructor is used, and only the three-argument constructor
     * or setPointNum replaces it.
     */
    private int pointNum = -1;

    public int getModeResId() {
        return modeResId;
    }

    public String getModelName() {
        return modelName;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setModeResId(int modeResId) {
        this.modeResId = modeResId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public MineItemBean(String modelName, int modeResId, int pointNum) {
        this.modelName = modelName;
        this.modeResId = modeResId;
        this.pointNum = pointNum;
    }
}
