/*
 * Shows two patient lists, one for each radio button, and lets the doctor tick patients in either
 * list before sending them to patientRecommandRelutActivity. getData asks DoctorApiHelper for list
 * type "1" and type "2" using the current search text and page index. It fills mAdapter1 and
 * mAdapter2 and writes each count into its radio-button label. initView must run before initData,
 * because initData calls getData and sets listeners that use the views and adapters initView
 * creates. Checked state lives in each adapter's checked map, while s1, s2 and allselect hold the
 * counts shown on selectAll.
 */
package com.ixrarel.doctor.business.patientManage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.SelectPatientAdapter2;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@TitleName("患者列表")
public class SelectPatientListFragment extends BaseFragment implements View.OnClickListener{
    private static final String TAG = "SelectPatientListFragme";

    /**
     * The two lists, selectAll and edsSearch are found with findViewById in initView, not bound by
     * annotation, so they stay null until initView runs.
     */
    XRecyclerView recyclerView1;

    XRecyclerView recyclerView2;

    CheckBox selectAll;

    /**
     * Only these two radio buttons are filled by the binding class. Which one is checked decides
     * the visible list and the adapter that selectAll acts on.
     */
    @BindView(R.id.rb_my_sale)
    RadioButton rb1;
    @BindView(R.id.rb_my_unsale)
    RadioButton rb2;

    SelectPatientAdapter2 mAdapter1;

    SelectPatientAdapter2 mAdapter2;

    ArrayList<String> labelList;

    /**
     * Only ever set to 0, here and in the search listener. As a result, each getData call replaces
     * the adapter contents and the loadMoreComplete branches are not reached.
     */
    private int pageIndex = 0;

    EditTextSearch edsSearch;

    /**
     * Replaced with the search box text each time a search fires.
     */
    private String searchContent = "";

    @SuppressLint("CheckResult")
    private void getData() {

        // Requests type "1" at pageIndex with a page size of 5000, so up to 5000 patients arrive
        // in a single page. The result feeds mAdapter1, rb1 and recyclerView1.
        DoctorApiHelper.INSTANCE.getPatientManageList("1","",searchContent, pageIndex, 5000).subscribe(new Consumer<List<PatientBean>>() {
            @Override
            public void accept(List<PatientBean> list) throws Exception {
                // A result that MyUtil.isEmpty reports as empty is replaced with a fresh
                // ArrayList, so the size() calls below always have a list to work on.
                if (MyUtil.isEmpty(list)) {
                    list = new ArrayList<>();
                }
                Log.e(TAG, "size = " + list.size());
                // On page 0 the adapter's data is replaced and the selection label is reset to a
                // count of 0. Later pages would append instead.
                if (pageIndex == 0) {
                    mAdapter1.updateData(list);
                    selectAll.setText(String.format("已选(%s)",0));
                } else {
                    mAdapter1.addData(list);
                }
                // The label shows the size of this response, not the adapter total. For example, a
                // response of 12 patients puts "12" into the string resource's placeholder.
                rb1.setText(String.format(getString(R.string.my_paint_rb_bought), String.valueOf(list.size())));
                // If the select-all box is ticked, the label is rewritten with mAdapter1's
                // checked-map size, overriding the reset above.
                if (selectAll.isChecked())
                selectAll.setText(String.format("全选(%s)",mAdapter1.getCheckedMap().size()));
                recyclerView1.refreshComplete();
                if (pageIndex > 0) {
                    recyclerView1.loadMoreComplete();
                }
            }
        }, e -> {
            ToastUtil.showMessage(e.getMessage());
            recyclerView1.refreshComplete();
            if (pageIndex > 0) {
                recyclerView1.loadMoreComplete();
            }
        });

        // Same flow for type "2" into mAdapter2, rb2 and recyclerView2. The two requests complete
        // independently, so whichever answers last sets the selectAll text.
        DoctorApiHelper.INSTANCE.getPatientManageList("2","",searchContent, pageIndex, 5000).subscribe(list -> {
            if (MyUtil.isEmpty(list)) {
                list = new ArrayList<>();
            }
            Log.e(TAG, "size = " + list.size());
            if (pageIndex == 0) {
                mAdapter2.updateData(list);
                selectAll.setText(String.format("已选(%s)",0));
            } else {
                mAdapter2.addData(list);
            }
            rb2.setText(String.format(getString(R.string.my_paint_rb_unbought), String.valueOf(list.size())));
            if (selectAll.isChecked())
                selectAll.setText(String.format("全选(%s)",mAdapter2.getCheckedMap().size()));

            recyclerView2.refreshComplete();
            if (pageIndex > 0) {
                recyclerView1.loadMoreComplete();
            }
        }, e -> {
            ToastUtil.showMessage(e.getMessage());
            recyclerView2.refreshComplete();
            if (pageIndex > 0) {
                recyclerView2.loadMoreComplete();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
        // Ticking rb1 shows list 1 and hides list 2. Unticking it, when rb2 is chosen, does the
        // reverse.
        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    recyclerView1.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                }
                else{
                    recyclerView1.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                }
            }
        });

        // Puts both lists into their refreshing state. refreshComplete in getData's callbacks ends
        // it.
        recyclerView1.refresh();
        recyclerView2.refresh();
    }

    @Override
    protected void initView(View view) {

        recyclerView1 = view.findViewById(R.id.patient_recycle1);
        recyclerView2 = view.findViewById(R.id.patient_recycle2);
        selectAll = view.findViewById(R.id.select_all);
        edsSearch = view.findViewById(R.id.eds_search);

        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));

        // The select-all box and the complete button both go to onClick, which tells them apart by
        // view id.
        selectAll.setOnClickListener(this);
        view.findViewById(R.id.btn_complete).setOnClickListener(this);

        mAdapter1 = new SelectPatientAdapter2(getContext());
        mAdapter2 = new SelectPatientAdapter2(getContext());

        recyclerView1.setAdapter(mAdapter1);
        recyclerView2.setAdapter(mAdapter2);


        // The handler compares i with getItemCount. When they are equal, the box is ticked and
        // shows i on the select-all label. When i is smaller, the box is unticked and the label
        // shows s1 + s2. For example, 3 ticked in list 1 with s2 = 2 shows 5.
        mAdapter1.setOnItemClickListener(new SelectPatientAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(PatientBean bean, int i) {
                if (i == mAdapter1.getItemCount()) {
                    selectAll.setChecked(true);
                    s1 = i;
                    selectAll.setText(String.format("全选(%s)",i));
                }else if (i < mAdapter1.getItemCount()){
                    selectAll.setChecked(false);
                    s1 = i;
                    allselect = s1 + s2;
                    selectAll.setText(String.format("已选(%s)",allselect));


                }
            }
        });
        // Same logic as the list 1 handler, but it stores into s2.
        mAdapter2.setOnItemClickListener(new SelectPatientAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(PatientBean bean, int i) {
                if (i == mAdapter2.getItemCount()) {
                    selectAll.setChecked(true);
                    s2 = i;
                    selectAll.setText(String.format("全选(%s)",i));
                }else if (i < mAdapter2.getItemCount()){
                    selectAll.setChecked(false);
                    s2 = i;
                    allselect = s1 +s2;
                    selectAll.setText(String.format("已选(%s)",allselect));
                }
            }
        });

        // Here s1 is the lambda's second parameter, the search text, not the field s1. A search
        // resets to page 0 and reloads both lists, which also resets the selection label.
        edsSearch.setOnClickListener((s, s1) -> {
            pageIndex = 0;
            searchContent = s1;
            getData();
        });


        labelList = new ArrayList<>();
        labelList.add(String.format(getString(R.string.my_paint_rb_bought), "0"));
        labelList.add(String.format(getString(R.string.my_paint_rb_unbought), "0"));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Acts only on the list whose radio button is checked. Ticking selects everything in
            // that adapter through allIn(true), and unticking clears it. For example, with rb2
            // checked and 7 patients, s2 becomes 7.
            case R.id.select_all:

                if (rb1.isChecked()) {
                    if (selectAll.isChecked()) {
                        mAdapter1.allIn(true);
                        selectAll.setText(String.format("全选(%s)",mAdapter1.getCheckedMap().size()));
                        s1 = mAdapter1.getCheckedMap().size();
                    } else {
                        s1 = 0;
                        mAdapter1.allIn(false);
                        selectAll.setText(String.format("已选(%s)",0));
                    }
                }
                if (rb2.isChecked()) {
                    if (selectAll.isChecked()) {
                        mAdapter2.allIn(true);
                        selectAll.setText(String.format("全选(%s)",mAdapter2.getCheckedMap().size()));
                        s2 = mAdapter2.getCheckedMap().size();
                    } else {
                        s2 = 0;
                        mAdapter2.allIn(false);
                        selectAll.setText(String.format("已选(%s)",0));
                    }
                }
                // Whatever the branches above wrote, the label ends as the sum of both checked
                // maps. For example, 4 in list 1 plus 7 in list 2 shows 11.
                allselect = mAdapter1.getCheckedMap().size()+mAdapter2.getCheckedMap().size();
                selectAll.setText(String.format("已选(%s)",allselect));
                break;
            case R.id.btn_complete:
                // result is a field reused across clicks, so it is cleared first; otherwise
                // earlier picks would be sent again.
                result.clear();
                ArrayMap<String,Boolean> checkedMap1 = mAdapter1.getCheckedMap();
                ArrayMap<String,Boolean> checkedMap2 = mAdapter2.getCheckedMap();
                // The merged map is used to test for an empty selection and to look up ids. An id
                // ticked in both lists appears only once as a key.
                ArrayMap<String,Boolean> map = new ArrayMap<>();
                map.putAll(checkedMap1);
                map.putAll(checkedMap2);
                if (map.size()==0){
                    ToastUtil.showMessage("请至少选一个吧~");
                    return;
                }
                Set<String> set1 =  mAdapter1.getCheckedMap().keySet();

                Set<String> set2 =  mAdapter2.getCheckedMap().keySet();


                List<PatientBean> listBean1 = mAdapter1.getData();
                List<PatientBean> listBean2 = mAdapter2.getData();
                List<PatientBean> listBean3 = new ArrayList<>();
                listBean3.addAll(listBean1);
                listBean3.addAll(listBean2);
                // Walks both adapters' data, list 1 first, and keeps each bean whose id is a key
                // in the merged map. A patient that appears in both lists is added once per list.
                for (PatientBean bean: listBean3) {
                    if (map.containsKey(bean.getId())){
                        result.add(bean);
                    }
                }
                // The picks travel as a parcelable ArrayList under the key "data", so PatientBean
                // has to remain Parcelable.
                getActivity().startActivity(new Intent(getActivity(), patientRecommandRelutActivity.class).putParcelableArrayListExtra("data",result));
                break;
        }
    }
    /**
     * Holds the beans sent by the most recent complete click.
     */
    private ArrayList<PatientBean> result = new ArrayList<>();
    /**
     * Counts shown on selectAll: allselect is the total, and s1 and s2 are the checked items in
     * list 1 and list 2.
     */
    int allselect = 0;
    int s1 = 0;
    int s2 = 0;
    @Override
    protected int getViewLayout() {
        return R.layout.fragment_select_patient_list;
    }
}
