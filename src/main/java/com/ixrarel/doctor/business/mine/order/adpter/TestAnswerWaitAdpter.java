/*
 * A ListView adapter that shows monitoring records and can replay one of them. Tapping a row's
 * tv_on view downloads a text data file and an mp3 to external storage. The text is parsed into
 * Listener.TimeData samples (data2) and the mp3 file is stored on the bean, and that row alone is
 * marked on. When a rebind finds a row that is on and has data2, getView prepares and starts a
 * MediaPlayer and restarts three Handler loops: finalHandler every 500 ms, handler2 every 1000 ms
 * and handlerShou every 250 ms. The loops share indexThis, timeThis, timeShou, shou, timeOn and
 * onIng, write into the playing row's bean and call notifyDataSetChanged, so setData redraws the
 * values.
 */
package com.ixrarel.doctor.business.mine.order.adpter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class TestAnswerWaitAdpter extends BaseAdapter {
    /**
     * getView assigns this before calling setData, which writes into whatever holder this field
     * names. The tvOn click listener reads it when the click happens, so at that moment it holds
     * the holder from the latest bind.
     */
    ViewHolder viewHolder = null;
    private Context context;
    /**
     * The constructor stores the caller's list itself, so changes made by either side are seen by
     * the other.
     */
    List<TestAnswerBean.ObjectBean> chekedList = new ArrayList<>();
    private boolean Change;
    private int ChangeIndex;//改变位置
    /**
     * Replaced by a new MediaPlayer on every getView call.
     */
    public MediaPlayer player;
    /**
     * The player that was started last. It is released when another row starts playing or when the
     * list is detached.
     */
    private MediaPlayer playingPlayer;
    private String fName = null;

    public TestAnswerWaitAdpter(Context context,List<TestAnswerBean.ObjectBean> chekedList) {
        this.context = context;
        this.chekedList = chekedList;
    }

    public int getChangeIndex() {
        return ChangeIndex;
    }

    @Override
    public int getCount() {
        return chekedList.size();
    }

    @Override
    public Object getItem(int i) {
        return chekedList.get(i);
    }



    /**
     * Index into the playing row's data2 for finalHandler. It moves by 2 per tick, and setTime
     * receives timeThis*500, so index 4 gives 2000.
     */
    private int timeThis = 0;
    /**
     * True while a row plays. It keeps the repeated rebinds from restarting playback; clearing it
     * makes the next finalHandler tick reset the row.
     */
    private boolean onIng;
    /**
     * Position of the row whose bean all three loops update. It changes only when playback starts.
     */
    private int indexThis = 0;

    // ticks the elapsed playback time once per second
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This re-posts itself until timeOn reaches the duration. The removeMessages(600) in
            // getView clears a pending tick before restarting it.
            if (timeOn < chekedList.get(indexThis).getDuration()) {
                handler2.sendEmptyMessageDelayed(600, 1000);
                timeOn = timeOn + 1;
                // The row's time text becomes the formatted elapsed seconds, a slash, then the
                // formatted total duration. Without a rebind from another loop it is only shown
                // later.
                String timeAll = DaojishiUtils.getInstance().getTime(chekedList.get(indexThis).getDuration());
                chekedList.get(indexThis).setTimeOn(DaojishiUtils.getInstance().getTime(timeOn)+"/"+timeAll );
            }
        }
    };
    Handler finalHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (onIng) {
                // When timeThis reaches data2.length, the else branch ends playback for the row.
                if (timeThis < chekedList.get(indexThis).getData2().length) {
                    if (timeThis < chekedList.get(indexThis).getData2().length && timeThis >= 0) {
                        Listener.TimeData timeData = chekedList.get(indexThis).getData2()[timeThis];
                        // Rates from 50 to 210 inclusive are kept. Any other rate stores 5555,
                        // which setData shows as "---".
                        if(timeData.heartRate >= 50 && timeData.heartRate <= 210) {
                            chekedList.get(indexThis).setTaixin(timeData.heartRate);
                        }else {
                            chekedList.get(indexThis).setTaixin(5555);
                        }
                        chekedList.get(indexThis).setGongsuo( timeData.tocoWave);
                        if(!EmptyUtils.isEmpty(player))
                        {
                            chekedList.get(indexThis).setTime(timeThis*500);
                            Log.e("宫缩22", timeData.tocoWave+"   胎心"+ timeData.heartRate+"   ");}
                        notifyDataSetChanged();
                        // With a data2 of length 10 the ticks read indices 0, 2, 4, 6 and 8. The
                        // sixth tick sees timeThis 10 and takes the end branch.
                        timeThis = timeThis + 2;
                        Log.e("正在播放55", "ss");
                        finalHandler.sendEmptyMessageDelayed(500, 500);
                    }
                } else {
                    // At the end of the data this resets the row and the loop ends until the next
                    // row starts.
                    shou = 0;
                    timeThis = 0;
                    onIng = false;
                    chekedList.get(indexThis).setTime(0);
                    chekedList.get(indexThis).setOn(false);
                    finalHandler.removeMessages(500);

                }
            } else {
                // Reached when onIng was cleared, e.g. by tapping another row. indexThis still
                // names the previous row, so that row is reset.
                shou = 0;
                timeThis = 0;
                onIng = false;
                chekedList.get(indexThis).setTime(0);
                chekedList.get(indexThis).setOn(false);
                finalHandler.removeMessages(500);
            }
        }
    };


    /**
     * Number of samples with beatZd == 1 counted by handlerShou since playback started; it is
     * copied into the bean's shou value.
     */
    private int shou = 0;
    /**
     * Seconds counted by handler2 since playback started, compared with the row's duration.
     */
    private long timeOn;

    @Override
    public long getItemId(int i) {
        return i;
    }


    class ViewHolder {
        @BindView(R.id.tv_yun_time)
        TextView tvYunTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_jian_time)
        TextView tvJianTime;
        @BindView(R.id.tv_gongsuo)
        TextView tvGongsuo;
        @BindView(R.id.tv_gongsuo2)
        TextView tvGongsuo2;
        @BindView(R.id.tv_shou)
        TextView tvShou;
        @BindView(R.id.playdemoView)
        PlaydemoView mPlaydemoView;
        @BindView(R.id.tv_on)
        TextView tvOn;
        @BindView(R.id.tv_taixin)
        TextView tvTaixin;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.ed_txt)
        EditText edTxt;
        @BindView(R.id.lin_View_on)
        LinearLayout linViewOn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Index into data2 for handlerShou. Unlike finalHandler it reads every sample, one each 250
     * ms; with 8 samples it ends on the ninth message.
     */
    int timeShou = 0;

    public Handler handlerShou = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(timeShou<chekedList.get(indexThis).getData2().length) {
                if (chekedList.get(indexThis).getData2()[timeShou].beatZd == 1) {
                    shou = shou + 1;
                    chekedList.get(indexThis).setShou(shou);
                }
                notifyDataSetChanged();
                timeShou++;
            }else {
                // Past the end it clears pending messages and stops.
                handlerShou.removeMessages(TIMESHOU);
                return;
            }
            handlerShou.sendEmptyMessageDelayed(TIMESHOU, 250);
        }
    };
    /**
     * The message code handlerShou posts and removes. Pending messages are matched by this value.
     */
    int TIMESHOU = 7000;

    /**
     * Makes the volume check run once per adapter.
     */
    boolean voice = false;
    /**
     * The last parent seen by getView. The detach listener is added only when getView is called
     * with a different parent.
     */
    private ViewGroup listView;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_test_answer_wait, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();

        }
        // Closing the screen detaches the list: playback and the three loops stop.
        if (listView != viewGroup) {
            listView = viewGroup;
            viewGroup.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    finalHandler.removeCallbacksAndMessages(null);
                    handlerShou.removeCallbacksAndMessages(null);
                    handler2.removeCallbacksAndMessages(null);
                    if (playingPlayer != null) {
                        playingPlayer.release();
                        playingPlayer = null;
                    }
                    onIng = false;
                }
            });
        }


        TestAnswerBean.ObjectBean bean = chekedList.get(position);

        setData(bean);

        // A new player is created on every bind; the one from the last bind is released unless it
        // is playing. The click listener and PlaydemoView read the player field, which holds the
        // one from the most recent bind.
        if (player != null && player != playingPlayer) {
            // Releasing the old player keeps unused players from piling up. The playing player is
            // kept so its audio goes on.
            player.release();
        }
        player = new MediaPlayer();
        viewHolder.tvOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching rows zeroes all counters. Tapping the row that is already indexed
                // keeps them.
                if (indexThis != position) {
                    shou = 0;
                    timeThis = 0;
                    onIng = false;
                    timeOn = 0;
                    timeShou = 0;
                }
                // Both downloads run asynchronously and each rebinds; playback starts once the mp3
                // is in and data2 is set.
                xiazaiTxt(position, chekedList.get(position).getHeartRateUrl(),player,viewHolder.mPlaydemoView);
                xiazaiMp3(position,chekedList.get(position).getContractionsUrl(),player,viewHolder.mPlaydemoView);
            }
        });

        viewHolder.mPlaydemoView.setMediaPlay(player);
        // A final copy, so the scroll callback updates the PlaydemoView of this bind and not the
        // holder the field names later.
        final ViewHolder holder = viewHolder;
        viewHolder.mPlaydemoView
                .setNotifycrolledListener(new PlaydemoView.notifyScrolledListener() {
                    @Override
                    public void notifyScrolled(int time2) {
                        Log.e("正在位置22", "ss");
                        //获取当前滑动的位置
                        holder.mPlaydemoView.setTime(time2);
                    }
                });

        // Rows are bound again on every notifyDataSetChanged, so this block runs repeatedly while
        // a row is on and its samples are read.
        if(bean.isOn() && bean.getData2() != null) {
            if(!voice){
                AudioManager mAudioManager= (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                int current  = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // A nonzero volume is set to its own value. Only a muted music stream gets a new
                // value.
                if(current > 0){
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current,4);
                }else {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100,4);}
                voice = true;}

            viewHolder.mPlaydemoView.setDatas(bean.getData2());

            boolean prepared = false;
            try {

                // This runs on every rebind of an on row, with the new player of that bind. Once a
                // row is playing, the players prepared here are released on the next bind.
                player.setDataSource(bean.getFileMp3().toString());
                // prepare() is synchronous. A failure is only logged and skips playback.
                player.prepare();
                prepared = true;
            } catch (Exception e) {
                Log.e("播放错误",e.toString());
            }
            // Only one row plays at a time. The previous player is released, the counters are
            // zeroed, and each loop's pending message is removed before a fresh one is sent, so no
            // loop runs twice.
            if (!onIng && prepared) {
                onIng = true;
                if (playingPlayer != null) {
                    playingPlayer.release();
                }
                playingPlayer = player;
                player.start();
                timeOn = 0;
                indexThis = position;
                finalHandler.removeMessages(500);
                finalHandler.sendEmptyMessage(500);
                handler2.removeMessages(600);
                handler2.sendEmptyMessage(600);
                shou = 0;
                timeShou = 0;
                handlerShou.removeMessages(TIMESHOU);
                handlerShou.sendEmptyMessage(TIMESHOU);
            }
        }
        // The bean's time, set by finalHandler, moves the PlaydemoView position on each bind.
        viewHolder.mPlaydemoView.setTime(bean.getTime());


        // Only the last row shows the text input; all others hide it.
        if (position == chekedList.size() - 1) {
            viewHolder.linViewOn.setVisibility(View.VISIBLE);
            // Each EditText gets its watcher once, on the first bind as the last row.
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
                    Log.e("胎心解读意见",editable.toString());
                    // Both branches save under the same name, so clearing the input saves an empty
                    // value.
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
        return view;

    }



    public boolean isChange() {
        return Change;
    }

    public void setChange(boolean change) {
        Change = change;
    }

    public void setChangeIndex(int changeIndex) {
        ChangeIndex = changeIndex;
    }


    void setData(TestAnswerBean.ObjectBean bean) {
        // The gestational age in days is split into weeks and days. 45 gives "孕周6周3天", 42 gives
        // "孕周6周" and 3 gives "孕周3天". At 0 the text is not set and keeps what the view showed
        // before.
        long zhou = bean.getGestationalAge() / 7;
        long tian = bean.getGestationalAge() % 7;
        if (zhou > 0) {
            if (tian > 0) {
                viewHolder.tvYunTime.setText("孕周" + zhou + "周" + tian + "天");
            } else {
                viewHolder.tvYunTime.setText("孕周" + zhou + "周");
            }
        } else {
            if (tian > 0) {
                viewHolder.tvYunTime.setText("孕周" + tian + "天");
            }
        }
        // The duration is multiplied by 1000 before formatting, the same duration handler2 counts
        // in seconds.
        viewHolder.tvTime.setText("时长:"+MyUtil.getDateToStringHour2(bean.getDuration()*1000));
        viewHolder.tvJianTime.setText("监测时间："+ DateUtilsLx.getDateToStringHour(bean.getMonitorTime()));
        viewHolder.tvGongsuo.setText(bean.getGongsuo()+"");
        viewHolder.tvGongsuo2.setText("宫缩（"+bean.getGongsuo()+")");
        if(bean.getTaixin() == 5555){
            viewHolder.tvTaixin.setText("---");
        }else {

        viewHolder.tvTaixin.setText(bean.getTaixin()+"");
        }
        viewHolder.time.setText(bean.getTimeOn());
        viewHolder.tvShou.setText(bean.getShou()+"");

    }

    //下载mp3
    public void xiazaiMp3(final int position, String url,final MediaPlayer player,final PlaydemoView view) {
        // Downloads the audio for the row at position into data.mp3 in the external storage root,
        // so each download overwrites the last. On success it stores the file on the bean and
        // marks only that row on; the rebind then starts playback if data2 is already set.
        Log.e("更新开始请求下载", "  jj");
        // Every call builds a new client with 150000-second timeouts and installs it in
        // OkHttpUtils before making the request.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(150000L, TimeUnit.SECONDS)
                .writeTimeout(150000L, TimeUnit.SECONDS)
                .readTimeout(150000L, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(client);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory()
                        .getAbsolutePath(), "data.mp3") {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        Log.e("下载更新进度", (int) (progress * 100) + "");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.e(" 下载错误2;更新错误", e.toString()+"");
                    }

                    @Override
                    public void onResponse(final File response, int id) {
                        //这里是下载完成的回调
                        try {
                            File f = new File("gson-2.2.1.jar");
                            if (f.exists() && f.isFile()) {


                                Log.e("更新成功11", "下载更新包");
                            }
                        } catch (Exception e) {
                            Log.e("更新hh", "下载更新包失败");
                        }

                        chekedList.get(position).setFileMp3(response);
                        // Exactly one row ends up on; every other row's on state is cleared.
                        for (int i = 0; i < chekedList.size(); i++) {

                            if (i == position) {
                                chekedList.get(i).setOn(true);
                            } else {
                                chekedList.get(i).setOn(false);
                            }
                        }

                        notifyDataSetChanged();
                    }
                });
    }

    public void xiazaiTxt(final int position, String url, final MediaPlayer player, final PlaydemoView view) {
        // Downloads the row's sample file into data.txt in the external storage root, parses it,
        // and sets the result as the row's data2, then rebinds.
        Log.e("更新开始请求下载", "  jj");
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(150000L, TimeUnit.SECONDS)
                .writeTimeout(150000L, TimeUnit.SECONDS)
                .readTimeout(150000L, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(client);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory()
                        .getAbsolutePath(), "data.txt") {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        Log.e("下载更新进度", (int) (progress * 100) + "");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.e("更新错误", e+"");
                    }

                    @Override
                    public void onResponse(final File response, int id) {
                        //这里是下载完成的回调
                        try {
                            File f = new File("gson-2.2.1.jar");
                            if (f.exists() && f.isFile()) {


                                Log.e("更新成功11", "下载更新包");
                            }
                        } catch (Exception e) {
                            Log.e("更新hh", "下载更新包失败");
                        }
                        try {
                        String infor = FileUtilsLx.readExternal(response.getAbsolutePath());
                            Log.e("下载文本完成",infor);
                        // Each data row must hold at least 10 integers. A shorter row, an empty
                        // file or malformed JSON throws, and the catch below leaves data2 as it was.
                        List<List<Integer>> lists = new Gson().fromJson(infor, TaixinSdkBean.class).getData();


                        // Columns 0, 3 and 2 are passed to TimeData in that order, then the status
                        // byte, two zeros and column 6. Columns 1, 7 and 8 are not read.
                        Listener.TimeData[] Ary_TimeData = new Listener.TimeData[lists.size()];
                        for(int i=0;i<=lists.size()-1;i++){
                            List<Integer> list=lists.get(i);
                            // Column 4 keeps its two low bits, and bit 0 of columns 5, 6 and 9
                            // moves to bits 2, 3 and 4. For columns 4=1, 5=1, 6=0, 9=1 the status
                            // is 1+4+0+16 = 21.
                            byte jiCha = (byte)list.get(4).intValue();
                            int fuYaZT = list.get(5);
                            int paiFa = list.get(6);
                            int yanShi = list.get(9);
                            int FYZT=fuYaZT<<2;
                            int PF =paiFa<<3;
                            int YS =yanShi<<4;
                            // packs the status bits into one byte
                            byte status = (byte)((jiCha & 0x03) + (FYZT & 0x04) + (PF & 0x08) + (YS & 0x10));
                            Ary_TimeData[i] = new Listener.TimeData(list.get(0).intValue(),list.get(3).intValue(),list.get(2).intValue(),status,0,0,list.get(6));

                        }
                        // If the mp3 has already arrived and the row is on, the rebind triggered
                        // here starts playback.
                        chekedList.get(position).setData2(Ary_TimeData);
                        notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("下载错误1",e.toString());
                        }
                    }
                });
    }

}
