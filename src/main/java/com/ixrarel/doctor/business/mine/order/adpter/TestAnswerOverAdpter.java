/*
 * Lists monitoring records and plays them back one at a time. Each row shows gestational age,
 * duration, monitoring time and readings, and tapping tv_on downloads that row's sample text and
 * mp3. Once both have arrived, a later getView prepares the single shared MediaPlayer and starts
 * three Handler loops that step through the samples. finalHandler runs every 500 ms and updates
 * heart rate, contractions and the playback position; handlerShou runs every 250 ms and counts
 * marked samples; handler2 runs every second and advances the elapsed time. The loops only write
 * into the bean at indexThis and call notifyDataSetChanged, so everything reaches the screen
 * through getView and setData.
 */
package com.ixrarel.doctor.business.mine.order.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class TestAnswerOverAdpter extends BaseAdapter {
    private Context context;
    private boolean Change;

    private int ChangeIndex;

    /**
     * Holder of the row that getView is binding right now; it is replaced on every call.
     */
    ViewHolder viewHolder=null;

    /**
     * The list passed in is kept as the same reference, so the handlers' and downloads' writes to
     * its beans show on the next refresh.
     */
    List<OverAnswerBean.ObjectBean> chekedList=new ArrayList<>();
    private String fName=null;

    public TestAnswerOverAdpter(Context context, List<OverAnswerBean.ObjectBean> checkedList) {
        this.context = context;
        this.chekedList=checkedList;


    }

    public int getChangeIndex() {
        return ChangeIndex;
    }

    @Override
    public int getCount() {
        return chekedList.size();
    }

    @Override
    public Object getItem(int position) {
        return chekedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        // Views are recycled: a new row inflates item_test_answer and stores its holder as the
        // tag, and a reused row gets the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_test_answer, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        OverAnswerBean.ObjectBean bean=chekedList.get(position);
        setData(bean);
        // One MediaPlayer serves every row. It is reset on refresh only while nothing plays, so
        // the many refreshes during playback leave the running player alone.
        if (player == null) {
            player=new MediaPlayer();
        } else if (onIng == false) {
            player.reset();
        }


        viewHolder.tvOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row other than the one last played zeroes all counters and onIng, so
                // the loops start over; a second tap on the same row keeps them.
                if (indexThis!=position){
                    shou=0;
                    timeThis=0;
                    onIng=false;
                    timeOn=0;
                    timeShou=0;

                }
                // Both files download in parallel and each refreshes the list. The mp3 callback
                // marks this row as on, and once its samples are read too the refresh prepares the
                // player in the isOn branch below.
                xiazaiTxt(position,chekedList.get(position).getHeartRateUrl(),player,viewHolder.mPlaydemoView);
               xiazaiMp3(position,chekedList.get(position).getContractionsUrl(),player,viewHolder.mPlaydemoView);


            }
        });
        viewHolder.mPlaydemoView.setMediaPlay(player);
        // Captured as final so the scroll listener updates this row's view even after the shared
        // viewHolder field moves on to another row.
        final ViewHolder holder=viewHolder;
        viewHolder.mPlaydemoView.setNotifycrolledListener(new PlaydemoView.notifyScrolledListener() {


            @Override
            public void notifyScrolled(int msg) {
                Log.e("正在位置22","ss");
                // The new position goes only to the view and is not written to the bean, so the
                // next refresh sets the view back to the bean's time.
                holder.mPlaydemoView.setTime(msg);

            }
        });
        if (bean.isOn() && bean.getData2() != null){
            // voice makes this run once per adapter, on the first playback; a music stream at zero
            // is raised to 100 before playing.
            if (!voice){
                AudioManager am_ = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);//音量控制初始化
                int volume_ = am_.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (volume_>0){
                    am_.setStreamVolume(AudioManager.STREAM_MUSIC,  volume_, AudioManager.FLAG_PLAY_SOUND);
                }else {
                    am_.setStreamVolume(AudioManager.STREAM_MUSIC,  100, AudioManager.FLAG_PLAY_SOUND);
                }
                voice=true;
            }

            // The view gets the samples on every refresh of an active row, not only when playback
            // starts.
            viewHolder.mPlaydemoView.setDatas(bean.getData2());

            boolean prepared = false;
            try {
                player.setDataSource(bean.getFileMp3().toString());
                player.prepare();
                prepared = true;
            }catch (Exception e){
                Log.e("播放错误",e.toString());
            }
            // The handlers call notifyDataSetChanged on every tick, so getView runs repeatedly.
            // onIng stops those refreshes from restarting the player and the loops; a failed
            // prepare skips playback.
            if (onIng == false && prepared) {
                onIng = true;
                player.start();
                timeOn = 0;
                // indexThis must point at this row before the loops are posted, since each loop
                // reads chekedList at indexThis.
                indexThis=position;
                // Removing before sending keeps at most one pending message per loop if an earlier
                // tick is still queued.
                finalHandler.removeMessages(500);
                finalHandler.sendEmptyMessage(500);
                handler2.removeMessages(600);
                handler2.sendEmptyMessage(600);
                shou=0;
                timeShou=0;
                handlerShou.removeMessages(TIMESHOU);
                handlerShou.sendEmptyMessage(TIMESHOU);

            }
        }
        // Both values come from the bean as the loops left them: timeOn as elapsed/total text and
        // time as the position in milliseconds.
        viewHolder.time.setText(bean.getTimeOn());
        viewHolder.mPlaydemoView.setTime(bean.getTime());

                return convertView;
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


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills the text fields through the shared viewHolder field, so getView must set that field
     * first.
     */
    void setData(OverAnswerBean.ObjectBean bean){
        // Gestational age is counted in days, so 17 shows 2周3天, 14 shows 2周 and 5 shows 5天. With
        // 0, tvYunTime is cleared.
        long zhou=bean.getGestationalAge()/7;
        long tian=bean.getGestationalAge()%7;
        if (zhou>0){
            if (tian>0){
                viewHolder.tvYunTime.setText("孕周"+zhou+"周"+tian+"天");
            }else {
                viewHolder.tvYunTime.setText("孕周"+zhou+"周");
            }
        }else if (tian>0){
            viewHolder.tvYunTime.setText("孕周"+tian+"天");
        }else {
            viewHolder.tvYunTime.setText("");
        }
        //时长
        viewHolder.tvTime.setText("时长:"+MyUtil.getDateToStringHour2(bean.getDuration()*1000));
        viewHolder.tvJianTime.setText("监测时间："+ DateUtilsLx.getDateToStringHour(bean.getMonitorTime()));
        //宫缩
        viewHolder.tvGongsuo.setText(""+bean.getGongsuo());
        viewHolder.tvGongsuo2.setText("宫缩（"+bean.getGongsuo()+")");
        //胎心
        if (bean.getTaixin()==5555){
            viewHolder.tvTaixin.setText("---");
        }else {
            viewHolder.tvTaixin.setText(""+bean.getTaixin());
        }
        //手动
        viewHolder.tvShou.setText(""+bean.getShou());

    }


    /**
     * Index of the next sample handlerShou examines; it moves one step every 250 ms.
     */
    int timeShou=0;
    private int indexThis=0;
    private long timeOn;
    @SuppressLint("HandlerLeak")
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The one-second tick re-posts until timeOn reaches the duration. timeOn counts
            // seconds and is shown as elapsed/total.
            if (timeOn<chekedList.get(indexThis).getDuration()){
                handler2.sendEmptyMessageDelayed(600, 1000);
                timeOn++;
                String t0=DaojishiUtils.getInstance().getTime(chekedList.get(indexThis).getDuration());
                chekedList.get(indexThis).setTimeOn(DaojishiUtils.getInstance().getTime(timeOn)+"/"+t0);
            }

        }
    };
    boolean voice=false;
    /**
     * Sample index finalHandler reads next; it advances by 2 every 500 ms, so one sample covers
     * 250 ms.
     */
    private int timeThis = 0;
    /**
     * 是否点击正在开始播放
     */
    private boolean onIng;
    /**
     * Each 500 ms tick, while the row plays and samples remain, copies sample timeThis into the
     * bean and refreshes the list.
     */
    public Handler finalHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (onIng == true && timeThis < chekedList.get(indexThis).getData2().length) {
                final int time = timeThis;
                if (time >= chekedList.get(indexThis).getData2().length || time<0) {
                    return;
                }
                Listener.TimeData t=chekedList.get(indexThis).getData2()[time];
                int temp = t.heartRate;
                // Heart rates from 50 to 210 are kept; a reading of 45 or 220 is replaced by 5555,
                // which setData shows as ---.
                if (temp >= 50 && temp <= 210) {
                    chekedList.get(indexThis).setTaixin(t.heartRate);
                }else{
                    chekedList.get(indexThis).setTaixin(5555);
                }
                chekedList.get(indexThis).setGongsuo(t.tocoWave);
                if (!EmptyUtils.isEmpty(player)) {
                    // The position passed to the view is in milliseconds: at timeThis 8 it is
                    // 2000.
                    chekedList.get(indexThis).setTime(timeThis*250);
                    Log.e("宫缩22",t.tocoWave+"   胎心"+t.heartRate+"   ");
                }
                   notifyDataSetChanged();
                timeThis += 2;
                Log.e("正在播放55","ss");
                finalHandler.sendEmptyMessageDelayed(500, 500);
            } else {
                // When data runs out or nothing is playing, the row is reset and switched off, and
                // the loop ends until the next row starts.
                shou=0;
                timeThis = 0;
                onIng = false;
                // setOn(false) keeps the next refresh out of the playback branch in getView, so
                // the row does not start again by itself.
                chekedList.get(indexThis).setTime(0);
                chekedList.get(indexThis).setOn(false);
                finalHandler.removeMessages(500);
            }

        }
    };

    /**
     * Running count of samples with beatZd equal to 1 for the playing row, copied into the bean on
     * each hit.
     */
    private int shou=0;
    /**
     * TIMESHOU is used only as the message code for handlerShou, not as a delay.
     */
    int TIMESHOU = 7000;
    public Handler handlerShou = new Handler() {
        @Override
        public void handleMessage(Message msg1) {
            // Steps one sample every 250 ms, the same rate as finalHandler, and checks only the
            // sample count, not onIng.
            if (timeShou < chekedList.get(indexThis).getData2().length) {
                if (chekedList.get(indexThis).getData2()[timeShou].beatZd == 1) {
                    shou++;
                    chekedList.get(indexThis).setShou(shou);
                }
                notifyDataSetChanged();
                timeShou++;
            }else {
                // Past the end of the data, the loop stops.
                handlerShou.removeMessages(TIMESHOU);
                return;
            }
            handlerShou.sendEmptyMessageDelayed(TIMESHOU, 250);
        }
    };

    /**
     * Public and shared by every row; getView creates it on first use.
     */
    public MediaPlayer player;


    /**
     * Every call builds an OkHttpClient with 150-second timeouts and installs it as the library's
     * shared client before starting the download.
     */
    public void xiazaiMp3(final int poss, final String url, final MediaPlayer player, PlaydemoView view) {
        Log.e("更新开始请求下载", "  jj");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(150000L, TimeUnit.MILLISECONDS)
                .writeTimeout(150000L, TimeUnit.MILLISECONDS)
                .readTimeout(150000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        // Each row downloads to its own mp3 in the external storage root, so a tap on another row
        // does not overwrite the earlier file.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "data"+poss+".mp3")
                {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        Log.e("下载更新进度", "" + (int) (100 * progress));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download only logs, so the row is never marked on and nothing
                        // plays.
                        Log.e(" 下载错误2;更新错误", "" + e.toString());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        try {
                            File file = new File("gson-2.2.1.jar");
                            if (file.exists() && file.isFile()) {
                                Log.e("更新成功11", "下载更新包");
                            }

                        } catch (Exception e) {
                            Log.e("更新hh", "下载更新包失败");

                        }
                        // Stores the downloaded file on the tapped row's bean, which getView later
                        // passes to setDataSource.
                        chekedList.get(poss).setFileMp3(response);



                        // Leaves the tapped row as the only one in the list marked on.
                        for (int a=0;a<chekedList.size();a++){
                            if (a==poss){
                                chekedList.get(a).setOn(true);
                            }else {
                                chekedList.get(a).setOn(false);
                            }
                        }
                        notifyDataSetChanged();
                    }

                });
    }
    /**
     * Uses the same request setup as xiazaiMp3, but the body is a JSON sample table that is turned
     * into a Listener.TimeData array for the row.
     */
    public void xiazaiTxt(final int poss, final String url, final MediaPlayer player, PlaydemoView view) {
        Log.e("更新开始请求下载", "  jj");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(150000L, TimeUnit.MILLISECONDS)
                .writeTimeout(150000L, TimeUnit.MILLISECONDS)
                .readTimeout(150000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        // All text downloads share data.txt in the app's cache directory and overwrite each other.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(context.getCacheDir().getAbsolutePath(), "data.txt")
                {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        Log.e("下载更新进度", "" + (int) (100 * progress));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed text download only logs; data2 stays as it was, so a row that
                        // never had samples cannot start playing.
                        Log.e("更新错误", "" + e);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        try {
                            File file = new File("gson-2.2.1.jar");
                            if (file.exists() && file.isFile()) {
                                Log.e("更新成功11", "下载更新包");
                            }

                        } catch (Exception e) {
                            Log.e("更新hh", "下载更新包失败");

                        }


                        try {
                            // Gson parses the text into TaixinSdkBean, whose data is a list of
                            // integer rows, one row per sample.
                            String jsonString = FileUtilsLx.readExternal(response.getAbsolutePath());
                            Log.e("下载文本完成", jsonString);
                            TaixinSdkBean taixinData=new Gson().fromJson(jsonString, TaixinSdkBean.class);
                            List<List<Integer>>  datas2=taixinData.getData();

                            Listener.TimeData[] taixin = new Listener.TimeData[datas2.size()];
                            // Each row must hold at least ten integers because column 9 is read; a
                            // shorter row throws and is caught below.
                            for (int i = 0; i <= datas2.size() - 1; i++) {
                                // For columns 4, 5, 6 and 9 holding 2, 1, 0 and 1, the flag is 2 +
                                // 4 + 0 + 16 = 22; only the low two bits of column 4 and the
                                // lowest bit of each other column count.
                                List<Integer> item = datas2.get(i);
                                // packs columns 4, 5, 6 and 9 into a single flag byte
                                byte rereadFlag = (byte) (((byte) item.get(4).intValue() & 0x3) +
                                        (((byte) item.get(5).intValue() << 2) & 4) +
                                        (((byte) item.get(6).intValue() << 3) & 8) +
                                        (((byte) item.get(9).intValue() << 4) & 16));
                                int index=item.get(0);
                                int timeStamp=item.get(3);
                                int beatZhuColor=item.get(2);
                                int beatZd=item.get(6);
                                taixin[i] = new Listener.TimeData(index, timeStamp, beatZhuColor, rereadFlag,
                                        0, 0, beatZd);
                            }
                            // data2 is replaced only after every row converts. If reading or parsing
                            // fails, the row keeps its previous data.
                            chekedList.get(poss).setData2(taixin);
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("下载错误1", e.toString());
                        }
                    }

                });
    }


}
