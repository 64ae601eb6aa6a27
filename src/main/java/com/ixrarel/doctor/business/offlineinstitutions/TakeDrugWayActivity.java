/*
 * Lets the user enter a pickup code, fetch its prescription, then open its details. One button
 * serves both steps. Its label switches to the details text after a successful fetch, and back to
 * the fetch text whenever the input stops matching the fetched code. The click handler picks its
 * action by reading that label.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.TakeDrugBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.yuki.library.timeselector.utils.TextUtil;

public class TakeDrugWayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.ed_txt)
    EditText edTxt;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Code of the last successful fetch, paired with takeDrugBean. Both survive later edits, so
     * typing 123, then 1234, then 123 again restores the details label without a new request.
     */
    private String takeCodeStr;
    TakeDrugBean takeDrugBean;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_take_drug;
    }

    protected void initData() {
        tvTitle.setText("获取处方");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Log.e("获取处方界面","获取处方界面");
        initData();
        edTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtil.isEmpty(takeCodeStr) || (!edTxt.getText().toString().equals(takeCodeStr))
                        || takeDrugBean==null){
                    tvNext.setText("获取处方");
                }else{
                    tvNext.setText("查看详情");
                }
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast. Otherwise the label decides between two actions:
                // open details with the fetched id, cast to int and sent as a String extra, or
                // fetch the typed code.
                if (EmptyUtils.isEmpty(edTxt.getText().toString())){
                    ToastUtil.showMessage("请输入取药码");
                }else{
                    if (tvNext.getText().toString().equals("查看详情")){
                        startActivity(new Intent(TakeDrugWayActivity.this, PrescriptionDetailsActivity.class)
                                .putExtra("id", ""+(int) takeDrugBean.getObject().getId()));
                    }else{
                        getData(edTxt.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Keeps only responses whose isSuccess is true. The response is serialized with Gson and
     * parsed back as TakeDrugBean, the code is remembered, and the label is switched. Unsuccessful
     * responses change nothing, and errors show a toast.
     */
    public void getData(String code){
        DoctorApiHelper.INSTANCE.gettakeDrug(code)
                .subscribe(data -> {
                    if (data.isSuccess()){
                        LogUtil.e("数据",new Gson().toJson(data));
                        takeCodeStr = code;
                        takeDrugBean = new Gson().fromJson(new Gson().toJson(data),TakeDrugBean.class);
                        tvNext.setText("查看详情");
                    }
                }, throwable -> {
                    ToastUtil.showMessage(""+throwable.getMessage());
                });
    }
}
