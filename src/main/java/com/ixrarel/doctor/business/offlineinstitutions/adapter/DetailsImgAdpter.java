/*
 * Feeds a RecyclerView with image rows, one per URL string in the supplied list. Each row is built
 * from the item2 layout as a MyViewHolderThis, and binding loads the URL into that row's zoomable
 * PhotoView with Picasso. Taps on the photo and clicks on the row container both go to a single
 * ItemListener together with the row position. setItemListener therefore has to be called before
 * the user can tap a row.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.ixrarel.doctor.R;

import io.rong.photoview.PhotoViewAttacher;

import java.util.List;

public class DetailsImgAdpter extends RecyclerView.Adapter{
    /**
     * The list is kept as passed in, so its current size and contents are read on each count and
     * bind.
     */
    private List<String> mlist;
    private Context context;

    private LayoutInflater mInflaster;

    private ItemListener itemListener;

    public  DetailsImgAdpter(Context context, List<String> mlist){

        this.context=context;
        this.mlist=mlist;

        mInflaster=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolderThis.
        MyViewHolderThis mvht = (MyViewHolderThis) holder;
        String url = mlist.get(position);
        Picasso.with(context).load(url).into(mvht.img);
        mvht.img.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Only a tap inside the picture is reported, as OnItem. A tap outside the picture
                // bounds reaches onOutsidePhotoTap, which does nothing.
                itemListener.OnItem(view,position);
            }

            @Override
            public void onOutsidePhotoTap() {
            }
        });

        mvht.rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the container is reported separately as OnItemRv, so the listener can
                // tell it apart from a photo tap.
                itemListener.OnItemRv(view,position);

            }
        });
    }

    public  void  setItemListener(ItemListener itemListener){
        this.itemListener=itemListener;
    }


    public interface ItemListener{
        void OnItem(View view,int i);
        void OnLongItem(View view,int i);
        void OnItemRv(View view,int i);
    }

    @Override
    public MyViewHolderThis onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflaster.inflate(R.layout.item2,parent,false);

        MyViewHolderThis myViewHolderC=new MyViewHolderThis(view);

        return myViewHolderC;
    }
}
