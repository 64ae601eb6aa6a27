/*
 * Lists the doctors of a service package through BaseQuickAdapter. convert fills each row with
 * avatar, name, department, hospital, title, monthly service count and an expert label. The
 * adapter keeps a reference to the current data so each row can be compared with the first item.
 */
package com.ixrarel.doctor.fui.fadater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideApp;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.bean.MonthUserInfo;

import java.util.List;

public class PackageDetailListAdapter extends BaseQuickAdapter<MonthUserInfo.ServiceDtosBean.DoctorDtosBeanX, BaseViewHolder> {

    private Context context;
    /**
     * The constructor and setNewData keep this equal to the adapter's data, because convert reads
     * its first element.
     */
    private List<MonthUserInfo.ServiceDtosBean.DoctorDtosBeanX> list;

    public PackageDetailListAdapter(Context context, List<MonthUserInfo.ServiceDtosBean.DoctorDtosBeanX> list) {
        super(R.layout.item_package_detail_list, list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Binds any ButterKnife-annotated fields of this adapter against each newly created item
        // view before the holder is built.
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public void setNewData(List<MonthUserInfo.ServiceDtosBean.DoctorDtosBeanX> data) {
        super.setNewData(data);
        this.list = data;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, MonthUserInfo.ServiceDtosBean.DoctorDtosBeanX cloudPackageEntity) {
        // The divider view is hidden on the row whose id equals the first item's id and shown on
        // every other row.
        helper.setVisible(R.id.view, cloudPackageEntity.id != list.get(0).id);
        ImageView imageView = helper.getView(R.id.iv_head);
        GlideApp.with(mContext).load(cloudPackageEntity.headImageUrl).into(imageView);

        helper.setText(R.id.tv_name, cloudPackageEntity.nickName);
        helper.setText(R.id.tv_bz, cloudPackageEntity.departmentName);
        helper.setText(R.id.tv_hospital, cloudPackageEntity.hospitalName);
        // Shows the count per month; for example, preCount 4 gives 每月服务4次.
        helper.setText(R.id.tv_num, "每月服务" + cloudPackageEntity.preCount + "次");
        // When doctorTitleDto is null, the title text is not set here.
        if (cloudPackageEntity.doctorTitleDto != null)
            helper.setText(R.id.tv_zc, cloudPackageEntity.doctorTitleDto.name);//职称
        // BaseViewHolder.setGone shows the label when isExpert == 1 and hides it with GONE
        // otherwise.
        helper.setGone(R.id.tv_sj, cloudPackageEntity.isExpert == 1);//是否是专家

    }


}
