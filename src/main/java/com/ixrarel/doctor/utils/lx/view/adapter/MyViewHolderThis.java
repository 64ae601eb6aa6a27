/*
 * Caches the row's TextView with id tv once per inflated row, so ChoiceReAdapter can bind text,
 * colors and clicks without repeated lookups.
 */
package com.ixrarel.doctor.utils.lx.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.R;

class MyViewHolderThis extends RecyclerView.ViewHolder {
    TextView tv;
    public MyViewHolderThis(View itemView) {
        super(itemView);
        tv = (TextView) itemView.findViewById(R.id.tv);



    }
}
