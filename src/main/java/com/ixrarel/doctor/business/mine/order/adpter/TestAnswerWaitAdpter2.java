/*
 * Shows a list of fetal monitoring records and plays one of them at a time, keeping that row's
 * heart rate, contraction, movement count and elapsed-time text in step with its audio. Clicking a
 * row's play text downloads that row's sample text file and its mp3 into the cache. The text is
 * parsed into an array of frames, the mp3 marks the row on, and each download rebinds the list.
 * onBindViewHolder then prepares a new MediaPlayer for the on row and starts three Handler loops.
 * These are finalHandler, which reads every second frame each 500 ms, handlerShou, which counts
 * movement frames each 250 ms, and handler2, which ticks a seconds counter. The loops and the seek
 * listener share indexThis, timeThis, timeShou, shou, timeOn, onIng and ishuadong, and they write
 * into the bean at indexThis.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.TaixinSdkBean;
import com.ixrarel.doctor.bean.TestAnswerBean;
import com.ixrarel.doctor.business.mine.order.util.Listener;
import com.ixrarel.doctor.business.mine.order.view.PlaydemoView;
import com.ixrarel.doctor.utils.MyUtil;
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

public class TestAnswerWaitAdpter2 extends RecyclerView.Adapter<TestAnswerWaitAdpter2.MyViewHolderThis> {
    private LayoutInflater mInflaster;

    private boolean Change;
    private int ChangeIndex;
    /**
     * The constructor replaces this empty list with the caller's list, which the download
     * callbacks and the loops then change in place.
     */
    List<TestAnswerBean.ObjectBean> chekedList = new ArrayList<>();
    private Context context;

    public TestAnswerWaitAdpter2(Context context, List<TestAnswerBean.ObjectBean> chekedList) {
        this.context = context;
        this.chekedList = chekedList;

        mInflaster = LayoutInflater.from(context);
    }


    /**
     * True from the moment playback starts in onBindViewHolder until finalHandler runs out of
     * frames, a different row is clicked, or the adapter detaches; while it is true, no new player
     * is started.
     */
    private boolean onIng;
    /**
     * Seconds elapsed; handler2 advances it and the seek listener resets it from the player
     * position.
     */
    private long timeOn;
    private String fName = null;

    /**
     * Frame index read by finalHandler; frames are taken as 250 ms apart, so 30000 ms of audio is
     * frame 120.
     */
    private int timeThis = 0;
    /**
     * Position of the row being played; every loop reads and writes chekedList at this index, and
     * it is 0 before any playback.
     */
    private int indexThis = 0;
    /**
     * shou is the movement count so far, and timeShou is the next frame handlerShou inspects.
     */
    private int shou = 0;
    int timeShou = 0;
    /**
     * Message code for handlerShou, used both to post and to remove its messages.
     */
    int TIMESHOU = 7000;
    /**
     * Set once the music stream volume has been adjusted, so later binds leave the volume alone.
     */
    boolean voice = false;
    List<MediaPlayer> mediaPlayerList = new ArrayList<>();
    /**
     * The first message comes from onBindViewHolder with code 0 and the holder in obj. Reposts use
     * code 600 with no obj, so the holder is kept in viewHolderTimeNo and reused on every later
     * tick.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("handler2循环", "kk");
            // Counts one second per tick up to the row duration, where the loop stops.
            if (timeOn < chekedList.get(indexThis).getDuration()) {
                //下一秒刷新
                handler2.sendEmptyMessageDelayed(600, 1000);
                timeOn++;
                // Durations are in seconds and are turned into milliseconds for formatting; for
                // example, 65 s is formatted from 65000 ms.
                String t2 = MyUtil.getDateToStringHour2(chekedList.get(indexThis).getDuration() * 1000);
                String t1 = MyUtil.getDateToStringHour2(timeOn * 1000);
                // Stored on the bean so that setData shows the same text after a rebind.
                chekedList.get(indexThis).setTimeOn(t1 + "/" + t2);
                Object timeObj = msg.obj;
                MyViewHolderThis obj = (MyViewHolderThis) timeObj;
                if (!EmptyUtils.isEmpty(obj)) {
                    viewHolderTimeNo = obj;
                }
                if (!EmptyUtils.isEmpty(viewHolderTimeNo)) {
                    viewHolderTimeNo.time.setText(chekedList.get(indexThis).getTimeOn());
                }
            }
        }
    };
    private boolean ishuadong = false;
    Handler finalHandler = new Handler() { //按播放进度循环刷新胎心宫缩数据
        @Override
        public void handleMessage(Message msg) {
            // Ends when playback has been cleared or the index has passed the last frame. With 100
            // frames, the ticks read frames 0, 2, …, 98, and the tick after that takes the else
            // branch.
            if (onIng && timeThis < chekedList.get(indexThis).getData2().length) {
                // A negative index neither reads nor reposts, which also stops the loop, but
                // without the reset in the else branch.
                if (timeThis >= 0 && timeThis < chekedList.get(indexThis).getData2().length) {
                    Listener.TimeData timeData = chekedList.get(indexThis).getData2()[timeThis];
                    // Rates outside 50–210 become 5555, which setData and setDataNum show as ---.
                    if (timeData.heartRate >= 50 && timeData.heartRate <= 210) {
                        chekedList.get(indexThis).setTaixin(timeData.heartRate);
                    } else {
                        //无效胎心值记为5555
                        chekedList.get(indexThis).setTaixin(5555);
                    }
                    chekedList.get(indexThis).setGongsuo(timeData.tocoWave);
                    // Kept in milliseconds; the waveform receives it through setTime at the end of
                    // the next bind.
                    chekedList.get(indexThis).setTime(timeThis * 250);
                    Log.e("宫缩22", timeData.tocoWave + "   胎心" + timeData.heartRate + "   ");

                    // While ishuadong is set, the bean still changes but the list is not redrawn.
                    if (!ishuadong) {
                        notifyDataSetChanged();
                    }
                    timeThis = timeThis + 2;
                    Log.e("正在播放55", "ss");
                    // Each 500 ms tick moves two frames and sets time to timeThis * 250. The Nth
                    // tick sets time to N * 500.
                    finalHandler.sendEmptyMessageDelayed(500, 500);
                }
            } else {
                // Playback finished: counters and the row's on flag are cleared, and the loop ends.
                ishuadong = false;
                shou = 0;
                timeThis = 0;
                onIng = false;
                // These resets reach the screen only at the next rebind, because no notify is made
                // here.
                chekedList.get(indexThis).setTime(0);
                chekedList.get(indexThis).setOn(false);
                finalHandler.removeMessages(500);
                //播放结束
            }
        }
    };
    /**
     * Holder taken from the first handler2 message; its time text is what the seconds tick updates
     * until another playback start passes a new holder.
     */
    MyViewHolderThis viewHolderTimeNo;
    //逐帧统计胎动次数
    public Handler handlerShou = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (timeShou < chekedList.get(indexThis).getData2().length) {
                // Counts only frames whose packed flag byte is exactly 1: value 4 of the entry
                // equals 1 and no other flag bit is set. The byte is built in xiazaiTxt.
                if (chekedList.get(indexThis).getData2()[timeShou].beatZd == 1) {
                    shou++;
                    chekedList.get(indexThis).setShou(shou);
                }
                if (!ishuadong) {
                    notifyDataSetChanged();
                }
                timeShou++;
            } else {
                // At the end, shou is left as it is, so the final count stays on the bean.
                ishuadong = false;
                handlerShou.removeMessages(TIMESHOU);
                return;
            }
            // Reposts every 250 ms until the end.
            handlerShou.sendEmptyMessageDelayed(TIMESHOU, 250);
        }
    };
    /**
     * Running movement count per frame from the last parsed text file. Entry i counts frames 0..i
     * whose value 6 is 1, and setDataNum shows it after a seek.
     */
    List<Integer> taixinShouIndexList = new ArrayList<>();

    /**
     * Leaving the screen detaches the adapter: playback and the three loops stop.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Passing null removes every pending message and callback, whatever its code.
        finalHandler.removeCallbacksAndMessages(null);
        handlerShou.removeCallbacksAndMessages(null);
        handler2.removeCallbacksAndMessages(null);
        if (playingPlayer != null) {
            // Only the playing player is released here; idlePlayer is left as it is.
            playingPlayer.release();
            playingPlayer = null;
        }
        onIng = false;
    }

    private MediaPlayer playingPlayer;
    /**
     * Shared by every row that is not playing. This class never gives it a data source; it is only
     * the player PlaydemoView holds for those rows.
     */
    private final MediaPlayer idlePlayer = new MediaPlayer();

    @Override
    public MyViewHolderThis onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = mInflaster.inflate(R.layout.item_test_answer_wait, parent, false);
        MyViewHolderThis holder = new MyViewHolderThis(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolderThis holder, @SuppressLint("RecyclerView") int position) {
        MyViewHolderThis viewHolder = holder;
        TestAnswerBean.ObjectBean objectBean = chekedList.get(position);
        setData(objectBean, viewHolder);
        // A fresh player is created only when this row starts playing; the playing row gets the
        // playing player and every other row the shared idle one.
        boolean startNow = objectBean.isOn() && objectBean.getData2() != null && !onIng;
        // For example, if row 2 is on with samples and nothing is playing, it gets a new player.
        // While row 2 plays, a rebind of row 2 gets playingPlayer and row 3 gets idlePlayer.
        MediaPlayer player = startNow ? new MediaPlayer()
                : (onIng && indexThis == position && playingPlayer != null ? playingPlayer : idlePlayer);
        // Only the last row shows the opinion input.
        if (position == chekedList.size() - 1) {
            viewHolder.linViewOn.setVisibility(View.VISIBLE);
            // The tag marks an EditText that already has the watcher, so rebinding the same view
            // does not add a second one; a view reused for another row keeps both its tag and its
            // watcher.
            if (viewHolder.edTxt.getTag() == null) {
            viewHolder.edTxt.setTag(Boolean.TRUE);
            viewHolder.edTxt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    Log.e("胎心解读意见", editable.toString());
                    // Every edit writes the full current text under the same name, and an empty
                    // field writes an empty string.
                    if (!EmptyUtils.isEmpty(editable.toString())) {
                        FileUtilsLx.writeFileData(context, "胎心解读意见", editable.toString());
                    } else {
                        FileUtilsLx.writeFileData(context, "胎心解读意见", "");
                    }
                }
            });
            }
        } else {
            viewHolder.linViewOn.setVisibility(View.GONE);
        }
        // Runs after a seek in the audio and rebuilds each shared counter from the new position,
        // so the loops go on from there. Setting it on idlePlayer replaces the previous listener,
        // so the row bound last holds it.
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                int d = player.getCurrentPosition();
                // This frame index uses PlaydemoView's rate, while timeThis below uses a fixed 250
                // ms per frame.
                int time = d / viewHolder.mPlaydemoView.getRate();
                Log.e("滑动22", d + "kk下标" + indexThis);
                ishuadong = false;
                //通过滑动计算胎心宫缩
                setDataNum(time, viewHolder);
                //根据滚动重置计时器数据
                int miao = player.getCurrentPosition() / 1000;
                if (miao > 10) {
                    timeOn = miao;
                } else {
                    timeOn = miao;
                }
                viewHolder.time.setText(MyUtil.getDateToStringHour2(d) + "/" + MyUtil.getDateToStringHour2(objectBean.getDuration() * 1000));
                // For example, d = 30000 gives timeThis 120, the frame finalHandler reads next.
                timeThis = d / 250;
                timeShou = time;
                //按滑动位置重新统计胎动次数
                shou = 0;
                // Recounts the movement frames before the new position with the same exactly-1
                // test as handlerShou, so seeking backwards lowers the count.
                for (int i = 0; i < time && i < chekedList.get(indexThis).getData2().length; i++) {
                    if (chekedList.get(indexThis).getData2()[i].beatZd == 1) {
                        shou++;
                    }
                }
                chekedList.get(indexThis).setShou(shou);
            }
        });
        viewHolder.tvOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching rows clears the shared counters and pauses the old player. The old row
                // loses its on flag but is not redrawn until a download rebinds the list. Clicking
                // the current row skips this reset.
                if (indexThis != position) {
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
                // Both files are fetched at once, and each rebinds; playback starts once both are
                // in.
                xiazaiTxt(position, chekedList.get(position).getHeartRateUrl(), player, viewHolder.mPlaydemoView);
                // Both callbacks use the position captured at bind time to pick the row and the
                // cache file names.
                xiazaiMp3(position, chekedList.get(position).getContractionsUrl(), player, viewHolder.mPlaydemoView);


            }
        });

        // The waveform gets the same player that the seek listener is attached to.
        viewHolder.mPlaydemoView.setMediaPlay(player);
        // Only the row marked on by the mp3 fetch, with its samples read, prepares and plays. Other
        // rows just show their text.
        if (objectBean.isOn() && objectBean.getData2() != null) {
            // Runs once per adapter. A volume above 0 is set to its own level with
            // FLAG_PLAY_SOUND, and a volume of 0 is set to index 100.
            if (!voice) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                int ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (ringVolume > 0) {
                    //开启声音
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ringVolume, AudioManager.FLAG_PLAY_SOUND);
                } else {
                    //静音状态  开启声音
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, AudioManager.FLAG_PLAY_SOUND);
                }

                voice = true;
            }

            // Every bind of the on row hands the samples to the waveform again.
            viewHolder.mPlaydemoView.setDatas(objectBean.getData2());
            boolean prepared = false;
            try {
                if (startNow) {
                    // The path comes from the File that xiazaiMp3 stored on the bean.
                    player.setDataSource(objectBean.getFileMp3().toString());
                    // prepare() loads synchronously on this thread. Failures are logged and skip playback.
                    player.prepare();
                    prepared = true;
                }
            } catch (Exception e) {
                Log.e("播放错误", e.toString());
                // The failed player is released and the waveform falls back to idlePlayer. onIng
                // stays false, so the next bind of this row tries again with a new player.
                player.release();
                viewHolder.mPlaydemoView.setMediaPlay(idlePlayer);
            }

            // Starts the loops only when nothing is playing and the audio prepared. Each loop's
            // pending messages are removed first, so only one chain of each runs.
            if (!onIng && prepared) {
                onIng = true;
                // The earlier player is released before the new one takes over, so only one
                // prepared player is kept.
                if (playingPlayer != null) {
                    playingPlayer.release();
                }
                playingPlayer = player;
                player.start();
                // Counters start from zero for the new row, and indexThis is set before the loops
                // post their first messages.
                timeOn = 0;
                indexThis = position;
                finalHandler.removeMessages(500);
                finalHandler.sendEmptyMessage(500);
                handler2.removeMessages(600);
                // This first message uses code 0, so removeMessages(600) above does not remove it.
                Message message = new Message();
                message.obj = viewHolder;
                handler2.sendMessage(message);
                shou = 0;
                timeShou = 0;
                handlerShou.removeMessages(TIMESHOU);
                handlerShou.sendEmptyMessage(TIMESHOU);
            }
        }
        // For the playing row this advances by 500 ms per finalHandler tick and is back at 0 once
        // playback ends.
        viewHolder.mPlaydemoView.setTime(objectBean.getTime());

    }

    @Override
    public int getItemCount() {
        return chekedList.size();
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
        @BindView(R.id.ed_txt)
        EditText edTxt;
        @BindView(R.id.lin_View_on)
        LinearLayout linViewOn;

        public MyViewHolderThis(View view) {
            super(view);
            // The returned Unbinder is not kept, so the fields stay bound for the holder's
            // lifetime.
            ButterKnife.bind(this, view);
        }
    }

    public boolean isChange() {
        return Change;
    }

    public void setChange(boolean change) {
        Change = change;
    }

    public int getChangeIndex() {
        return ChangeIndex;
    }

    public void setChangeIndex(int changeIndex) {
        ChangeIndex = changeIndex;
    }

    void setData(TestAnswerBean.ObjectBean bean, MyViewHolderThis viewHolder) {
        // Gestational age is in days: the quotient is shown as weeks and the remainder as days.
        // 260 gives 孕周37周1天, 14 gives 孕周2周, 3 gives 孕周3天, and 0 clears the text.
        long day = bean.getGestationalAge() / 7;
        long month = bean.getGestationalAge() % 7;
        if (day > 0) {
            if (month > 0) {
                viewHolder.tvYunTime.setText("孕周" + day + "周" + month + "天");
            } else {
                viewHolder.tvYunTime.setText("孕周" + day + "周");
            }
        } else {
            if (month > 0) {
                viewHolder.tvYunTime.setText("孕周" + month + "天");
            } else {
                viewHolder.tvYunTime.setText("");
            }
        }
        // Duration is stored in seconds and formatted from milliseconds.
        viewHolder.tvTime.setText("时长:" + MyUtil.getDateToStringHour2(bean.getDuration() * 1000));
        viewHolder.tvJianTime.setText("监测时间：" + DateUtilsLx.getDateToStringHour(bean.getMonitorTime()));
        // The contraction value appears twice: on its own and inside the 宫缩 label.
        viewHolder.tvGongsuo.setText("" + bean.getGongsuo());
        viewHolder.tvGongsuo2.setText("宫缩（" + bean.getGongsuo() + ")");
        if (bean.getTaixin() == 5555) {
            //无效胎心值记为5555
            viewHolder.tvTaixin.setText("---");
        } else {
            viewHolder.tvTaixin.setText("" + bean.getTaixin());
        }
        // Shows the elapsed/total string that handler2 stores on the bean.
        viewHolder.time.setText(bean.getTimeOn());

        viewHolder.tvShou.setText("" + bean.getShou());
    }

    /**
     * Sets the current row's heart rate and contraction from one frame, then writes them straight
     * into this holder's text views, because the seek callback does not rebind.
     */
    private void setDataNum(int index, MyViewHolderThis viewHolder) {
        // An index outside the samples leaves everything unchanged.
        if (index >= 0 && index < chekedList.get(indexThis).getData2().length) {
            Listener.TimeData timeData = chekedList.get(indexThis).getData2()[index];
            if (timeData.heartRate >= 50 && timeData.heartRate <= 210) {
                chekedList.get(indexThis).setTaixin(timeData.heartRate);
            } else {
                //无效胎心值记为5555
                chekedList.get(indexThis).setTaixin(5555);
            }
            chekedList.get(indexThis).setGongsuo(timeData.tocoWave);
            viewHolder.tvGongsuo.setText("" + chekedList.get(indexThis).getGongsuo());
            viewHolder.tvGongsuo2.setText("宫缩（" + chekedList.get(indexThis).getGongsuo() + ")");
            if (chekedList.get(indexThis).getTaixin() == 5555) {
                //无效胎心值记为5555
                viewHolder.tvTaixin.setText("---");
            } else {
                viewHolder.tvTaixin.setText("" + chekedList.get(indexThis).getTaixin());
            }
            // The count shown comes from taixinShouIndexList, while the seek listener stores its
            // own recount on the bean.
            viewHolder.tvShou.setText("" + String.valueOf(taixinShouIndexList.get(index)));
        }
    }


    /**
     * Downloads a row's sample file as data<index>.txt in the cache directory and turns it into
     * that row's frame array. Each call builds a client with 150000 ms timeouts and installs it
     * through OkHttpUtils.initClient, so later OkHttpUtils requests use it too. Download errors
     * are only logged, and the row keeps whatever samples it had.
     */
    public void xiazaiTxt(int index, String url, MediaPlayer player, PlaydemoView playdemoView) {
        Log.e("更新开始请求下载", "  jj");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //设置超时
                .connectTimeout(150000, TimeUnit.MILLISECONDS)
                .writeTimeout(150000, TimeUnit.MILLISECONDS)
                .readTimeout(150000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        OkHttpUtils//
                .get()//
                .url(url)//
                .build()//
                .execute(new FileCallBack(context.getCacheDir().getAbsolutePath(),
                        "data" + index + ".txt") {//
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        Log.e("下载更新进度", +(int) (100 * progress) + "");
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("更新错误", "" + e);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        try {
                            File apkFile = new File("gson-2.2.1.jar");
                            if (apkFile.exists() && apkFile.isFile()) {
                                Log.e("更新成功11", "下载更新包");
                            }
                        } catch (Exception ee) {
                            Log.e("更新hh", "下载更新包失败");
                        }
                        // A file that fails to parse, or has an entry with fewer than ten values,
                        // throws inside this try. The error is logged, data2 stays unchanged, and
                        // taixinShouIndexList may be left partly filled.
                        try {
                            //转string
                            String result = FileUtilsLx.readExternal(response.getAbsolutePath());
                            Log.e("下载文本完成", result);
                            Gson gson = new Gson();
                            TaixinSdkBean aaa = gson.fromJson(result, TaixinSdkBean.class);
                            List<List<Integer>> taixinList = aaa.getData();

                            // One frame per entry in file order; frame i is read at i × 250 ms of
                            // playback.
                            Listener.TimeData[] data2 = new Listener.TimeData[taixinList.size()];
                            //计算累计胎动次数
                            taixinShouIndexList.clear();
                            // Bits 0–1 come from value 4, bit 2 from value 5, bit 3 from value 6
                            // and bit 4 from value 9. For example, values 1, 0, 1, 0 give 0b01001,
                            // which is 9.
                            int shouCount = 0;
                            for (int i = 0; i <= taixinList.size() - 1; i++) {
                                List<Integer> timeobj = taixinList.get(i);
                                //将各标记位合并到一个字节
                                byte beatZd = (byte) ((((byte) timeobj.get(4).intValue()) & 0b00000011) +
                                        (((byte) timeobj.get(5).intValue() << 2) & 0b00000100) +
                                        (((byte) timeobj.get(6).intValue() << 3) & 0b00001000)+
                                        (((byte) timeobj.get(9).intValue() << 4) & 0b00010000)
                                        );
                                Listener.TimeData timeDataObj = new Listener.TimeData(
                                        timeobj.get(0).intValue(), timeobj.get(3).intValue(), timeobj.get(2).intValue(),
                                        beatZd, (byte) 0, (byte) 0, timeobj.get(6).intValue());
                                data2[i] = timeDataObj;
                                // For example, value 6 across four entries as 0, 1, 1, 0 gives
                                // list entries 0, 1, 2, 2.
                                if (timeobj.get(6).intValue() == 1) {
                                    shouCount++;
                                }
                                taixinShouIndexList.add(shouCount);
                            }
                            // The rebind starts playback if the mp3 download has already marked
                            // this row on.
                            chekedList.get(index).setData2(data2);
                            notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("下载错误1", e.toString());
                        }
                    }
                });

    }

    /**
     * Downloads the row's audio as data<index>.mp3 in the cache directory and installs the same
     * kind of client as xiazaiTxt. On success it stores the file and marks only this row on. An
     * error is only logged, and every on flag stays as it was.
     */
    public void xiazaiMp3(int index, String url, MediaPlayer player, PlaydemoView playdemoView) {
        Log.e("更新开始请求下载", "  jj");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //设置超时
                .connectTimeout(150000, TimeUnit.MILLISECONDS)
                .writeTimeout(150000, TimeUnit.MILLISECONDS)
                .readTimeout(150000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        OkHttpUtils//
                .get()//
                .url(url)//
                .build()//
                .execute(new FileCallBack(context.getCacheDir().getAbsolutePath(),
                        "data" + index + ".mp3") {//
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        Log.e("下载更新进度", +(int) (100 * progress) + "");
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(" 下载错误2;更新错误", "" + e.toString());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        try {
                            File apkFile = new File("gson-2.2.1.jar");
                            if (apkFile.exists() && apkFile.isFile()) {
                                Log.e("更新成功11", "下载更新包");
                            }
                        } catch (Exception ee) {
                            Log.e("更新hh", "下载更新包失败");
                        }
                        chekedList.get(index).setFileMp3(response);
                        // Having exactly one row on is how onBindViewHolder picks the row to play.
                        for (int i = 0; i < chekedList.size(); i++) {
                            if (i == index) {
                                chekedList.get(i).setOn(true);
                            } else {
                                chekedList.get(i).setOn(false);
                            }
                        }
                        // This rebind starts playback if the row already has samples; otherwise
                        // the text download's rebind does.
                        notifyDataSetChanged();
                    }
                });

    }


}
