/*
 * Shows two kinds of package rows from HhcAnd100Bean: type 0 carries a hospital health-check bean
 * and type 1 carries a bean100. It also tracks which rows are checked. The checked state lives in
 * maps, keyed by a package id, so it survives view recycling. Each change puts the row into the
 * map or removes it, then hands that same map to the OnItemClickListener. Type 0 rows show a price
 * chosen from the total, male and female prices, plus a business price. Type 1 rows show the
 * hospital business price and a validity period.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideUtils;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.Hhc100Bean;
import com.ixrarel.doctor.bean.HhcAnd100Bean;
import com.ixrarel.doctor.bean.HospitalHealthCheckBean;
import com.ixrarel.doctor.utils.DoubleUtils;

import java.util.List;
import java.util.Map;

public class HospitalHealthCheckAdapter extends BaseQuickAdapter<HhcAnd100Bean, BaseViewHolder> {
    /**
     * Holds the checked rows by id. The map itself is passed to the listener, so a receiver sees
     * later changes unless it copies the map. Checking two rows that share an id keeps only the
     * item checked last.
     */
    Map<Long, HhcAnd100Bean> maps = new ArrayMap<>();

    public HospitalHealthCheckAdapter(List<HhcAnd100Bean> data) {
        super(R.layout.item_quick_diagnosis,data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this,view);
        return super.createBaseViewHolder(view);
    }

    /**
     * While this is null, check changes still update maps but nothing is told.
     */
    HospitalHealthCheckAdapter.OnItemClickListener listener;

    public void setOnSelectListener(HospitalHealthCheckAdapter.OnItemClickListener onSelectListener) {
        this.listener = onSelectListener;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, HhcAnd100Bean item) {
        CheckBox view = helper.getConvertView().findViewById(R.id.checkbox_tj);

        // The id stays 0 for type 1 without bean100 or its business record and for any other type, so all such rows share
        // key 0. Type 0 expects getBeanhhc() to be non-null.
        Long id = new Long(0);
        if (item.getType()==0){
            id =(long) item.getBeanhhc().getId();
        }
        if (item.getType()==1 && item.getBean100()!=null && item.getBean100().getPhysicalExaminationBusinessHospitalDto()!=null){
            id =item.getBean100().getPhysicalExaminationBusinessHospitalDto().getId();
        }
        Long finalId = id;
        // The old listener must be detached before setChecked, because a recycled checkbox still
        // holds its previous item's listener. Without this, that listener would fire and add or
        // remove the previous item's id.
        view.setOnCheckedChangeListener(null);
        // The checked state comes only from maps, never from the bean.
        view.setChecked(maps.containsKey(finalId));
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                LogUtils.e("-----------------");
                if (b) {
                    maps.put(finalId, item);
                    //保存当前项目
                } else {
                    if (maps.containsKey(finalId)) {
                        maps.remove(finalId);
                    }
                }
                if (listener != null) {
                    listener.onItemClick(maps);
                }
            }
        });
        if (item.getType()==0){
            HospitalHealthCheckBean beanhhc = item.getBeanhhc();
            GlideUtils.setImgeView(helper.getView(R.id.iv), beanhhc.getImageUrl());
            helper.setText(R.id.tv_name, beanhhc.getName());
            // The business price is added to whichever package price is shown; it is 0 when the
            // bean has no business record.
            double uniPrice = 0;
            if (beanhhc.getPhysicalExaminationBusiness() != null){
                uniPrice = beanhhc.getPhysicalExaminationBusiness().getPrice();
            }
            // tv_qi ends visible only when chooseNum is above zero, since setGone(id, true) keeps
            // a view visible in this library.
            helper.setGone(R.id.tv_qi, true);
            if (beanhhc.getChooseNum()>0){
                helper.setGone(R.id.tv_qi, true);
            }else {
                helper.setGone(R.id.tv_qi, false);
            }
            // A positive totalPrice always wins. Otherwise, equal male and female totals show the
            // male total. Unequal totals show the lower one, or the higher one when the lower is
            // zero.
            if (beanhhc.getManTotalPrice() == beanhhc.getWomanTotalPrice()){
                if (beanhhc.getTotalPrice() > 0){
                    helper.setText(R.id.tv_price, DoubleUtils.toTwoDouble(beanhhc.getTotalPrice()+uniPrice));
                }else {
                    helper.setText(R.id.tv_price, DoubleUtils.toTwoDouble(beanhhc.getManTotalPrice()+uniPrice));
                }
            }else {
                // Example: man 300, woman 200, totalPrice 0 and business price 50 give v1 300 and
                // v2 200, so 250 is shown. With woman 0 instead, v2 is 0 and 350 is shown.
                double v1 = beanhhc.getManTotalPrice() > beanhhc.getWomanTotalPrice() ? beanhhc.getManTotalPrice() : beanhhc.getWomanTotalPrice();
                double v2 = beanhhc.getManTotalPrice() > beanhhc.getWomanTotalPrice() ? beanhhc.getWomanTotalPrice() : beanhhc.getManTotalPrice();
                if (v2 == 0){
                    if (beanhhc.getTotalPrice() > 0){
                        helper.setText(R.id.tv_price, DoubleUtils.toTwoDouble(beanhhc.getTotalPrice()+uniPrice));
                    }else {
                        helper.setText(R.id.tv_price, DoubleUtils.toTwoDouble(v1+uniPrice));
                    }
                }else {
                    if (beanhhc.getTotalPrice() > 0){
                        helper.setText(R.id.tv_price, DoubleUtils.toTwoDouble(beanhhc.getTotalPrice()+uniPrice));
                    }else {
                        helper.setText(R.id.tv_price, DoubleUtils.toTwoDouble(v2+uniPrice));
                    }
                }
            }
            helper.setText(R.id.tv_buy_count, beanhhc.getBuyNum() + "人已购买");
            // The validity text is hidden for type 0 rows.
            helper.setGone(R.id.tv_yxq,false);
            String applicableThronds = "";
            if (beanhhc.getApplicableThrongDtos()!=null){
                // Null or empty names are skipped, and each kept name gets a trailing comma that
                // is cut below: A and B give "A,B," and then "A,B". With no names the text after
                // the label stays empty.
                for (int i = 0; i < beanhhc.getApplicableThrongDtos().size(); i++) {
                    if (beanhhc.getApplicableThrongDtos().get(i).getName()!=null && !beanhhc.getApplicableThrongDtos().get(i).getName().equals("")){
                        applicableThronds = applicableThronds+beanhhc.getApplicableThrongDtos().get(i).getName()+",";
                    }
                }
            }

            helper.setText(R.id.tv_content, "适用对象：" + (applicableThronds.length()>0?applicableThronds.substring(0,applicableThronds.length()-1):applicableThronds));
        }else if (item.getType()==1 && item.getBean100()!=null){
            Hhc100Bean bean100 = item.getBean100();
            GlideUtils.setImgeView(helper.getView(R.id.iv), bean100.getImageUrl());
            helper.setText(R.id.tv_name, bean100.getName());
            helper.setText(R.id.tv_content, "适用对象：" + bean100.getApplicableThrong());
            helper.setText(R.id.tv_yxq, "有效期：" + bean100.getValidPeriod()+"月");
            helper.setGone(R.id.tv_qi, false);

            if (bean100.getPhysicalExaminationBusinessHospitalDto()!=null){
                helper.setText(R.id.tv_price,DoubleUtils.toTwoDouble(bean100.getPhysicalExaminationBusinessHospitalDto().getPrice()));
            }
            helper.setText(R.id.tv_buy_count, bean100.getBuyNum() + "人已购买");
            // The validity text is shown for type 1 rows, after its text is set above.
            helper.setGone(R.id.tv_yxq,true);


        }

    }

    /**
     * Receives the whole map of checked rows after each check change.
     */
    public interface OnItemClickListener {

        void onItemClick(Map<Long, HhcAnd100Bean> maps);

    }
}
