/*
 * Loads per-type measurement counts from DoctorApiHelper and shows a section with its count for
 * each type whose count is above zero: type 1 sugar, 2 UA, 3 HDL. Clicking a section opens
 * ThreeToOneActivity at tab position 0, 1 or 2, with showPint and isAll set.
 */
package com.ixrarel.doctor.business.patient;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DeviceMeasureNumEntity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.community.ThreeToOneActivity;

import java.util.ArrayList;

public class RecordActivity extends BaseTitlebarActivity implements View.OnClickListener {

    TextView mTvSugarNum;
    ConstraintLayout mLlSugar;
    TextView mTvUaNum;
    ConstraintLayout mLlUa;
    ConstraintLayout mLlHdl;
    TextView mTvHdlNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_layout);
        initView();
        mNavigationBar.setTitle("录入记录");
        getData();
    }

    /**
     * The request result goes to setData. On error the trace is only printed, and the sections
     * stay as the layout defines them.
     */
    private void getData() {
        DoctorApiHelper.INSTANCE.getDeviceMeasureNum().subscribe(data -> {
            setData(data);
        }, error -> {
            error.printStackTrace();
        });
    }

    /**
     * Sections are only made visible here, never hidden. Null, empty or zero-count data leaves
     * them unchanged. For example, an entry with type 2 and num 5 shows the UA section with a text
     * built from 5. A later entry with the same type replaces the earlier text.
     */
    private void setData(ArrayList<DeviceMeasureNumEntity> data) {
        if (data != null && data.size() > 0){
            for (DeviceMeasureNumEntity bean : data) {
                if (bean.getType() == 1 && bean.getNum() > 0){
                    mLlSugar.setVisibility(View.VISIBLE);
                    mTvSugarNum.setText("");
                    mTvSugarNum.setText("检测次数:"+bean.getNum()+"次");
                }else if (bean.getType() == 2 && bean.getNum() > 0){
                    mLlUa.setVisibility(View.VISIBLE);
                    mTvUaNum.setText("检测次数:"+bean.getNum()+"次");
                }else if (bean.getType() == 3 && bean.getNum() > 0){
                    mLlHdl.setVisibility(View.VISIBLE);
                    mTvHdlNum.setText("检测次数:"+bean.getNum()+"次");
                }
            }
        }
    }

    private void initView() {
        mTvSugarNum = (TextView) findViewById(R.id.tv_sugar_num);
        mLlSugar = (ConstraintLayout) findViewById(R.id.ll_sugar);
        mTvUaNum = (TextView) findViewById(R.id.tv_ua_num);
        mLlUa = (ConstraintLayout) findViewById(R.id.ll_ua);
        mLlHdl = (ConstraintLayout) findViewById(R.id.ll_hdl);
        mTvHdlNum = (TextView) findViewById(R.id.tv_hdl_num);

        findViewById(R.id.ll_sugar).setOnClickListener(this);
        findViewById(R.id.ll_ua).setOnClickListener(this);
        findViewById(R.id.ll_hdl).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, ThreeToOneActivity.class);

        switch (v.getId()) {
            case R.id.ll_sugar:
                intent.putExtra("position", 0);

                break;
            case R.id.ll_ua:
                intent.putExtra("position", 1);

                break;
            case R.id.ll_hdl:
                intent.putExtra("position", 2);

                break;
        }
        intent.putExtra("showPint",true);
        intent.putExtra("isAll",true);
        startActivity(intent);
    }
}
