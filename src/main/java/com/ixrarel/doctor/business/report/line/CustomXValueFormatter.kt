package com.ixrarel.doctor.business.report.line

import android.util.Log

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class CustomXValueFormatter(private val labels: MutableList<String>) : IAxisValueFormatter {

	override fun getFormattedValue(value: Float, axis: AxisBase?): String {
		Log.e("QQQQQQQQ","value:$value;size:${labels.size}")
		// The axis value is read as an entry index into the supplied labels.
		return labels.getOrNull(value.toInt()) ?: ""
	}

}
