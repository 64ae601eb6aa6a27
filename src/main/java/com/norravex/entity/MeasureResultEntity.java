/*
 * Holds one measurement result record for passing between Android components as a Parcel, together
 * with a nested doctor record whose hospital, department, title and base details are themselves
 * Parcelable. Each Parcelable type writes its fields in a fixed order in writeToParcel and reads
 * them back in exactly that order in its Parcel constructor; the outer class also has
 * readFromParcel, which refills an existing instance. Apart from plain accessors, the outer class
 * derives a few values: a status flag, a formatted time taken from lastUpdateTime, a null-safe
 * hospital name and an integer age parsed from the age string.
 */
package com.norravex.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.CustomTimeUtils;

import java.text.SimpleDateFormat;

/**
 * Fields are written as raw values, so the reading side and the writing side must agree position
 * by position. Adding, removing or reordering a field in writeToParcel without the same change in
 * the Parcel constructor and readFromParcel shifts every later read onto the wrong bytes.
 */
public class MeasureResultEntity implements Parcelable {

	private int totalNum;
	/**
	 * Written to the parcel separately from create_time below; the two are distinct fields with
	 * their own accessors.
	 */
	private long createTime;
	/**
	 * Also read and written through getDate/setDate, and formatted by getTime, so all three paths
	 * share this one value.
	 */
	private long lastUpdateTime;

	private String head_image_url;
	private int res_id;
	private String sex;
	private String name;
	private String dname;
	private int type;
	/**
	 * Kept as text, not a number. getAgeInteger reads a value of one or two characters as an
	 * integer, and passes anything else to CustomTimeUtils.
	 */
	private String age;
	private String lpUserName;
	/**
	 * isStatus treats only the value 2 as true.
	 */
	private int status;
	private long create_time;
	private double money;
	private String checkName;
	private String id;
	private String memberId;
	private int height;
	private int weight;
	private String hname;
	private String interpretingData;

	/**
	 * These re-check fields use boxed types so that an absent value stays null. The parcel code
	 * writes them with writeValue, which records the type and a null marker, instead of writeLong
	 * or writeInt, which cannot carry null.
	 */
	private Long reCheckId;
	private Integer reCheckStatus;
	private String reCheckContent;
	private Float reCheckMoney;
	private String reCheckTime;

	/**
	 * Written with writeParcelable, which also records a null reference, so a record without a
	 * doctor reads back with this field null.
	 */
	private DctorDto doctorDto;

	private String orderId;

	/**
	 * True only when status equals 2. The default 0 and every other value give false.
	 */
	public boolean isStatus() {
		return status == 2;
	}

	/**
	 * Doctor details attached to a result. Its only constructor takes a Parcel, so code in this
	 * class creates instances only through CREATOR. Its field order in writeToParcel matches the
	 * constructor's read order.
	 */
	public static class DctorDto implements Parcelable {

		private String loginName;
		private String nickName;
		private String withdrawPassword;
		private String ryId;
		private String ryToken;
		private String headImageUrl;
		private int hospitalId;
		private int departmentId;
		private int doctorTitleId;
		private String positionName;
		private double account;
		private double postalMoney;
		private double totalMoney;
		private int isAuth;
		private int isExpert;
		private int isTip;
		private String inviteCode;
		private int sex;
		private int isUse;
		private int isOnline;
		private String idCard;
		private String doctorSign;
		private String qrCodeUrl;
		private String qualiUrl;
		private String certiUrl;
		private String seniUrl;
		private String introduce;
		private String remark;
		private String departPhone;
		private String areaName;
		private int preferential;
		private int prescription;
		private int prescriptionType;
		private String token;
		private int totalNum;
		private int id;
		private int isDelete;
		private long createTime;
		private long lastUpdateTime;
		private double latitude;
		private double longitude;
		private HospitalDtoBean hospitalDto;
		private DepartmentDtoBean departmentDto;
		private DoctorTitleDtoBean doctorTitleDto;
		private DoctorBaseBean doctorBase;

		/**
		 * Reads primitives and strings in the same sequence that writeToParcel writes them, then
		 * the four nested beans. Reading a nested object before the primitives, or the reverse,
		 * would misalign every value after it.
		 */
		protected DctorDto(Parcel in) {
			loginName = in.readString();
			nickName = in.readString();
			withdrawPassword = in.readString();
			ryId = in.readString();
			ryToken = in.readString();
			headImageUrl = in.readString();
			hospitalId = in.readInt();
			departmentId = in.readInt();
			doctorTitleId = in.readInt();
			positionName = in.readString();
			account = in.readDouble();
			postalMoney = in.readDouble();
			totalMoney = in.readDouble();
			isAuth = in.readInt();
			isExpert = in.readInt();
			isTip = in.readInt();
			inviteCode = in.readString();
			sex = in.readInt();
			isUse = in.readInt();
			isOnline = in.readInt();
			idCard = in.readString();
			doctorSign = in.readString();
			qrCodeUrl = in.readString();
			qualiUrl = in.readString();
			certiUrl = in.readString();
			seniUrl = in.readString();
			introduce = in.readString();
			remark = in.readString();
			departPhone = in.readString();
			areaName = in.readString();
			preferential = in.readInt();
			prescription = in.readInt();
			prescriptionType = in.readInt();
			token = in.readString();
			totalNum = in.readInt();
			id = in.readInt();
			isDelete = in.readInt();
			createTime = in.readLong();
			lastUpdateTime = in.readLong();
			latitude = in.readDouble();
			longitude = in.readDouble();
			// Each nested bean is read with its own class loader, so the parcel code can resolve
			// the class name stored by writeParcelable and find that class's CREATOR. A bean
			// written as null comes back as null.
			hospitalDto = in.readParcelable(HospitalDtoBean.class.getClassLoader());
			departmentDto = in.readParcelable(DepartmentDtoBean.class.getClassLoader());
			doctorTitleDto = in.readParcelable(DoctorTitleDtoBean.class.getClassLoader());
			doctorBase = in.readParcelable(DoctorBaseBean.class.getClassLoader());
		}

		/**
		 * Parcelable requires a public static field named CREATOR. The framework finds it by that
		 * name when it rebuilds a DctorDto from a parcel or allocates an array of them.
		 */
		public static final Creator<DctorDto> CREATOR = new Creator<DctorDto>() {
			@Override
			public DctorDto createFromParcel(Parcel in) {
				return new DctorDto(in);
			}

			@Override
			public DctorDto[] newArray(int size) {
				return new DctorDto[size];
			}
		};

		public String getLoginName() {
			return loginName;
		}

		public void setLoginName(String loginName) {
			this.loginName = loginName;
		}

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public String getWithdrawPassword() {
			return withdrawPassword;
		}

		public void setWithdrawPassword(String withdrawPassword) {
			this.withdrawPassword = withdrawPassword;
		}

		public String getRyId() {
			return ryId;
		}

		public void setRyId(String ryId) {
			this.ryId = ryId;
		}

		public String getRyToken() {
			return ryToken;
		}

		public void setRyToken(String ryToken) {
			this.ryToken = ryToken;
		}

		public String getHeadImageUrl() {
			return headImageUrl;
		}

		public void setHeadImageUrl(String headImageUrl) {
			this.headImageUrl = headImageUrl;
		}

		public int getHospitalId() {
			return hospitalId;
		}

		public void setHospitalId(int hospitalId) {
			this.hospitalId = hospitalId;
		}

		public int getDepartmentId() {
			return departmentId;
		}

		public void setDepartmentId(int departmentId) {
			this.departmentId = departmentId;
		}

		public int getDoctorTitleId() {
			return doctorTitleId;
		}

		public void setDoctorTitleId(int doctorTitleId) {
			this.doctorTitleId = doctorTitleId;
		}

		public String getPositionName() {
			return positionName;
		}

		public void setPositionName(String positionName) {
			this.positionName = positionName;
		}

		public double getAccount() {
			return account;
		}

		public void setAccount(double account) {
			this.account = account;
		}

		public double getPostalMoney() {
			return postalMoney;
		}

		public void setPostalMoney(double postalMoney) {
			this.postalMoney = postalMoney;
		}

		public double getTotalMoney() {
			return totalMoney;
		}

		public void setTotalMoney(double totalMoney) {
			this.totalMoney = totalMoney;
		}

		public int getIsAuth() {
			return isAuth;
		}

		public void setIsAuth(int isAuth) {
			this.isAuth = isAuth;
		}

		public int getIsExpert() {
			return isExpert;
		}

		public void setIsExpert(int isExpert) {
			this.isExpert = isExpert;
		}

		public int getIsTip() {
			return isTip;
		}

		public void setIsTip(int isTip) {
			this.isTip = isTip;
		}

		public String getInviteCode() {
			return inviteCode;
		}

		public void setInviteCode(String inviteCode) {
			this.inviteCode = inviteCode;
		}

		public int getSex() {
			return sex;
		}

		public void setSex(int sex) {
			this.sex = sex;
		}

		public int getIsUse() {
			return isUse;
		}

		public void setIsUse(int isUse) {
			this.isUse = isUse;
		}

		public int getIsOnline() {
			return isOnline;
		}

		public void setIsOnline(int isOnline) {
			this.isOnline = isOnline;
		}

		public String getIdCard() {
			return idCard;
		}

		public void setIdCard(String idCard) {
			this.idCard = idCard;
		}

		public String getDoctorSign() {
			return doctorSign;
		}

		public void setDoctorSign(String doctorSign) {
			this.doctorSign = doctorSign;
		}

		public String getQrCodeUrl() {
			return qrCodeUrl;
		}

		public void setQrCodeUrl(String qrCodeUrl) {
			this.qrCodeUrl = qrCodeUrl;
		}

		public String getQualiUrl() {
			return qualiUrl;
		}

		public void setQualiUrl(String qualiUrl) {
			this.qualiUrl = qualiUrl;
		}

		public String getCertiUrl() {
			return certiUrl;
		}

		public void setCertiUrl(String certiUrl) {
			this.certiUrl = certiUrl;
		}

		public String getSeniUrl() {
			return seniUrl;
		}

		public void setSeniUrl(String seniUrl) {
			this.seniUrl = seniUrl;
		}

		public String getIntroduce() {
			return introduce;
		}

		public void setIntroduce(String introduce) {
			this.introduce = introduce;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getDepartPhone() {
			return departPhone;
		}

		public void setDepartPhone(String departPhone) {
			this.departPhone = departPhone;
		}

		public String getAreaName() {
			return areaName;
		}

		public void setAreaName(String areaName) {
			this.areaName = areaName;
		}

		public int getPreferential() {
			return preferential;
		}

		public void setPreferential(int preferential) {
			this.preferential = preferential;
		}

		public int getPrescription() {
			return prescription;
		}

		public void setPrescription(int prescription) {
			this.prescription = prescription;
		}

		public int getPrescriptionType() {
			return prescriptionType;
		}

		public void setPrescriptionType(int prescriptionType) {
			this.prescriptionType = prescriptionType;
		}

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public int getTotalNum() {
			return totalNum;
		}

		public void setTotalNum(int totalNum) {
			this.totalNum = totalNum;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getIsDelete() {
			return isDelete;
		}

		public void setIsDelete(int isDelete) {
			this.isDelete = isDelete;
		}

		public long getCreateTime() {
			return createTime;
		}

		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}

		public long getLastUpdateTime() {
			return lastUpdateTime;
		}

		public void setLastUpdateTime(long lastUpdateTime) {
			this.lastUpdateTime = lastUpdateTime;
		}

		public double getLatitude() {
			return latitude;
		}

		public void setLatitude(double latitude) {
			this.latitude = latitude;
		}

		public double getLongitude() {
			return longitude;
		}

		public void setLongitude(double longitude) {
			this.longitude = longitude;
		}

		public HospitalDtoBean getHospitalDto() {
			return hospitalDto;
		}

		public void setHospitalDto(HospitalDtoBean hospitalDto) {
			this.hospitalDto = hospitalDto;
		}

		public DepartmentDtoBean getDepartmentDto() {
			return departmentDto;
		}

		public void setDepartmentDto(DepartmentDtoBean departmentDto) {
			this.departmentDto = departmentDto;
		}

		public DoctorTitleDtoBean getDoctorTitleDto() {
			return doctorTitleDto;
		}

		public void setDoctorTitleDto(DoctorTitleDtoBean doctorTitleDto) {
			this.doctorTitleDto = doctorTitleDto;
		}

		public DoctorBaseBean getDoctorBase() {
			return doctorBase;
		}

		public void setDoctorBase(DoctorBaseBean doctorBase) {
			this.doctorBase = doctorBase;
		}

		/**
		 * 0 means no object in this record holds file descriptors.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes in the same order the Parcel constructor reads, from loginName through doctorBase.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(loginName);
			dest.writeString(nickName);
			dest.writeString(withdrawPassword);
			dest.writeString(ryId);
			dest.writeString(ryToken);
			dest.writeString(headImageUrl);
			dest.writeInt(hospitalId);
			dest.writeInt(departmentId);
			dest.writeInt(doctorTitleId);
			dest.writeString(positionName);
			dest.writeDouble(account);
			dest.writeDouble(postalMoney);
			dest.writeDouble(totalMoney);
			dest.writeInt(isAuth);
			dest.writeInt(isExpert);
			dest.writeInt(isTip);
			dest.writeString(inviteCode);
			dest.writeInt(sex);
			dest.writeInt(isUse);
			dest.writeInt(isOnline);
			dest.writeString(idCard);
			dest.writeString(doctorSign);
			dest.writeString(qrCodeUrl);
			dest.writeString(qualiUrl);
			dest.writeString(certiUrl);
			dest.writeString(seniUrl);
			dest.writeString(introduce);
			dest.writeString(remark);
			dest.writeString(departPhone);
			dest.writeString(areaName);
			dest.writeInt(preferential);
			dest.writeInt(prescription);
			dest.writeInt(prescriptionType);
			dest.writeString(token);
			dest.writeInt(totalNum);
			dest.writeInt(id);
			dest.writeInt(isDelete);
			dest.writeLong(createTime);
			dest.writeLong(lastUpdateTime);
			dest.writeDouble(latitude);
			dest.writeDouble(longitude);
			// writeParcelable stores the class name ahead of each nested object's own fields. This
			// lets readParcelable in the constructor choose the matching CREATOR, or return null
			// when the field was null.
			dest.writeParcelable(hospitalDto, flags);
			dest.writeParcelable(departmentDto, flags);
			dest.writeParcelable(doctorTitleDto, flags);
			dest.writeParcelable(doctorBase, flags);
		}

		/**
		 * Hospital details nested in the doctor record. The parcel order is name, level, phone,
		 * imageUrl, visitCardConfig, useLogo, totalNum, id, and the constructor and writeToParcel
		 * must stay identical.
		 */
		public static class HospitalDtoBean implements Parcelable {

			private String name;
			private int level;
			private String phone;
			private String imageUrl;
			private String visitCardConfig;
			private int useLogo;
			private int totalNum;
			private int id;

			/**
			 * Reads in the exact order that writeToParcel in this class writes.
			 */
			protected HospitalDtoBean(Parcel in) {
				name = in.readString();
				level = in.readInt();
				phone = in.readString();
				imageUrl = in.readString();
				visitCardConfig = in.readString();
				useLogo = in.readInt();
				totalNum = in.readInt();
				id = in.readInt();
			}

			/**
			 * Found by name when DctorDto's constructor calls readParcelable with this class's
			 * loader.
			 */
			public static final Creator<HospitalDtoBean> CREATOR = new Creator<HospitalDtoBean>() {
				@Override
				public HospitalDtoBean createFromParcel(Parcel in) {
					return new HospitalDtoBean(in);
				}

				@Override
				public HospitalDtoBean[] newArray(int size) {
					return new HospitalDtoBean[size];
				}
			};

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public int getLevel() {
				return level;
			}

			public void setLevel(int level) {
				this.level = level;
			}

			public String getPhone() {
				return phone;
			}

			public void setPhone(String phone) {
				this.phone = phone;
			}

			public String getImageUrl() {
				return imageUrl;
			}

			public void setImageUrl(String imageUrl) {
				this.imageUrl = imageUrl;
			}

			public String getVisitCardConfig() {
				return visitCardConfig;
			}

			public void setVisitCardConfig(String visitCardConfig) {
				this.visitCardConfig = visitCardConfig;
			}

			public int getUseLogo() {
				return useLogo;
			}

			public void setUseLogo(int useLogo) {
				this.useLogo = useLogo;
			}

			public int getTotalNum() {
				return totalNum;
			}

			public void setTotalNum(int totalNum) {
				this.totalNum = totalNum;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			/**
			 * Any change here needs the same change in the Parcel constructor, or the following
			 * fields read as the wrong values.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(name);
				dest.writeInt(level);
				dest.writeString(phone);
				dest.writeString(imageUrl);
				dest.writeString(visitCardConfig);
				dest.writeInt(useLogo);
				dest.writeInt(totalNum);
				dest.writeInt(id);
			}
		}

		/**
		 * Department details nested in the doctor record. The parcel order is name, imageUrl,
		 * totalNum, id.
		 */
		public static class DepartmentDtoBean implements Parcelable {

			private String name;
			private String imageUrl;
			private int totalNum;
			private int id;

			/**
			 * Mirrors writeToParcel below field by field.
			 */
			protected DepartmentDtoBean(Parcel in) {
				name = in.readString();
				imageUrl = in.readString();
				totalNum = in.readInt();
				id = in.readInt();
			}

			/**
			 * Used by readParcelable in DctorDto's constructor to rebuild the departmentDto field.
			 */
			public static final Creator<DepartmentDtoBean> CREATOR = new Creator<DepartmentDtoBean>() {
				@Override
				public DepartmentDtoBean createFromParcel(Parcel in) {
					return new DepartmentDtoBean(in);
				}

				@Override
				public DepartmentDtoBean[] newArray(int size) {
					return new DepartmentDtoBean[size];
				}
			};

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getImageUrl() {
				return imageUrl;
			}

			public void setImageUrl(String imageUrl) {
				this.imageUrl = imageUrl;
			}

			public int getTotalNum() {
				return totalNum;
			}

			public void setTotalNum(int totalNum) {
				this.totalNum = totalNum;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			/**
			 * The order here defines the layout that the Parcel constructor above reads back.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(name);
				dest.writeString(imageUrl);
				dest.writeInt(totalNum);
				dest.writeInt(id);
			}
		}

		/**
		 * Doctor title details nested in the doctor record. The parcel order is name, type, level,
		 * totalNum, id.
		 */
		public static class DoctorTitleDtoBean implements Parcelable {

			private String name;
			private int type;
			private int level;
			private int totalNum;
			private int id;

			/**
			 * Reads in the same order as writeToParcel below.
			 */
			protected DoctorTitleDtoBean(Parcel in) {
				name = in.readString();
				type = in.readInt();
				level = in.readInt();
				totalNum = in.readInt();
				id = in.readInt();
			}

			/**
			 * Used by readParcelable in DctorDto's constructor to rebuild the doctorTitleDto
			 * field.
			 */
			public static final Creator<DoctorTitleDtoBean> CREATOR = new Creator<DoctorTitleDtoBean>() {
				@Override
				public DoctorTitleDtoBean createFromParcel(Parcel in) {
					return new DoctorTitleDtoBean(in);
				}

				@Override
				public DoctorTitleDtoBean[] newArray(int size) {
					return new DoctorTitleDtoBean[size];
				}
			};

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public int getType() {
				return type;
			}

			public void setType(int type) {
				this.type = type;
			}

			public int getLevel() {
				return level;
			}

			public void setLevel(int level) {
				this.level = level;
			}

			public int getTotalNum() {
				return totalNum;
			}

			public void setTotalNum(int totalNum) {
				this.totalNum = totalNum;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			/**
			 * Keep in step with the constructor; the three ints after name have no markers, so
			 * swapping two of them would not fail but would silently exchange their values.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(name);
				dest.writeInt(type);
				dest.writeInt(level);
				dest.writeInt(totalNum);
				dest.writeInt(id);
			}
		}

		/**
		 * Base details nested in the doctor record. It holds three URL strings plus totalNum and
		 * id, in that parcel order. These URL names also appear directly on DctorDto, where they
		 * are separate fields parcelled separately.
		 */
		public static class DoctorBaseBean implements Parcelable {

			private String qualiUrl;
			private String certiUrl;
			private String seniUrl;
			private int totalNum;
			private int id;

			/**
			 * Reads in the same order that writeToParcel below writes.
			 */
			protected DoctorBaseBean(Parcel in) {
				qualiUrl = in.readString();
				certiUrl = in.readString();
				seniUrl = in.readString();
				totalNum = in.readInt();
				id = in.readInt();
			}

			/**
			 * Used by readParcelable in DctorDto's constructor to rebuild the doctorBase field.
			 */
			public static final Creator<DoctorBaseBean> CREATOR = new Creator<DoctorBaseBean>() {
				@Override
				public DoctorBaseBean createFromParcel(Parcel in) {
					return new DoctorBaseBean(in);
				}

				@Override
				public DoctorBaseBean[] newArray(int size) {
					return new DoctorBaseBean[size];
				}
			};

			public String getQualiUrl() {
				return qualiUrl;
			}

			public void setQualiUrl(String qualiUrl) {
				this.qualiUrl = qualiUrl;
			}

			public String getCertiUrl() {
				return certiUrl;
			}

			public void setCertiUrl(String certiUrl) {
				this.certiUrl = certiUrl;
			}

			public String getSeniUrl() {
				return seniUrl;
			}

			public void setSeniUrl(String seniUrl) {
				this.seniUrl = seniUrl;
			}

			public int getTotalNum() {
				return totalNum;
			}

			public void setTotalNum(int totalNum) {
				this.totalNum = totalNum;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			/**
			 * Any change here must be matched in the constructor above.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(qualiUrl);
				dest.writeString(certiUrl);
				dest.writeString(seniUrl);
				dest.writeInt(totalNum);
				dest.writeInt(id);
			}
		}
	}

	/**
	 * The boxed re-check getters can return null. Assigning the result to a primitive unboxes it
	 * and throws NullPointerException when the value is absent.
	 */
	public Long getReCheckId() {
		return reCheckId;
	}

	public void setReCheckId(Long reCheckId) {
		this.reCheckId = reCheckId;
	}

	public Integer getReCheckStatus() {
		return reCheckStatus;
	}

	public void setReCheckStatus(Integer reCheckStatus) {
		this.reCheckStatus = reCheckStatus;
	}

	public String getReCheckContent() {
		return reCheckContent;
	}

	public void setReCheckContent(String reCheckContent) {
		this.reCheckContent = reCheckContent;
	}

	public Float getReCheckMoney() {
		return reCheckMoney;
	}

	public void setReCheckMoney(Float reCheckMoney) {
		this.reCheckMoney = reCheckMoney;
	}

	public String getReCheckTime() {
		return reCheckTime;
	}

	public void setReCheckTime(String reCheckTime) {
		this.reCheckTime = reCheckTime;
	}

	/**
	 * May return null, for example after a parcel round trip of a record whose doctorDto was never
	 * set.
	 */
	public DctorDto getDoctorDto() {
		return doctorDto;
	}

	public void setDoctorDto(DctorDto doctorDto) {
		this.doctorDto = doctorDto;
	}

	public String getInterpretingData() {
		return interpretingData;
	}

	public void setInterpretingData(String interpretingData) {
		this.interpretingData = interpretingData;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Turns null into an empty string for display. The field itself keeps null, and writeToParcel
	 * writes the raw field, so null still survives a parcel round trip.
	 */
	public String getHname() {
		return hname == null ? "" : hname;
	}

	public void setHname(String hname) {
		this.hname = hname;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	/**
	 * Another name for lastUpdateTime. getDate, getLastUpdateTime and getTime all read the same
	 * field.
	 */
	public long getDate() {
		return lastUpdateTime;
	}

	/**
	 * Writes the same field as setLastUpdateTime.
	 */
	public void setDate(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * A value of 0 returns an empty string instead of the epoch date. Any other value is taken as
	 * milliseconds and formatted in the device's default time zone and locale. For example,
	 * 86400000 in a UTC zone gives "1970-01-02 00:00". A new SimpleDateFormat is built on each
	 * call, so no formatter instance is shared between callers.
	 */
	public String getTime() {
		if (lastUpdateTime != 0) {
			// SimpleDateFormat.format accepts a Number and treats it as milliseconds since the
			// epoch, which is why the long can be passed directly.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			return simpleDateFormat.format(lastUpdateTime);
		}
		return "";
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * readTime is declared further down with healthCheckType. It is parcelled as a plain long, so
	 * it defaults to 0 when not set.
	 */
	public long getReadTime() {
		return readTime;
	}

	public void setReadTime(long readTime) {
		this.readTime = readTime;
	}

	public String getLpUserName() {
		return lpUserName;
	}

	public void setLpUserName(String lpUserName) {
		this.lpUserName = lpUserName;
	}

	public String getHead_image_url() {
		return head_image_url;
	}

	public void setHead_image_url(String head_image_url) {
		this.head_image_url = head_image_url;
	}

	public int getRes_id() {
		return res_id;
	}

	public void setRes_id(int res_id) {
		this.res_id = res_id;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDname() {
		return dname;
	}

	public void setDname(String dname) {
		this.dname = dname;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Can return null, because the field is boxed and is carried through the parcel with
	 * writeValue/readValue.
	 */
	public Integer getHealthCheckType() {
		return healthCheckType;
	}

	public void setHealthCheckType(Integer healthCheckType) {
		this.healthCheckType = healthCheckType;
	}

	/**
	 * Declared after the accessors that use them, which is legal for Java fields. Their place in
	 * the parcel order is set by writeToParcel, not by where they are declared.
	 */
	private long readTime;
	private Integer healthCheckType;

	public String getAge() {
		return age;
	}

	/**
	 * Chooses one of three paths from the age string. A non-empty value shorter than 3 characters
	 * is parsed as an integer: "35" gives 35, "-5" gives -5, and "3a" or " 7" throws, is ignored
	 * and gives 0. Null, empty, or 3 or more characters go to the else branch. There, a value that
	 * CustomTextUtils treats as blank uses CustomTimeUtils.getInstance() with no argument, and any
	 * other value, such as "120" or a longer string, is handed to CustomTimeUtils.getInstance(age)
	 * instead of being parsed as a number.
	 */
	public int getAgeInteger() {
		if (!TextUtils.isEmpty(age) && age.length() < 3) {
			try {
				// Integer.valueOf boxes the parsed value, and the return statement unboxes it to
				// int.
				return (Integer.valueOf(age));
			} catch (Exception ignore) {
				// not a number: fall through to 0
			}
		} else {
			// Reached also for null and empty age, since TextUtils.isEmpty sends those here
			// instead of to the parse.
			if (CustomTextUtils.isBlank(age)) {
				return CustomTimeUtils.getAge(CustomTimeUtils.getInstance().getCalendar());
			} else {
				return CustomTimeUtils.getAge(CustomTimeUtils.getInstance(age).getCalendar());
			}
		}
		// Reached only when the short-string parse threw.
		return 0;
	}
	public void setAge(String age) {
		this.age = age;
	}


	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCheckName() {
		return checkName;
	}

	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}

	/**
	 * A string identifier for the result, separate from the int id fields of the nested doctor
	 * types.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public int getHospitalPackageOrderId() {
		return hospitalPackageOrderId;
	}

	public void setHospitalPackageOrderId(int hospitalPackageOrderId) {
		this.hospitalPackageOrderId = hospitalPackageOrderId;
	}

	/**
	 * Parcelled last, as a plain int, so an unset value reads back as 0.
	 */
	private int hospitalPackageOrderId;

	/**
	 * Leaves every field at its Java default: 0 for numbers, false for booleans and null for
	 * strings, boxed values and doctorDto.
	 */
	public MeasureResultEntity() {
		super();
	}

	/**
	 * 0 means the record carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Defines the parcel layout of the outer record. The Parcel constructor and readFromParcel
	 * must read exactly this sequence of 31 values. Note that hname is written before money here,
	 * which differs from the field declaration order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.totalNum);
		dest.writeLong(this.createTime);
		dest.writeLong(this.lastUpdateTime);
		dest.writeString(this.head_image_url);
		dest.writeInt(this.res_id);
		dest.writeString(this.sex);
		dest.writeString(this.name);
		dest.writeString(this.dname);
		dest.writeInt(this.type);
		dest.writeString(this.age);
		dest.writeString(this.lpUserName);
		dest.writeInt(this.status);
		dest.writeLong(this.create_time);
		dest.writeString(this.hname);
		dest.writeDouble(this.money);
		dest.writeString(this.checkName);
		dest.writeString(this.id);
		dest.writeString(this.memberId);
		dest.writeInt(this.height);
		dest.writeInt(this.weight);
		// writeValue stores a type tag and handles null, which is why readValue and a cast are
		// used on the reading side for these boxed fields.
		dest.writeValue(this.reCheckId);
		dest.writeValue(this.reCheckStatus);
		dest.writeString(this.reCheckContent);
		dest.writeValue(this.reCheckMoney);
		dest.writeString(this.reCheckTime);
		dest.writeValue(this.healthCheckType);
		dest.writeLong(this.readTime);
		// Writes the nested doctor record and its own nested beans through DctorDto.writeToParcel,
		// or a null marker when doctorDto is unset.
		dest.writeParcelable(this.doctorDto, flags);
		dest.writeString(this.interpretingData);
		dest.writeString(this.orderId);
		dest.writeInt(this.hospitalPackageOrderId);
	}

	/**
	 * Rebuilds a record in the order that writeToParcel uses. Only CREATOR calls it, when the
	 * framework unparcels this class.
	 */
	protected MeasureResultEntity(Parcel in) {
		this.totalNum = in.readInt();
		this.createTime = in.readLong();
		this.lastUpdateTime = in.readLong();
		this.head_image_url = in.readString();
		this.res_id = in.readInt();
		this.sex = in.readString();
		this.name = in.readString();
		this.dname = in.readString();
		this.type = in.readInt();
		this.age = in.readString();
		this.lpUserName = in.readString();
		this.status = in.readInt();
		this.create_time = in.readLong();
		this.hname = in.readString();
		this.money = in.readDouble();
		this.checkName = in.readString();
		this.id = in.readString();
		this.memberId = in.readString();
		this.height = in.readInt();
		this.weight = in.readInt();
		// readValue returns Object, so each boxed field is cast back to the type that writeValue
		// stored. A stored null comes back as null.
		this.reCheckId = (Long) in.readValue(Long.class.getClassLoader());
		this.reCheckStatus = (Integer) in.readValue(Integer.class.getClassLoader());
		this.reCheckContent = in.readString();
		this.reCheckMoney = (Float) in.readValue(Float.class.getClassLoader());
		this.reCheckTime = in.readString();
		this.healthCheckType = (Integer) in.readValue(Integer.class.getClassLoader());
		this.readTime = in.readLong();
		// The class loader lets the stored class name resolve to DctorDto and its CREATOR.
		this.doctorDto = in.readParcelable(DctorDto.class.getClassLoader());
		this.interpretingData = in.readString();
		this.orderId = in.readString();
		this.hospitalPackageOrderId = in.readInt();
	}

	/**
	 * Parcelable requires this public static field named CREATOR. The framework calls
	 * createFromParcel to rebuild records and newArray to allocate typed arrays.
	 */
	public static final Creator<MeasureResultEntity> CREATOR = new Creator<MeasureResultEntity>() {
		@Override
		public MeasureResultEntity createFromParcel(Parcel source) {
			return new MeasureResultEntity(source);
		}

		@Override
		public MeasureResultEntity[] newArray(int size) {
			return new MeasureResultEntity[size];
		}
	};

	/**
	 * Returns the same static CREATOR instance, so callers that expect a getter can obtain it.
	 */
	public static Creator<MeasureResultEntity> getCREATOR() {
		return CREATOR;
	}

	/**
	 * Refills an existing instance from the parcel's current position, overwriting every field in
	 * the same order as the Parcel constructor. A change to writeToParcel must therefore be made
	 * here as well as in the constructor. Calling it on a parcel written by another type, or
	 * positioned elsewhere, reads misaligned values.
	 */
	public void readFromParcel(Parcel src) {
		this.totalNum = src.readInt();
		this.createTime = src.readLong();
		this.lastUpdateTime = src.readLong();
		this.head_image_url = src.readString();
		this.res_id = src.readInt();
		this.sex = src.readString();
		this.name = src.readString();
		this.dname = src.readString();
		this.type = src.readInt();
		this.age = src.readString();
		this.lpUserName = src.readString();
		this.status = src.readInt();
		this.create_time = src.readLong();
		this.hname = src.readString();
		this.money = src.readDouble();
		this.checkName = src.readString();
		this.id = src.readString();
		this.memberId = src.readString();
		this.height = src.readInt();
		this.weight = src.readInt();
		this.reCheckId = (Long) src.readValue(Long.class.getClassLoader());
		this.reCheckStatus = (Integer) src.readValue(Integer.class.getClassLoader());
		this.reCheckContent = src.readString();
		this.reCheckMoney = (Float) src.readValue(Float.class.getClassLoader());
		this.reCheckTime = src.readString();
		this.healthCheckType = (Integer) src.readValue(Integer.class.getClassLoader());
		this.readTime = src.readLong();
		// Replaces any doctorDto already held by this instance, with null if the parcel stored
		// null.
		this.doctorDto = src.readParcelable(DctorDto.class.getClassLoader());
		this.interpretingData = src.readString();
		this.orderId = src.readString();
		this.hospitalPackageOrderId = src.readInt();
	}
}
