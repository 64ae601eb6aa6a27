/*
 * Renders a ListView of detection records (BaseData) grouped by test item: neighbouring records
 * with equal getTestItem form one group, and only its first row shows the title header.
 * getItemViewType gives each row a role by comparing it with the record before it. getView uses
 * that role to show either a single name, value and state line, or a nested ItemAdapter list when
 * getTestNames is not empty. Rows may also offer a detail dialog, a reference-range dialog, a
 * statistics icon reported through OnStatisticsClickListener for some device ids, and a photo
 * viewer for values holding "http". Grouping works only if records of one test item sit next to
 * each other in the list.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qzc.customdialog.CustomDialog;
import com.norravex.uitls.DetectValueUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.report.BaseData;
import com.ixrarel.doctor.fui.fdialog.PhotoShowDialog;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class HistoryResultRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list given to the constructor, held by reference, so addData and clearData change the
     * caller's list too.
     */
    private List<BaseData> data;
    /**
     * Row roles: TYPE_ITEM starts a group with a header, CONTENT_ITEM continues a group with one
     * result line, and CONTENT_ITEMS continues a group with a nested list.
     */
    private static final int TYPE_ITEM = 0;
    private static final int CONTENT_ITEM = 1;
    private static final int CONTENT_ITEMS = 2;
    private Activity activity;
    private OnStatisticsClickListener listener;
    /**
     * activity is used to build the dialogs; context is used for inflation, colors and the photo
     * dialog.
     */
    public HistoryResultRecordAdapter(Activity activity, Context context, List<BaseData> list, OnStatisticsClickListener listener) {
        this.data = list;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }

    public void addData(List<BaseData> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public List<BaseData> getData() {
        return data;
    }

    /**
     * Strips "mmol/L" and "μmol/L" from the value, then formats what is left by device id.
     * Example: "5.6mmol/L" with id 33 passes "5.6" to handleValueWithUnit as VALUE_TYPE_BLOOD. Ids
     * 37, 38 and 47 go there too, as URIC, CHOL and BLOOD_KETONE. Any other id returns the raw
     * value with its unit still in it, and a null record or empty value gives "".
     */
    public String getDectValue(BaseData detectValue) {
        if (detectValue == null || TextUtils.isEmpty(detectValue.getValue())) {
            return "";
        }
        String replace = detectValue.getValue().replace("mmol/L", "").replace("μmol/L", "");
        if (detectValue.getDeviceId() == 33) {
            return DetectValueUtils.handleValueWithUnit(DetectValueUtils.VALUE_TYPE.VALUE_TYPE_BLOOD, replace);
        } else if (detectValue.getDeviceId() == 37) {
            return DetectValueUtils.handleValueWithUnit(DetectValueUtils.VALUE_TYPE.VALUE_TYPE_URIC, replace);
        } else if (detectValue.getDeviceId() == 38) {
            return DetectValueUtils.handleValueWithUnit(DetectValueUtils.VALUE_TYPE.VALUE_TYPE_CHOL, replace);
        } else if (detectValue.getDeviceId() == 47) {
            return DetectValueUtils.handleValueWithUnit(DetectValueUtils.VALUE_TYPE.VALUE_TYPE_BLOOD_KETONE, replace);
        } else {
            return detectValue.getValue();
        }
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the device id, so all rows from one device share the same id.
        return data.get(i).getDeviceId();
    }

    @Override
    public int getViewTypeCount() {
        // One type per role constant; ListView only hands getView a recycled view from a row of
        // the same type.
        return 3;
    }

    /**
     * Example: test items A, A, B give TYPE_ITEM at 0, CONTENT_ITEM at 1 (CONTENT_ITEMS if that
     * record has test names), and TYPE_ITEM at 2. Every record from position 1 on needs a non-null
     * getTestItem, because equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ITEM;
        }
        if (data.get(position).getTestItem().equals(data.get(position - 1).getTestItem())) {
            if (!MyUtil.isEmpty(data.get(position).getTestNames())) {
                return CONTENT_ITEMS;
            } else {
                return CONTENT_ITEM;
            }
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Standard convertView reuse: the holder is stored as the view's tag on first inflation
        // and read back afterwards.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_history_record_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final BaseData dataResult = data.get(i);
        // code_tips is hidden only when getValid is exactly 1; any other value shows it.
        if (dataResult.getValid().intValue() == 1) {
            viewHolder.code_tips.setVisibility(View.GONE);
        } else {
            viewHolder.code_tips.setVisibility(View.VISIBLE);
        }
        // A header row also shows its own record's result, since that first record has no row of
        // its own beneath the title.
        if (getItemViewType(i) == TYPE_ITEM) {
            viewHolder.layout_title.setVisibility(View.VISIBLE);
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.item_title.setText(dataResult.getTestItem());
            if (!MyUtil.isEmpty(dataResult.getTestNames())) {
                viewHolder.item_list.setVisibility(View.VISIBLE);
                viewHolder.layout_result.setVisibility(View.GONE);
                // A fresh ItemAdapter is built on each bind, so the nested list always reflects
                // this row's record.
                ItemAdapter itemAdapter = new ItemAdapter(dataResult, context);
                viewHolder.item_list.setAdapter(itemAdapter);
            } else {
                viewHolder.item_list.setVisibility(View.GONE);
                viewHolder.layout_result.setVisibility(View.VISIBLE);
                // For device 33 the result name gets MyUtil.getSugar of the detection time
                // appended in parentheses.
                if (dataResult.getDeviceId() != 33) {
                    viewHolder.result_name.setText(dataResult.getTestName());
                } else {
                    viewHolder.result_name.setText(dataResult.getTestName() + "(" + MyUtil.getSugar(dataResult.getDetectionTime()) + ")");
                }
                // For device 36 the state text becomes a fixed label, and tapping it opens the
                // dialog_ecg_layout dialog showing intelligentResultMap; look_cancel closes it.
                if (dataResult.getDeviceId() == 36) {
                    viewHolder.result_value.setText(dataResult.getValue());
                    viewHolder.result_state.setText("详情");
                    viewHolder.result_state.setOnClickListener((View view1) -> {
                        CustomDialog dialog = CustomDialog.with(activity)
                                .setLayoutId(R.layout.dialog_ecg_layout)
                                .setWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setCancelStrategy(true, true)
                                .create();
                        dialog.setText(R.id.loodData,dataResult.intelligentResultMap);
                        dialog.setCustomClicks((v, content, d) -> {
                            if (v.getId() == R.id.look_cancel) {
                                dialog.dismiss();
                            }
                        });
                    });
                }else {
                    // Cleared so a recycled view does not keep a dialog listener from an earlier
                    // device 36 row.
                    viewHolder.result_state.setOnClickListener(null);
                    viewHolder.result_value.setText(dataResult.getValue());
                    if (dataResult.getResult() != null) {
                        // The color comes from MyUtil.getColor of the result text and is applied
                        // to both the state and the value.
                        viewHolder.result_state.setTextColor(Color.parseColor(MyUtil.getColor(dataResult.getResult())));
                        viewHolder.result_value.setTextColor(Color.parseColor(MyUtil.getColor(dataResult.getResult())));
                        viewHolder.result_state.setText(dataResult.getResult());
                    } else {
                        viewHolder.result_state.setText(dataResult.getResult());
                    }
                }


            }
        } else {
            // Rows that continue a group hide the title and top line that a recycled header view
            // may still show.
            viewHolder.layout_title.setVisibility(View.GONE);
            viewHolder.topLine.setVisibility(View.GONE);
        }
        // Continuation row with one result line; only here, and for device 36, is the detail
        // dialog shown, and only if the result is non-empty, in which case it shows getResult
        // instead of intelligentResultMap.
        if (getItemViewType(i) == CONTENT_ITEM) {
            viewHolder.item_list.setVisibility(View.GONE);
            viewHolder.layout_result.setVisibility(View.VISIBLE);
            if (dataResult.getDeviceId() != 33) {
                viewHolder.result_name.setText(dataResult.getTestName());
            } else {
                viewHolder.result_name.setText(dataResult.getTestName() + "(" + MyUtil.getSugar(dataResult.getDetectionTime()) + ")");
            }
            if (dataResult.getDeviceId() == 36&&!TextUtils.isEmpty(dataResult.getResult())) {
                viewHolder.result_state.setVisibility(View.VISIBLE);
                viewHolder.result_value.setText(dataResult.getValue());
                viewHolder.result_state.setText("详情");
                viewHolder.result_state.setTextColor(context.getResources().getColor(R.color.color_4889F8));
                viewHolder.result_value.setTextColor(context.getResources().getColor(R.color.color_4889F8));
                viewHolder.result_state.setOnClickListener((View view1) -> {
                    CustomDialog dialog = CustomDialog.with(activity)
                            .setLayoutId(R.layout.dialog_ecg_layout)
                            .setWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setCancelStrategy(true, true)
                            .create();
                    dialog.setText(R.id.loodData,dataResult.getResult());
                    dialog.setCustomClicks((v, content, d) -> {
                        if (v.getId() == R.id.look_cancel) {
                            dialog.dismiss();
                        }
                    });
                });
            } else {
                // For every other case the state view is hidden, but its text and both colors are
                // still set from the result.
                viewHolder.result_state.setVisibility(View.GONE);
                viewHolder.result_value.setText(dataResult.getValue());
                if (!TextUtils.isEmpty(dataResult.getResult())){
                    viewHolder.result_state.setTextColor(Color.parseColor(MyUtil.getColor(dataResult.getResult())));
                    viewHolder.result_value.setTextColor(Color.parseColor(MyUtil.getColor(dataResult.getResult())));
                    viewHolder.result_state.setText(dataResult.getResult());
                }else {
                    viewHolder.result_state.setTextColor(Color.parseColor(MyUtil.getColor(dataResult.getResult())));
                    viewHolder.result_value.setTextColor(Color.parseColor(MyUtil.getColor(dataResult.getResult())));
                    viewHolder.result_state.setText("");
                }
            }
        } else if (getItemViewType(i) == CONTENT_ITEMS) {
            viewHolder.layout_result.setVisibility(View.GONE);
            viewHolder.item_list.setVisibility(View.VISIBLE);
            ItemAdapter itemAdapter = new ItemAdapter(dataResult, context);
            viewHolder.item_list.setAdapter(itemAdapter);
        }
        // The statistics icon is shown only for device ids 31, 32, 33, 37, 38, 47, 48 and 49.
        if (dataResult.getDeviceId() == 31 || dataResult.getDeviceId() == 32 || dataResult.getDeviceId() == 33
                || dataResult.getDeviceId() == 37 || dataResult.getDeviceId() == 38 || dataResult.getDeviceId() == 47
        || dataResult.getDeviceId() == 48 || dataResult.getDeviceId() == 49) {
            viewHolder.dataStatistics.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dataStatistics.setVisibility(View.GONE);
        }
        // Attached on every bind whether the icon is visible or not; it reports position, test
        // item and device id.
        viewHolder.dataStatistics.setOnClickListener((View v) -> {
            listener.onStatistics(i, dataResult.getTestItem(), dataResult.getDeviceId());
        });
        viewHolder.result_time.setText(dataResult.getTime());
        // The reference-range icon appears only when getReferenceRange is non-empty; its dialog
        // shows that text, and look_cancel dismisses it.
        if (MyUtil.isEmpty(dataResult.getReferenceRange())) {
            viewHolder.lookDetail.setVisibility(View.GONE);
        } else {
            viewHolder.lookDetail.setVisibility(View.VISIBLE);
            viewHolder.lookDetail.setOnClickListener((View v) -> {
                CustomDialog dialog = CustomDialog.with(activity)
                        .setLayoutId(R.layout.look_deta_data)
                        .setWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .create();
                TextView loodData = (TextView) dialog.findViewById(R.id.loodData);
                loodData.setText(dataResult.getReferenceRange());
                dialog.setCustomClicks((v1, content, d) -> {
                    if (v1.getId() == R.id.look_cancel) {
                        d.dismiss();
                    }
                });
            });
        }
        // A value containing "http" is treated as an image link: the color set here overrides the
        // earlier result colors, and a tap opens PhotoShowDialog on that single URL at index 0,
        // with MyUtil.isFastClick dropping repeated taps.
        if (!TextUtils.isEmpty(dataResult.getValue()) && dataResult.getValue().contains("http")) {
            viewHolder.result_value.setTextColor(Color.parseColor("#14AF9C"));
            viewHolder.result_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyUtil.isFastClick())return;
                    List<String> list = new ArrayList<>();
                    list.add(dataResult.getValue());
                    new PhotoShowDialog(context, list, 0).show();
                }
            });
        } else {
            // Cleared so a recycled view does not open an earlier row's photo.
            viewHolder.result_value.setOnClickListener(null);
        }
        return view;
    }


    /**
     * Holds the child views found once per inflated row and reused through the view tag.
     */
    class ViewHolder {
        RelativeLayout layout_title;
        TextView item_title;
        TextView result_time;
        TextView result_name;
        ImageView dataStatistics;
        ImageView lookDetail;
        TextView result_state;
        TextView result_value;
        View topLine;
        View bottomLine;
        LinearLayout layout_result;
        MyListView item_list;
        TextView code_tips;
        public ViewHolder(View view){
            layout_title = view.findViewById(R.id.layout_title);
            item_title = view.findViewById(R.id.item_title);
            result_time = view.findViewById(R.id.result_time);
            result_name = view.findViewById(R.id.result_name);
            dataStatistics = view.findViewById(R.id.dataStatistics);
            lookDetail = view.findViewById(R.id.lookDetail);
            result_state = view.findViewById(R.id.result_state);
            result_value = view.findViewById(R.id.result_value);
            topLine = view.findViewById(R.id.result_top_line);
            bottomLine = view.findViewById(R.id.result_bottom_line);
            layout_result = view.findViewById(R.id.item_result);
            item_list = view.findViewById(R.id.item_list);
            code_tips = view.findViewById(R.id.code_tips);
        }
    }

    public interface OnStatisticsClickListener{
        void onStatistics(int position, String name, int deviceId);
    }

}
