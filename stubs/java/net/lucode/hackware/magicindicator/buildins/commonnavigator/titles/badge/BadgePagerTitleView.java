// Stand-in for MagicIndicator's BadgePagerTitleView: a title with a badge view placed by x/y rules.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private IPagerTitleView inner;
    private View badge;
    private BadgeRule xRule, yRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (inner instanceof View) removeView((View) inner);
        inner = innerPagerTitleView;
        if (inner instanceof View) addView((View) inner, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBadgeView(View badgeView) {
        if (badge != null) removeView(badge);
        badge = badgeView;
        if (badge != null) addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setXBadgeRule(BadgeRule rule) {
        xRule = rule;
    }

    public void setYBadgeRule(BadgeRule rule) {
        yRule = rule;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badge == null || !(inner instanceof View)) return;
        View v = (View) inner;
        int contentLeft = getContentLeft() - getLeft(), contentRight = getContentRight() - getLeft();
        int x = badge.getLeft(), y = badge.getTop();
        if (xRule != null) {
            switch (xRule.getAnchor()) {
                case LEFT: x = v.getLeft(); break;
                case RIGHT: x = v.getRight(); break;
                case CONTENT_LEFT: x = contentLeft; break;
                case CONTENT_RIGHT: x = contentRight; break;
                default: break;
            }
            x += xRule.getOffset();
        }
        if (yRule != null) {
            switch (yRule.getAnchor()) {
                case TOP: y = v.getTop(); break;
                case BOTTOM: y = v.getBottom(); break;
                // Content top and bottom are estimated here from the inner view's height and the
                // badge height, because this stub's title interface gives no text top or bottom;
                // MagicIndicator asks the inner title for them.
                case CONTENT_TOP: y = v.getTop() + (v.getHeight() - badge.getHeight()) / 2 - badge.getHeight() / 2; break;
                case CONTENT_BOTTOM: y = v.getTop() + (v.getHeight() + badge.getHeight()) / 2; break;
                default: break;
            }
            y += yRule.getOffset();
        }
        badge.layout(x, y, x + badge.getMeasuredWidth(), y + badge.getMeasuredHeight());
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) inner.onSelected(index, totalCount);
        if (autoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) inner.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (inner != null) inner.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (inner != null) inner.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public int getContentLeft() {
        return inner instanceof IMeasurablePagerTitleView ? getLeft() + ((IMeasurablePagerTitleView) inner).getContentLeft() : getLeft();
    }

    @Override
    public int getContentRight() {
        return inner instanceof IMeasurablePagerTitleView ? getLeft() + ((IMeasurablePagerTitleView) inner).getContentRight() : getRight();
    }
}
