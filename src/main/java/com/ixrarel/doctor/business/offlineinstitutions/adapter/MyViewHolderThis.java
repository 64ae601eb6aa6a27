/*
 * Holds the zoomable PhotoView and the RelativeLayout container of one item2 row. Both are looked
 * up by id once, when the holder is created.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixrarel.doctor.R;

import io.rong.photoview.PhotoView;

class MyViewHolderThis extends RecyclerView.ViewHolder {
    PhotoView img;
    RelativeLayout  rv;

    public MyViewHolderThis(View view) {
        super(view);
        img = view.findViewById(R.id.img);
        rv = view.findViewById(R.id.rv);

    }
}
