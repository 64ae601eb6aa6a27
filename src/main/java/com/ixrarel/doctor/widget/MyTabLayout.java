/*
 * Swaps each tab the TabLayout already holds for an inflated layout with a title, an indicator
 * line and a count label, and keeps those views in tab order. setCustomView has to be called after
 * the tabs are added, since it only visits the current getTabCount tabs. The other methods look up
 * views by tab position in that list.
 */
package com.ixrarel.doctor.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用自定义tabview的TabLayout
 */
public class MyTabLayout  extends TabLayout {
    /**
     * Custom tab views in the order they were inflated. Positions match tab indices only while
     * every getTabAt call returned a tab.
     */
    private List<View> mTabViews=new ArrayList<>();
    /**
     * Titles by tab position; there must be at least as many as tabs, or getTabView's lookup
     * throws IndexOutOfBoundsException.
     */
    private List<String> mTabTitle=new ArrayList<>();

    public MyTabLayout(Context context){
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }


    private View getTabView(int postion){
        // Inflated with no parent because setCustomView attaches it to the tab.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.cashier_tab_item,null,false);
        TextView textView=view.findViewById(R.id.tv_title);
        textView.setText(mTabTitle.get(postion));
        // Appending here keeps mTabViews in the same order as the tabs visited by setCustomView.
        mTabViews.add(view);
        return view;
    }

    /**
     * 修改tabTitle颜色
     * @param position
     * @param color
     */
    public void setTabColor(int position,int color){
        // position has to be below mTabViews.size(), or get throws.
        TextView textView=mTabViews.get(position).findViewById(R.id.tv_title);
        textView.setTextColor(color);
    }

    /**
     * 设置下划线是否展示
     * @param position
     * @param isShowLine
     */
    public void isShowLine(int position,boolean isShowLine){
        View view=mTabViews.get(position).findViewById(R.id.tab_item_indicator);
        if(isShowLine){
            view.setVisibility(VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the line's space, so the tab's layout does not
            // shift when the selection changes.
            view.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置tab 是否显示 显示条数
     * @param position
     * @param isShowTabPoint
     * @param tabPoint
     */
    public void isShowTabPoint(int position,boolean isShowTabPoint,int tabPoint){
        TextView textView=mTabViews.get(position).findViewById(R.id.tv_label);
        if(isShowTabPoint){
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(tabPoint));
        }else{
            // INVISIBLE keeps the label's space, so the title stays in place whether or not a
            // count shows.
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置选中tab的标题颜色和下划线
     * @param position
     * @param selectedColor  选中颜色
     * @param noselectColor  未选中颜色
     */
    public void onPageSelected(int position,int selectedColor,int noselectColor){
        // With three tabs and position 1, tab 1 gets the selected colour and its line, and tabs 0
        // and 2 get the other colour with the line hidden.
        for(int i=0;i<mTabViews.size();i++){
            if(i==position){
                setTabColor(i,selectedColor);
                isShowLine(i,true);
            }else{
                setTabColor(i,noselectColor);
                isShowLine(i,false);
            }
        }
    }


    /**
     * 设置自定义tabview
     */
    public void setCustomView(List<String> titles){
        // Both lists are cleared first, so a second call replaces the views instead of appending
        // after the old ones.
        mTabViews.clear();
        mTabTitle.clear();
        mTabTitle.addAll(titles);
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tabAt = getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
            }
        }
    }
}
