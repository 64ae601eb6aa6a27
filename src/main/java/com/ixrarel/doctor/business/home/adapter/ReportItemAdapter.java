/*
 * Fills one list row per entry of a report's name list, reading the parallel name, result and
 * value lists of a single AnalyserReportDetailBean at the row's position. getView reuses rows
 * through an ItemViewHolder kept in the view's tag. It then picks one of three layouts by the item
 * name. ECG rows show the ll_ecg block with heart rate and a tappable image, heart-rate rows
 * outside device "32" hide both blocks, and all other rows show the ll_top block. The bean is
 * fixed at construction and has no setter, so new data needs a new adapter.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.AnalyserReportDetailBean;
import com.ixrarel.doctor.fui.fdialog.PhotoShowDialog;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportItemAdapter extends BaseAdapter {

    /**
     * The single report whose lists drive every row. nameList sets the row count, and valueList
     * must be at least as long because getView reads it at each position without a bounds check.
     */
    private AnalyserReportDetailBean detailBean;
    private Context context;

    public ReportItemAdapter(AnalyserReportDetailBean detailBean,
                             Context context) {
        this.detailBean = detailBean;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count follows nameList only, so a null nameList throws here.
        return detailBean.getNameList().size();
    }

    @Override
    public Object getItem(int i) {
        return detailBean.getReferenceRange();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ItemViewHolder holder;
        // A row is inflated only when ListView passes no recycled one, and its holder is stored in
        // the tag so later calls skip the findViewById lookups. Because rows are reused, every
        // layout branch below sets both block visibilities, so a reused row does not keep the
        // previous row's layout.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_record_item, null);
            holder = new ItemViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        //判断血糖的测试时长
        if (Integer.parseInt(detailBean.getDeviceId()) == 33) {
            if (detailBean.getDetectionTime() != null) {
                holder.item_name.setText(String.format("%s(" +
                                MyUtil.getSugar(Integer.parseInt(detailBean.getDetectionTime())) + ")",
                        detailBean.getNameList().get(position)));
            } else {
                holder.item_name.setText(detailBean.getNameList().get(position));
            }
        } else {
            holder.item_name.setText(detailBean.getNameList().get(position));
        }

        // The result list may be empty or shorter than nameList. The size check skips colouring
        // when it is empty, and any other failure, such as an index past the end, is caught and
        // printed so the row still renders its name and value.
        try {
            Log.e("dsq", "ResultList().size   " + detailBean.getResultList().size());
            if (detailBean.getResultList().size()>0){
                if (!MyUtil.isEmpty(detailBean.getResultList().get(position))) {
                    holder.item_value.setTextColor(Color.parseColor(MyUtil.getColor(detailBean.getResultList().get(position))));
                    holder.item_state.setTextColor(Color.parseColor(MyUtil.getColor(detailBean.getResultList().get(position))));
                    holder.item_state.setText(detailBean.getResultList().get(position));
                } else {
                    // An empty result still goes through MyUtil.getColor with "", so a reused row
                    // does not keep the previous row's colour.
                    holder.item_value.setTextColor(Color.parseColor(MyUtil.getColor("")));
                    holder.item_state.setTextColor(Color.parseColor(MyUtil.getColor("")));
                    holder.item_state.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The value text is reset to "" when empty, so a recycled row does not show the previous
        // value.
        if (!MyUtil.isEmpty(detailBean.getValueList().get(position))) {
            holder.item_value.setText(detailBean.getValueList().get(position));
        } else {
            holder.item_value.setText("");
        }

        // ECG rows are those whose name contains "心电" (ECG). Title, time, and a label made of the
        // name plus a full-width colon fill the ll_ecg block.
        if (detailBean.getNameList().get(position).contains("心电")) {
            holder.tv_title.setText(detailBean.getCheckName());
            holder.ll_ecg.setVisibility(View.VISIBLE);
            holder.ll_top.setVisibility(View.GONE);
            holder.tv_time.setText(detailBean.getTime());
            holder.tv_ti.setText(detailBean.getNameList().get(position) + "：");

            // The heart rate ("心率") prefers the bean's single value and falls back to the first
            // valueList entry. When both are empty, tv_detail keeps whatever text it already had.
            if (!TextUtils.isEmpty(detailBean.getValue())) {
                holder.tv_detail.setText("心率：" + detailBean.getValue());
            } else if (detailBean.getValueList() != null && detailBean.getValueList().size() > 0) {
                holder.tv_detail.setText("心率：" + detailBean.getValueList().get(0));
            }
            // The valueList entry at this position serves both as the image source and as the only
            // URL passed to PhotoShowDialog, opened at index 0.
            if (detailBean.getValueList() != null && detailBean.getValueList().size() > 0) {
                List<String> urls = new ArrayList<>();
                urls.add(detailBean.getValueList().get(position));
                holder.iv_ecg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returns early when MyUtil.isFastClick reports a rapid repeat tap, so the
                        // dialog is not opened again.
                        if (MyUtil.isFastClick()) {
                            return;
                        }
                        new PhotoShowDialog(context, urls, 0).show();
                    }
                });
                GlideUtils.setCenterImage(holder.iv_ecg, R.mipmap.default_pic, detailBean.getValueList().get(position));
            } else {
                // Without valueList entries, the bean's single value becomes the image source and
                // no click listener is attached here.
                GlideUtils.setCenterImage(holder.iv_ecg, R.mipmap.default_pic, detailBean.getValue());

            }
        } else if (!detailBean.getDeviceId().equals("32") && detailBean.getNameList().get(position).contains("心率")) {
            holder.ll_ecg.setVisibility(View.GONE);
            holder.ll_top.setVisibility(View.GONE);
        } else {
            holder.ll_ecg.setVisibility(View.GONE);
            holder.ll_top.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Caches the ten child views of item_record_item, found once when the row is inflated.
     */
    class ItemViewHolder {
        TextView item_name;
        TextView item_state;
        TextView item_value;
        TextView tv_time;
        TextView tv_detail;
        ImageView iv_ecg;
        LinearLayout ll_ecg;
        LinearLayout ll_top;
        TextView tv_title;
        TextView tv_ti;

        public ItemViewHolder(View view) {
            item_name = view.findViewById(R.id.item_name);
            item_state = view.findViewById(R.id.item_state);
            item_value = view.findViewById(R.id.item_value);
            tv_time = view.findViewById(R.id.tv_time);
            tv_detail = view.findViewById(R.id.tv_detail);
            iv_ecg = view.findViewById(R.id.iv_ecg);
            ll_ecg = view.findViewById(R.id.ll_ecg);
            ll_top = view.findViewById(R.id.ll_top);
            tv_title = view.findViewById(R.id.tv_title);
            tv_ti = view.findViewById(R.id.tv_ti);
        }
    }
}
