/*
 * Binds an organisation card inside a multitype RecyclerView list; HomeOrg is the item type that
 * selects this binder and carries a lazily created hospital list. Each bind resets the card's
 * container. Two links on the card open other screens through ARouter paths.
 */
package com.ixrarel.doctor.business.assisant.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norravex.entity.HospitalBean;
import com.ixrarel.doctor.R;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class HomeOrgViewBinder extends ItemViewBinder<HomeOrgViewBinder.HomeOrg, HomeOrgViewBinder.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull final HomeOrgViewBinder.ViewHolder holder, @NonNull HomeOrg entity) {
        // Holders are reused across rows, so views left from an earlier bind are cleared first;
        // this method adds no views of its own.
        holder.llOrgContainer.removeAllViews();
    }

    @NonNull
    @Override
    protected HomeOrgViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.app2_doctor_item_home_org, parent, false);
        return new ViewHolder(view);
    }

    public static class HomeOrg {
        List<HospitalBean> hospitalBeans;

        public List<HospitalBean> getHospitalBeans() {
            // A null list is replaced by a new one and stored, so callers can add to the returned
            // list and see those items on the next call; setHospitalBeans(null) resets it the same
            // way.
            if (hospitalBeans == null) {
                hospitalBeans = new ArrayList<>();
            }
            return hospitalBeans;
        }

        public void setHospitalBeans(List<HospitalBean> hospitalBeans) {
            this.hospitalBeans = hospitalBeans;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout llOrgContainer;

        ViewHolder(final View itemView) {
            super(itemView);
            llOrgContainer = ((LinearLayout) itemView.findViewById(R.id.ll_org_container));
            // Listeners are attached once per holder here, not on each bind, and the clicks need
            // no per-item data.
            itemView.findViewById(R.id.fl_org_more).setOnClickListener(this);
            itemView.findViewById(R.id.tv_all_health_info).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fl_org_more:
                    // greenChannel() makes ARouter skip its interceptors for this jump.
                    ARouter.getInstance().build("/user/home/center_list").greenChannel().navigation();
                    break;
                case R.id.tv_all_health_info:
                    // type 1 is this card's value for the list screen; the banner card opens the
                    // same path with type 2.
                    ARouter.getInstance().build("/common/home/health_info_list")
                            .withInt("type", 1)
                            .navigation();
                    break;
            }
        }
    }
}
