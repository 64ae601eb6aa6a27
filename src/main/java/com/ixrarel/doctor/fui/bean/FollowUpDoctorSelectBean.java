/*
 * Carries two lists of SelectionMember, identifiedList and checkList, through an Android Parcel,
 * such as an Intent extra. writeToParcel writes the two lists in order, and the Parcel constructor
 * reads them back in the same order through SelectionMember.CREATOR. SelectionMember in turn
 * writes and reads its seven fields in a fixed sequence. Each member carries a selected flag
 * alongside its display data.
 */
package com.ixrarel.doctor.fui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FollowUpDoctorSelectBean implements Parcelable {

    /**
     * Either list may be null: the no-argument constructor leaves both unset, and Parcel's
     * typed-list methods carry a null list through as null.
     */
    private ArrayList<SelectionMember> identifiedList;
    private ArrayList<SelectionMember> checkList;


    public FollowUpDoctorSelectBean() {

    }

    public ArrayList<SelectionMember> getCheckList() {
        return checkList;
    }

    public ArrayList<SelectionMember> getIdentifiedList() {
        return identifiedList;
    }

    public void setCheckList(ArrayList<SelectionMember> checkList) {
        this.checkList = checkList;
    }

    public void setIdentifiedList(ArrayList<SelectionMember> identifiedList) {
        this.identifiedList = identifiedList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is part of the format: identifiedList, then checkList. The constructor must
        // read in exactly this order or the two lists come back swapped.
        dest.writeTypedList(this.identifiedList);
        dest.writeTypedList(this.checkList);
    }

    protected FollowUpDoctorSelectBean(Parcel in) {
        // Each element is rebuilt by SelectionMember.CREATOR, so this relies on SelectionMember
        // reading its fields in the order it wrote them.
        this.identifiedList = in.createTypedArrayList(SelectionMember.CREATOR);
        this.checkList = in.createTypedArrayList(SelectionMember.CREATOR);
    }

    public static final Creator<FollowUpDoctorSelectBean> CREATOR = new Creator<FollowUpDoctorSelectBean>() {
        @Override
        public FollowUpDoctorSelectBean createFromParcel(Parcel source) {
            return new FollowUpDoctorSelectBean(source);
        }

        @Override
        public FollowUpDoctorSelectBean[] newArray(int size) {
            // Allocates an array of the requested size filled with null, as the Creator contract
            // requires.
            return new FollowUpDoctorSelectBean[size];
        }
    };

    /**
     * One list entry with display fields and a selected flag. It is Parcelable on its own so the
     * outer lists can be written with writeTypedList.
     */
    public static class SelectionMember implements Parcelable {

        private String headImageUrl;
        private int id;
        private int isExpert;
        private String nickName;
        private String doctorTitleName;
        private String ryId;
        private boolean selected;


        public SelectionMember() {
        }

        /**
         * Static accessor returning the same instance as the CREATOR field below.
         */
        public static Creator<SelectionMember> getCREATOR() {
            return CREATOR;
        }

        public String getDoctorTitleName() {
            return doctorTitleName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getId() {
            return id;
        }

        public int getIsExpert() {
            return isExpert;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRyId() {
            return ryId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setDoctorTitleName(String doctorTitleName) {
            this.doctorTitleName = doctorTitleName;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsExpert(int isExpert) {
            this.isExpert = isExpert;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRyId(String ryId) {
            this.ryId = ryId;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is headImageUrl, id, isExpert, nickName, doctorTitleName, ryId, then
            // selected. The Parcel constructor reads the same sequence, so a new field must go at
            // the same position in both.
            dest.writeString(this.headImageUrl);
            dest.writeInt(this.id);
            dest.writeInt(this.isExpert);
            dest.writeString(this.nickName);
            dest.writeString(this.doctorTitleName);
            dest.writeString(this.ryId);
            // The flag is stored as byte 1 or 0, and the constructor treats any non-zero byte as
            // true.
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        protected SelectionMember(Parcel in) {
            this.headImageUrl = in.readString();
            this.id = in.readInt();
            this.isExpert = in.readInt();
            this.nickName = in.readString();
            this.doctorTitleName = in.readString();
            this.ryId = in.readString();
            this.selected = in.readByte() != 0;
        }

        public static final Creator<SelectionMember> CREATOR = new Creator<SelectionMember>() {
            @Override
            public SelectionMember createFromParcel(Parcel source) {
                return new SelectionMember(source);
            }

            @Override
            public SelectionMember[] newArray(int size) {
                return new SelectionMember[size];
            }
        };
    }
}
