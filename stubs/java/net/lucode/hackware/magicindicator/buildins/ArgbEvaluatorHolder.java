// Stand-in for MagicIndicator's ArgbEvaluatorHolder: blends two colours.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int a = blend(fraction, startValue >>> 24, endValue >>> 24), r = blend(fraction, (startValue >> 16) & 0xff, (endValue >> 16) & 0xff);
        // The whole blended sum is truncated, not just the step, so a falling channel may end one
        // below the library's value.
        int g = blend(fraction, (startValue >> 8) & 0xff, (endValue >> 8) & 0xff), b = blend(fraction, startValue & 0xff, endValue & 0xff);
        return a << 24 | r << 16 | g << 8 | b;
    }

    private static int blend(float f, int from, int to) {
        return (int) (from + (to - from) * f);
    }
}
