/*
 * Describes one VIP health check offer and carries it, with every nested object, through a Parcel.
 * The outer object writes its ints, then its strings, then its typed lists and nested parcelables,
 * and the protected Parcel constructor reads them back in that same order. The nested
 * HealthCheckPackageItem, ServiceHospitalDto and TeamDto follow the same pattern, forming the
 * chain offer, hospital, team, experts. Each level exposes a CREATOR that Parcel uses to rebuild
 * it.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.ixrarel.user.business.diseasemanage.bean.Detect;
import java.util.List;

/**
 * A VIP health check a company offers with its packages: prices per month, the package and its
 * items, and the hospitals that serve it.
 */
public class VipHealthCheckDtoDTO implements Parcelable {
    private int id;
    private int companyId;
    private int healthCheckPackageId;
    private int healthCheckPackageItemId;
    private int flowSignMonth;
    private int fixMonth;
    /**
     * Prices are kept as strings, so they round-trip through the Parcel exactly as set, null
     * included.
     */
    private String vipPrice;
    private String price;
    private String icsHtmlUrl;
    /**
     * Lists and nested objects stay null until set; writeTypedList writes a null list as a marker
     * and createTypedArrayList rebuilds it as null, so null survives a round trip.
     */
    private List<PriceDtoBean> priceDtos;
    /**
     * Same type as healthCheckPackage, but each is written and read as its own parcelable, so the
     * two may differ or be null independently.
     */
    private HealthCheckPackageDTO healthRiskType;
    private HealthCheckPackageDTO healthCheckPackage;
    private HealthCheckPackageItem healthCheckPackageItem;
    private List<ServiceHospitalDto> serviceHospitalDtos;

    /**
     * Public no-arg constructor for building an instance field by field through the setters; the
     * Parcel constructor below is the other way to create one.
     */
    public VipHealthCheckDtoDTO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getHealthCheckPackageId() {
        return healthCheckPackageId;
    }

    public void setHealthCheckPackageId(int healthCheckPackageId) {
        this.healthCheckPackageId = healthCheckPackageId;
    }

    public int getHealthCheckPackageItemId() {
        return healthCheckPackageItemId;
    }

    public void setHealthCheckPackageItemId(int healthCheckPackageItemId) {
        this.healthCheckPackageItemId = healthCheckPackageItemId;
    }

    /**
     * Returns the raw int stored in flowSignMonth, not a boolean.
     */
    public int isFlowSignMonth() {
        return flowSignMonth;
    }

    public void setFlowSignMonth(int flowSignMonth) {
        this.flowSignMonth = flowSignMonth;
    }

    public int getFixMonth() {
        return fixMonth;
    }

    public void setFixMonth(int fixMonth) {
        this.fixMonth = fixMonth;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIcsHtmlUrl() {
        return icsHtmlUrl;
    }

    public void setIcsHtmlUrl(String icsHtmlUrl) {
        this.icsHtmlUrl = icsHtmlUrl;
    }

    public List<PriceDtoBean> getPriceDtos() {
        return priceDtos;
    }

    public void setPriceDtos(List<PriceDtoBean> priceDtos) {
        this.priceDtos = priceDtos;
    }

    public HealthCheckPackageDTO getHealthRiskType() {
        return healthRiskType;
    }

    public void setHealthRiskType(HealthCheckPackageDTO healthRiskType) {
        this.healthRiskType = healthRiskType;
    }

    public HealthCheckPackageDTO getHealthCheckPackage() {
        return healthCheckPackage;
    }

    public void setHealthCheckPackage(HealthCheckPackageDTO healthCheckPackage) {
        this.healthCheckPackage = healthCheckPackage;
    }

    public HealthCheckPackageItem getHealthCheckPackageItem() {
        return healthCheckPackageItem;
    }

    public void setHealthCheckPackageItem(HealthCheckPackageItem healthCheckPackageItem) {
        this.healthCheckPackageItem = healthCheckPackageItem;
    }

    public List<ServiceHospitalDto> getServiceHospitalDtos() {
        return serviceHospitalDtos;
    }

    public void setServiceHospitalDtos(List<ServiceHospitalDto> serviceHospitalDtos) {
        this.serviceHospitalDtos = serviceHospitalDtos;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the six ints first, then three strings, then the price list, the three nested
        // objects and the hospital list; the Parcel constructor must read in exactly this order,
        // since a Parcel stores values without names.
        dest.writeInt(this.id);
        dest.writeInt(this.companyId);
        dest.writeInt(this.healthCheckPackageId);
        dest.writeInt(this.healthCheckPackageItemId);
        dest.writeInt(this.flowSignMonth);
        dest.writeInt(this.fixMonth);
        dest.writeString(this.vipPrice);
        dest.writeString(this.price);
        dest.writeString(this.icsHtmlUrl);
        dest.writeTypedList(this.priceDtos);
        // writeParcelable stores the class name before the object, or a null marker when the field
        // is null, so the reader can restore either.
        dest.writeParcelable(this.healthRiskType, flags);
        dest.writeParcelable(this.healthCheckPackage, flags);
        dest.writeParcelable(this.healthCheckPackageItem, flags);
        dest.writeTypedList(this.serviceHospitalDtos);
    }

    /**
     * Rebuilds an instance by reading each value in the order writeToParcel wrote it; one read out
     * of place shifts every value after it.
     */
    protected VipHealthCheckDtoDTO(Parcel in) {
        this.id = in.readInt();
        this.companyId = in.readInt();
        this.healthCheckPackageId = in.readInt();
        this.healthCheckPackageItemId = in.readInt();
        this.flowSignMonth = in.readInt();
        this.fixMonth = in.readInt();
        this.vipPrice = in.readString();
        this.price = in.readString();
        this.icsHtmlUrl = in.readString();
        // createTypedArrayList builds each entry through the element CREATOR and returns null when
        // the writer stored a null list.
        this.priceDtos = in.createTypedArrayList(PriceDtoBean.CREATOR);
        // readParcelable resolves the stored class name through this class loader before calling
        // that class's CREATOR.
        this.healthRiskType = in.readParcelable(HealthCheckPackageDTO.class.getClassLoader());
        this.healthCheckPackage = in.readParcelable(HealthCheckPackageDTO.class.getClassLoader());
        this.healthCheckPackageItem = in.readParcelable(HealthCheckPackageItem.class.getClassLoader());
        this.serviceHospitalDtos = in.createTypedArrayList(ServiceHospitalDto.CREATOR);
    }

    /**
     * Parcel looks up this public static CREATOR by name when rebuilding the object, for example
     * from an Intent extra.
     */
    public static final Creator<VipHealthCheckDtoDTO> CREATOR = new Creator<VipHealthCheckDtoDTO>() {
        @Override
        public VipHealthCheckDtoDTO createFromParcel(Parcel source) {
            return new VipHealthCheckDtoDTO(source);
        }

        @Override
        public VipHealthCheckDtoDTO[] newArray(int size) {
            return new VipHealthCheckDtoDTO[size];
        }
    };

    /**
     * The item chosen within a health check package with the detections it covers, written as id,
     * name, then the detect list.
     */
    public static class HealthCheckPackageItem implements Parcelable {
        private int id;
        private String name;
        private List<Detect> detectList;

        public HealthCheckPackageItem() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Detect> getDetectList() {
            return detectList;
        }

        public void setDetectList(List<Detect> detectList) {
            this.detectList = detectList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            // Each Detect goes through its own writeToParcel, and the constructor below reads it
            // back through Detect.CREATOR.
            dest.writeTypedList(this.detectList);
        }

        /**
         * Reads id, name and the detect list in write order; a null list comes back as null.
         */
        protected HealthCheckPackageItem(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.detectList = in.createTypedArrayList(Detect.CREATOR);
        }

        public static final Creator<HealthCheckPackageItem> CREATOR = new Creator<HealthCheckPackageItem>() {
            @Override
            public HealthCheckPackageItem createFromParcel(Parcel source) {
                return new HealthCheckPackageItem(source);
            }

            @Override
            public HealthCheckPackageItem[] newArray(int size) {
                return new HealthCheckPackageItem[size];
            }
        };
    }

    /**
     * A hospital that serves the check, with its team nested as a parcelable so the team's experts
     * travel along with it.
     */
    public static class ServiceHospitalDto implements Parcelable {
        private int id;
        private String name;
        private String website;
        private TeamDto teamDto;

        public ServiceHospitalDto() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public TeamDto getTeamDto() {
            return teamDto;
        }

        public void setTeamDto(TeamDto teamDto) {
            this.teamDto = teamDto;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.website);
            // A null team is written as a null marker and read back as null.
            dest.writeParcelable(this.teamDto, flags);
        }

        protected ServiceHospitalDto(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.website = in.readString();
            // TeamDto's class loader resolves the stored class name before TeamDto.CREATOR
            // rebuilds the team and its experts.
            this.teamDto = in.readParcelable(TeamDto.class.getClassLoader());
        }

        public static final Creator<ServiceHospitalDto> CREATOR = new Creator<ServiceHospitalDto>() {
            @Override
            public ServiceHospitalDto createFromParcel(Parcel source) {
                return new ServiceHospitalDto(source);
            }

            @Override
            public ServiceHospitalDto[] newArray(int size) {
                return new ServiceHospitalDto[size];
            }
        };
    }

    /**
     * The team at a hospital, an info text plus its experts, which ends the nesting chain at
     * ExpertDto.
     */
    public static class TeamDto implements Parcelable {
        private int id;
        private String info;
        private List<ExpertDto> expertDtos;

        public TeamDto() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public List<ExpertDto> getExpertDtos() {
            return expertDtos;
        }

        public void setExpertDtos(List<ExpertDto> expertDtos) {
            this.expertDtos = expertDtos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.info);
            // Experts are written as a typed list and rebuilt through ExpertDto.CREATOR in the
            // constructor below.
            dest.writeTypedList(this.expertDtos);
        }

        protected TeamDto(Parcel in) {
            this.id = in.readInt();
            this.info = in.readString();
            this.expertDtos = in.createTypedArrayList(ExpertDto.CREATOR);
        }

        public static final Creator<TeamDto> CREATOR = new Creator<TeamDto>() {
            @Override
            public TeamDto createFromParcel(Parcel source) {
                return new TeamDto(source);
            }

            @Override
            public TeamDto[] newArray(int size) {
                return new TeamDto[size];
            }
        };
    }
}
