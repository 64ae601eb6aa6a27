/*
 * Lets the user edit a list of drug entries, each needing a name, usage, time, frequency, amount
 * and unit, and stores them in a local file under the key "WestBean". The flow matches the herbal
 * drug screen: initData seeds westObjectBeanList from the file or with one blank entry and calls
 * getData. getData fetches the prescription configuration and attaches an adapter over the same
 * list. On OK, isEmpty checks every entry. A readable usages line is then built into each entry
 * before the list is written back to the file.
 */
package com.ixrarel.doctor.business.prescription;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.UseWayBean;
import com.ixrarel.doctor.bean.WestBean;
import com.ixrarel.doctor.bean.WestObjectBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.prescription.adpter.AddWestAdpter2;
import com.ixrarel.doctor.utils.lx.view.ChineseCharactersUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.FileUtilsLx;

import java.util.ArrayList;
import java.util.List;

public class AddDrugActivity2 extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    AddWestAdpter2 addDrugAdpter;
    /**
     * Shared with the adapter and read again by onClick when saving, so the saved entries are
     * exactly the objects the list shows.
     */
    List<WestObjectBean> westObjectBeanList =new ArrayList<>();
    String companyId;
    String type;

public void getData(){
    // A failed entity leaves the screen without an adapter; an error shows its message in a toast.
    DoctorApiHelper.INSTANCE.getPrescriptionConfigList().subscribe(entity -> {
        if (entity.isSuccess()){
            Gson gson=new Gson();
            UseWayBean useWayBean = gson.fromJson(gson.toJson(entity),UseWayBean.class);
            Log.e("数据",useWayBean.getObject().getItems1().get(0));

            // Replaces, rather than appends to, the entries initData loaded from the same file, so
            // a saved list is not shown twice.
            if (!EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this,"WestBean", WestBean.class))){
                WestBean westBean = FileUtilsLx.readFileDataAll(this,"WestBean", WestBean.class);
                westObjectBeanList.clear();
                westObjectBeanList.addAll(westBean.getWestObjectBeanList());
            }
            // Unlike the herbal screen, no item list is passed; the adapter gets only the type,
            // company id, configuration and entries.
            addDrugAdpter =new AddWestAdpter2(AddDrugActivity2.this,type,companyId,useWayBean, westObjectBeanList);
            recyclerView.setAdapter(addDrugAdpter);
            addDrugAdpter.notifyDataSetChanged();

        }
    },throwable -> {
        ToastUtil.showMessage(""+throwable.getMessage());
    });
}

    protected void initData() {
        tvTitle.setText("添加药品");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String doctorId = getIntent().getStringExtra("doctorId");
        String memberId = getIntent().getStringExtra("memberId");
        companyId = getIntent().getStringExtra("companyId");
        type = getIntent().getStringExtra("type");
        // Without saved data, one blank entry is added so the list has a first row to fill in.
        if (!EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this,"WestBean", WestBean.class))){
            WestBean westBean = FileUtilsLx.readFileDataAll(this,"WestBean", WestBean.class);
            westObjectBeanList.addAll(westBean.getWestObjectBeanList());
        }else {
            WestObjectBean westObjectBean=new WestObjectBean();
            westObjectBeanList.add(westObjectBean);
            Log.e("添加初始数据","kk");
        }
        getData();


    }
    /**
     * Returns true only when every entry has all six fields filled. It checks them in order and
     * stops at the first gap, showing a toast for that field and returning false. An empty list
     * returns true.
     */
    public boolean isEmpty(){
        for (int i=0;i<westObjectBeanList.size();i++){
            WestObjectBean westObjectBean = westObjectBeanList.get(i);
            if (EmptyUtils.isEmpty(westObjectBean.getTv_name())){
                ToastUtil.showMessage("请选择药品");
                return false;
            }

            if (EmptyUtils.isEmpty(westObjectBean.getTv_eat_way())){
                ToastUtil.showMessage("请选择用法");
                return false;
            }
            if (EmptyUtils.isEmpty(westObjectBean.getTv_eat_time())){
                ToastUtil.showMessage("请选择服用时间");
                return false;
            }if (EmptyUtils.isEmpty(westObjectBean.getTv_day_num())){
                ToastUtil.showMessage("请选择频次");
                return false;
            }
            if (EmptyUtils.isEmpty(westObjectBean.getTv_use_num())){
                ToastUtil.showMessage("请选择用量");
                return false;
            }
          if (EmptyUtils.isEmpty(westObjectBean.getTv_unit())){
                ToastUtil.showMessage("请选择数量");
                return false;
            }


        }

        return true;
    }
    @OnClick({R.id.tv_no, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                finish();
                break;
            case R.id.tv_ok:
                // Validation runs before anything is written, so an incomplete list leaves the
                // file as it was.
                if (!EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this,"WestBean", WestBean.class))){
                    if (!isEmpty()){
                        return;
                    }
                    WestBean westBean = FileUtilsLx.readFileDataAll(this,"WestBean", WestBean.class);
                    westBean.getWestObjectBeanList().clear();
                    // Builds the display string from the chosen values; for example, use_num "2",
                    // unit1 "mg", day_num "tid", eat_time "after meals" and eat_way "oral" give
                    // "每次2mg   tid   after meals   oral".
                    for (int i = 0;i<westObjectBeanList.size();i++){
                        WestObjectBean westObjectBean = westObjectBeanList.get(i);
                        westObjectBean.setUsages("每次"+westObjectBean.getTv_use_num()+westObjectBean.getUnit1()+"   "+westObjectBean.getTv_day_num()+"   "+westObjectBean.getTv_eat_time()+"   "+westObjectBean.getTv_eat_way());
                    }
                    // The stored WestBean keeps its other fields; only its list is replaced by the
                    // edited entries.
                    westBean.getWestObjectBeanList().addAll(westObjectBeanList);
                    FileUtilsLx.writeFileDataAll(this,"WestBean",westBean);
                }else {
                    if (!isEmpty()){
                        return;
                    }
                    for (int i = 0;i<westObjectBeanList.size();i++){
                        WestObjectBean westObjectBean = westObjectBeanList.get(i);
                        // Uses the same three-space, time-before-way format as the branch above.
                        westObjectBean.setUsages("每次"+westObjectBean.getTv_use_num()+westObjectBean.getUnit1()+"   "+westObjectBean.getTv_day_num()+"   "+westObjectBean.getTv_eat_time()+"   "+westObjectBean.getTv_eat_way());
                    }

                    // With no saved data, a new WestBean is built around the edited list itself.
                    WestBean westBean=new WestBean(westObjectBeanList);
                    FileUtilsLx.writeFileDataAll(this,"WestBean",westBean);
                }
                ToastUtil.showMessage("保存成功");
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_add_drug2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Log.e("添加西药/中成药界面","添加西药/中成药界面");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initData();
        // Stacking from the end lays the rows out from the bottom, so the last entry is the one
        // kept in view when the list outgrows the screen.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(linearLayoutManager);
        Log.e("汉字", ChineseCharactersUtils.getSpells("使命召唤")+"  "+ChineseCharactersUtils.getSpells("cHMg"));
    }
}
