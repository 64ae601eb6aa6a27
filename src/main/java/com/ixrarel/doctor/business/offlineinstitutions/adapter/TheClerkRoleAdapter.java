/*
 * Lists doctors in a ListView for picking one for remote consultation or prescription. getView
 * binds each row through setData, toggles the expert tag, and wires two listeners. The card click
 * checks that the doctor is online and calls getPrice. The show/hide text flips the bean's expand
 * flag and refreshes the list. getPrice asks the API whether the consultation can go ahead and, if
 * so, opens RequestPrescriptionPatientActivity with the doctor's details plus the type and patient
 * given to the constructor.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.PriceBean;
import com.ixrarel.doctor.bean.TheClerkRoleBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.offlineinstitutions.RequestPrescriptionPatientActivity;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.view.ExpandableTextView;
import com.ixrarel.doctor.utils.lx.view.view.PopButtonUtils;

import java.util.List;

public class TheClerkRoleAdapter extends BaseAdapter {


    private Context context;
    /**
     * Holder of the row last prepared in getView; setData writes into it, so setData has to be
     * called right after getView assigns it.
     */
    ViewHolder viewHolder = null;
    private boolean Change;
    private int ChangeIndex;
    private List<TheClerkRoleBean.ObjectBean> objectlist;
    private String type;
    /**
     * Patient passed along unchanged as the data extra when a doctor is picked.
     */
    private PatientBean mPatientBean;
    public TheClerkRoleAdapter(Context context, List<TheClerkRoleBean.ObjectBean> objectlist, String type, PatientBean patientBean) {
        this.context = context;
        this.type = type;
        this.objectlist = objectlist;
        this.mPatientBean=patientBean;
    }

    public int getChangeIndex() {
        return ChangeIndex;
    }

    @Override
    public int getCount() {
        return objectlist.size();
    }

    @Override
    public Object getItem(int position) {
        return objectlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_the_clerk_role, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The bean is captured final so both click listeners act on this row's doctor; the
        // listeners are set again on every getView, so a recycled row gets ones for its new
        // position.
        final TheClerkRoleBean.ObjectBean objectBean = objectlist.get(position);
        this.setData(objectBean);
        if(objectBean.getIsExpert()==1){//是否专家
            viewHolder.tvHsLevel.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvHsLevel.setVisibility(View.GONE);
        }
        viewHolder.rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An offline doctor only gets a toast, and no price request is sent.
                if(objectBean.getIsOnline()==1){
                    getPrice(objectBean);
                }else{
                    ToastUtil.showMessage("此医生暂时不在线");
                }
            }
        });
        viewHolder.tvShowHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("点击展开收起","ll");
                // The expand state lives on the bean, not the view, so it survives recycling;
                // notifyDataSetChanged reruns setData, which applies sethide or setshow to the
                // description.
                if(!objectBean.isShowHide()){
                    objectBean.setShowHide(true);
                    viewHolder.tvShowHide.setText("收起");
                }else{
                    objectBean.setShowHide(false);
                    viewHolder.tvShowHide.setText("展开");
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public boolean isChange() {
        return Change;
    }

    public void setChange(boolean change) {
        Change = change;
    }

    public void setChangeIndex(int changeIndex) {
        ChangeIndex = changeIndex;
    }

    public void setData(TheClerkRoleBean.ObjectBean bean) {
        viewHolder.tvName.setText(bean.getNickName());
        Glide.with(context).load(bean.getHeadImageUrl()).into(viewHolder.imgHead);
        viewHolder.tvLevel.setText(bean.getPositionName());
        viewHolder.tvHs.setText(bean.getHospitalName()+"     "+bean.getDepartmentName());
        viewHolder.tvTxt.setText("擅长："+bean.getRemark());
        viewHolder.tvTxt.setClickText(false);
        // The toggle appears only when the text with its 3-character prefix is longer than 39
        // characters; a remark of 37 characters gives 40 and shows it. INVISIBLE keeps the
        // toggle's space in the layout.
        String str = "擅长："+bean.getRemark();
        if(str.length()>39){
            viewHolder.tvShowHide.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvShowHide.setVisibility(View.INVISIBLE);
        }
        // Only online doctors show the consult label; tvOnline stays hidden in both branches.
        if(bean.getIsOnline()==1){
            viewHolder.tvOnline.setVisibility(View.GONE);
            viewHolder.tvPlease.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvOnline.setVisibility(View.GONE);
            viewHolder.tvPlease.setVisibility(View.GONE);
        }

        if(!bean.isShowHide()){
            viewHolder.tvShowHide.setText("展开");
            viewHolder.tvTxt.sethide();
        }else{
            viewHolder.tvShowHide.setText("收起");
            viewHolder.tvTxt.setshow();
        }

        // The price is cleared first, so a recycled row does not keep the previous doctor's price
        // when the new doctor is free.
        viewHolder.tvPrice.setText("");
        // The free label is chosen when inviolable is 1, when there is no service config, or when
        // its price is 0 or less; otherwise the price fills both the price text and the consult
        // label.
        if(bean.getInviolable()==1){//1表示医生免费咨询
            viewHolder.tvPlease.setText("免费咨询/处方");
        }else{
            if(!EmptyUtils.isEmpty(bean.getServConfig())){
                if(bean.getServConfig().getPrice()>0){
                    viewHolder.tvPrice.setText("¥ "+bean.getServConfig().getPrice());
                    viewHolder.tvPlease.setText(bean.getServConfig().getPrice() + "元"+"  远程咨询/处方");
                }else{
                    viewHolder.tvPlease.setText("免费咨询/处方");
                }
            }else{
                viewHolder.tvPlease.setText("免费咨询/处方");
            }
        }
    }




    class ViewHolder {

        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_hs)
        TextView tvHs;
        @BindView(R.id.tv_txt)
        ExpandableTextView tvTxt;
        @BindView(R.id.tv_hs_level)
        TextView tvHsLevel;
        @BindView(R.id.rv)
        CardView rv;
        @BindView(R.id.tv_online)
        TextView tvOnline;
        @BindView(R.id.tv_show_hide)
        TextView tvShowHide;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_please)
        TextView tvPlease;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Sends the doctor id, cast to int, and the inviolable flag to the price API; the outcome is
     * handled only in the subscribe callbacks.
     */
    public void getPrice(TheClerkRoleBean.ObjectBean bean) {
        DoctorApiHelper.INSTANCE.getPrice((int) bean.getId(),bean.getInviolable()).subscribe(entity -> {
            if(entity.isSuccess()){
                Gson gson = new Gson();
                // The response entity is written to JSON and parsed back as PriceBean so that its
                // typed object and isOk flag can be read.
                PriceBean o = gson.fromJson(gson.toJson(entity), PriceBean.class);
                Log.e("价格数据", new Gson().toJson(o));
                if(o.getObject().isOk()){
                    // The id goes out as a string extra, while type and patient come from the
                    // constructor.
                    context.startActivity(new Intent(context, RequestPrescriptionPatientActivity.class).putExtra("type", type)
                            .putExtra("data", mPatientBean).putExtra("ryUserId", bean.getRyUserId())
                            .putExtra("hospitalName", bean.getHospitalName())
                            .putExtra("name", bean.getNickName())
                            .putExtra("id",""+(int)bean.getId()));
                }else{
                    // When isOk is false, a one-button dialog says the store balance is too low; a
                    // response that is not a success does nothing.
                    PopButtonUtils.getInstance().showOneButton(context,"店铺余额不足，请联系店长充值！");
                }
            }
        }, throwable -> {
            // Appending an empty string lets a null error message print as null.
            ToastUtil.showMessage(throwable.getMessage()+"");
            Log.e("数据3A", throwable.getMessage() + "");
        });
    }
}
