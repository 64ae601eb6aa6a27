/*
 * Renders ChoiceBeanLx items as tappable text chips: white text on a filled blue background when
 * chosen, blue text on an outlined shape otherwise. The adapter only reads the selection flag. A
 * tap passes the position to the registered ItemListener, which must change the flag and refresh
 * the adapter itself.
 */
package io.rong.callkit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import java.util.List;

//可选中的文字列表
public class ChoiceReAdapter extends RecyclerView.Adapter {


    private LayoutInflater mInflaster;
    private Context context;
    /**
     * Kept by reference; the caller's later edits to the list or its items show only after a
     * notify call.
     */
    private List<ChoiceBeanLx> mlist;
    private ChoiceReAdapter.ItemListener itemListener;

    public ChoiceReAdapter(Context context, List<ChoiceBeanLx> mlist) {
        this.context = context;
        this.mlist = mlist;
        this.mInflaster = LayoutInflater.from(this.context);

    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        MyViewHolderThis2 holders = (MyViewHolderThis2) holder;

        ChoiceBeanLx mitem = mlist.get(position);
        holders.tv.setText(mitem.getName());
        Log.e("选中状态", "" + mitem.isChoice());
        // Both branches set text colour and background, because a recycled holder otherwise keeps
        // the previous item's chosen styling.
        if (mitem.isChoice()) {//被选中过
            holders.tv.setTextColor(context.getResources().getColor(R.color.white));
            holders.tv.setBackgroundResource(R.drawable.bg_blue12_10dp);
        } else if (!mitem.isChoice()) {
            holders.tv.setTextColor(context.getResources().getColor(R.color.blue12));
            holders.tv.setBackgroundResource(R.drawable.shape_bule12_10dp);
        }

        holders.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects setItemListener to have been called; with no listener set, this call
                // throws NullPointerException. The position is the one captured when the row was
                // bound.
                itemListener.OnItem(v, position);
            }
        });

    }


    /**
     * 设置监听方法
     */
    public void setItemListener(ChoiceReAdapter.ItemListener itemListener) {
        this.itemListener = itemListener;
    }


    @Override
    public MyViewHolderThis2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflaster.inflate(R.layout.item_choice, parent, false);
        /**
         * 转变成ViewHolder
         */
        MyViewHolderThis2 viewHolder = new MyViewHolderThis2(view);
        return viewHolder;
    }

    //暴露点击事件的接口
    public interface ItemListener {
        /**
         * 点击监听方法
         */
        public void OnItem(View v, int posiTio);

        public void OnLongItem(View v, int posiTio);
    }

}
