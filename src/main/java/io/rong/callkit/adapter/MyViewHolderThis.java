/*
 * Caches the thumbnail ImageView from item_img once per inflated row, so ToAdapter binds without
 * looking it up again.
 */
package io.rong.callkit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import io.rong.callkit.R;

//缩略图的ImageView
class MyViewHolderThis extends RecyclerView.ViewHolder {

    ImageView img;


    public MyViewHolderThis(View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.img);
    }
}
