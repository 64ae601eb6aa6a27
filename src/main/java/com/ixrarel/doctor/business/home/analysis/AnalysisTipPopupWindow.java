/*
 * Dialog that shows one AnalysisTip: the device name as its title and the tip's index reference
 * list in a vertical RecyclerView. The cancel view dismisses it. The content is built entirely in
 * the constructor, where getView inflates the layout, looks up the views and then fills them
 * through init.
 */
package com.ixrarel.doctor.business.home.analysis;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.AnalysisTip;
import com.ixrarel.doctor.business.home.adapter.AnalysisTipAdapter;

/**
 * 分析报告
 */

public class AnalysisTipPopupWindow extends Dialog {

    RecyclerView listView;
    private Activity activity;
    private AnalysisTip data;
    TextView itemName;

    public AnalysisTipPopupWindow(Activity activity, AnalysisTip data) {
        // Uses the app's DialogStyle theme instead of the default dialog theme.
        super(activity, R.style.DialogStyle);
        this.activity = activity;
        this.data = data;
        this.setContentView(getView());
    }

    private View getView() {
        // Inflated with no parent, because setContentView attaches the view to the dialog window
        // afterwards.
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_analysis_tip, null);
        listView = (RecyclerView) view.findViewById(R.id.analysis_list_view);
        itemName = (TextView) view.findViewById(R.id.item_name);
        view.findViewById(R.id.cancel).setOnClickListener(view1 -> dismiss());
        // init must run after the lookups above, since it writes into itemName and listView.
        init();
        return view;
    }

    private void init() {
        itemName.setText(data.getDeviceName());
        AnalysisTipAdapter adapter = new AnalysisTipAdapter(activity, data.getIndexReferenceList());
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);
    }

}
