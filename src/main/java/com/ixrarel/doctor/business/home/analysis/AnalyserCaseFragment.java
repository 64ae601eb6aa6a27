/*
 * Lists interpretation cases fetched from the doctor API. The user can delete a case, open
 * AddCaseDialog from the title bar's "添加" button, or tap a case to pop this screen and return it.
 * initView finds the list and sets up the title button, then initData registers with EventBus and
 * loads the first page. Each load refills the shared data list, creating the adapter the first
 * time and only notifying it afterwards. An ANALYSER_CASE_REFRESH event triggers a reload.
 */
package com.ixrarel.doctor.business.home.analysis;

import android.view.View;
import android.widget.ListView;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.AnalyserCaseAdapter;
import com.ixrarel.doctor.business.practice.bean.AnalyserCaseBean;
import com.ixrarel.doctor.ui.dialog.AddCaseDialog;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@TitleName("解读案例")
public class AnalyserCaseFragment extends BaseFragment implements AnalyserCaseAdapter.OnDeleteListener {

    ListView listView;
    private List<AnalyserCaseBean> data = new ArrayList<>();
    private AnalyserCaseAdapter adapter;

    @Override
    protected void initData() {
        EventBusUtils.register(this);
        requestData();
    }

    private void requestData() {
        DoctorApiHelper.INSTANCE.getAnalyserCaseData().subscribe(result -> {
            // The list is cleared in place, not replaced, because the adapter keeps a reference to
            // this same list object.
            if (!MyUtil.isEmpty(data)) data.clear();
            for (int i = 0; i < result.size(); i++) {
                // Only id, title and content are copied into fresh beans for display.
                AnalyserCaseBean dataBean = new AnalyserCaseBean();
                dataBean.setId(result.get(i).getId());
                dataBean.setTitle(result.get(i).getTitle());
                dataBean.setContent(result.get(i).getContent());
                data.add(dataBean);
            }
            // The first result creates the adapter; later loads only notify it, since it already
            // wraps data.
            if (adapter == null) {
                adapter = new AnalyserCaseAdapter(getContext(), data, this);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }, Throwable::printStackTrace);
    }

    @Override
    protected void initView(View view) {
        listView = (ListView) view.findViewById(R.id.analyserCaseListView);
        Navigate.getInstance(this).getBar().setRightButton("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddCaseDialog(getContext()).show();
            }
        });
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_analyser_case;
    }

    @Override
    public void click(AnalyserCaseBean bean) {
        // Pops this fragment and passes the chosen case back to the previous screen.
        Navigate.pop(this, bean);
    }

    @Override
    public void onDelete(int position) {
        // The id is read by position before the request. The row is removed only after the server
        // call succeeds; on failure the stack trace is printed and the list is left as it was.
        DoctorApiHelper.INSTANCE.deleteAnalyserCase(data.get(position).getId()).subscribe(result -> {
            ToastUtil.showMessage("删除成功");
            data.remove(position);
            adapter.notifyDataSetChanged();
        }, Throwable::printStackTrace);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(DoctorInfoEvent event) {
        // Other DoctorInfoEvent values are ignored; this handler runs on the main thread, so it
        // may touch views.
        if (event.equals(DoctorInfoEvent.ANALYSER_CASE_REFRESH)) {
            requestData();
        }
    }


}
