/*
 * Uri path strings that match the cases of QrCodeHandler's path switch, which spells them as
 * literals; the last constant is a full link prefix instead.
 */
package com.ixrarel.doctor.common.qr;

public interface QrCodeConstant {

    /**
     * http://a.app.qq.com/o/simple.jsp
      */
    String DOWNLOAD_URL = "/o/simple.jsp";
    /**
     * 医生二维码
     */
    String DOCTOR_QRCODE = "/doctor/qr_code";
    /**
     * 用户绑定二维码
     */
    String BIND_MEMBER = "/user/bind_member";

    /**
     * 用户扫描工作室邀请二维码
     */
    String STUDIO_APPLY_QRCODE = "/studio/apply";
    String REAL_STUDIO_APPLY_QRCODE = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ixrarel.doctor&";
}
