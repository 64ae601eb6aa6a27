/*
 * A plain data holder that Gson fills from JSON, with each field bound to its key by
 * SerializedName. It implements Serializable so whole objects can go through Java serialization.
 * The class has no logic, and every field is a public nullable type, so any key missing from the
 * JSON leaves its field null.
 */
package com.ixrarel.doctor.business.diss.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipServiceBean implements Serializable {

    /**
     * id : 1
     * vipHealthCheckId : 1236379715924803586
     * hospitalId : 3
     * hospitalName : 人民医院
     * companyId : 2
     * healthCheckPackageOrderId : 1236153002592509953
     * healthCheckPackageItemId : 33
     * healthCheckPackageId : 18
     * orderNumber : 2303574102100599
     * healthCheckName : 人民
     * price : 200
     * discountPrice : ¥99
     * totalNum : 3
     * status : 0
     * orderId : 0
     * isDelete : 0
     * lastUpdateTime : 1584173311000
     * createTime : 1584177972000
     * isVip : 5
     */
    @SerializedName("reward")
    public  String  reward;
    @SerializedName("id")
    public Integer id;
    /**
     * Uses Long because ids like the sample 1236379715924803586 exceed the int range.
     * healthCheckPackageOrderId is Long for the same reason.
     */
    @SerializedName("vipHealthCheckId")
    public Long vipHealthCheckId;
    @SerializedName("hospitalId")
    public Integer hospitalId;
    @SerializedName("hospitalName")
    public String hospitalName;
    @SerializedName("qrCode")
    public String qrCode;
    @SerializedName("companyId")
    public Integer companyId;
    @SerializedName("healthCheckPackageOrderId")
    public Long healthCheckPackageOrderId;
    @SerializedName("healthCheckPackageItemId")
    public Integer healthCheckPackageItemId;
    @SerializedName("healthCheckPackageId")
    public Integer healthCheckPackageId;
    @SerializedName("orderNumber")
    public String orderNumber;
    @SerializedName("healthCheckImageUrl")
    public String healthCheckImageUrl;
    @SerializedName("healthCheckName")
    public String healthCheckName;
    /**
     * Price fields are strings because a value may carry display text, as the sample discountPrice
     * of ¥99 shows.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("discountPrice")
    public String discountPrice;
    @SerializedName("memberUserPhone")
    public String memberUserPhone;
    @SerializedName("memberUserName")
    public String memberUserName;
    @SerializedName("totalNum")
    public Integer totalNum;
    @SerializedName("status")
    public Integer status;
    @SerializedName("orderId")
    public Integer orderId;
    @SerializedName("isDelete")
    public Integer isDelete;
    /**
     * Both timestamps are Long because the thirteen-digit sample values do not fit in an Integer.
     */
    @SerializedName("lastUpdateTime")
    public Long lastUpdateTime;
    @SerializedName("createTime")
    public Long createTime;
    @SerializedName("isVip")
    public Integer isVip;

    /**
     * Bound to a separate create_time key, distinct from createTime above. The two are filled
     * independently and either may be null.
     */
    @SerializedName("create_time")
    public Long create_Time;

    @SerializedName("chronicDiseasePackageOrderHcId")
    public Integer chronicDiseasePackageOrderHcId;

    @SerializedName("chronicDiseasePackageOrderId")
    public Integer chronicDiseasePackageOrderId;

    @SerializedName("parentOrderId")
    public Integer parentOrderId;

    @SerializedName("healthCheckType")
    public Integer healthCheckType;

    @SerializedName("memberSex")
    public String memberSex;

    @SerializedName("memberIdCard")
    public String memberIdCard;

}
