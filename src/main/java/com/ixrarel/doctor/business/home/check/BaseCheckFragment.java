/*
 * Base class for measurement screens. initData reads the navigation arguments: a check item, an
 * optional patient and an optional ValueListBean. It then requests voice permission and starts
 * offline speech, turns the navigation-bar title into a dropdown that opens a check-item picker,
 * and can add an exit confirmation. Subclasses switch these steps on or off by overriding
 * hasSynthesizer, hasTitle and hasBack. initView must run for isPlay to reflect the saved speech
 * setting, which playVoice checks. onDestroy ends detection and disconnects every fastble device.
 */
package com.ixrarel.doctor.business.home.check;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clj.fastble.BleManager;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.CheckItemBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.save.ValueListBean;
import com.ixrarel.doctor.business.home.check.other.CheckFragmentUtil;
import com.ixrarel.doctor.business.home.check.other.OnItemListener;
import com.ixrarel.doctor.business.home.check.other.SelectCheckItemWindow;
import com.ixrarel.doctor.business.urine.UrineDrActivity;
import com.ixrarel.doctor.common.voice.BaiDuTtsHelp;
import com.ixrarel.doctor.common.voice.NonBlockSynthesizer;
import com.ixrarel.doctor.ui.dialog.TipDialog;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.ixrarel.doctor.utils.SettingStatus;

public abstract class BaseCheckFragment extends BaseFragment {
    protected CheckItemBean checkItemBean;
    protected PatientBean patientBean;
    protected ValueListBean valueListBean;
    private SelectCheckItemWindow popupWindow;
    /**
     * Set in initView from the speech setting stored under the subclass's simple name; while
     * false, playVoice does nothing.
     */
    protected boolean isPlay = false;
    private static NonBlockSynthesizer synthesizer;


    /**
     * Receives the outcome of the offline TTS initialization: what == 0 is logged as success and
     * any other value as failure; nothing else reacts to it.
     */
    @SuppressLint("HandlerLeak")
    public Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Log.i("tag", "语音初始化成功");
            } else {
                Log.i("tag", "语音初始化失败");
            }
        }
    };

    /**
     * Built once and reused on later calls. It reads patientBean.getMemberId(), so initData must
     * have set a patient first. Picking an item replaces checkItemBean, retitles the bar and
     * navigates away at once.
     */
    private void initSelectPop(NavigationBar bar) {

        if (popupWindow == null)
            popupWindow = new SelectCheckItemWindow(getActivity(), patientBean.getMemberId(), new OnItemListener() {
                @Override
                public void click(CheckItemBean bean) {
                    checkItemBean = bean;
                    bar.setTitle(checkItemBean.getName());
                    intoCheckPage();
                }
            },1);
    }

    /**
     * Type 40 opens UrineDrActivity with action "2"; every other type goes through
     * CheckFragmentUtil.toNextAndFinish. Any exception from either branch is caught and dropped,
     * so the current page simply stays.
     */
    private void intoCheckPage() {
        try {
            if (checkItemBean.getType() == 40) {//尿液检测
                Intent intent = new Intent(getActivity(), UrineDrActivity.class);
                intent.setAction("2");
                startActivity(intent);
            } else {
                CheckFragmentUtil.toNextAndFinish(getActivity(), checkItemBean,patientBean);
            }
        }catch (Exception e){}
    }

    /**
     * Does nothing until initSelectPop has run, which happens only when hasTitle() is true.
     */
    private void showPopWinow() {
        if (popupWindow != null)
            popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);

    }

    @Override
    protected void initData() {
        // Without a Navigate instance there are no arguments or bar, so no setup happens at all.
        if (Navigate.getInstance(this)==null)return;
        Object[] args = Navigate.getInstance(this).getArgs();
        if (args != null && args.length > 0) checkItemBean = ((CheckItemBean) args[0]);
        // Returning here skips voice, title and back setup whenever the first argument is missing
        // or null.
        if (checkItemBean == null) return;
        if (args.length >= 2) patientBean = (PatientBean) args[1];
        // The instanceof test lets callers pass some other object in third place without a
        // ClassCastException.
        if (args.length >= 3&&args[2] instanceof ValueListBean) {
            valueListBean = (ValueListBean) args[2];

            Log.e("dsq y2",valueListBean.getDetectData());
            Log.e("dsq y2",valueListBean.getIntelligentResult());
            Log.e("dsq y2",valueListBean.getUnitResult());
        }
        if (hasSynthesizer()) {
            requestPower();
        }
        if (hasTitle()) {
            Navigate.getInstance(this).getBar().setTitle(checkItemBean.getName());
            NavigationBar bar = Navigate.getInstance(this).getBar();
            TextView tvTitle = bar.getTitle();
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            tvTitle.setTextColor(getResources().getColor(R.color.color_14af9c));
            tvTitle.setBackground(getResources().getDrawable(R.drawable.bg_title));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_test_arrow_down);
            // setCompoundDrawables draws using the drawable's current bounds, so without this the
            // arrow would have empty bounds and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawablePadding(15);
            tvTitle.setCompoundDrawables(null, null, drawable, null);
            // A fixed height of 27dp is converted to pixels, with the width wrapping the title
            // text.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, MyUtil.dip2px(getContext(), 27));
            layoutParams.gravity = Gravity.CENTER;
            tvTitle.setLayoutParams(layoutParams);
            initSelectPop(bar);
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopWinow();
                }
            });
        }

        // hasBack() is false by default. When a subclass enables it, the back button asks for
        // confirmation and finishes the host activity only on confirm.
        if (hasBack()) {
            Navigate.getInstance(this).getBar().setLeftButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TipDialog.show(getContext(), "确定退出测量界面？", () -> getActivity().finish());
                }
            });
        }
    }

    protected boolean hasSynthesizer() {
        return true;
    }

    protected boolean hasTitle() {
        return true;
    }

    protected boolean hasBack() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // The key is the runtime class name, for example "BloodOxygenFragment", which is the same
        // key that subclass writes when the user toggles speech.
        isPlay = SettingStatus.getStatus(getContext(), getClass().getSimpleName()).equals("open");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CheckFragmentUtil.detectQuit();
        BleManager.getInstance().disconnectAllDevice();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // If user is authorized, the value will equal to PERMISSION_GRANTED
                // Otherwise, the value will equal to PERMISSION_DENIED
                boolean permissionCheck = true;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PERMISSION_GRANTED) {
                        permissionCheck = false;
                        Toast.makeText(getActivity(), "权限" + permissions[i] + "申请失败", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (permissionCheck) {
                    BaiDuTtsHelp.getInstance().initOffLine(mainHandler);
                }
                break;
            }
            default:
        }
    }


    /**
     * Needs both the user setting and an existing synthesizer instance. Otherwise the message is
     * silently dropped.
     */
    protected void playVoice(String msg) {
        if (isPlay && NonBlockSynthesizer.getInstance() != null) {
            NonBlockSynthesizer.getInstance().speak(msg);
        }
    }

    /**
     * The permission callback starts offline TTS with mainHandler, the same start path used by
     * onRequestPermissionsResult.
     */
    public void requestPower() {
        PermissionsUtils.INSTANCE.requestBaiDuVoice2(getActivity(), () -> {
            BaiDuTtsHelp.getInstance().initOffLine(mainHandler);
            return null;
        });
    }

    /**
     * Stops speech whatever isPlay is, as long as a synthesizer instance exists.
     */
    protected void stopVoice() {
        if (NonBlockSynthesizer.getInstance() != null) {
            NonBlockSynthesizer.getInstance().stop();
        }
    }
}
