/*
 * Builds a two-column label row by inflating a layout with two TextViews into itself. init reads
 * optional XML attributes into fields, then initView applies them once to the views. After
 * construction, the public setters change the texts and the right-hand color directly on the
 * views.
 */
package com.ixrarel.doctor.business.diss.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norravex.kits.utils.ScreenUtils
import com.ixrarel.doctor.R

/**
 * 文件名: InfoTwoTextView
 * 简要描述:  左右样式相同的TextView
 */
class InfoTwoTextView(private val mContext: Context, attrs: AttributeSet? = null) :
    LinearLayout(mContext, attrs) {

    private var mView: View
    private lateinit var tvTitle1: TextView
    private lateinit var tvTitle2: TextView
    /**
     * These defaults apply when no attributes are given or an attribute is missing.
     */
    private var leftColor = Color.parseColor("#999999")
    private var rightColor = Color.parseColor("#999999")
    private var leftText = ""
    private var rightText = ""
    /**
     * Sizes are held in pixels, which is why initView applies them with COMPLEX_UNIT_PX so they
     * are not scaled a second time.
     */
    private var leftSize = ScreenUtils.dpToPx(mContext,12)
    private var rightSize = ScreenUtils.dpToPx(mContext,12)
    private var rightGravity = Gravity.START
    private var rightBold = false
    private var leftTextMargin = 0
    private lateinit var llContent: LinearLayout

    init {
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_info_two_text_view,this,true)
        if (attrs != null) {
            // 按 R.styleable.InfoTwoTextView 中的属性下标读取
            val typedArray = mContext.obtainStyledAttributes(attrs,R.styleable.InfoTwoTextView)
            // Values are read by index into the styleable array: 0 left color, 1 left size, 2 left
            // text, 3 padding, 4 bold, 5 right color, 6 gravity, 7 right size, 8 right text.
            leftColor = typedArray.getColor(0,Color.parseColor("#999999"))
            rightColor = typedArray.getColor(5,Color.parseColor("#999999"))
            leftSize = typedArray.getDimensionPixelSize(1,ScreenUtils.dpToPx(mContext,12))
            rightSize = typedArray.getDimensionPixelSize(7,ScreenUtils.dpToPx(mContext,12))
            leftText = typedArray.getString(2)?:""
            rightText = typedArray.getString(8)?:""
            rightGravity = typedArray.getInt(6,Gravity.START)
            // Despite the name, this value becomes the left padding of the right-hand text, not a
            // margin.
            leftTextMargin = typedArray.getDimensionPixelSize(3,0)
            rightBold = typedArray.getBoolean(4,false)

            typedArray.recycle()//注意回收
        }
        // This runs after the attributes are read so that it applies them. It also assigns the
        // lateinit views, so every setter works from the end of construction onward.
        initView()
    }

    private fun initView() {
        tvTitle1 = mView.findViewById(R.id.tvTitle1)
        tvTitle2 = mView.findViewById(R.id.tvTitle2)
        llContent = mView.findViewById(R.id.llContent)
        tvTitle1.setTextColor(leftColor)
        tvTitle1.text = leftText
        tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX,leftSize.toFloat())

        tvTitle2.setTextColor(rightColor)
        tvTitle2.text = rightText
        tvTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX,rightSize.toFloat())
        tvTitle2.gravity = rightGravity
        tvTitle2.setPadding(leftTextMargin, 0, 0, 0)
        // Bold is only ever switched on; a false value leaves the layout's own typeface in place.
        if (rightBold){
            tvTitle2.typeface = Typeface.DEFAULT_BOLD
        }
    }


    fun setViewData(title: String, content: String) {
        tvTitle1.text = title
        tvTitle2.text = content
    }

    fun setContent(content: String){
        tvTitle2.text = content
    }

    /**
     * Clears all four paddings of the llContent container, not of the text views.
     */
    fun setGonePadding() {
        llContent.setPadding(0,0,0,0)
    }

    fun setRightColor(color: Int) {
        // Expects a color resource ID, which is resolved through ContextCompat; a raw ARGB value
        // here would fail resource lookup.
        rightColor = ContextCompat.getColor(mContext,color)
        tvTitle2.setTextColor(rightColor)
    }
}
