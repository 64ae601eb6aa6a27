/*
 * Lists detection records (BaseData) in a ListView, with one adapter_result_record_item row per
 * record. getItemViewType picks a mode. A record without testNames shows a single name/value/state
 * line with an optional detail dialog, while a record with testNames hands the whole record to an
 * ItemAdapter on a nested MyListView. After either mode, a value containing "http" turns the value
 * field into a link that opens the image in PhotoShowDialog. getDectValue separately formats a
 * value by device id through DetectValueUtils.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ResultRecordAdapter extends BaseAdapter {

    /**
     * These are the type codes returned by getItemViewType. getViewTypeCount reports 2 to match
     * them.
     */
    private static int CONTENT_ITEM = 0;
    private static int CONTENT_ITEMS = 1;

    private Context context;

    private Activity activity;
    private List<BaseData> data;

    /**
     * activity builds the CustomDialog, while context inflates rows and shows PhotoShowDialog. The
     * given list is stored as is and later changed in place by addData and clearData.
     */
    public ResultRecordAdapter(Activity activity, Context context, List<BaseData> data) {
        this.data = data;
        this.context = context;
        this.activity = activity;
    }

    /**
     * Appends to the stored list and redraws. datas must not be null.
     */
    public void addData(List<BaseData> datas) {
        data.addAll(datas);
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
     * Strips the "mmol/L" and "μmol/L" unit texts, then passes the number on with a value type
     * chosen by deviceId: 33 VALUE_TYPE_BLOOD, 37 VALUE_TYPE_URIC, 38 VALUE_TYPE_CHOL, 47
     * VALUE_TYPE_BLOOD_KETONE. For example, deviceId 33 with "5.6mmol/L" sends "5.6" with
     * VALUE_TYPE_BLOOD to handleValueWithUnit. Any other device id returns the raw value, unit
     * included. getValue must not be null, since replace runs before the device check.
     */
    public String getDectValue(BaseData baseData) {
        String value = baseData.getValue().replace("mmol/L", "").replace("\u03bcmol/L", "");
        DetectValueUtils.VALUE_TYPE valueType;
        if (baseData.getDeviceId() == 33) {
            valueType = DetectValueUtils.VALUE_TYPE.VALUE_TYPE_BLOOD;
        } else if (baseData.getDeviceId() == 37) {
            valueType = DetectValueUtils.VALUE_TYPE.VALUE_TYPE_URIC;
        } else if (baseData.getDeviceId() == 38) {
            valueType = DetectValueUtils.VALUE_TYPE.VALUE_TYPE_CHOL;
        } else if (baseData.getDeviceId() == 47) {
            valueType = DetectValueUtils.VALUE_TYPE.VALUE_TYPE_BLOOD_KETONE;
        } else {
            return baseData.getValue();
        }

        return DetectValueUtils.handleValueWithUnit(valueType, value);
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * When MyUtil.isEmpty judges testNames empty, the row shows one reading; otherwise it shows
     * the nested list.
     */
    public int getItemViewType(int position) {
        if (MyUtil.isEmpty(data.get(position).getTestNames())) {
            return CONTENT_ITEM;
        } else {
            return CONTENT_ITEMS;
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final BaseData bean = data.get(position);
        View convertView;
        // Each call inflates a fresh row and holder and ignores the recycled view, so no text,
        // colour or listener carries over from another record.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_result_record_item, null);
        ManualRecordViewHolder holder = new ManualRecordViewHolder(convertView);
        convertView.setTag(holder);
        holder.item_time.setText(bean.getTime());
        if (getItemViewType(position) == CONTENT_ITEM) {
            holder.layout_item.setVisibility(View.VISIBLE);
            holder.item_list.setVisibility(View.GONE);
            // The value prefers the first element of values and falls back to the single value
            // field. If both are empty, the field keeps the inflated layout's text.
            if (bean.getValues() != null && bean.getValues().size() > 0) {
                holder.item_value.setText(bean.getValues().get(0));
            } else if (!TextUtils.isEmpty(bean.getValue())) {
                holder.item_value.setText(bean.getValue());
            }

            // A detectionTime of 0 means no timing label. Otherwise MyUtil.getSugar's label is
            // appended in parentheses: name N and label L show "N(L)".
            if (bean.getDetectionTime() == 0) {
                holder.item_name.setText(bean.getTestName());
            } else {
                holder.item_name.setText(bean.getTestName() + "(" + MyUtil.getSugar(bean.getDetectionTime()) + ")");
            }
            if (!MyUtil.isEmpty(bean.getResult())) {
                holder.item_value.setTextColor(Color.parseColor(MyUtil.getColor(bean.getResult())));
                holder.item_state.setTextColor(Color.parseColor(MyUtil.getColor(bean.getResult())));
                holder.item_state.setText(bean.getResult());
            } else {
                holder.item_state.setText("");
            }
            // The lookData icon appears only when a result exists. Its click builds a CustomDialog
            // from look_deta_data and puts the result text into loodData, and a click on
            // look_cancel dismisses it.
            if (MyUtil.isEmpty(bean.getResult())) {
                holder.lookData.setVisibility(View.GONE);
            } else {
                holder.lookData.setVisibility(View.VISIBLE);
                holder.lookData.setOnClickListener(view1 -> {

                    CustomDialog customDialog = CustomDialog.with(activity)
                        .setLayoutId(R.layout.look_deta_data)
                        .setWidthHeight(-2, -2).create();

                    TextView loodData = customDialog.findViewById(R.id.loodData);

                    loodData.setText(bean.getResult());

                    customDialog.setCustomClicks((view2, view3, dialogInterface) -> {
                        switch (view2.getId()) {
                            case R.id.look_cancel:
                                dialogInterface.dismiss();
                                break;
                        }
                    });
                });
            }
        } else {
            holder.layout_item.setVisibility(View.GONE);
            holder.item_list.setVisibility(View.VISIBLE);
            // Each bind builds a new adapter from the whole record for the nested list, and the
            // single-line layout is hidden.
            ItemAdapter itemAdapter = new ItemAdapter(bean, context);
            holder.item_list.setAdapter(itemAdapter);
        }

        // This runs after both modes, so for an "http" value the link text replaces whatever the
        // value field received above. The text is "查看" + name + "数据" ("view … data"), built from
        // the text already on item_name: name N shows "查看N数据".
        if (!TextUtils.isEmpty(bean.getValue()) && bean.getValue().contains("http")) {
            holder.item_value.setText("查看" + holder.item_name.getText().toString() + "数据");
            holder.item_value.setTextColor(Color.parseColor("#14AF9C"));
            holder.item_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rapid repeat taps, as MyUtil.isFastClick reports them, return before another
                    // dialog opens.
                    if (MyUtil.isFastClick()) {
                        return;
                    }
                    List<String> urls = new ArrayList<>();
                    urls.add(bean.getValue());
                    new PhotoShowDialog(context, urls, 0).show();
                }
            });
        } else {
            // Clears the listener so a value that is not a link cannot be clicked.
            holder.item_value.setOnClickListener(null);
        }
        return convertView;
    }

    public int getViewTypeCount() {
        return 2;
    }


    /**
     * Holds the eight child views of adapter_result_record_item. item_value is an EditText, while
     * the other text fields are TextViews.
     */
    class ManualRecordViewHolder {
        TextView item_name;
        TextView item_state;
        EditText item_value;
        TextView item_time;
        View bottomLine;
        ImageView lookData;
        LinearLayout layout_item;
        MyListView item_list;

        public ManualRecordViewHolder(View view) {
            item_time = view.findViewById(R.id.result_time);
            item_name = view.findViewById(R.id.result_name);
            item_state = view.findViewById(R.id.result_state);
            item_value = view.findViewById(R.id.result_value);
            bottomLine = view.findViewById(R.id.result_bottom_line);
            lookData = view.findViewById(R.id.lookData);
            layout_item = view.findViewById(R.id.layout_item);
            item_list = view.findViewById(R.id.item_list);
        }
    }
}
