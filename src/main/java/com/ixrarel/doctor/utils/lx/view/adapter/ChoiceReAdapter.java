/*
 * Shows ChoiceBeanLx items as tappable text chips in a RecyclerView. onCreateViewHolder inflates
 * item_choice into a MyViewHolderThis, and onBindViewHolder fills that holder from the bean at the
 * given position. A chosen bean gets white text on the blue drawable, and any other bean gets blue
 * text on the outlined shape. Taps go to the ItemListener set through setItemListener.
 */
package com.ixrarel.doctor.utils.lx.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.utils.lx.view.bean.ChoiceBeanLx;

import java.util.List;

public class ChoiceReAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so getItemCount and binding read the caller's current list directly.
     */
    private List<ChoiceBeanLx> mlist;    //传递过来数据的集合（泛型）
    private LayoutInflater mInflaster;    //布局加载器
    private Context context;
    private ItemListener itemListener;

    public ChoiceReAdapter(Context context, List<ChoiceBeanLx> list) {
        this.context = context;
        this.mlist = list;
        mInflaster = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        //获取自定义的viewHolder，绑定数据
        MyViewHolderThis myViewHolder = (MyViewHolderThis) holder;
        ChoiceBeanLx bean = mlist.get(position);  //获取对应的数据
        //给自定义的ViewHolder中的TextView设置文字，即竖向RecyclerView的子条目内容
        myViewHolder.tv.setText(bean.getName());
        Log.e("选中状态",bean.isChoice()+"");
        // Each branch sets both the text color and the background, so a recycled chip never keeps
        // the previous row's look.
        if (bean.isChoice()){
            //选中
            myViewHolder.tv.setTextColor(context.getResources().getColor(R.color.white));
            myViewHolder.tv.setBackgroundResource(R.drawable.bg_blue12_10dp);
        }else if (!bean.isChoice()){
            //不选中
            myViewHolder.tv.setTextColor(context.getResources().getColor(R.color.blue12));
            myViewHolder.tv.setBackgroundResource(R.drawable.shape_bule12_10dp);

        }

        // setItemListener must be called before any chip is tapped, since onClick calls
        // itemListener with no check. The position passed is the one captured at this bind.
        myViewHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.OnItem(v, position);
            }
        });

    }

    // ItemListener 点击、长按的接口
    public interface ItemListener {
        void OnItem(View v, int position);

        void OnLongItem(View v, int position);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }


    //填充视图（即指定item的xml文件）
    @Override
    public MyViewHolderThis onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载条目布局
        View v = mInflaster.inflate(R.layout.item_choice, parent, false);
        MyViewHolderThis viewHolder = new MyViewHolderThis(v);  //自定义的ViewHolder，每个Item的布局和控件，绑定到ViewHolder中，并返回。
        return viewHolder;
    }

}
