/*
 * Represents a theme with a selection flag and a list of child entries, passed between components
 * as a Parcelable. The getters and setters only hold plain state. writeToParcel writes id,
 * isSelect, themeName and children in that order, and the protected constructor reads them back in
 * the same order. The child type is Serializable rather than Parcelable, so each child travels
 * inside the generic list encoding by Java serialization.
 */
package com.ixrarel.doctor.business.diss.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllDiseaseThemeBean implements Parcelable {

    /**
     * Declared first but parcelled last, because the field order in the class has no bearing on
     * the Parcel layout.
     */
    private List<ChildrenDTO> children;
    private Integer id;
    private Integer isSelect;
    private String themeName;

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsSelect() {
        return isSelect;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsSelect(Integer isSelect) {
        this.isSelect = isSelect;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    /**
     * Java serialization of a child covers all four of its fields, including totalNum, and unlike
     * the outer class it needs no CREATOR.
     */
    public static class ChildrenDTO implements Serializable {
        private Integer id;
        private Integer isSelect;
        private String themeName;
        private Integer totalNum;

        public Integer getId() {
            return id;
        }

        public Integer getIsSelect() {
            return isSelect;
        }

        public String getThemeName() {
            return themeName;
        }

        public Integer getTotalNum() {
            return totalNum;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsSelect(Integer isSelect) {
            this.isSelect = isSelect;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public void setTotalNum(Integer totalNum) {
            this.totalNum = totalNum;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer fields so that a null id or isSelect survives the
        // round trip as null instead of failing on unboxing.
        dest.writeValue(this.id);
        dest.writeValue(this.isSelect);
        dest.writeString(this.themeName);
        dest.writeList(this.children);
    }

    public AllDiseaseThemeBean() {
    }

    protected AllDiseaseThemeBean(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSelect = (Integer) in.readValue(Integer.class.getClassLoader());
        this.themeName = in.readString();
        // The list is created here before readList fills it. As a result, children is non-null
        // after unparceling, even though the setter and the no-argument constructor can leave it
        // null.
        this.children = new ArrayList<ChildrenDTO>();
        in.readList(this.children, ChildrenDTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<AllDiseaseThemeBean> CREATOR = new Parcelable.Creator<AllDiseaseThemeBean>() {
        @Override
        public AllDiseaseThemeBean createFromParcel(Parcel source) {
            return new AllDiseaseThemeBean(source);
        }

        @Override
        public AllDiseaseThemeBean[] newArray(int size) {
            return new AllDiseaseThemeBean[size];
        }
    };
}
