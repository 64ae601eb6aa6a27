/*
 * A serializable description of one option: an id, a name, a text and an int icon. It can be
 * created empty and filled by setters, or filled all at once by the four-argument constructor.
 */
package com.ixrarel.doctor.fui.fadater.adBean;

import java.io.Serializable;

public class TxWayBean implements Serializable {
    private String id;
    private String name;
    /**
     * A plain int, so it stays 0 when the empty constructor is used and no setter follows.
     */
    private int iconRes;
    private String desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public TxWayBean() {
    }

    /**
     * Parameters come as id, name, desc, iconRes, which is not field order.
     */
    public TxWayBean(String id, String name, String desc, int iconRes) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.iconRes = iconRes;
    }
}
