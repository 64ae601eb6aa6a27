package com.norravex.common;

/**
 * One health-information category (a tab of the home news list).
 */
public class HealthBean {
    public long id;
    public String informationTypeName;
    public long isModify;
}
