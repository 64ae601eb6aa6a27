/*
 * Builds a black full-screen player in code, with a close mark in the top corner. Playback starts
 * at the given position and starts running only if the small player was playing, and a tap toggles
 * pause. However the dialog closes, the dismiss listener reads where the video was and whether it
 * was playing, stops the player, and passes these, with whether it reached its end, to onMinimize.
 * Subclasses may override onMinimize; by default it forwards the position and playing state to the
 * listener.
 */
package com.norravex.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays a video full screen from where the small player was; closing it hands the position and
 * whether it was playing back, so the small player goes on from there.
 */
public class VideoDialog extends Dialog {

    public interface OnVideoPlayerMinimizeListener {
        void onVideoMinimize(int currentPosition, boolean isPlaying);
    }

    private final String url;
    /**
     * Milliseconds, as VideoView.seekTo takes it.
     */
    private final int position;
    private final boolean playing;
    private final OnVideoPlayerMinimizeListener listener;
    private VideoView videoView;
    /**
     * Set once playback reaches the end; nothing here resets it.
     */
    private boolean completed;

    public VideoDialog(Context context, String url, String thumbnail, int position, boolean playing,
                       OnVideoPlayerMinimizeListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.url = url;
        this.position = position;
        this.playing = playing;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(getContext());
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(getContext());
        close.setText("✕");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        close.setPadding(40, 40, 40, 40);
        close.setOnClickListener(v -> dismiss());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        videoView.setVideoURI(Uri.parse(url));
        // Seeks before any start, so playback begins at the handed-over position rather than at 0.
        videoView.seekTo(position);
        // When the small player was paused, the video waits at that position until tapped.
        if (playing) {
            videoView.start();
        }
        videoView.setOnClickListener(v -> {
            if (videoView.isPlaying()) videoView.pause();
            else videoView.start();
        });
        videoView.setOnCompletionListener(mp -> completed = true);
        setOnDismissListener(d -> {
            // Both values are read before stopPlayback, because once the player is released it no
            // longer reports them.
            boolean wasPlaying = videoView.isPlaying();
            int at = videoView.getCurrentPosition();
            videoView.stopPlayback();
            onMinimize(at, wasPlaying, completed);
        });
    }

    /** Called when the dialog closes, with where the video was, whether it played and whether it ended. */
    protected void onMinimize(int position, boolean isPlaying, boolean completed) {
        // The listener gets only position and playing state; completed reaches only subclasses
        // that override this.
        if (listener != null) {
            listener.onVideoMinimize(position, isPlaying);
        }
    }
}
