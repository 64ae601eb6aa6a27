/*
 * Holds a Gson-mapped tree of themes. Each top-level theme may carry a children list of Children
 * entries, which have no children field of their own, so the tree is at most two levels deep.
 */
package com.ixrarel.doctor.business.diss.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WangdianDiseaseTypeBean implements Serializable {


    @SerializedName("totalNum")
    public Integer totalNum;
    @SerializedName("id")
    public Integer id;
    @SerializedName("isSelect")
    public Integer isSelect;
    @SerializedName("themeName")
    public String themeName;
    @SerializedName("children")
    public List<Children> children;

    @SerializedName("knowledgePointsUrl")
    public String knowledgePointsUrl;

    public int viewType = 0;

    /**
     * Returns 1 when children is non-null, even if the list is empty, and 0 otherwise. It also
     * stores the result in viewType, so that field is only current after this call.
     */
    public int getViewType() {
        if (children != null) {
            viewType = 1;
        }
        else {
            viewType = 0;
        }
        return viewType;
    }

    public static class Children {
        @SerializedName("totalNum")
        public Integer totalNum;
        @SerializedName("id")
        public Integer id;
        @SerializedName("isSelect")
        public Integer isSelect;
        @SerializedName("themeName")
        public String themeName;
        @SerializedName("knowledgePointsUrl")
        public String knowledgePointsUrl;
    }
}
