/*
 * Shows thumbnails from a list of URLs in the attachment grid, loading each through Picasso. The
 * adapter is tied to TheAttachmentActivity: the constructor casts its context to that type. A
 * thumbnail tap calls the activity's setThisData with the row position, which opens the enlarged
 * view. Because mlist is the activity's own list, the position indexes the same entry there.
 */
package io.rong.callkit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import io.rong.callkit.R;
import io.rong.callkit.TheAttachmentActivity;

import java.util.List;

//附件缩略图的Adapter
public class ToAdapter extends RecyclerView.Adapter {


    private LayoutInflater mInflaster;
    private Context context;
    private List<String> mlist;
    private ToAdapter.ItemListener itemListener;
    TheAttachmentActivity theAttachmentActivity;

    public ToAdapter(Context context, List<String> mlist) {
        this.context = context;
        this.mlist = mlist;
        this.mInflaster = LayoutInflater.from(this.context);

        // Any other context type throws ClassCastException here, so this adapter works only inside
        // TheAttachmentActivity.
        theAttachmentActivity = (TheAttachmentActivity) this.context;
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        MyViewHolderThis holders = (MyViewHolderThis) holder;

        String mitem = mlist.get(position);
        // The image loads asynchronously; the row can show before its bitmap arrives.
        Picasso.with(context).load(mitem).into(holders.img);
        holders.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击查看大图
                // The position is the bind-time index, which matches list in the activity because
                // both refer to the same list object.
                theAttachmentActivity.setThisData(position);
            }
        });

    }


    /**
     * 设置监听方法
     */
    public void setItemListener(ToAdapter.ItemListener itemListener) {
        this.itemListener = itemListener;
    }


    @Override
    public MyViewHolderThis onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflaster.inflate(R.layout.item_img, parent, false);
        /**
         * 转变成ViewHolder
         */
        MyViewHolderThis viewHolder = new MyViewHolderThis(view);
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
