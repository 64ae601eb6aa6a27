/*
 * Shows a dialog with two choices, image or video, and reports the choice to the caller. onCreate
 * inflates the layout, styles the three rows and sends every click, including clicks on the root
 * view, to onClick. onClick passes 1 or 2 to the listener for the two choices, and then cancels
 * the dialog in every case.
 */
package com.ixrarel.doctor.fui.fdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.futils.DrawableUtils;

public class ChooseImgOrVideoDialog extends Dialog implements View.OnClickListener {

    private OnItemClickListener listener;

    public ChooseImgOrVideoDialog(Context context, OnItemClickListener listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The image row sends 1 and the video row sends 2. The cancel row and the root view send
        // nothing, and every branch ends in cancel(). The listener must be non-null for the two
        // choice rows.
        if (id == R.id.choose_image) {
            listener.selected(1);
        } else if (id == R.id.choose_video){
            listener.selected(2);
        }
        cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_img_video);
        LinearLayout root_content_view = (LinearLayout) findViewById(R.id.root_content_view);
        TextView choose_image = (TextView) findViewById(R.id.choose_image);
        TextView choose_video = (TextView) findViewById(R.id.choose_video);
        TextView cancel = (TextView) findViewById(R.id.cancel);

        // Each background comes from DrawableUtils.makeCornerPressedSelector with the white and
        // transparent_11 colours. Only the image row passes radius 10f with CornerPosition.TOP,
        // and the other two rows pass 0.
        choose_image.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(
                getContext().getResources().getColor(R.color.white),
                getContext().getResources().getColor(R.color.transparent_11), 10f, DrawableUtils.CornerPosition.TOP));
        choose_video.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(
                getContext().getResources().getColor(R.color.white),
                getContext().getResources().getColor(R.color.transparent_11), 0));
        cancel.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(
                getContext().getResources().getColor(R.color.white),
                getContext().getResources().getColor(R.color.transparent_11), 0));

        // A tap on the root container outside the rows also goes to onClick, which cancels the
        // dialog without a selection.
        root_content_view.setOnClickListener(this);
        choose_image.setOnClickListener(this);
        choose_video.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Receives position 1 for an image and 2 for a video, as onClick sends them.
     */
    public interface OnItemClickListener {
        void selected(int position);
    }
}
