/*
 * Shows a health-check package's details, taken either from a plain package record or, in order
 * mode, from the package nested inside an order record. Each factory method stores the mode flag
 * and one record in the argument bundle. Once the layout is bound, injectFragment reads them back,
 * builds five non-scrolling lists with empty adapters, and fills the lists, the supplement text,
 * the optional-item section and the price line. Both fill methods write into the same adapters and
 * views, so they need initAdapter to have run and the views to still be bound.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.HhcDetailBean;
import com.ixrarel.doctor.bean.HhcOrderDetailBean;
import com.ixrarel.doctor.business.patientManage.adapter.HhcDetail1Adapter;
import com.ixrarel.doctor.business.patientManage.adapter.HhcDetailApplyPeopleAdapter;
import com.ixrarel.doctor.business.patientManage.adapter.HhcDetailCharacteristicAdapter;
import com.ixrarel.doctor.business.patientManage.adapter.HhcDetailSelProjectAdapter;
import com.ixrarel.doctor.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

//套餐详情
public class HhcDetail1Fragment extends BaseFragment {
    /**
     * Bound view fields are package-visible because the binding class assigns them directly; they
     * hold views only between injectFragment and onDestroyView.
     */
    @BindView(R.id.rv_apply_people)
    RecyclerView rvApplyPeople;
    @BindView(R.id.rv_characteristic)
    RecyclerView rvCharacteristic;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_other)
    RecyclerView recyclerOther;
    @BindView(R.id.rv_sel_project)
    RecyclerView rvSelProject;
    @BindView(R.id.tv_supplement_describe)
    TextView tvSupplementDescribe;
    @BindView(R.id.tv_sel)
    TextView tvSel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_sel)
    LinearLayout llSel;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to clear the bound view fields.
     */
    Unbinder unbinder;
    HhcDetailApplyPeopleAdapter applyPeopleAdapter;
    HhcDetailCharacteristicAdapter characteristicAdapter;
    private HhcDetail1Adapter adapter;
    private HhcDetail1Adapter adapterOther;
    public HhcDetailSelProjectAdapter selProjectAdapter;
    /**
     * Chooses which record injectFragment reads and which fill method runs; it is also handed to
     * the optional-item adapter.
     */
    private boolean isOrder = false;
    /**
     * Business type copied from whichever record was shown, when that record carries a business
     * part.
     */
    private int type;
    HhcDetailBean beanDetail;
    HhcOrderDetailBean beanDetail2;
    private callBack callBack;


    /**
     * Creates each adapter over an empty list and attaches it; every layout manager refuses
     * vertical scrolling, so each list lays out all its rows inside the enclosing page. The
     * applicant and characteristic lists use three-column grids. This must run before
     * setBeanDetail or setBeanDetail2, which replace these adapters' data.
     */
    private void initAdapter() {
        applyPeopleAdapter = new HhcDetailApplyPeopleAdapter(new ArrayList<>(), getActivity());
        rvApplyPeople.setLayoutManager(new GridLayoutManager(getActivity(), 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvApplyPeople.setAdapter(applyPeopleAdapter);

        characteristicAdapter = new HhcDetailCharacteristicAdapter(new ArrayList<>(), getActivity());
        rvCharacteristic.setLayoutManager(new GridLayoutManager(getActivity(), 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCharacteristic.setAdapter(characteristicAdapter);

        selProjectAdapter = new HhcDetailSelProjectAdapter(new ArrayList<>());
        rvSelProject.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSelProject.setAdapter(selProjectAdapter);
        // isOrder is already set here, because injectFragment reads the arguments before calling
        // initAdapter.
        selProjectAdapter.setOrder(isOrder);
        adapter = new HhcDetail1Adapter(new ArrayList<>());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.setAdapter(adapter);
        // Both item lists show prices; setBeanDetail later gives them the package total through
        // setTotalPrice.
        adapter.setShowPrice(true);

        adapterOther = new HhcDetail1Adapter(new ArrayList<>());
        recyclerOther.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerOther.setAdapter(adapterOther);
        adapterOther.setShowPrice(true);


    }

    /**
     * Factory for a plain package: stores the mode flag and the record under "beanDetail", and
     * logs the record as JSON.
     */
    public static HhcDetail1Fragment newInstance(boolean isOrder, HhcDetailBean bean) {
        HhcDetail1Fragment fragment = new HhcDetail1Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOrder", isOrder);
        bundle.putSerializable("beanDetail", bean);
        Log.w("tagtestaaaa", new Gson().toJson(bean));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for an order: stores the record under "beanDetail2", so "beanDetail" is absent and
     * reads back as null.
     */
    public static HhcDetail1Fragment newInstance(boolean isOrder, HhcOrderDetailBean bean) {
        HhcDetail1Fragment fragment = new HhcDetail1Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOrder", isOrder);
        bundle.putSerializable("beanDetail2", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_hhc_detail1;
    }

    @Override
    protected void injectFragment(View parentView) {
        unbinder = ButterKnife.bind(HhcDetail1Fragment.this, parentView);
        isOrder = getArguments().getBoolean("isOrder");
        // Each factory sets only one of the two keys, so one of these two fields ends up null.
        beanDetail = (HhcDetailBean) getArguments().getSerializable("beanDetail");
        beanDetail2 = (HhcOrderDetailBean) getArguments().getSerializable("beanDetail2");
        initAdapter();
        // Non-order mode fills from the plain record; order mode fills only when the order record
        // is present, and otherwise the lists stay empty.
        if (!isOrder) {
            setBeanDetail(beanDetail);
        } else {
            if (beanDetail2 != null) {
                setBeanDetail2(beanDetail2);
                LogUtil.e("订单数据",new Gson().toJson(beanDetail2));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in injectFragment.
        unbinder.unbind();
    }

    /**
     * Fills every section from a plain package record and can be called again to replace what is
     * shown, because each adapter is reset with setNewData. Each supplement line is followed by a
     * newline, so ["a","b"] becomes "a\nb\n".
     */
    public void setBeanDetail(HhcDetailBean beanDetail) {
        this.beanDetail = beanDetail;
        adapter.setTotalPrice(beanDetail.getTotalPrice());
        adapterOther.setTotalPrice(beanDetail.getTotalPrice());
        applyPeopleAdapter.setNewData(beanDetail.getApplicableThrongDtos());
        characteristicAdapter.setNewData(beanDetail.getCharacteristicDtos());
        List<String> supplement = beanDetail.getSupplement();
        String s = "";
        for (int i = 0; i < supplement.size(); i++) {
            s += supplement.get(i) + "\n";
        }
        tvSupplementDescribe.setText(s);
        adapter.setNewData(beanDetail.getJsonObject());
        if (beanDetail.getPhysicalExaminationBusiness() != null) {
            type = beanDetail.getPhysicalExaminationBusiness().getType();
        }
        boolean isShowSel = false;
        // Each other-list entry is matched by its check method: "可选体检项目" (optional exam items)
        // feeds the selectable-item list, and "其他" (other) becomes the only row of the second item
        // list. Any other value is ignored. A later matching entry replaces the data from an
        // earlier one, and isShowSel follows the last optional entry, true only if its item list
        // is non-empty.
        if (beanDetail.getOtherJsonObject() != null && beanDetail.getOtherJsonObject().size() > 0) {
            for (int i = 0; i < beanDetail.getOtherJsonObject().size(); i++) {
                if (beanDetail.getOtherJsonObject().get(i).getCheckMethod().equals("可选体检项目")) {
                    selProjectAdapter.setNewData(beanDetail.getOtherJsonObject().get(i).getItemList());
                    selProjectAdapter.setOrder(isOrder);
                    if (beanDetail.getOtherJsonObject().get(i).getItemList().size() > 0) {
                        isShowSel = true;
                    } else {
                        isShowSel = false;
                    }
                } else if (beanDetail.getOtherJsonObject().get(i).getCheckMethod().equals("其他")) {
                    List<HhcDetailBean.JsonObject> jsonObjects = new ArrayList<>();
                    jsonObjects.add(beanDetail.getOtherJsonObject().get(i));
                    adapterOther.setNewData(jsonObjects);
                }
            }
        }
        // The selection block, its label and the other list are shown or hidden together; with no
        // optional entry, all three become GONE.
        llSel.setVisibility(isShowSel?View.VISIBLE:View.GONE);
        tvSel.setVisibility(isShowSel?View.VISIBLE:View.GONE);
        recyclerOther.setVisibility(isShowSel?View.VISIBLE:View.GONE);
        //价格
        if (beanDetail.getTotalPrice() > 0){
            if (beanDetail.getApplicability() == 0) {//女性
                tvPrice.setText("固定套餐价格：￥" + DoubleUtils.toTwoDouble(beanDetail.getTotalPrice()) + "(女)");
            } else if (beanDetail.getApplicability() == 1) {//男性
                tvPrice.setText("固定套餐价格：￥" + DoubleUtils.toTwoDouble(beanDetail.getTotalPrice()) + "(男)");
            } else {
                tvPrice.setText("固定套餐价格：￥" + DoubleUtils.toTwoDouble(beanDetail.getTotalPrice()) + "(女)" + "  ￥" + DoubleUtils.toTwoDouble(beanDetail.getTotalPrice()) + "(男)");
            }
        }else {
            // Equal prices: 0 and 0 clears the text, while 120 and 120 shows one untagged price.
            // Unequal prices: man 0 and woman 280 shows only the female price; man 300 and woman
            // 280 shows the female price, then the male one.
            if (beanDetail.getManTotalPrice() == beanDetail.getWomanTotalPrice()) {
                if (beanDetail.getManTotalPrice() == 0) {
                    tvPrice.setText("");
                } else {
                    tvPrice.setText("固定套餐价格：￥" + DoubleUtils.toTwoDouble(beanDetail.getManTotalPrice()));
                }
            } else {
                if (beanDetail.getManTotalPrice()==0){
                    tvPrice.setText("固定套餐价格：￥" + DoubleUtils.toTwoDouble(beanDetail.getWomanTotalPrice()) + "(女)");
                }else if (beanDetail.getWomanTotalPrice()==0){
                    tvPrice.setText("固定套餐价格：￥" + DoubleUtils.toTwoDouble(beanDetail.getManTotalPrice()) + "(男)");
                }else {
                    tvPrice.setText("固定套餐价格：￥" + DoubleUtils.toTwoDouble(beanDetail.getWomanTotalPrice()) + "(女)" + "  ￥" + DoubleUtils.toTwoDouble(beanDetail.getManTotalPrice()) + "(男)");
                }
            }
        }
    }

    /**
     * Does the same fill as setBeanDetail, but reads the package nested in the order and does not
     * pass a total to the item adapters. A null order part changes nothing. A null package part
     * leaves everything except type untouched.
     */
    public void setBeanDetail2(HhcOrderDetailBean beanDetail2) {
        this.beanDetail2 = beanDetail2;
        if (beanDetail2.getPhysicalExaminationOrderDto() != null) {

            if (beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationBusinessDto()!=null){
                type = beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationBusinessDto().getType();
            }
            if (beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto()!=null){
                List<String> supplement = beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getSupplement();
                String s = "";
                for (int i = 0; i < supplement.size(); i++) {
                    s += supplement.get(i) + "\n";
                }
                tvSupplementDescribe.setText(s);
                applyPeopleAdapter.setNewData(beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getApplicableThrongDtos());
                characteristicAdapter.setNewData(beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getCharacteristicDtos());
                adapter.setNewData(beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getJsonObject());
                boolean isShowSel = false;
                if (beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getOtherJsonObject() != null && beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getOtherJsonObject().size() != 0) {
                    for (int i = 0; i < beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getOtherJsonObject().size(); i++) {
                        if (beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getOtherJsonObject().get(i).getCheckMethod().equals("可选体检项目")) {
                            selProjectAdapter.setNewData(beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getOtherJsonObject().get(i).getItemList());
                            selProjectAdapter.setOrder(isOrder);
                            if (beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getOtherJsonObject().get(i).getItemList().size() > 0) {
                                isShowSel = true;
                            } else {
                                isShowSel = false;
                            }
                        } else if (beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getOtherJsonObject().get(i).getCheckMethod().equals("其他")) {
                            List<HhcDetailBean.JsonObject> jsonObjects = new ArrayList<>();
                            jsonObjects.add(beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getOtherJsonObject().get(i));
                            adapterOther.setNewData(jsonObjects);
                        }
                    }
                }
                llSel.setVisibility(isShowSel?View.VISIBLE:View.GONE);
                tvSel.setVisibility(isShowSel?View.VISIBLE:View.GONE);
                recyclerOther.setVisibility(isShowSel?View.VISIBLE:View.GONE);
            }
            //价格
            if (beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto() != null && beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getTotalPrice()>0) {
                if (beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getApplicability() == 0) {//女性
                    tvPrice.setText("固定套餐价格：￥" + DoubleUtils.toTwoDouble(beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getTotalPrice()) + "(女)");
                } else if (beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getApplicability() == 1) {//男性
                    tvPrice.setText("固定套餐价格：￥" + DoubleUtils.toTwoDouble(beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getTotalPrice()) + "(男)");
                } else {
                    tvPrice.setText("固定套餐价格：￥" + DoubleUtils.toTwoDouble(beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getTotalPrice()) + "(女)" + "  ￥" + DoubleUtils.toTwoDouble(beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getTotalPrice()) + "(男)");
                }
            } else if (beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto() != null && beanDetail2.getMember() != null){
                double price = beanDetail2.getMember().getSex() == 0 ? beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getWomanTotalPrice() : beanDetail2.getPhysicalExaminationOrderDto().getPhysicalExaminationDto().getManTotalPrice();
                tvPrice.setText("固定套餐价格：￥" + DoubleUtils.toTwoDouble(price));
            }
        }
    }


    /**
     * Listener type that receives a package record; setCallBack stores it in the callBack field.
     */
    public interface callBack {
        void getDetailbean(HhcDetailBean bean);
    }

    /**
     * Replaces any listener set earlier.
     */
    public void setCallBack(callBack callBack) {
        this.callBack = callBack;
    }
}
