/*
 * Plain holder for four bank string values: bankName, bankNum, bankCode and bankImg. It can be
 * built empty and filled through setters, or filled at once by the four-argument constructor,
 * whose parameter order matches the field order. No value is checked, so any may be null.
 */
package com.ixrarel.doctor.fui.bean;

public class BankInfoBean {
    private String bankName;
    private String bankNum;
    private String bankCode;
    private String bankImg;


    public BankInfoBean() {

    }

    public BankInfoBean(String bankName, String bankNum, String bankCode, String bankImg) {
        this.bankName = bankName;
        this.bankNum = bankNum;
        this.bankCode = bankCode;
        this.bankImg = bankImg;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankImg() {
        return bankImg;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankImg(String bankImg) {
        this.bankImg = bankImg;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

}
