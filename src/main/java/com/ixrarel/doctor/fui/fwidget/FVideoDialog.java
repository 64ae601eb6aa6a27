package com.ixrarel.doctor.fui.fwidget;

import android.content.Context;

import com.norravex.widget.dialog.VideoDialog;

/**
 * The full-screen video of the app's pages; closing it tells where the video stopped and
 * whether it had ended.
 */
public class FVideoDialog extends VideoDialog {

    public interface OnOutSideClickListener {
        void onVideoPause(int mediaPayerCurrentPosition, boolean isEnd);
    }

    private final OnOutSideClickListener onOutSideClickListener;

    public FVideoDialog(Context context, String url, String thumbnail, int position, boolean playing,
                        OnOutSideClickListener listener) {
        super(context, url, thumbnail, position, playing, null);
        onOutSideClickListener = listener;
    }

    @Override
    protected void onMinimize(int position, boolean isPlaying, boolean completed) {
        if (onOutSideClickListener != null) {
            onOutSideClickListener.onVideoPause(position, completed);
        }
    }
}
