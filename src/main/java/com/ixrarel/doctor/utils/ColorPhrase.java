/*
 * Builds the coloured text fluently: from takes the pattern, the optional setters change the
 * separators and colours, and format scans the pattern once. Each run of text between separators
 * becomes one span.
 */
package com.ixrarel.doctor.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a text in two colours: the parts between the separator pair (e.g. "{}") take the inner
 * colour, the rest the outer colour; the separators are dropped.
 */
public class ColorPhrase {

    private final String pattern;
    private char open = '{';
    private char close = '}';
    private int innerColor = Color.RED;
    private int outerColor = Color.BLACK;

    private ColorPhrase(String pattern) {
        this.pattern = pattern;
    }

    public static ColorPhrase from(String pattern) {
        return new ColorPhrase(pattern);
    }

    public ColorPhrase withSeparator(String separator) {
        // The separator needs at least two characters, and only the first two count.
        open = separator.charAt(0);
        close = separator.charAt(1);
        return this;
    }

    public ColorPhrase innerColor(int color) {
        innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        outerColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int start = 0;
        boolean inner = false;
        // The loop runs one step past the end so the last run of text is flushed.
        for (int i = 0; i <= pattern.length(); i++) {
            boolean end = i == pattern.length();
            char c = end ? 0 : pattern.charAt(i);
            // An opening character counts only outside braces, and a closing one only inside, so a
            // second "{" within braces stays as text. For example, "a{b}c" gives "a" in the outer
            // colour, "b" in the inner colour and "c" in the outer colour.
            if (end || (!inner && c == open) || (inner && c == close)) {
                int from = sb.length();
                sb.append(pattern, start, i);
                sb.setSpan(new ForegroundColorSpan(inner ? innerColor : outerColor), from, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inner = !inner;
                // Skips the separator itself, so it never reaches the output.
                start = i + 1;
            }
        }
        return sb;
    }
}
