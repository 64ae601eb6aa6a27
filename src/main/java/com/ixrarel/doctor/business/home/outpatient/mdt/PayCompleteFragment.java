/*
 * Shows a payment-complete screen that counts down three seconds and then opens the MDT order
 * detail screen for the order id it was given. initData starts the timer only when that id
 * argument is present, and onDestroyView cancels the timer.
 */
package com.ixrarel.doctor.business.home.outpatient.mdt;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.mine.outpatient.mdt.MDTOrderDetailFragment;

@TitleName("支付完成")
public class PayCompleteFragment extends BaseFragment {

    TextView tvCountDown;

    /**
     * Defaults to empty so it is never null. It is replaced by the first navigation argument
     * before the timer starts.
     */
    private String orderId = "";

    private CountDownTimer timer;

    private void countDown() {
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2500 ms left shows "2".
                tvCountDown.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                // 跳转到订单详情
                Navigate.push(getActivity(), MDTOrderDetailFragment.class, orderId);
                // Popping after the push takes this screen off the stack, so it is not left under
                // the order detail.
                Navigate.pop(getActivity());
            }
        };
        timer.start();
    }

    @Override
    protected void initData() {
        Object[] objects = Navigate.getInstance(this).getArgs();
        if (objects != null && objects.length != 0) {
            orderId = (String) objects[0];
            countDown();
        }
    }

    @Override
    protected void initView(View view) {
        tvCountDown = view.findViewById(R.id.tv_count_down);
        Navigate.getInstance(this).getBar().setVisibleBottomLine();
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            // Cancelling here stops onFinish from navigating after the view is gone.
            timer.cancel();
        }
        timer = null;
        super.onDestroyView();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_pay_complete;
    }
}
