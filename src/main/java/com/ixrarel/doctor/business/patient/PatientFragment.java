/*
 * Shows the selected patient's health-check devices as a swipeable carousel and routes the
 * screen's buttons to device actions or to other health screens. setUpView loads the device list
 * from DetectFinder, builds one page per device, and adds the pager and drawer listeners once per
 * pager instance. onSelected then shows only the chosen device's section inside content. Most
 * actions stop early unless HealthDataInjector reports a valid current member. EventBus events on
 * the main thread rebuild the carousel or pass new readings to the first device that accepts them,
 * and the static selection fields are shared with other classes.
 */
package com.ixrarel.doctor.business.patient;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.norravex.base.adapter.BaseViewPagerAdapter;
import com.norravex.base.adapter.CycleViewPageAdapter;
import com.norravex.base.fragment.BaseFragment;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.business.health.device.DetectFinder;
import com.norravex.business.health.device.DeviceConfig;
import com.norravex.common.UserInfoEvent;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.widget.CycleViewPager;
import com.norravex.widget.floatlayout.FloatGuideHelper;
import com.ixrarel.doctor.R;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class PatientFragment extends BaseFragment implements View.OnClickListener {
    ChoosePatientView chooseView;
    private List<DetectFinder> deviceList;
    LinearLayout content;
    TextView tvTitle;
    TextView tvToggle;
    TextView doRecord;
    ImageView mImgLeft;
    ImageView mImgRight;
    CycleViewPager viewPager;
    DrawerLayout drawerLayout;
    private CycleViewPager listenedPager;
    /**
     * Set by the page image click listener in getView, so other code can read which device was
     * tapped last.
     */
    public static DetectFinder mSelectDevice;
    /**
     * Cleared in onDestroyView so this static field does not keep a view from the destroyed
     * hierarchy.
     */
    public static View mSelectDeviceView;
    /**
     * Inflates one carousel page for a device without attaching it to the pager, and wires its
     * arrows back to the fragment's own left/right handlers. The arrow clicks use findViewById on
     * the fragment, not on the page, so onClick sees the fragment's left/right ids.
     */
    private View getView(DetectFinder entity) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.viewpager_item_detect_device, viewPager, false);
        ImageView image = inflate.findViewById(R.id.image);

        image.setImageResource(entity.getDeviceImage());
        // The selection is recorded before the member check, so a tap with no valid member still
        // updates mSelectDevice and mSelectDeviceView.
        image.setOnClickListener(view -> {
            mSelectDevice = entity;
            mSelectDeviceView = inflate;
            if (!HealthDataInjector.getInstance().getCurrentMemberValid()){
                return;
            }
            // When getIsEnter() is 1 and the device id is 33, 37 or 38, SelectOrderDocterActivity
            // opens with the member and device id. In every other case the click goes to the
            // device's own onClick.
            if (HealthDataInjector.getInstance().getLoginDoctor().getIsEnter() == 1) {
                if (entity.getDeviceId() == 33 || entity.getDeviceId() == 37 || entity.getDeviceId() == 38) {
                    Intent intent = new Intent(getActivity(), SelectOrderDocterActivity.class);
                    intent.putExtra("member", HealthDataInjector.getInstance().getCurrentMember());
                    intent.putExtra("deviceId", entity.getDeviceId());
                    startActivity(intent);
                } else {
                    entity.onClick(view);
                }
            } else {
                entity.onClick(view);
            }
        });

        inflate.findViewById(R.id.left).setOnClickListener(view -> onClick(findViewById(R.id.left)));
        inflate.findViewById(R.id.right).setOnClickListener(view -> onClick(findViewById(R.id.right)));

        return inflate;
    }

    /**
     * position is an index into deviceList. The do_record button is hidden for tk_ecg and bodyFat,
     * and every finder's section in content is toggled so only the selected one stays visible.
     */
    private void onSelected(int position) {
        DetectFinder select = deviceList.get(position);
        if (select == DetectFinder.tk_ecg||select==DetectFinder.bodyFat) {
            doRecord.setVisibility(View.GONE);
        } else {
            doRecord.setVisibility(View.VISIBLE);
        }
        for (DetectFinder finder : deviceList) {
            finder.setVisibility(content, finder == select);
        }
    }

    /**
     * Can run more than once: from onCreateView and again from onEventMsgReceived. firstSetUp is
     * true only when the pager differs from the last one that got listeners, so a rebuilt view
     * gets them once and a refresh adds no duplicate listeners.
     */
    private void setUpView() {
        tvTitle.setText(HealthDataInjector.getInstance().getCurrentMember().getDisplayDec());
        boolean firstSetUp = listenedPager != viewPager;
        listenedPager = viewPager;
        if (firstSetUp) {
            viewPager.addOnCyclePageChangeListener(new CycleViewPager.OnCyclePageChangeListener(viewPager) {
                @Override
                public void onCyclePageSelected(int position) {
                    onSelected(position);
                }
            });
        }
        // DetectFinder.init() runs before setViewPagerData, which reads
        // DetectFinder.getDeviceListList().
        DetectFinder.init();
        setViewPagerData();
        if (firstSetUp) {
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){
                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                    chooseView.dismissPop(true);
                }
            });
        }
    }

    /**
     * One device uses a plain adapter with no cycling. Two or more use CycleViewPageAdapter, whose
     * first and last edge views are fresh pages for deviceList's first and last entries.
     */
    private void setViewPagerData() {
        deviceList = DetectFinder.getDeviceListList();
        ArrayList<View> viewList = Stream.of(deviceList).map(this::getView).collect(Collectors.toCollection(ArrayList::new));

        if (viewList.size() == 1) {
            BaseViewPagerAdapter viewPagerAdapter = new BaseViewPagerAdapter(viewList);
            viewPager.setAdapter(viewPagerAdapter);
        } else {
            CycleViewPageAdapter viewPagerAdapter = new CycleViewPageAdapter(viewList) {
                @Override
                protected View getFirstView() {
                    return getView(deviceList.get(0));
                }

                @Override
                protected View getLastView() {
                    return getView(deviceList.get(deviceList.size() - 1));
                }
            };
            viewPager.setAdapter(viewPagerAdapter);
        }
        // Selects the first device at once, because setAdapter is not relied on to fire the cycle
        // page callback.
        onSelected(0);
        // Every device, not just the visible one, is asked to load its data into content.
        for (DetectFinder finder : deviceList) {
            finder.getData(content);
        }
        // The arrow icons show whether swiping can switch devices, for example the check arrows
        // when there are 2 or more devices.
        if (deviceList.size()>1){
            mImgLeft.setImageResource(R.mipmap.left_check_arrow);
            mImgRight.setImageResource(R.mipmap.right_check_arrow);
        }else {
            mImgLeft.setImageResource(R.mipmap.icon_health_left);
            mImgRight.setImageResource(R.mipmap.icon_health_right);
        }
    }

    @Override
    protected void injectFragment(View view) {
        viewPager = (CycleViewPager) view.findViewById(R.id.view_pager);
        View contentView = view.findViewById(R.id.content);
        content = (LinearLayout) contentView;
        doRecord = contentView.findViewById(R.id.do_record);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvToggle = contentView.findViewById(R.id.tv_toggle);
        drawerLayout = contentView.findViewById(R.id.drawer_layout);
        chooseView = contentView.findViewById(R.id.choose_view);
        mImgLeft = contentView.findViewById(R.id.left);
        mImgRight = contentView.findViewById(R.id.right);
        contentView.findViewById(R.id.tv_title).setOnClickListener(this);
        contentView.findViewById(R.id.tips).setOnClickListener(this);
        contentView.findViewById(R.id.tv_base_info).setOnClickListener(this);
        contentView.findViewById(R.id.tv_toggle).setOnClickListener(this);
        contentView.findViewById(R.id.tv_check_paper).setOnClickListener(this);
        contentView.findViewById(R.id.tv_health_paper).setOnClickListener(this);
        contentView.findViewById(R.id.tv_self_check).setOnClickListener(this);
        contentView.findViewById(R.id.tv_add_check_item).setOnClickListener(this);
        contentView.findViewById(R.id.tv_current_check_paper).setOnClickListener(this);
        contentView.findViewById(R.id.left).setOnClickListener(this);
        contentView.findViewById(R.id.right).setOnClickListener(this);
        contentView.findViewById(R.id.do_record).setOnClickListener(this);
        contentView.findViewById(R.id.auto_record).setOnClickListener(this);
    }

    public boolean isShowMenu() {
        // Returns true only when drawerLayout.isDrawerOpen(chooseView) holds, after handing chooseView to
        // drawerLayout.closeDrawer.
        if (drawerLayout.isDrawerOpen(chooseView)) {
            drawerLayout.closeDrawer(chooseView);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tips:
                DialogUtil.showMsgWithClick(getContext(), getString(R.string.patient_write_title),getString(R.string.patient_write_conten),getString(R.string.setting_my_performance_dialog_hint_btn), null);
                break;
            case R.id.auto_record:
                if (!HealthDataInjector.getInstance().getCurrentMemberValid()){
                    return;
                }
                // With more than one device, pager items are shifted by one from deviceList. For
                // example, item 3 selects deviceList.get(2), while a single device is always index
                // 0.
                if (deviceList.size() == 1) {
                    deviceList.get(0).onClick(view);
                } else {
                    deviceList.get(viewPager.getCurrentItem() - 1).onClick(view);
                }
                break;
            case R.id.left:
                // With fewer than 2 devices a toast is shown, but the pager is still moved if the
                // member is valid.
                if (deviceList.size() < 2) {
                    ToastUtil.showMessage("请在\"添加检测项\"添加更多检测项目");
                }
                if (!HealthDataInjector.getInstance().getCurrentMemberValid()){
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.right:
                if (deviceList.size() < 2) {
                    ToastUtil.showMessage("请在\"添加检测项\"添加更多检测项目");
                }
                if (!HealthDataInjector.getInstance().getCurrentMemberValid()){
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case R.id.do_record:
                if (!HealthDataInjector.getInstance().getCurrentMemberValid()){
                    return;
                }
                if (deviceList.size() == 1) {
                    deviceList.get(0).onEditClick(getActivity());
                } else {
                    deviceList.get(viewPager.getCurrentItem() - 1).onEditClick(getActivity());
                }
                break;
            case R.id.tv_title:
            case R.id.tv_toggle:
                drawerLayout.openDrawer(chooseView);
                break;
            case R.id.tv_health_paper:
                if (!HealthDataInjector.getInstance().getCurrentMemberValid()){
                    return;
                }
                ARouter.getInstance().build("/common/health/health_paper")
                        .withParcelable("member", HealthDataInjector.getInstance().getCurrentMember())
                        .navigation();
                break;
            case R.id.tv_base_info:
                if (!HealthDataInjector.getInstance().getCurrentMemberValid()){
                    return;
                }
                ARouter.getInstance().build("/common/health/member_info")
                        .withBoolean("isDoctor", true)
                        .withBoolean("isMyBaseInfo", true)
                        .withParcelable("member", HealthDataInjector.getInstance().getCurrentMember())
                        .navigation();
                break;
            case R.id.tv_check_paper:
                if (!HealthDataInjector.getInstance().getCurrentMemberValid()){
                    return;
                }
                ARouter.getInstance().build("/common/health/check_paper")
                        .withParcelable("member", HealthDataInjector.getInstance().getCurrentMember())
                        .navigation();
                break;
            case R.id.tv_self_check:
                if (!HealthDataInjector.getInstance().getCurrentMemberValid()){
                    return;
                }
                ARouter.getInstance().build("/common/health/self_check")
                        .withParcelable("member", HealthDataInjector.getInstance().getCurrentMember())
                        .navigation();
                break;
            case R.id.tv_add_check_item:
                if (!HealthDataInjector.getInstance().getCurrentMemberValid()){
                    return;
                }
                ARouter.getInstance().build("/common/health/add_device")
                        .withParcelable("member", HealthDataInjector.getInstance().getCurrentMember())
                        .navigation();
                break;
            case R.id.tv_current_check_paper:
                if (!HealthDataInjector.getInstance().getCurrentMemberValid()){
                    return;
                }
                // Same route as tv_health_paper, but it also passes DeviceConfig.getSelectIndex()
                // as position.
                ARouter.getInstance().build("/common/health/health_paper")
                        .withInt("position", DeviceConfig.getSelectIndex())
                        .withParcelable("member", HealthDataInjector.getInstance().getCurrentMember())
                        .navigation();
                break;
        }
    }

    @Override
    protected void onCreateView() {
        // The layout's inquiry paper entry is always hidden on this screen.
        findViewById(R.id.tv_inquiry_paper).setVisibility(View.GONE);
        setUpView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSelectDeviceView = null;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.app2_fragment_patient;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMsgReceived(UserInfoEvent event) {
        switch (event) {
            case ADD_DEVICE:
            case MEMBER_CHANGED:
                for (DetectFinder finder : deviceList) {
                    finder.setVisibility(content, false);
                }
                if (deviceList.size()>1){
                    mImgLeft.setImageResource(R.mipmap.left_check_arrow);
                    mImgRight.setImageResource(R.mipmap.right_check_arrow);
                }else {
                    mImgLeft.setImageResource(R.mipmap.icon_health_left);
                    mImgRight.setImageResource(R.mipmap.icon_health_right);
                }
                setUpView();
                if (event.getData()!=null&&(boolean)event.getData()){
                    drawerLayout.closeDrawer(chooseView);
                }
                break;
            case DEVICE_DATA_CHANGED:
                for (DetectFinder finder : deviceList) {
                    if (finder.setData(content, event.getData())) break;
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<FloatGuideHelper.Guide> guides = new ArrayList<>();
        // Posted so tvToggle has been laid out before the guide is anchored below it.
        // "PatientFragment" is the key passed to FloatGuideHelper for this guide set.
        tvToggle.post(()->{
            guides.add(new FloatGuideHelper.Guide(R.layout.view_guide_bed_record,R.id.iv_ok,tvToggle, Gravity.BOTTOM));
            FloatGuideHelper.showGuideView(guides,activity, "PatientFragment");
        });

    }
}
