/*
 * Runs a Bluetooth weighing session for device type 31 on top of BaseBluetoothFragment. On connect
 * it applies the weight UUID setup and writes to the scale, and each incoming frame goes through
 * resultData. Frames with byte 3 equal to 0 update the displayed weight, while final frames build
 * a WeightBean and, once per session through the index counter, post it with saveData. A
 * successful save opens the report screen, finishes the host activity and stops Bluetooth; a
 * failed save resets the counter so the next final frame retries. The screen also switches between
 * the device panel and a manual entry fragment, and toggles voice prompts.
 */
package com.ixrarel.doctor.business.home.check;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clj.fastble.exception.BleException;
import com.orhanobut.logger.Logger;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.DeviceWeightScaleDataBean;
import com.norravex.entity.WeightBean;
import com.ixrarel.doctor.common.blooth.config.DigitalUtils;
import com.norravex.kits.utils.StyledText;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.bean.save.ValueListBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.common.blooth.BluetoothController;
import com.ixrarel.doctor.common.blooth.callback.BluetoothWrite;
import com.ixrarel.doctor.common.blooth.config.DeviceNameConstant;
import com.ixrarel.doctor.common.blooth.config.UUIDConfig;
import com.ixrarel.doctor.utils.SettingStatus;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class WeightFragment extends BaseBluetoothFragment
    implements BluetoothWrite.WriteDataBluetooth, View.OnClickListener {
  TextView mWeight;
  View line1;
  View line2;
  TextView lungTip;
  /**
   * Latest parsed final reading; saveData reads its wValue, so it must be set before saveData
   * runs.
   */
  private WeightBean scale;
  /**
   * saveData is only called while this is 0; it becomes 1 when a save starts and goes back to 0
   * only when a save fails.
   */
  private int index;
  LinearLayout zhiNengLayout;
  TextView testState;
  ImageView playImage;
  ImageView testAnim;
  TextView threeCheck;
  TextView threeManualRecord;
  FrameLayout manualLayout;
  /**
   * Single ManualRecordFragment created in initData and reused each time the manual tab replaces
   * layout_manual.
   */
  private Fragment fragment;

  @Override
  protected void initData() {
    super.initData();
    fragment = ManualRecordFragment.newInstance();
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
    zhiNengLayout = view.findViewById(R.id.lung_zhineng_layout);
    line1 = view.findViewById(R.id.lung_line_4);
    line2 = view.findViewById(R.id.lung_line_5);
    lungTip = view.findViewById(R.id.lung_tip);
    playImage = view.findViewById(R.id.body_fat_play);
    testAnim = view.findViewById(R.id.testAnim);
    mWeight = view.findViewById(R.id.weight);
    threeCheck = view.findViewById(R.id.lung_check);
    threeManualRecord = view.findViewById(R.id.lung_manual_record);
    manualLayout = view.findViewById(R.id.layout_manual);
    testState = view.findViewById(R.id.testState);
    view.findViewById(R.id.startTest).setOnClickListener(this);
    view.findViewById(R.id.body_fat_play).setOnClickListener(this);
    view.findViewById(R.id.lung_check).setOnClickListener(this);
    view.findViewById(R.id.lung_manual_record).setOnClickListener(this);
    StyledText styledText = new StyledText();
    styledText
        .append("")
        .appendForeground("", getResources().getColor(R.color.color_14af9c))
        .append("前请确认已打开平板蓝牙,并已打开设备")
        .appendForeground(
            getResources().getString(R.string.weightEquipment),
            getResources().getColor(R.color.color_14af9c));
    lungTip.setText(styledText);
    // isPlay comes from the base class, so the icon starts in the voice state the base class
    // holds.
    if (isPlay) {
      playImage.setImageResource(R.mipmap.bofang);
    } else {
      playImage.setImageResource(R.mipmap.bofang_gray);
    }
  }

  @Override
  protected int getViewLayout() {
    return R.layout.fragment_weight;
  }

  @Override
  protected int getDeviceType() {
    // Same type code that CheckFragmentUtil.toNext maps to this fragment.
    return 31;
  }

  @Override
  protected String getMacAddress() {
    return "";
  }

  @Override
  protected void connectSuccess() {
    // An already connected device, handled in hasConnected, goes through the same two steps: the
    // weight UUID setup first, then the write, with this fragment passed as both callbacks.
    UUIDConfig.setWeight();
    BluetoothController.getInstance().writeCharacteristic(new byte[] {}, this, this, false);
  }

  @Override
  protected String[] getDeviceName() {
    return DeviceNameConstant.WEIGHT;
  }

  @Override
  public void writeSuccess(int current, int total, byte[] justWrite) {}

  @Override
  public void writeFail(BleException e) {}

  @Override
  public void onConnectFail() {}

  @Override
  protected void resultData(byte[] data) {
    // The frame kind is chosen by bytes 0, 2 and 3. This branch reads up to index 16, so the frame
    // must be at least 17 bytes long; the raw value is built from bytes 16 and 15 in that order
    // and then scaled by getData.
    if (data[0] == -54 && data[2] == 16 && data[3] == 18) {

      int a = DigitalUtils.byteArrayToInt(new byte[] {data[16], data[15]});
      scale = new WeightBean(String.valueOf(getData(a, data)));
      // Only the first final frame triggers saveData; later ones just overwrite scale until a
      // failed save resets index.
      if (index == 0) {
        index++;
        saveData();
      }
    } else if (data[0] == -54 && (data[3] == 0 || data[3] == 1)) {
      int a = DigitalUtils.byteArrayToInt(new byte[] {data[6], data[5]});
      DeviceWeightScaleDataBean bean = new DeviceWeightScaleDataBean(getData(a, data));
      if (data[3] == 0) {
        Logger.e(bean.getDate() + "");
        mWeight.setText(String.valueOf(bean.getWeight()));
      } else {
        scale = new WeightBean(String.valueOf(getData(a, data)));
        if (index == 0) {
          index++;
          saveData();
        }
      }
    } else {
      // Any other frame is only logged as decimal bytes and changes no state.
      Logger.e(DigitalUtils.bytesToDecString(data));
      return;
    }
  }

  @Override
  protected void stopUi() {
    testState.setText("");
    testAnim.clearAnimation();
    // Clearing isConnected re-enables the tab buttons, which onClick blocks while it is true.
    isConnected = false;
  }

  @Override
  protected void startUi() {
    testState.setText("");
    Animation rotate =
        AnimationUtils.loadAnimation(getActivity(), R.anim.round_rotate_main_home_button);
    rotate.setInterpolator(new LinearInterpolator());
    testAnim.startAnimation(rotate);
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onEventChanged(DoctorInfoEvent event) {}

  /**
   * 解析数据
   */
  private double getData(int value, byte[] date) {
    double a = 0;
    // Byte 9 holds the scaling flags, so every frame passed here must be at least 10 bytes long.
    int[] dateint = DigitalUtils.byteToIntArray(date[9]);
    String a1 = String.valueOf(dateint[3]) + String.valueOf(dateint[4]);
    String b1 = String.valueOf(dateint[5]) + String.valueOf(dateint[6]);
    // Entries 3 and 4 joined as "01" halve the raw value; any other pair keeps it as is.
    switch (a1) {
      case "01":
        a = value * 0.5;
        break;
      default:
        a = value * 1.0;
        break;
    }
    // Entries 5 and 6 select a further factor: "00" gives 0.1, "01" gives 1 and "10" gives 0.01.
    // Any other pair leaves the value unchanged.
    switch (b1) {
      case "00":
        a = a * 0.1;
        break;
      case "01":
        a = a * 1.0;
        break;
      case "10":
        a = a * 0.01;
        break;
    }
    // Rounded through DigitalUtils.format to 2 digits and parsed back. Example: raw 1234 with
    // pairs "01" and "00" gives 1234 × 0.5 = 617, then 617 × 0.1 = 61.7.
    a = Double.parseDouble(DigitalUtils.format(a, 2));
    return a;
  }

  @SuppressLint("CheckResult")
  private void saveData() {
    // Sends one record named "weight" with scale's value. The member id goes as a string, together
    // with the visit card flag and the fixed 2.
    List<ManualRecordBean> list = new ArrayList<>();
    list.add(new ManualRecordBean("weight", scale.wValue));
    DoctorApiHelper.INSTANCE
        .saveWeight(list, patientBean.getMemberId() + "", checkItemBean.isVisitCard(), 2)
        .subscribe(
            (ValueListBean valueListBean) -> {
              // On success the report screen gets the server's values, then the host activity
              // finishes and stop() ends the session.
              Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean, valueListBean);
                getActivity().finish();
                stop();
            },
            e -> {
              // Resetting index lets the next final frame from the scale call saveData again.
              index = 0;
              ToastUtil.showMessage(e.getMessage());
            });
  }

  @Override
  public void onClick(View v) {
    // While a test is connected, only the voice toggle and the start button respond; the tab
    // buttons just show the checking message.
    if (v.getId() != R.id.body_fat_play && v.getId() != R.id.startTest && isConnected) {
      ToastUtil.showMessage(R.string.checking_str);
      return;
    }
    FragmentTransaction ft;
    switch (v.getId()) {
      case R.id.startTest:
        start();
        break;
      case R.id.body_fat_play:
        // Voice state is stored under this class's simple name as "open" or "close", and putStatus
        // also receives the icon view and the image to show.
        if (SettingStatus.getStatus(getContext(), WeightFragment.class.getSimpleName())
            .equals("open")) {
          stopVoice();
          SettingStatus.putStatus(
              getContext(),
              WeightFragment.class.getSimpleName(),
              "close",
              playImage,
              R.mipmap.bofang_gray);
        } else {
          SettingStatus.putStatus(
              getContext(), WeightFragment.class.getSimpleName(), "open", playImage, R.mipmap.bofang);
          playVoice("");
        }

        break;
      case R.id.lung_check:
        zhiNengLayout.setVisibility(View.VISIBLE);
        manualLayout.setVisibility(View.GONE);
        threeCheck.setTextColor(getResources().getColor(R.color.color_14af9c));
        threeManualRecord.setTextColor(getResources().getColor(R.color.color_adadad));
        line1.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
        line2.setBackgroundColor(getResources().getColor(R.color.color_adadad));
        // Returning to the device panel also pops the fragment manager's back stack.
        getFragmentManager().popBackStack();
        break;
      case R.id.lung_manual_record:
        zhiNengLayout.setVisibility(View.GONE);
        manualLayout.setVisibility(View.VISIBLE);
        threeCheck.setTextColor(getResources().getColor(R.color.color_adadad));
        threeManualRecord.setTextColor(getResources().getColor(R.color.color_14af9c));
        line1.setBackgroundColor(getResources().getColor(R.color.color_adadad));
        line2.setBackgroundColor(getResources().getColor(R.color.color_14af9c));
        ft = getFragmentManager().beginTransaction();
        // Reuses the instance from initData, so initData must have run before this tab is chosen.
        ft.replace(R.id.layout_manual, fragment);
        ft.commit();
        break;
    }
  }

  @Override
  protected void hasConnected() {
    UUIDConfig.setWeight();
    BluetoothController.getInstance().writeCharacteristic(new byte[] {}, this, this, false);
  }
}
