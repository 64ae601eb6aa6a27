/*
 * Backs a RecyclerView of editable drug rows, each tied to one WestObjectBean in the caller's
 * list, which the adapter edits in place and grows or shrinks. onBindViewHolder stores the holder
 * in the viewHolder field. Then setData fills the row and wires the drug-name search, and
 * setClickListener wires delete, add, pickers and text fields; both read that field, so it must be
 * set first. Typing a name calls getData, which fills stringList, listName and searchDrugBean in
 * the same order, so a picked suggestion's position indexes all three. Edits write straight into
 * the beans, and most changes end in notifyDataSetChanged.
 */
package com.ixrarel.doctor.business.prescription.adpter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.SearchDrugBean;
import com.ixrarel.doctor.bean.UseWayBean;
import com.ixrarel.doctor.bean.WestObjectBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.utils.lx.view.EditTextUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.NumberHelpUtils;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.ixrarel.doctor.utils.lx.view.SoftKeyboardUtils;
import com.ixrarel.doctor.utils.lx.view.StringUtils;
import com.ixrarel.doctor.utils.lx.view.ViewAttributeUtils;
import com.ixrarel.doctor.utils.lx.view.adapter.PopChoiceAdapter;

import io.rong.callkit.adapter.ToAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddWestAdpter2 extends RecyclerView.Adapter {
    private final LayoutInflater mInflaster;
    private Context context;
    /**
     * Holds the same list instance the constructor receives, so rows added, removed or edited here
     * are visible to whoever passed it in.
     */
    private List<WestObjectBean> westObjectBeanList = new ArrayList<>();

    private List<String> listName = new ArrayList<>();
    private boolean flag = false;
    /**
     * Upper bound on the number of rows; the add button stops appending once the list reaches this
     * size.
     */
    private int WestSize = 50;
    /**
     * Search categories sent with every drug query: the constructor's type first, then "4".
     */
    List<String> typelist = new ArrayList<>();
    /**
     * Holder of the row most recently bound; setData and setClickListener act on whatever this
     * points to at call time.
     */
    MyViewHolderThis viewHolder;
    /**
     * Display strings for the suggestion dropdown, each "name  standard", index-aligned with
     * listName and searchDrugBean's results.
     */
    List<String> stringList = new ArrayList<>();
    String companyId;
    private UseWayBean useWayBean;
    SearchDrugBean searchDrugBean;
    boolean softkeyboard = false;
    private ToAdapter.ItemListener itemListener;
    public AddWestAdpter2(Context context, String type, String companyId, UseWayBean useWayBean, List<WestObjectBean> westObjectBeanList) {
        this.context = context;
        this.companyId = companyId;
        typelist.add(type);
        typelist.add("4");
        this.useWayBean = useWayBean;
        this.westObjectBeanList = westObjectBeanList;
        mInflaster = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolderThis onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflaster.inflate(R.layout.item_add_drug, parent, false);
        MyViewHolderThis viewHolder = new MyViewHolderThis(view);
        return viewHolder;
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    private void setData(WestObjectBean westObjectBean, int index) {
        // The add button gets shape_gray when the list is exactly at WestSize (50 rows), otherwise
        // shape_gray16.
        if (westObjectBeanList.size() == WestSize) {
            viewHolder.tvAdd.setBackgroundResource(R.drawable.shape_gray);
        } else {
            viewHolder.tvAdd.setBackgroundResource(R.drawable.shape_gray16);
        }
        // Name "A" with standard "10mg" shows "A  10mg"; a name with no standard shows only the
        // name; an empty name clears the box.
        if (!EmptyUtils.isEmpty(westObjectBean.getTv_name()) && !EmptyUtils.isEmpty(westObjectBean.getStandard())) {
            viewHolder.edMedicine.setText(westObjectBean.getTv_name() + "  " + westObjectBean.getStandard());
        } else if (!EmptyUtils.isEmpty(westObjectBean.getTv_name())) {
            viewHolder.edMedicine.setText(westObjectBean.getTv_name());
        }
        if (EmptyUtils.isEmpty(westObjectBean.getTv_name())) {
            viewHolder.edMedicine.setText("");
        }
        viewHolder.ed_use_way.setText(westObjectBean.getTv_eat_way());
        Log.e("用法11", westObjectBean.getTv_eat_way() + "kk" + westObjectBean.getTv_use_num());
        viewHolder.edTime.setText(westObjectBean.getTv_eat_time());
        viewHolder.edC.setText(westObjectBean.getTv_day_num());

        viewHolder.tvUnit1.setText(westObjectBean.getUnit1());
        viewHolder.tvUnit2.setText(westObjectBean.getUnit2());
        viewHolder.edUseNum.setText(westObjectBean.getTv_use_num());
        viewHolder.edNum.setText(westObjectBean.getTv_unit());
        // Runs when a suggestion is chosen; position indexes listName and searchDrugBean, which
        // getData filled in the same order.
        viewHolder.edMedicine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 在这里拿到选中的 position
                SoftKeyboardUtils.hideSoftKeyboard((Activity) context);
                softkeyboard = true;
                westObjectBeanList.get(index).setTv_name(listName.get(position));
                // The drug id is cast to int before being turned into a string.
                westObjectBeanList.get(index).setDrugId("" + (int) searchDrugBean.getObject().get(position).getId());
                westObjectBeanList.get(index).setStandard(searchDrugBean.getObject().get(position).getStandard());
                westObjectBeanList.get(index).setUnit1(searchDrugBean.getObject().get(position).getUnit());
                westObjectBeanList.get(index).setUnit2(searchDrugBean.getObject().get(position).getDrugPackage());
                westObjectBeanList.get(index).setIndex(index);
                // Redraws every row so the chosen name, standard and units appear in this row's
                // fields.
                notifyDataSetChanged();
                stringList.clear();
                Log.e("用量", searchDrugBean.getObject().get(position).getUnit() + "kk");
            }
        });
        viewHolder.edMedicine.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 67 is KeyEvent.KEYCODE_DEL; pressing delete drops the stored name so the next
                // text change runs a search again.
                if (keyCode == 67) {
                    Log.e("删除键点击", "kk");
                    stringList.clear();
                    westObjectBeanList.get(index).setTv_name(null);
                }
                // Returning false lets the key event continue, so the box still deletes the
                // character.
                return false;
            }
        });
        viewHolder.edMedicine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((AutoCompleteTextView) v).showDropDown();  // 当获取焦点时显示下拉框
                }
            }
        });
        AutoCompleteTextView edMedicine = viewHolder.edMedicine;
        // A new watcher is added on every bind and carries this row's index for writing results
        // back.
        edMedicine.addTextChangedListener(new AddWestAdpter2.MyTextWatcher(edMedicine, index));
    }

    /**
     * Appends a blank WestObjectBean as a new row and redraws the list.
     */
    private void setlocal() {
        //在列表末尾追加一个空药品项
        WestObjectBean westObjectBean = new WestObjectBean();
        westObjectBeanList.add(westObjectBean);
        Log.e("这里尺寸", new Gson().toJson(westObjectBeanList));
        notifyDataSetChanged();
    }


    /**
     * Starts a drug search when the name box changes, unless the text only echoes the name already
     * stored for this row.
     */
    private class MyTextWatcher implements TextWatcher {
        AutoCompleteTextView autoCompleteTextView;
        int index;

        public MyTextWatcher(AutoCompleteTextView autoCompleteTextView, int index) {
            this.autoCompleteTextView = autoCompleteTextView;
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            softkeyboard = false;
            // With a stored name and StringUtils.isLetter accepting the text, a search runs only
            // if the text differs from that name; without a stored name the else branch searches
            // on any non-empty text isLetter accepts.
            if (s.toString().length() > 0 && StringUtils.isLetter(s.toString()) && !EmptyUtils.isEmpty(s.toString()) && !EmptyUtils.isEmpty(westObjectBeanList.get(index).getTv_name())) {
                if (!s.toString().equals(westObjectBeanList.get(index).getTv_name())) {
                    getData("" + s, autoCompleteTextView);
                    Log.e("是否为字母11", s.toString() + "   " + StringUtils.isLetter(s.toString()));
                }
            } else if (s.toString().length() > 0 && StringUtils.isLetter(s.toString())) {
                getData("" + s, autoCompleteTextView);

                Log.e("是否为字母22", s.toString() + "   " + StringUtils.isLetter(s.toString()));
            }
        }
    }

    @SuppressLint("CheckResult")
    public void getData(String s, AutoCompleteTextView autoCompleteTextView) {
        DoctorApiHelper.INSTANCE.getsearchDrug(typelist, s, companyId)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        Log.e("药品数据", "111" + new Gson().toJson((entity)));
                        // Round-trips the response through JSON to read it as a SearchDrugBean.
                        searchDrugBean = new Gson().fromJson(new Gson().toJson(entity), SearchDrugBean.class);
                        // Both lists are cleared before refilling so their indices stay aligned
                        // with searchDrugBean's results.
                        stringList.clear();
                        listName.clear();
                        for (int i = 0; i <= searchDrugBean.getObject().size() - 1; i++) {
                            stringList.add(searchDrugBean.getObject().get(i).getName() + "  " + searchDrugBean.getObject().get(i).getStandard());
                            listName.add(searchDrugBean.getObject().get(i).getName());
                        }
                        SearchAdapter predictAdapter = new SearchAdapter(context, stringList);
                        // Threshold 1 lets the dropdown filter from the first typed character.
                        autoCompleteTextView.setThreshold(1);
                        autoCompleteTextView.setAdapter(predictAdapter);
                        // 显示下拉列表
                        autoCompleteTextView.showDropDown();
                    } else {
                        Log.e("ggg", "9999999" + new Gson().toJson((entity)));
                        ToastUtil.showMessage("" + entity.getMessage());
                    }
                }, throwable -> {
                    Log.e("数据错误", throwable.getMessage() + "ggg");
                });
    }

    @Override
    public int getItemCount() {
        return westObjectBeanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // Marks this holder as not recyclable.
        holder.setIsRecyclable(false);
        // Must be assigned before setData and setClickListener, which both read this field.
        viewHolder = (MyViewHolderThis) holder;
        // Only the last row is switched to show linAdd here; other rows keep the visibility they
        // already have.
        if (i == westObjectBeanList.size() - 1) {
            viewHolder.linAdd.setVisibility(View.VISIBLE);
        }
        setData(westObjectBeanList.get(i), i);
        // Labels the row with the Chinese numeral of its 1-based position, so position 0 passes 1.
        viewHolder.tvNameNum.setText("药品" + NumberHelpUtils.int2chineseNum(i + 1));
        EditTextUtils.setOnlyInt(viewHolder.edNum);
        setClickListener(i);
    }

    /**
     * Every listener below captures position i at bind time; the notifyDataSetChanged calls rebind
     * rows so listeners pick up new positions after removals.
     */
    public void setClickListener(int i) {


        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the only row replaces it with a blank bean, so this button never leaves
                // the list empty.
                if (westObjectBeanList.size() == 1) {
                    Log.e("清空11", "kk");
                    WestObjectBean westObjectBean1 = new WestObjectBean();
                    westObjectBeanList.set(i, westObjectBean1);
                    notifyDataSetChanged();
                } else {
                    viewHolder.tvAdd.setBackgroundResource(R.drawable.shape_gray);
                    westObjectBeanList.remove(i);
                    notifyDataSetChanged();

                }
            }
        });
        viewHolder.imgUseWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type string must match one of the labels showPop checks, or the pick changes
                // no field.
                showPop(useWayBean.getObject().getItems1(), viewHolder.ed_use_way, i, "用法");

            }
        });
        viewHolder.imgUseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(useWayBean.getObject().getItems2(), viewHolder.edTime, i, "服用时间");

            }
        });
        viewHolder.imgUseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(useWayBean.getObject().getItems3(), viewHolder.edC, i, "频次");

            }
        });
        viewHolder.ed_use_way.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("用法", s.toString());
                // Checks i against the current size before writing, since the row may have been
                // removed after this listener was attached.
                if (i < westObjectBeanList.size()) {
                    //值未变化时不重复赋值
                    if (!s.toString().equals(westObjectBeanList.get(i).getTv_eat_way())) {
                        westObjectBeanList.get(i).setTv_eat_way(s.toString());
                        Log.e("用法", westObjectBeanList.get(i).getTv_eat_way());
                    }
                }
            }
        });
        viewHolder.edTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes on every keystroke, so the bean always holds the box's current text.
                if (i < westObjectBeanList.size()) {
                    westObjectBeanList.get(i).setTv_eat_time(s.toString());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewHolder.edC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (i < westObjectBeanList.size()) {
                    westObjectBeanList.get(i).setTv_day_num(s.toString());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewHolder.edUseNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                westObjectBeanList.get(i).setTv_use_num(s.toString());
                Log.e("用量", s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewHolder.edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                westObjectBeanList.get(i).setTv_unit(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // The condition reduces to size < WestSize: with 49 rows a blank row is added,
                    // making 50; at 50 only the button is grayed.
                    if (westObjectBeanList.size() != WestSize && westObjectBeanList.size() <= WestSize) {
                        setlocal();
                    } else {
                        viewHolder.tvAdd.setBackgroundResource(R.drawable.shape_gray);
                    }
                }
            }
        });
    }

    /**
     * Takes the ToAdapter.ItemListener type, not the ItemListener interface declared in this
     * class.
     */
    public void setItemListener(ToAdapter.ItemListener listener) {
        itemListener = listener;
    }

    /**
     * Callbacks for a click and a long click on an item, each given the view and its position.
     */
    public interface ItemListener {
        void OnItem(View view, int position);

        void OnLongItem(View view, int postion);
    }

    // 底部弹出选择菜单，选中项写入对应字段
    public void showPop(List<String> strings, EditText editText, int i, String type) {

        SoftKeyboardUtils.hideSoftKeyboard((Activity) context);
        PopupWindow popupWindow = PopWindowUtils.showBottom((Activity) context,
                R.layout.pop_choice);
        ListView listView = popupWindow.getContentView().findViewById(R.id.listview);
        TextView textView = popupWindow.getContentView().findViewById(R.id.tv_cancel);
        // Seven or more options fix the list height to size_dp300; six or fewer keep the layout's
        // own height.
        if (strings.size() > 6) {
            ViewAttributeUtils.setHeightLinearLayout(listView, R.dimen.size_dp300);
        }
        PopChoiceAdapter popChoiceAdapter = new PopChoiceAdapter(context, strings);
        listView.setAdapter(popChoiceAdapter);
         popChoiceAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WestObjectBean westObjectBean = westObjectBeanList.get(i);
                if (type.equals("用法")) {
                    westObjectBean.setTv_eat_way(strings.get(position));
                } else if (type.equals("服用时间")) {
                    westObjectBean.setTv_eat_time(strings.get(position));
                } else if (type.equals("频次")) {
                    westObjectBean.setTv_day_num(strings.get(position));
                }
                // The field is set on the bean, not on editText; the redraw copies it into the
                // row's box.
                notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
