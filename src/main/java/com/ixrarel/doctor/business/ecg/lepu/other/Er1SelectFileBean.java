package com.ixrarel.doctor.business.ecg.lepu.other;

/**
 * A file on the ER1 recorder as the file list shows it: its name (R + yyyyMMddHHmmss), size text,
 * the time read from the name, and whether it is picked.
 */
public class Er1SelectFileBean {
    private boolean select;
    private final String filename;
    private String size;
    private long time;

    public Er1SelectFileBean(boolean select, String filename) {
        this.select = select;
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
