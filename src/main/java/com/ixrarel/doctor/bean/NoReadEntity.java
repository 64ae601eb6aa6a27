/*
 * Holds a total count as a long, readable but never set here.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class NoReadEntity implements Serializable {
    private long totalNum;

    public long getTotalNum() {
        return totalNum;
    }
}
