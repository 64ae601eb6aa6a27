/*
 * Edits the shared dosage instructions for the entries stored in the local "ChineseDrug" file:
 * total doses, decoction method, doses per day, route, frequency, amount per dose and timing.
 * onCreate binds the views and then runs initData, which loads the list, registers the
 * required-field rules, requests picker options through getData and fills the form through
 * setData. Picker icons open a bottom list through showPop, and choosing an item or pressing OK
 * passes each value to setlocalData. setlocalData writes the value into every entry and rebuilds
 * each entry's usage summary. OK writes the list back to the same file only when validation
 * passes, then closes the screen.
 */
package com.ixrarel.doctor.business.prescription;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.ixrarel.doctor.utils.lx.view.EditTextUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.FileUtilsLx;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.ixrarel.doctor.utils.lx.view.SoftKeyboardUtils;
import com.ixrarel.doctor.utils.lx.view.ViewAttributeUtils;
import com.ixrarel.doctor.utils.lx.view.adapter.PopChoiceAdapter;
import com.ixrarel.doctor.utils.lx.view.bean.EmptyIfBean;

import java.util.ArrayList;
import java.util.List;

public class AddUseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ed_all)
    EditText edAll;
    @BindView(R.id.img_cook)
    ImageView imgCook;
    @BindView(R.id.ed_cook)
    EditText edCook;
    @BindView(R.id.ed_day)
    EditText edDay;
    @BindView(R.id.rv_day)
    RelativeLayout rvDay;
    @BindView(R.id.img_use_way)
    ImageView imgUseWay;
    @BindView(R.id.ed_use_way)
    EditText edUseWay;
    @BindView(R.id.rv_use_way)
    RelativeLayout rvUseWay;
    @BindView(R.id.img_use_num)
    ImageView imgUseNum;
    @BindView(R.id.ed_c)
    EditText edC;
    @BindView(R.id.rv_num)
    RelativeLayout rvNum;
    @BindView(R.id.ed_day_num)
    EditText edDayNum;
    @BindView(R.id.rv_day_num)
    RelativeLayout rvDayNum;
    @BindView(R.id.img_use_time)
    ImageView imgUseTime;
    @BindView(R.id.ed_time)
    EditText edTime;
    @BindView(R.id.rv_time)
    RelativeLayout rvTime;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_no)
    TextView tvNo;
    /**
     * Pairs each of the seven required fields with the prompt for when it is blank;
     * EditTextUtils.getEmptyIf checks them on OK.
     */
    List<EmptyIfBean> emptyIfBeanList = new ArrayList<>();
    /**
     * Loaded from the "ChineseDrug" file in initData; setlocalData changes every entry, and OK
     * writes the whole list back.
     */
    List<WestObjectBean> westObjectBeanList;


    /**
     * Picker options from the server; stays null until getData's request succeeds, and onClick
     * ignores picker taps until then.
     */
    UseWayBean useWayBean;
    /**
     * Requests the prescription config and turns the response into a UseWayBean by serializing it
     * to JSON and parsing it back. items2 to items5 then feed the time, frequency, decoction and
     * route pickers. A failed request only shows a toast and leaves useWayBean null.
     */
    @SuppressLint("CheckResult")
    public void getData(){
        DoctorApiHelper.INSTANCE.getPrescriptionConfigList().subscribe(data -> {
            if (data.isSuccess()){
                useWayBean = new Gson().fromJson(new Gson().toJson(data), UseWayBean.class);
                Log.e("数据",useWayBean.getObject().getItems1().get(0));
            }
        },throwable -> ToastUtil.showMessage(throwable.getMessage()+""));
    }


    @Override
    protected int ContentViewId() {
        return R.layout.activity_add_use;
    }

    /**
     * westObjectBeanList must be loaded here before any setlocalData call, since setlocalData
     * loops over it.
     */
    protected void initData() {
        WestBean westBean = FileUtilsLx.readFileDataAll(AddUseActivity.this, "ChineseDrug", WestBean.class);
        westObjectBeanList = westBean.getWestObjectBeanList();
        tvTitle.setText("添加用法用量");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Total doses and doses per day accept integers only; the other fields take free text or
        // picker values.
        EditTextUtils.setOnlyInt(edAll);
        EditTextUtils.setOnlyInt(edDay);

        emptyIfBeanList.add(new EmptyIfBean(edAll,"请输入药品数量"));
        emptyIfBeanList.add(new EmptyIfBean(edCook,"请输入或选择煎煮方式"));
        emptyIfBeanList.add(new EmptyIfBean(edDay,"请输入每日剂数"));
        emptyIfBeanList.add(new EmptyIfBean(edUseWay,"请输入或选择用法"));
        emptyIfBeanList.add(new EmptyIfBean(edC,"请输入或选择服用频次"));
        emptyIfBeanList.add(new EmptyIfBean(edDayNum,"请输入每次用量"));
        emptyIfBeanList.add(new EmptyIfBean(edTime,"请输入或选择服用时间"));
        // The request is asynchronous, so setData fills the form from the file before picker
        // options arrive.
        getData();

        setData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData touches any of them.
        ButterKnife.bind(this);
        initData();
        Log.e("中药用法界面","中药用法界面");
    }

    /**
     * Fills the form from the first stored entry only. The total is stored with the unit 剂, so
     * "7剂" shows as "7"; the other fields are copied as stored.
     */
    void setData(){
        if (!EmptyUtils.isEmpty(FileUtilsLx.readFileDataAll(AddUseActivity.this, "ChineseDrug", WestBean.class))){
            WestObjectBean objectBean = FileUtilsLx.readFileDataAll(AddUseActivity.this, "ChineseDrug", WestBean.class).getWestObjectBeanList().get(0);
            if (!EmptyUtils.isEmpty(objectBean.getTv_unit())){
                String number = objectBean.getTv_unit().replace("剂","");
                edAll.setText(number);
            }
            edCook.setText(objectBean.getCook());
            edDay.setText(objectBean.getTv_day_ji());
            edUseWay.setText(objectBean.getTv_eat_way());
            edC.setText(objectBean.getTv_day_num());
            edDayNum.setText(objectBean.getTv_use_num());
            edTime.setText(objectBean.getTv_eat_time());

        }
    }

    /**
     * Applies one value, chosen by its type label, to every entry in the list. For the four picker
     * types it also mirrors the value into the matching field. It then rebuilds each entry's
     * summary from all of the entry's fields. For example, cook "A", doses per day "1", frequency
     * "B", amount "2", unit1 "g", time "C" and route "D" give "用法：A,一日1剂,B,每次2g,C,D". An unknown
     * type changes no field but still rebuilds the summary.
     */
    public void setlocalData(String type,String ms){
        for (int i = 0; i <= westObjectBeanList.size() -1 ;i++){
            if (type.equals("用法")){
                westObjectBeanList.get(i).setTv_eat_way(ms);
                edUseWay.setText(ms);
            }else if (type.equals("服用时间")){
                westObjectBeanList.get(i).setTv_eat_time(ms);
                edTime.setText(ms);
            }else if (type.equals("频次")){
                westObjectBeanList.get(i).setTv_day_num(ms);
                edC.setText(ms);
            }else if (type.equals("煎煮")){
                westObjectBeanList.get(i).setCook(ms);
                edCook.setText(ms);
            }else if (type.equals("共")){
                westObjectBeanList.get(i).setTv_unit(ms);
            }else if (type.equals("每日剂数")){
                westObjectBeanList.get(i).setTv_day_ji(ms);
            }else if (type.equals("每次用量")){
                westObjectBeanList.get(i).setTv_use_num(ms);
            }
            // rebuild the usage summary from the current fields
            WestObjectBean data = westObjectBeanList.get(i);
            westObjectBeanList.get(i).setUsages("用法："+data.getCook()+",一日"+data.getTv_day_ji()+"剂,"+data.getTv_day_num()+
                    ",每次"+data.getTv_use_num()+data.getUnit1()+","+data.getTv_eat_time()+","+data.getTv_eat_way());
        }

    }

    /**
     * Picker icons need useWayBean and are ignored while it is null; OK and cancel work
     * regardless.
     */
    @OnClick({R.id.img_cook, R.id.img_use_way, R.id.img_use_num, R.id.tv_ok, R.id.img_use_time, R.id.tv_no})
    public void onClick(View v) {
        if (useWayBean == null && v.getId() != R.id.tv_ok && v.getId() != R.id.tv_no) return;
        switch (v.getId()) {
            case R.id.img_cook:
                showPop(useWayBean.getObject().getItems4(),edCook,"煎煮");
                break;
            case R.id.img_use_way:
                showPop(useWayBean.getObject().getItems5(),edUseWay,"用法");
                break;
            case R.id.img_use_num:
                showPop(useWayBean.getObject().getItems3(),edC,"频次");
                break;
            case R.id.img_use_time:
                showPop(useWayBean.getObject().getItems2(),edTime,"服用时间");
                break;
            // Every field is copied into all entries before validation, so each summary reflects
            // the final values. The four picker fields are stored and shown again with a trailing
            // space added. The file is written and the screen closes only when getEmptyIf returns
            // true.
            case R.id.tv_ok:
                setlocalData("共",edAll.getText().toString());
                setlocalData("煎煮",edCook.getText()+" ");
                setlocalData("每日剂数",edDay.getText().toString());
                setlocalData("用法",edUseWay.getText()+" ");
                setlocalData("每次用量",edDayNum.getText().toString());
                setlocalData("频次",edC.getText()+" ");
                setlocalData("服用时间",edTime.getText()+" ");

                if (EditTextUtils.getEmptyIf(emptyIfBeanList)){
                    // Overwrites the stored file with the whole updated list.
                    FileUtilsLx.writeFileDataAll(AddUseActivity.this,"ChineseDrug",new WestBean(westObjectBeanList));
                    ToastUtil.showMessage("保存成功");
                    finish();
                }
                break;
            case R.id.tv_no:
                finish();
                break;
        }
    }
    /**
     * Shows a bottom popup listing the given options. Picking one passes it to setlocalData with
     * the given type, which updates the entries and the matching field, then closes the popup.
     */
    public void showPop(final List<String> list, final EditText container, final String type){
        // The keyboard is hidden first so it does not cover the popup.
        SoftKeyboardUtils.hideSoftKeyboard(AddUseActivity.this);
        final PopupWindow pop = PopWindowUtils.showBottom(AddUseActivity.this, R.layout.pop_choice);
        ListView listView = (ListView)pop.getContentView().findViewById(R.id.listview);
        TextView tv_cancel = pop.getContentView().findViewById(R.id.tv_cancel);
        // Lists longer than six options get a fixed height from size_dp300, so the popup scrolls
        // instead of growing; shorter lists keep their default height.
        if (list.size()>6){
            ViewAttributeUtils.setHeightLinearLayout(listView,R.dimen.size_dp300);
        }
        PopChoiceAdapter adapter = new PopChoiceAdapter(AddUseActivity.this,list);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setlocalData(type,list.get(position));
                pop.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }


}
