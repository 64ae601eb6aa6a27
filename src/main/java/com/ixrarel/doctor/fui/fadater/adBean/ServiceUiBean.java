/*
 * A serializable holder for one service row. It carries five strings and an on/off flag. It is
 * built by the six-argument constructor and then read or changed through plain getters and
 * setters. The constructor is the only way to create it, because the class declares no no-argument
 * constructor.
 */
package com.ixrarel.doctor.fui.fadater.adBean;

import java.io.Serializable;

public class ServiceUiBean implements Serializable {
    private String type;
    /**
     * open is a primitive, so it can never be null, unlike the five String fields.
     */
    private boolean open;
    private String price;
    private String note;
    private String name;
    private String desc;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Arguments come as type, name, open, note, price, desc, which is not field order. Swapping
     * two of the String arguments still compiles, so callers must keep this order by hand.
     */
    public ServiceUiBean(String type, String name, boolean open, String note, String price, String desc) {
        this.type = type;
        this.name = name;
        this.open = open;
        this.note = note;
        this.price = price;
        this.desc = desc;
    }
}
