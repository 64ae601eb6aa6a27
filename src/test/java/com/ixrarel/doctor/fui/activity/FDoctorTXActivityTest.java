/*
 * Runs withdrawal and payout-account flows under Robolectric against the server AppStart starts,
 * typing into fields and tapping by text or view id. The first test sets the withdrawal password,
 * using the SMS code the server recorded. It then picks the Alipay account on the account manager
 * and feeds that screen's result back to the withdrawal screen. A refused and an accepted amount
 * follow, each checked against the balance and against the server's withdrawal record. The second
 * test adds a bank card, binds WeChat, unbinds Alipay and tries to add it again. Throughout, it
 * checks the server's withdrawAccount records in the order they were added. Two helpers are
 * shared: latest waits for a dialog of a given class, and alipayRow finds the bound Alipay row
 * among the list's current children.
 */
package com.ixrarel.doctor.fui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrarel.doctor.AppStart;
import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.Taps;
import com.ixrarel.doctor.business.mine.money.PaymentDetailsActivity;
import com.ixrarel.doctor.business.mine.money.WithdrawSuccessActivity;
import com.ixrarel.doctor.fui.fdialog.FTXAgreenmentDialog;
import com.ixrarel.doctor.fui.fdialog.FTXPassDialog;
import com.ixrarel.doctor.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the mine tab: the doctor sets the withdrawal password the app asks for (with the SMS
 * code), picks the bound Alipay account and withdraws: more than the balance is refused on the
 * screen; part of it is paid out, the balance shown drops by as much and the income details list it. A bank
 * card is added from the account info, its bank looked up by its number, and WeChat bound as a payout account;
 * Alipay's sign-in (no Alipay app here) refuses, so Alipay stays unbound.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FDoctorTXActivityTest {

    /**
     * Assigned in start and stopped in stop; tests read its SMS codes and records through it.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppStart.serverAndSavedSetting();
        JobRun.butterKnifeClicksOn();
    }

    @After
    public void stop() {
        // Runs even after a failed test, so the server never outlives it.
        JobRun.stop(server);
    }

    private static Dialog latest(Class<? extends Dialog> kind) {
        // Polls until the latest dialog is an instance of kind and is showing. Checking isShowing
        // keeps an already dismissed dialog of that class from passing. The class's simple name
        // labels the wait.
        JobRun.until(kind.getSimpleName(), () -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The list row showing the bound Alipay account. */
    private static View alipayRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row counts only if it holds both "支付宝" and "解绑". An Alipay row without "解绑" is
            // skipped, so after unbinding this finds nothing.
            if (Taps.find(list.getChildAt(i), "支付宝") != null && Taps.find(list.getChildAt(i), "解绑") != null) {
                return list.getChildAt(i);
            }
        }
        // Also null when the list has no children yet, so callers poll rather than call it once.
        return null;
    }

    @Test
    public void aWithdrawalToTheBoundAccountIsPaidFromTheBalance() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.mineTab(main);
        Taps.text(main, "提现");
        Taps.text(main, "去设置");
        FDoctorTXPassSettingActivity password = Taps.next(FDoctorTXPassSettingActivity.class);
        Taps.text(password, "获取验证码");
        // Polls until the server has recorded a code for that number; the same code is then typed
        // into et_phone_code.
        JobRun.until("the SMS code", () -> server.smsCode("+86-13800138000") != null);
        ((EditText) password.findViewById(R.id.et_phone_code)).setText(server.smsCode("+86-13800138000"));
        ((EditText) password.findViewById(R.id.pwd_edit_view_tx)).setText("135790");
        ((EditText) password.findViewById(R.id.pwd_edit_view_confirm)).setText("135790");
        Taps.text(password, "确定");
        // The password screen finishing is the sign that the server accepted the password.
        JobRun.until("the password saved", password::isFinishing);

        Taps.text(main, "提现");
        FDoctorTXActivity tx = Taps.next(FDoctorTXActivity.class);
        TextView balance = tx.findViewById(R.id.tv_can_tx_money_value);
        // Waits for the server's balance, 1280.50, before choosing an account or typing an amount.
        JobRun.until("the balance", () -> "1280.50".equals(balance.getText().toString()));
        Taps.view(tx.findViewById(R.id.tv_selected_account));
        FDoctorTXAccountManagerActivity accounts = Taps.next(FDoctorTXAccountManagerActivity.class);
        RecyclerView list = accounts.findViewById(R.id.recycler_view_account);
        JobRun.until("the bound Alipay account", () -> alipayRow(list) != null);
        Taps.text(alipayRow(list), "支付宝");
        // The account manager's result is not delivered to tx on its own here. Its result code and
        // intent are handed over by hand so tx takes the chosen Alipay account.
        shadowOf(tx).receiveResult(accounts.getIntent(), shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());

        EditText amount = tx.findViewById(R.id.et_input_get_money_value);
        // 1300 is over the 1280.50 balance, so the confirm taps end in the refusal dialog. It
        // states the cap as 1280.5, without the trailing zero.
        amount.setText("1300");
        Taps.text(tx, "确认提现");
        Taps.text(tx, "确定");
        Dialog refusal = latest(FTXAgreenmentDialog.class);
        assertEquals("您最多可提现1280.5元!", ((TextView) refusal.findViewById(R.id.tv_content)).getText().toString());
        // Dismisses the refusal so the next attempt starts from the plain screen.
        Taps.text(tx, "我知道了");

        amount.setText("500");
        Thread.sleep(1000); // the button takes no second tap within a second
        Taps.text(tx, "确认提现");
        Taps.text(tx, "确定");
        // Two "确定" taps this time, one more than for the refused amount, before the password
        // dialog appears.
        Taps.text(tx, "确定");
        Dialog pass = latest(FTXPassDialog.class);
        TextView fee = pass.findViewById(R.id.tv_value_fee);
        assertTrue("the fee shows beside its caption", Taps.shown(fee) && Taps.find(pass.getWindow().getDecorView(), "服务费") != null);
        // Kept as text and parsed later, to compare with the fee the server stored.
        String shownFee = fee.getText().toString();
        ((EditText) pass.findViewById(R.id.pwd_edit_view_old)).setText("135790");
        Intent success = Taps.next(WithdrawSuccessActivity.class).getIntent();
        assertEquals("500", success.getStringExtra("money"));
        // The first withdrawal record's serviceFee must match the fee the dialog showed, within
        // 0.001.
        assertEquals("the fee the page showed", Double.parseDouble(shownFee), server.records("withdrawal").get(0).get("serviceFee").getAsDouble(), 0.001);
        Taps.text(main, "提现");
        TextView after = Taps.next(FDoctorTXActivity.class).findViewById(R.id.tv_can_tx_money_value);
        // 780.50 is 1280.50 minus 500, so the shown balance drops by the amount alone, with no fee
        // taken off.
        JobRun.until("the balance after", () -> "780.50".equals(after.getText().toString()));
        Taps.text(main, "收支明细");
        PaymentDetailsActivity details = Taps.next(PaymentDetailsActivity.class);
        // The details screen must show both "-500" and "提现成功" before the wait ends.
        JobRun.until("the withdrawal listed", () -> Taps.find(details.getWindow().getDecorView(), "-500") != null
                && Taps.find(details.getWindow().getDecorView(), "提现成功") != null);
    }

    @Test
    public void aBankCardAndWeChatAreAddedFromTheAccountInfo() throws Exception {
        MainActivity main = Taps.mainScreen(server);
        Taps.mineTab(main);
        Taps.text(main, "设置");
        Taps.text(Taps.next(FDoctorSettingActivity.class), "账号信息");
        Taps.text(Taps.next(FDoctorAccountInfoActivity.class), "提现账户");
        FDoctorTXAccountManagerActivity accounts = Taps.next(FDoctorTXAccountManagerActivity.class);
        Taps.text(accounts, "添加银行卡");
        FAddBankActivity add = Taps.next(FAddBankActivity.class);
        ((EditText) add.findViewById(R.id.et_user_name)).setText("王明");
        EditText number = add.findViewById(R.id.et_user_bank_num);
        // Focus is taken first so that the clearFocus below counts as leaving the field.
        number.requestFocus();
        number.setText("6228481234567890");
        number.clearFocus(); // the card's bank is looked up as the user leaves the field
        TextView bank = add.findViewById(R.id.et_user_bank_name);
        // The bank name is filled in from the card number, so the test waits for it before
        // submitting.
        JobRun.until("the card's bank", () -> "中国农业银行".equals(bank.getText().toString()));
        Taps.text(add, "添加银行卡");
        JobRun.until("the card added", add::isFinishing);
        // Index 2: the new card follows the two withdrawAccount records the server already held.
        assertEquals("6228481234567890", server.records("withdrawAccount").get(2).get("bankNum").getAsString());

        Taps.text(accounts, "添加"); // the WeChat row's
        // The WeChat app (absent here) answers the login request by starting WXEntryActivity.
        Robolectric.buildActivity(WXEntryActivity.class, JobRun.weChatAuthAnswer("wx-auth-code-1")).setup();
        // The toast "绑定成功!" marks the end of the asynchronous WeChat binding.
        JobRun.until("WeChat bound", () -> "绑定成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Index 3: the WeChat account is the record added after the card.
        assertEquals("wx-open-1", server.records("withdrawAccount").get(3).get("wxOpenId").getAsString());

        RecyclerView list = accounts.findViewById(R.id.recycler_view_account);
        // Alipay is unbound first, so its row can be added again below.
        Taps.text(alipayRow(list), "解绑");
        Taps.view(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_btn)); // the question begins with 确定 too
        // alipayRow turns null once the row no longer shows "解绑".
        JobRun.until("Alipay unbound", () -> alipayRow(list) == null);
        Taps.text(accounts, "添加"); // the Alipay row's; Alipay's sign-in (its app absent) refuses, nothing is bound
        JobRun.until("Alipay's answer", () -> !ShadowLog.getLogsForTag("ali").isEmpty());
        // The first log entry under tag "ali" must carry resultStatus=4000. alipayRow staying null
        // then shows that nothing was bound.
        assertTrue(ShadowLog.getLogsForTag("ali").get(0).msg.contains("resultStatus=4000"));
        assertNull(alipayRow(list));
    }
}
