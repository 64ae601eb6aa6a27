/*
 * Describes a hospital check package in detail: identity, image, an item count, a total price with
 * separate man and woman totals, an applicability code, supplement notes, lists of branches,
 * target groups and features, two lists of check methods with their items, and an attached
 * business package. Every type here exposes getters only except ItemList, whose sel flag has a
 * setter, so that flag is the only state this code lets a caller change.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class HhcDetailBean implements Serializable {
    private long id;
    private String name;
    private String imageUrl;
    /**
     * totalNum and the three price totals are stored as delivered, and this class does not
     * recompute them from the item prices.
     */
    private int totalNum;
    private double totalPrice;
    private double manTotalPrice;
    private double womanTotalPrice;
    /**
     * A raw int code; no constants for it are defined here.
     */
    private int applicability;
    /**
     * Plain strings with no structure, null when absent.
     */
    private List<String> supplement;
    private List<HospitalBranchDto> hospitalBranchDtos;
    private List<ApplicableThrongDto> applicableThrongDtos;
    private List<CharacteristicDto> characteristicDtos;
    /**
     * Has the same element type as otherJsonObject, so both lists hold check methods with their
     * item lists and differ only in which field the data arrives in.
     */
    private List<JsonObject> jsonObject;
    private List<JsonObject> otherJsonObject;
    /**
     * Null when no package is attached.
     */
    private PhysicalExaminationBusiness physicalExaminationBusiness;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getManTotalPrice() {
        return manTotalPrice;
    }

    public double getWomanTotalPrice() {
        return womanTotalPrice;
    }

    public int getApplicability() {
        return applicability;
    }

    public List<String> getSupplement() {
        return supplement;
    }

    public List<HospitalBranchDto> getHospitalBranchDtos() {
        return hospitalBranchDtos;
    }

    public List<ApplicableThrongDto> getApplicableThrongDtos() {
        return applicableThrongDtos;
    }

    public List<CharacteristicDto> getCharacteristicDtos() {
        return characteristicDtos;
    }

    public List<JsonObject> getJsonObject() {
        return jsonObject;
    }

    public List<JsonObject> getOtherJsonObject() {
        return otherJsonObject;
    }

    public PhysicalExaminationBusiness getPhysicalExaminationBusiness() {
        return physicalExaminationBusiness;
    }

    /**
     * One hospital branch with its id, name and image URL, all read-only here.
     */
    public static class HospitalBranchDto implements Serializable {
        private long id;
        private String branchName;
        private String imageUrl;

        public long getId() {
            return id;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * A target group's name and icon URL.
     */
    public static class ApplicableThrongDto implements Serializable {
        private String name;
        private String iconUrl;

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }

    /**
     * A feature line with its remark and icon URL.
     */
    public static class CharacteristicDto implements Serializable {
        private String characteristic;
        private String remark;
        private String iconUrl;

        public String getCharacteristic() {
            return characteristic;
        }

        public String getRemark() {
            return remark;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }

    /**
     * The active health-management package sold with the check: type 2 personal, 3 family.
     */
    public static class PhysicalExaminationBusiness implements Serializable {
        private int type;
        /**
         * Price of this attached package, kept apart from the check totals on the outer bean.
         */
        private double price;
        private String name;
        private int validPeriod;
        private String applicableThrong;
        private String content;

        public int getType() {
            return type;
        }

        public double getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        /**
         * In months.
         */
        public int getValidPeriod() {
            return validPeriod;
        }

        public String getApplicableThrong() {
            return applicableThrong;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * One check method (checkMethod) with its check items.
     */
    public static class JsonObject implements Serializable {
        private String checkMethod;
        /**
         * Null when the method has no items.
         */
        private List<ItemList> itemList;

        public String getCheckMethod() {
            return checkMethod;
        }

        public List<ItemList> getItemList() {
            return itemList;
        }
    }

    /**
     * One check item with its meaning text and separate man and woman prices.
     */
    public static class ItemList implements Serializable {
        private String checkName;
        private String significance;
        /**
         * Prices are held per sex as doubles, and nothing here chooses between them or adds them
         * up.
         */
        private double manPrice;
        private double womanPrice;
        /**
         * False on a fresh instance unless supplied, and the only field in this class with a
         * setter.
         */
        private boolean sel;

        public String getCheckName() {
            return checkName;
        }

        public String getSignificance() {
            return significance;
        }

        public double getManPrice() {
            return manPrice;
        }

        public double getWomanPrice() {
            return womanPrice;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
