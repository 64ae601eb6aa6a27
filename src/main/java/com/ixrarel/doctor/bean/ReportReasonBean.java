/*
 * Serializable holder of one report reason's text and whether it is selected.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class ReportReasonBean implements Serializable {
    /**
     * Selection is false until set.
     */
    private boolean select;
    private String content;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
