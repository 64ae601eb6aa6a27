// Stand-in for RongCloud's ParcelUtils: writes and reads message fields in a Parcel.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {
    /**
     * Writes the bare string; RongCloud's version first writes a presence flag.
     */
    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static void writeToParcel(Parcel out, int value) {
        out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, long value) {
        out.writeLong(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt();
    }

    public static long readLongFromParcel(Parcel in) {
        return in.readLong();
    }
}
