/*
 * Switches which Fragment is shown in one container as the user checks buttons in a RadioGroup,
 * taking the checked button's child index as the index of a fragment in the SparseArray. The
 * constructor registers itself as the group's listener and then checks the starting button, so the
 * first tab appears through the same onCheckedChanged to showTab path as later clicks. showTab
 * hides every added fragment except the chosen one, adds or shows that one in a single
 * transaction, and records it in currentTab. An optional listener can veto any switch.
 */
package com.norravex.base.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.util.SparseArray;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 *  管理多个Fragment切换的类
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

    private SparseArray<Fragment> fragments; // 一个tab页面对应一个Fragment
    private RadioGroup rgs; // 用于切换tab
    private Activity activity; // Fragment所属的Activity
    private int fragmentContentId; // Activity中所属的Fragment容器
    private int currentTab; // 当前Tab页面索引
    /**
     * Fragment tags by the same index as the fragments; with no array, or one that is shorter, the
     * tag is null.
     */
    private final String[] tags;
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener; // 用于让调用者在切换tab时候增加新的功能

    public FragmentTabAdapter(Activity activity, SparseArray<Fragment> fragments, String[] tags,
                              int fragmentContentId, RadioGroup rgs, int checkIndex) {
        this.fragments = fragments;
        this.rgs = rgs;
        this.activity = activity;
        this.fragmentContentId = fragmentContentId;
        this.tags =tags;

        // Registered before setChecked below so that the initial check reaches showTab.
        rgs.setOnCheckedChangeListener(this);
        // Only indexes past the last fragment fall back to 0: with 3 fragments, 5 becomes 0 and 2
        // stays 2.
        checkIndex = checkIndex > fragments.size() - 1 ? 0 : checkIndex;
        // 选中指定页，越界时选中第一页
        ((RadioButton) rgs.getChildAt(checkIndex)).setChecked(true);
    }

    public static FragmentTabAdapter getInstance(Activity activity, SparseArray<Fragment> fragments, String[] tags,
                                                 int fragmentContentId, RadioGroup rgs, int checkindex) {
        FragmentTabAdapter fta = new FragmentTabAdapter(activity, fragments, tags,
                fragmentContentId, rgs, checkindex);
        return fta;
    }

    public static FragmentTabAdapter getInstance(Activity activity, SparseArray<Fragment> fragments, String[] tags,
                                                 int fragmentContentId, RadioGroup rgs) {
        FragmentTabAdapter fta = new FragmentTabAdapter(activity, fragments, tags,
                fragmentContentId, rgs, 0);
        return fta;
    }

    public Fragment getCurrentFragment() {
        // This looks up by index, matching how showTab walks the fragments through keyAt.
        return fragments.valueAt(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public OnRgsExtraCheckedChangedListener getOnRgsExtraCheckedChangedListener() {
        return onRgsExtraCheckedChangedListener;
    }

    /*
     *
     * RadioGroup选中状态改变时调用
     *
     * @see
     * android.widget.RadioGroup.OnCheckedChangeListener#onCheckedChanged(android
     * .widget.RadioGroup, int)
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 根据位置得到对应的Fragment
        for (int i = 0; i < rgs.getChildCount(); i++) {
            // The group's child index is used as the tab index, so the buttons must be direct
            // children in the same order as the fragments.
            if (rgs.getChildAt(i).getId() == checkedId) {
                showTab(i, checkedId);
                break;
            }
        }
    }

    public void setOnRgsExtraCheckedChangedListener(
            OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
        this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
    }

    /**
     * 切换tab
     *
     * @param idx
     */
    public void showTab(int idx, int checkedId) {
        // A listener returning false vetoes the switch; on a veto the previous button is checked
        // again, which fires onCheckedChanged and asks the listener once more for that tab. With
        // no listener, every switch goes ahead.
        if (onRgsExtraCheckedChangedListener == null || onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(rgs, checkedId, idx)) {
            FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
            for (int i = 0; i < this.fragments.size(); i++) {
                // keyAt walks the array in key order, so tab i is the i-th fragment whatever its
                // key.
                Fragment fragment = this.fragments.get(this.fragments.keyAt(i));
                if (idx == i) {
                    // A fragment already in the manager is only shown again; one not yet added
                    // goes into the container under its tag.
                    if (fragment.isDetached() || fragment.isAdded()) {
                        ft.show(fragment);
                    } else {
                        ft.add(fragmentContentId, fragment, tags != null && i < tags.length ? tags[i] : null);
                    }
                } else {
                    // Only fragments already added are hidden.
                    if (fragment.isAdded()) {
                        ft.hide(fragment);
                    }
                }
            }

            // commitAllowingStateLoss lets the switch happen even after the activity has saved its
            // state, at the cost that the change may be lost if the activity is restored.
            ft.commitAllowingStateLoss();
            // Set only after the transaction is committed, so a veto leaves the old tab as
            // current.
            currentTab = idx; // 更新目标tab为当前tab
        } else {
            ((RadioButton) rgs.getChildAt(currentTab)).setChecked(true);
        }
    }

    public interface OnRgsExtraCheckedChangedListener {
        /**
         * Return true to allow the switch to index, or false to keep the current tab.
         */
        boolean OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
    }

}
