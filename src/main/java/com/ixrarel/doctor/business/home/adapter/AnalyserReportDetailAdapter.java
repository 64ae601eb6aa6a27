/*
 * Binds report detail entries into rows that take one of two forms. When an entry's name list is
 * empty, the row shows a single check name, value and result with colours from MyUtil. Otherwise
 * it hides that block and fills a nested list through ReportItemAdapter. Entries whose check name
 * contains 心电 get blue text and a 详情 link that opens a dialog with the reference range; in list
 * form they lose their title bar instead. A code tip appears only for a narrow set of source,
 * device and valid values.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qzc.customdialog.CustomDialog;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.AnalyserReportDetailBean;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.widget.MyListView;

import java.util.List;

public class AnalyserReportDetailAdapter extends RecyclerView.Adapter<AnalyserReportDetailAdapter.ViewHolder> {
    private List<AnalyserReportDetailBean> data;
    /**
     * Kept as an Activity because CustomDialog.with and the colour resources are taken from it.
     */
    private Activity context;

    public AnalyserReportDetailAdapter(Activity context, List<AnalyserReportDetailBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; it is held as passed in.
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.item_time.setText(data.get(position).getTime());
        if (MyUtil.isEmpty(data.get(position).getNameList())) {
            holder.result_list.setVisibility(View.GONE);
            holder.layout_result.setVisibility(View.VISIBLE);
            holder.rl_title.setVisibility(View.VISIBLE);
            holder.ll_top.setVisibility(View.VISIBLE);
            holder.tv_title.setText("");
            // Rows are recycled, so the listener is cleared first. Without this, a non-ECG row
            // could keep an earlier row's dialog listener.
            holder.item_result.setOnClickListener(null);
            // With a null check name no text is set here; the branch below still sets the result
            // text and colour.
            if (data.get(position).getCheckName() != null) {
                if (data.get(position).getCheckName().contains("心电")) {
                    holder.item_result.setText("详情");
                    holder.item_result.setOnClickListener(v -> {

                        // A new dialog is built on each click. Only the look_cancel view dismisses
                        // through the custom click handler, and other clicks inside the dialog are
                        // ignored.
                        CustomDialog dialog = CustomDialog.with(context)
                                .setLayoutId(R.layout.dialog_ecg_layout)
                                .setWidthHeight(-2, -2)
                                .setCancelStrategy(true, true) //1为按返回按钮取消，2为点击空白处取消
                                .create();
                        dialog.setText(R.id.loodData, data.get(position).getReferenceRange());
                        dialog.setCustomClicks((view, dialog1, dd) -> {
                            if (view.getId() == R.id.look_cancel) {
                                dialog.dismiss();
                            }
                        });


                    });
                } else {
                    holder.item_result.setText(data.get(position).getResult());
                }
            }
            if (data.get(position).getCheckName() != null && data.get(position).getCheckName().contains("心电")) {
                holder.item_value.setTextColor(context.getResources().getColor(R.color.color_4889F8));
                holder.item_result.setTextColor(context.getResources().getColor(R.color.color_4889F8));
            } else {
                if (!MyUtil.isEmpty(data.get(position).getResult())) {
                    // MyUtil.getColor maps the result text to a colour string, which
                    // Color.parseColor turns into the value and result text colour.
                    holder.item_value.setTextColor(Color.parseColor(MyUtil.getColor(data.get(position).getResult())));
                    holder.item_result.setTextColor(Color.parseColor(MyUtil.getColor(data.get(position).getResult())));
                    holder.item_result.setText(data.get(position).getResult());

                } else {
                    holder.item_value.setTextColor(Color.parseColor(MyUtil.getColor("")));
                    holder.item_result.setTextColor(Color.parseColor(MyUtil.getColor("")));
                    holder.item_result.setText("");
                }
            }
            if (!MyUtil.isEmpty(data.get(position).getDetectionTime())) {
                // detectionTime must be an integer string, or parseInt throws. Example: check name
                // X with getSugar returning Y gives the text X(Y).
                String subString = String.format("%s(" + MyUtil.getSugar(Integer.parseInt(data.get(position).getDetectionTime())) + ")", data.get(position).getCheckName());
                holder.item_checkName.setText(subString);
            } else {
                holder.item_checkName.setText(data.get(position).getCheckName());
            }
            // Only the first entry of the value list is shown. With a null or empty list,
            // item_value is cleared.
            if (data.get(position) != null && data.get(position).getValueList() != null && data.get(position).getValueList().size() > 0) {
                holder.item_value.setText(data.get(position).getValueList().get(0));
            } else {
                holder.item_value.setText("");
            }

        } else {
            // List form: 心电 entries hide rl_title and ll_top, and other named entries show them.
            // With no name, both are shown with an empty title.
            if (!TextUtils.isEmpty(data.get(position).getCheckName())) {
                if (data.get(position).getCheckName().contains("心电")) {
                    holder.rl_title.setVisibility(View.GONE);
                    holder.ll_top.setVisibility(View.GONE);
                } else {
                    holder.rl_title.setVisibility(View.VISIBLE);
                    holder.ll_top.setVisibility(View.VISIBLE);
                }
                holder.tv_title.setText(data.get(position).getCheckName());
            } else {
                holder.rl_title.setVisibility(View.VISIBLE);
                holder.ll_top.setVisibility(View.VISIBLE);
                holder.tv_title.setText("");
            }
            holder.layout_result.setVisibility(View.GONE);
            holder.result_list.setVisibility(View.VISIBLE);
            // A new nested adapter is created on every bind and given the whole entry.
            holder.result_list.setAdapter(new ReportItemAdapter(data.get(position), context));
        }

        // code_tips is visible only when source is "2", deviceId is 47, 37, 38 or 33, and valid is
        // not 1. Every other path hides it, which also resets recycled rows. When source is "2",
        // deviceId must be non-null.
        if(!TextUtils.isEmpty(data.get(position).getSource())){
            if(data.get(position).getSource().equals("2")){
                if(data.get(position).getDeviceId().equals("47")
                        ||data.get(position).getDeviceId().equals("37")
                        ||data.get(position).getDeviceId().equals("38")
                        ||data.get(position).getDeviceId().equals("33")){
                    if(data.get(position).getValid()==1){
                        holder.code_tips.setVisibility(View.GONE);

                    }else {
                        holder.code_tips.setVisibility(View.VISIBLE);
                    }
                }else {
                    holder.code_tips.setVisibility(View.GONE);
                }
            }else {
                holder.code_tips.setVisibility(View.GONE);
            }
        }else {
            holder.code_tips.setVisibility(View.GONE);
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps the layout params from
        // its XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_analyser_report_detail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_title, item_time, item_checkName, item_value, item_result, tv_time, tv_detail, tv_title;
        /**
         * This itemView field hides the inherited ViewHolder.itemView. Inside the holder, the name
         * refers to the view with id itemView, not the row root.
         */
        LinearLayout itemView, layout_result;
        MyListView result_list;

        TextView code_tips;
        ImageView iv_ecg;
        RelativeLayout rl_title;
        LinearLayout ll_top;

        public ViewHolder(View view) {
            super(view);
            item_title = view.findViewById(R.id.item_title);
            item_time = view.findViewById(R.id.item_time);
            item_checkName = view.findViewById(R.id.item_checkName);
            item_value = view.findViewById(R.id.item_value);
            item_result = view.findViewById(R.id.item_result);
            itemView = view.findViewById(R.id.itemView);
            layout_result = view.findViewById(R.id.layout_result);
            result_list = view.findViewById(R.id.result_list);
            code_tips = view.findViewById(R.id.code_tips);
            tv_time = view.findViewById(R.id.tv_time);
            tv_detail = view.findViewById(R.id.tv_detail);
            iv_ecg = view.findViewById(R.id.iv_ecg);
            rl_title = view.findViewById(R.id.rl_title);
            ll_top = view.findViewById(R.id.ll_top);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items move.
        return position;
    }

}
