// Stand-in for XRecyclerView's ProgressStyle constants.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int SysProgress = -1, BallPulse = 0, BallSpinFadeLoader = 22;
}
