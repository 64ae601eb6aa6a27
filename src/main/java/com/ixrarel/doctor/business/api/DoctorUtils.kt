/*
 * Fetches the company id and always answers through the callback. It passes the id as a string, or
 * "" if the response is unsuccessful, the id is empty, or the request fails; a failure also toasts
 * the error message.
 */
package com.ixrarel.doctor.business.api

import android.annotation.SuppressLint

import com.google.gson.Gson
import com.norravex.kits.utils.ToastUtil
import com.ixrarel.doctor.bean.CompanyIdBean
import com.ixrarel.doctor.utils.lx.view.EmptyUtils

@SuppressLint("CheckResult")
fun getCompanyId(callback: (String) -> Unit) {
    DoctorApiHelper.INSTANCE.getCompanyId()
            .subscribe({ baseListEntity ->
                if (baseListEntity.isSuccess) {
                    // Serializes the response back to JSON and parses it as CompanyIdBean to read
                    // its typed object field.
                    Gson().fromJson(Gson().toJson(baseListEntity), CompanyIdBean::class.java).apply {
                        if (!EmptyUtils.isEmpty(`object`.companyId)) {
                            callback(`object`.companyId.toString())
                            // Returning here skips the fallback below, so the callback fires
                            // exactly once.
                            return@subscribe
                        }
                    }
                }
                callback("")
            }) { throwable: Throwable ->
                callback("")
                ToastUtil.showMessage(throwable.message)
            }
}
