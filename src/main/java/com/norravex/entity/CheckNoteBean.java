/*
 * Serializable pair of a flag and a text. isNotice tells whether a notice applies, and
 * getNoticeContent holds its text, which stays null unless set.
 */
package com.norravex.entity;

import java.io.Serializable;

public class CheckNoteBean implements Serializable {
    private boolean notice;
    private String noticeContent;

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }
}
