/*
 * Plays audio records in a list, with one player per bound row. Each bind first asks for storage
 * and audio-recording permissions and only sets up the row once they are granted. init prepares a
 * MediaPlayer asynchronously and pairs it with a one-second CountTimer that drives the seek bar
 * and elapsed-time text, while the play button toggles both together. A release action per view
 * holder is kept in releases; it runs when that row is bound again, and all of them run when the
 * adapter leaves its RecyclerView.
 */
package com.ixrarel.doctor.adapter;

import android.Manifest;
import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.Record;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.DateUtils;

import dev.xesam.android.toolbox.timer.CountTimer;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordListAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {
    /**
     * Offset in milliseconds where the last seek bar drag left playback. Ticks add it to the
     * timer's value, and every stop path resets it to 0. It is one field shared by all rows.
     */
    private long seekTime;
    /** Stops the timer and releases the player that each bound row holds. */
    private final Map<BaseViewHolder, Runnable> releases = new HashMap<>();

    public RecordListAdapter(int layoutResId, List<Record> data) {
        super(layoutResId, data);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (Runnable release : releases.values()) {
            release.run();
        }
        releases.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, Record item) {
        // The request is made on every bind and needs an Activity context. A denial shows a toast
        // asking for audio permission and leaves the row unwired, and an error only logs its
        // message.
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        init(helper, item);
                    } else {
                        ToastUtil.showMessage("请添加音频权限");
                    }
                }, throwable -> Log.e("tts", throwable.getMessage()));

    }

    /**
     * A fresh player is prepared off the main thread for each bind; the row's player and timer from
     * its last bind are released then. The play button is enabled and the total time shown once it
     * is prepared, so a record that fails to prepare keeps it disabled. Any other setup failure is
     * only printed, which leaves the row's controls unwired.
     */
    private void init(BaseViewHolder helper, Record item) {
        MediaPlayer mPlayer = new MediaPlayer();
        SeekBar seekBar = helper.getView(R.id.seekBar);
        try {
            // A one-element array lets the timer and the listeners share and flip the play state
            // from inside anonymous classes.
            boolean[] isPlay = {false};

            ImageView ivPlay = helper.getView(R.id.iv_play);
            mPlayer.setDataSource(item.getUrl());
            mPlayer.setLooping(false);
            ivPlay.setEnabled(false);
            mPlayer.setOnPreparedListener(mp -> {
                helper.setText(R.id.tv_total_time, DateUtils.getDateToStringHour2(mPlayer.getDuration()));
                ivPlay.setEnabled(true);
            });
            mPlayer.prepareAsync();
            // Each tick treats the timer's value as milliseconds played since the timer last
            // started. Three paths stop the row and reset it to the start: a value more than 300
            // ms past the duration, a value within 700 ms of the duration (which also fills the
            // bar and shows the full time), or progress reaching 100.
            CountTimer countTimer = new CountTimer(1000) {
                @Override
                protected void onTick(long millisUntilFinished) {
                    long duration = mPlayer.getDuration();
                    if (millisUntilFinished - mPlayer.getDuration() > 300) {
                        cancel();
                        isPlay[0] = false;
                        ivPlay.setImageResource(R.mipmap.icon_play);
                        mPlayer.seekTo(0);
                        mPlayer.pause();
                        seekTime = 0;
                        return;
                    }

                    if (mPlayer.getDuration() - millisUntilFinished < 700) {
                        helper.setText(R.id.tv_start_time, DateUtils.getDateToStringHour2(duration));
                        seekBar.setProgress(100);
                        cancel();
                        isPlay[0] = false;
                        ivPlay.setImageResource(R.mipmap.icon_play);
                        mPlayer.seekTo(0);
                        mPlayer.pause();
                        seekTime = 0;
                        return;
                    }

                    // After a drag the timer counts again from zero, so the drag offset is added
                    // back. For example, a duration of 60000 ms, a seekTime of 20000 and a tick
                    // value of 10000 give 30000, which is a progress of 50 and a start time of
                    // 30000.
                    if (seekTime > 0) {
                        millisUntilFinished += seekTime;
                    }
                    double cha = millisUntilFinished;
                    int progress = (int) (cha / duration * 100);
                    seekBar.setProgress(progress);
                    // The shown elapsed time is capped at the duration.
                    if (millisUntilFinished <= duration) {
                        helper.setText(R.id.tv_start_time, DateUtils.getDateToStringHour2(millisUntilFinished));
                    } else {
                        helper.setText(R.id.tv_start_time, DateUtils.getDateToStringHour2(duration));
                    }
                    if (progress >= 100) {
                        cancel();
                        isPlay[0] = false;
                        ivPlay.setImageResource(R.mipmap.icon_play);
                        mPlayer.seekTo(0);
                        mPlayer.pause();
                        seekTime = 0;
                    }
                }

            };
            // put returns the release left by this holder's earlier bind, and running it stops the
            // old player and timer before the new ones take over.
            Runnable held = releases.put(helper, () -> {
                countTimer.cancel();
                mPlayer.release();
            });
            if (held != null) {
                held.run();
            }

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    try {
                        long duration = mPlayer.getDuration();
                        // Progress from 0 to 100 becomes a fraction rounded to two places. For
                        // example, progress 37 with a duration of 60000 ms seeks to 22200 ms.
                        float ret = Float.parseFloat(new DecimalFormat("0.00").format((float) seekBar.getProgress() / 100));
                        mPlayer.seekTo((int) ((float) duration * ret));
                        helper.setText(R.id.tv_start_time, DateUtils.getDateToStringHour2((long) ((float) duration * ret)));
                        // Kept so later ticks add it to the timer's value, which counts again
                        // from here.
                        seekTime = (long) ((float) duration * ret);
                        // The timer is cancelled so its count restarts from the new point, and it
                        // is started again only while playing.
                        countTimer.cancel();
                        if (isPlay[0]) {
                            countTimer.start();
                        }
                    } catch (Exception e) {

                    }

                }
            });

            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeated taps inside MyUtil's fast-click window are ignored.
                    if (MyUtil.isFastClick())
                        return;
                    if (isPlay[0]) {
                        isPlay[0] = false;
                        ivPlay.setImageResource(R.mipmap.icon_play);
                        countTimer.pause();
                        mPlayer.pause();
                    } else {
                        isPlay[0] = true;
                        ivPlay.setImageResource(R.mipmap.icon_pause);

                        // state 2: timer is paused
                        if (countTimer.getState() == 2) {
                            countTimer.resume();
                        } else {
                            // A fresh start, unlike a resume, also resets the seek bar to zero.
                            countTimer.start();
                            seekBar.setProgress(0);
                        }

                        mPlayer.start();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
