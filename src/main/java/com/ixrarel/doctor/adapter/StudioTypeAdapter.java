/*
 * Binds each work-centre entry's name into the title view of a MyBaseAdapter row.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.WorlCenterBean;

import java.util.List;

public class StudioTypeAdapter extends MyBaseAdapter<WorlCenterBean> {

    /**
     * The layout ids and list go straight to MyBaseAdapter, which inflates the rows and calls
     * bindData.
     */
    public StudioTypeAdapter(Context context, List<WorlCenterBean> list, int... layoutResId) {
        super(context, list, layoutResId);
    }

    @Override
    public void bindData(ViewHolder viewHolder, WorlCenterBean worlCenterBean, int position) {
        TextView title = viewHolder.getView(R.id.title);
        title.setText(worlCenterBean.getName());
    }
}
