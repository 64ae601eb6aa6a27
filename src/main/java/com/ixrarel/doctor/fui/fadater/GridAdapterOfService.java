/*
 * Binds one editable row per service: its name, an on/off toggle, an optional description, a note
 * icon and a price field. Toggling, or finishing a price edit, writes to the row's ServiceUiBean,
 * calls notifyDataSetChanged to rebind, then passes the bean to uploadData on the registered
 * listener. While the RecyclerView is computing layout, both paths defer that work with
 * recyclerView.post, so they need the recyclerView field that only the three-argument constructor
 * sets. The type string decides whether the price is editable and which price checks apply.
 */
package com.ixrarel.doctor.fui.fadater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.ServiceUiBean;

import java.util.ArrayList;

public class GridAdapterOfService extends FBaseRecycleAdapter<ServiceUiBean> {
    /**
     * Optional callback that every use checks for null, so a row with no listener still updates
     * its bean and rebinds but reports nothing.
     */
    OnServiceOpenOffListener onServiceOpenOffListener;
    private static int ITEM_TYPE_DATA = 1;




    /**
     * Every row returns the same view type, so one layout serves them all.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_DATA;
    }


    public OnServiceOpenOffListener getOnServiceOpenOffListener() {
        return onServiceOpenOffListener;
    }

    public void setOnServiceOpenOffListener(OnServiceOpenOffListener onServiceOpenOffListener) {
        this.onServiceOpenOffListener = onServiceOpenOffListener;
    }

    /**
     * Used only to test isComputingLayout and to post deferred work; it stays null when the
     * two-argument constructor is used.
     */
    private RecyclerView recyclerView;

    public GridAdapterOfService(Context context, ArrayList mDataList, RecyclerView recyclerView) {
        super(context, mDataList);
        this.recyclerView = recyclerView;
    }

    public GridAdapterOfService(Context context, ArrayList mDataList) {
        super(context, mDataList);
    }

    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_service_manager;
    }

    @Override
    public int getItemCount() {
        return fDataList.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Keeps this holder out of the recycled pool, so the listeners attached below, which
        // capture this position's bean and holder, are not carried to another row by view reuse.
        holder.setIsRecyclable(false);

        ServiceUiBean serviceUiBean = fDataList.get(position);
        holder.setText(R.id.tv_service_name, serviceUiBean.getName());
        holder.setCheckedTogbtn(R.id.tv_service_tog, serviceUiBean.isOpen());
        // Types "5", "11", "12" and "14" keep the price disabled whatever the toggle says; other
        // types allow editing only while the service is open.
        if (serviceUiBean.getType().equals("5")||
                serviceUiBean.getType().equals("11")||serviceUiBean.getType().equals("12")||serviceUiBean.getType().equals("14")) {
            holder.setEnabled(R.id.et_service_price, false);
            holder.setEnabled(R.id.ll_service_price, false);
        } else {
            holder.setEnabled(R.id.et_service_price, serviceUiBean.isOpen());
            holder.setEnabled(R.id.ll_service_price, serviceUiBean.isOpen());
        }

        // Type "10" accepts whole numbers and shows the suffix label instead of the prefix label;
        // every other type accepts decimals and shows the prefix instead.
        if (serviceUiBean.getType().equals("10")) {
            final EditText priceEdt = (EditText) holder.getView(R.id.et_service_price);
            priceEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.setVisiable(R.id.tv_price_point_pre, View.GONE);
            holder.setVisiable(R.id.tv_price_point_sufix, View.VISIBLE);
        } else {
            final EditText priceEdt = (EditText) holder.getView(R.id.et_service_price);
            priceEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            holder.setVisiable(R.id.tv_price_point_pre, View.VISIBLE);
            holder.setVisiable(R.id.tv_price_point_sufix, View.GONE);
        }

        if (TextUtils.isEmpty(serviceUiBean.getDesc())) {
            holder.setVisiable(R.id.tv_service_desc, View.GONE);
        } else {
            holder.setText(R.id.tv_service_desc, serviceUiBean.getDesc());
            holder.setVisiable(R.id.tv_service_desc, View.VISIBLE);
        }
        // The field shows the bean's stored price, so a rebind after a rejected edit puts back the
        // last accepted value.
        holder.setText(R.id.et_service_price, serviceUiBean.getPrice());


        // INVISIBLE rather than GONE keeps the icon's space whether or not a note exists.
        holder.setVisiable(R.id.iv_service_info, TextUtils.isEmpty(serviceUiBean.getNote()) ? View.INVISIBLE : View.VISIBLE);

        holder.setOnclickListener(R.id.iv_service_info, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onServiceOpenOffListener != null) {
                    onServiceOpenOffListener.onNoteClick(serviceUiBean);
                }
            }
        });

        holder.setOnTogBtnCheckListener(R.id.tv_service_tog, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {

                // Calling notifyDataSetChanged while RecyclerView is computing layout makes it
                // throw IllegalStateException, so the update is posted to run after the current
                // pass; otherwise it runs at once.
                if (recyclerView.isComputingLayout()) {
                    // 使用recyclerView的post()方法
                    recyclerView.post(new Runnable() {/////////////////关键在这，相当于进行了延迟，直到当前view绘制完成
                        @Override
                        public void run() {
                            // The bean is updated first so that the rebind triggered below reads
                            // the new open state.
                            serviceUiBean.setOpen(b);

                            if((serviceUiBean.getType().equals("5") || serviceUiBean.getType().equals("11")||
                                    serviceUiBean.getType().equals("12")||serviceUiBean.getType().equals("14"))) {
                                holder.setEnabled(R.id.et_service_price, false);
                                holder.setEnabled(R.id.ll_service_price, false);
                            } else {
                                holder.setEnabled(R.id.et_service_price, b);
                                holder.setEnabled(R.id.ll_service_price, false);
                            }

                            notifyDataSetChanged();//////////////////////调用notifyDataSetChanged()，重新bind数据
                            if (onServiceOpenOffListener != null) {
                                onServiceOpenOffListener.uploadData(serviceUiBean);
                            }
                        }
                    });

                } else {
                    // Same steps as the posted branch, run immediately.
                    serviceUiBean.setOpen(b);

                    if((serviceUiBean.getType().equals("5") || serviceUiBean.getType().equals("11")||
                            serviceUiBean.getType().equals("12")||serviceUiBean.getType().equals("14"))) {
                        holder.setEnabled(R.id.et_service_price, false);
                        holder.setEnabled(R.id.ll_service_price, false);
                    } else {
                        holder.setEnabled(R.id.et_service_price, b);
                        holder.setEnabled(R.id.ll_service_price, false);
                    }

                    notifyDataSetChanged();//////////////////////调用notifyDataSetChanged()，重新bind数据
                    if (onServiceOpenOffListener != null) {
                        onServiceOpenOffListener.uploadData(serviceUiBean);
                    }
                }

            }
        });

        // The listeners below capture this EditText to read the typed text and to clear focus.
        final EditText priceEdt = (EditText) holder.getView(R.id.et_service_price);
        // Pressing Done on the keyboard only drops focus; the save happens in the focus listener
        // below when focus is lost. Other actions return false and keep their default handling.
        priceEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    priceEdt.clearFocus();
                    return true;
                }
                return false;
            }
        });

        priceEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Validation runs only when the field loses focus, whether from Done, a tap on the
                // card or focus moving elsewhere.
                if (!b) {

                    if (recyclerView.isComputingLayout()) {
                        // 使用recyclerView的post()方法
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // If reading the text fails, price stays empty, and the next check
                                // treats it as a blank entry.
                                String price = "";
                                try {
                                    price = priceEdt.getText().toString();
                                } catch (Exception e) {

                                }

                                // Every rejection calls notifyDataSetChanged without changing the
                                // bean, so the field is rebound to the old price and the typed
                                // value is discarded.
                                if (TextUtils.isEmpty(price)) {
                                    ToastUtil.showMessage("价格不能为空");
                                    notifyDataSetChanged();
                                    return;
                                }

                                // Text that Double cannot parse, such as "1.2.3", is rejected
                                // without a message.
                                try {
                                    Double.valueOf(price);
                                } catch (NumberFormatException e) {
                                    notifyDataSetChanged();
                                    return;
                                }

                                // Zero is rejected for every type except "8".
                                if (!serviceUiBean.getType().equals("8")) {
                                    if (Double.valueOf(price) == 0) {
                                        ToastUtil.showMessage("价格不能为零");
                                        notifyDataSetChanged();
                                        return;
                                    }
                                }

                                // Type "5" skips the range checks. Type "10" must lie in 0..10, so
                                // "12" is rejected and "8.5" passes. Other types only need to be
                                // non-negative.
                                if (!serviceUiBean.getType().equals("5")) {
                                    if (serviceUiBean.getType().equals("10")) {
                                        Double value = Double.valueOf(price);
                                        if (value < 0 || value > 10) {
                                            notifyDataSetChanged();
                                            ToastUtil.showMessage("折扣数字不能小于0，大于10");
                                            return;
                                        }
                                    } else if (price != null && Double.valueOf(price) < 0) {
                                        notifyDataSetChanged();
                                        ToastUtil.showMessage("价格不能小于0");
                                        return;
                                    }
                                }
                                // Storing Double.valueOf(price) + "" normalizes the text: "7.50"
                                // becomes "7.5" and "3" becomes "3.0".
                                serviceUiBean.setPrice(Double.valueOf(price) + "");
                                notifyDataSetChanged();
                                if (onServiceOpenOffListener != null) {
                                    onServiceOpenOffListener.uploadData(serviceUiBean);
                                }

                            }
                        });

                    } else {


                        // Same validation and save sequence as the posted branch, run immediately.
                        String price = "";
                        try {
                            price = priceEdt.getText().toString();
                        } catch (Exception e) {

                        }

                        if (TextUtils.isEmpty(price)) {
                            ToastUtil.showMessage("价格不能为空");
                            notifyDataSetChanged();
                            return;
                        }

                        try {
                            Double.valueOf(price);
                        } catch (NumberFormatException e) {
                            notifyDataSetChanged();
                            return;
                        }

                        if (!serviceUiBean.getType().equals("8")) {
                            if (Double.valueOf(price) == 0) {
                                ToastUtil.showMessage("价格不能为零");
                                notifyDataSetChanged();
                                return;
                            }
                        }

                        if (!serviceUiBean.getType().equals("5")) {
                            if (serviceUiBean.getType().equals("10")) {
                                Double value = Double.valueOf(price);
                                if (value < 0 || value > 10) {
                                    notifyDataSetChanged();
                                    ToastUtil.showMessage("折扣数字不能小于0，大于10");
                                    return;
                                }
                            } else if (price != null && Double.valueOf(price) < 0) {
                                notifyDataSetChanged();
                                ToastUtil.showMessage("价格不能小于0");
                                return;
                            }
                        }
                        serviceUiBean.setPrice(Double.valueOf(price) + "");
                        notifyDataSetChanged();
                        if (onServiceOpenOffListener != null) {
                            onServiceOpenOffListener.uploadData(serviceUiBean);
                        }

                    }

                }
            }
        });


        // Tapping the card clears the price field's focus, which fires the focus listener and so
        // saves or rejects the pending edit.
        holder.setOnclickListener(R.id.cv_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                priceEdt.clearFocus();
            }
        });

    }

    /**
     * Callbacks to the host: uploadData receives the updated bean after an accepted toggle or
     * price change, and onNoteClick fires when the note icon is tapped.
     */
    public interface OnServiceOpenOffListener {
        void uploadData(ServiceUiBean bean);

        void onNoteClick(ServiceUiBean bean);
    }
}
