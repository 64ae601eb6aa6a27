/*
 * Base activity that feeds touch events to a GestureDetector and turns long horizontal flings into
 * leftGesture or rightGesture calls, which subclasses override. Its other gesture callbacks do
 * nothing and return false.
 */
package com.ixrarel.doctor.base;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureActivity extends com.norravex.base.activity.BaseActivity implements View.OnTouchListener, GestureDetector.OnGestureListener {

    private GestureDetector mGestureDetector;
    private static final int verticalMinDistance = 180;//滑动的触发距离，可自已调整
    private static final int minVelocity = 0;//滑动的速度，可自已调整

    private void initGesture() {
        mGestureDetector = new GestureDetector(this, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before super, so the detector sees the event even if a child view later consumes
        // it; only super's return value decides dispatch.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGesture();
    }

    /**
     * Example: a down at x=500 and an up at x=250 gives 250 > 180, so leftGesture runs, while a
     * 100-pixel move triggers neither. With minVelocity at 0, any nonzero horizontal speed passes.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // down时的坐标 - 当前的坐标
        if (e1.getX() - e2.getX() > verticalMinDistance && Math.abs(velocityX) > minVelocity) {
            // 执行操作
            leftGesture();
        } else if (e2.getX() - e1.getX() > verticalMinDistance && Math.abs(velocityX) > minVelocity) {
            // 执行对应操作
            rightGesture();
        }
        return false;
    }

    protected void leftGesture() {

    }

    protected void rightGesture() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }
}
