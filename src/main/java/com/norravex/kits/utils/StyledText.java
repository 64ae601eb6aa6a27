/*
 * Each styled piece is appended and then spanned from the length before the append to the length
 * after, so the style covers just that piece. Every method returns this for chaining.
 */
package com.norravex.kits.utils;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

/**
 * Builds text piece by piece, each piece with its own colour or size.
 */
public class StyledText extends SpannableStringBuilder {

    @Override
    public StyledText append(CharSequence text) {
        super.append(text);
        return this;
    }

    public StyledText appendForeground(CharSequence text, int color) {
        return appendSpan(text, new ForegroundColorSpan(color));
    }

    /** The text in a size given in dp. */
    public StyledText appendDip(CharSequence text, int dip) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
        return appendSpan(text, new AbsoluteSizeSpan(px));
    }

    private StyledText appendSpan(CharSequence text, Object span) {
        int start = length();
        // Null becomes an empty piece, so the span covers zero characters.
        super.append(text == null ? "" : text);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this piece's style.
        setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
