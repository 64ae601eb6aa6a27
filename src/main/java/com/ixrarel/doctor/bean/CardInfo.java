package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class CardInfo implements Serializable {
    private List words_result;

    public List getWords_result() {
        return words_result;
    }

    public void setWords_result(List words_result) {
        this.words_result = words_result;
    }
}
