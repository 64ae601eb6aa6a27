/*
 * Parcelable record with public fields for a person's contact details, identity-card values, body
 * measurements, source, department, service, owner and invite code. Boxed Integer and Double
 * fields go through writeValue and readValue so that null survives the round trip. Strings use
 * writeString and readString, which also keep null. CREATOR rebuilds instances from the same field
 * sequence.
 */
package com.ixrarel.doctor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddPhoneBean  implements Parcelable {
    public Integer totalNum ;
    public Integer id ;
    public Integer isDelete ;
    public String name ;
    public String phone ;
    public String headImageUrl ;
    /**
     * Primitive, unlike the other numeric fields, so it never holds null.
     */
    public int sex ;
    public String age ;
    public Double height ;
    public Double weight ;
    public String idCard ;
    public String idCardClear ;
    public String address ;
    public String source ;
    public String depart ;
    public String service ;
    public Integer ownerId ;
    public String inviteCode;

    public AddPhoneBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each boxed number, so a null Integer or Double is
        // written and read back as null rather than failing.
        dest.writeValue(this.totalNum);
        dest.writeValue(this.id);
        dest.writeValue(this.isDelete);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.headImageUrl);
        // The primitive sex is autoboxed here, so a non-null Integer is always written, and the
        // cast back in the constructor then unboxes safely.
        dest.writeValue(this.sex);
        dest.writeString(this.age);
        dest.writeValue(this.height);
        dest.writeValue(this.weight);
        dest.writeString(this.idCard);
        dest.writeString(this.idCardClear);
        dest.writeString(this.address);
        dest.writeString(this.source);
        dest.writeString(this.depart);
        dest.writeString(this.service);
        dest.writeValue(this.ownerId);
        dest.writeString(this.inviteCode);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each readValue result is cast
     * to the boxed type that was written at that position.
     */
    protected AddPhoneBean(Parcel in) {
        this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isDelete = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.phone = in.readString();
        this.headImageUrl = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.age = in.readString();
        // height and weight come back as Double or null, matching the Double values written with
        // writeValue.
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.idCard = in.readString();
        this.idCardClear = in.readString();
        this.address = in.readString();
        this.source = in.readString();
        this.depart = in.readString();
        this.service = in.readString();
        this.ownerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inviteCode = in.readString();
    }

    public static final Parcelable.Creator<AddPhoneBean> CREATOR = new Parcelable.Creator<AddPhoneBean>() {
        @Override
        public AddPhoneBean createFromParcel(Parcel source) {
            return new AddPhoneBean(source);
        }

        @Override
        public AddPhoneBean[] newArray(int size) {
            return new AddPhoneBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }
}
