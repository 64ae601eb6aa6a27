package com.norravex.entity;

import java.io.Serializable;

public class StudioTagBean implements Serializable {
    public String name;
    public String id;
    public String isSelected;
    public int type;
}
