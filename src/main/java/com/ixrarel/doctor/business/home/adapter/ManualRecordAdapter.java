/*
 * Editable list of manual measurement rows whose beans come from
 * CheckFuncModel.getManualRecordDataList for the given device id. Each row's EditText writes its
 * text back into bean i through a MyTextWatcher bound to that row's position, so callers read
 * entered values through getData. getView inflates a new view on every call, so each watcher
 * belongs to one newly built EditText.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.business.home.check.other.CheckFuncModel;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.List;

public class ManualRecordAdapter extends BaseAdapter {
    private List<ManualRecordBean> data;
    private Context context;

    public ManualRecordAdapter(Context context, int deviceId) {
        this.data = CheckFuncModel.getManualRecordDataList(deviceId);
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the adapter's own list, so values typed into rows are visible through it.
     */
    public List<ManualRecordBean> getData(){
        return data;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View converView, ViewGroup viewGroup) {
        ManualRecordBean bean = data.get(i);
        // The passed-in view is ignored and a fresh one is inflated. A reused EditText would keep
        // its earlier watcher, which would then write into another row's bean.
        converView = LayoutInflater.from(context).inflate(R.layout.adapter_manual_record_item, null);
        ManualRecordViewHolder viewHolder = new ManualRecordViewHolder(converView);
        viewHolder.textWatcher = new MyTextWatcher();
        viewHolder.item_value.addTextChangedListener(viewHolder.textWatcher);
        converView.setTag(viewHolder);

        // The position must be set before setText below, because setText fires afterTextChanged.
        // Otherwise the watcher would still hold its default 0 and overwrite bean 0 with bean i's
        // value.
        viewHolder.update(i);
        viewHolder.item_value.setText(bean.getValue());
        viewHolder.item_name.setText(bean.getName());
        viewHolder.item_unit.setText(bean.getUnit());
        // With two or more rows every row, the last included, shows the divider; a single row
        // hides it.
        if (getCount() > 1){
            viewHolder.line.setVisibility(View.VISIBLE);
        }else
            viewHolder.line.setVisibility(View.GONE);

        return converView;
    }

    class MyTextWatcher implements TextWatcher{
        private int position;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text is ignored, so clearing a field keeps the bean's previous value rather
            // than storing "".
            if (!TextUtil.isEmpty(editable.toString()))
                data.get(position).setValue(editable.toString());
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * textWatcher is assigned after construction, so update must not be called before it is set.
     */
    class ManualRecordViewHolder{
        TextView item_name, item_unit;
        EditText item_value;
        View line;
        MyTextWatcher textWatcher;

        public ManualRecordViewHolder(View view){
            item_name = (TextView) view.findViewById(R.id.manual_name);
            item_unit = (TextView) view.findViewById(R.id.manual_unit);
            item_value = (EditText) view.findViewById(R.id.manual_value);
            line = view.findViewById(R.id.manual_bottom_line);
        }

        public void update(int position) {
            textWatcher.setPosition(position);
        }
    }
}
