package com.norravex.entity;

import java.io.Serializable;

/**
 * The parameters of a WeChat payment, as the server signed them (see WXPayBean).
 */
public class WeiXinBean implements Serializable {
    public String appid;
    public String noncestr;
    public String packageX;
    public long partnerid;
    public String prepayid;
    public String sign;
    public long timestamp;
}
