/*
 * Serializable detail of one service: image, name, price, label and several descriptive text
 * fields, plus three lists. itemList holds the price options, itemArray holds rows of checked
 * items with one Data cell each, and loreList holds further entries. The nested ItemList,
 * ItemArray, Data and DetectList classes only offer getters, so nothing in this file fills them.
 * Callers reach them through the outer lists, and every list is null until set.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class RsDetailBean implements Serializable {
    private String detailImageUrl;
    private String name;
    /**
     * Each entry is one price option; the list is stored by reference and is null until set.
     */
    private List<ItemList> itemList;
    private double price;
    private String label;
    private String standardService;
    private String hospitalNameList;
    private String rangeContent;
    private String featuredHighlights;
    /**
     * Rows of checked items; each row's data list holds that item's values.
     */
    private List<ItemArray> itemArray;
    private String specialNote;
    /**
     * Stored and returned as the same reference, null until set.
     */
    private List<LoreListBean> loreList;

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ItemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemList> itemList) {
        this.itemList = itemList;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStandardService() {
        return standardService;
    }

    public void setStandardService(String standardService) {
        this.standardService = standardService;
    }

    public String getHospitalNameList() {
        return hospitalNameList;
    }

    public void setHospitalNameList(String hospitalNameList) {
        this.hospitalNameList = hospitalNameList;
    }

    public String getRangeContent() {
        return rangeContent;
    }

    public void setRangeContent(String rangeContent) {
        this.rangeContent = rangeContent;
    }

    public String getFeaturedHighlights() {
        return featuredHighlights;
    }

    public void setFeaturedHighlights(String featuredHighlights) {
        this.featuredHighlights = featuredHighlights;
    }

    public List<ItemArray> getItemArray() {
        return itemArray;
    }

    public void setItemArray(List<ItemArray> itemArray) {
        this.itemArray = itemArray;
    }

    public String getSpecialNote() {
        return specialNote;
    }

    public void setSpecialNote(String specialNote) {
        this.specialNote = specialNote;
    }

    public List<LoreListBean> getLoreList() {
        return loreList;
    }

    public void setLoreList(List<LoreListBean> loreList) {
        this.loreList = loreList;
    }

    /**
     * One block of the service description: a title and its text (content2, styled, wins over
     * content).
     */
    public static class DoctorServiceList implements Serializable {
        /**
         * Nothing in this file sets DoctorServiceList from the outer class; it is built and filled
         * by callers through its setters.
         */
        private String name;
        private String content;
        /**
         * Held as a CharSequence rather than a String so styled text can be stored alongside the
         * plain content.
         */
        private CharSequence content2;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public CharSequence getContent2() {
            return content2;
        }

        public void setContent2(CharSequence content2) {
            this.content2 = content2;
        }
    }

    /**
     * One price option: num units (unit 1 hours, 2 tests, else data entries) for price.
     */
    public static class ItemList implements Serializable {
        /**
         * num counts units of the kind given by unit, for example 10 with unit 1 reads as 10
         * hours.
         */
        private int num;
        private int unit;
        private double price;
        private String content;
        /**
         * Null if never filled; each entry pairs a unit code with a count.
         */
        private List<DetectList> detectList;

        public int getNum() {
            return num;
        }

        public int getUnit() {
            return unit;
        }

        public double getPrice() {
            return price;
        }

        public String getContent() {
            return content;
        }

        public List<DetectList> getDetectList() {
            return detectList;
        }
    }

    /**
     * One checked item and its value per price option.
     */
    public static class ItemArray implements Serializable {
        private String name;
        private List<Data> data;

        public String getName() {
            return name;
        }

        public List<Data> getData() {
            return data;
        }
    }

    /**
     * One value cell: display text plus its own unit code.
     */
    public static class Data implements Serializable {
        private String content;
        private int unit;

        public String getContent() {
            return content;
        }

        public int getUnit() {
            return unit;
        }
    }

    /**
     * A unit code with a count; the count is a long, so it holds values beyond the int range.
     */
    public static class DetectList implements Serializable {
        private int unit;
        private long count;

        public int getUnit() {
            return unit;
        }

        public long getCount() {
            return count;
        }
    }
}
