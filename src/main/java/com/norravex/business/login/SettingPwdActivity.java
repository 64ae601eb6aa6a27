/*
 * Lets a user set a new password for the login name passed in the launching intent, then return to
 * the home route. The confirm button stays disabled until both fields hold the same text of 6 to
 * 18 characters. On click, one fixed value is refused locally; any other value is sent to the
 * server while a progress dialog shows. Closing, skipping or a successful save all open the home
 * route and finish this activity a second later. When the intent flag marks entry from settings,
 * the skip link and tips are hidden.
 */
package com.norravex.business.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.norravex.R;
import com.ixrarel.doctor.base.BaseExpandActivity;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.ProgressDialogUtil;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

@Route(path = "/common/set_password")
public class SettingPwdActivity extends BaseExpandActivity implements View.OnClickListener {

    EditText   etOne;
    EditText   etTwo;
    Button     btConfirm;
    TextView   tvSkip;
    TextView   tvTips;
    String     loginName;
    boolean isFromSetting = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginName = getIntent().getStringExtra("loginName");
        isFromSetting = getIntent().getBooleanExtra("fromSetting", false);
        setContentView(R.layout.app2_activity_set_password);
        initView();
        tvSkip.setVisibility(isFromSetting ? View.GONE : View.VISIBLE);
        tvTips.setVisibility(isFromSetting ? View.GONE : View.VISIBLE);
        // textChanges emits each field's current text at once, so the button state is set as soon
        // as the screen opens. Only the first field's length is checked, because equality forces
        // the second to match. Example: "abc123" in both enables it; "abc12" in both, or "abc123"
        // and "abc124", leaves it disabled.
        Observable.combineLatest(RxTextView.textChanges(etOne), RxTextView.textChanges(etTwo), (one, two) -> {
            return !TextUtils.isEmpty(one) && !TextUtils.isEmpty(two) && one.length() >= 6 && one.length() <= 18 && one.toString().equals(two.toString());
        }).subscribe(aBoolean -> {
            btConfirm.setEnabled(aBoolean);
        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    private void initView() {
        etOne = (EditText) findViewById(R.id.et_one);
        etTwo = (EditText) findViewById(R.id.et_two);
        btConfirm = (Button) findViewById(R.id.bt_confirm);
        tvSkip = (TextView)findViewById(R.id.tv_skip);
        tvTips = (TextView)findViewById(R.id.tv_tips);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_skip).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            toHome();
        } else if (id == R.id.tv_skip) {
            toHome();
        } else if (id == R.id.bt_confirm) {
            doRestPwd();
        }
    }

    private void doRestPwd() {
        // This literal is refused with a toast before any dialog or request, so the user must
        // choose another value.
        if (etOne.getText().toString().equals("123456")) {
            ToastUtil.showMessage("请重新设置一个密码");
            return;
        }
        ProgressDialogUtil.showProgressDialog(this);
        // Both callbacks close the dialog before showing their toast.
        CommonApiHelper.resetPassword(loginName, etOne.getText().toString()).subscribe(aBoolean -> {
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage("密码设置成功");
            toHome();
        }, throwable -> {
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage("密码设置失败，请重试");
            throwable.printStackTrace();
        });

    }

    private void toHome() {
        ARouter.getInstance().build("/doctor/home").navigation();
        // Navigation is requested first and finish runs from a one-second timer, so this screen
        // closes only after the route call.
        Observable.timer(1, TimeUnit.SECONDS).compose(SchedulersCompat.applyComputationSchedulers()).subscribe(aLong -> {
            finish();
        });
    }
}
