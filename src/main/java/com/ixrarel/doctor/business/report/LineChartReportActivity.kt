/*
 * Displays one indicator's history as a line chart with three coloured risk badges, opened through
 * start with a parcelable IndicationChartDto. onCreate inflates the layout, then initView reads
 * the intent extras, copies the chart points into mChartData, fills the risk badges through
 * getRisk, and configures the axes of the chart view. It finishes by calling setData, which turns
 * the same list into plotted entries. The x-axis formatter and the entries both use a point's list
 * position as its x value, so labels and points stay aligned. The two legend texts set afterwards
 * describe the colours used by getRisk and setData.
 */
package com.ixrarel.doctor.business.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.ixrarel.doctor.base.BaseTitlebarActivity
import com.ixrarel.doctor.R
import com.ixrarel.doctor.business.report.bean.ChartData
import com.ixrarel.doctor.business.report.bean.IndicationChartDto
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 折线图的报告
 */
class LineChartReportActivity : BaseTitlebarActivity() {




    /**
     * Filled once from the launching intent in initView; stays null until then.
     */
    private var mIndicationChartDto: IndicationChartDto? = null
    /**
     * Points in the order received; the x index of each plotted entry is its position here.
     */
    private var mChartData: MutableList<ChartData> = mutableListOf()

    private var xLableCount = 7
    private var xRangeMaximum = (xLableCount - 1)
    private val netLineList: MutableList<Entry> = mutableListOf()
    private val netBarList: MutableList<BarEntry> = mutableListOf()
    private val netDateList = mutableListOf<String>()
    private var pointerName = ""

    /**
     * Maps a risk code string to a displayed level and colour, matching the legend in tvRiskDesc:
     * "0" and "0.25" show 0, "0.5" shows 1, "1" shows 2, "2" shows 3, "3" shows 4. The "0" default
     * applies only when the argument is omitted; a passed null or any unlisted code matches no
     * branch and leaves the TextView as the layout set it.
     */
    private fun getRisk(one: String? = "0", tv: TextView) {
                when (one) {
                    "3" ->
                    {
                        tv.text = "4"
                        tv.setTextColor(Color.parseColor("#D21E0B"))
                    }
                    "1" ->
                    {
                        tv.text = "2"
                        tv.setTextColor(Color.parseColor("#F98D3F"))
                    }
                    "0" ->
                    {
                        tv.text = "0"
                        tv.setTextColor(Color.parseColor("#15D2AB"))
                    }
                    "0.25" ->
                    {
                        tv.text = "0"
                        tv.setTextColor(Color.parseColor("#15D2AB"))
                    }
                    "0.5" ->
                    {
                        tv.text = "1"
                        tv.setTextColor(Color.parseColor("#FBB32F"))
                    }
                    "2" ->
                    {
                        tv.text = "3"
                        tv.setTextColor(Color.parseColor("#FE6133"))
                    }
                }


    }

    /**
     * Builds a single dashed line data set from the points and attaches it to the chart, so
     * initView must have configured the axes first.
     */
    private fun setData(data: List<ChartData>) {
        val values = ArrayList<Entry>()
        for ((index, model) in data.withIndex()) {
            // The x value is the list index, not valueX, which is why the axis formatter looks
            // labels up by index.
            values.add(Entry(index.toFloat(), model.valueY.toFloat()))
        }
        val lineDataSet = LineDataSet(values, "")
        lineDataSet.apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = ColorTemplate.getHoloBlue()
            lineWidth = 1f
            circleRadius = 3f
            fillAlpha = 65
            fillColor = ColorTemplate.getHoloBlue()
            highLightColor = Color.rgb(244, 117, 117)

            setDrawCircleHole(false)
            // One circle colour per point, in the same order as the entries: blue for normal
            // readings, red-orange for abnormal ones, as the tvLineRiskDesc legend explains.
            val colorList = mutableListOf<Int>()
            for (item in data) {
                if(item.normal)
                    colorList.add(Color.parseColor("#0F9EEF"))
                else
                    colorList.add(Color.parseColor("#FE6133"))
            }
            circleColors = colorList
            // Replaces the holo blue line colour set above, so the connecting line is drawn light
            // grey while only the circles carry meaning.
            color = Color.parseColor("#ffcccccc")
            enableDashedLine(10f, 10f, 0f)
        }



        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(lineDataSet) // add the data sets

        // create a data object with the data sets
        val lineData = LineData(dataSets)
        lineData.setValueTextSize(9f)
        val chart = findViewById<LineChart>(R.id.chart)
        chart.data = lineData
    }

    fun initView() {
        pointerName = this.intent.getStringExtra("pointerName") ?: ""
        title = pointerName
        val tvName = this.findViewById<TextView>(R.id.tvTypeName)
        tvName.text = pointerName
        navigationBar.leftIcon.setImageResource(R.mipmap.back)
        mIndicationChartDto = intent.getParcelableExtra<IndicationChartDto>("mIndicationChartDto"

        )
        // Requires the DTO extra to be present; the later ?. reads add nothing once this line has
        // passed.
        mChartData.addAll(mIndicationChartDto!!.chartData)

        val one = mIndicationChartDto?.one
        val tvRiskOne = this.findViewById<TextView>(R.id.tvRiskOne)
        getRisk(one, tvRiskOne)

        val two = mIndicationChartDto?.two
        val tvRiskTwo = this.findViewById<TextView>(R.id.tvRiskTwo)
        getRisk(two, tvRiskTwo)

        val three = mIndicationChartDto?.three
        val tvRiskThree = this.findViewById<TextView>(R.id.tvRiskThree)
        getRisk(three, tvRiskThree)


        val description = findViewById<LineChart>(R.id.chart).description
        description.isEnabled=false

        findViewById<LineChart>(R.id.chart).xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            removeAllLimitLines()
            setDrawGridLines(false)
            setDrawAxisLine(true)
            axisLineColor = Color.BLACK
            // Padding one slot on each side keeps the end points off the axis edges: with 5 points
            // the axis runs from -1 to 5 with 6 labels requested, and slots -1 and 5 get blank
            // labels from the formatter below.
            axisMinimum = -1f
            axisMaximum = mChartData.size.toFloat()
            setLabelCount(mChartData.size+1, false)
        }

        val xValues = ArrayList<String>()
        for (item in mChartData) {
            // android.icu.text.SimpleDateFormat exists only from API N, so on older devices no
            // labels are added and the formatter returns empty strings.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // valueX is treated as epoch milliseconds and shown as month/day.
                xValues.add(SimpleDateFormat("MM/dd", Locale.CHINA).format(Date(item.valueX.toLong())))
            }
        }
        findViewById<LineChart>(R.id.chart).xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Truncating the float gives the entry index; anything outside xValues, such as
                // the -1 padding slot, gets an empty label.
                var v = value.toInt()
                val axisValue = if (v < 0 || v >= xValues.size) "" else {
                    xValues[v]
                }
                return axisValue
            }
        }

        findViewById<LineChart>(R.id.chart).getAxisLeft().run {
            textColor = ColorTemplate.getHoloBlue()
            // Asks for about one y label per point; the false flag lets the chart choose rounded
            // positions instead of forcing an exact count.
            setLabelCount(mChartData.size, false)
            setDrawGridLines(true)
            setDrawAxisLine(false)

        }

        findViewById<LineChart>(R.id.chart).getAxisRight().run {
            isEnabled = false
        }


        setData(mChartData)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_line_chart_report)
        initView()
        // Set after initView; this legend text matches the level numbers and colours written by
        // getRisk.
        val tvRiskDesc = findViewById<TextView>(R.id.tvRiskDesc)
        tvRiskDesc.text = Html.fromHtml("""风险等级说明：<font color='#15D2AB'>低风险或中低风险“0”</font> 、<font color='#FBB32F'>中风险“1”</font> 、<font color='#F98D3F'>中高风险“2”</font>、 <font color='#FE6133'>高风险“3”</font>、<font color='#D21E0B'>超高风险“4”</font>""".trimIndent())


        val tvLineRiskDesc = findViewById<TextView>(R.id.tvLineRiskDesc)
        tvLineRiskDesc.text = Html.fromHtml("""折线图风险说明：<font color='#0F9EEF'>蓝色“正常情况 ”</font>、<font color='#FE6133'>红色“异常情况”</font>""".trimIndent())


    }


     companion object {
         /**
          * 返回index天前的日期（MM-dd）
          */
         @SuppressLint("NewApi")
         fun formatDatas(index: Int): String {
             // Returns the date index days before now as MM-dd: index 0 gives today and index 1
             // gives yesterday, with Calendar handling month and year rollover; a negative index
             // gives a future date.
             val currentDate = java.util.Date()
             val nowDate = java.util.Date()
             val calendar = Calendar.getInstance()
             calendar.time = currentDate
             calendar.add(Calendar.DATE, -index)//计算前n天的具体日期
             val date = calendar.time
             val simpleDateFormat = SimpleDateFormat("MM-dd")
             val data = simpleDateFormat.format(date)
             return data
         }

         /**
          * The extra keys must match the ones initView reads; the DTO must be non-null because
          * initView dereferences it with !!.
          */
         fun start(context: Context, id: Int, pointerName: String, mIndicationChartDto: IndicationChartDto) {
             val intent = Intent(context, LineChartReportActivity::class.java)
             intent.putExtra("id", id)
             intent.putExtra("pointerName", pointerName)
             intent.putExtra("mIndicationChartDto", mIndicationChartDto)
             context.startActivity(intent)
         }
    }
}
