/*
 * Runs an editable list of prescription drug rows in a RecyclerView, each row backed by one
 * WestObjectBean in a list shared with the caller. Typing a drug name in a row's
 * AutoCompleteTextView starts a server search through DoctorApiHelper. The results fill shared
 * suggestion lists, and picking one copies its name, id, standard, unit and package into that
 * row's bean. Dosage and remark fields write back into the bean as they change, and the add and
 * delete buttons grow or shrink the list, each followed by notifyDataSetChanged so rows are
 * rebound. onBindViewHolder must store the holder in the viewHolder field before setData and
 * setClickListener run, because both read that field instead of taking the holder as a parameter.
 */
package com.ixrarel.doctor.business.prescription.adpter;

import android.app.Activity;
import android.content.Context;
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

import com.google.gson.Gson;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.SearchDrugBean;
import com.ixrarel.doctor.bean.UseWayBean;
import com.ixrarel.doctor.bean.WestObjectBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.NumberHelpUtils;
import com.ixrarel.doctor.utils.lx.view.SoftKeyboardUtils;
import com.ixrarel.doctor.utils.lx.view.StringUtils;

import io.rong.callkit.adapter.ToAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddChineseDrugAdpter2 extends RecyclerView.Adapter {
    private Context context;

    private ToAdapter.ItemListener itemListener;
    /**
     * Holder of the row currently being bound; onBindViewHolder overwrites it for each row, and
     * the listeners installed during that bind attach to this holder's views.
     */
    MyViewHolderThis2 viewHolder = null;
    /**
     * Result of the latest successful search from any row; onItemClick indexes its object list
     * with the same position it uses for listName, so it must match the suggestions currently
     * shown.
     */
    SearchDrugBean searchDrugBean;
    /**
     * Drug type filters sent with every search: the constructor's type followed by "4".
     */
    List<String> typelist = new ArrayList<>();
    List<String> chekedList = new ArrayList<>();
    String companyId;
    boolean softkeyboard = false;

    private UseWayBean useWayBean;

    private List<WestObjectBean> westObjectBeanList = new ArrayList<>();
    private List<String> listName = new ArrayList<>();
    /**
     * Suggestion labels, each a name plus standard, built in the same order as listName and
     * searchDrugBean's objects.
     */
    List<String> stringList = new ArrayList<>();

    private LayoutInflater mInflaster;

    /**
     * Stores the caller's row list itself rather than a copy, so rows added, removed or edited
     * here are seen by the caller. The context must be an Activity, because onItemClick casts it
     * to hide the keyboard.
     */
    public AddChineseDrugAdpter2(Context context, List<String> chekedList, String type, String companyId, UseWayBean useWayBean, List<WestObjectBean> westObjectBeanList) {
        this.context = context;
        this.chekedList = chekedList;
        this.companyId = companyId;
        this.typelist.add(type);
        this.typelist.add("4");
        this.useWayBean = useWayBean;
        this.westObjectBeanList = westObjectBeanList;
        this.mInflaster = LayoutInflater.from(context);
    }

    /**
     * The name field shows "name  standard" when both exist, only the name when the standard is
     * empty, and is cleared when the name is empty.
     */
    private void setData(final WestObjectBean item, final int index) {
        if (!EmptyUtils.isEmpty(item.getUnit1())) {
            viewHolder.tv2.setText(item.getUnit1());
        }

        if(!EmptyUtils.isEmpty(item.getTv_name()) && !EmptyUtils.isEmpty(item.getStandard()))
            viewHolder.edMedicine.setText(item.getTv_name()  + "  " + item.getStandard());
        else if(!EmptyUtils.isEmpty(item.getTv_name())){
            viewHolder.edMedicine.setText(item.getTv_name());
        }

        if(EmptyUtils.isEmpty(item.getTv_name())){
            viewHolder.edMedicine.setText("");
        }
        viewHolder.edUseNum.setText(item.getDosageNum());
        viewHolder.edTxt.setText(item.getRemark());


        viewHolder.edMedicine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SoftKeyboardUtils.hideSoftKeyboard((Activity) context);
                softkeyboard = true;
                // The position indexes listName and searchDrugBean's objects, which getData fills
                // in parallel, so the stored fields all describe the drug the user picked. The id
                // is cast to int before being stored as a string, so an id of 12 is stored as
                // "12".
                westObjectBeanList.get(index).setTv_name(listName.get(position));
                westObjectBeanList.get(index).setDrugId("" + (int) searchDrugBean.getObject().get(position).getId());
                westObjectBeanList.get(index).setStandard(searchDrugBean.getObject().get(position).getStandard());
                westObjectBeanList.get(index).setUnit1(searchDrugBean.getObject().get(position).getUnit());
                westObjectBeanList.get(index).setUnit2(searchDrugBean.getObject().get(position).getDrugPackage());
                // Rebinding makes setData redisplay this row with the selected name and standard.
                notifyDataSetChanged();
                stringList.clear();
                Log.e("用量", "" + searchDrugBean.getObject().get(position).getUnit() + "kk");
            }
        });

        viewHolder.edMedicine.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //只监听删除键
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Log.e("删除键点击", "kk");
                    // Clearing the stored name sends the next text change to afterTextChanged's
                    // second branch, so a search runs for any remaining text. Returning false lets
                    // the key still delete the character.
                    westObjectBeanList.get(index).setTv_name("");
                    stringList.clear();
                }

                return false;
            }
        });
        viewHolder.edMedicine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //如果获得焦点，则需要控制显示auto
                    ((AutoCompleteTextView) v).showDropDown();
                }
            }
        });
        // Each watcher keeps the row index it was created with, so its comparisons and searches
        // use that row's bean.
        viewHolder.edMedicine.addTextChangedListener(new MyTextWatcher(viewHolder.edMedicine, index));
    }


    /**
     * Appends an empty row for the add button and rebinds the list.
     */
    private void setlocal() {

        westObjectBeanList.add(new WestObjectBean());
        Log.e("这里尺寸", westObjectBeanList.size() + "kk");
        notifyDataSetChanged();

    }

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
            // A search runs only for non-empty text that passes StringUtils.isLetter. When the row
            // already holds a name, text equal to that name is skipped, so with a stored name "X"
            // the text "X" sends no request.
            if(s.toString().length()>0&& StringUtils.isLetter(s.toString())&&!EmptyUtils.isEmpty(s.toString())&&!EmptyUtils.isEmpty(westObjectBeanList.get(index).getTv_name())){

                if(!s.toString().equals(westObjectBeanList.get(index).getTv_name()))
                    getData(s + "", autoCompleteTextView);
            }else if(s.toString().length()>0&&StringUtils.isLetter(s.toString()))
                getData(s + "", autoCompleteTextView);
        }
    }

    /**
     * 按名称搜索药品
     */
    public void getData(String name, AutoCompleteTextView autoCompleteTextView) {
        // Results arrive asynchronously; whichever search succeeds last replaces the shared
        // suggestion lists and searchDrugBean for all rows.
        DoctorApiHelper.INSTANCE.getsearchDrug(typelist, name, companyId).subscribe(
                entity ->
                {
                    if (entity.isSuccess()) {
                        Log.e("ggg", "111" + new Gson().toJson(entity));
                        // The response is serialized and parsed again with Gson so it can be read
                        // as a SearchDrugBean.
                        searchDrugBean = new Gson().fromJson(new Gson().toJson(entity), SearchDrugBean.class);
                        stringList.clear();
                        listName.clear();
                        // The loop covers every returned drug; an empty result leaves both lists
                        // empty.
                        for (int i = 0; i <= searchDrugBean.getObject().size() - 1; i++) {
                            stringList.add(searchDrugBean.getObject().get(i).getName() + "  " + searchDrugBean.getObject().get(i).getStandard());
                            listName.add(searchDrugBean.getObject().get(i).getName());
                        }

                        SearchAdapter adapter = new SearchAdapter(context, stringList);

                        // The adapter goes to the field this search came from. With threshold 1,
                        // suggestions show from the first character.
                        autoCompleteTextView.setThreshold(1);
                        autoCompleteTextView.setAdapter(adapter);
                        autoCompleteTextView.showDropDown();
                    } else {
                        Log.e("ggg", "9999999" + new Gson().toJson(entity));
                        // On failure the server message is shown as a toast, and the previous
                        // suggestions stay in place.
                        ToastUtil.showMessage("" + entity.getMessage());
                    }
                },

                throwable -> {
                    // Errors from the request are reported only through a toast of the throwable's
                    // message.
                    ToastUtil.showMessage(throwable.getMessage());
                });
    }

    @Override
    public int getItemCount() {
        return westObjectBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders marked non-recyclable are not put in RecyclerView's recycled view pool.
        holder.setIsRecyclable(false);
        viewHolder = (MyViewHolderThis2) holder;


        // The add button is made visible on the last row.
        if (position == westObjectBeanList.size() - 1) {
            viewHolder.tvAdd.setVisibility(View.VISIBLE);
        }

        setData(westObjectBeanList.get(position), position);
        // Rows are numbered from one: position 0 gets 药品 followed by the Chinese numeral for 1.
        viewHolder.tvNameNum.setText("药品" + NumberHelpUtils.int2chineseNum(position + 1));
        setClickListener(position);
    }

    /**
     * The listeners capture the bind-time position. Every list change calls notifyDataSetChanged,
     * so rows are rebound and their positions captured again.
     */
    public void setClickListener(int position) {
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lone row is replaced by an empty bean instead of removed, so the list keeps at
                // least one row.
                if (westObjectBeanList.size() == 1) {
                    WestObjectBean westObjectBean = new WestObjectBean();
                    westObjectBeanList.set(position, westObjectBean);
                    notifyDataSetChanged();
                } else {
                    westObjectBeanList.remove(position);
                    notifyDataSetChanged();
                }
            }
        });


        viewHolder.edUseNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The guard skips writes when the captured position is past the end of the list
                // after a removal.
                if (position < westObjectBeanList.size())
                    westObjectBeanList.get(position).setDosageNum(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        viewHolder.edTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same guard as the dosage watcher, applied to the remark.
                if (position < westObjectBeanList.size())
                    westObjectBeanList.get(position).setRemark(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setlocal();
            }
        });


    }


    public void setItemListener(ToAdapter.ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public MyViewHolderThis2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = mInflaster.inflate(R.layout.item_add_chinese_drug,parent,false);
        return new MyViewHolderThis2(view);
    }





    /**
     * Callback with click and long-click per position; setItemListener takes the ToAdapter
     * variant, not this one.
     */
    public interface ItemListener {
        void OnItem(View view, int position);

        void OnLongItem(View view, int position);

    }

}
