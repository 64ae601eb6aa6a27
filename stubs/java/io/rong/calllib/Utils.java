// Stand-in for RongCloud's calllib Utils: the call layer's user id of an IM id ("d_12_+86-..." -> "d_12").
package io.rong.calllib;

public class Utils {
    public static String parseUserId(String userId) {
        if (userId == null) return null;
        String[] parts = userId.split("_");
        return parts.length >= 3 ? parts[0] + "_" + parts[1] : userId;
    }
}
