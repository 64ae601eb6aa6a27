/*
 * Groups two service sections, ServHotBean and ServNeedPayBean, and parcels them as nested
 * Parcelables. ServiceInfo writes each child with writeParcelable, which records the child's class
 * name and calls its writeToParcel; the constructor reads them back with each class's loader.
 * ServNeedPayBean in turn parcels its own fields and a list of RemarkDatasBean through
 * writeList/readList. Data therefore flows down three levels, and each level must keep its write
 * order and read order matched. ServHotBean carries no fields, so its parcel form is empty.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ServiceInfo implements Parcelable {
    /**
     * Both children may be null; writeParcelable writes a null marker and readParcelable restores
     * null.
     */
    private ServHotBean servHot;
    private ServNeedPayBean servNeedPay;

    public ServHotBean getServHot() {
        return servHot;
    }

    public void setServHot(ServHotBean servHot) {
        this.servHot = servHot;
    }

    public ServNeedPayBean getServNeedPay() {
        return servNeedPay;
    }

    public void setServNeedPay(ServNeedPayBean servNeedPay) {
        this.servNeedPay = servNeedPay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // servHot is written before servNeedPay, and the constructor must read them in the same
        // order.
        dest.writeParcelable(this.servHot, flags);
        dest.writeParcelable(this.servNeedPay, flags);
    }

    public ServiceInfo() {
    }

    protected ServiceInfo(Parcel in) {
        // Passing each child's class loader lets readParcelable find the class name that
        // writeParcelable recorded.
        this.servHot = in.readParcelable(ServHotBean.class.getClassLoader());
        this.servNeedPay = in.readParcelable(ServNeedPayBean.class.getClassLoader());
    }

    public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {
        @Override
        public ServiceInfo createFromParcel(Parcel source) {
            return new ServiceInfo(source);
        }

        @Override
        public ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }
    };

    /**
     * Has no fields, so writeToParcel writes nothing and the Parcel constructor reads nothing,
     * which keeps the two in step. Its only constructor takes a Parcel.
     */
    public static class ServHotBean implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected ServHotBean(Parcel in) {
        }

        public static final Creator<ServHotBean> CREATOR = new Creator<ServHotBean>() {
            @Override
            public ServHotBean createFromParcel(Parcel source) {
                return new ServHotBean(source);
            }

            @Override
            public ServHotBean[] newArray(int size) {
                return new ServHotBean[size];
            }
        };
    }

    public static class ServNeedPayBean implements Parcelable {

        /**
         * isOpen here is an int, while RemarkDatasBean keeps its own isOpen as a String.
         */
        private int id;
        private String remark;
        private int servType;
        private int isOpen;
        private List<RemarkDatasBean> remarkDatas;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getServType() {
            return servType;
        }

        public void setServType(int servType) {
            this.servType = servType;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public List<RemarkDatasBean> getRemarkDatas() {
            return remarkDatas;
        }

        public void setRemarkDatas(List<RemarkDatasBean> remarkDatas) {
            this.remarkDatas = remarkDatas;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is id, isOpen, servType, remark, then the list, which differs from the
            // field declaration order. The Parcel constructor follows this write order, not the
            // declaration order.
            dest.writeInt(this.id);
            dest.writeInt(this.isOpen);
            dest.writeInt(this.servType);
            dest.writeString(this.remark);
            // writeList writes the size and then each element through writeValue, so each
            // RemarkDatasBean is stored with its class name and its own writeToParcel output.
            dest.writeList(this.remarkDatas);
        }

        public ServNeedPayBean() {
        }

        protected ServNeedPayBean(Parcel in) {
            this.id = in.readInt();
            this.isOpen = in.readInt();
            this.servType = in.readInt();
            this.remark = in.readString();
            // readList appends into the list passed in, so a fresh ArrayList is created first. A
            // null list written by writeList comes back as this empty list rather than null.
            this.remarkDatas = new ArrayList<RemarkDatasBean>();
            // RemarkDatasBean's class loader is needed to resolve the class name stored with each
            // element.
            in.readList(this.remarkDatas, RemarkDatasBean.class.getClassLoader());
        }

        public static final Creator<ServNeedPayBean> CREATOR = new Creator<ServNeedPayBean>() {
            @Override
            public ServNeedPayBean createFromParcel(Parcel source) {
                return new ServNeedPayBean(source);
            }

            @Override
            public ServNeedPayBean[] newArray(int size) {
                return new ServNeedPayBean[size];
            }
        };

        /**
         * Holds five strings for one remark entry; the all-args constructor, writeToParcel and the
         * Parcel constructor all handle them in the same order.
         */
        public static class RemarkDatasBean implements Parcelable {
            private String openStatus;
            private String isOpen;
            private String price;
            private String type;
            private String content;

            /**
             * Stores the five values as given, with no null checks; price and the flags stay
             * strings.
             */
            public RemarkDatasBean(String openStatus, String isOpen, String price, String type, String content) {
                this.openStatus = openStatus;
                this.isOpen = isOpen;
                this.price = price;
                this.type = type;
                this.content = content;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public String getOpenStatus() {
                return openStatus;
            }

            public void setOpenStatus(String openStatus) {
                this.openStatus = openStatus;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes five strings in the order openStatus, isOpen, price, type, content. The
                // Parcel constructor reads them back in this order, and nulls survive through
                // writeString.
                dest.writeString(this.openStatus);
                dest.writeString(this.isOpen);
                dest.writeString(this.price);
                dest.writeString(this.type);
                dest.writeString(this.content);
            }

            /**
             * Leaves all five strings null.
             */
            public RemarkDatasBean() {
            }

            protected RemarkDatasBean(Parcel in) {
                this.openStatus = in.readString();
                this.isOpen = in.readString();
                this.price = in.readString();
                this.type = in.readString();
                this.content = in.readString();
            }

            public static final Creator<RemarkDatasBean> CREATOR = new Creator<RemarkDatasBean>() {
                @Override
                public RemarkDatasBean createFromParcel(Parcel source) {
                    return new RemarkDatasBean(source);
                }

                @Override
                public RemarkDatasBean[] newArray(int size) {
                    return new RemarkDatasBean[size];
                }
            };
        }
    }
}
