/*
 * Holds two lists of team records, one for created teams and one for joined teams. It also defines
 * the Parcelable record types that fill those lists, so single records and their nested doctor,
 * hospital and label data can be passed through Android Parcels. The outer holder is not
 * Parcelable itself, and its getters create an empty list on first use. Each record type writes
 * its fields in writeToParcel and reads them back, in the same order, in a protected Parcel
 * constructor reached through its static CREATOR. The created and joined records each declare
 * their own nested label, doctor and hospital classes under the same simple names, and some of
 * these carry different fields across a parcel.
 */
package com.ixrarel.doctor.fui.fadater.adBean.idt;

import android.os.Parcel;
import android.os.Parcelable;

import com.norravex.entity.StudioTagBean;

import java.util.ArrayList;

/**
 * Has no parcel support of its own; only its nested record classes implement Parcelable, so
 * anything that moves this holder across a parcel has to handle the two lists itself.
 */
public class MyiDT {

    /**
     * Package-private and null until getJoinList or setJoinList runs. Code in the same package
     * that reads the field directly skips the lazy creation and can see null.
     */
    ArrayList<MyJoinedTeamBean>  joinList;



    /**
     * Same access rule as joinList: null until getCreateList or setCreateList runs, and direct
     * reads from the package bypass the getter's lazy creation.
     */
    ArrayList<MyCreatedTeamBean>  createList;



    /**
     * When the field is null, creates an empty list and stores it before returning, so later
     * additions through the returned list persist in this holder. After setCreateList(null), the
     * next call installs a fresh empty list, so callers of this getter never receive null.
     */
    public  ArrayList<MyCreatedTeamBean>   getCreateList() {
        if (createList==null){
            createList=new ArrayList<>();
        }
        return createList;
    }

    /**
     * Same lazy pattern as getCreateList: a null field is replaced by a stored empty list, and the
     * same list object is returned on every later call until a setter swaps it.
     */
    public ArrayList<MyJoinedTeamBean> getJoinList() {
        if (joinList==null){
            joinList=new ArrayList<>();
        }
        return joinList;
    }

    /**
     * Stores the caller's list by reference, so the caller's later changes show through
     * getCreateList. A null argument is accepted and turns into an empty list on the next get.
     */
    public void setCreateList(ArrayList<MyCreatedTeamBean> createList) {
        this.createList = createList;
    }

    /**
     * Keeps the reference as given, including null, which the next getJoinList call replaces with
     * an empty list.
     */
    public void setJoinList(ArrayList<MyJoinedTeamBean> joinList) {
        this.joinList = joinList;
    }

    /**
     * Record for one entry of the created list. Its parcel holds fifteen int and String fields,
     * then the doctor object, then two typed lists. Any field added here must be written and read
     * at the same position in both writeToParcel and the Parcel constructor. introduceUrl is not
     * among the parcelled values, so an unparcelled copy has it null.
     */
    public  static class MyCreatedTeamBean  implements Parcelable{
        private int totalNum;

        private int id;
        private int studioId;
        private String name;
        private int typeId;
        private String lables;
        private String imgUrl;
        private String qrCodeUrl;
        private int isComplete;
        private String positionName;
        private String typeName;
        private int diseaseId;
        private String content;
        private int hasJoin;
        /**
         * Typed with this class's own nested FDoctorDto, not the one inside MyJoinedTeamBean.
         * Doctor objects from the two record types are therefore different classes and cannot be
         * assigned across.
         */
        private FDoctorDto doctorDto;
        private String introduceUrl;
        private String introduce;
        /**
         * Null for a record made with the no-arg constructor, and null again after unparcelling if
         * it was null when written.
         */
        private ArrayList<FLabelDtos> lableDtos;
        /**
         * Same null behaviour as lableDtos; when present, its elements are rebuilt through
         * FDoctorDtos.CREATOR.
         */
        private ArrayList<FDoctorDtos> doctorDtos;

        public int getTotalNum() {
            return totalNum;
        }

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getDiseaseId() {
            return diseaseId;
        }

        public int getHasJoin() {
            return hasJoin;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getStudioId() {
            return studioId;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getLables() {
            return lables;
        }

        public String getName() {
            return name;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public int getIsComplete() {
            return isComplete;
        }

        /**
         * Returns the stored list itself, which may be null; unlike the outer holder's getters,
         * nothing is created on demand.
         */
        public ArrayList<FLabelDtos> getLableDtos() {
            return lableDtos;
        }

        public void setLableDtos(ArrayList<FLabelDtos> lableDtos) {
            this.lableDtos = lableDtos;
        }


        /**
         * Label attached to a created-team record. Besides its four data fields, it carries a
         * selection flag that survives parcelling, an equals that matches by name against tags and
         * strings, and a natural order by id.
         */
        public static class FLabelDtos implements Parcelable,Comparable<FLabelDtos> {
            private int totalNum;
            private int id;
            private String name;
            private int type;
            /**
             * Public and also wrapped by isSelected and setSelected; both routes change the same
             * field. It starts false for new labels and after unparcelling a zero byte.
             */
            public boolean isSelected=false;

            // A label equals a tag or a plain string with the same name
            @Override
            public boolean equals(Object obj) {
                // When obj is a tag or a String, name must be non-null, because name.equals is
                // called on it. String.equals never matches a label, so a string match holds only
                // in the form label.equals(string), not string.equals(label).
                if(obj instanceof StudioTagBean){
                    return name.equals(((StudioTagBean) obj).name);
                }else if(obj instanceof String){
                    return name.equals((String)obj);
                }
                // For null, another FLabelDtos or any other type, this is Object identity, so two
                // separate labels with equal id and name are not equal.
                return super.equals(obj);
            }
            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }


            /**
             * Zero tells the Parcelable framework that the flattened form holds no file
             * descriptors or other special objects; the other describeContents overrides return
             * the same value.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order is totalNum, id, name, type and then the selection flag. The Parcel
                // constructor reads in exactly this order, and a mismatch would shift every
                // following value.
                dest.writeInt(this.totalNum);
                dest.writeInt(this.id);
                dest.writeString(this.name);
                dest.writeInt(this.type);
                // The boolean goes out as 1 for true and 0 for false, and the reader treats any
                // non-zero byte as true.
                dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            }

            /**
             * Used when a label is filled through setters: ints start at 0, name at null and the
             * flag at false.
             */
            public FLabelDtos() {
            }

            /**
             * Reads the five values in write order; being protected, it is normally reached
             * through CREATOR rather than called directly.
             */
            protected FLabelDtos(Parcel in) {
                this.totalNum = in.readInt();
                this.id = in.readInt();
                this.name = in.readString();
                this.type = in.readInt();
                this.isSelected = in.readByte() != 0;
            }

            /**
             * Unparcelling entry point: createFromParcel delegates to the Parcel constructor, and
             * newArray returns an array of null slots. createTypedArrayList in the enclosing
             * record uses it to rebuild lableDtos.
             */
            public static final Creator<FLabelDtos> CREATOR = new Creator<FLabelDtos>() {
                @Override
                public FLabelDtos createFromParcel(Parcel source) {
                    return new FLabelDtos(source);
                }

                @Override
                public FLabelDtos[] newArray(int size) {
                    return new FLabelDtos[size];
                }
            };

            @Override
            public int compareTo(FLabelDtos b) {
                // Orders labels by ascending id. Integer.compareTo avoids the wrap-around a
                // subtraction could hit: for ids Integer.MIN_VALUE and 1 it returns a negative
                // value, while MIN_VALUE - 1 would wrap to a large positive. Equal ids give 0
                // whatever the names, so a TreeSet using this order keeps one label per id.
                return Integer.valueOf(this.id).compareTo(Integer.valueOf(b.id));
            }
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setHasJoin(int hasJoin) {
            this.hasJoin = hasJoin;
        }

        /**
         * May be null: a no-arg record starts without a doctor, and writeParcelable with
         * readParcelable carries a null through as null.
         */
        public FDoctorDto getDoctorDto() {
            return doctorDto;
        }

        public void setDoctorDto(FDoctorDto doctorDto) {
            this.doctorDto = doctorDto;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduceUrl(String introduceUrl) {
            this.introduceUrl = introduceUrl;
        }

        public String getIntroduceUrl() {
            return introduceUrl;
        }

        public void setDoctorDtos(ArrayList<FDoctorDtos> doctorDtos) {
            this.doctorDtos = doctorDtos;
        }

        public ArrayList<FDoctorDtos> getDoctorDtos() {
            return doctorDtos;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDiseaseId(int diseaseId) {
            this.diseaseId = diseaseId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStudioId(int studioId) {
            this.studioId = studioId;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLables(String lables) {
            this.lables = lables;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Doctor nested in a created-team record. Its parcel holds fourteen int and String values,
         * in an order that differs from the field declarations. The first fourteen values match
         * MyJoinedTeamBean.FDoctorDto's layout, but the two are separate classes whose parcels
         * differ in length, so each must be read by its own CREATOR.
         */
        public static class FDoctorDto implements Parcelable {
            private int totalNum;
            private int id;
            private String nickName;
            private String ryId;
            private String ryToken;
            private String headImageUrl;
            private int hospitalId;
            private String hospitalName;
            private int isExpert;
            private String positionName;
            private int departmentId;
            private String departmentName;
            private int preferential;
            private String ryUserId;
            /**
             * Can be set only through setHospitalDto; an instance rebuilt by the Parcel
             * constructor has it null.
             */
            private HospitalDto hospitalDto;

            public int getId() {
                return id;
            }

            public String getRyUserId() {
                return ryUserId;
            }

            public void setRyUserId(String ryUserId) {
                this.ryUserId = ryUserId;
            }

            public String getRyId() {
                return ryId;
            }

            public String getRyToken() {
                return ryToken;
            }

            public int getIsExpert() {
                return isExpert;
            }

            public int getDepartmentId() {
                return departmentId;
            }

            public int getPreferential() {
                return preferential;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public String getNickName() {
                return nickName;
            }

            public int getHospitalId() {
                return hospitalId;
            }

            public String getPositionName() {
                return positionName;
            }

            public HospitalDto getHospitalDto() {
                return hospitalDto;
            }

            public void setDepartmentId(int departmentId) {
                this.departmentId = departmentId;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRyId(String ryId) {
                this.ryId = ryId;
            }

            public void setRyToken(String ryToken) {
                this.ryToken = ryToken;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public void setHospitalDto(HospitalDto hospitalDto) {
                this.hospitalDto = hospitalDto;
            }

            public void setHospitalId(int hospitalId) {
                this.hospitalId = hospitalId;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public void setIsExpert(int isExpert) {
                this.isExpert = isExpert;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public void setPreferential(int preferential) {
                this.preferential = preferential;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            // hospitalDto is not written to the parcel
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Sequence: totalNum, id, nickName, ryId, ryToken, headImageUrl, hospitalId,
                // hospitalName, departmentId, departmentName, positionName, isExpert, ryUserId,
                // preferential. positionName comes after departmentName here, unlike the
                // declarations, and the reader follows this write order, not the declaration
                // order.
                dest.writeInt(this.totalNum);
                dest.writeInt(this.id);
                dest.writeString(this.nickName);
                dest.writeString(this.ryId);
                dest.writeString(this.ryToken);
                dest.writeString(this.headImageUrl);
                dest.writeInt(this.hospitalId);
                dest.writeString(this.hospitalName);
                dest.writeInt(this.departmentId);
                dest.writeString(this.departmentName);
                dest.writeString(this.positionName);
                dest.writeInt(this.isExpert);
                dest.writeString(this.ryUserId);
                dest.writeInt(this.preferential);
            }

            public FDoctorDto() {
            }

            /**
             * Reads the fourteen values in write order. Reading this parcel with the joined-team
             * doctor's CREATOR would try to read a trailing hospital object that is not there.
             */
            protected FDoctorDto(Parcel in) {
                this.totalNum = in.readInt();
                this.id = in.readInt();
                this.nickName = in.readString();
                this.ryId = in.readString();
                this.ryToken = in.readString();
                this.headImageUrl = in.readString();
                this.hospitalId = in.readInt();
                this.hospitalName = in.readString();
                this.departmentId = in.readInt();
                this.departmentName = in.readString();
                this.positionName = in.readString();
                this.isExpert = in.readInt();
                this.ryUserId = in.readString();
                this.preferential = in.readInt();
            }

            /**
             * readParcelable in the enclosing record looks this field up by reflection from the
             * class name that writeParcelable stored, so it has to stay public, static and named
             * CREATOR.
             */
            public static final Creator<FDoctorDto> CREATOR = new Creator<FDoctorDto>() {
                @Override
                public FDoctorDto createFromParcel(Parcel source) {
                    return new FDoctorDto(source);
                }

                @Override
                public FDoctorDto[] newArray(int size) {
                    return new FDoctorDto[size];
                }
            };

            /**
             * Returns the same shared instance as the CREATOR field.
             */
            public static Parcelable.Creator<FDoctorDto> getCREATOR() {
                return CREATOR;
            }

            /**
             * Hospital data hung off a created-team doctor. Its parcel holds totalNum, id, name
             * and imageUrl in that order; level lives only in memory and reads back as 0.
             */
            public static class HospitalDto implements Parcelable {
                private int level;
                private String imageUrl;
                private String name;
                private int id;
                private int totalNum;

                public int getLevel() {
                    return level;
                }

                public int getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getName() {
                    return name;
                }

                public int getTotalNum() {
                    return totalNum;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.totalNum);
                    dest.writeInt(this.id);
                    dest.writeString(this.name);
                    dest.writeString(this.imageUrl);
                }

                public HospitalDto() {
                }

                /**
                 * Reads the four values in write order, leaving level at its default of 0.
                 */
                protected HospitalDto(Parcel in) {
                    this.totalNum = in.readInt();
                    this.id = in.readInt();
                    this.name = in.readString();
                    this.imageUrl = in.readString();
                }

                public static final Creator<HospitalDto> CREATOR = new Creator<HospitalDto>() {
                    @Override
                    public HospitalDto createFromParcel(Parcel source) {
                        return new HospitalDto(source);
                    }

                    @Override
                    public HospitalDto[] newArray(int size) {
                        return new HospitalDto[size];
                    }
                };

                public static Parcelable.Creator<HospitalDto> getCREATOR() {
                    return CREATOR;
                }
            }


        }



        /**
         * Doctor entry in the doctorDtos list of a created team. Its parcel carries only totalNum,
         * id, nickName, headImageUrl, positionName, isExpert and preferential. The other fields,
         * including departmemtId, come back null or 0 on an unparcelled copy.
         */
        public static class FDoctorDtos implements Parcelable{
            private int totalNum;
            private int id;
            private String nickName;
            private String ryId;
            private String ryToken;
            private String headImageUrl;
            private int hospitalId;
            private String hospitalName;
            private String positionName;
            /**
             * Held as a String, whereas FDoctorDto holds departmentId as an int, so code moving
             * values between the two doctor shapes must convert.
             */
            private String departmemtId;
            private int isExpert;
            private int preferential;
            private String departmentName;

            public int getTotalNum() {
                return totalNum;
            }

            public int getId() {
                return id;
            }

            public String getRyId() {
                return ryId;
            }

            public String getRyToken() {
                return ryToken;
            }

            public int getIsExpert() {
                return isExpert;
            }

            public int getPreferential() {
                return preferential;
            }

            public String getDepartmemtId() {
                return departmemtId;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public String getNickName() {
                return nickName;
            }

            public int getHospitalId() {
                return hospitalId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setRyId(String ryId) {
                this.ryId = ryId;
            }

            public void setRyToken(String ryToken) {
                this.ryToken = ryToken;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public void setHospitalId(int hospitalId) {
                this.hospitalId = hospitalId;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public void setDepartmemtId(String departmemtId) {
                this.departmemtId = departmemtId;
            }

            public void setIsExpert(int isExpert) {
                this.isExpert = isExpert;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public void setPreferential(int preferential) {
                this.preferential = preferential;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes seven values in this order. The Parcel constructor reads the same seven
                // in the same order, and createTypedArrayList in the enclosing record calls it
                // once per list element.
                dest.writeInt(this.totalNum);
                dest.writeInt(this.id);
                dest.writeString(this.nickName);
                dest.writeString(this.headImageUrl);
                dest.writeString(this.positionName);
                dest.writeInt(this.isExpert);
                dest.writeInt(this.preferential);
            }

            public FDoctorDtos() {
            }

            protected FDoctorDtos(Parcel in) {
                this.totalNum = in.readInt();
                this.id = in.readInt();
                this.nickName = in.readString();
                this.headImageUrl = in.readString();
                this.positionName = in.readString();
                this.isExpert = in.readInt();
                this.preferential = in.readInt();
            }

            /**
             * Passed to createTypedArrayList when the enclosing record rebuilds doctorDtos.
             */
            public static final Creator<FDoctorDtos> CREATOR = new Creator<FDoctorDtos>() {
                @Override
                public FDoctorDtos createFromParcel(Parcel source) {
                    return new FDoctorDtos(source);
                }

                @Override
                public FDoctorDtos[] newArray(int size) {
                    return new FDoctorDtos[size];
                }
            };

            public static Parcelable.Creator<FDoctorDtos> getCREATOR() {
                return CREATOR;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fifteen flat values go first, then the doctor with its class name through
            // writeParcelable, then the two lists through writeTypedList. A null doctor is written
            // as a null marker and a null list as length -1, and the reader turns both back into
            // null.
            dest.writeInt(this.totalNum);
            dest.writeInt(this.id);
            dest.writeInt(this.studioId);
            dest.writeString(this.name);
            dest.writeInt(this.typeId);
            dest.writeString(this.lables);
            dest.writeString(this.imgUrl);
            dest.writeString(this.qrCodeUrl);
            dest.writeInt(this.isComplete);
            dest.writeString(this.positionName);
            dest.writeString(this.typeName);
            dest.writeInt(this.diseaseId);
            // introduce sits between diseaseId and hasJoin, and the constructor reads it at the
            // same spot; the joined-team record omits it here, so its layout diverges from this
            // point.
            dest.writeString(this.introduce);
            dest.writeInt(this.hasJoin);
            dest.writeString(this.content);
            // Flags are forwarded, so the nested doctor is written under the same context as this
            // record.
            dest.writeParcelable(this.doctorDto, flags);
            // doctorDtos is written before lableDtos. Swapping only one side would make each list
            // be read with the other list's CREATOR.
            dest.writeTypedList(this.doctorDtos);
            dest.writeTypedList(this.lableDtos);
        }

        /**
         * Leaves every reference null and every int 0; used when a record is built through
         * setters.
         */
        public MyCreatedTeamBean() {
        }

        /**
         * Mirror of writeToParcel: the sequence and the types of the reads must stay in step with
         * the writes.
         */
        protected MyCreatedTeamBean(Parcel in) {
            this.totalNum = in.readInt();
            this.id = in.readInt();
            this.studioId = in.readInt();
            this.name = in.readString();
            this.typeId = in.readInt();
            this.lables = in.readString();
            this.imgUrl = in.readString();
            this.qrCodeUrl = in.readString();
            this.isComplete = in.readInt();
            this.positionName = in.readString();
            this.typeName = in.readString();
            this.diseaseId = in.readInt();
            this.introduce = in.readString();
            this.hasJoin = in.readInt();
            this.content = in.readString();
            // FDoctorDto's class loader lets readParcelable resolve the doctor class name stored
            // by writeParcelable. The name here resolves to this record's nested doctor.
            this.doctorDto = in.readParcelable(FDoctorDto.class.getClassLoader());
            // Returns null when the writer stored a null list; otherwise it returns a new
            // ArrayList of the stored count, each element built through FDoctorDtos.CREATOR.
            this.doctorDtos = in.createTypedArrayList(FDoctorDtos.CREATOR);
            this.lableDtos = in.createTypedArrayList(FLabelDtos.CREATOR);
        }

        /**
         * Entry point the framework looks up by name to rebuild a created-team record from a
         * parcel.
         */
        public static final Creator<MyCreatedTeamBean> CREATOR = new Creator<MyCreatedTeamBean>() {
            @Override
            public MyCreatedTeamBean createFromParcel(Parcel source) {
                return new MyCreatedTeamBean(source);
            }

            @Override
            public MyCreatedTeamBean[] newArray(int size) {
                return new MyCreatedTeamBean[size];
            }
        };

        /**
         * Returns the same shared instance as the CREATOR field.
         */
        public static Parcelable.Creator<MyCreatedTeamBean> getCREATOR() {
            return CREATOR;
        }
    }

    /**
     * Record for one entry of the joined list. It shares most field names with MyCreatedTeamBean
     * but has no introduceUrl or doctorDtos, and it declares its own label, doctor and hospital
     * classes. Its parcel holds fourteen flat values, then the doctor, then one label list.
     */
    public static class MyJoinedTeamBean implements Parcelable {

        private String content;
        private int diseaseId;
        /**
         * Typed with this class's own nested FDoctorDto, the variant whose parcel also carries the
         * hospital.
         */
        private FDoctorDto doctorDto;
        private int hasJoin;
        private int id;
        private String imgUrl;
        private String introduce;
        private int isComplete;
        private String lables;
        private String name;
        private String positionName;
        private String qrCodeUrl;
        private int studioId;
        private int totalNum;
        private int typeId;
        private String typeName;
        private ArrayList<FLabelDtos> lableDtos;

        public String getContent() {
            return content;
        }

        public int getDiseaseId() {
            return diseaseId;
        }

        public FDoctorDto getDoctorDto() {
            return doctorDto;
        }

        public int getHasJoin() {
            return hasJoin;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIsComplete() {
            return isComplete;
        }

        public String getLables() {
            return lables;
        }

        public String getName() {
            return name;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public int getStudioId() {
            return studioId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * Returns the stored list or null; nothing is created on demand.
         */
        public ArrayList<FLabelDtos> getLableDtos() {
            return lableDtos;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDiseaseId(int diseaseId) {
            this.diseaseId = diseaseId;
        }

        public void setDoctorDto(FDoctorDto doctorDto) {
            this.doctorDto = doctorDto;
        }

        public void setHasJoin(int hasJoin) {
            this.hasJoin = hasJoin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        public void setLables(String lables) {
            this.lables = lables;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public void setStudioId(int studioId) {
            this.studioId = studioId;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setLableDtos(ArrayList<FLabelDtos> lableDtos) {
            this.lableDtos = lableDtos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Label variant for joined teams with only the four data fields. It has no selection flag,
         * no custom equals and no ordering, so it compares by identity and needs an explicit
         * Comparator to be sorted.
         */
        public static class FLabelDtos implements Parcelable {
            private int totalNum;
            private int id;
            private String name;
            private int type;

            public int getTotalNum() {
                return totalNum;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes totalNum, id, name and type; the Parcel constructor reads them back in
                // this order.
                dest.writeInt(this.totalNum);
                dest.writeInt(this.id);
                dest.writeString(this.name);
                dest.writeInt(this.type);
            }

            public FLabelDtos() {
            }

            /**
             * Reads the four values in write order. This parcel lacks the trailing selection value
             * that the created-team label writes, so the two label classes cannot read each
             * other's parcels.
             */
            protected FLabelDtos(Parcel in) {
                this.totalNum = in.readInt();
                this.id = in.readInt();
                this.name = in.readString();
                this.type = in.readInt();
            }

            /**
             * Used by createTypedArrayList in the enclosing record to rebuild lableDtos.
             */
            public static final Parcelable.Creator<FLabelDtos> CREATOR = new Parcelable.Creator<FLabelDtos>() {
                @Override
                public FLabelDtos createFromParcel(Parcel source) {
                    return new FLabelDtos(source);
                }

                @Override
                public FLabelDtos[] newArray(int size) {
                    return new FLabelDtos[size];
                }
            };
        }

        /**
         * Doctor variant for joined teams. It has the same fields as the created-team doctor, but
         * its parcel appends the hospital after the fourteen flat values, so a parcel written by
         * one doctor class must be read by the same class.
         */
        public static class FDoctorDto implements Parcelable {
            private int totalNum;
            private int id;
            private String nickName;
            private String ryId;
            private String ryToken;
            private String headImageUrl;
            private int hospitalId;
            private String hospitalName;
            private int isExpert;
            private String positionName;
            private int departmentId;
            private String departmentName;
            private int preferential;
            private String ryUserId;
            private HospitalDto hospitalDto;

            public int getId() {
                return id;
            }

            public String getRyUserId() {
                return ryUserId;
            }

            public void setRyUserId(String ryUserId) {
                this.ryUserId = ryUserId;
            }

            public String getRyId() {
                return ryId;
            }

            public String getRyToken() {
                return ryToken;
            }

            public int getIsExpert() {
                return isExpert;
            }

            public int getDepartmentId() {
                return departmentId;
            }

            public int getPreferential() {
                return preferential;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public String getNickName() {
                return nickName;
            }

            public int getHospitalId() {
                return hospitalId;
            }

            public String getPositionName() {
                return positionName;
            }

            public HospitalDto getHospitalDto() {
                return hospitalDto;
            }

            public void setDepartmentId(int departmentId) {
                this.departmentId = departmentId;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRyId(String ryId) {
                this.ryId = ryId;
            }

            public void setRyToken(String ryToken) {
                this.ryToken = ryToken;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public void setHospitalDto(HospitalDto hospitalDto) {
                this.hospitalDto = hospitalDto;
            }

            public void setHospitalId(int hospitalId) {
                this.hospitalId = hospitalId;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public void setIsExpert(int isExpert) {
                this.isExpert = isExpert;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public void setPreferential(int preferential) {
                this.preferential = preferential;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.totalNum);
                dest.writeInt(this.id);
                dest.writeString(this.nickName);
                dest.writeString(this.ryId);
                dest.writeString(this.ryToken);
                dest.writeString(this.headImageUrl);
                dest.writeInt(this.hospitalId);
                dest.writeString(this.hospitalName);
                dest.writeInt(this.departmentId);
                dest.writeString(this.departmentName);
                dest.writeString(this.positionName);
                dest.writeInt(this.isExpert);
                dest.writeString(this.ryUserId);
                dest.writeInt(this.preferential);
                // The hospital goes last, with its class name. A null hospital is written as a
                // null marker and read back as null.
                dest.writeParcelable(this.hospitalDto, flags);
            }

            public FDoctorDto() {
            }

            protected FDoctorDto(Parcel in) {
                this.totalNum = in.readInt();
                this.id = in.readInt();
                this.nickName = in.readString();
                this.ryId = in.readString();
                this.ryToken = in.readString();
                this.headImageUrl = in.readString();
                this.hospitalId = in.readInt();
                this.hospitalName = in.readString();
                this.departmentId = in.readInt();
                this.departmentName = in.readString();
                this.positionName = in.readString();
                this.isExpert = in.readInt();
                this.ryUserId = in.readString();
                this.preferential = in.readInt();
                // Resolves the class name stored by writeParcelable with HospitalDto's loader; the
                // name refers to the hospital class declared inside this doctor.
                this.hospitalDto = in.readParcelable(HospitalDto.class.getClassLoader());
            }

            /**
             * readParcelable in MyJoinedTeamBean finds this field by reflection from the stored
             * class name, so its name and modifiers must stay as they are.
             */
            public static final Parcelable.Creator<FDoctorDto> CREATOR = new Parcelable.Creator<FDoctorDto>() {
                @Override
                public FDoctorDto createFromParcel(Parcel source) {
                    return new FDoctorDto(source);
                }

                @Override
                public FDoctorDto[] newArray(int size) {
                    return new FDoctorDto[size];
                }
            };

            /**
             * Same shape and parcel layout as the hospital under the created-team doctor, but a
             * distinct class, and here it travels inside the doctor's parcel. level is not
             * parcelled and reads back as 0.
             */
            public static class HospitalDto implements Parcelable {
                private int level;
                private String imageUrl;
                private String name;
                private int id;
                private int totalNum;

                public int getLevel() {
                    return level;
                }

                public int getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getName() {
                    return name;
                }

                public int getTotalNum() {
                    return totalNum;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.totalNum);
                    dest.writeInt(this.id);
                    dest.writeString(this.name);
                    dest.writeString(this.imageUrl);
                }

                public HospitalDto() {
                }

                /**
                 * Reads totalNum, id, name and imageUrl in write order, leaving level at 0.
                 */
                protected HospitalDto(Parcel in) {
                    this.totalNum = in.readInt();
                    this.id = in.readInt();
                    this.name = in.readString();
                    this.imageUrl = in.readString();
                }

                public static final Parcelable.Creator<HospitalDto> CREATOR = new Parcelable.Creator<HospitalDto>() {
                    @Override
                    public HospitalDto createFromParcel(Parcel source) {
                        return new HospitalDto(source);
                    }

                    @Override
                    public HospitalDto[] newArray(int size) {
                        return new HospitalDto[size];
                    }
                };

                public static Parcelable.Creator<HospitalDto> getCREATOR() {
                    return CREATOR;
                }
            }
        }

        // introduce is not written to the parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same leading order as the created-team record up to diseaseId, after which hasJoin
            // follows directly. Because the layouts diverge from there, a parcel from one record
            // class must be read by the same class.
            dest.writeInt(this.totalNum);
            dest.writeInt(this.id);
            dest.writeInt(this.studioId);
            dest.writeString(this.name);
            dest.writeInt(this.typeId);
            dest.writeString(this.lables);
            dest.writeString(this.imgUrl);
            dest.writeString(this.qrCodeUrl);
            dest.writeInt(this.isComplete);
            dest.writeString(this.positionName);
            dest.writeString(this.typeName);
            dest.writeInt(this.diseaseId);
            dest.writeInt(this.hasJoin);
            dest.writeString(this.content);
            // Flags are forwarded, so the doctor and, through it, the hospital share this write
            // context.
            dest.writeParcelable(this.doctorDto, flags);
            // Written last; the constructor reads it last with this class's own
            // FLabelDtos.CREATOR, which expects four values per label.
            dest.writeTypedList(this.lableDtos);
        }

        public MyJoinedTeamBean() {
        }

        /**
         * Mirror of writeToParcel: the sequence and the types must stay in step with the writes.
         */
        protected MyJoinedTeamBean(Parcel in) {
            this.totalNum = in.readInt();
            this.id = in.readInt();
            this.studioId = in.readInt();
            this.name = in.readString();
            this.typeId = in.readInt();
            this.lables = in.readString();
            this.imgUrl = in.readString();
            this.qrCodeUrl = in.readString();
            this.isComplete = in.readInt();
            this.positionName = in.readString();
            this.typeName = in.readString();
            this.diseaseId = in.readInt();
            this.hasJoin = in.readInt();
            this.content = in.readString();
            // FDoctorDto here resolves to the joined-team doctor, matching the object
            // writeParcelable stored, and its reader then consumes the trailing hospital as well.
            this.doctorDto = in.readParcelable(FDoctorDto.class.getClassLoader());
            this.lableDtos = in.createTypedArrayList(FLabelDtos.CREATOR);
        }

        /**
         * Entry point the framework looks up by name to rebuild a joined-team record from a
         * parcel.
         */
        public static final Creator<MyJoinedTeamBean> CREATOR = new Creator<MyJoinedTeamBean>() {
            @Override
            public MyJoinedTeamBean createFromParcel(Parcel source) {
                return new MyJoinedTeamBean(source);
            }

            @Override
            public MyJoinedTeamBean[] newArray(int size) {
                return new MyJoinedTeamBean[size];
            }
        };

        /**
         * Returns the same shared instance as the CREATOR field.
         */
        public static Parcelable.Creator<MyJoinedTeamBean> getCREATOR() {
            return CREATOR;
        }
    }
}
