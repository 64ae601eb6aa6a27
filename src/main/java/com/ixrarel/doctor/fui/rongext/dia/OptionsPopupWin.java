/*
 * Pops up a plain list of the given strings as a dropdown. The constructor builds the list with an
 * ArrayAdapter and sizes the window. A tapped row reports its position to the listener set through
 * setOptionsPopupDialogListener and then dismisses the popup.
 */
package com.ixrarel.doctor.fui.rongext.dia;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixrarel.doctor.R;

public class OptionsPopupWin extends PopupWindow {

    private Context mContext;
    private String[] arrays;
    private OptionsPopupWin.OnOptionsItemClickedListener mItemClickedListener;

    public OptionsPopupWin(Context mContext, String[] arrays) {
        super(mContext);
        this.mContext = mContext;
        this.arrays = arrays;
        init();
    }

    /**
     * Screen width minus the edge distance on both sides. Example: 1080 px and a 20 px distance
     * give 1040.
     */
    private int getPopupWidth() {
        int padding = (int) mContext.getResources().getDimension(R.dimen.rc_popup_dialog_distance_to_edge);
        return getScreenWidth() - padding * 2;
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public static OptionsPopupWin newInstance(Context mContext, String[] arrays) {
        OptionsPopupWin dialog = new OptionsPopupWin(mContext, arrays);
        return dialog;
    }

    protected void init() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.rc_dialog_popup_options, null);
        ListView listvIew = (ListView) view.findViewById(R.id.rc_list_dialog_popup_options);
        listvIew.setAdapter(new ArrayAdapter<String>(mContext, R.layout.rc_dialog_popup_options_item, R.id.rc_dialog_popup_item_name, arrays));

        listvIew.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap neither reports nor dismisses, so the popup stays
                // open.
                if (mItemClickedListener != null) {
                    mItemClickedListener.onOptionsItemClicked(position);
                    dismiss();
                }
            }
        });

        setContentView(view);
        // The window is half the popup width: 520 px in the example above.
        setWidth(getPopupWidth() / 2);
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }

    public OptionsPopupWin setOptionsPopupDialogListener(OptionsPopupWin.OnOptionsItemClickedListener listener) {
        mItemClickedListener = listener;
        return this;
    }

    /**
     * Skips showing over a finishing Activity. The x offset is screen width minus window width
     * minus 50: 1080 − 520 − 50 = 510, which shifts the popup right; y is raised 50 px.
     */
    public void show(View root) {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        showAsDropDown(root, getScreenWidth() - getPopupWidth() / 2 - 50, -50);
    }

}
