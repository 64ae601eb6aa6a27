/*
 * Serializable holder pairing an array of ids with an int type code.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class RecommedIdsBean implements Serializable {
    /**
     * The boxed Long elements may each be null, and the array is stored by reference, not copied.
     */
    private Long[] ids;
    private int type;

    public Long[] getIds() {
        return ids;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
