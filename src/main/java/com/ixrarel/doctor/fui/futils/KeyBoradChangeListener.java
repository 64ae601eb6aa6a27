/*
 * Reports soft keyboard show and hide for an activity by watching the height of the window's
 * visible display frame on every global layout pass. The constructor records a starting height
 * from the decor view and registers the layout listener. On each pass, a shrink or growth of more
 * than 200 pixels calls the callback with the difference and stores the new height as the
 * baseline. setListener is the entry point: it builds the instance and attaches the callback. The
 * registered layout listener keeps the instance reachable through its outer reference.
 */
package com.ixrarel.doctor.fui.futils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyBoradChangeListener {
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    /**
     * Baseline height in pixels. It only changes on the first real measurement or on a change
     * larger than 200, so smaller shifts never move it.
     */
    int rootViewVisibleHeight;
    private View rootView;

    /**
     * rootView是activity最顶层view
     */
    public KeyBoradChangeListener(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        Rect r = new Rect();
        //应用窗口可视区域的坐标
        rootView.getWindowVisibleDisplayFrame(r);
        //应用可视区域的高度
        rootViewVisibleHeight = r.height();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //Rect内对象储存上下左右的坐标
                Rect r = new Rect();
                //应用窗口可视区域的坐标
                View rootView = KeyBoradChangeListener.this.rootView;
                rootView.getWindowVisibleDisplayFrame(r);
                //应用区域的高度
                int rootViewNowVisibleHeight = r.height();
                System.out.println("" + rootViewNowVisibleHeight);
                // A zero baseline (a frame not yet measured at construction) is replaced by the
                // first real height without firing any callback.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = rootViewNowVisibleHeight;
                    return;
                }
                //可视高度未变化，不处理
                if (rootViewVisibleHeight == rootViewNowVisibleHeight) {
                    return;
                }
                //上一次根布局的可视高度减去当前的可视高度大于200，显示键盘
                if (rootViewVisibleHeight - rootViewNowVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - rootViewNowVisibleHeight);
                    }
                    rootViewVisibleHeight = rootViewNowVisibleHeight;
                    return;
                }
                //当前的可视高度减去上一个根布局的可见高度大于200，隐藏键盘
                if (rootViewNowVisibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(rootViewNowVisibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = rootViewNowVisibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        KeyBoradChangeListener softKeyBoardListener = new KeyBoradChangeListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

}
