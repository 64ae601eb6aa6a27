/*
 * Orders ServiceMonthBean items by month, ascending. T is cast unchecked, so any other element
 * type throws ClassCastException.
 */
package com.ixrarel.doctor.business.diss.view

import com.ixrarel.doctor.business.diss.bean.ServiceMonthBean
import java.util.Comparator

// 按月份升序排序
class OrderSDMContentViewMonthComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val num1 = (o1 as ServiceMonthBean).month
        val num2 = (o2 as ServiceMonthBean).month
        return compareValues(num1, num2)
    }
}
