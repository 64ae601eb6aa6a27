/*
 * Uses the support library's FragmentActivity and fragment manager to swap which Fragment sits in
 * one container as buttons in a RadioGroup are checked, treating the checked button's position
 * among the group's children as the index into the SparseArray of fragments. Construction
 * registers this object as the group's listener and then checks the starting button, so the first
 * fragment is shown by the same onCheckedChanged and showTab path that later clicks take. Each
 * switch hides the other added fragments and adds or shows the chosen one in one transaction, and
 * an optional listener may refuse it.
 */
package com.norravex.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 *
 * 管理多个Fragment切换的类
 */
public class FragmentTabAdapterV4 implements RadioGroup.OnCheckedChangeListener {

    private SparseArray<Fragment> fragments; // 一个tab页面对应一个Fragment
    private RadioGroup rgs; // 用于切换tab
    private FragmentActivity activity; // Fragment所属的Activity
    private int fragmentContentId; // Activity中所属的Fragment容器
    private int currentTab; // 当前Tab页面索引
    /**
     * Tags matched to fragments by index; a null array, or one too short for an index, gives that
     * fragment a null tag.
     */
    private final String[] tags;
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener; // 用于让调用者在切换tab时候增加新的功能

    public FragmentTabAdapterV4(FragmentActivity activity, SparseArray<Fragment> fragments, String[] tags,
                                int fragmentContentId, RadioGroup rgs, int checkIndex) {
        this.fragments = fragments;
        this.rgs = rgs;
        this.activity = activity;
        this.fragmentContentId = fragmentContentId;
        this.tags =tags;

        // Must happen before setChecked below, or the initial check would not show any fragment.
        rgs.setOnCheckedChangeListener(this);

        // Indexes beyond the last fragment reset to 0: with 4 fragments, 7 becomes 0 while 3 is
        // kept.
        checkIndex = checkIndex > fragments.size() - 1 ? 0 : checkIndex;
        // 选中指定页，越界时选中第一页
        ((RadioButton) rgs.getChildAt(checkIndex)).setChecked(true);
    }

    public static FragmentTabAdapterV4 getInstance(FragmentActivity activity, SparseArray<Fragment> fragments, String[] tags,
                                                   int fragmentContentId, RadioGroup rgs, int checkindex) {
       FragmentTabAdapterV4 fta = new FragmentTabAdapterV4(activity, fragments, tags,
                fragmentContentId, rgs, checkindex);
        return fta;
    }

    public static FragmentTabAdapterV4 getInstance(FragmentActivity activity, SparseArray<Fragment> fragments, String[] tags,
                                                   int fragmentContentId, RadioGroup rgs) {
        FragmentTabAdapterV4 fta = new FragmentTabAdapterV4(activity, fragments, tags,
                fragmentContentId, rgs, 0);
        return fta;
    }

    public Fragment getCurrentFragment() {
        // This looks up by index, as showTab walks by index through keyAt, so the two agree for
        // any keys.
        return fragments.valueAt(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public OnRgsExtraCheckedChangedListener getOnRgsExtraCheckedChangedListener() {
        return onRgsExtraCheckedChangedListener;
    }

    /**
     *
     * RadioGroup选中状态改变时调用
     *
     * @see android.widget.RadioGroup.OnCheckedChangeListener#onCheckedChanged(android.widget.RadioGroup,
     *      int)
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 根据位置得到对应的Fragment
        for (int i = 0; i < rgs.getChildCount(); i++) {
            // Child position, not the button id, selects the fragment, so the buttons must be
            // direct children ordered like the fragments.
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
    public void showTab(int idx, int checkedid) {
        // A listener that returns false blocks the switch, and the previous button is re-checked,
        // which calls onCheckedChanged again and puts that tab to the listener once more. With no
        // listener set, the switch always proceeds.
        if((onRgsExtraCheckedChangedListener == null ||onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(rgs, checkedid, idx))){
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                // keyAt goes through keys in ascending order, so index i means the i-th fragment
                // regardless of its key.
                Fragment fragment = fragments.get(fragments.keyAt(i));
                if (idx == i) {
                    // Fragments the manager already holds are just shown; new ones are added to
                    // the container with their tag.
                    if (fragment.isDetached() || fragment.isAdded()) {
                        ft.show(fragment);
                    } else {
                        ft.add(fragmentContentId, fragment, tags != null && i < tags.length ? tags[i] : null);
                    }
                }else{
                    // Fragments not yet added are left alone rather than hidden.
                    if(fragment.isAdded()){
                        ft.hide(fragment);
                    }
                }
            }

            // Allows committing after the activity has saved its state; the switch may then be
            // lost if the activity is recreated.
            ft.commitAllowingStateLoss();

            // Updated only when the switch went ahead, so a refusal keeps the old index.
            currentTab = idx; // 更新目标tab为当前tab
        }else{
            ((RadioButton) rgs.getChildAt(currentTab)).setChecked(true);
        }

    }

    public interface OnRgsExtraCheckedChangedListener {
        /**
         * True lets the tab at index be shown, and false keeps the current one.
         */
        boolean OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
    }

}
