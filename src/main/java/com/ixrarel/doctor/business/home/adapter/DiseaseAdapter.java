/*
 * Renders DiseaseBean items through BaseListAdapter: the constructor passes the adapter_disease
 * row layout to the base class, and convert fills only the disease_name text view with each bean's
 * name.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DiseaseBean;

public class DiseaseAdapter extends BaseListAdapter<DiseaseBean> {
    public DiseaseAdapter(Context context) {
        super(context, R.layout.adapter_disease);
    }

    @Override
    public void convert(ViewHolder holder, int position, DiseaseBean diseaseBean) {
        holder.setText(R.id.disease_name, diseaseBean.getName());
    }

}
