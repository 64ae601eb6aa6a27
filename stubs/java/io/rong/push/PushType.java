// Stand-in for RongCloud's PushType: the push channels a notification may come through.
package io.rong.push;

public enum PushType {RONG, HUAWEI, XIAOMI, MEIZU, OPPO, VIVO, GOOGLE_FCM}
