/*
 * Holds the seven views of a shorter row variant, bound by id from the row view when constructed:
 * the name/number and delete labels, a medicine AutoCompleteTextView, two EditTexts, a second
 * label and an add control.
 */
package com.ixrarel.doctor.business.prescription.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrarel.doctor.R;

class MyViewHolderThis2 extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name_num)
    TextView tvNameNum;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ed_medicine)
    AutoCompleteTextView edMedicine;
    @BindView(R.id.ed_use_num)
    EditText edUseNum;
    @BindView(R.id.ed_txt)
    EditText edTxt;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    public MyViewHolderThis2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
