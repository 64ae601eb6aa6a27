/*
 * Shows prescription records as list rows, one per DoctorDrugBean.ObjectBean in the list handed to
 * the constructor. getView inflates a row or reuses a recycled one, keeps the row's holder both in
 * the view tag and in the shared viewHolder field, attaches a click handler for that position, and
 * then calls setData. setData writes into whatever viewHolder points to at that moment, so it must
 * run straight after getView picks the holder; a call from elsewhere writes into the last row
 * prepared. The type string given at construction decides whether the status label is hidden and
 * which timestamp is shown, and is passed on to one detail screen.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DoctorDrugBean;
import com.ixrarel.doctor.business.offlineinstitutions.CameraOkDetailsActivity;
import com.ixrarel.doctor.business.offlineinstitutions.JianDetailsActivity;
import com.ixrarel.doctor.business.offlineinstitutions.WaitAuditDetailsActivity;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.DateUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class AharmacistAdapter extends BaseAdapter {
    private boolean Change;
    private Context context;
    private int ChangeIndex;
    /**
     * Holder of the row most recently handed out by getView; setData reads this field instead of
     * taking a holder as an argument.
     */
    ViewHolder viewHolder = null;
    /**
     * The constructor replaces this with the caller's list reference, so the adapter reads the
     * caller's list directly rather than a copy.
     */
    List<DoctorDrugBean.ObjectBean> chekedList = new ArrayList<>();
    /**
     * Compared with "0" and "1" in setData through equals, so a null type throws as soon as a row
     * is bound.
     */
    String type;

    public AharmacistAdapter(Context context, List<DoctorDrugBean.ObjectBean> chekedList, String type) {
        this.context = context;
        this.chekedList = chekedList;
        this.type = type;
    }

    public boolean isChange() {
        return Change;
    }

    public void setChange(boolean change) {
        Change = change;
    }

    public int getChangeIndex() {
        return ChangeIndex;
    }

    public void setChangeIndex(int changeIndex) {
        ChangeIndex = changeIndex;
    }

    @Override
    public int getCount() {
        // Row count follows the list size; an empty list shows no rows.
        return chekedList.size();
    }

    @Override
    public Object getItem(int i) {
        return chekedList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an item's id changes when it moves in the list.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A null view means no recycled row is available: a new row is inflated and its holder
        // stored as the tag, so a later reuse gets the same holder back with its views already
        // found.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_audit_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The listener is set again on every bind because a recycled row may now show another
        // position; i is captured for this bind and the list is read again at click time, so it
        // must still hold an item at i.
        viewHolder.rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Prescription type 5 opens CameraOkDetailsActivity and 4 opens
                // JianDetailsActivity; any other value, such as 3, opens WaitAuditDetailsActivity
                // and is the only case that also passes the adapter's type.
                if(chekedList.get(i).getPrescriptionType()==5){
                    intent.setClass(context, CameraOkDetailsActivity.class);
                }else if(chekedList.get(i).getPrescriptionType()==4){
                    intent.setClass(context, JianDetailsActivity.class);
                }else{
                    intent.setClass(context, WaitAuditDetailsActivity.class);
                    intent.putExtra("type",type);
                }

                // The id is sent as a string by appending an empty string; recordId is passed
                // exactly as getRecordId returns it.
                intent.putExtra("id", chekedList.get(i).getId()+"");
                intent.putExtra("recordId", chekedList.get(i).getRecordId());
                context.startActivity(intent);
            }
        });
        DoctorDrugBean.ObjectBean beanA = chekedList.get(i);
        // Relies on viewHolder having been assigned just above for this same row.
        setData(beanA);
        return view;
    }

    public void setData(DoctorDrugBean.ObjectBean bean) {
        // Type "0" hides the status label.
        if(type.equals("0")){
            viewHolder.tvType.setVisibility(View.GONE);
        }
        // getMemberDto must return a member, since name, sex, avatar and age are all read from it.
        viewHolder.tvName.setText(bean.getMemberDto().getName());
        // Sex code 1 gets one label; every other value, including unknown codes, gets the other.
        if(bean.getMemberDto().getSex()==1){
            viewHolder.tvSex.setText("男");
        }else{
            viewHolder.tvSex.setText("女");
        }
        // Statuses -1, 0, 1 and 6 each get their own label and colour; any other status clears the
        // text but keeps whatever colour the view already had.
        if(bean.getStatus()==-1){
            viewHolder.tvType.setText("审方不通过");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.red7));
        }else if(bean.getStatus()==0){
            viewHolder.tvType.setText("待审方");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.yellow11));
        }else if(bean.getStatus()==1){
            viewHolder.tvType.setText("审方通过");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.blue12));
        }else if(bean.getStatus()==6){
            viewHolder.tvType.setText("24小时有效");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.gray17));
        }else{
            viewHolder.tvType.setText("");
        }
        // The diagnosis line appears with a prefix only when EmptyUtils reports a non-empty
        // result; otherwise it is hidden, so a recycled row does not keep the previous item's
        // diagnosis visible.
        if(!EmptyUtils.isEmpty(bean.getDiagnosticResult())){
            viewHolder.tvTxt.setVisibility(View.VISIBLE);
            viewHolder.tvTxt.setText("临床诊断："+bean.getDiagnosticResult());
        }else{
            viewHolder.tvTxt.setVisibility(View.GONE);
        }

        // Glide loads the avatar asynchronously; on a recycled row the new request replaces any
        // pending one for the same image view.
        Glide.with(context).load(bean.getMemberDto().getHeadImageUrl()).into(viewHolder. img);
        // Type "1" shows the review time and any other type shows the open time, both formatted by
        // DateUtils.getDateToString.
        if(type.equals("1")){
            viewHolder.tvTime.setText(DateUtils.getDateToString(bean.getReviewTime()));
        }else{
            viewHolder.tvTime.setText(DateUtils.getDateToString(bean.getOpenTime()));
        }
        // The age text is MyUtil.getAge applied to the member's age, with a suffix appended.
        viewHolder.tvAge.setText(MyUtil.getAge(bean.getMemberDto().getAge()) + "岁");
    }

    /**
     * Holds one row's eight views; ButterKnife.bind fills them through this holder's binding class
     * when the holder is built.
     */
    class ViewHolder {
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_txt)
        TextView tvTxt;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rv)
        RelativeLayout rv;
        @BindView(R.id.tv_sex)
        TextView tvSex;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
