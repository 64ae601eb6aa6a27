package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class HhcDetailBean implements Serializable {
    private List hospitalBranchDtos;
    private List otherJsonObject;
    private String physicalExaminationBusiness;
    private String totalNum;
    private String imageUrl;
    private int totalPrice;
    private int manTotalPrice;
    private int womanTotalPrice;
    private String name;
    private long id;
    private List<HhcDetailBean.ApplicableThrongDto> applicableThrongDtos;
    private String characteristicDtos;
    private List<String> supplement;
    private String jsonObject;
    private int applicability;

    public List getHospitalBranchDtos() {
        return hospitalBranchDtos;
    }

    public void setHospitalBranchDtos(List hospitalBranchDtos) {
        this.hospitalBranchDtos = hospitalBranchDtos;
    }

    public List getOtherJsonObject() {
        return otherJsonObject;
    }

    public void setOtherJsonObject(List otherJsonObject) {
        this.otherJsonObject = otherJsonObject;
    }

    public String getPhysicalExaminationBusiness() {
        return physicalExaminationBusiness;
    }

    public void setPhysicalExaminationBusiness(String physicalExaminationBusiness) {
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

    public String getCharacteristicDtos() {
        return characteristicDtos;
    }

    public void setCharacteristicDtos(String characteristicDtos) {
        this.characteristicDtos = characteristicDtos;
    }

    public List<String> getSupplement() {
        return supplement;
    }

    public void setSupplement(List<String> supplement) {
        this.supplement = supplement;
    }

    public String getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(String jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getApplicability() {
        return applicability;
    }

    public void setApplicability(int applicability) {
        this.applicability = applicability;
    }

    public static class ApplicableThrongDto implements Serializable {


    }

    public static class PhysicalExaminationBusiness implements Serializable {


    }

    public static class CharacteristicDto implements Serializable {


    }

    public static class ItemList implements Serializable {


    }

    public static class JsonObject implements Serializable {


    }
}
