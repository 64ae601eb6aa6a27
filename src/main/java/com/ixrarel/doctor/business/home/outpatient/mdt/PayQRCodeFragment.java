/*
 * Shows a scannable payment code. The first argument picks the label and the second is the payment
 * URL drawn into the image. The not-paid button only pops this screen.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bertsir.zbar.utils.QRUtils;

import com.google.zxing.WriterException;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;

@TitleName("支付")
public class PayQRCodeFragment extends BaseFragment {

    ImageView imageView;

    TextView payName;
    @Override
    protected void initData() {
        Object[] objects = Navigate.getInstance(this).getArgs();
        if (objects != null && objects.length > 0) {
            // Matches payType from PayTypeFragment, where 1 is Alipay. Any other value gets the
            // WeChat label.
            int type = (int) objects[0];
            if (type == 1) {
                payName.setText("支付宝扫码支付");
            } else {
                payName.setText("微信扫码支付");
            }
            String payUrl = (String) objects[1];
            try {
                // The URL string is encoded into a QR bitmap and shown in imageView.
                QRUtils.getInstance().createQRCode(imageView, payUrl);
            } catch (WriterException e) {
                // An encoding failure is only logged, which leaves the image blank.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initView(View view) {
        imageView = view.findViewById(R.id.pay_qr_code);
        payName = view.findViewById(R.id.pay_name);
        view.findViewById(R.id.btn_pay_not).setOnClickListener(v -> {
            Navigate.pop(this);
        });
        Navigate.getInstance(this).getBar().setVisibleBottomLine();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_pay_qr_code;
    }
}
