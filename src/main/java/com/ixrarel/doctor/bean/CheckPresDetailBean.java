/*
 * Holds one prescription detail record, with nested department, doctor, hospital and member beans
 * plus a list of item rows, and moves it between Android components through a Parcel.
 * writeToParcel flattens the top-level fields and nested beans in one fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in exactly that sequence,
 * so the two methods must always change together. Nested beans are Parcelable with their own
 * CREATOR, while item rows are Serializable and travel inside writeList. Getters and setters only
 * read and store fields, with no checks or defaults.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CheckPresDetailBean implements Parcelable {

    /**
     * Any nested bean may be null: writeParcelable records a null marker and readParcelable hands
     * null back, so a record without a department survives a round trip with departmentDto still
     * null.
     */
    private DepartmentDtoBean departmentDto;
    private int departmentId;
    private DoctorDtoBean doctorDto;
    private int doctorId;
    /**
     * Kept apart from doctorId: both ints are stored, parcelled and restored independently and
     * nothing copies one into the other, so a caller must pick the field it needs.
     */
    private int doctor_id;
    private HospitalDtoBean hospitalDto;
    private int hospitalId;
    private int id;
    private int isDelete;
    private MemberDtoBean memberDto;
    private int memberId;
    private String prescriptionNumber;
    private String remark;
    /**
     * createTime and create_time are likewise two independent longs, each written as a long and
     * restored into its own slot.
     */
    private long createTime;
    private long create_time;
    private int status;
    /**
     * Null until set on a bean built with the no-arg constructor; an instance rebuilt from a
     * Parcel always has a non-null list.
     */
    private List<ItemListBean> itemList;

    public long getCreateTime() {
        return createTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public DepartmentDtoBean getDepartmentDto() {
        return departmentDto;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public DoctorDtoBean getDoctorDto() {
        return doctorDto;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public HospitalDtoBean getHospitalDto() {
        return hospitalDto;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this bean.
     */
    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public MemberDtoBean getMemberDto() {
        return memberDto;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDepartmentDto(DepartmentDtoBean departmentDto) {
        this.departmentDto = departmentDto;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setDoctorDto(DoctorDtoBean doctorDto) {
        this.doctorDto = doctorDto;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setHospitalDto(HospitalDtoBean hospitalDto) {
        this.hospitalDto = hospitalDto;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Stores the caller's list by reference; later changes to that list show through getItemList.
     */
    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public void setMemberDto(MemberDtoBean memberDto) {
        this.memberDto = memberDto;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setPrescriptionNumber(String prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Department reference holding only an int id and a string name, parcelled in that order.
     */
    public static class DepartmentDtoBean implements Parcelable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            // Zero tells Android that the flattened form holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        public DepartmentDtoBean() {
        }

        /**
         * Reads id then name, mirroring writeToParcel; reading them in another order would take
         * bytes from the wrong slot.
         */
        protected DepartmentDtoBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
        }

        /**
         * Android looks up this static CREATOR by name to rebuild the type; createFromParcel
         * delegates to the Parcel constructor and newArray only allocates an array of nulls.
         */
        public static final Parcelable.Creator<DepartmentDtoBean> CREATOR = new Parcelable.Creator<DepartmentDtoBean>() {
            @Override
            public DepartmentDtoBean createFromParcel(Parcel source) {
                return new DepartmentDtoBean(source);
            }

            @Override
            public DepartmentDtoBean[] newArray(int size) {
                return new DepartmentDtoBean[size];
            }
        };
    }

    /**
     * Doctor summary with an optional hospital description; its parcel order is id, nickName,
     * headImageUrl, preferential, then the nested hospitalDto.
     */
    public static class DoctorDtoBean implements Parcelable {

        /**
         * Public with no getter or setter, so callers read and assign it directly; the field and
         * the nested class share one name.
         */
        public hospitalDto hospitalDto;
        private int preferential;
        private int id;

        private String nickName;
        private String headImageUrl;

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPreferential() {
            return preferential;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPreferential(int preferential) {
            this.preferential = preferential;
        }

        /**
         * Hospital details nested inside a doctor, with public fields set directly. Its parcel
         * order totalNum, id, name, level, imageUrl, visitCardConfig differs from the declaration
         * order, and the reading constructor follows the write order, not the declarations.
         */
        public static class hospitalDto implements Parcelable {

            public String name;//医院名称
            public int level;//级别
            public long id;//机构Id
            public String imageUrl;
            public long totalNum;//患者总数
            public String visitCardConfig;  //名片配置，json string

            public static final Creator<hospitalDto> CREATOR = new Creator<hospitalDto>() {
                @Override
                public hospitalDto createFromParcel(Parcel source) {
                    return new hospitalDto(source);
                }

                @Override
                public hospitalDto[] newArray(int size) {
                    return new hospitalDto[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(this.totalNum);
                dest.writeLong(this.id);
                dest.writeString(this.name);
                dest.writeInt(this.level);
                dest.writeString(this.imageUrl);
                dest.writeString(this.visitCardConfig);
            }

            public hospitalDto() {
            }

            /**
             * Reads two longs, a string, an int and two strings, matching writeToParcel slot by
             * slot.
             */
            protected hospitalDto(Parcel in) {
                this.totalNum = in.readLong();
                this.id = in.readLong();
                this.name = in.readString();
                this.level = in.readInt();
                this.imageUrl = in.readString();
                this.visitCardConfig = in.readString();
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.nickName);
            dest.writeString(this.headImageUrl);
            dest.writeInt(this.preferential);
            // The nested hospital is written last with the caller's flags passed through, so it
            // must also be read last.
            dest.writeParcelable(this.hospitalDto, flags);
        }

        public DoctorDtoBean() {
        }

        /**
         * Mirrors writeToParcel: an int, two strings, an int, then the nested parcelable.
         */
        protected DoctorDtoBean(Parcel in) {
            this.id = in.readInt();
            this.nickName = in.readString();
            this.headImageUrl = in.readString();
            this.preferential = in.readInt();
            // In hospitalDto.class the name can only denote a type, so it resolves to the nested
            // class, whose loader lets readParcelable find its CREATOR; this.hospitalDto on the
            // left is the field.
            this.hospitalDto = in.readParcelable(hospitalDto.class.getClassLoader());
        }

        public static final Parcelable.Creator<DoctorDtoBean> CREATOR = new Parcelable.Creator<DoctorDtoBean>() {
            @Override
            public DoctorDtoBean createFromParcel(Parcel source) {
                return new DoctorDtoBean(source);
            }

            @Override
            public DoctorDtoBean[] newArray(int size) {
                return new DoctorDtoBean[size];
            }
        };

    }

    /**
     * Hospital reference with an int id and a string name, parcelled in that order; unlike the
     * hospitalDto nested in DoctorDtoBean it carries no level, count or image fields.
     */
    public static class HospitalDtoBean implements Parcelable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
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
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        public HospitalDtoBean() {
        }

        protected HospitalDtoBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<HospitalDtoBean> CREATOR = new Parcelable.Creator<HospitalDtoBean>() {
            @Override
            public HospitalDtoBean createFromParcel(Parcel source) {
                return new HospitalDtoBean(source);
            }

            @Override
            public HospitalDtoBean[] newArray(int size) {
                return new HospitalDtoBean[size];
            }
        };
    }

    /**
     * Member record in which age and height are held as strings and sex as an int, none of them
     * checked or converted here.
     */
    public static class MemberDtoBean implements Parcelable {

        private String age;
        private String height;
        private String headImageUrl;
        private int id;
        private String name;
        private int sex;

        public String getAge() {
            return age;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is id, name, headImageUrl, sex, age, height; the constructor below reads the
            // same sequence.
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.headImageUrl);
            dest.writeInt(this.sex);
            dest.writeString(this.age);
            dest.writeString(this.height);
        }

        public MemberDtoBean() {
        }

        protected MemberDtoBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.headImageUrl = in.readString();
            this.sex = in.readInt();
            this.age = in.readString();
            this.height = in.readString();
        }

        public static final Parcelable.Creator<MemberDtoBean> CREATOR = new Parcelable.Creator<MemberDtoBean>() {
            @Override
            public MemberDtoBean createFromParcel(Parcel source) {
                return new MemberDtoBean(source);
            }

            @Override
            public MemberDtoBean[] newArray(int size) {
                return new MemberDtoBean[size];
            }
        };
    }

    /**
     * Item rows are Serializable rather than Parcelable, so writeList stores each one through Java
     * serialization inside the parcel; any field type added here must itself be serializable, or
     * writing the list throws.
     */
    public static class ItemListBean implements java.io.Serializable {

        private long createTime;
        private long create_time;
        private int days;
        /**
         * Held as a string, unlike the long timestamps, and passed through untouched.
         */
        private String delectionTime;
        private int detectionPrescriptionId;
        private int id;
        private int isDelete;
        private String name;
        private int num;
        private int preCount;
        private int type;

        public long getCreateTime() {
            return createTime;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getDays() {
            return days;
        }

        public String getDelectionTime() {
            return delectionTime;
        }

        public int getDetectionPrescriptionId() {
            return detectionPrescriptionId;
        }

        public int getId() {
            return id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getPreCount() {
            return preCount;
        }

        public int getType() {
            return type;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDelectionTime(String delectionTime) {
            this.delectionTime = delectionTime;
        }

        public void setDetectionPrescriptionId(int detectionPrescriptionId) {
            this.detectionPrescriptionId = detectionPrescriptionId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPreCount(int preCount) {
            this.preCount = preCount;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence: doctorId, doctor_id, id, isDelete, createTime, create_time, then memberDto,
        // hospitalDto and departmentDto each right after its id, then doctorDto, status, remark,
        // prescriptionNumber and the item list. For example, doctorId and doctor_id fill the first
        // two int slots, so reading them swapped would silently exchange their values.
        dest.writeInt(this.doctorId);
        dest.writeInt(this.doctor_id);
        dest.writeInt(this.id);
        dest.writeInt(this.isDelete);
        dest.writeLong(this.createTime);
        dest.writeLong(this.create_time);
        dest.writeInt(this.memberId);
        dest.writeParcelable(this.memberDto, flags);
        dest.writeInt(this.hospitalId);
        dest.writeParcelable(this.hospitalDto, flags);
        dest.writeInt(this.departmentId);
        dest.writeParcelable(this.departmentDto, flags);
        dest.writeParcelable(this.doctorDto, flags);
        dest.writeInt(this.status);
        dest.writeString(this.remark);
        dest.writeString(this.prescriptionNumber);
        // writeList records the element count and then each element by value, and accepts a null
        // list.
        dest.writeList(this.itemList);
    }

    /**
     * Leaves every int and long at zero and every reference, including itemList, null.
     */
    public CheckPresDetailBean() {
    }

    /**
     * Each read must match the type and position of its write; one mismatch shifts every later
     * field.
     */
    protected CheckPresDetailBean(Parcel in) {
        this.doctorId = in.readInt();
        this.doctor_id = in.readInt();
        this.id = in.readInt();
        this.isDelete = in.readInt();
        this.createTime = in.readLong();
        this.create_time = in.readLong();
        this.memberId = in.readInt();
        // Each nested bean is read with its own class's loader so that its CREATOR can be found.
        this.memberDto = in.readParcelable(MemberDtoBean.class.getClassLoader());
        this.hospitalId = in.readInt();
        this.hospitalDto = in.readParcelable(HospitalDtoBean.class.getClassLoader());
        this.departmentId = in.readInt();
        this.departmentDto = in.readParcelable(DepartmentDtoBean.class.getClassLoader());
        this.doctorDto = in.readParcelable(DoctorDtoBean.class.getClassLoader());
        this.status = in.readInt();
        this.remark = in.readString();
        this.prescriptionNumber = in.readString();
        // The list is created before readList fills it, so an unparcelled bean always has a
        // non-null itemList.
        this.itemList = new ArrayList<ItemListBean>();
        in.readList(this.itemList, ItemListBean.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild the whole record from a Parcel; newArray only allocates.
     */
    public static final Creator<CheckPresDetailBean> CREATOR = new Creator<CheckPresDetailBean>() {
        @Override
        public CheckPresDetailBean createFromParcel(Parcel source) {
            return new CheckPresDetailBean(source);
        }

        @Override
        public CheckPresDetailBean[] newArray(int size) {
            return new CheckPresDetailBean[size];
        }
    };
}
