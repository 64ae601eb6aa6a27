/*
 * Sorts TertiaryDoctorDtos by servPrice from low to high through BigDecimal. compareTo ignores
 * scale, so prices 2.5 and 2.50 compare equal.
 */
package com.ixrarel.doctor.business.diss.view

import com.ixrarel.doctor.business.diss.bean.TertiaryDoctorDtos
import java.math.BigDecimal
import java.util.Comparator

// 按金额升序排序
class OrderSDMContentViewServPriceComparator2<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val p1 = BigDecimal((o1 as TertiaryDoctorDtos).servPrice)
        val p2 = BigDecimal((o2 as TertiaryDoctorDtos).servPrice)
        return p1.compareTo(p2)
    }
}
