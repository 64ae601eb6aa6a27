/*
 * Shows one member's prescriptions in a pull-to-refresh list whose paging state lives in a
 * LoaderMoreObserver. initView builds the observer around the list and adapter. initData reads the
 * member id and subscribes the observer to the first page. getDataLoader reads the observer's
 * pageIndex, so it relies on initView having run first.
 */
package com.ixrarel.doctor.business.patientManage;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.PrescriptionEntity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.adapter.PatientPrescriptionAdapter;

import io.reactivex.Observable;

@TitleName("电子处方")
public class PatientPrescriptionFragment extends BaseFragment implements LoaderMoreObserver.LoaderMore<PrescriptionEntity> {


    PullRefreshRecyclerView presRecycleView;
    private LoaderMoreObserver<PrescriptionEntity> loaderMoreObserver;
    private String memberId;

    @Override
    public Observable<BaseListEntity<PrescriptionEntity>> getDataLoader() {
        return DoctorApiHelper.INSTANCE.getPrescriptionList(memberId, loaderMoreObserver.pageIndex);
    }

    @Override
    protected void initData() {
        // The first navigation argument is taken as the member id. It is stored before the first
        // load, because getDataLoader sends it with every page request.
        memberId = (String) Navigate.getInstance(this).getArgs()[0];
        presRecycleView.showLoading();
        getDataLoader().subscribe(loaderMoreObserver);
    }

    @Override
    protected void initView(View rootView) {

        presRecycleView = rootView.findViewById(R.id.patient_pres_recycle_view);
        PatientPrescriptionAdapter adapter = new PatientPrescriptionAdapter(getActivity());
        loaderMoreObserver = new LoaderMoreObserver<>(presRecycleView, adapter, this);

    }

    @Override
    protected int getViewLayout() {
        return R.layout.patient_pres_fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Any result with RESULT_OK resets the observer to page 0, marks it refreshing and allows
        // more pages. It then reloads, so the list is rebuilt from the first page. The flags are
        // set before subscribing, so the new data does not follow the old pages.
        if (Activity.RESULT_OK == resultCode) {
            loaderMoreObserver.pageIndex = 0;
            loaderMoreObserver.hasMore = true;
            loaderMoreObserver.isRefresh = true;
            getDataLoader().subscribe(loaderMoreObserver);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
