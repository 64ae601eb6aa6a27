/*
 * Holds one member's health record so it can be passed between Android components as a Parcelable.
 * It carries five free-text histories, a raw content string and a list of MemberDiseaseDtosBean
 * entries. writeToParcel and the Parcel constructor work as a pair and must keep the same field
 * order, and CREATOR is the hook Android uses to rebuild the object. The nested content class is a
 * separate Parcelable with typed lifestyle values that use the same keys as the JSON sample for
 * content. The outer class keeps content only as text, and the nested getters fill in defaults for
 * some unset values.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrarel.doctor.bean.MemberDiseaseDtosBean;

import java.util.List;

//档案
public class MemberInfoDtoBean implements Parcelable {

    /**
     * allergyHistory : 过敏史
     * content : [{"smoking":0,"drinking":0,"drinkingFrequency":1,"sleepQuality":0,"sportTime":30,"sportType":"1,2,3","dietPreference":"0"}]
     * currentMedicalHistory : 现病史
     * memberDiseaseDtos : []
     * geneticHistory : 家族史
     * historicalMedicalHistory : 既往史
     * useMedicine : 用药史
     */

    String allergyHistory;
    /**
     * Kept as raw text. Per the sample above it holds a JSON array of lifestyle objects whose keys
     * match the nested content class, but nothing here parses it into that class.
     */
    String content;
    String currentMedicalHistory;
    String geneticHistory;
    String historicalMedicalHistory;
    String useMedicine;
    /**
     * May be null; writeTypedList and createTypedArrayList below carry a null list through the
     * parcel as null.
     */
    List<MemberDiseaseDtosBean> memberDiseaseDtos;

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public String getContent() {
        return content;
    }

    public String getCurrentMedicalHistory() {
        return currentMedicalHistory;
    }

    public String getGeneticHistory() {
        return geneticHistory;
    }

    public String getHistoricalMedicalHistory() {
        return historicalMedicalHistory;
    }

    public List<MemberDiseaseDtosBean> getMemberDiseaseDtos() {
        return memberDiseaseDtos;
    }

    public String getUseMedicine() {
        return useMedicine;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentMedicalHistory(String currentMedicalHistory) {
        this.currentMedicalHistory = currentMedicalHistory;
    }

    public void setGeneticHistory(String geneticHistory) {
        this.geneticHistory = geneticHistory;
    }

    public void setHistoricalMedicalHistory(String historicalMedicalHistory) {
        this.historicalMedicalHistory = historicalMedicalHistory;
    }

    public void setMemberDiseaseDtos(List<MemberDiseaseDtosBean> memberDiseaseDtos) {
        this.memberDiseaseDtos = memberDiseaseDtos;
    }

    public void setUseMedicine(String useMedicine) {
        this.useMedicine = useMedicine;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes allergy, current, disease list, historical, content, genetic, medicine, which is not
     * the declaration order. The Parcel constructor reads in exactly this sequence, so reordering
     * or adding a field on only one side shifts every later read onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.allergyHistory);
        dest.writeString(this.currentMedicalHistory);
        // writeTypedList writes a count before the items, and -1 for a null list.
        // createTypedArrayList then returns null rather than an empty list.
        dest.writeTypedList(this.memberDiseaseDtos);
        dest.writeString(this.historicalMedicalHistory);
        dest.writeString(this.content);
        dest.writeString(this.geneticHistory);
        dest.writeString(this.useMedicine);
    }

    public MemberInfoDtoBean() {
    }

    /**
     * Each read must match the write above one for one; instances are rebuilt through CREATOR.
     */
    protected MemberInfoDtoBean(Parcel in) {
        this.allergyHistory = in.readString();
        this.currentMedicalHistory = in.readString();
        this.memberDiseaseDtos = in.createTypedArrayList(MemberDiseaseDtosBean.CREATOR);
        this.historicalMedicalHistory = in.readString();
        this.content = in.readString();
        this.geneticHistory = in.readString();
        this.useMedicine = in.readString();
    }

    /**
     * Android looks up this public static field by name to unparcel the class, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<MemberInfoDtoBean> CREATOR = new Parcelable.Creator<MemberInfoDtoBean>() {
        @Override
        public MemberInfoDtoBean createFromParcel(Parcel source) {
            return new MemberInfoDtoBean(source);
        }

        @Override
        public MemberInfoDtoBean[] newArray(int size) {
            return new MemberInfoDtoBean[size];
        }
    };

    /**
     * Typed lifestyle values for one entry. The Long wrappers allow null, which writeValue and
     * readValue keep across the parcel.
     */
    public static class content implements Parcelable {
        /**
         * smoking : 0
         * drinking : 0
         * drinkingFrequency : 1
         * sleepQuality : 0
         * sportTime : 30
         * sportType : 1,2,3
         * dietPreference : 0
         */

        Long smoking;
        Long drinking;

        Long drinkingFrequency;

        Long sleepQuality;

        Long sportTime;
        /**
         * Kept as one string. The sample value 1,2,3 is a comma-separated list that is never split
         * here.
         */
        String sportType;
        String dietPreference;

        public String getDietPreference() {
            return dietPreference;
        }

        /**
         * An unset drinking, sleepQuality or sportTime reads back as 0 from its getter.
         */
        public Long getDrinking() {
            if (drinking == null) {
                return 0L;
            }
            return drinking;
        }

        /**
         * Has no default and returns null when unset, so callers that unbox it must check for null
         * first.
         */
        public Long getDrinkingFrequency() {
            return drinkingFrequency;
        }

        public Long getSleepQuality() {
            if (sleepQuality == null) {
                return 0L;
            }
            return sleepQuality;
        }

        /**
         * An unset smoking value reads back as -1, unlike the other defaulted getters, which
         * return 0.
         */
        public Long getSmoking() {
            if (smoking == null) {
                return -1L;
            }
            return smoking;
        }

        public Long getSportTime() {
            if (sportTime == null) {
                return 0L;
            }
            return sportTime;
        }

        public String getSportType() {
            return sportType;
        }

        public void setDietPreference(String dietPreference) {
            this.dietPreference = dietPreference;
        }

        public void setDrinking(Long drinking) {
            this.drinking = drinking;
        }

        public void setDrinkingFrequency(Long drinkingFrequency) {
            this.drinkingFrequency = drinkingFrequency;
        }

        public void setSleepQuality(Long sleepQuality) {
            this.sleepQuality = sleepQuality;
        }

        public void setSmoking(Long smoking) {
            this.smoking = smoking;
        }

        public void setSportTime(Long sportTime) {
            this.sportTime = sportTime;
        }

        public void setSportType(String sportType) {
            this.sportType = sportType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeValue tags each Long with its type and accepts null, so a null field comes back as
         * null in the constructor below. These seven writes must stay in the same order as the
         * reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.smoking);
            dest.writeValue(this.drinking);

            dest.writeValue(this.drinkingFrequency);

            dest.writeValue(this.sleepQuality);
            dest.writeValue(this.sportTime);
            dest.writeString(this.sportType);
            dest.writeString(this.dietPreference);
        }

        public content() {
        }

        protected content(Parcel in) {
            this.smoking = (Long) in.readValue(Long.class.getClassLoader());
            this.drinking = (Long) in.readValue(Long.class.getClassLoader());

            this.drinkingFrequency = (Long) in.readValue(Long.class.getClassLoader());

            this.sleepQuality = (Long) in.readValue(Long.class.getClassLoader());
            this.sportTime = (Long) in.readValue(Long.class.getClassLoader());
            this.sportType = in.readString();
            this.dietPreference = in.readString();
        }

        /**
         * Android uses this to rebuild content instances from a parcel.
         */
        public static final Parcelable.Creator<content> CREATOR = new Parcelable.Creator<content>() {
            @Override
            public content createFromParcel(Parcel source) {
                return new content(source);
            }

            @Override
            public content[] newArray(int size) {
                return new content[size];
            }
        };
    }
}
