/*
 * Serializable pair of a nullable image URL and a nullable link URL.
 */
package com.ixrarel.doctor.business.diss.bean

import java.io.Serializable

data class CdpBanners(
        var imgUrl:String?,
        var linkUrl:String?
):Serializable
