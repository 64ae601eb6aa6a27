/*
 * Lets the user pick one UserOrderBean from a list and hands the choice to an OnSelectListener.
 * The static show method is the only way to build the dialog. onCreate fills the ListView, each
 * item tap stores the tapped position in index, and the confirm button reads data at that position
 * before closing.
 */
package com.ixrarel.doctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.EndDiagnosisAdapter;
import com.ixrarel.doctor.bean.UserOrderBean;

import java.util.List;

public class EndDiagnosisDialog extends Dialog implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	public interface OnSelectListener {
		void output(UserOrderBean bean);
	}

	private List<UserOrderBean> data;
	private OnSelectListener listener;
	/**
	 * Starts at 0 to match the row pre-checked in onCreate, so confirming without a tap returns
	 * the first item; the list must therefore hold at least one entry.
	 */
	private int index;
	private EndDiagnosisDialog(Context context, List<UserOrderBean> data,
			OnSelectListener listener) {
		super(context, R.style.DialogStyle);
		this.data = data;
		this.listener = listener;
	}
	public static void show(Context context, List<UserOrderBean> data,
			OnSelectListener listener) {
		new EndDiagnosisDialog(context, data, listener).show();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.confirm:
				listener.output(data.get(index));
				this.cancel();
				break;
			case R.id.cancel:
				this.cancel();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_end_diagnosis);

		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new EndDiagnosisAdapter(getContext(), data));
		listView.setOnItemClickListener(this);
		listView.setItemChecked(0, true);

		findViewById(R.id.confirm).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		index = position;
	}
}
