/*
 * Holds order detail data in public fields that callers read and write directly, with no getters,
 * setters or checks.
 */
package com.ixrarel.doctor.business.diss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, like both of its nested static classes, so the gifts and the member serialize
 * along with it; the elements of the raw orderUserIntroduce list must also be serializable.
 */
public class OrderDetalisInfo implements Serializable {
    public String qrCode;
    public String tradeName;
    public String orderNumber;
    public long paymentDate;
    public String money;
    public int orderStatus;
    public int serviceType;
    public String effectiveCount;
    public String effectiveDay;
    public String monthEffectiveDay;
    public String remainingCount;
    public long endDate;
    public List orderUserIntroduce;
    public List<GiftDto> giftDtoList;
    public Member member;

    public static class GiftDto implements Serializable {
        public int status;
    }

    public static class Member implements Serializable {
        public String name;
    }
}
