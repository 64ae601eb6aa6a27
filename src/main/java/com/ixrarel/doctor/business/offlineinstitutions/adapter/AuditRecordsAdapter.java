/*
 * Lists prescription records from ShopBean.ObjectBean items and opens a detail screen when a row
 * is tapped. The flow matches the other record list: getView picks or creates the row holder,
 * stores it in the shared viewHolder field, sets a per-position click handler, and setData then
 * fills that holder. Here setData sets the status label's visibility for both type cases and then
 * adjusts it by status. showPop is a separate path that shows a centered two-button popup and
 * either opens the take-drug screen or hands back to the hosting AuditRecordsActivity.
 */
package com.ixrarel.doctor.business.offlineinstitutions.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ShopBean;
import com.ixrarel.doctor.business.offlineinstitutions.AuditRecordsActivity;
import com.ixrarel.doctor.business.offlineinstitutions.CameraOkDetailsActivity;
import com.ixrarel.doctor.business.offlineinstitutions.JianDetailsActivity;
import com.ixrarel.doctor.business.offlineinstitutions.PrescriptionDetailsActivity;
import com.ixrarel.doctor.business.offlineinstitutions.TakeDrugWayActivity;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.DateUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

public class AuditRecordsAdapter extends BaseAdapter {
    private boolean Change;
    private Context context;
    private int ChangeIndex;
    /**
     * Set by getView just before setData; setData reads it, so the two calls must stay paired for
     * each row.
     */
    ViewHolder viewHolder = null;
    /**
     * Holds the caller's own list reference once constructed.
     */
    List<ShopBean.ObjectBean> chekedList = new ArrayList<>();
    /**
     * Read in setData through equals, so it must not be null when rows are bound.
     */
    private String type;

    public AuditRecordsAdapter(Context context, List<ShopBean.ObjectBean> chekedList, String type) {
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
        // An empty list gives zero rows, and getView is then not asked for any.
        return chekedList.size();
    }

    @Override
    public Object getItem(int i) {
        return chekedList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated only when no recycled view is supplied; the holder is kept in
        // the tag so a reuse skips the view lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_audit_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Reattached on every bind so a recycled row opens the item now at position i, read again
        // when the click happens.
        viewHolder.rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Prescription type 5 goes to CameraOkDetailsActivity, 4 to JianDetailsActivity,
                // and anything else to PrescriptionDetailsActivity; unlike the other record list,
                // no type extra is added.
                if(chekedList.get(i).getPrescriptionType()==5){
                    intent.setClass(context, CameraOkDetailsActivity.class);
                }else if(chekedList.get(i).getPrescriptionType()==4) {
                    intent.setClass(context, JianDetailsActivity.class);
                }else{
                    intent.setClass(context, PrescriptionDetailsActivity.class);
                }
                // The id travels as a string built by appending an empty string; recordId is
                // passed as returned.
                intent.putExtra("id", chekedList.get(i).getId()+"");
                intent.putExtra("recordId", chekedList.get(i).getRecordId());
                context.startActivity(intent);
            }
        });
        ShopBean.ObjectBean beanA = chekedList.get(i);
        setData(beanA);
        return view;
    }

    public void setData(ShopBean.ObjectBean bean) {
        // Visibility is set for both cases first, so a recycled row starts from the right state
        // before the status checks below.
        if(type.equals("0")){
            viewHolder.tvType.setVisibility(View.GONE);
        }else{
            viewHolder.tvType.setVisibility(View.VISIBLE);
        }
        // Name, sex, avatar and age all come from getMemberDto, which must not be null.
        viewHolder.tvName.setText(bean.getMemberDto().getName());
        if(bean.getMemberDto().getSex()==1){
            viewHolder.tvSex.setText("男");
        }else{
            viewHolder.tvSex.setText("女");
        }
        Glide.with(context).load(bean.getMemberDto().getHeadImageUrl()).into(viewHolder. img);
        // Both branches show the open time, so the type does not change which date appears.
        if(type.equals("1")){
            viewHolder.tvTime.setText(DateUtils.getDateToString(bean.getOpenTime()));
        }else{
            viewHolder.tvTime.setText(DateUtils.getDateToString(bean.getOpenTime()));
        }

        // The diagnosis line is shown with its prefix only for a non-empty result and hidden
        // otherwise.
        if(!EmptyUtils.isEmpty(bean.getDiagnosticResult())){
            viewHolder.tvTxt.setVisibility(View.VISIBLE);
            viewHolder.tvTxt.setText("临床诊断："+bean.getDiagnosticResult());
        }else{
            viewHolder.tvTxt.setVisibility(View.GONE);
        }
        viewHolder.tvAge.setText(MyUtil.getAge(bean.getMemberDto().getAge()) + "岁");
        // Statuses -1 and 1 also force the label visible, so with type "0" the label, hidden
        // above, reappears for those two; for example type "0" with status 0 stays hidden, while
        // type "0" with status 1 is shown.
        if(bean.getStatus()==-1){
            viewHolder.tvType.setVisibility(View.VISIBLE);
            viewHolder.tvType.setText("审方不通过");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.red7));
        }else if(bean.getStatus()==0){
            viewHolder.tvType.setText("待审方");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.yellow11));
        }else if(bean.getStatus()==1){
            viewHolder.tvType.setText("审方通过");
            viewHolder.tvType.setVisibility(View.VISIBLE);
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.blue12));
        }else if(bean.getStatus()==6){
            viewHolder.tvType.setText("24小时有效");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.gray17));
        }else{
            // An unlisted status clears the text and keeps the previous colour.
            viewHolder.tvType.setText("");
        }
    }

    /**
     * Holds one row's eight views, filled by ButterKnife.bind when the holder is built.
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

    /**
     * Casts the context to Activity to anchor the popup, and the cancel path casts it to
     * AuditRecordsActivity, so the adapter must be built with that activity as its context or a
     * ClassCastException follows.
     */
    public void showPop(){
        // The popup's layout must contain tv_txt, tv_ok and tv_no, which are looked up in its
        // content view below.
        PopupWindow popupWindow = PopWindowUtils.showCENTERNotDismiss((Activity) context, R.layout.pop_two_button);
        ((TextView) popupWindow.getContentView().findViewById(R.id.tv_txt)).setText("获取处方");
        TextView tvOk = popupWindow.getContentView().findViewById(R.id.tv_ok);
        TextView tvNo = popupWindow.getContentView().findViewById(R.id.tv_no);
       // Dismisses first, so the popup is closed before TakeDrugWayActivity starts.
       tvOk.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               popupWindow.dismiss();
               context.startActivity(new Intent(context, TakeDrugWayActivity.class));
           }
       });
        // Dismisses and then calls getImg on the hosting AuditRecordsActivity.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ((AuditRecordsActivity)context).getImg();
            }
        });
    }

}
