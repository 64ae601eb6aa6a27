/*
 * Eight fixed Bluetooth hardware address strings, one per device kind named by each field and its
 * note: ECG, weight, body composition, blood pressure, blood oxygen, three-in-one, pulmonary
 * function and printer.
 */
package com.ixrarel.doctor.common.blooth.config;

public class MacAddress {

    public static final String ECG = "98:07:2D:03:D5:14";  //心电
    public static final String weight = "C8:B2:1E:3F:29:69";  // 体重
    public static final String bodyFat = "88:C2:55:BC:7E:13";  // 体成分
    public static final String bloodPressure = "C8:FD:19:82:36:9A";  // 血压
    public static final String bloodOxygen = "B4:99:4C:87:AC:8D";  // 血氧
    public static final String threeAndOne = "0C:B2:B7:78:BF:C8";  // 三合一
    public static final String pulmonaryFunc = "00:15:87:21:11:E1"; // 肺功能
    public static final  String print = "DC:0D:30:2D:D1:96"; //打印机
}
