/*
 * Holds one studio record as plain fields with getters and setters, plus nested static bean types
 * for a single doctor, that doctor's department, title and hospital, a list of doctors and a list
 * of labels. Nothing is computed or checked. Each setter stores what it is given and each getter
 * returns it, so int fields read 0 and object fields read null until set. The nested beans hang
 * off the outer one through doctorDto, doctorDtos and lableDtos. DoctorDtoBean in turn holds the
 * department, title and hospital beans.
 */
package com.ixrarel.doctor.fui.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create this type,
 * and every field starts at its default.
 */
public class StudioListBean{

    private int diseaseId;
    /**
     * A single doctor kept apart from the doctorDtos list. Either can be null while the other is
     * set, and nothing keeps the two in step.
     */
    private DoctorDtoBean doctorDto;
    /**
     * An int rather than a boolean, so any value can be stored; the class gives no meaning to
     * particular values.
     */
    private int hasJoin;
    /**
     * id and studioId are separate String fields; setting one leaves the other unchanged.
     */
    private String id;
    private String imgUrl;
    private String introduce;
    /**
     * Also an int flag with no range enforced here, defaulting to 0.
     */
    private int isComplete;
    /**
     * Labels appear twice: as this single string and as the lableDtos list. They are stored
     * independently, so updating one does not update the other.
     */
    private String lables;
    private String name;
    private String positionName;
    private String qrCodeUrl;
    private String studioId;
    /**
     * Every nested type also has its own totalNum. Each is a separate field, and none is summed
     * from another.
     */
    private int totalNum;
    private int typeId;
    private String typeName;
    private List<DoctorDtosBean> doctorDtos;
    private List<LableDtosBean> lableDtos;

    public int getDiseaseId() {
        return diseaseId;
    }

    public DoctorDtoBean getDoctorDto() {
        return doctorDto;
    }

    public int getHasJoin() {
        return hasJoin;
    }

    public String getId() {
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

    public String getStudioId() {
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
     * Returns the stored list object itself, not a copy, so adding to or removing from it changes
     * this bean's contents. It is null until setDoctorDtos is called.
     */
    public List<DoctorDtosBean> getDoctorDtos() {
        return doctorDtos;
    }

    /**
     * Same as getDoctorDtos: the stored list reference is returned as is, and it is null before
     * setLableDtos.
     */
    public List<LableDtosBean> getLableDtos() {
        return lableDtos;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public void setDoctorDto(DoctorDtoBean doctorDto) {
        this.doctorDto = doctorDto;
    }

    public void setHasJoin(int hasJoin) {
        this.hasJoin = hasJoin;
    }

    public void setId(String id) {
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

    public void setStudioId(String studioId) {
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

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show through
     * getDoctorDtos.
     */
    public void setDoctorDtos(List<DoctorDtosBean> doctorDtos) {
        this.doctorDtos = doctorDtos;
    }

    public void setLableDtos(List<LableDtosBean> lableDtos) {
        this.lableDtos = lableDtos;
    }

    /**
     * Static, so it can be created without an enclosing StudioListBean. It describes a doctor both
     * by flat ids and names and by nested department, title and hospital beans.
     */
    public static class DoctorDtoBean {

        private DepartmentDtoBean departmentDto;
        /**
         * departmentId and departmentName are separate from departmentDto. Setting the nested bean
         * does not fill these, and setting these does not create it.
         */
        private int departmentId;
        private String departmentName;
        private DoctorTitleDtoBean doctorTitleDto;
        private String headImageUrl;
        private HospitalDtoBean hospitalDto;
        /**
         * hospitalId is a String while HospitalDtoBean.id is an int, so matching the two needs a
         * conversion by the caller.
         */
        private String hospitalId;
        private String hospitalName;
        /**
         * An int here, while the outer StudioListBean.id is a String.
         */
        private int id;
        /**
         * An int stored as given; no range is enforced, and it defaults to 0.
         */
        private int isExpert;
        private String nickName;
        private String positionName;
        private int preferential;
        /**
         * ryId, ryToken and ryUserId are plain strings stored and returned unchanged, each null
         * until set.
         */
        private String ryId;
        private String ryToken;
        private String ryUserId;
        private int totalNum;

        /**
         * Returns the nested department bean, or null if none was set; callers reading its fields
         * need to handle that.
         */
        public DepartmentDtoBean getDepartmentDto() {
            return departmentDto;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public DoctorTitleDtoBean getDoctorTitleDto() {
            return doctorTitleDto;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public HospitalDtoBean getHospitalDto() {
            return hospitalDto;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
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

        public String getPositionName() {
            return positionName;
        }

        public int getPreferential() {
            return preferential;
        }

        public String getRyId() {
            return ryId;
        }

        public String getRyToken() {
            return ryToken;
        }

        public String getRyUserId() {
            return ryUserId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setDepartmentDto(DepartmentDtoBean departmentDto) {
            this.departmentDto = departmentDto;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setDoctorTitleDto(DoctorTitleDtoBean doctorTitleDto) {
            this.doctorTitleDto = doctorTitleDto;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setHospitalDto(HospitalDtoBean hospitalDto) {
            this.hospitalDto = hospitalDto;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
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

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setPreferential(int preferential) {
            this.preferential = preferential;
        }

        public void setRyId(String ryId) {
            this.ryId = ryId;
        }

        public void setRyToken(String ryToken) {
            this.ryToken = ryToken;
        }

        public void setRyUserId(String ryUserId) {
            this.ryUserId = ryUserId;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Reached through DoctorDtoBean.getDepartmentDto. It carries the same id and name that
         * DoctorDtoBean also keeps as flat fields, but the two copies are stored separately.
         */
        public static class DepartmentDtoBean {

            private int id;
            private String imageUrl;
            private String name;
            private int totalNum;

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

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * Holds only a name and a count. Unlike the department and hospital beans it has no id.
         */
        public static class DoctorTitleDtoBean {

            private String name;
            private int totalNum;

            public String getName() {
                return name;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * level is an int with default 0 and no enforced range. id is an int, unlike
         * DoctorDtoBean.hospitalId.
         */
        public static class HospitalDtoBean {

            private int id;
            private String imageUrl;
            private int level;
            private String name;
            private int totalNum;

            public int getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getLevel() {
                return level;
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
        }
    }

    /**
     * The only type in this file whose declared constructor takes arguments. Since no no-argument
     * constructor is declared, none exists, so each instance needs id, nickName and headImageUrl
     * up front. For example, new DoctorDtosBean(7, "a", null) leaves isExpert 0, positionName
     * null, preferential 0 and totalNum 0 until their setters run.
     */
    public static class DoctorDtosBean {

        private String headImageUrl;
        private int id;
        /**
         * An int rather than a boolean; any value can be stored, with 0 until set.
         */
        private int isExpert;
        private String nickName;
        private String positionName;
        private int preferential;
        private int totalNum;

        /**
         * Assigns only these three fields. Null strings are accepted and stored as null.
         */
        public DoctorDtosBean(int id, String nickName, String headImageUrl) {
            this.id = id;
            this.nickName = nickName;
            this.headImageUrl = headImageUrl;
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

        public String getPositionName() {
            return positionName;
        }

        public int getPreferential() {
            return preferential;
        }

        public int getTotalNum() {
            return totalNum;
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

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setPreferential(int preferential) {
            this.preferential = preferential;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }

    /**
     * A label entry with id, name, type and count. It uses the implicit no-argument constructor,
     * so all four start at 0 or null.
     */
    public static class LableDtosBean {

        private int id;
        private String name;
        private int totalNum;
        /**
         * type is an int defaulting to 0, and the class gives no meaning to particular values.
         */
        private int type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
