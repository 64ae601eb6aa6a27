/*
 * Lets the user pick patients across disease-label tabs and returns the picked patients. Labels
 * are fetched into diseaseLabels behind an extra leading "全部" entry, and each label gets a
 * PaintMemberSelectPageFragment page and a tab at the same index. Tab changes, searches and
 * selection changes are exchanged with the pages as EventBus messages with numeric codes: 8000
 * search, 8001 tab change, 8003 add, 8004 remove, and 8005 carrying the current checkedMap. The
 * complete button reads the selection from DataHelepr's map, which initData empties first.
 */
package com.ixrarel.doctor.business.patientManage.PatientService;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.PaintMemberSelectPageFragment;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.fui.event.EventMessage;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.widget.NoSwipeViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TitleName(value = "患者列表")
public class SelectPatientListNewFragment extends BaseFragment {
    @BindView(R.id.eds_search)
    EditTextSearch edsSearch;
    @BindView(R.id.slidingtab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.tv_hasCheckedNum2)
    TextView tvHasCheckedNum2;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.slide_view_pager)
    NoSwipeViewPager viewPager;


    /**
     * Index-aligned with tabnames and fragments, so a tab position can be used directly to look up
     * its label.
     */
    List<DiseaseTypeBean> diseaseLabels = new ArrayList<>();
    String currentDiseaseTypeName = "";
    ArrayList<Fragment> fragments = new ArrayList<>();
    String typeId = "1";
    /**
     * 搜索内容, 如果没有就传递空字符
     */
    private String searchContent = "";
    /**
     * 保存所有已选的人
     */
    private ArrayMap<String, PatientBean> checkedMap = new ArrayMap<>();

    String [] tabnames;
    /**
     * Clears diseaseLabels and always puts the id -1 "全部" entry first, so a null or empty reply
     * still yields one tab. The selected name is reset to that entry before the tabs are built.
     */
    @SuppressLint("CheckResult")
    private void getDiseaseType() {
        DoctorApiHelper.INSTANCE.getDoctorMemberLabel().subscribe(list -> {
            Log.e(TAG, "onResume : dataList="+list.size());
            diseaseLabels.clear();
                    diseaseLabels.add(new DiseaseTypeBean(-1,"","全部"));
                    if(!MyUtil.isEmpty(list)){
                        diseaseLabels.addAll(list);
                    }
                    currentDiseaseTypeName = diseaseLabels.get(0).getName();
            setTabdata();

        }, e -> {
            ToastUtil.showMessage(e.getMessage());
        });
    }
    /**
     * Builds tab titles and one page per label in the same order; with labels A and B fetched, the
     * tabs are 全部, A, B at positions 0, 1, 2.
     */
    private void setTabdata() {
        tabnames=new String[diseaseLabels.size()];
        for(int i=0;i<diseaseLabels.size();i++){
            tabnames[i]=diseaseLabels.get(i).getName();
            fragments.add(PaintMemberSelectPageFragment.newInstance(diseaseLabels.get(i).getName()));
        }
        slidingTabLayout.setViewPager(viewPager, tabnames, getActivity(), fragments);
        slidingTabLayout.setCurrentTab(0);
    }

    /**
     * 更新已经选的人数
     */
    private void updatePatientCheckedNum(long num) {
        // The icon depends on whether anything is picked: 3 gives "已选(3)" with new_select, and 0
        // gives "已选(0)" with new_not_select. The final setText replaces the plain number set here.
        tvHasCheckedNum2.setText(String.valueOf(num));
        int color = num > 0 ? R.drawable.new_select :  R.drawable.new_not_select;
        Drawable drawable = getResources().getDrawable(color);
        // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set to its
        // minimum size first; otherwise it would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvHasCheckedNum2.setCompoundDrawablesRelative(drawable, null, null, null);
        tvHasCheckedNum2.setText( String.format("已选(%s)",num));
    }
    @Override
    protected void initData() {
        // Emptying DataHelepr's map before the labels load makes the complete button start from no
        // selection.
        DataHelepr.cleararrayMaP();
        getDiseaseType();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_select_patient_new_list;
    }

    @Override
    protected void initView(View view) {
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // position indexes diseaseLabels because tabnames was built in the same order.
                currentDiseaseTypeName = diseaseLabels.get(position).getName();
                // 8001 tells the pages the new label name and id; 8005 then resends checkedMap so
                // they can mark the picked patients.
                EventBus.getDefault().post(new EventMessage<>(8001,currentDiseaseTypeName,diseaseLabels.get(position).getId()));
                EventBus.getDefault().post(new EventMessage<>(8005, checkedMap));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.setCanSwipe(false);
        edsSearch.setOnClickListener(new EditTextSearch.OnClickListener() {
            @Override
            public void search(EditText editText, String searchContent) {
                // Keeps the query, broadcasts it as 8000 with the current label name, then sends
                // the selection as 8005.
                SelectPatientListNewFragment.this.searchContent = searchContent;
                EventBus.getDefault().post(new EventMessage<>(8000,currentDiseaseTypeName,searchContent));
                EventBus.getDefault().post(new EventMessage<>(8005, checkedMap));
            }
        });
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<String, PatientBean> arrayMap = DataHelepr.getArrayMap();
                // An empty selection only shows a toast and stays on this screen.
                if (arrayMap.size() == 0){
                    ToastUtil.showMessage("请至少选一个吧~");
                    return ;
                }
                for (PatientBean patientBean : arrayMap.values()) {
                    result.add(patientBean);
                }
                // Hands the picked patients, in the map's value order, to Navigate.pop.
                Navigate.pop(getActivity(), result);
            }
        });
    }
    private List<PatientBean> result = new ArrayList<>();

    /**
     * Keeps checkedMap, keyed by patient id, in step with picks made in the pages. 8003 puts the
     * message's PatientBean and 8004 removes its id if present. Both then refresh the count and
     * post 8005 sticky, so pages created later also receive the latest map. Other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateData(EventMessage<Object> message){
        switch (message.getCode()) {
            case 8003:
                for(DiseaseTypeBean bean:diseaseLabels){
                    PatientBean patientBean = (PatientBean) message.getData();
                    // Putting by id means adding the same patient again keeps a single entry.
                    checkedMap.put(patientBean.getId(), patientBean);
                }
                updatePatientCheckedNum(checkedMap.size());
                EventBus.getDefault().postSticky(new EventMessage<>(8005, checkedMap));
                break;
            case 8004:
                for(DiseaseTypeBean bean:diseaseLabels){
                    PatientBean patientBean = (PatientBean) message.getData();
                    if (checkedMap.containsKey(patientBean.getId())){
                        Iterator<String> iterator = checkedMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().equals(patientBean.getId())) {
                                iterator.remove();
                            }
                        }
                    }
                }
                updatePatientCheckedNum(checkedMap.size());
                EventBus.getDefault().postSticky(new EventMessage<>(8005, checkedMap));
                break;
        }
    }
}
