/*
 * Caches the zoomable PhotoView and its outer RelativeLayout from item_details. DetailsImgAdpter
 * loads the image into the first and listens for clicks around it on the second.
 */
package io.rong.callkit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import io.rong.callkit.R;
import io.rong.photoview.PhotoView;

//大图的PhotoView及其外层布局
class MyViewHolderThis3 extends RecyclerView.ViewHolder {

    PhotoView img;

    RelativeLayout rv;

    public MyViewHolderThis3(View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.img);
        rv = itemView.findViewById(R.id.rv);
    }
}
