/*
 * Shows prescription records in a list adapter, one item_audit_record row per
 * DoctorDrugBean.ObjectBean. getView inflates or reuses a row, keeps its holder in the shared
 * viewHolder field, attaches a click handler and then calls setData. setData fills whichever row
 * getView prepared last. The type string given at construction decides whether the status label is
 * hidden and which details screen a click opens.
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
import com.ixrarel.doctor.business.offlineinstitutions.PrescriptionDetailsActivity;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.DateUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorDrugListAdapter extends BaseAdapter {
    /**
     * Points at the holder of the row being built. setData reads this field instead of taking a
     * holder argument.
     */
    ViewHolder viewHolder = null;
    private Context context;
    List<DoctorDrugBean.ObjectBean> chekedList = new ArrayList<>();
    /**
     * Compared with "4" on every click and every bind, so it must not be null.
     */
    private String type;

    public DoctorDrugListAdapter(Context context, List<DoctorDrugBean.ObjectBean> chekedList,String type) {
        this.context = context;
        this.chekedList = chekedList;
        this.type=type;
    }

    private boolean Change;

    public boolean isChange() {
        return Change;
    }

    public void setChange(boolean change) {
        Change = change;
    }


    private int ChangeIndex;

    public int getChangeIndex() {
        return ChangeIndex;
    }

    public void setChangeIndex(int changeIndex) {
        ChangeIndex = changeIndex;
    }

    @Override
    public int getCount() {
        return chekedList.size();
    }

    @Override
    public Object getItem(int position) {
        return chekedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available. Otherwise the holder saved in the
        // tag is reused, which avoids repeating the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_audit_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The listener is replaced on each bind, so a recycled row opens the record that is now at
        // its position.
        viewHolder.rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "4" always opens JianDetailsActivity. Other types open
                // CameraOkDetailsActivity when prescriptionType is 5 and
                // PrescriptionDetailsActivity otherwise. Every screen receives the id as a string
                // extra, plus the recordId.
                if (type.equals("4")){
                    context.startActivity(new Intent(context, JianDetailsActivity.class)
                            .putExtra("id",""+chekedList.get(position).getId())
                            .putExtra("recordId",chekedList.get(position).getRecordId()));                }else {
                    if (chekedList.get(position).getPrescriptionType()==5){
                        context.startActivity(new Intent(context, CameraOkDetailsActivity.class)
                                .putExtra("id",""+chekedList.get(position).getId())
                                .putExtra("recordId",chekedList.get(position).getRecordId()));

                    }else {
                        context.startActivity(new Intent(context, PrescriptionDetailsActivity.class)
                                .putExtra("id",""+chekedList.get(position).getId())
                                .putExtra("recordId",chekedList.get(position).getRecordId()));

                    }


                }
            }
        });


        setData(chekedList.get(position));
        return convertView;
    }

    /**
     * getView must already have set viewHolder for this row. getMemberDto must not be null,
     * because the name, sex, avatar and age are all read from it.
     */
    public void setData(DoctorDrugBean.ObjectBean bean) {

        viewHolder.tvName.setText(bean.getMemberDto().getName());
        // Sex 1 shows 男 (male). Every other value, 0 included, shows 女 (female).
        if (bean.getMemberDto().getSex()==1){
            viewHolder.tvSex.setText("男");
        }else {
            viewHolder.tvSex.setText("女");

        }

        // The label is only ever hidden, never made visible again. Since type is fixed for the
        // adapter, every row of a type "4" list hides it.
        if (type.equals("4")){
            viewHolder.tvType.setVisibility(View.GONE);
        }
        // Status maps -1 to rejected, 0 to pending, 1 to approved and 6 to valid for 24 hours. Any
        // other value clears the label text.
        if (bean.getStatus()==-1){
            viewHolder.tvType.setText("审方不通过");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.red7));
        }else if (bean.getStatus()==0){
            viewHolder.tvType.setText("待审方");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.yellow11));

        }else if (bean.getStatus()==1){
            viewHolder.tvType.setText("审方通过");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.blue12));

        }else if (bean.getStatus()==6){
            viewHolder.tvType.setText("24小时有效");
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.gray17));

        }else {
            viewHolder.tvType.setText("");
        }

        // An empty diagnostic result hides the line instead of showing the prefix alone.
        // Visibility is set in both branches because rows are recycled.
        if (!EmptyUtils.isEmpty(bean.getDiagnosticResult())) {
            viewHolder.tvTxt.setVisibility(View.VISIBLE);
            viewHolder.tvTxt.setText("临床诊断：" + bean.getDiagnosticResult());
        } else {
            viewHolder.tvTxt.setVisibility(View.GONE);
        }
        Glide.with(context).load(bean.getMemberDto().getHeadImageUrl()).into(viewHolder.img);

        viewHolder.tvTime.setText(DateUtils.getDateToString(bean.getOpenTime()));

        // MyUtil.getAge converts the member's age value before the 岁 (years) suffix is added.
        viewHolder.tvAge.setText(MyUtil.getAge(bean.getMemberDto().getAge()) + "岁");
    }


    /**
     * ButterKnife.bind fills these fields through DoctorDrugListAdapter$ViewHolder_ViewBinding.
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
