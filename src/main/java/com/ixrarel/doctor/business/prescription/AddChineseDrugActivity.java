/*
 * Lets the user edit a list of herbal drug entries, each needing a drug name and a per-dose
 * quantity, and stores them in a local file under the key "ChineseDrug". onCreate binds the views
 * and sets up a vertical list, then initData reads the intent extras, seeds the shared
 * westObjectBeanList from the file or with one blank entry, and calls getData. getData fetches the
 * prescription configuration and, on success, reloads the list from the file and attaches an
 * adapter built from the configuration and the list. The OK click checks every entry with isEmpty
 * and writes the list back to the same file. Cancel and back simply finish.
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
import com.ixrarel.doctor.business.prescription.adpter.AddChineseDrugAdpter2;
import com.ixrarel.doctor.utils.lx.view.ChineseCharactersUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.FileUtilsLx;

import java.util.ArrayList;
import java.util.List;

public class AddChineseDrugActivity extends BaseActivity {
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
    /**
     * Gets "1" appended each time getData succeeds, and is passed to the adapter together with the
     * entries.
     */
    private List<String> itemList = new ArrayList<>();
    AddChineseDrugAdpter2 addChineseDrugAdpter;
    /**
     * The same list instance is handed to the adapter and later saved by onClick, so what is saved
     * is whatever the entries hold at the moment OK is clicked.
     */
    List<WestObjectBean> westObjectBeanList = new ArrayList<>();
    String companyId;
    String type;
    private void setlocal(){
        westObjectBeanList.add(new WestObjectBean());
        Log.e("这里尺寸",westObjectBeanList.size()+"kk");

    }
    public void getData(){
        // Only a successful entity builds the adapter; an unsuccessful one does nothing, and an
        // error only shows its message in a toast.
        DoctorApiHelper.INSTANCE.getPrescriptionConfigList().subscribe(entity -> {
            if (entity.isSuccess()){
                Gson gson=new Gson();
                // Serialises the response to JSON and parses it again to read it as a UseWayBean,
                // the configuration object handed to the adapter.
                UseWayBean useWayBean = gson.fromJson(gson.toJson(entity),UseWayBean.class);
                Log.e("数据",useWayBean.getObject().getItems1().get(0));
                itemList.add("1");
                if (!EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this,"ChineseDrug", WestBean.class))){
                    WestBean westBean = FileUtilsLx.readFileDataAll(this,"ChineseDrug", WestBean.class);
                    // Clearing before addAll replaces the entries that initData already loaded
                    // from the same file, so saved entries are not listed twice; when the file is
                    // empty, the blank entry from initData stays.
                    westObjectBeanList.clear();
                    westObjectBeanList.addAll(westBean.getWestObjectBeanList());
                }
                // The adapter is created only after the configuration arrives, so no rows appear
                // until the request succeeds.
                addChineseDrugAdpter =new AddChineseDrugAdpter2(AddChineseDrugActivity.this,itemList,type,companyId,useWayBean,westObjectBeanList);
                recyclerView.setAdapter(addChineseDrugAdpter);
                addChineseDrugAdpter.notifyDataSetChanged();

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
        // With saved data the list starts from the stored entries; otherwise one blank entry gives
        // the user a first row to fill in.
        if (!EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this,"ChineseDrug", WestBean.class))){
            WestBean westBean = FileUtilsLx.readFileDataAll(this,"ChineseDrug", WestBean.class);
            westObjectBeanList.addAll(westBean.getWestObjectBeanList());
        }else {
            WestObjectBean westObjectBean=new WestObjectBean();
            westObjectBeanList.add(westObjectBean);
        }
        getData();
    }
    /**
     * Returns true only when every entry has both a name and a dosage number. It stops at the
     * first incomplete entry, shows a toast naming the missing field and returns false. An empty
     * list returns true.
     */
    public boolean isEmpty(){
        for (int i =0;i<westObjectBeanList.size();i++){
            WestObjectBean westObjectBean=westObjectBeanList.get(i);
            if (EmptyUtils.isEmpty(westObjectBean.getTv_name())){
                ToastUtil.showMessage("请选择药品");
                return false;
            }
            if (EmptyUtils.isEmpty(westObjectBean.getDosageNum())){
                ToastUtil.showMessage("请输入每剂数量");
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
                // Both branches validate first. When the file already holds data, the stored
                // WestBean is reloaded and only its list contents are replaced before it is
                // written back. Otherwise a new WestBean wrapping the list is written.
                if (!EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(this,"ChineseDrug", WestBean.class))){
                    if (!isEmpty()){
                        return;
                    }
                    WestBean westBean = FileUtilsLx.readFileDataAll(this,"ChineseDrug", WestBean.class);
                    westBean.getWestObjectBeanList().clear();
                    westBean.getWestObjectBeanList().addAll(westObjectBeanList);
                    FileUtilsLx.writeFileDataAll(this,"ChineseDrug",westBean);
                    Log.e("中药",westObjectBeanList.get(0).getTv_name()+"kk");
                }else {
                    if (!isEmpty()){
                        return;
                    }
                    WestBean westBean=new WestBean(westObjectBeanList);
                    FileUtilsLx.writeFileDataAll(this,"ChineseDrug",westBean);
                    Log.e("中药2",westObjectBeanList.get(0).getTv_name()+"kk");
                }

                    // Reached only after one of the two branches has written the file, because a
                    // failed check returns early.
                    ToastUtil.showMessage("保存成功");
                    finish();

                break;
            default:
                break;
        }
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_add_chinese_drug;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Log.e("添加中药界面","添加中药界面");
        // The layout manager is set before initData starts the request whose callback attaches the
        // adapter.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pans the window so a focused input stays above the soft keyboard instead of resizing the
        // list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initData();
        Log.e("汉字", ChineseCharactersUtils.getSpells("使命召唤")+"  "+ChineseCharactersUtils.getSpells("cHMg"));
    }
}
