/*
 * Turns an order-details record into a Parcel and rebuilds it from one, so the record can be
 * passed between Android components. writeToParcel writes the fields in the same order as the
 * primary constructor, and the private Parcel constructor reads them back in that order. Lists are
 * written as a count followed by the items. Nullable nested objects are written as a 1 or 0
 * presence flag, followed by the object only when it is present. The helpers in CREATOR each
 * decode one of these lists or flagged objects, so any field added or moved must change the
 * writer, the reader and the helpers the same way.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable
import com.norravex.entity.MemberBean

/**
 * hospitalDto is the only constructor parameter without a default, so every caller must supply it.
 * The order of parameters here is also the positional order the Parcel constructor relies on. The
 * generated copy() is shallow, so a copy shares the same mutable lists and nested beans as the
 * source.
 */
data class DiseaseOrderDetailsBean(
    var chronicDiseasePackageId: Int = 0,
    var companyId: Int = 0,
    var companyName: String = "",
    var companyShortName: String = "",
    var consultDoctorReward: Double = 0.00,
    var createTime: Long = 0L,
    var create_time: Long = 0L,
    var depositFee: Double = 0.00,
    var detectReward: Double = 0.00,
    var discountPrice: String = "",
    var diseasePackageName: String = "",
    var diseasePackageType: Int = 0,
    var doctorId: Int = 0,
    var expireTime: Long = 0L,
    var filingFee: Double = 0.00,
    var hospitalId: Int = 0,
    var hospitalUserName: String = "",
    var hospitalPhone: String = "",
    var id: Int = 0,
    var isDelete: Int = 0,
    var lastUpdateTime: Long = 0L,
    var memberId: Int = 0,
    var memberName: String = "",
    var month: Int = 0,
    var orderId: Int = 0,
    var orderNumber: String = "",
    var orderTime: String = "",
    var packageDto: PackageDto = PackageDto(),
    var packagePrice: String = "",
    var hcPrice: String = "",
    var txProductPrice: String = "",
    var rangeDoctorMinPriceText: String = "",
    var payTime: Long = 0L,
    var payType: Int = 0,
    var prepayPrice: String = "",
    var productCode: String = "",
    var recommenderId: Int = 0,
    var recommenderName: String = "",
    var recommenderPhone: String = "",
    var remainPayPrice: String = "",
    var preDeviceFeeText: String = "",
    var renewalReward: Double = 0.00,
    var signCode: String = "",
    var signReward: Double = 0.00,
    var signTime: Long = 0L,
    var status: Int = 0,
    var totalNum: Int = 0,
    var countdown: Long = 0L,
    var totalPrice: String = "",
    var type: Int = 0,
    var unit: String = "",
    var userId: Int = 0,
    var userName: String = "",
    var userPhone: String = "",
    var hospitalDto: HospitalDtoBean,
    var chronicDiseasePackageOrderHealthCheckDtos: MutableList<VipOrderHealthCheckDtos> = mutableListOf(),
    var chronicDiseasePackageOrderDrugDtos: MutableList<DiseasePackageOrderDrugDtos> = mutableListOf(),
    var drawDrugFinishStatus: Int = 0,
    var mustDetectDtos: MutableList<DetectBean> = mutableListOf(),
    var anyDetectDtos: MutableList<DetectBean> = mutableListOf(),
    var deviceTimeStatus: Int = 0,
    var detectNumber: Int = 0,
    var finishDetectNumber: Int = 0,
    var detectStatus: Int = 0,
    var preDeviceFee: String? = "",
    var deviceTimeDtos: MutableList<DeviceTimeDtos> = mutableListOf(),
    var privateDoctor: FamilyDoctor? = null,
    var privateDoctorStatus: Int = 0,
    var familyDoctor: FamilyDoctor? = null,
    var familyDoctorStatus: Int = 0,
    var rangeDoctorNumber: Int = 0,
    var rangeDoctorFinishNumber: Int = 0,
    var rangeDoctorMinPrice: String? = "",
    var faceDoctorMinPrice: String? = "",
    var rangeDoctorOrderIds: ArrayList<Int> = arrayListOf(),
    var drugDoctorOrderIds: ArrayList<Int> = arrayListOf(),
    var rangeDoctorOrderServices: MutableList<DrugDoctorOrderServices> = mutableListOf(),
    var faceDoctorOrderService: FaceDoctorOrderService? = FaceDoctorOrderService(),
    var drugDoctorOrderServices: MutableList<DrugDoctorOrderServices> = mutableListOf(),
    var member: MemberBean = MemberBean(),
    var userRyId: String = "",
    var serviceCard: SlowData? = null,
    var whcServiceCard: SlowData? = null
) : Parcelable {

    // Each argument consumes the next bytes of the parcel, and Kotlin evaluates arguments left to
    // right, so this list must follow writeToParcel step for step. One missing or swapped read
    // shifts every later field. The `!!` on readString fits because the matching properties are
    // non-null Strings and are never written as null. preDeviceFee, rangeDoctorMinPrice and
    // faceDoctorMinPrice are nullable and are read without `!!`.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        PackageDto.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<HospitalDtoBean>(DiseaseOrderDetailsBean::class.java.classLoader)!!,
        delegateToHealthCheckDtos(parcel),
        delegateToDrugDtos(parcel),
        parcel.readInt(),
        delegateToD(parcel),
        delegteteToAd(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        delegateToTimes(parcel),
        delegatePrivate(parcel),
        parcel.readInt(),
        delegateFamily(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<Int>().apply {
            // The first int is the element count, followed by that many ints. For example, the ids
            // [7, 9] are stored as 2, 7, 9, so repeat(2) reads 7 and then 9. A count of 0 gives an
            // empty list and reads nothing more.
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        },
        ArrayList<Int>().apply {
            // This decodes drugDoctorOrderIds with the same count-then-ints layout, written after
            // rangeDoctorOrderIds.
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        },
        mutableListOf<DrugDoctorOrderServices>().apply {
            // The items were written with their own writeToParcel, which adds no class-name
            // header, so they are rebuilt through DrugDoctorOrderServices.CREATOR directly rather
            // than readParcelable. The face-doctor argument after this list reads a presence flag
            // in the same way: 0 gives null, and any other value parses one object.
            repeat(parcel.readInt()) {
                add(DrugDoctorOrderServices.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) FaceDoctorOrderService.CREATOR.createFromParcel(parcel) else null,
        mutableListOf<DrugDoctorOrderServices>().apply {
            // This list is drugDoctorOrderServices. It comes after the face-doctor flag and
            // object, which mirrors the write order.
            repeat(parcel.readInt()) {
                add(DrugDoctorOrderServices.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readParcelable<MemberBean>(DiseaseOrderDetailsBean::class.java.classLoader)!!,
        parcel.readString()!!,
        delegateToMemberService(parcel),
        delegateToWhcMemberService(parcel)
    ) {}

    // 0 means the flattened contents carry no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nested beans written with item.writeToParcel are stored without a type header and must be
    // read with their CREATOR. Those written with writeParcelable carry a class name and must be
    // read with readParcelable. flags is forwarded only to the writeParcelable calls; the direct
    // writeToParcel calls always pass 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chronicDiseasePackageId)
        parcel.writeInt(companyId)
        parcel.writeString(companyName)
        parcel.writeString(companyShortName)
        parcel.writeDouble(consultDoctorReward)
        parcel.writeLong(createTime)
        parcel.writeLong(create_time)
        parcel.writeDouble(depositFee)
        parcel.writeDouble(detectReward)
        parcel.writeString(discountPrice)
        parcel.writeString(diseasePackageName)
        parcel.writeInt(diseasePackageType)
        parcel.writeInt(doctorId)
        parcel.writeLong(expireTime)
        parcel.writeDouble(filingFee)
        parcel.writeInt(hospitalId)
        parcel.writeString(hospitalUserName)
        parcel.writeString(hospitalPhone)
        parcel.writeInt(id)
        parcel.writeInt(isDelete)
        parcel.writeLong(lastUpdateTime)
        parcel.writeInt(memberId)
        parcel.writeString(memberName)
        parcel.writeInt(month)
        parcel.writeInt(orderId)
        parcel.writeString(orderNumber)
        parcel.writeString(orderTime)
        // packageDto is written inline with no header, which is why the reader calls
        // PackageDto.CREATOR.createFromParcel instead of readParcelable.
        packageDto.writeToParcel(parcel, 0)
        parcel.writeString(packagePrice)
        parcel.writeString(hcPrice)
        parcel.writeString(txProductPrice)
        parcel.writeString(rangeDoctorMinPriceText)
        parcel.writeLong(payTime)
        parcel.writeInt(payType)
        parcel.writeString(prepayPrice)
        parcel.writeString(productCode)
        parcel.writeInt(recommenderId)
        parcel.writeString(recommenderName)
        parcel.writeString(recommenderPhone)
        parcel.writeString(remainPayPrice)
        parcel.writeString(preDeviceFeeText)
        parcel.writeDouble(renewalReward)
        parcel.writeString(signCode)
        parcel.writeDouble(signReward)
        parcel.writeLong(signTime)
        parcel.writeInt(status)
        parcel.writeInt(totalNum)
        parcel.writeLong(countdown)
        parcel.writeString(totalPrice)
        parcel.writeInt(type)
        parcel.writeString(unit)
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(userPhone)
        // writeParcelable records the class name before the fields. The reader resolves that name
        // with this bean's class loader and then applies `!!`, so hospitalDto always comes back
        // non-null.
        parcel.writeParcelable(hospitalDto, flags)
        // The size is written first so the reader knows how many items to parse. An empty list
        // writes only 0. delegateToHealthCheckDtos reads this back.
        parcel.writeInt(chronicDiseasePackageOrderHealthCheckDtos.size)
        for (item in chronicDiseasePackageOrderHealthCheckDtos){
            item.writeToParcel(parcel, 0)
        }
        parcel.writeInt(chronicDiseasePackageOrderDrugDtos.size)
        for (item in chronicDiseasePackageOrderDrugDtos){
            item.writeToParcel(parcel, 0)
        }
        // drawDrugFinishStatus sits between the two lists here and in the reader. Removing or
        // moving it on one side breaks the alignment of the following lists.
        parcel.writeInt(drawDrugFinishStatus)
        // mustDetectDtos is written before anyDetectDtos. Both hold DetectBean, so only this order
        // tells delegateToD and delegteteToAd apart.
        parcel.writeInt(mustDetectDtos.size)
        for (item in mustDetectDtos){
            item.writeToParcel(parcel, 0)
        }
        parcel.writeInt(anyDetectDtos.size)
        for (item in anyDetectDtos){
            item.writeToParcel(parcel, 0)
        }
        parcel.writeInt(deviceTimeStatus)
        parcel.writeInt(detectNumber)
        parcel.writeInt(finishDetectNumber)
        parcel.writeInt(detectStatus)
        parcel.writeString(preDeviceFee)
        parcel.writeInt(deviceTimeDtos.size)
        for (item in deviceTimeDtos){
            item.writeToParcel(parcel, 0)
        }
        // The flag keeps the reader in step. A null privateDoctor becomes a single 0, and a
        // present one becomes 1 followed by its fields, which delegatePrivate reads back.
        if (privateDoctor!=null){
            parcel.writeInt(1)
            privateDoctor?.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeInt(privateDoctorStatus)
        if (familyDoctor!=null){
            parcel.writeInt(1)
            familyDoctor?.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeInt(familyDoctorStatus)
        parcel.writeInt(rangeDoctorNumber)
        parcel.writeInt(rangeDoctorFinishNumber)
        parcel.writeString(rangeDoctorMinPrice)
        parcel.writeString(faceDoctorMinPrice)
        // The id lists are plain ints with a count prefix. For example, an empty list writes just
        // 0, and [5] writes 1, 5.
        parcel.writeInt(rangeDoctorOrderIds.size)
        for (item in rangeDoctorOrderIds){
            parcel.writeInt(item)
        }
        parcel.writeInt(drugDoctorOrderIds.size)
        for (item in drugDoctorOrderIds){
            parcel.writeInt(item)
        }
        parcel.writeInt(rangeDoctorOrderServices.size)
        for (item in rangeDoctorOrderServices){
            item.writeToParcel(parcel, 0)
        }
        // faceDoctorOrderService defaults to a fresh instance, so the flag is 1 unless the
        // property has been set to null explicitly.
        if (faceDoctorOrderService!=null){
            parcel.writeInt(1)
            faceDoctorOrderService?.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeInt(drugDoctorOrderServices.size)
        for (item in drugDoctorOrderServices){
            item.writeToParcel(parcel, 0)
        }
        // member is read back with readParcelable plus `!!`, so the writer must never pass null
        // here.
        parcel.writeParcelable(member,flags)
        parcel.writeString(userRyId)
        // Both the flag and the writeParcelable output are written. delegateToMemberService
        // therefore reads the flag first and only then calls readParcelable.
        if (serviceCard!=null){
            parcel.writeInt(1)
            parcel.writeParcelable(serviceCard, 0)
        }else{
            parcel.writeInt(0)
        }
        // whcServiceCard uses the same layout as serviceCard and is the last item in the parcel,
        // decoded by delegateToWhcMemberService.
        if (whcServiceCard!=null){
            parcel.writeInt(1)
            parcel.writeParcelable(whcServiceCard, 0)
        }else{
            parcel.writeInt(0)
        }
    }

    // Naming the companion object CREATOR gives the class the static CREATOR field through which
    // Android's Parcel code finds the factory. createFromParcel only forwards to the private
    // constructor.
    companion object CREATOR : Parcelable.Creator<DiseaseOrderDetailsBean> {
        override fun createFromParcel(parcel: Parcel): DiseaseOrderDetailsBean {
            return DiseaseOrderDetailsBean(parcel)
        }

        /**
         * This returns an array of the requested size with every slot null, for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<DiseaseOrderDetailsBean?> {
            return arrayOfNulls(size)
        }

        /**
         * This reads the count written at writeToParcel's health-check list, then that many items
         * through their CREATOR. A count of 0 returns an empty list.
         */
        private fun delegateToHealthCheckDtos(parcel: Parcel): MutableList<VipOrderHealthCheckDtos> {
            val list = mutableListOf<VipOrderHealthCheckDtos>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                list.add(VipOrderHealthCheckDtos.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        /**
         * Same count-then-items decoding, for the drug list written right after the health-check
         * list.
         */
        private fun delegateToDrugDtos(parcel: Parcel): MutableList<DiseasePackageOrderDrugDtos> {
            val list = mutableListOf<DiseasePackageOrderDrugDtos>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                list.add(DiseasePackageOrderDrugDtos.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        /**
         * This is the reading side of the privateDoctor flag: 0 gives null, and any other value
         * parses one FamilyDoctor inline.
         */
        private fun delegatePrivate(parcel: Parcel): FamilyDoctor? {
            return if (parcel.readInt()==0) null//0 代表空，未携带
            else FamilyDoctor.CREATOR.createFromParcel(parcel)
        }

        /**
         * This uses the same logic as delegatePrivate but is called at the familyDoctor position,
         * after privateDoctorStatus has been read.
         */
        private fun delegateFamily(parcel: Parcel): FamilyDoctor? {
            return if (parcel.readInt()==0) null
            else FamilyDoctor.CREATOR.createFromParcel(parcel)
        }

        /**
         * This is called for mustDetectDtos. Its body matches delegteteToAd, so only its place in
         * the constructor's argument list decides which list it fills.
         */
        private fun delegateToD(parcel: Parcel): MutableList<DetectBean> {
            var list = mutableListOf<DetectBean>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                list.add(DetectBean.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        /**
         * This is called for anyDetectDtos, right after drawDrugFinishStatus and mustDetectDtos
         * have been consumed.
         */
        private fun delegteteToAd(parcel: Parcel): MutableList<DetectBean> {
            var list = mutableListOf<DetectBean>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                list.add(DetectBean.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        /**
         * This reads deviceTimeDtos as a count followed by that many items. It is called after the
         * preDeviceFee string.
         */
        private fun delegateToTimes(parcel: Parcel): MutableList<DeviceTimeDtos> {
            var list = mutableListOf<DeviceTimeDtos>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                list.add(DeviceTimeDtos.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        /**
         * This reads the presence flag first and calls readParcelable only when the flag is
         * nonzero, matching the flag-then-writeParcelable layout used for serviceCard.
         */
        private fun delegateToMemberService(parcel: Parcel): SlowData? {
            return if (parcel.readInt()==0) null
            else parcel.readParcelable(SlowData::class.java.classLoader)
        }

        /**
         * This uses the same flag-then-readParcelable layout for whcServiceCard. It is the final
         * read, so the whole parcel has been consumed when it returns.
         */
        private fun delegateToWhcMemberService(parcel: Parcel): SlowData? {
            return if (parcel.readInt()==0) null
            else parcel.readParcelable(SlowData::class.java.classLoader)
        }
    }
}
