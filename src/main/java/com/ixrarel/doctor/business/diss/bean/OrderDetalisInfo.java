package com.ixrarel.doctor.business.diss.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetalisInfo implements Serializable {
    public String qrCode;
    public String tradeName;
    public String orderNumber;
    public String paymentDate;
    public String money;
    public int orderStatus;
    public int serviceType;
    public String effectiveCount;
    public String effectiveDay;
    public String monthEffectiveDay;
    public String remainingCount;
    public int endDate;
    public List orderUserIntroduce;
    public List giftDtoList;
    public String member;
}
