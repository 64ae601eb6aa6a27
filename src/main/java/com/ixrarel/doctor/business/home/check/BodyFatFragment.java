/*
 * Runs a Bluetooth body-fat measurement screen. After the base class connects, this class selects
 * the body-fat UUIDs and turns on notifications, with no command written. Each notification is
 * turned into decimal fields in a comma-separated text buffer, and once the buffer holds exactly
 * 24 fields it decodes weight, fat content, BMI, basal metabolism, fat index and body shape. The
 * results are shown and five of them are uploaded; success opens the report screen and finishes
 * the host activity.
 */
package com.ixrarel.doctor.business.home.check;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.BodyFatBean;
import com.ixrarel.doctor.common.blooth.config.DigitalUtils;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.blooth.config.DeviceNameConstant;
import com.ixrarel.doctor.common.blooth.config.UUIDConfig;
import com.ixrarel.doctor.utils.SettingStatus;
import com.yuki.library.timeselector.utils.TextUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class BodyFatFragment extends BaseBluetoothFragment implements View.OnClickListener {

    TextView lungTip;
    TextView testState;
    ImageView testAnim;
    TextView mFatContent;
    TextView mBmi;
    TextView mBaseValue;
    TextView mShape;
    ImageView playImage;

    /**
     * Holds the packet bytes as decimal text with a trailing comma after each. A 19-byte packet
     * starts a new buffer, and a 5-byte packet adds to the current one.
     */
    private StringBuilder mData = new StringBuilder();

    @Override
    protected void initView(View view) {
        super.initView(view);

        lungTip = (TextView) view.findViewById(R.id.lung_tip);
        playImage = view.findViewById(R.id.body_fat_play);
        testState = (TextView) view.findViewById(R.id.testState);
        testAnim = (ImageView) view.findViewById(R.id.testAnim);
        mFatContent = (TextView) view.findViewById(R.id.fatContent);
        mBmi = (TextView) view.findViewById(R.id.fatContent_bim);
        mBaseValue = (TextView) view.findViewById(R.id.fatContent_base);
        mShape = (TextView) view.findViewById(R.id.fatContent_type);

        view.findViewById(R.id.startTest).setOnClickListener(this);
        view.findViewById(R.id.body_fat_play).setOnClickListener(this);

        StyledText styledText = new StyledText();
        styledText.append("点击").
                appendForeground("\"开始检测\"", getContext().getResources().getColor(R.color.color_14af9c)).
                append("前请确认已打开手机蓝牙,并已打开设备").
                appendForeground(getResources().getString(R.string.bodyFatEquipment), getContext().getResources().getColor(R.color.color_14af9c));

        lungTip.setText(styledText);

        // isPlay is the inherited field; this method does not reload it from the stored voice
        // setting as the click handler does.
        if (isPlay) {
            playImage.setImageResource(R.mipmap.bofang);
        } else {
            playImage.setImageResource(R.mipmap.bofang_gray);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.body_fat_play && v.getId() != R.id.startTest) {
            if (isConnected) {
                ToastUtil.showMessage(R.string.checking_str);
                return;
            }
        }

        switch (v.getId()) {
            case R.id.body_fat_play:


                if (SettingStatus.getStatus(getContext(), BodyFatFragment.class.getSimpleName()).equals("open")) {
                    stopVoice();
                    SettingStatus.putStatus(getContext(), BodyFatFragment.class.getSimpleName(), "close", playImage, R.mipmap.bofang_gray);
                } else {
                    SettingStatus.putStatus(getContext(), BodyFatFragment.class.getSimpleName(), "open", playImage, R.mipmap.bofang);
                    playVoice("开启播报");
                }
                break;
            case R.id.startTest:
                start();
                break;
        }
    }

    @Override
    protected String getMacAddress() {
        return "88:C2:55:BC:7E:13";
    }

    @Override
    protected String[] getDeviceName() {
        return DeviceNameConstant.BODYFAT;
    }

    @Override
    protected int getDeviceType() {
        return 46;
    }

    @Override
    protected void hasConnected() {
        // Only enables notifications after selecting the UUIDs; all data then comes from packets
        // the device sends on its own.
        UUIDConfig.setBodyFat();
        BluetoothController.getInstance().setNotify(this);

    }

    @Override
    protected void connectSuccess() {
        UUIDConfig.setBodyFat();
        BluetoothController.getInstance().setNotify(this);
    }

    @Override
    public void onConnectFail() {

    }

    @Override
    protected void resultData(byte[] data) {

        // 数据分两包返回(19字节+5字节)，拼接后共24个字段
        if (data.length == 19) {
            // A new 19-byte packet discards any earlier partial buffer, so a measurement always
            // restarts from its first packet.
            mData = new StringBuilder();
            for (int i = 0; i < data.length; i++) {
                mData.append(DigitalUtils.byteArrayToInt(data[i])).append(",");
            }
        } else if (data.length == 5) {
            // A 5-byte packet with no 19-byte packet before it leaves only 5 fields, so parsing
            // waits and nothing is shown.
            for (int i = 0; i < data.length; i++) {
                mData.append(DigitalUtils.byteArrayToInt(data[i])).append(",");
            }
        } else {
            // Other packet lengths are not buffered, and nothing is parsed for them.
            ToastUtil.showMessage("请重新检测");
            return;
        }
        // Splitting drops the trailing empty entry, so "1,2," gives 2 fields. Decoding proceeds
        // only at exactly 24, which means after a 19-byte packet (19 fields) the method returns
        // early.
        String[] str = mData.toString().split(",");
        if (str.length != 24) {
            return;
        }

        Integer.parseInt(str[3]);
        int sex = Integer.parseInt(str[8]);
        int age = Integer.parseInt(str[7]);
        int height = Integer.parseInt(str[4]);

        Integer.parseInt(str[14]);
        Integer.parseInt(str[15]);

        // Two-byte values are low byte first, then divided by 10 for one decimal place. For
        // example, str[5]=196 and str[6]=2 give 196+512=708, shown as 70.8. Fat content uses
        // fields 14–15 and BMI fields 16–17 in the same way.
        float weight = (Integer.parseInt(str[5]) + Integer.parseInt(str[6]) * 256) / (float) 10;
        float fatContent = (Integer.parseInt(str[14]) + Integer.parseInt(str[15]) * 256) / (float) 10;
        float bmi = (Float.parseFloat(str[16]) + Integer.parseInt(str[17]) * 256) / (float) 10;
        // Basal metabolism uses the same low/high pair but is not scaled; for example, 40 and 6
        // give 40+1536=1576.
        float basalMetabolism = (Integer.parseInt(str[18]) + Integer.parseInt(str[19]) * 256);
        int fatIndex = Integer.parseInt(str[20]);
        int shape = Integer.parseInt(str[21]);

        BodyFatBean dataBean = new BodyFatBean();
        dataBean.setAge("" + age);
        dataBean.setBasalMetabolism("" + basalMetabolism);
        dataBean.setBmi(bmi + "");
        dataBean.setFatContent(fatContent + "");
        dataBean.setHeight(height + "");
        dataBean.setFatIndex(fatIndex + "");

        String bodyType = "";
        // Shape codes 1–5 map to body-type labels; any other code leaves the label empty.
        switch (shape) {
            default:
                break;
            case 1:
                bodyType = "消瘦";
                break;
            case 2:
                bodyType = "标准";
                break;
            case 3:
                bodyType = "隐藏性肥胖";
                break;
            case 4:
                bodyType = "肌肉型肥胖/健壮";
                break;
            case 5:
                bodyType = "肥胖";
                break;

        }
        // Fat index 1 gives the low remark and 2 the normal one; any other value, including 0,
        // gives the high remark.
        if (fatIndex == 1) {
            dataBean.setRemarks(getString(R.string.body_fat_low));
        } else if (fatIndex == 2) {
            dataBean.setRemarks(getString(R.string.body_fat_nomal));
        } else {
            dataBean.setRemarks(getString(R.string.body_fat_height));
        }
        dataBean.setShapeJudge(bodyType);
        dataBean.setSex(sex + "");
        dataBean.setWeight(weight + "");
        dataBean.setTime(System.currentTimeMillis());

        mFatContent.setText(TextUtils.isEmpty(dataBean.getFatContent()) ? "---" : dataBean.getFatContent());
        mBmi.setText(TextUtil.isEmpty(dataBean.getBmi()) ? "--" : dataBean.getBmi());
        mBaseValue.setText(TextUtils.isEmpty(dataBean.getBasalMetabolism()) ? "--" : dataBean.getBasalMetabolism());
        mShape.setText(dataBean.getShapeJudge());

        saveData(dataBean);
    }

    /**
     * Uploads only fat content, BMI, basal metabolism, remarks and fat index, each as a named
     * string. Success pushes the report, finishes the activity and stops Bluetooth; failure shows
     * the error message only.
     */
    private void saveData(BodyFatBean dataBean) {
        List<ManualRecordBean> list = new ArrayList<>();
        list.add(new ManualRecordBean("fatContent", dataBean.getFatContent()));
        list.add(new ManualRecordBean("bmi", dataBean.getBmi()));
        list.add(new ManualRecordBean("basalMetabolism", dataBean.getBasalMetabolism()));
        list.add(new ManualRecordBean("remarks", dataBean.getRemarks()));
        list.add(new ManualRecordBean("fatIndex", dataBean.getFatIndex()));
        DoctorApiHelper.INSTANCE.saveBodyFat(list, patientBean.getMemberId()+"", checkItemBean.isVisitCard(), 2)
                .subscribe(bean -> {
                    Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean, bean);
                    getActivity().finish();
                    stop();
                }, e -> {
                    ToastUtil.showMessage(e.getMessage());
                });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventChanged(DoctorInfoEvent event) {

    }


    @Override
    protected void stopUi() {
        // Clears isConnected together with the label and spinner, ending the in-measurement state.
        testState.setText("开始检测");
        testAnim.clearAnimation();
        isConnected = false;
    }

    @Override
    protected void startUi() {
        playVoice("检测中");
        testState.setText("检测中");
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.round_rotate_main_home_button);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        testAnim.startAnimation(operatingAnim);

    }


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_body_fat;
    }
}
