/*
 * Groups one member's profile with the list of themes tied to that member, plus a checked flag,
 * for passing between Android components as a Parcelable. The outer writeToParcel nests
 * MemberDtoDTO through writeParcelable and the ThemeDtoListDTO list through writeTypedList. The
 * outer Parcel constructor rebuilds them with readParcelable and createTypedArrayList, using those
 * classes' CREATOR objects. Each of the three classes reads its fields in exactly the order it
 * writes them, so any field change must be made in both methods of the same class.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllMemberDisease implements Parcelable {
    /**
     * Starts as false for instances built with the no-argument constructor. The Parcel constructor
     * overwrites it with whatever was written, which is null if setChecked(null) was called before
     * parcelling.
     */
    private Boolean checked = false;

    private MemberDtoDTO memberDto;
    private Integer memberId;
    private List<ThemeDtoListDTO> themeDtoList;

    public Boolean getChecked() {
        return checked;
    }

    public MemberDtoDTO getMemberDto() {
        return memberDto;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public List<ThemeDtoListDTO> getThemeDtoList() {
        return themeDtoList;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setMemberDto(MemberDtoDTO memberDto) {
        this.memberDto = memberDto;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setThemeDtoList(List<ThemeDtoListDTO> themeDtoList) {
        this.themeDtoList = themeDtoList;
    }

    public static class ThemeDtoListDTO implements Parcelable {

        private Integer id;
        private String name;
        private String knowledgePointsUrl;
        /**
         * Unlike the outer Boolean, this is a primitive, so it defaults to false, can never be
         * null, and is written below as a single byte.
         */
        private boolean checked;

        public Integer getId() {
            return id;
        }

        public String getKnowledgePointsUrl() {
            return knowledgePointsUrl;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setKnowledgePointsUrl(String knowledgePointsUrl) {
            this.knowledgePointsUrl = knowledgePointsUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id goes through writeValue so a null Integer is kept as null. name and
            // knowledgePointsUrl follow as strings, and checked ends the record as one byte, 1 or
            // 0.
            dest.writeValue(this.id);
            dest.writeString(this.name);
            dest.writeString(this.knowledgePointsUrl);
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        }

        public ThemeDtoListDTO() {
        }

        protected ThemeDtoListDTO(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
            this.knowledgePointsUrl = in.readString();
            this.checked = in.readByte() != 0;
        }

        public static final Parcelable.Creator<ThemeDtoListDTO> CREATOR = new Parcelable.Creator<ThemeDtoListDTO>() {
            @Override
            public ThemeDtoListDTO createFromParcel(Parcel source) {
                return new ThemeDtoListDTO(source);
            }

            @Override
            public ThemeDtoListDTO[] newArray(int size) {
                return new ThemeDtoListDTO[size];
            }
        };
    }

    public static class MemberDtoDTO implements Parcelable {

        private Integer totalNum;
        private Integer id;
        private String name;
        private String headImageUrl;

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getTotalNum() {
            return totalNum;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotalNum(Integer totalNum) {
            this.totalNum = totalNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel record here is totalNum, id, name, headImageUrl, and the constructor
            // below reads the fields in that same sequence.
            dest.writeValue(this.totalNum);
            dest.writeValue(this.id);
            dest.writeString(this.name);
            dest.writeString(this.headImageUrl);
        }

        public MemberDtoDTO() {
        }

        protected MemberDtoDTO(Parcel in) {
            this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
            this.headImageUrl = in.readString();
        }

        public static final Parcelable.Creator<MemberDtoDTO> CREATOR = new Parcelable.Creator<MemberDtoDTO>() {
            @Override
            public MemberDtoDTO createFromParcel(Parcel source) {
                return new MemberDtoDTO(source);
            }

            @Override
            public MemberDtoDTO[] newArray(int size) {
                return new MemberDtoDTO[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The record is memberId, then memberDto, then themeDtoList, then checked. This differs
        // from the field declaration order; only the match with the Parcel constructor matters.
        dest.writeValue(this.memberId);
        // A null memberDto is recorded as null by writeParcelable and comes back as null.
        dest.writeParcelable(this.memberDto, flags);
        // writeTypedList stores each ThemeDtoListDTO without a per-item class name, which is why
        // the reader must be handed ThemeDtoListDTO.CREATOR. A null list is written as a negative
        // count and read back as null.
        dest.writeTypedList(this.themeDtoList);
        dest.writeValue(this.checked);
    }

    public AllMemberDisease() {
    }

    protected AllMemberDisease(Parcel in) {
        this.memberId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.memberDto = in.readParcelable(MemberDtoDTO.class.getClassLoader());
        this.themeDtoList = in.createTypedArrayList(ThemeDtoListDTO.CREATOR);
        // checked is read last because it was written last. The cast accepts null, since readValue
        // returns null for a null that writeValue recorded.
        this.checked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AllMemberDisease> CREATOR = new Parcelable.Creator<AllMemberDisease>() {
        @Override
        public AllMemberDisease createFromParcel(Parcel source) {
            return new AllMemberDisease(source);
        }

        @Override
        public AllMemberDisease[] newArray(int size) {
            return new AllMemberDisease[size];
        }
    };
}
