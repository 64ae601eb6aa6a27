package com.ixrarel.doctor.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A price for display: at most two decimals and no trailing zeros ("12.50" shows "12.5", "100.0"
 * shows "100"); text that is not a number is shown as it is, null as "0".
 */
fun Any?.priceShow(): String {
    val text = this?.toString() ?: return "0"
    return try {
        BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    } catch (e: NumberFormatException) {
        text
    }
}

/** A number without trailing zeros ("5.00" shows "5"); null as "0". */
fun Any?.noZeros(): String {
    val text = this?.toString() ?: return "0"
    return try {
        BigDecimal(text.trim()).stripTrailingZeros().toPlainString()
    } catch (e: NumberFormatException) {
        text
    }
}

/** An 11-digit phone number with its middle four digits hidden ("138****1234"). */
fun String?.toPhone(): String {
    val phone = this ?: return ""
    return if (phone.length == 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone
}
