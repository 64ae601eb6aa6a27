/*
 * Carries one order record, with its nested package, hospital and fee-status list, across Android
 * process or component boundaries by flattening it into a Parcel and rebuilding it. writeToParcel
 * writes every property in a fixed sequence, and Creator.createFromParcel reads them back in that
 * same sequence into the positional constructor. The two lists must stay in step: a Parcel holds
 * no field names, so each read takes whatever bytes come next. Android finds the Creator through
 * the static CREATOR field declared at the bottom.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property.
 * hospitalDto is the only property without a default, so every construction must supply one.
 */
data class OrderListBean(
    var orderType: Int = 0,
    var chronicDiseasePackageId: Int = 0,
    var companyId: Int = 0,
    var companyName: String = "",
    var consultDoctorReward: Double = 0.0,
    var countdown: Long = 0,
    var createTime: Long = 0,
    var create_time: Long = 0,
    var depositFee: String = "",
    var detectNumber: Int = 0,
    var detectReward: Double = 0.0,
    var detectStatus: Int = 0,
    var deviceTimeStatus: Int = 0,
    var discountPrice: String = "",
    var diseasePackageName: String = "",
    var diseasePackageType: Int = 0,
    var doctorId: Int = 0,
    var expireTime: Long = 0,
    var filingFee: String = "",
    var finishDetectNumber: Int = 0,
    var hospitalId: Int = 0,
    var hospitalUserName: String = "",
    var hospitalPhone: String = "",
    var id: Int = 0,
    var isDelete: Int = 0,
    var lastUpdateTime: Long = 0,
    var memberId: Int = 0,
    var memberName: String = "",
    var memberPhone: String = "",
    var month: Int = 0,
    var orderId: Int = 0,
    var orderNumber: String = "",
    var orderTime: Long = 0,
    var packagePrice: String = "",
    var payTime: Long = 0,
    var payType: Int = 0,
    var prepayPrice: String = "",
    var productCode: String = "",
    var qrString: String = "",
    var rangeDoctorNumber: Int = 0,
    var rangeDoctorStatus: Int = 0,
    var recommenderId: Int = 0,
    var recommenderName: String = "",
    var recommenderPhone: String = "",
    var remainPayPrice: String = "",
    var renewalReward: Double = 0.0,
    var signCode: String = "",
    var signReward: Double = 0.0,
    var signTime: Long = 0,
    var status: Int = 0,
    var totalNum: Int = 0,
    var totalPrice: String = "",
    var type: Int = 0,
    var unit: String = "",
    var userId: Int = 0,
    var userName: String = "",
    var userPhone: String = "",
    var crateTimeString: String = "",
    var packageDto: PackageDto = PackageDto(),
    var hospitalDto: HospitalDtoBean,
    var orderStatusFeeDtos: MutableList<OrderStatusFeeDtoBean> = mutableListOf()
): Parcelable {

    // The order here is the wire format. If two adjacent Int fields were swapped, their values
    // would silently land in each other's properties when read. If a String and an Int were
    // swapped, every later read would be misaligned.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderType)
        parcel.writeInt(chronicDiseasePackageId)
        parcel.writeInt(companyId)
        parcel.writeString(companyName)
        parcel.writeDouble(consultDoctorReward)
        parcel.writeLong(countdown)
        parcel.writeLong(createTime)
        parcel.writeLong(create_time)
        parcel.writeString(depositFee)
        parcel.writeInt(detectNumber)
        parcel.writeDouble(detectReward)
        parcel.writeInt(detectStatus)
        parcel.writeInt(deviceTimeStatus)
        parcel.writeString(discountPrice)
        parcel.writeString(diseasePackageName)
        parcel.writeInt(diseasePackageType)
        parcel.writeInt(doctorId)
        parcel.writeLong(expireTime)
        parcel.writeString(filingFee)
        parcel.writeInt(finishDetectNumber)
        parcel.writeInt(hospitalId)
        parcel.writeString(hospitalUserName)
        parcel.writeString(hospitalPhone)
        parcel.writeInt(id)
        parcel.writeInt(isDelete)
        parcel.writeLong(lastUpdateTime)
        parcel.writeInt(memberId)
        parcel.writeString(memberName)
        parcel.writeString(memberPhone)
        parcel.writeInt(month)
        parcel.writeInt(orderId)
        parcel.writeString(orderNumber)
        parcel.writeLong(orderTime)
        parcel.writeString(packagePrice)
        parcel.writeLong(payTime)
        parcel.writeInt(payType)
        parcel.writeString(prepayPrice)
        parcel.writeString(productCode)
        parcel.writeString(qrString)
        parcel.writeInt(rangeDoctorNumber)
        parcel.writeInt(rangeDoctorStatus)
        parcel.writeInt(recommenderId)
        parcel.writeString(recommenderName)
        parcel.writeString(recommenderPhone)
        parcel.writeString(remainPayPrice)
        parcel.writeDouble(renewalReward)
        parcel.writeString(signCode)
        parcel.writeDouble(signReward)
        parcel.writeLong(signTime)
        parcel.writeInt(status)
        parcel.writeInt(totalNum)
        parcel.writeString(totalPrice)
        parcel.writeInt(type)
        parcel.writeString(unit)
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(userPhone)
        parcel.writeString(crateTimeString)
        // The nested package is written inline by its own writeToParcel, with no class name in
        // front. That is why createFromParcel calls PackageDto.CREATOR directly at this position
        // instead of readParcelable. Flags are passed as 0 here, not the incoming flags.
        packageDto.writeToParcel(parcel, 0)
        // writeParcelable puts the object's class name ahead of its data. The reader's
        // readParcelable uses that name with OrderListBean's class loader to find the right
        // Creator.
        parcel.writeParcelable(hospitalDto, flags)
        // Size first, then each item with its class name
        parcel.writeInt(orderStatusFeeDtos.size)
        // The count written before the items tells the reader how many to read. An empty list
        // writes only 0.
        for (bean in orderStatusFeeDtos) {
            // Each item goes through writeParcelable, so it also carries its class name. It is
            // read back with readParcelable under the same class loader.
            parcel.writeParcelable(bean, 0)
        }
    }

    // Returning 0 declares that the flattened data holds no file descriptors or other special
    // objects.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderListBean> {
        /**
         * Arguments are matched to constructor parameters purely by position, so this list mirrors
         * the write sequence in writeToParcel line for line. Each readString is asserted non-null
         * with !! because the String properties are non-nullable. The last argument rebuilds the
         * list: MutableList(n) calls its lambda n times in index order. For example, a count of 2
         * reads two OrderStatusFeeDtoBean objects, and a count of 0 gives an empty list without
         * reading any more.
         */
        override fun createFromParcel(parcel: Parcel): OrderListBean {
            return OrderListBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PackageDto.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<HospitalDtoBean>(OrderListBean::class.java.classLoader)!!,
                MutableList(parcel.readInt()) { parcel.readParcelable<OrderStatusFeeDtoBean>(OrderListBean::class.java.classLoader)!! }
            )
        }

        /**
         * Parcel calls this when reading a typed array of OrderListBean. It returns an array of
         * the requested size holding only nulls, which Parcel then fills.
         */
        override fun newArray(size: Int): Array<OrderListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderListBean> = Creator()
    }
}
