/*
 * Carries one drug line of a disease-package order between Android components as a Parcelable.
 * writeToParcel writes the six Int ids and counts first and then lets the nested DrugDtosDTO write
 * itself. createFromParcel reads them back in the same order through the constructor and hands the
 * rest of the parcel to DrugDtosDTO.CREATOR.
 */
package com.ixrarel.doctor.business.diss.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A drug of a disease-package order: amount per month and how many are still to collect.
 */
data class DiseasePackageOrderDrugDtos(
    var id: Int = 0,
    var chronicDiseasePackageId: Int = 0,
    var chronicDiseasePackageOrderId: Int = 0,
    var chronicDiseasePackageCompanyDrugId: Int = 0,
    var amount: Int = 0,
    var remain: Int = 0,
    var companyDrugDto: DrugDtosDTO = DrugDtosDTO()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(chronicDiseasePackageId)
        parcel.writeInt(chronicDiseasePackageOrderId)
        parcel.writeInt(chronicDiseasePackageCompanyDrugId)
        parcel.writeInt(amount)
        parcel.writeInt(remain)
        // The drug is written inline with no null marker, so this call must stay paired with
        // DrugDtosDTO.CREATOR.createFromParcel below; the non-null property type means there is an
        // object to write.
        companyDrugDto.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiseasePackageOrderDrugDtos> {
        override fun createFromParcel(parcel: Parcel): DiseasePackageOrderDrugDtos {
            // Positional arguments follow the write order: id, package id, order id, company drug
            // id, amount, remain, then the drug.
            return DiseasePackageOrderDrugDtos(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), DrugDtosDTO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DiseasePackageOrderDrugDtos?> {
            return arrayOfNulls(size)
        }
    }
}
