/*
 * Holds five values describing one team, set and read only through plain getters and setters.
 * Nothing is checked on the way in, so unset fields keep Java's defaults of null or 0.
 */
package com.ixrarel.doctor.fui.fadater.adBean;

import java.util.ArrayList;

public class MyAddedTeamBean {

    public int getIsExpert() {
        return isExpert;
    }

    public String getWorkRoomDesc() {
        return workRoomDesc;
    }

    public String getWorkRoomName() {
        return workRoomName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned reference
     * show up in this bean.
     */
    public ArrayList<String> getWorkRoomTypeLabelList() {
        return workRoomTypeLabelList;
    }

    public String getWorkRoomUrlHead() {
        return workRoomUrlHead;
    }

    public void setIsExpert(int isExpert) {
        this.isExpert = isExpert;
    }

    public void setWorkRoomDesc(String workRoomDesc) {
        this.workRoomDesc = workRoomDesc;
    }

    public void setWorkRoomName(String workRoomName) {
        this.workRoomName = workRoomName;
    }

    /**
     * Keeps the caller's list reference as given, including null.
     */
    public void setWorkRoomTypeLabelList(ArrayList<String> workRoomTypeLabelList) {
        this.workRoomTypeLabelList = workRoomTypeLabelList;
    }

    public void setWorkRoomUrlHead(String workRoomUrlHead) {
        this.workRoomUrlHead = workRoomUrlHead;
    }

    private String workRoomDesc;
    private String workRoomName;
    private ArrayList<String> workRoomTypeLabelList;
    private String workRoomUrlHead;

    /**
     * Is 0 until it is set, which the notes below read as not an expert team.
     */
    private int isExpert;

    // 工作团队名称：workRoomName
    //工作团队头像：workRoomUrlHead
    //工作团队类型标签：workRoomTypeLabelList
    //工作团队简介：workRoomDesc
    //是否是专家团队（1是，0否）：isExpert
}
