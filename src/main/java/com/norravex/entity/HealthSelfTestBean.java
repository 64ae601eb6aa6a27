/*
 * One self-test question: its title, the given answer, an int type and the answer options as one
 * string. It is Serializable so it can pass in an Intent or Bundle.
 */
package com.norravex.entity;

import java.io.Serializable;

public class HealthSelfTestBean implements Serializable {
    private String title;
    private String answer;
    private int type;
    /**
     * answerList is a single String, not a List.
     */
    private String answerList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAnswerList() {
        return answerList;
    }

    public void setAnswerList(String answerList) {
        this.answerList = answerList;
    }
}
