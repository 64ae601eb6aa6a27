package com.norravex.common;

/**
 * A health-information category (a tab of the home page's health news).
 */
public class HealthBean {
    public long id;
    public String informationTypeName;
    public long isModify;
}
