/*
 * Shows the package items and total of a created MDT order and lets the user pick Alipay or
 * WeChat. initData takes the item list and the order bean from the navigation arguments and
 * preselects Alipay. The two row layouts toggle the check boxes so that they stay opposite.
 * Pressing pay sends the order id and the chosen type to the server. On success it opens the QR
 * code screen with that type and the returned code URL, and pops itself.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.CreateMDTBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.PayGoodsAdapter;

import java.util.List;

@TitleName("支付选择")
public class PayTypeFragment extends BaseFragment implements View.OnClickListener {

    LinearLayout layoutPayAli;

    LinearLayout layoutPayWx;

    CheckBox ckAli;

    CheckBox ckWx;

    RecyclerView recyclerView;
    TextView total;
    private PayGoodsAdapter adapter;
    /**
     * 1 means Alipay and 2 means WeChat. toPay rewrites it from the check boxes on every pay
     * press.
     */
    int payType = 1;
    private CreateMDTBean orderBean;

    private void toPay() {
        // Any state other than a checked Alipay box counts as WeChat.
        if (ckAli.isChecked()) {
            payType = 1;
        } else {
            payType = 2;
        }
        DoctorApiHelper.INSTANCE.mdtPay(orderBean.getId() + "", payType)
                .subscribe(entity -> {
                    // A failed result shows the server message and stays here, so the user can
                    // press pay again.
                    if (!entity.isSuccess()) {
                        ToastUtil.showMessage(entity.getMessage());
                        return;
                    }
                    // The response object carries the payment URL under the key "qrCode".
                    String payUrl = entity.getObject().getString("qrCode");
                    Navigate.push(getActivity(), PayQRCodeFragment.class, payType, payUrl);
                    Navigate.pop(this);
                }, e -> {
                    ToastUtil.showMessage(e.getMessage());
                });
    }

    @Override
    protected void initData() {
        Object[] objects = Navigate.getInstance(this).getArgs();
        if (objects != null && objects.length > 0) {
            List projectPackage = (List) objects[0];
            // toPay reads the order id from this bean, and the total below comes from its money
            // field.
            orderBean = (CreateMDTBean) objects[1];
            adapter = new PayGoodsAdapter(getContext(), projectPackage);
            recyclerView.setAdapter(adapter);
            // Alipay starts checked and WeChat unchecked, which the row toggles then keep
            // opposite.
            ckAli.setChecked(true);
            total.setText("￥" + orderBean.getMoney());
        }
    }

    @Override
    protected void initView(View view) {
        layoutPayAli = view.findViewById(R.id.pay_ali_layout);
        layoutPayWx = view.findViewById(R.id.pay_wx_layout);

        ckAli = view.findViewById(R.id.pay_ali);
        ckWx = view.findViewById(R.id.pay_wx);
        recyclerView = view.findViewById(R.id.pay_goods);
        total = view.findViewById(R.id.pay_total);
        view.findViewById(R.id.pay_ali_layout).setOnClickListener(this);
        view.findViewById(R.id.pay_wx_layout).setOnClickListener(this);
        view.findViewById(R.id.pay_ali).setOnClickListener(this);
        view.findViewById(R.id.pay_wx).setOnClickListener(this);
        view.findViewById(R.id.btn_pay).setOnClickListener(this);
        Navigate.getInstance(this).getBar().setVisibleBottomLine();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_wx_layout:
                // Flipping both keeps them opposite. For example, Alipay checked and WeChat
                // unchecked become Alipay unchecked and WeChat checked.
                ckWx.setChecked(!ckWx.isChecked());
                ckAli.setChecked(!ckAli.isChecked());
                break;
            case R.id.pay_wx:
                break;
            case R.id.pay_ali_layout:
                ckAli.setChecked(!ckAli.isChecked());
                // WeChat is set from Alipay's new state instead of being flipped, so it ends
                // opposite to Alipay whatever it was before.
                ckWx.setChecked(!ckAli.isChecked());
                break;
            case R.id.pay_ali:
                break;
            case R.id.btn_pay:
                toPay();
                break;
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_pay_type;
    }
}
