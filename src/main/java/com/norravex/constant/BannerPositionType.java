package com.norravex.constant;

/**
 * Where a banner is shown; sent as positionType to banner/getBannerPage.
 */
public interface BannerPositionType {
    int DOCTOR_SPLASH = 1;
    int DOCTOR_BANNER = 2;
    int DOCTOR_ADVERT = 3;
}
