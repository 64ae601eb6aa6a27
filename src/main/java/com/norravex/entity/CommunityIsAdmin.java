package com.norravex.entity;

import java.io.Serializable;

public class CommunityIsAdmin implements Serializable {
    private int is_admin;

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }
}
