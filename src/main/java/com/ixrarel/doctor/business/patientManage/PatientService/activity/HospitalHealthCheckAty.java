/*
 * Shows one hospital's health check offerings in three tabs, each a HhcFragment created with type
 * 1, 2 or 3. onCreate sets the title, builds the tabs, reads the user's hospital id and then asks
 * the server which hospitals offer the service. The first hospital in the response becomes
 * currentHospitalId and fills the header. That id is then pushed into all three fragments, and
 * each one reloads. Tapping the header opens a hospital picker under request code 101, and the id
 * it returns runs the same load again.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norravex.entity.DictionaryEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.InstiAdapter;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.patientManage.HosipitalActivity2;
import com.ixrarel.doctor.business.patientManage.PatientService.fragment.HhcFragment;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class HospitalHealthCheckAty extends BaseActivity {
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_hospital)   ImageView ivHospital;
    @BindView(R.id.tv_name)   TextView tvName;
    @BindView(R.id.tv_hospital_leval)   TextView tvHospitalLeval;
    @BindView(R.id.rl_hospital)  RelativeLayout rlHospital;
    @BindView(R.id.tablayot)
    TabLayout tablayot;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Hospital id shared by the header, the picker request and all three fragments; 0 means none
     * is known. Each successful loadHospital response replaces it.
     */
    private long currentHospitalId = 0;
    private InstiAdapter mInstiadapter;
    private ArrayList<SupportFragment> baseFragments = new ArrayList<>();
    private List<String> tabtitle = new ArrayList<>();
    /**
     * Kept as fields so loadHospital can pass a new hospital id to each tab after the fragments
     * exist.
     */
    private HhcFragment hhcFragment1;
    private HhcFragment hhcFragment2;
    private HhcFragment hhcFragment3;


    @Override
    protected int ContentViewId() {
        return R.layout.aty_hhc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. initTabLayout runs before initInfo, so the fragments are built while
        // currentHospitalId is still 0 and get the loaded id later through setCurrentHospitalId.
        // loadHospital runs last because its request uses the id that initInfo reads.
        initView();
        initTabLayout();
        initInfo();
        loadHospital();
        Log.e("健康体检界面", "健康体检界面");
    }

    private void initInfo() {
        // A null hospital id in the user info falls back to 0 instead of unboxing null.
        currentHospitalId = DoctorInfoConfig.instance().getUserInfo().getHospitalId() == null ? 0 : DoctorInfoConfig.instance().getUserInfo().getHospitalId();
        LogUtils.e("currentHospitalId "+currentHospitalId);
    }

    private void initTabLayout() {
        // Titles are matched by index with the fragments added below: the first title goes with
        // type 1, the second with 2, the third with 3.
        tabtitle.add("健康快乐百分包");
        tabtitle.add("个人主动健康");
        tabtitle.add("家庭主动健康");
        hhcFragment1= HhcFragment.newInstance(currentHospitalId,1);
        hhcFragment2= HhcFragment.newInstance(currentHospitalId,2);
        hhcFragment3= HhcFragment.newInstance(currentHospitalId,3);
        baseFragments.add(hhcFragment1);
        baseFragments.add(hhcFragment2);
        baseFragments.add(hhcFragment3);
        mInstiadapter = new InstiAdapter(getSupportFragmentManager(),tabtitle ,baseFragments);
        viewpager.setAdapter(mInstiadapter);
        tablayot.setupWithViewPager(viewpager);
        // This runs after setupWithViewPager, which creates one tab per adapter page, so the loop
        // covers all three tabs and replaces each default tab view with the adapter's layout.
        for (int i = 0; i < tablayot.getTabCount(); i++) {
            TabLayout.Tab tabitem = tablayot.getTabAt(i);
            if (tabitem != null) {
                tabitem.setCustomView(mInstiadapter.getTabViewHhc(i,getActivity()));
                if (tabitem.getCustomView() != null) {
                    ((View) tabitem.getCustomView().getParent()).setTag(i);  //为每个tab 设置索引值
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
        // A limit of 2 keeps up to two pages on each side alive, so with three pages all fragments
        // stay retained while the user swipes between tabs.
        viewpager.setOffscreenPageLimit(2);

        tablayot.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Relies on the custom view set in the loop above. Each tab layout holds a selected
            // label, a normal label and a line; selecting shows tv_sel and the line and hides
            // tv_nor, and unselecting reverses this.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tv_sel = view.findViewById(R.id.tv_sel);
                TextView tv_nor = view.findViewById(R.id.tv_nor);
                View viewline = view.findViewById(R.id.view_line);
                tv_sel.setVisibility(View.VISIBLE);
                tv_nor.setVisibility(View.GONE);
                viewline.setVisibility(View.VISIBLE);

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tv_sel = view.findViewById(R.id.tv_sel);
                TextView tv_nor = view.findViewById(R.id.tv_nor);
                View viewline = view.findViewById(R.id.view_line);
                tv_sel.setVisibility(View.GONE);
                tv_nor.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the line's space, so the tab does not change
                // height when it loses selection.
                viewline.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void initView() {
        titleName.setText("健康体检");
    }


    @OnClick({R.id.left_icon,R.id.rl_hospital})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_hospital: //切换医院
                // The picker gets serviceType 4, type 0, couldAll false and the current id; its
                // answer comes back in onActivityResult under request code 101.
                Intent intent = new Intent(getActivity(), HosipitalActivity2.class);
                intent.putExtra("serviceType", 4);
                intent.putExtra("type", 0);
                intent.putExtra("couldAll", false);
                intent.putExtra("hospitalId", currentHospitalId);
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
        }

    }
    private void loadHospital(){
       // The progress dialog is closed on both the failure and the response path.
       ProgressDialogUtil.showProgressDialog(getActivity());
       HttpConnection.getInstance().Post(getActivity(), NetAdapter.DATA.physicalHospital(currentHospitalId), new HttpConnection.NetWorkCall() {
           @Override
           public void Faill(String error, String msg) {
               ProgressDialogUtil.closeProgressDialog();
           }

           @Override
           public void OnResponse(BaseHttpBean bean, String msg) {
               ProgressDialogUtil.closeProgressDialog();
               LogUtils.e("医院列表数据"+new Gson().toJson(bean));
               List<DictionaryEntity> entityList=bean.getList(DictionaryEntity.class);
               // A missing or empty list shows a one-button notice, and confirming it dismisses
               // the dialog and finishes this screen.
               if (entityList==null||entityList.size()==0){
                   ProgressDialogUtil.closeProgressDialog();
                   FCommonTipDialog fCommonTipDialog=new FCommonTipDialog(getActivity());
                   fCommonTipDialog.showOneOkDialog("您当前所在省份暂无医院开通此项服务，敬请期待！", "确定", new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           fCommonTipDialog.dismiss();
                           finish();
                       }
                   });
               }else {
                   // Only the first hospital is used. For example, a response of entries with
                   // hospitalId 7 and 9 sets currentHospitalId to 7, shows entry 7's image and
                   // name, and gives all three fragments id 7 before each calls loadData.
                   currentHospitalId=entityList.get(0).hospitalId;
                   loadHospitalEvent(entityList.get(0));
                   LogUtils.e("&&&"+currentHospitalId);
                   hhcFragment1.setCurrentHospitalId(currentHospitalId);
                   hhcFragment2.setCurrentHospitalId(currentHospitalId);
                   hhcFragment3.setCurrentHospitalId(currentHospitalId);
                   hhcFragment1.loadData();
                   hhcFragment2.loadData();
                   hhcFragment3.loadData();
               }

           }
       });
    }
    private void loadHealCheckList(){

    }
    private void loadHeakCheck100List(){

    }
    /**
     * Fills only the image and name of the header; tvHospitalLeval is left as it is.
     */
    private void loadHospitalEvent(DictionaryEntity entity){
        GlideUtils.setImgeView(ivHospital, entity.imageUrl);
        tvName.setText(entity.name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode first, so only RESULT_OK with request code 101 is handled. A
        // cancelled picker leaves the id and the header unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 101) {   //获取医院id
                    String result = data.getStringExtra("value");
                    // The picker returns the id as a string under "value": null or "" gives 0, and
                    // "15" gives 15. Text that is not a number makes Long.parseLong throw
                    // NumberFormatException.
                    currentHospitalId = result == null || result.equals("") ? 0 : Long.parseLong(result);
                    LogUtils.e("***"+currentHospitalId);
                    // Reloads with the picked id. The response then overwrites currentHospitalId
                    // with its first entry's hospitalId, which can differ from the one picked.
                    loadHospital();
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
        }
    }

}
