/*
 * Builds and shows a step-by-step overlay tour with the NewbieGuide library, one guide page per
 * Guide entry, each highlighting a view and inflating an info layout beside it. Both showGuideView
 * overloads build pages the same way and store the returned Controller in a static field that
 * every click handler reads to advance or close the tour, so a later call replaces the controller
 * earlier tours' handlers use. The second overload also forwards clicks on a page's content view
 * to a caller-supplied listener. A separate helper reads the status bar height from system
 * resources.
 */
package com.norravex.widget.floatlayout;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.List;

/**
 * 浮层引导
 */

public class FloatGuideHelper {

    /**
     * Static and shared by all tours; assigned only after builder.show(), so handlers check it for
     * null before use.
     */
    private static Controller mController;
    /**
     * Instance-level listener set through the setter below; the static showGuideView overloads
     * take their listener as a parameter instead.
     */
    private OnGuideContentClickListener onGuideContentClickListener;

    /**
     * 获取content点击事件
     */
    public OnGuideContentClickListener getOnGuideContentClickListener() {
        // Null until setOnGuideContentClickListener has been called.
        return onGuideContentClickListener;
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        // Stays 0 when the platform exposes no such dimension, so callers get 0 rather than an
        // exception.
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the name is not found, so only a positive id is resolved to
        // pixels.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = context.getResources().getDimensionPixelSize(
                    resourceId);
        }
        return result;
    }

    /**
     * Called from the second showGuideView overload when the content view of any page is clicked.
     */
    public interface OnGuideContentClickListener {
        void onContentViewClick();
    }


    /**
     * @param guideList 元素集合
     * @param activity  activity
     * @param key       引导的label
     */
    public static void showGuideView(final List<Guide> guideList, final Activity activity, String key) {
        // The label identifies this tour to the library, and the show count of 1 asks it to
        // display the tour once for that label.
        Builder builder = NewbieGuide.with(activity).setShowCounts(1).setLabel(key);
        // Page order follows list order, so index i is also the page index later passed to
        // showPage.
        for (int i = 0; i < guideList.size(); i++) {
            final Guide guide = guideList.get(i);
            // A final copy of i is needed because the lambdas below capture it and the loop
            // variable changes.
            final int finalI = i;
            HighlightOptions options = new HighlightOptions.Builder()
                    .setRelativeGuide(new RelativeGuide(guide.viewLayout, guide.gravity) {
                        @Override
                        protected void onLayoutInflated(View view) {
                            super.onLayoutInflated(view);
                            // The info layout must contain a view with okView's id; it advances
                            // one page, e.g. with three guides a click on page 0 shows page 1, and
                            // on page 2 (index 2 == size - 1) removes the tour.
                            view.findViewById(guide.okView).setOnClickListener(
                                    view1 -> {
                                        if (mController == null) {
                                            return;
                                        }
                                        if (finalI == guideList.size() - 1) {
                                            mController.remove();
                                        } else {
                                            mController.showPage(finalI + 1);
                                        }
                                    }
                            );
                            // 未设置contentView的引导在布局中找不到对应view
                            View contentView = view.findViewById(guide.contentView);
                            // contentView is left at 0 by the Guide constructors that omit it, so
                            // this lookup is how such pages skip the content click handler.
                            if (contentView == null) {
                                return;
                            }
                            contentView.setOnClickListener(
                                    view1 -> {
                                        if (mController == null) {
                                            return;
                                        }
                                        if (finalI == guideList.size() - 1) {
                                            mController.remove();
                                        } else {
                                            mController.showPage(finalI + 1);
                                        }
                                    }
                            );
                        }
                    }).build();
            // Not cancelable everywhere, so taps outside the OK or content view do not dismiss the
            // page.
            GuidePage page = GuidePage.newInstance().setEverywhereCancelable(false)
                    .addHighLightWithOptions(guide.highLightView, options);
            // Only the constructors taking highLightView2 set it; otherwise the page highlights a
            // single view.
            if (guide.highLightView2 != null) {
                page.addHighLight(guide.highLightView2);
            }
            builder.addGuidePage(page);
        }

        // The controller is stored after all pages exist; clicks can only arrive once the tour is
        // visible, by which point this assignment has run.
        mController = builder.show();
    }

    /**
     * @param guideList 元素集合
     * @param activity  activity
     * @param key       引导的label
     */
    public static void showGuideView(final List<Guide> guideList, final Activity activity, String key,
                                     final OnGuideContentClickListener
                                             onGuideContentClickListener) {
        // Same page construction as the overload above; only the content view's click behaviour
        // differs.
        Builder builder = NewbieGuide.with(activity).setShowCounts(1).setLabel(key);
        for (int i = 0; i < guideList.size(); i++) {
            final Guide guide = guideList.get(i);
            final int finalI = i;
            HighlightOptions options = new HighlightOptions.Builder()
                    .setRelativeGuide(new RelativeGuide(guide.viewLayout, guide.gravity) {
                        @Override
                        protected void onLayoutInflated(View view) {
                            super.onLayoutInflated(view);
                            view.findViewById(guide.okView).setOnClickListener(
                                    view1 -> {
                                        if (mController == null) {
                                            return;
                                        }
                                        if (finalI == guideList.size() - 1) {
                                            mController.remove();
                                        } else {
                                            mController.showPage(finalI + 1);
                                        }
                                    }
                            );
                            // 未设置contentView的引导在布局中找不到对应view
                            View contentView = view.findViewById(guide.contentView);
                            if (contentView == null) {
                                return;
                            }
                            contentView.setOnClickListener(
                                    view1 -> {
                                        if (mController == null) {
                                            return;
                                        }
                                        // The listener is optional; a null listener just skips the
                                        // callback.
                                        if (onGuideContentClickListener != null) {
                                            onGuideContentClickListener.onContentViewClick();
                                        }
                                        // Unlike the OK button, a content click does not move to
                                        // the next page; it closes the tour only when it happens
                                        // on the last page, after the listener has run.
                                        if (finalI == guideList.size() - 1) {
                                            mController.remove();
                                        }
                                    }
                            );
                        }
                    }).build();
            GuidePage page = GuidePage.newInstance().setEverywhereCancelable(false)
                    .addHighLightWithOptions(guide.highLightView, options);
            if (guide.highLightView2 != null) {
                page.addHighLight(guide.highLightView2);
            }
            builder.addGuidePage(page);
        }

        mController = builder.show();
    }


    /**
     * 设置content点击事件
     */
    public void setOnGuideContentClickListener(OnGuideContentClickListener
                                                       onGuideContentClickListener) {
        this.onGuideContentClickListener = onGuideContentClickListener;
    }

    /**
     * Describes one page: the info layout resource, the ids of its OK and content views inside
     * that layout, up to two highlighted views and where the info layout sits relative to the
     * highlight.
     */
    public static class Guide {
        /**
         * 布局id
         */
        public int viewLayout;
        /**
         * 按钮id
         */
        public int okView;
        /**
         * 可点击view的id
         */
        public int contentView;
        /**
         * 高亮view
         */
        public View highLightView;
        /**
         * 高亮view2
         */
        public View highLightView2;
        /**
         * info位置
         */
        public int gravity;

        /**
         * @param viewLayout    布局文件
         * @param okView        按钮id
         * @param highLightView 高亮view
         * @param gravity       info位置
         */
        public Guide(int viewLayout, int okView, View highLightView, int gravity) {
            // Without contentView or highLightView2: the page has one highlight and only the OK
            // button reacts.
            this.viewLayout = viewLayout;
            this.okView = okView;
            this.highLightView = highLightView;
            this.gravity = gravity;
        }


        /**
         * @param viewLayout    布局文件
         * @param okView        按钮id
         * @param contentView   可点击view的id
         * @param highLightView 高亮view
         * @param gravity       info位置
         */
        public Guide(int viewLayout, int okView, int contentView, View highLightView, int gravity) {
            // Adds a content view id, so the page's content view also gets a click handler.
            this.viewLayout = viewLayout;
            this.okView = okView;
            this.contentView = contentView;
            this.highLightView = highLightView;
            this.gravity = gravity;
        }

        /**
         * @param viewLayout     布局文件
         * @param okView         按钮id
         * @param highLightView  高亮view
         * @param highLightView2 高亮view2
         * @param gravity        info位置
         */
        public Guide(int viewLayout, int okView, View highLightView, View highLightView2, int gravity) {
            // Adds a second highlighted view; contentView stays 0, so no content click handler is
            // attached.
            this.viewLayout = viewLayout;
            this.okView = okView;
            this.highLightView = highLightView;
            this.highLightView2 = highLightView2;
            this.gravity = gravity;
        }


        /**
         * @param viewLayout     布局文件
         * @param okView         按钮id
         * @param contentView    可点击view的id
         * @param highLightView  高亮view
         * @param highLightView2 高亮view2
         * @param gravity        info位置
         */
        public Guide(int viewLayout, int okView, int contentView, View highLightView, View highLightView2, int gravity) {
            // Sets every field, giving a page with two highlights and both OK and content click
            // handling.
            this.viewLayout = viewLayout;
            this.okView = okView;
            this.highLightView = highLightView;
            this.highLightView2 = highLightView2;
            this.gravity = gravity;
            this.contentView = contentView;
        }
    }


}
