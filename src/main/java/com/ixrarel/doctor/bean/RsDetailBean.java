package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class RsDetailBean implements Serializable {
    private String detailImageUrl;
    private String name;
    private List itemList;
    private double price;
    private String label;
    private CharSequence standardService;
    private String hospitalNameList;
    private String rangeContent;
    private String featuredHighlights;
    private List<ItemArray> itemArray;
    private String specialNote;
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

    public List getItemList() {
        return itemList;
    }

    public void setItemList(List itemList) {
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

    public CharSequence getStandardService() {
        return standardService;
    }

    public void setStandardService(CharSequence standardService) {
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

    public static class DoctorServiceList implements Serializable {


    }

    public static class ItemList implements Serializable {


    }

    public static class ItemArray implements Serializable {


    }

    public static class Data implements Serializable {


    }

    public static class DetectList implements Serializable {


    }
}
