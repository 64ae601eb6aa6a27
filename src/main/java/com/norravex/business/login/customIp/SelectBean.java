/*
 * Mutable holder for one list row: the text shown, a selection flag, and integer position fields
 * set through the constructors or setters.
 */
package com.norravex.business.login.customIp;

public class SelectBean {
    private int id;
    /**
     * Overwritten with the bound position when the row is clicked in SingleSelectIpAdapter.
     */
    private int itemPosition;
    private int bigType;
    private int dataFlag;
    private int dataPosition;
    private boolean selected; //默认:false
    /**
     * Shown as the row text and compared with the stored in-use value, so a row is checked only
     * when this text matches that value exactly.
     */
    private String showName;

    /**
     * The dialog uses this constructor with id and itemPosition both set to the row index.
     */
    public SelectBean(int id, int itemPosition, String showName) {
        this.id = id;
        this.itemPosition = itemPosition;
        this.showName = showName;
    }

    public SelectBean(int itemPosition, String showName) {
        this.itemPosition = itemPosition;
        this.showName = showName;
    }

    public SelectBean(String showName) {
        this.showName = showName;
    }

    public SelectBean() {
    }

    public int getBigType() {
        return bigType;
    }

    public int getDataFlag() {
        return dataFlag;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public int getId() {
        return id;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public void setDataFlag(int dataFlag) {
        this.dataFlag = dataFlag;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

}
