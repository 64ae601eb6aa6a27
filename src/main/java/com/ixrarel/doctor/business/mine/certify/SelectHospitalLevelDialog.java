/*
 * Shows a caller-supplied list of hospital levels in a styled dialog and reports the tapped level
 * to the caller's listener. The constructor only stores the list and listener. onCreate builds the
 * adapter, whose selection callback forwards the chosen level and then dismisses the dialog. The
 * close view dismisses the dialog without any selection.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.SelectHospitalLevelAdapter;
import com.ixrarel.doctor.bean.HospitalLevel;

import java.util.List;

public class SelectHospitalLevelDialog extends Dialog implements View.OnClickListener{

    private Context context;

    ListView listView;

    private List<HospitalLevel> data;

    private SelectHospitalLevelAdapter.OnSelectHospitalLevelListener levelListener;

    private SelectHospitalLevelAdapter adapter;


    /**
     * data and levelListener are first used in onCreate. levelListener is called without a null
     * check, so it must be non-null when a level is tapped.
     */
    public SelectHospitalLevelDialog(Context context, List<HospitalLevel> data, SelectHospitalLevelAdapter.OnSelectHospitalLevelListener levelListener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.data = data;
        this.levelListener = levelListener;
        // With adjust-resize, the window shrinks to make room when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    /**
     * Only the close view is registered with this listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_hospital_level);
        listView = findViewById(R.id.hospital_list_view);
        findViewById(R.id.close).setOnClickListener(this);
        // Forwards the chosen level to the caller first, then closes the dialog.
        adapter = new SelectHospitalLevelAdapter(context, hospitalLevel -> {
            levelListener.OnSelectHospitalLevel(hospitalLevel);
            dismiss();
        });
        listView.setAdapter(adapter);
        adapter.setData(data);
    }

}
