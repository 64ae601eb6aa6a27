/*
 * Parcelable questionnaire state. It holds a needQuery flag, a list of yes-or-no questions and a
 * map of detection values as string pairs. writeToParcel writes the flag, then the typed question
 * list, then the map as a Serializable, and the Parcel constructor reads them back in that same
 * order. Each question is itself Parcelable and carries an id, its text and an answer. The
 * question list starts empty, and the answer starts unanswered.
 */
package com.ixrarel.doctor.bean.save;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The pre-diabetes questionnaire a blood-sugar result may ask for: needQuery 1 asks, questions are
 * answered with 1 (yes) or 0 (no), -1 while unanswered.
 */
public class PreDiabetesBean implements Parcelable {
    /**
     * 0 until set, which does not ask for the questionnaire.
     */
    private int needQuery;
    /**
     * Starts as an empty list so a fresh bean can be used without a null check, but setQuestions
     * and the Parcel constructor may replace it with null.
     */
    private List<QuestionsDTO> questions = new ArrayList<>();
    /**
     * Null until set; it is a HashMap rather than a Map because writeSerializable needs a
     * Serializable type.
     */
    private HashMap<String, String> detectValMap;

    public PreDiabetesBean() {
    }

    public int getNeedQuery() {
        return needQuery;
    }

    public void setNeedQuery(int needQuery) {
        this.needQuery = needQuery;
    }

    public List<QuestionsDTO> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsDTO> questions) {
        this.questions = questions;
    }

    public HashMap<String, String> getDetectValMap() {
        return detectValMap;
    }

    public void setDetectValMap(HashMap<String, String> detectValMap) {
        this.detectValMap = detectValMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.needQuery);
        // A null list is written as a marker, and createTypedArrayList then returns null, so a
        // null list stays null after the round trip.
        dest.writeTypedList(this.questions);
        // The map goes through Java serialization, so its keys and values must stay serializable
        // strings.
        dest.writeSerializable(this.detectValMap);
    }

    protected PreDiabetesBean(Parcel in) {
        this.needQuery = in.readInt();
        this.questions = in.createTypedArrayList(QuestionsDTO.CREATOR);
        // Unchecked cast: the read relies on the same HashMap of strings having been written by
        // writeToParcel.
        this.detectValMap = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * Static CREATOR that Android uses to rebuild the questionnaire; the nested questions use
     * their own CREATOR.
     */
    public static final Creator<PreDiabetesBean> CREATOR = new Creator<PreDiabetesBean>() {
        @Override
        public PreDiabetesBean createFromParcel(Parcel source) {
            return new PreDiabetesBean(source);
        }

        @Override
        public PreDiabetesBean[] newArray(int size) {
            return new PreDiabetesBean[size];
        }
    };

    public static class QuestionsDTO implements Parcelable {
        private int id;
        private String question;
        /**
         * The answer is written and read as a plain int, so -1 survives a parcel round trip and an
         * unanswered question stays unanswered.
         */
        private int answer = -1;

        public QuestionsDTO() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public int getAnswer() {
            return answer;
        }

        public void setAnswer(int answer) {
            this.answer = answer;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.question);
            dest.writeInt(this.answer);
        }

        /**
         * Reads id, question and answer in the same order writeToParcel writes them.
         */
        protected QuestionsDTO(Parcel in) {
            this.id = in.readInt();
            this.question = in.readString();
            this.answer = in.readInt();
        }

        public static final Creator<QuestionsDTO> CREATOR = new Creator<QuestionsDTO>() {
            @Override
            public QuestionsDTO createFromParcel(Parcel source) {
                return new QuestionsDTO(source);
            }

            @Override
            public QuestionsDTO[] newArray(int size) {
                return new QuestionsDTO[size];
            }
        };
    }
}
