package com.ixrarel.doctor.fui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.mine.money.WithdrawSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

import static com.ixrarel.doctor.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8: the doctor sets a withdrawal password (with the SMS code), picks the bound Alipay account and
 * withdraws part of the balance; the server pays it out and the balance shown drops by as much.
 * More than the balance is refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FDoctorTXActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
        AppStart.loggedIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Dialog latest(Class<? extends Dialog> kind) throws Exception {
        idleUntil(kind.getSimpleName(), () -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The regular withdrawal screen showing the balance, with the bound Alipay account chosen. */
    private static FDoctorTXActivity withdrawalToAlipay() throws Exception {
        FDoctorTXActivity tx = Robolectric.buildActivity(FDoctorTXActivity.class, new Intent().putExtra("tx_type", "1")).setup().get();
        TextView balance = tx.findViewById(R.id.tv_can_tx_money_value);
        idleUntil("the balance", () -> "1280.5".equals(balance.getText().toString()));

        tx.findViewById(R.id.tv_selected_account).performClick();
        Intent choose = shadowOf(tx).getNextStartedActivity();
        FDoctorTXAccountManagerActivity accounts = Robolectric.buildActivity(FDoctorTXAccountManagerActivity.class, choose).setup().get();
        RecyclerView list = accounts.findViewById(R.id.recycler_view_account);
        // The Alipay row (second) is selectable once the server's list has replaced the unbound defaults.
        idleUntil("the bound Alipay account chosen", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_tx_account).performClick();
            return accounts.isFinishing();
        });
        shadowOf(tx).receiveResult(choose, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());

        return tx;
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefusedBeforeAnyRequest() throws Exception {
        FDoctorTXActivity tx = withdrawalToAlipay();
        ((EditText) tx.findViewById(R.id.et_input_get_money_value)).setText("1300");
        tx.findViewById(R.id.tv_tx_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Dialog refusal = latest(com.ixrarel.doctor.fui.fdialog.FTXAgreenmentDialog.class);
        assertEquals("您最多可提现1280.5元!", ((TextView) refusal.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(tx.isFinishing());
    }

    @Test
    public void aWithdrawalToTheBoundAccountIsPaidFromTheBalance() throws Exception {
        FDoctorTXPassSettingActivity password = Robolectric.buildActivity(FDoctorTXPassSettingActivity.class,
                new Intent().putExtra("fromFlag", 1)).setup().get();
        password.findViewById(R.id.tv_getCode).performClick();
        idleUntil("the SMS code", () -> server.smsCode("+86-13800138000") != null);
        ((EditText) password.findViewById(R.id.et_phone_code)).setText(server.smsCode("+86-13800138000"));
        ((EditText) password.findViewById(R.id.pwd_edit_view_tx)).setText("135790");
        ((EditText) password.findViewById(R.id.pwd_edit_view_confirm)).setText("135790");
        password.findViewById(R.id.tv_confirm).performClick();
        idleUntil("the password saved", password::isFinishing);

        FDoctorTXActivity tx = withdrawalToAlipay();
        ((EditText) tx.findViewById(R.id.et_input_get_money_value)).setText("100");
        tx.findViewById(R.id.tv_tx_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        latest(com.ixrarel.doctor.fui.fdialog.FTXCommonDialog.class).findViewById(R.id.tv_ok_btn).performClick();
        ((EditText) latest(com.ixrarel.doctor.fui.fdialog.FTXPassDialog.class).findViewById(R.id.pwd_edit_view_old)).setText("135790");

        idleUntil("the withdrawal", tx::isFinishing);
        Intent success = shadowOf(tx).getNextStartedActivity();
        assertEquals(WithdrawSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("100", success.getStringExtra("money"));
        FDoctorTXActivity again = Robolectric.buildActivity(FDoctorTXActivity.class, new Intent().putExtra("tx_type", "1")).setup().get();
        idleUntil("the balance after", () -> "1180.5".equals(((TextView) again.findViewById(R.id.tv_can_tx_money_value)).getText().toString()));
    }
}
