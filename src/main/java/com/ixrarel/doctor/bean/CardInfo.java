package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Text recognised on a card photo, one entry per line.
 */
public class CardInfo implements Serializable {
    private List<WordsResult> words_result;

    public List<WordsResult> getWords_result() {
        return words_result;
    }

    /** fastjson fills the bean through its setters. */
    public void setWords_result(List<WordsResult> words_result) {
        this.words_result = words_result;
    }

    public static class WordsResult implements Serializable {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
