/*
 * Service that holds a looping, muted MediaPlayer on a raw sound resource. onCreate prepares the
 * player, each onStartCommand starts playback on a new thread and asks to be recreated if killed,
 * and onDestroy releases the player and starts the service again. The log tags describe this as
 * keeping the process alive.
 */
package com.ixrarel.doctor.business;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.ixrarel.doctor.R;

public class PlayerMusicService extends Service {
    private static final String TAG = PlayerMusicService.class.getSimpleName();
    private MediaPlayer mMediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound, so onBind returns no binder.
        return null;
    }

    /**
     * 开始播放音乐
     */
    private void startPlayMusic() {
        // The player is null after stopPlayMusic has released it, so a late start does nothing.
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    /**
     * 停止播放音乐
     */
    private void stopPlayMusic() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            // Releasing frees the player, and clearing the field keeps later calls off the
            // released object.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // create returns a prepared player, so start can be called directly later.
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.scancode);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setVolume(0, 0);// 设置音乐静音
        Log.e("进程保活", "进程保活");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlayMusic();
        Log.e("进程保活22", "进程保活22");
        try {
            // Starting itself from onDestroy creates a new instance, which runs onCreate and
            // onStartCommand again.
            startService(new Intent(getApplicationContext(), PlayerMusicService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //重复打开一个service的时候重复回调此方法，再次播放声音
        new Thread(new Runnable() {
            @Override
            public void run() {
                startPlayMusic();
            }
        }).start();
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }
}
