/*
 * Shows the detail page of one package. onCreate reads the passed bean and type from the intent,
 * then loadData posts the package id; on a response it stores the parsed HhcDetailBean in
 * beanDetail, which initTabLayout, loadEvent and the click handlers all read. The tab strip is
 * built only after that response, and only when the detail carries a business object whose type
 * replaces the one from the intent. loadEvent fills the price, item count, image, name and branch
 * list. The share icon does nothing until beanDetail is set, and sharing then runs on a
 * ShareThread.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.norravex.business.health.device.dialog.TestReportShareDialog;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.net.RetrofitManager;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.InstiAdapter;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.HhcAnd100Bean;
import com.ixrarel.doctor.bean.HhcDetailBean;
import com.ixrarel.doctor.business.patientManage.PatientService.fragment.HhcDetail1Fragment;
import com.ixrarel.doctor.business.patientManage.PatientService.fragment.HhcDetail2Fragment;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.DoubleUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.widget.CommonButton;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class HhcMixMatchDetail2Aty extends BaseActivity {
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_price_s)
    TextView tvPriceS;
    @BindView(R.id.tv_norange1)
    TextView tvNorange1;
    @BindView(R.id.tv_price_e)
    TextView tvPriceE;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tablayot)
    TabLayout tablayot;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_tuijian)
    CommonButton btnCommit;
    @BindView(R.id.lv_price)
    LinearLayout lVprice;
    /**
     * Tab labels, rebuilt in initTabLayout and read by index in getTabView, so its size decides
     * which positions have a title.
     */
    private List<String> tabtitle = new ArrayList<>();
    private InstiAdapter mInstiadapter;
    /**
     * Pages for the ViewPager; initTabLayout appends both detail fragments, so after its one call
     * this holds two.
     */
    private ArrayList<SupportFragment> baseFragments = new ArrayList<>();
    /**
     * Null until loadData's response arrives; the first fragment's callback may later replace it.
     */
    HhcDetailBean beanDetail;
    HhcDetail2Fragment hhcDetail2Fragment;
    HhcAnd100Bean bean;
    HhcDetail1Fragment hhcDetail1Fragment;
    /**
     * Rebuilt on each recommend click as a one-element array holding the package id.
     */
    Long[] serverids = new Long[]{};
    /**
     * Starts from the intent extra (default 2) and is overwritten by the server's business type
     * before the tabs are built; 2 and 3 pick the second tab's label.
     */
    private int type;

    @Override
    protected int ContentViewId() {
        return R.layout.aty_hhc_mix_match_detail2;
    }


    /**
     * Must run after beanDetail is set, because both fragments are created with it. Type 2 or 3
     * adds a second title, and any other type leaves only the first.
     */
    private void initTabLayout() {
        tabtitle = new ArrayList<>();
        tabtitle.add("医院健康体检");
        if (type == 2)
            tabtitle.add("个人主动健康管理包");
        else if (type == 3)
            tabtitle.add("家庭主动健康管理包");
        hhcDetail1Fragment = HhcDetail1Fragment.newInstance(false, beanDetail);
        hhcDetail2Fragment = HhcDetail2Fragment.newInstance(false, beanDetail);
        baseFragments.add(hhcDetail1Fragment);
        baseFragments.add(hhcDetail2Fragment);
        // The callback replaces beanDetail with the bean the first fragment reports, so later
        // price and share reads see that instance.
        hhcDetail1Fragment.setCallBack(new HhcDetail1Fragment.callBack() {
            @Override
            public void getDetailbean(HhcDetailBean beanDetail1) {
                beanDetail = beanDetail1;
                for (int i = 0; i < beanDetail1.getOtherJsonObject().size(); i++) {
                    if (beanDetail1.getOtherJsonObject().get(i).getCheckMethod().equals("可选体检项目")) {
                        for (int j = 0; j < beanDetail1.getOtherJsonObject().get(i).getItemList().size(); j++) {
                            beanDetail1.getOtherJsonObject().get(i).getItemList().get(j).isSel();
                        }
                    }
                }

            }
        });

        mInstiadapter = new InstiAdapter(getSupportFragmentManager(), tabtitle, baseFragments);

        // The adapter pairs tabtitle with baseFragments by position.
        viewpager.setAdapter(mInstiadapter);//给ViewPager设置适配器
        // setupWithViewPager creates tabs from the adapter, so it must come after setAdapter; the
        // loop below then gives each existing tab its custom view.
        tablayot.setupWithViewPager(viewpager);//将TabLayout和ViewPager关联起来。
        for (int i = 0; i < tablayot.getTabCount(); i++) {
            TabLayout.Tab tab = tablayot.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i, getActivity()));
                // Tags the tab's container view with its index so the position can be read back
                // from it.
                if (tab.getCustomView() != null) {
                    ((View) tab.getCustomView().getParent()).setTag(i);
                }
            }
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The selected and unselected styling mirrors what getTabView gives position 0 and the
        // other positions. The tips text changes colour here, but its visibility is set only once,
        // in getTabView.
        tablayot.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                TextView tvTips = tabView.findViewById(R.id.tv_tips);
                TextView tvName = tabView.findViewById(R.id.tv_name);
                View viewline = tabView.findViewById(R.id.view_line);
                tvName.setTextColor(0xff14af9c);
                tvTips.setTextColor(0xff14af9c);
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewline.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                TextView tvTips = tabView.findViewById(R.id.tv_tips);
                TextView tvName = tabView.findViewById(R.id.tv_name);
                View viewline = tabView.findViewById(R.id.view_line);
                tvName.setTextColor(0xff464c66);
                tvTips.setTextColor(0xff464c66);
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewline.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Must run before loadData, which dereferences bean to get the package id to post.
     */
    private void initView() {
        bean = (HhcAnd100Bean) getIntent().getSerializableExtra("bean");
        // Falls back to 2 when the extra is absent.
        type = getIntent().getIntExtra("type", 2);

    }

    private void loadData() {
        // Both callbacks below close this dialog.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.physicalGetPhysicalDetail(bean.getBeanhhc().getId()), new HttpConnection.NetWorkCall() {


            // On failure the dialog is closed and the error is shown, and the page keeps its initial views.
            @Override
            public void Faill(String Error, String code) {
                ProgressDialogUtil.closeProgressDialog();
                Toast.makeText(getActivity(), Error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnResponse(BaseHttpBean result, String code) {
                LogUtil.e("普通包数据", new Gson().toJson(result));
                ProgressDialogUtil.closeProgressDialog();
                // The parsed detail becomes the shared state for every later step and for the
                // click handlers.
                beanDetail = result.getModel(HhcDetailBean.class);
                lVprice.setVisibility(View.VISIBLE);
                // Without a business object no tabs are built, but loadEvent still fills the
                // header views.
                if (beanDetail.getPhysicalExaminationBusiness() != null) {
                    type = beanDetail.getPhysicalExaminationBusiness().getType();
                    initTabLayout();
                }

                loadEvent();
            }
        });
    }

    private void loadEvent() {
        // Shows the item count taken from the detail's total.
        tvBuyCount.setText("共" + beanDetail.getTotalNum() + "项检查项");
        if (!EmptyUtils.isEmpty(beanDetail.getImageUrl())) {
            Picasso.with(this).load(beanDetail.getImageUrl()).into(ivService);
        }
        if (beanDetail.getPhysicalExaminationBusiness() != null) {
            // Picks the base price. A positive total price wins; otherwise the lower of the man
            // and woman totals is used, skipping one that is not positive. Example: total 0, man
            // 300, woman 280 gives 280; man 0, woman 280 gives 280; equal values give the man
            // total.
            double priceS = beanDetail.getTotalPrice() > 0 ? beanDetail.getTotalPrice() : beanDetail.getManTotalPrice() < beanDetail.getWomanTotalPrice() ? beanDetail.getManTotalPrice() <= 0 ? beanDetail.getWomanTotalPrice() : beanDetail.getManTotalPrice() : beanDetail.getManTotalPrice() > beanDetail.getWomanTotalPrice() ? beanDetail.getWomanTotalPrice() <= 0 ? beanDetail.getManTotalPrice() : beanDetail.getWomanTotalPrice() : beanDetail.getManTotalPrice();

            // Adds the business object's price. Example: 280 + 50 = 330, which is passed to
            // DoubleUtils.toTwoDouble for display.
            double a = beanDetail.getPhysicalExaminationBusiness() != null ? beanDetail.getPhysicalExaminationBusiness().getPrice() : 0;
            tvPriceS.setText(DoubleUtils.toTwoDouble(priceS + a));
            // Hides the other two price views so that only the single computed price shows.
            tvPriceE.setVisibility(View.GONE);
            tvNorange1.setVisibility(View.GONE);
        }
        tvName.setText(beanDetail.getName());
        String hospitalName = "";

        // Joins the branch names with newlines and no trailing newline. Example: branches A and B
        // give "A\nB"; a null list leaves the text empty.
        if (beanDetail.getHospitalBranchDtos() != null) {
            for (int i = 0; i < beanDetail.getHospitalBranchDtos().size(); i++) {
                if (i != beanDetail.getHospitalBranchDtos().size() - 1) {
                    hospitalName += beanDetail.getHospitalBranchDtos().get(i).getBranchName() + "\n";
                } else
                    hospitalName += beanDetail.getHospitalBranchDtos().get(i).getBranchName();
            }
        }

        tvHospital.setText(hospitalName);
    }

    /**
     * 自定义获取Tab的View
     */
    public View getTabView(int position, Context context) {
        // Inflated with no parent because the tab adopts it as its custom view. Position 0 gets
        // the selected styling, matching the page the ViewPager starts on.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_hhc_detail, null);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        TextView tvName = view.findViewById(R.id.tv_name);
        View viewline = view.findViewById(R.id.view_line);
        // position must be below tabtitle's size.
        tvName.setText(tabtitle.get(position));
        if (position == 0) {
            tvTips.setVisibility(View.GONE);
            viewline.setVisibility(View.VISIBLE);
            tvName.setTextColor(0xff14af9c);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvTips.setVisibility(View.VISIBLE);
            viewline.setVisibility(View.GONE);
            tvName.setTextColor(0xff464c66);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        return view;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extras must be read before loadData uses bean.
        initView();
        loadData();
        Log.e("普通包界面", "普通包界面");
    }


    @OnClick({R.id.left_icon, R.id.btn_tuijian, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;

            case R.id.iv_right:
                // Sharing needs the loaded detail for its id, so taps before the response are
                // ignored.
                if (beanDetail == null) break;
                String url = RetrofitManager.getH5Url() + "/#/sharePhysical?id=" + beanDetail.getId();
                // The dialog reports the chosen share target as position, and each choice starts a
                // new ShareThread that builds and sends the share.
                TestReportShareDialog.showDialog(getActivity(), position -> {
                    new ShareThread(this,url,position).start();
                });
                break;
            case R.id.btn_tuijian:
                // Wraps the intent bean's package id, not beanDetail's, so recommending works even
                // before the response.
                serverids = new Long[]{(long) bean.getBeanhhc().getId()};
                DataHelepr.goRecommendService(getActivity(), 3, serverids);
                break;
        }
    }


}
