package com.ixrarel.doctor;

/**
 * Service type codes of orders and services, and the flags that tell the WeChat callback which
 * flow it answers (share or login, withdrawal, binding the payee account).
 */
public class AppConstant {

    public static final int SERVICE_TYPE_FREE = 1;
    public static final int SERVICE_TYPE_VIDEO = 3;
    public static final int SERVICE_TYPE_AUDIO = 9;
    public static final int SERVICE_TYPE_SERVICE_PACK = 13;
    public static final int SERVICE_TYPE_IMAGE = 14;

    public static int WXSHARE = 0;
    public static int WX_TX = 0;
    public static int BIND_WXPAY = 0;
}
