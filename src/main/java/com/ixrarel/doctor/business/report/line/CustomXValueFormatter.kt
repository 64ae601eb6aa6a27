package com.ixrarel.doctor.business.report.line

import android.util.Log

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

import java.util.Date

class CustomXValueFormatter(private val labels: MutableList<String>) : IAxisValueFormatter {

	override fun getFormattedValue(value: Float, axis: AxisBase?): String {
		Log.e("QQQQQQQQ","value:$value;size:${labels.size}")
		// The axis value is read as epoch milliseconds and printed in Date's default text form.
		return Date(value.toLong()).toString()
	}

}
