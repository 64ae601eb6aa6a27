/*
 * Shows one report's test items as list rows, one row per test name, with the name, the value and
 * the result text. The value and state are tinted by the result. A value containing "http" becomes
 * a tappable link that opens that image in PhotoShowDialog. Rows are recycled through an
 * ItemViewHolder kept in the view tag. getDectValue turns a raw value into display text for device
 * ids 48 and 49, and reads the showldOR flag, which initData sets by scanning device 48 rows.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norravex.uitls.DetectValueUtils;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.report.BaseData;
import com.ixrarel.doctor.fui.fdialog.PhotoShowDialog;
import com.ixrarel.doctor.utils.MyUtil;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends BaseAdapter {

    private BaseData baseData;
    private Context context;

    /**
     * Read by getDectValue: while true, a device 48 row whose name contains the low-density
     * lipoprotein text is shown as "OR". Only initData sets it, and nothing here resets it to
     * false.
     */
    boolean showldOR = false;
    public ItemAdapter(BaseData baseData, Context context) {
        this.baseData = baseData;
        this.context = context;
    }

    /**
     * Walks device 48 rows in order and stops at the first row whose converted value is "LO" or
     * "HI", or whose triglyceride value exceeds 4.52 once units are removed. For example,
     * "5.1mmol/L" becomes "5.1", parses to 5.1 and sets the flag. The flag is still false during
     * this scan, so LDL rows reach getDectValue's raw-value branch here.
     */
    private void initData() {
        if (baseData.getDeviceId() == 48){ //血脂仪特殊处理
            for (int i = 0; i < baseData.getTestNames().size(); i++) {
                if (getDectValue(baseData, i).equals("LO")
                 || getDectValue(baseData, i).equals("HI")){
                    showldOR = true;
                    break;
                } else {
                    if (baseData.getTestNames().get(i).contains("甘油三酯")){
                        String value = baseData.getValues().get(i).replace("mmol/L", "")
                                .replace("\u03bcmol/L", "");
                        if (!TextUtil.isEmpty(value)
                                && Double.parseDouble(value) > 4.52){
                            showldOR = true;
                            break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public int getCount() {
        // The row count follows test names, so values and results are indexed by the same
        // position. A shorter list throws in getView, where the exception is caught.
        return baseData.getTestNames().size();
    }

    /**
     * Builds display text for row i. Device 48 maps total cholesterol, triglyceride and HDL names
     * to their DetectValueUtils types. Device 49 maps only total cholesterol. Any other row or
     * device returns the stored value with its unit still attached. Only mapped rows pass the
     * unit-stripped value to handleValueWithUnit.
     */
    public String getDectValue(BaseData baseData, int i) {
        String value = baseData.getValues().get(i);
        //若遇到有单位，清除单位并处理
        value = value.replace("mmol/L", "").replace("\u03bcmol/L", "");
        DetectValueUtils.VALUE_TYPE type;

        if (baseData.getDeviceId() == 48){ //血脂仪
            if (baseData.getTestNames().get(i).contains("总胆固醇")){
                type = DetectValueUtils.VALUE_TYPE.VALUE_TYPE_CHOL;
            } else if (baseData.getTestNames().get(i).contains("甘油三酯")){
                type = DetectValueUtils.VALUE_TYPE.VALUE_TYPE_TRIGLYCERIDE;
            } else if (baseData.getTestNames().get(i).contains("高密度脂蛋白")){
                type = DetectValueUtils.VALUE_TYPE.VALUE_TYPE_HDL;
            } else if (baseData.getTestNames().get(i).contains("低密度脂蛋白")
                    && showldOR){
                return "OR";
            }else {
                return baseData.getValues().get(i);
            }
        }else if (baseData.getDeviceId() == 49){
            if (baseData.getTestNames().get(i).contains("总胆固醇")){
                type = DetectValueUtils.VALUE_TYPE.VALUE_TYPE_CHOL;
            } else {
                return baseData.getValues().get(i);
            }
        } else {
            return baseData.getValues().get(i);
        }

        return DetectValueUtils.handleValueWithUnit(type, value);
    }

    @Override
    public Object getItem(int i) {
        return baseData.getReferenceRange();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        // Any exception while binding, such as an index past the end of values or results, is
        // logged. The partly bound view is still returned.
        try {
            ItemViewHolder itemViewHolder;
            // A holder is built only for a freshly inflated view; recycled views reuse the one in
            // their tag. For that reason, every text, colour and listener below is set on each
            // bind so nothing stale carries over.
            if (contentView == null) {
                contentView = LayoutInflater.from(context).inflate(R.layout.adapter_history_record_item_item, null);
                itemViewHolder = new ItemViewHolder(contentView);
                contentView.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) contentView.getTag();
            }
            // A non-zero detection time appends MyUtil.getSugar's label in brackets, giving
            // "name(label)".
            if (baseData.getDetectionTime() == 0){
                itemViewHolder.item_name.setText(baseData.getTestNames().get(i));
            } else {
                itemViewHolder.item_name.setText(baseData.getTestNames().get(i) + "(" + MyUtil.getSugar(baseData.getDetectionTime()) + ")");
            }
            // The colour comes from row i's result text through MyUtil.getColor. A missing, empty
            // or blank result falls back to getColor("").
            if (baseData.getResults() != null && baseData.getResults().size() > 0){
                    if (!MyUtil.isEmpty(baseData.getResults().get(i)))
                    {
                        itemViewHolder.item_value.setTextColor(Color.parseColor(MyUtil.getColor(baseData.getResults().get(i))));
                        itemViewHolder.item_state.setTextColor(Color.parseColor(MyUtil.getColor(baseData.getResults().get(i))));
                    } else {
                        itemViewHolder.item_value.setTextColor(Color.parseColor(MyUtil.getColor("")));
                        itemViewHolder.item_state.setTextColor(Color.parseColor(MyUtil.getColor("")));
                    }
            } else {
                itemViewHolder.item_value.setTextColor(Color.parseColor(MyUtil.getColor("")));
                itemViewHolder.item_state.setTextColor(Color.parseColor(MyUtil.getColor("")));
            }

            if (baseData.getValues() != null && !MyUtil.isEmpty(baseData.getValues().get(i))){
                itemViewHolder.item_value.setText(baseData.getValues().get(i));
            } else {
                itemViewHolder.item_value.setText("");
            }
            if (baseData.getResults() != null && baseData.getResults().size() > 0
                    && !MyUtil.isEmpty(baseData.getResults().get(i))){
                itemViewHolder.item_state.setText(baseData.getResults().get(i));
            } else {
                itemViewHolder.item_state.setText("");
            }

            // A value containing "http" replaces the value text and colour set above with a
            // fixed-green "查看<name>数据" link. Tapping it opens that URL as a one-image list in
            // PhotoShowDialog, starting at index 0, and returns early when MyUtil.isFastClick is
            // true.
            if (baseData.getValues() != null && baseData.getValues().size() > 0) {
                if (!TextUtils.isEmpty(baseData.getValues().get(i)) && baseData.getValues().get(i).contains("http")) {
                    itemViewHolder.item_value.setText("查看" + itemViewHolder.item_name.getText().toString() +"数据");
                    itemViewHolder.item_value.setTextColor(Color.parseColor("#14AF9C"));
                    itemViewHolder.item_value.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (MyUtil.isFastClick()) return;
                            List<String> imgs = new ArrayList<>();
                            // The value is read at tap time from the captured position i, not
                            // copied at bind time.
                            imgs.add(baseData.getValues().get(i));
                            new PhotoShowDialog(context, imgs, 0).show();
                        }
                    });
                } else {
                    // Clearing the listener stops a recycled view that once showed a link from
                    // staying clickable.
                    itemViewHolder.item_value.setOnClickListener(null);
                }
            } else {
                itemViewHolder.item_value.setOnClickListener(null);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }

        return contentView;
    }

    /**
     * Caches a row's three TextViews so findViewById runs once per inflated view.
     */
    class ItemViewHolder {

        TextView item_name, item_value, item_state;

        public ItemViewHolder(View view) {
            item_name = (TextView) view.findViewById(R.id.item_name);
            item_state = (TextView) view.findViewById(R.id.item_state);
            item_value = (TextView) view.findViewById(R.id.item_value);
        }
    }

}
