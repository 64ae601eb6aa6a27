/*
 * Serializable bean holding the pef, fev1 and fvc values as Strings. Any of them is null until
 * set, and callers must parse them before computing with them.
 */
package com.norravex.entity;

import java.io.Serializable;

public class BreathHomeDataFromBean implements Serializable {
    private String pefValue;
    private String fev1Value;
    private String fvcValue;

    public String getPefValue() {
        return pefValue;
    }

    public void setPefValue(String pefValue) {
        this.pefValue = pefValue;
    }

    public String getFev1Value() {
        return fev1Value;
    }

    public void setFev1Value(String fev1Value) {
        this.fev1Value = fev1Value;
    }

    public String getFvcValue() {
        return fvcValue;
    }

    public void setFvcValue(String fvcValue) {
        this.fvcValue = fvcValue;
    }
}
