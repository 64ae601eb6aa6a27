/*
 * Lets the user type an 8-character device code and choose a prefix with radio buttons, then opens
 * EcgConnectActivity with the prefix and code joined and upper-cased in the "name" extra. A
 * listener on r1 sets tvName to "EA" while r1 is checked and "EB" when it is unchecked. The OK
 * button reads that label as the prefix. Codes of any other length are ignored without a message.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.uitls.CommUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.ecg.view.EcgDeviceEditView;

public class EcgFillCodeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.ecgdeviceview)
    EcgDeviceEditView ecgDeviceEditView;

    @BindView(R.id.rb_1)
    RadioButton r1;
    @BindView(R.id.rb_2)
    RadioButton r2;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Code entry; its text is appended after the tvName prefix when OK is tapped.
     */
    @BindView(R.id.ed_sn)
    EditText edSn;

    @OnClick(R.id.btn_ok)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.btn_ok:

                // Returns early when CommUtils.isFastClick reports false, so only accepted taps
                // build the Intent.
                if (!CommUtils.isFastClick())
                    return;
                // Exactly 8 characters are required; a 7- or 9-character code returns silently.
                if (edSn.getText().toString().length()!=8)
                    return;
                // The prefix is whatever tvName shows, which is the label set by the last r1
                // change or the layout's initial text.
                String name = tvName.getText().toString();
                StringBuilder builder = new StringBuilder();
                builder.append(name);
                builder.append(edSn.getText().toString());
                String namenew = builder.toString();

                Intent intent = new Intent();
                // The whole string is upper-cased, so prefix "EA" with code "ab12cd34" sends
                // "EAAB12CD34".
                intent.putExtra("name",namenew.toUpperCase());
                intent.setClass(this, EcgConnectActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack once the connect screen
                // starts.
                finish();
                break;
        }
    }


    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_fillcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("输入编码");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ecgDeviceEditView.setContext(this);
        // Only r1 has a listener, so tvName changes only when r1's checked state changes.
        r1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    tvName.setText("EA");
                }else {
                    tvName.setText("EB");
                }
            }
        });
    }
    private void initData() {

    }
}
