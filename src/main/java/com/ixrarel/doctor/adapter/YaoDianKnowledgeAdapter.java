/*
 * Binds drug knowledge entries to list rows as a recall exercise. Each comma-separated keyword
 * found in the knowledge text is covered with grey, and the user taps it to reveal it in pink.
 * convert finds keyword positions with demo2, then picks setStyle (hidden, tappable keywords) or
 * setStyle2 (all revealed). The choice depends on the study deadline and on whether the entry's id
 * is in the shared ids list. popRecord wires the record row to a dialog that records audio,
 * uploads the WAV file and saves the record; a successful save adds the entry's id to ids, so
 * later binds show all its keywords revealed. setImage fills a nested two-column grid of knowledge
 * images that opens a gallery on tap.
 */
package com.ixrarel.doctor.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.qzc.customdialog.CustomDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.LargePhotoGalleryActivity;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.RetrofitManager;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DrugsBean;
import com.ixrarel.doctor.bean.ECGLoadFileBean;
import com.ixrarel.doctor.bean.SaveRecordBean;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.okhttp.ApiRequest;
import com.ixrarel.doctor.utils.AudioRecorder;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.RecordFileUtil;
import com.ixrarel.doctor.utils.lx.view.DateUtils;
import com.ixrarel.doctor.widget.BackgroundColorWithoutLineHeightSpan;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;
import com.zhy.http.okhttp.callback.StringCallback;

import dev.xesam.android.toolbox.timer.CountTimer;
import io.reactivex.functions.Consumer;
import okhttp3.Call;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class YaoDianKnowledgeAdapter extends BaseQuickAdapter<DrugsBean.ActivityDrugKnowledgeDtosDTO, BaseViewHolder> {

    /**
     * Passed as the first argument of saveRecord when a recording is saved.
     */
    long ID;
    /**
     * Keywords are hidden only while nowTime is not later than this; after it every keyword is
     * shown revealed and the record row is hidden.
     */
    private long studyFinishTime;
    private long nowTime;

    /**
     * Ids of entries saved through the record dialog during this adapter's life, created on first
     * use by getIds; convert checks it to treat an entry as completed.
     */
    private List<Long> ids;

    public YaoDianKnowledgeAdapter(int layoutResId, @Nullable List<DrugsBean.ActivityDrugKnowledgeDtosDTO> data, long ID, long nowTime, long studyFinishTime) {
        super(layoutResId, data);
        this.ID = ID;
        this.nowTime = nowTime;
        this.studyFinishTime = studyFinishTime;
    }

    // Collects every start index of keyWord in source and maps it to the keyword
    private void demo2(SpannableStringBuilder spannableStringBuilder, String source, String keyWord, List<Integer> indexs, HashMap<Integer, String> keySize) {
        int lastIndexOf = 0;

        // The last occurrence is added first, then a forward scan adds the earlier ones. For
        // source "abcab" and keyword "ab": lastIndexOf is 3, the scan finds 0, then finds 3 again
        // and stops, giving indexs [3, 0].
        lastIndexOf = source.lastIndexOf(keyWord);

        // For an empty keyword lastIndexOf returns the source length rather than -1, so the length
        // test is what rejects it.
        if (lastIndexOf == -1 || keyWord.length() == 0) {
            return;
        }

        indexs.add(lastIndexOf);

        keySize.put(lastIndexOf, keyWord);

        int i = 0;

        while (true) {
            // The scan stops on reaching the last occurrence, which was already added above, so it
            // is not added twice.
            if (source.indexOf(keyWord, i) == lastIndexOf || source.indexOf(keyWord, i) == -1) {
                break;
            }
            int index = source.indexOf(keyWord, i);
            indexs.add(index);

            keySize.put(index, keyWord);

            // Skipping the whole match means the scan never reports a match that overlaps the
            // previous one it found.
            i = index + keyWord.length();

        }
    }

    /**
     * Rebuilds the styling of a row in tap mode: positions still in indexs get a grey cover plus a
     * ClickSpan1, and positions already tapped (indexsTemp) get a pink ClickSpan2.
     */
    private void setStyle(String content, String key, SpannableStringBuilder spannableStringBuilder, List<Integer> indexs, HashMap<Integer, String> keySize, List<Integer> indexsTemp, TextView tv_content, LinearLayout llRecord) {
        for (int i = 0; i < indexs.size(); i++) {
            // The background is the same grey that ClickSpan1 paints its text with, so the keyword
            // cannot be read until tapped; the line height is passed so the background fits one
            // text line.
            BackgroundColorWithoutLineHeightSpan onSaveOnSpan = new BackgroundColorWithoutLineHeightSpan(Color.parseColor("#B1B1B1"), tv_content.getLineHeight());
            // Each ClickSpan1 gets the same lists and map, so a tap on any keyword changes the
            // state shared by the whole row.
            ClickSpan1 colorSpan = new ClickSpan1(content, key, indexs.get(i), getIndex(keySize, indexs.get(i)).length(), indexs, indexsTemp, keySize, tv_content, llRecord);
            spannableStringBuilder.setSpan(onSaveOnSpan, indexs.get(i), indexs.get(i) + getIndex(keySize, indexs.get(i)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(colorSpan, indexs.get(i), indexs.get(i) + getIndex(keySize, indexs.get(i)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        for (int i = 0; i < indexsTemp.size(); i++) {
            ClickSpan2 colorSpan = new ClickSpan2();
            spannableStringBuilder.setSpan(colorSpan, indexsTemp.get(i), indexsTemp.get(i) + getIndex(keySize, indexsTemp.get(i)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The record row appears only once every hidden keyword has been tapped; when no keyword
        // was found at all it is shown at once.
        if (indexs.size() == 0) {
            llRecord.setVisibility(View.VISIBLE);
        } else {
            llRecord.setVisibility(View.GONE);
        }
    }

    /**
     * Marks every given position pink with no cover or tap action; used for completed entries, for
     * entries past the deadline and in the record dialog.
     */
    final void setStyle2(SpannableStringBuilder spannableStringBuilder, HashMap<Integer, String> keySize, List<Integer> indexsTemp, LinearLayout llRecord) {
        for (int i = 0; i < indexsTemp.size(); i++) {
            ClickSpan2 colorSpan = new ClickSpan2();
            spannableStringBuilder.setSpan(colorSpan, indexsTemp.get(i), indexsTemp.get(i) + getIndex(keySize, indexsTemp.get(i)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Looks up the keyword that starts at position i, which gives the span length; an empty map
     * yields "" and so a zero-length span.
     */
    private String getIndex(HashMap<Integer, String> keySize, int i) {
        if (keySize == null || keySize.size() == 0) {
            return "";

        }
        return keySize.get(i);
    }

    @SuppressLint("CheckResult")
    private void popRecord(DrugsBean.ActivityDrugKnowledgeDtosDTO item, LinearLayout llRecord) {
        List<Integer> indexs = new ArrayList<>();
        HashMap<Integer, String> keySize = new HashMap<>();

        List<String> keyWords = new ArrayList<>();

        if (!TextUtils.isEmpty(item.getKeyWord()) && !TextUtils.isEmpty(item.getKnowledge())) {
            String[] strings = item.getKeyWord().split(",");
            // String.split drops trailing empty strings, so a keyword made only of commas gives
            // length 0. The click listener is still set.
            if (strings == null || strings.length == 0) {
                strings = new String[0];
            }
            keyWords.addAll(Arrays.asList(strings));

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(item.getKnowledge());
            for (String keyWord : keyWords) {
                demo2(spannableStringBuilder, item.getKnowledge(), keyWord, indexs, keySize);
            }
        }

        llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a second tap that follows too soon, so only one permission request and
                // dialog open.
                if (MyUtil.isFastClick()) {
                    return;
                }

                // Storage and microphone permissions are requested together; RxPermissions emits
                // true only when all of them are granted.
                new RxPermissions((Activity) mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            CustomDialog dialog = CustomDialog.with((Activity) mContext)
                                    .setLayoutId(R.layout.dialog_record_layout)
                                    .setWidthHeight(-1, -2)
                                    .setCancelStrategy(false, false)
                                    .create();
                            // The dialog repeats the knowledge text with every keyword in pink; if
                            // the entry has no keywords, indexs is empty and the text is plain.
                            TextView contentTV = dialog.findViewById(R.id.content);

                            SpannableStringBuilder sp = new SpannableStringBuilder();
                            sp.append(item.getKnowledge());

                            setStyle2(sp, keySize, indexs, llRecord);

                            contentTV.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
                            contentTV.setMovementMethod(LinkMovementMethod.getInstance());

                            contentTV.setText(sp);
                            // One-element array so the click lambda and the dismiss listener can
                            // both change the recording flag.
                            final boolean[] isStart = {false};
                            // The recorder is a shared instance, prepared here with a time-stamped
                            // name that is used again to find the WAV file on upload.
                            AudioRecorder mAudioRecorder = AudioRecorder.getInstance();//创建AudioRecorder对象
                            String fileName = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                            mAudioRecorder.createDefaultAudio(fileName);
                            ImageView ivPlay = dialog.findViewById(R.id.iv_play);
                            TextView timerTv = dialog.findViewById(R.id.time);
                            // Ticks every 1000 ms and shows the elapsed time.
                            CountTimer timer = new CountTimer(1000) {
                                @Override
                                protected void onTick(long consumingTime) {
                                    timerTv.setText(DateUtils.getDateToStringHour2(consumingTime));
                                }
                            };
                            TextView tv_finish = dialog.findViewById(R.id.tv_finish);
                            dialog.setCustomClicks((v, view, dialog_) -> {
                                switch (v.getId()) {
                                    case R.id.close:
                                        timer.cancel();
                                        // Stops the recorder only if recording was started; in the
                                        // two ready states nothing is stopped.
                                        if (mAudioRecorder.getStatus() != AudioRecorder.Status.STATUS_NO_READY && mAudioRecorder.getStatus() != AudioRecorder.Status.STATUS_READY) {
                                            mAudioRecorder.stopRecord();
                                        }
                                        isStart[0] = false;
                                        dialog.dismiss();
                                        break;
                                    case R.id.tv_finish:
                                        timer.cancel();
                                        isStart[0] = false;
                                        dialog.dismiss();
                                        // Pressing finish before any recording just closes the
                                        // dialog without uploading.
                                        if (mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY || mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_READY) {
                                            return;
                                        }

                                        mAudioRecorder.stopRecord();
                                        File file = new File(RecordFileUtil.getWavFileAbsolutePath(fileName));
                                        // The progress dialog is closed in both the error and the
                                        // response callback.
                                        ProgressDialogUtil.showProgressDialog((Activity) mContext, "上传中");
                                        ApiRequest.PostFiles1(RetrofitManager.getUploadUrl(), file, fileName, new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int i) {
                                                Log.i("PcmToWav", e.getMessage());
                                                ProgressDialogUtil.closeProgressDialog();
                                            }

                                            @Override
                                            public void onResponse(String response, int i) {
                                                Log.i("PcmToWav", response);
                                                ProgressDialogUtil.closeProgressDialog();
                                                // Any exception while parsing or reading
                                                // getObject().get(0) is caught and shown to the user.
                                                // The progress dialog has already been closed by then.
                                                try {
                                                    ECGLoadFileBean s = new Gson().fromJson(response, ECGLoadFileBean.class);
                                                    if (s == null) {
                                                        return;
                                                    }
                                                    // Saves the record with the adapter ID, the entry
                                                    // id, the first entry of the upload response's
                                                    // object list, the duration read from that entry,
                                                    // the constant 2 and the activity drug id.
                                                    ApiHelper.INSTANCE.saveRecord(ID, item.getId(), s.getObject().get(0), RecordFileUtil.getRecordDretion(s.getObject().get(0)), 2,item.getActivityDrugId())
                                                            .subscribe(new FEntityObserver<FRespBaseEntity<SaveRecordBean>>() {
                                                        @Override
                                                        public void onSuccess(FRespBaseEntity<SaveRecordBean> saveRecordBeanFRespBaseEntity) {
                                                            // Adding the id makes the next convert of this entry
                                                            // skip the hiding step and show the record row.
                                                            getIds().add(item.getId());

                                                            EventBusUtils.post(DoctorInfoEvent.PRODUCT_KNOWLEDGE_REFRESH);

                                                            // The study dialog appears only when the saved
                                                            // record carries a non-zero score.
                                                            if (saveRecordBeanFRespBaseEntity != null && saveRecordBeanFRespBaseEntity.getObject() != null && saveRecordBeanFRespBaseEntity.getObject().getScore() != 0) {
                                                                Dialog dialog = CustomDialog.with((Activity) mContext)
                                                                        .setLayoutId(R.layout.layout_study_dialog)
                                                                        .setWidthHeight(-2, -2)
                                                                        .setCancelStrategy(true, true)
                                                                        .create();
                                                                dialog.show();

                                                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                    @Override
                                                                    public void onDismiss(DialogInterface dialogInterface) {

                                                                    }
                                                                });
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailed(FApiException e) {
                                                            // A rejected save shows the server's message; the
                                                            // recording is not retried.
                                                            ToastUtil.showMessage(e.getErrorMsg());
                                                        }

                                                        @Override
                                                        public void onFinish() {
                                                        }
                                                    });

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    ToastUtil.showMessage("上传失败");
                                                }
                                            }
                                        });
                                        break;
                                    case R.id.iv_play:
                                        // The finish button stays hidden until the first press of
                                        // the play button.
                                        tv_finish.setVisibility(View.VISIBLE);
                                        // The play button toggles: while recording it pauses the
                                        // timer and the recorder, otherwise it starts or resumes
                                        // both.
                                        if (isStart[0]) {
                                            timer.pause();
                                            ivPlay.setImageResource(R.mipmap.icon_record_normal);
                                            isStart[0] = false;
                                            // An IllegalStateException from the recorder is
                                            // ignored, so the icon and timer still switch.
                                            try {
                                                mAudioRecorder.pauseRecord();
                                            } catch (IllegalStateException i) {
                                            }
                                        } else {
                                            isStart[0] = true;
                                            // A timer state of 2 takes the resume path; any other
                                            // state starts the timer from zero.
                                            if (timer.getState() == 2) {
                                                timer.resume();
                                            } else {
                                                timer.start();
                                            }
                                            ivPlay.setImageResource(R.mipmap.icon_recording);
                                            try {
                                                mAudioRecorder.startRecord(null);
                                            } catch (IllegalStateException i) {
                                            }
                                        }
                                        break;
                                }
                            });
                            // Any dismissal clears the recording flag so the next press starts
                            // again.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isStart[0] = false;
                                }
                            });
                        } else {
                            ToastUtil.showMessage("请添加音频权限");

                        }
                    }
                }, e -> Log.e("tts", e.getMessage()));
            }
        });
    }


    /**
     * Creates the list on first access, so callers never receive null.
     */
    public List<Long> getIds() {
        if(ids == null){
            ids = new ArrayList<>();
        }
        return ids;
    }

    /**
     * Fills the image grid of a row from a bracketed, quoted, comma-separated string of URLs.
     */
    private void setImage(BaseViewHolder helper, DrugsBean.ActivityDrugKnowledgeDtosDTO item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler1);
        // The adapter is cleared first so a recycled row does not keep showing the previous
        // entry's images when this one has none.
        recyclerView.setAdapter(null);
        if (item.getKnowledgeImageUrls() == null) {
            return;
        }
        // A string with no "http" in it is treated as having no images.
        if (!item.getKnowledgeImageUrls().contains("http")) {
            return;
        }
        // The first and last characters are dropped and quotes removed, so ["u1","u2"] becomes
        // u1,u2 and then splits into two URLs.
        String string = item.getKnowledgeImageUrls().substring(1, item.getKnowledgeImageUrls().length() - 1).replaceAll("\"", "");
        String[] imageUrl = string.split(",");
        KnowledgeImageAdapter imageAdapter = new KnowledgeImageAdapter(mContext, R.layout.item_knowledgeimage, Arrays.asList(imageUrl));
        // A copy in an ArrayList is needed because Bundle.putStringArrayList takes an ArrayList,
        // not the fixed list from Arrays.asList.
        ArrayList<String> list = new ArrayList<>();
        for (String url : Arrays.asList(imageUrl)) {
            list.add(url);
        }
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, LargePhotoGalleryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("data", list);
                // The gallery receives the full list under "data" and opens at the tapped
                // position.
                intent.putExtra("currIndex", position);
                intent.putExtras(bundle);
                intent.setClass(mContext, LargePhotoGalleryActivity.class);
                mContext.startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Recycled views keep their decorations, so the divider is added only when none is
        // present, to keep spacing from growing on each rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                    .colorResId(R.color.transparent)
                    .size(15)
                    .build());
        }
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugsBean.ActivityDrugKnowledgeDtosDTO item) {
        // New lists per bind; the ClickSpan1 objects of this row share them, so taps on one row do
        // not affect another.
        List<Integer> indexs = new ArrayList<>();
        List<Integer> indexsTemp = new ArrayList<>();
        HashMap<Integer, String> keySize = new HashMap<>();

        TextView tv_content = helper.getView(R.id.tv_content);
        LinearLayout llRecord = helper.getView(R.id.ll_record);
        RecyclerView recyclerView = helper.getView(R.id.recycler);

        tv_content.setText(item.getKnowledge());
        RecordListAdapter recordListAdapter = new RecordListAdapter(R.layout.item_record, item.getActivityKnowledgeRecordDtos());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(recordListAdapter);

        List<String> keyWords = new ArrayList<>();

        if (!TextUtils.isEmpty(item.getKeyWord()) && !TextUtils.isEmpty(item.getKnowledge())) {
            String[] strings = item.getKeyWord().split(",");
            // A keyword made only of commas returns here. The record button and images are still
            // bound before returning.
            if (strings == null || strings.length == 0) {
                popRecord(item, llRecord);
                setImage(helper, item);
                return;
            }
            for (String str : strings) {
            }
            keyWords.addAll(Arrays.asList(strings));

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(item.getKnowledge());
            for (String keyWord : keyWords) {
                demo2(spannableStringBuilder, item.getKnowledge(), keyWord, indexs, keySize);
            }
            // Three cases: before the deadline and already saved, all keywords revealed with the
            // record row shown; before the deadline and not saved, keywords hidden for tapping;
            // after the deadline, all revealed with the record row hidden.
            if (nowTime <= studyFinishTime) {
                if (getIds().contains(item.getId())) {
                    llRecord.setVisibility(View.VISIBLE);

                    setStyle2(spannableStringBuilder, keySize, indexs, llRecord);
                } else {
                    setStyle(item.getKnowledge(), "", spannableStringBuilder, indexs, keySize, indexsTemp, tv_content, llRecord);

                }
            } else {
                llRecord.setVisibility(View.GONE);
                setStyle2(spannableStringBuilder, keySize, indexs, llRecord);

            }
            // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpans, and
            // the transparent highlight stops the tapped span from flashing a colour.
            tv_content.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());

            tv_content.setText(spannableStringBuilder);
        }

        // The record handler and images are bound for every entry, including those without
        // keywords or knowledge.
        popRecord(item, llRecord);

        setImage(helper, item);

    }

    /**
     * Clickable cover over one hidden keyword; tapping it moves its position from the hidden list
     * to the revealed list and restyles the whole text.
     */
    public class ClickSpan1 extends ClickableSpan {
        private int index;
        private int length;
        private String content;
        private String key;
        private List<Integer> indexs;
        private List<Integer> indexsTemp;
        private HashMap<Integer, String> keySize;
        private TextView textView;
        private LinearLayout llRecord;

        public ClickSpan1(String content, String key, int index, int length, List<Integer> indexs, List<Integer> indexsTemp, HashMap<Integer, String> keySize, TextView tv_content, LinearLayout llRecord) {
            this.index = index;
            this.length = length;
            this.content = content;
            this.key = key;
            this.indexs = indexs;
            this.indexsTemp = indexsTemp;
            this.keySize = keySize;
            this.textView = tv_content;
            this.llRecord = llRecord;
        }

        @Override
        public void onClick(View widget) {

            // The cast makes this remove(Object), deleting the value index; remove(int) would
            // delete the element at that position instead.
            indexs.remove((Object) index);
            indexsTemp.add(index);
            // The text is rebuilt from plain content so no old cover span stays behind, then every
            // remaining span is applied again by setStyle.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(content);

            setStyle(content, key, spannableStringBuilder, indexs, keySize, indexsTemp, textView, llRecord);
            textView.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            textView.setText(spannableStringBuilder);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Same grey as the cover background, which hides the keyword text.
            ds.setColor(Color.parseColor("#B1B1B1"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Style for a revealed keyword: pink text without underline; tapping it does nothing.
     */
    public class ClickSpan2 extends ClickableSpan {

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#FF3366"));
            ds.setUnderlineText(false);
        }
    }
}
