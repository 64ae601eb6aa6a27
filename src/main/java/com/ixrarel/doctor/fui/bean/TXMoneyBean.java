/*
 * Holds a set of money amounts, rates, withdrawal minimums and maximums, and three text fields,
 * plus two nested objects. The first nested object holds an amount, a nullable count and a list of
 * strings; the second holds an int count with two string amounts. Each class is Parcelable:
 * writeToParcel emits its fields in a fixed order, and the protected Parcel constructor, reached
 * through that class's CREATOR, reads them back in that same order. The outer class writes each
 * double with writeValue, which stores a type tag and the boxed value. Its constructor casts each
 * readValue result back to double.
 */
package com.ixrarel.doctor.fui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TXMoneyBean implements Parcelable {

    /**
     * Most fields are primitive doubles, so any value that is never set reads as 0.0. normalRate,
     * withdrawRule and normalWithdrawRule are strings and default to null.
     */
    private double highestRate;
    private double maxWithdrawal;
    private double totalMoney;
    private double postalMoney;
    private double lowerRate;
    private String withdrawRule;
    private double rate;
    /**
     * This is stored, parceled and returned as a double like the amounts, not as a boolean.
     */
    private double isFirstWithdrawal;
    /**
     * min_withdrawal and minWithdrawal are separate fields, each with its own getter, setter and
     * parcel slot. Setting one leaves the other unchanged.
     */
    private double min_withdrawal;
    private double minWithdrawal;
    private double account;
    private String normalRate;
    private double normalMinWithdrawal;
    private double wxPayMaxWithdrawal;
    private double highestMinWithdrawal;
    private String normalWithdrawRule;
    private double gaodengRate;
    private double aliPayMaxWithdrawal;
    private double lowerMaxWithdrawal;
    /**
     * Both nested objects default to null and are parceled as null until they are set.
     */
    private AppreciatedInfoDTO appreciatedInfo;
    private ApplyWithdrawalsDto applyWithdrawalsDto;

    public double getAccount() {
        return account;
    }

    public double getAliPayMaxWithdrawal() {
        return aliPayMaxWithdrawal;
    }

    public ApplyWithdrawalsDto getApplyWithdrawalsDto() {
        return applyWithdrawalsDto;
    }

    public AppreciatedInfoDTO getAppreciatedInfo() {
        return appreciatedInfo;
    }

    public double getGaodengRate() {
        return gaodengRate;
    }

    public double getHighestMinWithdrawal() {
        return highestMinWithdrawal;
    }

    public double getHighestRate() {
        return highestRate;
    }

    public double getIsFirstWithdrawal() {
        return isFirstWithdrawal;
    }

    public double getLowerMaxWithdrawal() {
        return lowerMaxWithdrawal;
    }

    public double getLowerRate() {
        return lowerRate;
    }

    public double getMaxWithdrawal() {
        return maxWithdrawal;
    }

    public double getMinWithdrawal() {
        return minWithdrawal;
    }

    public double getMin_withdrawal() {
        return min_withdrawal;
    }

    public double getNormalMinWithdrawal() {
        return normalMinWithdrawal;
    }

    public String getNormalRate() {
        return normalRate;
    }

    public String getNormalWithdrawRule() {
        return normalWithdrawRule;
    }

    public double getPostalMoney() {
        return postalMoney;
    }

    public double getRate() {
        return rate;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public String getWithdrawRule() {
        return withdrawRule;
    }

    public double getWxPayMaxWithdrawal() {
        return wxPayMaxWithdrawal;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public void setAliPayMaxWithdrawal(double aliPayMaxWithdrawal) {
        this.aliPayMaxWithdrawal = aliPayMaxWithdrawal;
    }

    public void setApplyWithdrawalsDto(ApplyWithdrawalsDto applyWithdrawalsDto) {
        this.applyWithdrawalsDto = applyWithdrawalsDto;
    }

    public void setAppreciatedInfo(AppreciatedInfoDTO appreciatedInfo) {
        this.appreciatedInfo = appreciatedInfo;
    }

    public void setGaodengRate(double gaodengRate) {
        this.gaodengRate = gaodengRate;
    }

    public void setHighestMinWithdrawal(double highestMinWithdrawal) {
        this.highestMinWithdrawal = highestMinWithdrawal;
    }

    public void setHighestRate(double highestRate) {
        this.highestRate = highestRate;
    }

    public void setIsFirstWithdrawal(double isFirstWithdrawal) {
        this.isFirstWithdrawal = isFirstWithdrawal;
    }

    public void setLowerMaxWithdrawal(double lowerMaxWithdrawal) {
        this.lowerMaxWithdrawal = lowerMaxWithdrawal;
    }

    public void setLowerRate(double lowerRate) {
        this.lowerRate = lowerRate;
    }

    public void setMaxWithdrawal(double maxWithdrawal) {
        this.maxWithdrawal = maxWithdrawal;
    }

    public void setMinWithdrawal(double minWithdrawal) {
        this.minWithdrawal = minWithdrawal;
    }

    public void setMin_withdrawal(double min_withdrawal) {
        this.min_withdrawal = min_withdrawal;
    }

    public void setNormalMinWithdrawal(double normalMinWithdrawal) {
        this.normalMinWithdrawal = normalMinWithdrawal;
    }

    public void setNormalRate(String normalRate) {
        this.normalRate = normalRate;
    }

    public void setNormalWithdrawRule(String normalWithdrawRule) {
        this.normalWithdrawRule = normalWithdrawRule;
    }

    public void setPostalMoney(double postalMoney) {
        this.postalMoney = postalMoney;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setWithdrawRule(String withdrawRule) {
        this.withdrawRule = withdrawRule;
    }

    public void setWxPayMaxWithdrawal(double wxPayMaxWithdrawal) {
        this.wxPayMaxWithdrawal = wxPayMaxWithdrawal;
    }

    public TXMoneyBean() {
    }

    /**
     * money is a primitive, so it defaults to 0.0. count is a boxed Integer and can therefore be
     * null, and the parcel keeps that null.
     */
    public static class AppreciatedInfoDTO implements Parcelable {

        private double money;
        private List<String> physicalExaminationOrders;
        private Integer count;

        public Integer getCount() {
            return count;
        }

        public double getMoney() {
            return money;
        }

        public List<String> getPhysicalExaminationOrders() {
            return physicalExaminationOrders;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setPhysicalExaminationOrders(List<String> physicalExaminationOrders) {
            this.physicalExaminationOrders = physicalExaminationOrders;
        }

        public AppreciatedInfoDTO() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue boxes money as a Double with a type tag, and it writes a null tag when
            // count is null. The constructor reads both back with readValue in this order.
            dest.writeValue(this.money);
            dest.writeValue(this.count);
            // The list is written last. writeList writes its length and then each element through
            // writeValue.
            dest.writeList(this.physicalExaminationOrders);
        }

        protected AppreciatedInfoDTO(Parcel in) {
            // readValue returns an Object, and this cast unboxes the Double written above. money
            // is a primitive field, so a Double was always written for it.
            this.money = (double) in.readValue(double.class.getClassLoader());
            this.count = (Integer) in.readValue(Integer.class.getClassLoader());
            // A new ArrayList is created here and readList fills it. As a result, this field
            // refers to a list after unparceling even when the parcel held no elements.
            this.physicalExaminationOrders = new ArrayList<String>();
            in.readList(this.physicalExaminationOrders, String.class.getClassLoader());
        }

        public static final Creator<AppreciatedInfoDTO> CREATOR = new Creator<AppreciatedInfoDTO>() {
            @Override
            public AppreciatedInfoDTO createFromParcel(Parcel source) {
                return new AppreciatedInfoDTO(source);
            }

            @Override
            public AppreciatedInfoDTO[] newArray(int size) {
                return new AppreciatedInfoDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds the count as an int, with the money and tax amounts kept as strings. It is parceled as
     * one int followed by two strings.
     */
    public static class ApplyWithdrawalsDto implements Parcelable {

        private int totalNum;
        private String totalMoney;
        private String totalTaxFee;

        public String getTotalMoney() {
            return totalMoney;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getTotalTaxFee() {
            return totalTaxFee;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setTotalTaxFee(String totalTaxFee) {
            this.totalTaxFee = totalTaxFee;
        }

        public ApplyWithdrawalsDto() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int is written first, then totalMoney, then totalTaxFee. The constructor below
            // relies on that order.
            dest.writeInt(this.totalNum);
            dest.writeString(this.totalMoney);
            dest.writeString(this.totalTaxFee);
        }

        protected ApplyWithdrawalsDto(Parcel in) {
            // Reads back in write order; a string that was written as null reads back as null.
            this.totalNum = in.readInt();
            this.totalMoney = in.readString();
            this.totalTaxFee = in.readString();
        }

        /**
         * Used by readParcelable in the outer constructor to rebuild the applyWithdrawalsDto
         * field.
         */
        public static final Creator<ApplyWithdrawalsDto> CREATOR = new Creator<ApplyWithdrawalsDto>() {
            @Override
            public ApplyWithdrawalsDto createFromParcel(Parcel source) {
                return new ApplyWithdrawalsDto(source);
            }

            @Override
            public ApplyWithdrawalsDto[] newArray(int size) {
                return new ApplyWithdrawalsDto[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.highestRate);
        dest.writeValue(this.maxWithdrawal);
        dest.writeValue(this.totalMoney);
        dest.writeValue(this.postalMoney);
        dest.writeValue(this.lowerRate);
        dest.writeString(this.withdrawRule);
        dest.writeValue(this.rate);
        dest.writeValue(this.isFirstWithdrawal);
        dest.writeValue(this.min_withdrawal);
        dest.writeValue(this.minWithdrawal);
        dest.writeValue(this.account);
        dest.writeString(this.normalRate);
        dest.writeValue(this.normalMinWithdrawal);
        dest.writeValue(this.wxPayMaxWithdrawal);
        dest.writeValue(this.highestMinWithdrawal);
        dest.writeString(this.normalWithdrawRule);
        dest.writeValue(this.gaodengRate);
        dest.writeValue(this.aliPayMaxWithdrawal);
        dest.writeValue(this.lowerMaxWithdrawal);
        dest.writeParcelable(this.appreciatedInfo, flags);
        dest.writeParcelable(this.applyWithdrawalsDto, flags);
    }

    /**
     * Reads each slot in the order it was written. Every double slot is read with readValue and
     * cast to double, which unboxes the Double written by writeValue. These fields are primitives,
     * so a value was always present on write. If the order changed on either side, a string slot
     * would be read where a tagged value was expected, and every later read would be misaligned.
     */
    protected TXMoneyBean(Parcel in) {
        this.highestRate = (double) in.readValue(double.class.getClassLoader());
        this.maxWithdrawal = (double) in.readValue(double.class.getClassLoader());
        this.totalMoney = (double) in.readValue(double.class.getClassLoader());
        this.postalMoney = (double) in.readValue(double.class.getClassLoader());
        this.lowerRate = (double) in.readValue(double.class.getClassLoader());
        this.withdrawRule = in.readString();
        this.rate = (double) in.readValue(double.class.getClassLoader());
        this.isFirstWithdrawal = (double) in.readValue(double.class.getClassLoader());
        this.min_withdrawal = (double) in.readValue(double.class.getClassLoader());
        this.minWithdrawal = (double) in.readValue(double.class.getClassLoader());
        this.account = (double) in.readValue(double.class.getClassLoader());
        this.normalRate = in.readString();
        this.normalMinWithdrawal = (double) in.readValue(double.class.getClassLoader());
        this.wxPayMaxWithdrawal = (double) in.readValue(double.class.getClassLoader());
        this.highestMinWithdrawal = (double) in.readValue(double.class.getClassLoader());
        this.normalWithdrawRule = in.readString();
        this.gaodengRate = (double) in.readValue(double.class.getClassLoader());
        this.aliPayMaxWithdrawal = (double) in.readValue(double.class.getClassLoader());
        this.lowerMaxWithdrawal = (double) in.readValue(double.class.getClassLoader());
        // Each nested type's own class loader is passed so that readParcelable can find its
        // CREATOR. A nested object that was written as null comes back as null.
        this.appreciatedInfo = in.readParcelable(AppreciatedInfoDTO.class.getClassLoader());
        this.applyWithdrawalsDto = in.readParcelable(ApplyWithdrawalsDto.class.getClassLoader());
    }

    /**
     * Android looks up this public static field to rebuild a TXMoneyBean from a Parcel. newArray
     * supplies typed arrays of this class.
     */
    public static final Creator<TXMoneyBean> CREATOR = new Creator<TXMoneyBean>() {
        @Override
        public TXMoneyBean createFromParcel(Parcel source) {
            return new TXMoneyBean(source);
        }

        @Override
        public TXMoneyBean[] newArray(int size) {
            return new TXMoneyBean[size];
        }
    };
}
