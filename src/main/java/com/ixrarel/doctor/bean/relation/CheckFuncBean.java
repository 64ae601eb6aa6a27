/*
 * Groups three parallel lists that describe check items: codes, units and display names. The
 * constructor stores the given list references without copying them, and the getters return those
 * same references, so callers share the lists with this object and can change them.
 */
package com.ixrarel.doctor.bean.relation;

import java.util.List;

public class CheckFuncBean {

    /**
     * 检查项code
     */
    List<String> key;

    /**
     * 检查项单位
     */
    List<String> unit;

    /**
     * 检查项名称
     */
    List<String> checkName;

    /**
     * Accepts null lists or lists of different lengths; no check is made here.
     */
    public CheckFuncBean(List<String> key, List<String> unit, List<String> checkName) {
        this.key = key;
        this.unit = unit;
        this.checkName = checkName;
    }

    public List<String> getCheckName() {
        return checkName;
    }

    public List<String> getKey() {
        return key;
    }

    public List<String> getUnit() {
        return unit;
    }

    public void setCheckName(List<String> checkName) {
        this.checkName = checkName;
    }

    public void setKey(List<String> key) {
        this.key = key;
    }

    public void setUnit(List<String> unit) {
        this.unit = unit;
    }
}
