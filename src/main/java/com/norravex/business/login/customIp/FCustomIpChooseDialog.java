/*
 * Lets the user pick one base address from a list kept in shared preferences, or type a new one,
 * and passes the pick to a callback set by the caller. The list is stored as one comma-separated
 * string. initCacheIp splits that string into SelectBean rows, checks the row matching the stored
 * in-use value, and refreshes SingleSelectIpAdapter, which draws the rows and moves the check
 * mark. It runs in the constructor and again on every show, so each opening re-reads storage. The
 * dialog switches between the list and an input panel, and saving appends the entry both to the
 * stored string and to the rows.
 */
package com.norravex.business.login.customIp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.R;
import com.norravex.uitls.SPUtils;

import java.util.ArrayList;

/**
 * Description 自定义ip dialog
 */
public class FCustomIpChooseDialog extends Dialog {
    private OnConfirmCallBack onConfirmCallBack;
    private RecyclerView recyclerView_choose;
    private LinearLayout ll_input;
    private AppCompatEditText editText;
    private TextView save_ip;

    private SingleSelectIpAdapter singleSelectAdapter;
    String cacheIps = "";
    String selectIp = "";
    /**
     * Fallback list used when nothing is stored. Its first entry has the same text as the default
     * in-use value, so with empty storage the first row starts checked.
     */
    String defaultCachIp = "无自定义ip,http://192.168.0.211/,https://tunnel.service.example/,http://uat.service.example/,http://app.service.example/,https://prep.service.example/,http://192.168.0.60:8080/,http://192.168.0.60:8880/,http://192.168.0.181:8080/,http://192.168.0.58:8080/,http://192.168.0.58:80/,http://192.168.0.44:8080/,http://192.168.0.44:80/,http://192.168.0.42:8080/,http://192.168.0.42:80/";
    /**
     * This same object is handed to the adapter in the constructor, so it is cleared and refilled
     * in place rather than replaced.
     */
    ArrayList<SelectBean> chooseSorceList = new ArrayList<>();

    /**
     * Each row gets an id and position equal to its index, and only rows whose text equals the
     * stored in-use value are checked. String.split drops trailing empty pieces, so a stored
     * "a,b," gives two rows, but empty text between two commas becomes an empty row.
     */
    private void initCacheIp() {
        cacheIps = SPUtils.getStringWithName(FConstant.KEY_FILE_SP_FROSTY, FConstant.KEY_FILE_SP_FROSTY_IP, defaultCachIp);
        selectIp = SPUtils.getStringWithName(FConstant.KEY_FILE_SP_FROSTY, FConstant.KEY_FILE_SP_FROSTY_IP_USED, "无自定义ip");
        String[] cacheAll;
        if (cacheIps.contains(",")) {
            cacheAll = cacheIps.split(",");
        } else {
            cacheAll = new String[]{cacheIps};
        }
        if (chooseSorceList == null) {
            chooseSorceList = new ArrayList<>();
        } else {
            chooseSorceList.clear();
        }
        for (int i = 0; i < cacheAll.length; i++) {
            SelectBean selectBean = new SelectBean(i, i, cacheAll[i]);
            if (selectIp.equals(cacheAll[i])) {
                selectBean.setSelected(true);
            }
            chooseSorceList.add(selectBean);
        }
        singleSelectAdapter.notifyDataSetChanged();
    }

    public FCustomIpChooseDialog(Context context) {
        super(context, R.style.DialogTheme);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The adapter must exist before initCacheIp runs, because initCacheIp ends by notifying
        // it.
        singleSelectAdapter = new SingleSelectIpAdapter(context, chooseSorceList);
        initCacheIp();
    }


    public OnConfirmCallBack getOnConfirmCallBack() {
        return onConfirmCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_ip_select);
        setCancelable(false);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching back to the list before dismissing means the next opening does not
                // start on the input panel.
                recyclerView_choose.setVisibility(View.VISIBLE);
                ll_input.setVisibility(View.GONE);
                dismiss();
            }
        });

        recyclerView_choose = findViewById(R.id.recyclerView_choose);
        ll_input = findViewById(R.id.ll_input);
        editText = findViewById(R.id.et_ip);
        save_ip = findViewById(R.id.save_ip);

        recyclerView_choose.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView_choose.setAdapter(singleSelectAdapter);

        findViewById(R.id.apply).setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getContext().getResources().getColor(R.color.white),
                getContext().getResources().getColor(R.color.trans_11),
                20.0F,
                DrawableUtils.CornerPosition.BOTTOM));
        findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmCallBack != null) {
                    // Passes null when no row is checked.
                    onConfirmCallBack.onSingleItemSelected(singleSelectAdapter.getSelectedBean());
                }
                dismiss();
            }
        });

        findViewById(R.id.add_ip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView_choose.setVisibility(View.GONE);
                ll_input.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.save_ip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input saves nothing and returns to the list. The text
                // stored below is the untrimmed text.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    recyclerView_choose.setVisibility(View.VISIBLE);
                    ll_input.setVisibility(View.GONE);
                    return;
                }
                // Without a stored list, start from the default list so its entries are kept
                String cacheStr = SPUtils.getStringWithName(FConstant.KEY_FILE_SP_FROSTY, FConstant.KEY_FILE_SP_FROSTY_IP, defaultCachIp + ",");
                // Each entry is stored with a trailing comma, so a stored "a,b," plus the input
                // "c" becomes "a,b,c,".
                SPUtils.putStringSp(FConstant.KEY_FILE_SP_FROSTY, FConstant.KEY_FILE_SP_FROSTY_IP, cacheStr + editText.getText().toString() + ",");

                recyclerView_choose.setVisibility(View.VISIBLE);
                ll_input.setVisibility(View.GONE);
                // The new row's id and position are the current row count, so 15 rows give 15. The
                // row is added unchecked, so the current choice stays.
                SelectBean selectBean = new SelectBean(chooseSorceList.size(), chooseSorceList.size(), editText.getText().toString());
                chooseSorceList.add(selectBean);
                singleSelectAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Replaces the rows in place without touching storage, so the next show reloads from storage
     * and drops them.
     */
    public void refreshData(ArrayList<SelectBean> sources) {
        chooseSorceList.clear();
        chooseSorceList.addAll(sources);
        singleSelectAdapter.notifyDataSetChanged();
    }

    public void setOnConfirmCallBack(OnConfirmCallBack onConfirmCallBack) {
        this.onConfirmCallBack = onConfirmCallBack;
    }


    /**
     * Reloading first picks up entries saved or deleted since the last opening and resets the
     * check mark to the stored in-use value, discarding any click that was not applied.
     */
    @Override
    public void show() {
        initCacheIp();
        super.show();
    }

    public interface OnConfirmCallBack {
        void onSingleItemSelected(SelectBean sourceBean);
    }
}
