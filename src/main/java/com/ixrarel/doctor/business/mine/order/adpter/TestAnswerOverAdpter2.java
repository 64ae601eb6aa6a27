/*
 * Shows a list of recorded monitoring rows and plays back one row at a time, keeping the row's
 * audio and its sample values in step. Tapping a row's tvOn starts two downloads: a sample text
 * file, which is parsed into getData2(), and an mp3 saved in the cache. Each completion rebinds
 * the list, and onBindViewHolder starts a new MediaPlayer once the row is on and has samples.
 * Three Handler loops then share indexThis and the adapter's counters: finalHandler writes the
 * current sample into the row every 500 ms, handlerShou counts flagged samples every 250 ms, and
 * handler2 counts timeOn up once a second toward the row's duration. The beans are the shared
 * state, since the loops write into the playing bean and each rebind copies it to the views.
 * Seeking moves the counters to the sought sample, and detaching stops the loops and releases the
 * playing player.
 */
package com.ixrarel.doctor.business.mine.order.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.OverAnswerBean;
import com.ixrarel.doctor.bean.TaixinSdkBean;
import com.ixrarel.doctor.business.mine.order.util.Listener;
import com.ixrarel.doctor.business.mine.order.view.PlaydemoView;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.DaojishiUtils;
import com.ixrarel.doctor.utils.lx.view.DateUtilsLx;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.FileUtilsLx;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class TestAnswerOverAdpter2 extends RecyclerView.Adapter {


    /**
     * The rows shown by the adapter. The constructor replaces this empty list with the caller's
     * list, and the download callbacks and the loops write into those same beans.
     */
    List<OverAnswerBean.ObjectBean> chekedList = new ArrayList<>();
    private Context context;
    private String fName = null;
    private boolean Change;
    private int ChangeIndex;
    private LayoutInflater mInflaster;
    /**
     * True while a row is playing. It keeps startNow false so that a rebind does not start a
     * second player, and finalHandler ends its loop once it turns false.
     */
    private boolean onIng;
    /**
     * Seconds counted by handler2 for the playing row. It is reset to 0 at each start.
     */
    private long timeOn;
    /**
     * Sample index read by finalHandler. It grows by 2 on each 500 ms tick.
     */
    private int timeThis = 0;
    /**
     * Position of the row that the loops and the seek listener read and write. It stays 0 until a
     * row first starts.
     */
    private int indexThis = 0;
    /**
     * Running count of samples flagged with beatZd 1 up to the current point. handlerShou and the
     * seek listener copy it into the playing bean.
     */
    private int shou = 0;
    /**
     * Next sample index for handlerShou, which takes one per 250 ms tick.
     */
    int timeShou = 0;
    /**
     * Used as the message what value for handlerShou, not as a delay.
     */
    int TIMESHOU = 7000;

    /**
     * Set after the stream volume is adjusted once, so later binds leave the volume alone.
     */
    boolean voice = false;
    /**
     * Cumulative flag counts per sample index, built by xiazaiTxt. Entry i counts the flagged
     * samples among 0..i, which lets a seek set shou directly.
     */
    List<Integer> taixinShouIndexList = new ArrayList<>();

    public TestAnswerOverAdpter2(Context context, List<OverAnswerBean.ObjectBean> chekedList) {
        this.context = context;
        this.chekedList = chekedList;
        mInflaster = LayoutInflater.from(context);

    }

    /**
     * The holder that handler2 writes the elapsed-time text into. Later handler2 ticks carry no
     * holder, so it keeps the one from the start message.
     */
    MyViewHolderThis viewHolderTimeNo;
    /**
     * The player started most recently. It is released when another row starts or the adapter
     * detaches.
     */
    private MediaPlayer playingPlayer;
    /**
     * Shared by the rows that are not playing, so each row's view still has a player to hold.
     */
    private final MediaPlayer idlePlayer = new MediaPlayer();
    /**
     * Binds the row's text from its bean and picks the player the row's view drives. It also wires
     * seek and tap handling and, when this row has both files and nothing is playing, starts the
     * player and the three loops.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolderThis viewHolder = (MyViewHolderThis) holder;
        final OverAnswerBean.ObjectBean bean = chekedList.get(position);
        setData(bean, viewHolder);
        // A fresh player is created only when this row starts playing; the playing row gets the
        // playing player and every other row the shared idle one. Seeks on it map the playback
        // position back to a sample index.
        boolean startNow = bean.isOn() && bean.getData2() != null && !onIng;
        MediaPlayer player = startNow ? new MediaPlayer()
                : (onIng && indexThis == position && playingPlayer != null ? playingPlayer : idlePlayer);

        // Each bind replaces the listener on that player. On the shared idle player, the listener
        // therefore refers to whichever row was bound last.
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                int plsyNum = player.getCurrentPosition();
                // Dividing the position by the value the view returns from getRate gives the
                // sample index. The bounds check below keeps an out-of-range index away from
                // taixinShouIndexList.
                int indexM = plsyNum / viewHolder.mPlaydemoView.getRate();
                Log.e("滑动22",plsyNum+"kk下标"+indexThis);
                // The tick counters move to the sought sample, so the handlers and rebinds carry
                // on from there.
                if (indexM >= 0 && indexM < taixinShouIndexList.size()) {
                    timeThis = indexM;
                    // handlerShou reads timeShou as the next sample to count, so it resumes one
                    // past the sample whose count comes from the list.
                    timeShou = indexM + 1;
                    shou = taixinShouIndexList.get(indexM);
                    chekedList.get(indexThis).setShou(shou);
                }
                ishuadong = false;
                // setDataNum does its own range check against the playing row's samples, so an
                // index past the end changes no text.
                setDataNum(indexM, viewHolder);
            }
        });
        //开始播放
        viewHolder.tvOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Switching to a different row first resets the counters and pauses the current
             // player. It also marks the old row off, so the next rebind cannot start that row
             // again once onIng is false.
             if(indexThis != position){
                 shou = 0;
                 timeThis = 0;
                 onIng = false;
                 timeOn = 0;
                 timeShou = 0;
                 ishuadong = false;
                 if (playingPlayer != null && playingPlayer.isPlaying()) {
                     playingPlayer.pause();
                 }
                 chekedList.get(indexThis).setOn(false);
             }
                // Both downloads run asynchronously. The text file fills getData2(), the mp3
                // response marks the row on, and each rebinds; playback starts once both are in.
                xiazaiTxt(position, chekedList.get(position).getHeartRateUrl(),player,viewHolder.mPlaydemoView);
                xiazaiMp3(position, chekedList.get(position).getContractionsUrl(),player,viewHolder.mPlaydemoView);
            }
        });
        // The view always receives the player chosen above. If preparing fails below, it gets
        // idlePlayer instead.
        viewHolder.mPlaydemoView.setMediaPlay(player);
        // True for the row whose mp3 arrived most recently once its samples are parsed. The
        // playing row stays true while finalHandler runs, so its rebinds redraw the data without
        // restarting.
        if (bean.isOn() && bean.getData2() != null) {

            if(!voice) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                //播放的即是音乐类型的声音
                int streamVolume = audioManager.getStreamVolume(
                        AudioManager.STREAM_MUSIC);
                // A music stream at 0 is set to 100. Any other level is set back to itself.
                if (streamVolume > 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, AudioManager.FLAG_PLAY_SOUND);
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, AudioManager.FLAG_PLAY_SOUND);
                }
                voice = true;
            }
            viewHolder.mPlaydemoView.setDatas(bean.getData2());
            try {
                // Only a new player gets a data source. The bean's File is turned into its path,
                // and prepare runs synchronously before start.
                if (startNow) {
                    player.setDataSource(bean.getFileMp3().toString());
                    player.prepare();
                }
            } catch (Exception e) {
                // On failure the new player is released and the view falls back to idlePlayer.
                // startNow turns false, so no loop starts and onIng stays false.
                Log.e("播放错误", e.toString());
                player.release();
                viewHolder.mPlaydemoView.setMediaPlay(idlePlayer);
                startNow = false;
            }

            if(startNow){
                onIng = true;
                // The earlier player is released before its reference is replaced. After the
                // replacement it could no longer be reached.
                if (playingPlayer != null) {
                    playingPlayer.release();
                }
                playingPlayer = player;
                player.start();
                timeOn = 0;
                // All loops read chekedList.get(indexThis), so indexThis must name this row before
                // they run.
                indexThis = position;

                // Removing pending ticks before sending means a restart does not leave two
                // finalHandler loops running. Two loops would advance the samples twice as fast.
                finalHandler.removeMessages(500);
                finalHandler.sendEmptyMessage(500);
                handler2.removeMessages(600);
                // This first handler2 message carries the row's holder in obj. The repeats it
                // posts carry none.
                Message message = new Message();
                message.obj = viewHolder;
                handler2.sendMessage(message);
                // shou and timeShou restart at 0, so the flag count begins again from the first
                // sample.
                shou = 0;
                timeShou = 0;
                handlerShou.removeMessages(TIMESHOU);
                handlerShou.sendEmptyMessage(TIMESHOU);
            }
        }
        // Passes the position that finalHandler last stored in the bean. A row ended by
        // finalHandler is back at 0.
        viewHolder.mPlaydemoView.setTime(bean.getTime());

    }

    @Override
    public int getItemCount() {
        return chekedList.size();
    }

    @Override
    public MyViewHolderThis onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row view itself.
        View view = mInflaster.inflate(R.layout.item_test_answer, parent, false);
        MyViewHolderThis viewHolder = new MyViewHolderThis(view);
        return viewHolder;
    }


    /**
     * Copies the bean's stored values into the row's text views. During playback the loops keep
     * those values current, so each notifyDataSetChanged redraws the current sample.
     */
    void setData(OverAnswerBean.ObjectBean bean, MyViewHolderThis holder) {
        // Gestational age is counted in days. For example, 39 gives "5周4天" and 35 gives "5周". At 0
        // the text is cleared.
        long weeks = bean.getGestationalAge() / 7;
        long days = bean.getGestationalAge() % 7;
        if (weeks > 0) {
            if (days > 0) {
                holder.tvYunTime.setText("孕周" +
                        weeks
                        + "周" + days + "天");
            } else {
                holder.tvYunTime.setText("孕周" +
                        weeks
                        + "周");
            }
        } else {
            if (days > 0) {
                holder.tvYunTime.setText("孕周" +
                        days
                        + "天");
            } else {
                holder.tvYunTime.setText("");
            }
        }
        // getDuration is multiplied by 1000 before formatting, so it is counted in seconds here,
        // which matches handler2 counting timeOn once a second.
        holder.tvTime.setText("时长:" + MyUtil.getDateToStringHour2(bean.getDuration() *1000));
        holder.tvJianTime.setText("监测时间：" + DateUtilsLx.getDateToStringHour(bean.getMonitorTime()));
        holder.tvGongsuo.setText("" + bean.getGongsuo());
        holder.tvGongsuo2.setText("宫缩（" + bean.getGongsuo() + ")");
        // The loops store 5555 for a heart rate outside 50..210, and it is shown as "---".
        if (bean.getTaixin() == 5555) {
            holder.tvTaixin.setText("---");
        } else {
            holder.tvTaixin.setText("" + bean.getTaixin());
        }
        // The elapsed/total text that handler2 writes into the bean.
        holder.time.setText(bean.getTimeOn());
        holder.tvShou.setText("" + bean.getShou());

    }

    //显示动态数值
    private void setDataNum(int position, MyViewHolderThis holder) {
        // Writes one sample of the playing row straight to the given holder, so the views change
        // right after a seek without waiting for a rebind. A heart rate of 210 is kept, while 211
        // becomes 5555. taixinShouIndexList comes from the same parse as getData2(), so the index
        // is valid in both.
        if (position < chekedList.get(indexThis).getData2().length && position >= 0) {
            Listener.TimeData data = chekedList.get(indexThis).getData2()[position];
            if(data.heartRate >=50 && data.heartRate <=210) {
                chekedList.get(indexThis).setTaixin(data.heartRate);
            }else {
                chekedList.get(indexThis).setTaixin(5555);
            }
            chekedList.get(indexThis).setGongsuo(data.tocoWave);
            holder.tvGongsuo.setText("" + chekedList.get(indexThis).getGongsuo());
            holder.tvGongsuo2.setText("宫缩（" + chekedList.get(indexThis).getGongsuo() + ")");
            if (chekedList.get(indexThis).getTaixin() == 5555) {
                holder.tvTaixin.setText("---");
            } else {
                holder.tvTaixin.setText("" + chekedList.get(indexThis).getTaixin());
            }
            holder.tvShou.setText("" + taixinShouIndexList.get(position)  );
        }
    }

    public void setChangeIndex(int changeIndex) {
        ChangeIndex = changeIndex;
    }

    public void setChange(boolean change) {
        Change = change;
    }

    public boolean isChange() {
        return Change;
    }

    public int getChangeIndex() {
        return ChangeIndex;
    }

    class MyViewHolderThis extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_yun_time)
        TextView tvYunTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rv1_view)
        RelativeLayout rv1View;
        @BindView(R.id.tvline1_view)
        TextView tvline1View;
        @BindView(R.id.tv_jian_time)
        TextView tvJianTime;
        @BindView(R.id.rv)
        RelativeLayout rv;
        @BindView(R.id.tv_gongsuo)
        TextView tvGongsuo;
        @BindView(R.id.tv_gongsuo2)
        TextView tvGongsuo2;
        @BindView(R.id.tv_taixin)
        TextView tvTaixin;
        @BindView(R.id.tv_shou)
        TextView tvShou;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.iv)
        ImageView iv;

        @BindView(R.id.reconnectBlueTv)
        TextView reconnectBlueTv;
        @BindView(R.id.playdemoView)
        PlaydemoView mPlaydemoView;
        @BindView(R.id.tv_on)
        TextView tvOn;


        public MyViewHolderThis(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 下载音频文件
     */
    public void xiazaiMp3(int position, String urlN, MediaPlayer player, PlaydemoView mPlaydemoView) {
        // Downloads the row's mp3 into data<position>.mp3 in the cache directory, for example
        // data3.mp3 for row 3. A repeat download for that row writes to the same file.
        Log.e("更新开始请求下载", "  jj");
        // Each call replaces the shared OkHttpUtils client. Each row's file is saved as its own mp3
        // in the app's cache directory.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(150000L, TimeUnit.MILLISECONDS)
                .writeTimeout(150000L, TimeUnit.MILLISECONDS)
                .readTimeout(150000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        OkHttpUtils.get()
                .url(urlN)
                .build()
                .execute(new FileCallBack(context.getCacheDir().getAbsolutePath(), "data" + position + ".mp3")
                {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        Log.e("下载更新进度", (int) (100 * progress) + "");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download only logs. The row is not marked on, so nothing
                        // starts.
                        Log.e(" 下载错误2;更新错误", e.toString() + "");
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        try {
                            File upFile = new File("gson-2.2.1.jar");
                            if (upFile.exists() && upFile.isFile()) {
                                Log.e("更新成功11", "下载更新包");
                            }
                        } catch (Exception e) {
                            Log.e("更新hh", "下载更新包失败");
                        }
                        // The file is kept on the bean, so a later bind can hand its path to
                        // setDataSource.
                        chekedList.get(position).setFileMp3(file);
                        // With every other row marked off, only this row can meet startNow on the
                        // next bind.
                        for (int i = 0; i < chekedList.size(); i++) {
                            if(i == position ){
                                chekedList.get(i).setOn(true);
                            }else {
                                chekedList.get(i).setOn(false);
                            }
                        }

                        // Rebinding is what starts playback. If the samples are already in,
                        // onBindViewHolder finds the row on with getData2() set.
                        notifyDataSetChanged();
                    }
                });

    }

    /**
     * Downloads the sample text as the row's own txt and parses it into getData2() for that row and into
     * taixinShouIndexList.
     */
    public void xiazaiTxt(int position, String urlN, MediaPlayer player, PlaydemoView mPlaydemoView) {
        Log.e("更新开始请求下载", "  jj");
        // 150000 ms gives the connect, read and write steps 150 seconds each.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(150000L, TimeUnit.MILLISECONDS)
                .writeTimeout(150000L, TimeUnit.MILLISECONDS)
                .readTimeout(150000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        OkHttpUtils.get()
                .url(urlN)
                .build()
                .execute(new FileCallBack(context.getCacheDir().getAbsolutePath(), "data" + position + ".txt")
                {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        Log.e("下载更新进度", (int) (100 * progress) + "");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On error getData2() stays unset for the row, so it cannot start.
                        Log.e("更新错误", e + "");
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        try {
                            File upFile = new File("gson-2.2.1.jar");
                            if (upFile.exists() && upFile.isFile()) {
                                Log.e("更新成功11", "下载更新包");
                            }
                        } catch (Exception e) {
                            Log.e("更新hh", "下载更新包失败");
                        }
                        String text = null;
                        try {
                            // The file is read as text and parsed by Gson into TaixinSdkBean.
                            // getData() gives one list of integers per sample.
                            text = FileUtilsLx.readExternal(file.getAbsolutePath());
                            Log.e("下载文本完成", text);
                            Gson gson = new Gson();
                            TaixinSdkBean sdkBean = gson.fromJson(text, TaixinSdkBean.class);
                            List<List<Integer>> dataAll = sdkBean.getData();
                            Listener.TimeData[] datas2 = new Listener.TimeData[dataAll.size()];
                            // The local shou below counts from 0 for this file and leaves the
                            // adapter's running count untouched.
                            taixinShouIndexList.clear();
                            int shou = 0;
                            for (int i = 0; i <= dataAll.size() - 1; i++) {
                                // Each sample list needs at least ten entries, because indexes 0,
                                // 2, 3, 4, 5, 6 and 9 are read. A shorter list throws, the catch
                                // below logs it, and getData2() is left as it was.
                                List<Integer> item = dataAll.get(i);

                                // 将各告警标志位合并为一个字节
                                byte alarmInfo = (byte) ((((byte) item.get(4).intValue()) & 0x03) + (((byte) item.get(5).intValue()) << 2 & 0x04)

                                        + (((byte) item.get(6).intValue()) << 3 & 0x08) + (((byte) item.get(9).intValue()) << 4 & 0x10));

                                // Entries 4, 5, 6 and 9 of 1, 1, 0, 1 give alarmInfo 1 + 4 + 0 +
                                // 16 = 21. Entry 4 keeps its two low bits, and entries 5, 6 and 9
                                // each keep bit 0, moved to bits 2, 3 and 4.
                                datas2[i] = new Listener.TimeData(item.get(0), item.get(3), item.get(2), alarmInfo, 0, 0, item.get(6));


                                // Entry 6 values of 0, 1, 1, 0 across four samples add 0, 1, 2, 2
                                // to the list.
                                if (item.get(6) == 1) {
                                    shou++;
                                }
                                taixinShouIndexList.add(shou);
                            }
                            // Storing the samples and rebinding lets a row that its mp3 has
                            // already marked on start now.
                            chekedList.get(position).setData2(datas2);
                            notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("下载错误1", e.toString());
                        }
                    }

                });

    }

    /**
     * Read by both sample loops, which skip notifyDataSetChanged while it is set.
     */
    private boolean ishuadong = false;
    /**
     * Writes "elapsed/total" into the playing bean and into the holder's time view. With a
     * duration of 3, the ticks at timeOn 0, 1 and 2 each repost and count up to 3, and the fourth
     * tick does neither, which ends the loop.
     */
    private Handler handler2 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Log.e("handler2循环", "kk");
            // The loop reposts every second until timeOn reaches the duration.
            if (timeOn < chekedList.get(indexThis).getDuration()) {
                handler2.sendEmptyMessageDelayed(600, 1000);
            }
            if (timeOn < chekedList.get(indexThis).getDuration() ) {
                timeOn++;
                String allTime = DaojishiUtils.getInstance().getTime(chekedList.get(indexThis).getDuration());
                chekedList.get(indexThis).setTimeOn(DaojishiUtils.getInstance().getTime(timeOn) + "/"+allTime);
                MyViewHolderThis holder = (MyViewHolderThis)msg.obj;
                if(!EmptyUtils.isEmpty(holder)){
                    viewHolderTimeNo = holder;
                }
                if(!EmptyUtils.isEmpty(viewHolderTimeNo)){
                    viewHolderTimeNo.time.setText(chekedList.get(indexThis).getTimeOn());
                }
            }
        }
    };

    /**
     * Walks the playing row's samples, copying the heart rate and tocoWave into the bean and
     * rebinding. The bean's time value keeps the view's position in step with the sample shown.
     */
    Handler finalHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            // Each tick shows one sample and then skips one. setTime is timeThis × 250, so sample
            // 4 maps to 1000.
            if (onIng) {
                if (timeThis < chekedList.get(indexThis).getData2().length) {
                    if (timeThis >= 0) {
                        Listener.TimeData data = chekedList.get(indexThis).getData2()[timeThis];
                        if(data.heartRate >=50 && data.heartRate <=210) {
                            chekedList.get(indexThis).setTaixin(data.heartRate);
                        }else {
                            chekedList.get(indexThis).setTaixin(5555);
                        }
                        chekedList.get(indexThis).setGongsuo(data.tocoWave);
                        chekedList.get(indexThis).setTime(  timeThis *250);
                        Log.e("宫缩22",data.tocoWave+"   胎心"+data.heartRate +"   ");
                        if(!ishuadong){
                            notifyDataSetChanged();
                        }
                        timeThis=timeThis + 2;
                        Log.e("正在播放55", "ss");
                        finalHandler.sendEmptyMessageDelayed(500, 500);
                        return;
                    }
                    return;
                }
            }
            // Reached when nothing is playing or the data has ended. It resets the row and ends
            // the loop.
            ishuadong = false;
            shou = 0;
            timeThis = 0;
            onIng = false;
            chekedList.get(indexThis).setTime(0);
            // With the row off and onIng false, the next rebind gives this row idlePlayer and does
            // not restart it.
            chekedList.get(indexThis).setOn(false);
            finalHandler.removeMessages(500);
        }
    };


    /**
     * Leaving the screen detaches the adapter: playback and the three loops stop.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // removeCallbacksAndMessages(null) drops every pending message of each loop, whatever its
        // what value, including an unhandled first handler2 message.
        finalHandler.removeCallbacksAndMessages(null);
        handlerShou.removeCallbacksAndMessages(null);
        handler2.removeCallbacksAndMessages(null);
        if (playingPlayer != null) {
            // Nulling the field after release keeps a later start from releasing the same player
            // again.
            playingPlayer.release();
            playingPlayer = null;
        }
        onIng = false;
    }

    public Handler handlerShou = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Counts one sample per tick. A beatZd of 1 raises shou and the bean's value, so
            // tvShou shows the count up to timeShou.
            if (timeShou < chekedList.get(indexThis).getData2().length) {
                if (chekedList.get(indexThis).getData2()[timeShou].beatZd == 1) {
                    shou++;
                    chekedList.get(indexThis).setShou(shou);
                }
                if(!ishuadong){
                    notifyDataSetChanged();
                }
                timeShou++;
            } else {
                ishuadong = false;
                // Past the end, the loop stops.
                handlerShou.removeMessages(TIMESHOU);
                return;
            }
            // One sample per 250 ms is four per second, the same pace as finalHandler's two
            // samples per 500 ms.
            handlerShou.sendEmptyMessageDelayed(TIMESHOU, 250);
        }
    };
}
