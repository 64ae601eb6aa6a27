/*
 * Caches the TextView with id tv from item_choice, which ChoiceReAdapter fills with each option's
 * name and styling.
 */
package io.rong.callkit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.rong.callkit.R;

//选项的TextView
class MyViewHolderThis2 extends RecyclerView.ViewHolder {

    TextView tv;

    public MyViewHolderThis2(View itemView) {
        super(itemView);
        tv = itemView.findViewById(R.id.tv);

    }
}
