/*
 * Holds one pre-device order as a Serializable data class; only notifyStatus and id are required,
 * and every other field may be null.
 */
package com.ixrarel.doctor.business.diss.bean

import java.io.Serializable

data class PreDeviceOrderBean(
    var chronicDiseasePackageName: String?,
    var diseasePackageType: Int?,
    var totalPrice: String?,
    var enableTime: Long?,
    var expireTime: Long?,
    var memberName: String?,
    var memberPhone: String?,
    var month: String?,
    var unit: String?,
    var deviceName: String?,
    var notifyStatus: Int,
    var id: String
): Serializable
