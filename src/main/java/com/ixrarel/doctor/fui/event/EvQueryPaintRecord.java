/*
 * Pairs a type string with a record number string, both required by the only constructor and each
 * replaceable through its own setter; neither value is checked, parsed or converted, so recordNum
 * stays text even when it holds digits.
 */
package com.ixrarel.doctor.fui.event;

public class EvQueryPaintRecord {
    private String type;
    private String recordNum;

    public EvQueryPaintRecord(String type, String recordNum) {
        this.type = type;
        this.recordNum = recordNum;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public String getType() {
        return type;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }

    public void setType(String type) {
        this.type = type;
    }
}
