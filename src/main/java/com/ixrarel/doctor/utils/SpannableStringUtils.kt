/*
 * Kotlin extensions that apply text styling spans to a range of a String or SpannableString and
 * return the styled SpannableString. The underline, color and superscript variants on
 * SpannableString modify the receiver and return it for chaining. spanTypeface and the
 * SpannableString spanSize build a copy instead, so their receiver stays unstyled. The String
 * variants always start from a fresh SpannableString.
 */
package com.ixrarel.doctor.utils

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import com.ixrarel.doctor.widget.CenterAlignImageSpan

fun SpannableString.spanUnderline(start: Int, end: Int): SpannableString {
    setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.spanColor(start: Int, end: Int, color: Int): SpannableString {
    setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}


/**
 * Shrinks the range to 80% and raises it; for example, "m2" with start 1 and end 2 shows a small
 * raised 2.
 */
fun SpannableString.spanTop(start: Int, end: Int): SpannableString {
    setSpan(RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    setSpan(SuperscriptSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.spanTypeface(start: Int, end: Int, style: Int): SpannableString {
    val spannableString = SpannableString(this)
    //传入字体类型,style:
    spannableString.setSpan(
            StyleSpan(style),
            //Typeface.BOLD：加粗。
            //Typeface.ITALIC：斜体。
            //Typeface.NORMAL：正常体。
            start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableString
}


fun  String.spanColor(start: Int, end: Int, color: Int): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.spanColor(start, end, color)
    return spannableString
}

fun  String.spanTop(start: Int, end: Int): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.spanTop(start, end)
    return spannableString
}

/**
 * The second AbsoluteSizeSpan argument makes size a dp value rather than pixels.
 */
fun  String.spanSize(start: Int, end: Int, size: Int): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.apply {
        setSpan(
                AbsoluteSizeSpan(size, true),
                start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}


fun SpannableString.spanSize(start: Int, end: Int, size: Int): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.setSpan(
        AbsoluteSizeSpan(size, true),
        start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun String.spanCenterImage(index: Int, drawable: Drawable): SpannableString {
    val spannableString = SpannableString(this)
    drawable.apply {
        setBounds(0, 0, minimumWidth, minimumHeight)
    }
    // The image replaces the single character at index, so index must be below the string length
    // or setSpan throws; the bounds use the drawable's minimum size.
    spannableString.setSpan(CenterAlignImageSpan(drawable), index, index + 1, 1)
    return spannableString
}
