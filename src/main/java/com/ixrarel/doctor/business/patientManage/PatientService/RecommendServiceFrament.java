/*
 * Shows a two-column grid of recommended services fetched from DoctorApiHelper, a banner, and six
 * fixed cards, and opens a service screen when a grid item or a card is tapped. initView sets up
 * the grid, its adapter and the cards. initData fills the banner and starts the request, whose
 * success handler appends to lsits and hands that list to the adapter. Grid items are routed by
 * item type and cards by view id, and both lead to the same six activities: type n and card n open
 * the same screen.
 */
package com.ixrarel.doctor.business.patientManage.PatientService;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.RecommendServiceBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.FamilyDoctorAty;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.HealthriskActivity;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.HospitalHealthCheckAty;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.PrivateDoctorAty;
import com.ixrarel.doctor.business.patientManage.PatientService.activity.QuickDiagnosisAty;
import com.ixrarel.doctor.business.patientManage.ServiceFunctionWebActivity;
import com.ixrarel.doctor.business.patientManage.adapter.RecommendServiceAdapter;
import com.ixrarel.doctor.business.patientManage.helper.MultipleItem;
import com.ixrarel.doctor.utils.BannerSetUtils;
import com.youth.banner.Banner;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@TitleName("推荐服务")
public class RecommendServiceFrament extends BaseFragment implements View.OnClickListener {
    /**
     * Bound through RecommendServiceFrament_ViewBinding together with banner; the rl_cs and tv_cs
     * views below are not bound that way and are looked up in initView instead.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * initView registers this fragment as the click listener of these six cards, so onClick
     * dispatches on their ids.
     */
    RelativeLayout rl_cs1,rl_cs2,rl_cs3,rl_cs4,rl_cs5,rl_cs6;
    TextView tv_cs1,tv_cs2,tv_cs3,tv_cs4,tv_cs5,tv_cs6;
    @BindView(R.id.banner)
    Banner banner;

    RecommendServiceAdapter adapter;
    /**
     * Backing list given to the adapter and read by position in the item click handler, so both
     * see the same items.
     */
    List<MultipleItem> lsits = new ArrayList<>();
    int type = 0;
    private List<RecommendServiceBean> datas =new ArrayList<>();




    /**
     * On success each bean becomes a MultipleItem built from its id narrowed to int and its name,
     * appended to lsits, and the adapter is given the list. A non-success response or an error is
     * logged and shown as a toast. The callback uses adapter, so initView must have created it
     * before the response arrives.
     */
    @SuppressLint("CheckResult")
    private void getRecommendSerVice(){
        DoctorApiHelper.INSTANCE.getRecommendService().subscribe(new Consumer<BaseListEntity<RecommendServiceBean>>() {
            @Override
            public void accept(BaseListEntity<RecommendServiceBean> list) throws Exception {
                if (list.isSuccess()){
                    datas=list.getObject();
                    for (RecommendServiceBean bean:datas) {
                        lsits.add(new MultipleItem(bean.getId().intValue(),bean.getName()));
                    }
                    adapter.setNewData(lsits);
                } else {
                    LogUtils.e("获取推荐服务失败");
                    ToastUtil.showMessage("获取推荐服务失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e(throwable.getMessage());
                ToastUtil.showMessage(throwable.getMessage());
            }
        });
    }




    /**
     * Html.fromHtml renders the markup in each string resource as styled text; card n gets
     * tv_cs_contentn. The tv_cs fields must already be looked up.
     */
    private void initText(){
        tv_cs1.setText(Html.fromHtml(getString(R.string.tv_cs_content1)));
        tv_cs2.setText(Html.fromHtml(getString(R.string.tv_cs_content2)));
        tv_cs3.setText(Html.fromHtml(getString(R.string.tv_cs_content3)));
        tv_cs4.setText(Html.fromHtml(getString(R.string.tv_cs_content4)));
        tv_cs5.setText(Html.fromHtml(getString(R.string.tv_cs_content5)));
        tv_cs6.setText(Html.fromHtml(getString(R.string.tv_cs_content6)));
    }


    /**
     * Fills the banner through BannerSetUtils, then requests the service grid.
     */
    @Override
    protected void initData() {
        BannerSetUtils.getInstance().setBannerData(getActivity(),banner,2,null,"患者管理推荐服务首页广告");
        getRecommendSerVice();
    }

    @Override
    protected void initView(View v) {
        // Two columns; the transparent dividers of size 20 in both directions leave blank gaps
        // between cells rather than visible lines.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.transparent).size(20).build());
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext()).colorResId(R.color.transparent).size(20).build());

        // The adapter is built on lsits itself, so later setNewData(lsits) calls refer to the same
        // list the click handler reads.
        adapter = new RecommendServiceAdapter(getActivity(),lsits);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the tapped item's type: 1 HealthriskActivity, 2
                // HospitalHealthCheckAty, 3 PrivateDoctorAty, 4 FamilyDoctorAty, 5
                // QuickDiagnosisAty, 6 ServiceFunctionWebActivity; any other value does nothing.
                switch (lsits.get(position).getItemType()){
                    case 1:
                        // A true result from fastClick() ends the handler before any activity is
                        // started.
                        if (fastClick())return;
                        startActivity(new Intent(getContext(), HealthriskActivity.class));
                        break;
                    case 2:
                        if (fastClick())return;
                        startActivity(new Intent(getContext(), HospitalHealthCheckAty.class));
                        break;
                    case 3:
                        if (fastClick())return;
                        startActivity(new Intent(getContext(), PrivateDoctorAty.class));
                        break;
                    case 4:
                        if (fastClick())return;
                        startActivity(new Intent(getContext(), FamilyDoctorAty.class));
                        break;
                    case 5:
                        if (fastClick())return;
                        startActivity(new Intent(getContext(), QuickDiagnosisAty.class));
                        break;
                    case 6:
                        startActivity(new Intent(getContext(), ServiceFunctionWebActivity.class));
                        break;

                }
            }
        });

        // The cards and texts are looked up by hand here, so these fields stay null until initView
        // runs; onClick and initText depend on that.
        rl_cs1 = v.findViewById(R.id.rl_cs_1);
        rl_cs2 = v.findViewById(R.id.rl_cs_2);
        rl_cs3 = v.findViewById(R.id.rl_cs_3);
        rl_cs4 = v.findViewById(R.id.rl_cs_4);
        rl_cs5 = v.findViewById(R.id.rl_cs_5);
        rl_cs6 = v.findViewById(R.id.rl_cs_6);

        rl_cs1.setOnClickListener(this);
        rl_cs2.setOnClickListener(this);
        rl_cs3.setOnClickListener(this);
        rl_cs4.setOnClickListener(this);
        rl_cs5.setOnClickListener(this);
        rl_cs6.setOnClickListener(this);

        tv_cs1 = v.findViewById(R.id.tv_cs_content1);
        tv_cs2 = v.findViewById(R.id.tv_cs_content2);
        tv_cs3 = v.findViewById(R.id.tv_cs_content3);
        tv_cs4 = v.findViewById(R.id.tv_cs_content4);
        tv_cs5 = v.findViewById(R.id.tv_cs_content5);
        tv_cs6 = v.findViewById(R.id.tv_cs_content6);

        initText();

    }

    /**
     * Same destinations as the grid click handler, keyed by card id: rl_cs_1 to rl_cs_6 match item
     * types 1 to 6, and any other id is ignored.
     */
    @Override
    public void onClick(View view) {
           switch (view.getId()){
               case R.id.rl_cs_1:
                   if (fastClick())return;
                   startActivity(new Intent(getContext(), HealthriskActivity.class));
                   break;
               case  R.id.rl_cs_2:
                   if (fastClick())return;
                   startActivity(new Intent(getContext(), HospitalHealthCheckAty.class));
                   break;
               case  R.id.rl_cs_3:
                   if (fastClick())return;
                   startActivity(new Intent(getContext(), PrivateDoctorAty.class));
                   break;
               case R.id.rl_cs_4:
                   if (fastClick())return;
                   startActivity(new Intent(getContext(), FamilyDoctorAty.class));
                   break;
               case  R.id.rl_cs_5:
                   if (fastClick())return;
                   startActivity(new Intent(getContext(), QuickDiagnosisAty.class));
                   break;
               case  R.id.rl_cs_6:
                   startActivity(new Intent(getContext(), ServiceFunctionWebActivity.class));
                   break;
           }
    }


    /**
     * The layout must contain recyclerview, banner and the rl_cs_ and tv_cs_content ids, since the
     * binder and initView look them up.
     */
    @Override
    protected int getViewLayout() {
        return R.layout.fragment_recommendservice;
    }
}
