package com.norravex.business.health.device;

/**
 * The app's credentials for the urine-analysis service (placeholders, as for the other services).
 */
public interface NiaoConfig {
    String appKey = "YOUR_NIAO_APP_KEY";
    String appSercet = "YOUR_NIAO_APP_SECRET";
}
