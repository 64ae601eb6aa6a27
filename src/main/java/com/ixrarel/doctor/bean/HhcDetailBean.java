package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class HhcDetailBean implements Serializable {
    private List hospitalBranchDtos;
    private List<JsonObject> otherJsonObject;
    private PhysicalExaminationBusiness physicalExaminationBusiness;
    private String totalNum;
    private String imageUrl;
    private int totalPrice;
    private int manTotalPrice;
    private int womanTotalPrice;
    private String name;
    private long id;
    private List<HhcDetailBean.ApplicableThrongDto> applicableThrongDtos;
    private List<CharacteristicDto> characteristicDtos;
    private List<String> supplement;
    private List<JsonObject> jsonObject;
    private int applicability;

    public List getHospitalBranchDtos() {
        return hospitalBranchDtos;
    }

    public void setHospitalBranchDtos(List hospitalBranchDtos) {
        this.hospitalBranchDtos = hospitalBranchDtos;
    }

    public List<JsonObject> getOtherJsonObject() {
        return otherJsonObject;
    }

    public void setOtherJsonObject(List<JsonObject> otherJsonObject) {
        this.otherJsonObject = otherJsonObject;
    }

    public PhysicalExaminationBusiness getPhysicalExaminationBusiness() {
        return physicalExaminationBusiness;
    }

    public void setPhysicalExaminationBusiness(PhysicalExaminationBusiness physicalExaminationBusiness) {
        this.physicalExaminationBusiness = physicalExaminationBusiness;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getManTotalPrice() {
        return manTotalPrice;
    }

    public void setManTotalPrice(int manTotalPrice) {
        this.manTotalPrice = manTotalPrice;
    }

    public int getWomanTotalPrice() {
        return womanTotalPrice;
    }

    public void setWomanTotalPrice(int womanTotalPrice) {
        this.womanTotalPrice = womanTotalPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<HhcDetailBean.ApplicableThrongDto> getApplicableThrongDtos() {
        return applicableThrongDtos;
    }

    public void setApplicableThrongDtos(List<HhcDetailBean.ApplicableThrongDto> applicableThrongDtos) {
        this.applicableThrongDtos = applicableThrongDtos;
    }

    public List<CharacteristicDto> getCharacteristicDtos() {
        return characteristicDtos;
    }

    public void setCharacteristicDtos(List<CharacteristicDto> characteristicDtos) {
        this.characteristicDtos = characteristicDtos;
    }

    public List<String> getSupplement() {
        return supplement;
    }

    public void setSupplement(List<String> supplement) {
        this.supplement = supplement;
    }

    public List<JsonObject> getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(List<JsonObject> jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getApplicability() {
        return applicability;
    }

    public void setApplicability(int applicability) {
        this.applicability = applicability;
    }

    public static class ApplicableThrongDto implements Serializable {
        private String name;
        private String iconUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    public static class PhysicalExaminationBusiness implements Serializable {
        private int price;
        private long type;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public long getType() {
            return type;
        }

        public void setType(long type) {
            this.type = type;
        }
    }

    public static class CharacteristicDto implements Serializable {
        private String iconUrl;
        private String characteristic;
        private String remark;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getCharacteristic() {
            return characteristic;
        }

        public void setCharacteristic(String characteristic) {
            this.characteristic = characteristic;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    public static class ItemList implements Serializable {
        private String checkName;
        private String significance;
        private int manPrice;
        private int womanPrice;
        private boolean sel;

        public String getCheckName() {
            return checkName;
        }

        public void setCheckName(String checkName) {
            this.checkName = checkName;
        }

        public String getSignificance() {
            return significance;
        }

        public void setSignificance(String significance) {
            this.significance = significance;
        }

        public int getManPrice() {
            return manPrice;
        }

        public void setManPrice(int manPrice) {
            this.manPrice = manPrice;
        }

        public int getWomanPrice() {
            return womanPrice;
        }

        public void setWomanPrice(int womanPrice) {
            this.womanPrice = womanPrice;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }

    public static class JsonObject implements Serializable {
        private String checkMethod;
        private List<ItemList> itemList;

        public String getCheckMethod() {
            return checkMethod;
        }

        public void setCheckMethod(String checkMethod) {
            this.checkMethod = checkMethod;
        }

        public List<ItemList> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemList> itemList) {
            this.itemList = itemList;
        }
    }
}
