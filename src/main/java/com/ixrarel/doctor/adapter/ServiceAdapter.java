/*
 * Lists health-check packages with a name and a go button on each row. The button opens a screen
 * chosen by the package's status and ignores taps that come too fast.
 */
package com.ixrarel.doctor.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ZxDetailBean;
import com.ixrarel.doctor.business.patientManage.NoPatientActivity;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.RsDetailAty;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ZxDetailBean.HealthCheckPackageDto, BaseViewHolder> {

    public ServiceAdapter(int layoutResId,  List<ZxDetailBean.HealthCheckPackageDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZxDetailBean.HealthCheckPackageDto healthCheckPackageDto) {
        baseViewHolder.setText(R.id.tv_name,healthCheckPackageDto.getName());
        // The listener captures this bind's package, so a recycled row acts on the item it shows
        // now.
        baseViewHolder.getView(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyUtil.isFastClick())
                    return;
                //0 去添加  1去查看
                if (healthCheckPackageDto.getStatus()==0){
                    Intent intent = new Intent(mContext, NoPatientActivity.class);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, RsDetailAty.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", healthCheckPackageDto.getId());
                    intent.putExtra("isFrom", true);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
