package com.ixrarel.doctor.utils

/** priceShow called with the price as argument. */
fun priceShow(price: Any?): String = price.priceShow()

/** toPhone called with the number as argument. */
fun toPhone(phone: String?): String = phone.toPhone()
