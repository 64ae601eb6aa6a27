/*
 * Wraps one condition string, given at construction and replaceable through its setter; the value
 * is stored exactly as passed, null included.
 */
package com.ixrarel.doctor.fui.event;

public class EvQueryPaintCondition {
    private String conditionStr;

    public EvQueryPaintCondition(String conditionStr) {
        this.conditionStr = conditionStr;
    }

    public String getConditionStr() {
        return conditionStr;
    }

    public void setConditionStr(String conditionStr) {
        this.conditionStr = conditionStr;
    }
}
