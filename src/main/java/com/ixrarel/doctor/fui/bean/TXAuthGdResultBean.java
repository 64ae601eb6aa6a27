/*
 * Holds an authentication result, which is a status code, message, app key and request id,
 * together with two nested objects. One nested object holds a certification flag, name,
 * certificate number, account and two image URLs; the other holds a data string and an app key.
 * Each of the three classes is Parcelable: writeToParcel writes its fields in a fixed order, and
 * the protected Parcel constructor, reached through that class's CREATOR, reads them back in the
 * same order. The outer class writes its nested objects with writeParcelable, so unparceling it
 * calls the nested CREATORs in turn.
 */
package com.ixrarel.doctor.fui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TXAuthGdResultBean implements Parcelable {

    private String msg;
    private int code;
    private String appkey;
    private String request_id;
    /**
     * Either nested object may be left null; writeParcelable records a null, and readParcelable
     * returns null for it.
     */
    private MainData data;
    private RequestData requestData;

    public String getAppkey() {
        return appkey;
    }

    public int getCode() {
        return code;
    }

    public MainData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public RequestData getRequestData() {
        return requestData;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(MainData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRequestData(RequestData requestData) {
        this.requestData = requestData;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public TXAuthGdResultBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeInt(this.code);
        dest.writeString(this.appkey);
        dest.writeString(this.request_id);
        dest.writeParcelable(this.data, flags);
        dest.writeParcelable(this.requestData, flags);
    }

    /**
     * Reads exactly the sequence that writeToParcel wrote: a string, an int, then two strings and
     * two parcelables. A change of order or type on one side shifts every later read. Each nested
     * type's class loader is passed so that readParcelable can locate that type's CREATOR.
     */
    protected TXAuthGdResultBean(Parcel in) {
        this.msg = in.readString();
        this.code = in.readInt();
        this.appkey = in.readString();
        this.request_id = in.readString();
        this.data = in.readParcelable(MainData.class.getClassLoader());
        this.requestData = in.readParcelable(RequestData.class.getClassLoader());
    }

    /**
     * Certification details parceled as one flag byte followed by five strings, in declaration
     * order. Strings that were never set stay null and pass through the parcel as null.
     */
    public static class MainData implements Parcelable {

        private boolean is_certification;
        private String certificate_userimage_url;
        private String name;
        private String certificate_num;
        private String account;
        private String certificate_nationimage_url;

        public String getAccount() {
            return account;
        }

        public String getCertificate_nationimage_url() {
            return certificate_nationimage_url;
        }

        public String getCertificate_num() {
            return certificate_num;
        }

        public String getCertificate_userimage_url() {
            return certificate_userimage_url;
        }

        public String getName() {
            return name;
        }

        public boolean isIs_certification() {
            return is_certification;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setCertificate_nationimage_url(String certificate_nationimage_url) {
            this.certificate_nationimage_url = certificate_nationimage_url;
        }

        public void setCertificate_num(String certificate_num) {
            this.certificate_num = certificate_num;
        }

        public void setCertificate_userimage_url(String certificate_userimage_url) {
            this.certificate_userimage_url = certificate_userimage_url;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
        }

        public void setName(String name) {
            this.name = name;
        }

        public MainData() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel is written here through writeByte rather than a boolean call, so true becomes
            // 1 and false becomes 0.
            dest.writeByte(this.is_certification ? (byte) 1 : (byte) 0);
            dest.writeString(this.certificate_userimage_url);
            dest.writeString(this.name);
            dest.writeString(this.certificate_num);
            dest.writeString(this.account);
            dest.writeString(this.certificate_nationimage_url);
        }

        protected MainData(Parcel in) {
            // Any nonzero byte reads as true, which mirrors the 1 or 0 written above.
            this.is_certification = in.readByte() != 0;
            this.certificate_userimage_url = in.readString();
            this.name = in.readString();
            this.certificate_num = in.readString();
            this.account = in.readString();
            this.certificate_nationimage_url = in.readString();
        }

        /**
         * Android looks up this public static field when it rebuilds a MainData, including during
         * the outer constructor's readParcelable call.
         */
        public static final Creator<MainData> CREATOR = new Creator<MainData>() {
            @Override
            public MainData createFromParcel(Parcel source) {
                return new MainData(source);
            }

            @Override
            public MainData[] newArray(int size) {
                return new MainData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Two strings, data and then appkey. The parcel constructor reads them in that same order.
     */
    public static class RequestData implements Parcelable {

        private String data;
        private String appkey;

        public String getAppkey() {
            return appkey;
        }

        public String getData() {
            return data;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public void setData(String data) {
            this.data = data;
        }

        public RequestData() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.data);
            dest.writeString(this.appkey);
        }

        protected RequestData(Parcel in) {
            this.data = in.readString();
            this.appkey = in.readString();
        }

        /**
         * Used by readParcelable in the outer constructor to rebuild the requestData field.
         */
        public static final Parcelable.Creator<RequestData> CREATOR = new Parcelable.Creator<RequestData>() {
            @Override
            public RequestData createFromParcel(Parcel source) {
                return new RequestData(source);
            }

            @Override
            public RequestData[] newArray(int size) {
                return new RequestData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Rebuilds the whole result from a Parcel. newArray lets the framework create typed arrays of
     * this class.
     */
    public static final Creator<TXAuthGdResultBean> CREATOR = new Creator<TXAuthGdResultBean>() {
        @Override
        public TXAuthGdResultBean createFromParcel(Parcel source) {
            return new TXAuthGdResultBean(source);
        }

        @Override
        public TXAuthGdResultBean[] newArray(int size) {
            return new TXAuthGdResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
