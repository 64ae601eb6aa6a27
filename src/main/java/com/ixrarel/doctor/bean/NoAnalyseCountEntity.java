/*
 * Holds one count, num, with a getter and setter and nothing else.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class NoAnalyseCountEntity implements Serializable {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
