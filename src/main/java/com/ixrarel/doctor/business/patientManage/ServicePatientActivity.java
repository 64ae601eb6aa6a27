/*
 * Lets the doctor pick patients on two tabs, members and patients, and passes the combined picks
 * to the recommendation result screen. onCreate sets up the listeners, then initData builds the
 * pager and the title list, then getData loads the member list and chains into getPatient, which
 * loads two patient lists one after the other. The tab indicator is built from the two titles only
 * after those requests finish. Picks are kept in three lists that are changed by the select-all
 * box and by DoctorInfoEvent events on the event bus. The button label shows their summed size. On
 * completion the lists are merged and sent on with the incoming ids.
 */
package com.ixrarel.doctor.business.patientManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;

import com.norravex.common.DoctorInfoEvent;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.RecommedIdsBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.fui.fadater.FragmentAdapter;
import com.ixrarel.doctor.fui.ffragment.PatientFragment;
import com.ixrarel.doctor.fui.ffragment.VipFragment;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.TabCreateUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServicePatientActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(com.norravex.R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.select_all)
    CheckBox select_all;

    @BindView(R.id.btn_complete)
    Button btn_complete;
    /**
     * Read from the incoming intent's "ids" extra and forwarded unchanged to the result screen.
     */
    RecommedIdsBean recommedIdsBean;
    /**
     * pageIndex and searchContent are not reassigned in this class, so the member request always
     * asks for page 0 with an empty search.
     */
    private int pageIndex = 0;
    /**
     * Tab titles. Their order must match the fragment order in initData: the member title is added
     * before getPatient runs, so it comes first.
     */
    private List<String> names;
    private String searchContent = "";
    private VipFragment vipFragment;
    private PatientFragment patientFragment;

    /**
     * Patient count summed across the two patient-list requests in getPatient.
     */
    private int totalPatient = 0;


    private void getData() {
        // Clearing first means a repeated load rebuilds the two titles instead of appending more.
        names.clear();
        // The dialog stays open until the patient requests finish or one of the requests fails.
        ProgressDialogUtil.showProgressDialog(this);
        // The list size is used as the count, so one page of up to 50000 rows is requested.
        DoctorApiHelper.INSTANCE.getVipPatientList(searchContent, pageIndex,50000)
                .subscribe(new FEntityObserver<List<PatientBean>>() {
                    @Override
                    public void onSuccess(List<PatientBean> bean) {
                        // An empty result becomes an empty list, so the title then reads "(0)".
                        // For example, 3 members give "我的会员(3)".
                        List<PatientBean> mlist = MyUtil.isEmpty(bean)?new ArrayList<>():bean;
                        names.add("我的会员(" + mlist.size() + ")");
                        // The patient requests start only after the member title is in place,
                        // which keeps the title order.
                        getPatient();
                    }
                    @Override
                    public void onFailed(FApiException e) {
                        // If the member request fails, the patient requests never run and no tabs
                        // are built.
                        ProgressDialogUtil.closeProgressDialog();
                    }
                    @Override
                    public void onFinish() {

                    }

                });
    }

    private void getPatient() {
        // Lists "1" and "2" are fetched one after the other and their sizes are added. For
        // example, 4 and 6 give "我的患者(10)".
        DoctorApiHelper.INSTANCE.getPatientManageList("1", "", "", 0,50000).subscribe(new FEntityObserver<List<PatientBean>>() {
            @Override
            public void onSuccess(List<PatientBean> bean) {
                List<PatientBean> mlist = MyUtil.isEmpty(bean)?new ArrayList<>():bean;
                // Plain assignment resets any count from an earlier load.
                totalPatient=mlist.size();
                DoctorApiHelper.INSTANCE.getPatientManageList("2", "", "", 0, 50000).subscribe(new FEntityObserver<List<PatientBean>>() {
                    @Override
                    public void onSuccess(List<PatientBean> bean) {
                        ProgressDialogUtil.closeProgressDialog();
                        List<PatientBean> mlist = MyUtil.isEmpty(bean) ? new ArrayList<>() : bean;
                        totalPatient += mlist.size();
                        names.add("我的患者(" + totalPatient + ")");
                        TabCreateUtils.setGreenTab(ServicePatientActivity.this, magicIndicator, viewPager, names);
                    }

                    @Override
                    public void onFailed(FApiException e) {
                        ProgressDialogUtil.closeProgressDialog();
                        // If the second list fails, the tabs are still built, using only the first
                        // list's count.
                        names.add("我的患者(" + totalPatient + ")");
                        TabCreateUtils.setGreenTab(ServicePatientActivity.this, magicIndicator, viewPager, names);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }

            @Override
            public void onFailed(FApiException e) {
                // If the first patient request fails, no tabs are built, although the member title
                // is already in names.
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Must run before getData, which calls names.clear() and would otherwise hit a null list.
     */
    private void initData() {
        names = new ArrayList<>();
        vipFragment = VipFragment.newInstance();
        patientFragment = PatientFragment.newInstance();
        List<Fragment> list = new ArrayList<>();
        list.add(vipFragment);
        list.add(patientFragment);
        // A limit of 2 keeps both fragments alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, matching the two fragments added above.
                switch (position) {
                    case 0:
                        VipFragment.checkFull();
                        break;
                    case 1:
                        PatientFragment.checkFull();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Picks from the member tab and from the patient tab's two inner tabs. They are filled by
     * select-all and by update events.
     */
    private List<PatientBean> vipDatas;
    private List<PatientBean> buyDatas;
    private List<PatientBean> noBuyDatas;
    private int total = 0;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_service_patient;
    }

    @Override
    protected boolean needRegisterEventBus() {
        // Needed so that update receives DoctorInfoEvent posts.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created before any listener or event can touch them.
        vipDatas = new ArrayList<>();
        buyDatas = new ArrayList<>();
        noBuyDatas = new ArrayList<>();
        recommedIdsBean = (RecommedIdsBean) getIntent().getSerializableExtra("ids");
        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tab 0 acts on VipFragment. Any other tab acts on PatientFragment, whose own
                // inner tab (getCurentItem) picks the buy or no-buy list.
                if (viewPager != null) {
                    if (viewPager.getCurrentItem() == 0) {
                        if (select_all.isChecked()) {
                            VipFragment.fullCheck();
                            vipDatas.clear();
                            // The list is replaced with the fragment's full data list, not
                            // appended to.
                            vipDatas.addAll(VipFragment.getDataList());
                        } else {
                            VipFragment.cancelCheck();
                            vipDatas.clear();
                        }
                    } else {
                        if (select_all.isChecked()) {
                            PatientFragment.fullCheck();
                            if (PatientFragment.getCurentItem() == 0) {
                                buyDatas.clear();
                                buyDatas.addAll(PatientFragment.getDataList());
                            } else {
                                noBuyDatas.clear();
                                noBuyDatas.addAll(PatientFragment.getDataList());
                            }
                        } else {
                            // Unchecking clears only the list of the inner tab now shown. The
                            // other inner tab's picks stay.
                            PatientFragment.cancelCheck();
                            if (PatientFragment.getCurentItem() == 0) {
                                buyDatas.clear();
                            } else {
                                noBuyDatas.clear();
                            }
                        }
                    }
                }
                setTotalText();
            }
        });
        btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a click that follows too quickly after the last one.
                if (MyUtil.isFastClick())
                    return;
                // Merges in the order members, buy, no-buy, using contains (equals) to skip
                // repeats. For example, [A,B] and [B,C] give [A,B,C] when the two Bs are equal,
                // although the label counted 4.
                ArrayList<PatientBean> data = new ArrayList();

                if (vipDatas != null && vipDatas.size() > 0) {
                    for (PatientBean patientBean : vipDatas) {
                        if (!data.contains(patientBean)) {
                            data.add(patientBean);
                        }
                    }
                }
                if (buyDatas != null && buyDatas.size() > 0) {
                    for (PatientBean patientBean : buyDatas) {
                        if (!data.contains(patientBean)) {
                            data.add(patientBean);
                        }
                    }
                }
                if (noBuyDatas != null && noBuyDatas.size() > 0) {
                    for (PatientBean patientBean : noBuyDatas) {
                        if (!data.contains(patientBean)) {
                            data.add(patientBean);
                        }
                    }
                }

                // Nothing is picked on any tab, so the screen shows a message and stays open.
                if (data.size() == 0) {
                    ToastUtil.showMessage("请至少选一个吧~");
                    return;
                }
                // The result screen reads these "data" and "ids" extras in its onCreate.
                startActivity(new Intent(getActivity(), patientRecommandRelutActivity.class).putParcelableArrayListExtra("data", data).putExtra("ids", recommedIdsBean));
            }
        });
        initData();
        getData();
    }

    /**
     * Runs on the main thread. Each event adds one bean, removes one bean, clears a list, or syncs
     * the select-all box.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void update(DoctorInfoEvent event) {
        PatientBean object = (PatientBean) event.getData();
        switch (event) {
            case ADD_VIP:
                // add does not check for repeats, so the same ADD event posted twice stores the
                // bean twice.
                vipDatas.add(object);
                break;
            case ADD_BUY_PTIENT:
                buyDatas.add(object);
                break;
            case ADD_NO_BUY_PTIENT:
                noBuyDatas.add(object);
                break;
            case DELETE_VIP:
                // remove matches by equals and removes only the first equal entry.
                vipDatas.remove(object);
                break;
            case DELETE_BUY_PTIENT:
                buyDatas.remove(object);
                break;
            case DELETE_NO_BUY_PTIENT:
                noBuyDatas.remove(object);
                break;
            case FULL_CHECK:
                // setChecked does not fire the box's click listener, so the fragments' checks are
                // not re-applied here.
                select_all.setChecked(true);
                break;
            case CANCEL_CHECK:
                select_all.setChecked(false);
                break;
            case CLEAR_VIP:
                vipDatas.clear();
                break;
            case CLEAR_BUY:
                buyDatas.clear();
                break;
            case CLEAR_NO_BUY:
                noBuyDatas.clear();
                break;
        }
        // The label is refreshed after every event, including the events that only change the box.
        setTotalText();
    }

    private void setTotalText() {
        // Counts repeats across lists separately. For example, sizes 2, 3 and 0 give "去推荐(5)".
        int total = vipDatas.size() + buyDatas.size() + noBuyDatas.size();
        btn_complete.setText("去推荐(" + total + ")");
    }
}
