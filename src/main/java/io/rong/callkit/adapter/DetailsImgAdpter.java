/*
 * Shows full-size images from a list of URLs in zoomable PhotoView rows, loading each through
 * Picasso. A tap on the photo goes to ItemListener.OnItem, and a click on the surrounding layout
 * goes to OnItemRv, each with the bound position. The attachment screen uses both to hide the
 * enlarged view. The owner changes the list and then calls notifyDataSetChanged.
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
import io.rong.photoview.PhotoViewAttacher;

import java.util.List;

//点击查看大图
public class DetailsImgAdpter extends RecyclerView.Adapter {


    private LayoutInflater mInflaster;
    private Context context;
    private List<String> mlist;
    private DetailsImgAdpter.ItemListener itemListener;

    public DetailsImgAdpter(Context context, List<String> mlist) {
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
        MyViewHolderThis3 holders = (MyViewHolderThis3) holder;

        String mitem = mlist.get(position);
        // Picasso loads the URL asynchronously into the PhotoView.
        Picasso.with(context).load(mitem).into(holders.img);
        holders.img.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                itemListener.OnItem(view, position);
            }

            // Taps on the PhotoView outside the drawn image are ignored here; only the surrounding
            // layout's click listener reports those areas.
            @Override
            public void onOutsidePhotoTap() {

            }
        });
        // rv is the outer RelativeLayout of item_details, so a click beside the photo reaches
        // OnItemRv rather than OnItem.
        holders.rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.OnItemRv(v, position);
            }
        });

    }


    /**
     * 设置监听方法
     */
    public void setItemListener(DetailsImgAdpter.ItemListener itemListener) {
        this.itemListener = itemListener;
    }


    @Override
    public MyViewHolderThis3 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflaster.inflate(R.layout.item_details, parent, false);
        /**
         * 转变成ViewHolder
         */
        MyViewHolderThis3 viewHolder = new MyViewHolderThis3(view);
        return viewHolder;
    }

    //暴露点击事件的接口
    public interface ItemListener {
        /**
         * 点击监听方法
         */
        public void OnItem(View v, int posiTio);

        public void OnLongItem(View v, int posiTio);

        /**
         * Called when the layout around the photo is clicked, as opposed to the photo itself.
         */
        public void OnItemRv(View v, int posiTio);
    }

}
