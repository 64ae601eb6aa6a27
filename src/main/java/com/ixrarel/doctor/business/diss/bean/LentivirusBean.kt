/*
 * Carries nullable counts, flag strings, a score and banners as one Serializable object for Intent
 * or Bundle extras.
 */
package com.ixrarel.doctor.business.diss.bean

import java.io.Serializable

/**
 * Serializing fails unless each CdpBanners element is Serializable too.
 */
data class LentivirusBean(
        var preSignOrderNum: Int?,
        var preDeviceOrderNum: Int?,
        var isOpenCdp: String?,
        var isOpenNotice: String?,
        var isOpenActivity: String?,
        var totalScore: String?,
        var activityNoReadNum: Int?,
        var noticeNoReadNum: Int?,
        var whcFollowRecordTotal: Int?,
        var cdpBanners: List<CdpBanners>?
) : Serializable {
}
