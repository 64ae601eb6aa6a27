/*
 * Binds each knowledge item of a study activity into a row with the knowledge text, its list of
 * past records, a record button and a two-column image grid. The comma-separated keywords are
 * located in the text by demo2. While nowTime does not exceed studyFinishTime, an item not yet
 * recorded shows each keyword masked in grey. Tapping a keyword through ClickSpan1 turns it pink,
 * and the record button appears once none is left masked. Items already listed in KnowledgeData,
 * and every item past the finish time, show all keywords pink. The record button asks for storage
 * and audio permissions, records audio in a dialog, uploads the file and saves the record, then
 * adds the item id to KnowledgeData.
 */
package com.ixrarel.doctor.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixrarel.doctor.bean.ECGLoadFileBean;
import com.ixrarel.doctor.bean.SaveRecordBean;
import com.ixrarel.doctor.bean.ZxDetailBean;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class KnowledgeAdapter extends BaseQuickAdapter<ZxDetailBean.ImportantActivityKnowledgeDtosBean, BaseViewHolder> {
    /**
     * Activity id, sent as the first argument of saveRecord for every uploaded recording.
     */
    final long ID;
    /**
     * Compared with nowTime on each bind; once nowTime is past it, keywords show unmasked and the
     * record button is hidden.
     */
    private final long studyFinishTime;
    /**
     * Fixed at construction and never updated here, so every bind checks the study window against
     * the same moment.
     */
    private final long nowTime;

    public KnowledgeAdapter(int layoutResId, List<ZxDetailBean.ImportantActivityKnowledgeDtosBean> data, long id, long nowTime, long finishTime) {
        super(layoutResId, data);
        this.ID = id;
        this.nowTime = nowTime;
        this.studyFinishTime = finishTime;
    }

    /**
     * Runs for each row bind and rebuilds the nested record list, the keyword spans, the record
     * button and the images, because row views are reused.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ZxDetailBean.ImportantActivityKnowledgeDtosBean item) {
        // Per-bind state: indexs holds offsets of keywords still masked, indexsTemp holds offsets
        // already tapped, and keySize maps each offset to the keyword found there. The spans
        // created below keep references to these lists, so taps change them after convert has
        // returned.
        ArrayList<Integer> indexs = new ArrayList<>();
        ArrayList<Integer> indexsTemp = new ArrayList<>();
        HashMap<Integer, String> keySize = new HashMap<>();


        TextView tvContent = helper.getView(R.id.tv_content);
        LinearLayout llRecord = helper.getView(R.id.ll_record);
        RecyclerView recyclerView = helper.getView(R.id.recycler);


        // Plain text comes first; it is replaced by the spanned text below when both keywords and
        // text exist.
        tvContent.setText(item.getKnowledge());
        RecordListAdapter recordListAdapter = new RecordListAdapter(R.layout.item_record, item.getActivityKnowledgeRecordDtos());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(recordListAdapter);
        List<String> stringList = new ArrayList<>();
        // Without keywords or text the row keeps the plain text and goes straight to the record
        // button and images.
        if (!TextUtils.isEmpty(item.getKeyWord()) && !TextUtils.isEmpty(item.getKnowledge())) {
            // String.split drops trailing empty pieces, so "a,b," gives [a, b]; an empty piece in
            // the middle stays, and demo2 ignores it. Pieces are not trimmed, so a space after a
            // comma must also appear in the text for that keyword to match.
            String[] keys = item.getKeyWord().split(",");
            // A keyword string made only of commas splits into an empty array. The record button
            // and images are still bound before returning.
            if (keys == null || keys.length == 0) {
                popRecord(item, llRecord);
                setImage(helper, item);
                return;
            }
            for (String key : keys) {
            }
            stringList.addAll(Arrays.asList(keys));

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The spannable is a copy of the knowledge text, so the offsets found in
            // getKnowledge() apply to it directly.
            ssb.append(item.getKnowledge());

            // Each keyword adds all of its offsets. keySize keeps only the keyword put last for a
            // given offset.
            for (String key : stringList) {
                demo2(ssb, item.getKnowledge(), key, indexs, keySize);

            }
            // nowTime equal to studyFinishTime still counts as inside the study window.
            if(nowTime <=studyFinishTime){
                // Items recorded earlier in this process are in KnowledgeData; they get the record
                // button and every keyword pink, with no masking.
                if (KnowledgeData.getIds().contains(item.getId())) {
                    llRecord.setVisibility(View.VISIBLE);
                    setStyle2(ssb, keySize, indexs, llRecord);
                } else {
                    // For an item not yet recorded, setStyle masks every keyword. It hides the
                    // record button while any keyword remains masked, and shows it at once when no
                    // keyword was found in the text.
                    setStyle(item.getKnowledge(), "", ssb, indexs, keySize, indexsTemp, tvContent, llRecord);

                }
            }else {
                // Past the finish time the record button is hidden and the keywords are only
                // colored pink.
                llRecord.setVisibility(View.GONE);
                setStyle2(ssb, keySize, indexs, llRecord);

            }
            // The transparent highlight avoids a colored flash on tap, and LinkMovementMethod is
            // what delivers taps to the ClickSpan1 spans.
            tvContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(ssb);


        }
        // Reached by both the keyword path and the no-keyword path, so the click listener is
        // always set.
        popRecord(item, llRecord);

        setImage(helper, item);
    }

    /**
     * Adds the start offset of every occurrence of key in content to indexs and keySize. ssb is
     * not read. An empty key adds nothing.
     */
    private void demo2(SpannableStringBuilder ssb, String content, String key, List<Integer> indexs, HashMap<Integer, String> keySize) {

        // For an empty key lastIndexOf returns the text length rather than -1, so the isEmpty
        // check is what stops it.
        int index1 = content.lastIndexOf(key);
        if (index1 == -1 || key.isEmpty()) {
            return;
        }
        indexs.add(index1);
        keySize.put(index1, key);

        // collect every earlier occurrence of the key before the last one
        int t = 0;
        // Example: content "abab" with key "ab" gives a last offset of 2. The loop finds 0 and
        // sets t to 2, then finds 2 again and stops, so indexs gets 2 and then 0.
        while (content.indexOf(key, t) != index1 && content.indexOf(key, t) != -1) {
            int index2 = content.indexOf(key, t);
            // The search resumes after the match, so overlapping occurrences are skipped: in "aaa"
            // the key "aa" yields only offsets 1 (the last) and 0.
            t = index2 + key.length();
            indexs.add(index2);
            keySize.put(index2, key);
        }


    }


    /**
     * Returns the keyword stored at an offset, or "" for an empty map, which gives a span of
     * length 0. Every offset passed in comes from demo2, which puts it into the map, so the lookup
     * finds a keyword.
     */
    private String getIndex(HashMap<Integer, String> hashMap, int index) {
        if (hashMap == null || hashMap.size() == 0) {
            return "";
        }
        return hashMap.get(index);
    }

    /**
     * Builds its own offsets from the same keywords, separate from the lists convert hands to
     * ClickSpan1, so taps in the row do not change what the dialog shows. The listener creates a
     * fresh dialog, recorder file and timer on every accepted click.
     */
    private void popRecord(ZxDetailBean.ImportantActivityKnowledgeDtosBean item, LinearLayout llRecord) {

        ArrayList<Integer> indexs = new ArrayList<>();
        HashMap<Integer, String> keySize = new HashMap<>();
        List<String> stringList = new ArrayList<>();


        if (!TextUtils.isEmpty(item.getKeyWord()) && !TextUtils.isEmpty(item.getKnowledge())) {
            String[] keys = item.getKeyWord().split(",");
            if (keys == null || keys.length == 0) {
                keys = new String[0];
            }

            stringList.addAll(Arrays.asList(keys));

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(item.getKnowledge());

            for (String key : stringList) {
                demo2(ssb, item.getKnowledge(), key, indexs, keySize);

            }

        }

        // Replaces any listener left from an earlier bind of this recycled view.
        llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps, so a double tap starts only one permission request
                // and one dialog.
                if (MyUtil.isFastClick()) {
                    return;
                }

                // mContext must be an Activity here, both for RxPermissions and for the dialog.
                RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            // RxPermissions emits true here only when all three permissions are
                            // granted.
                            if (granted) {
                                CustomDialog customDialog = CustomDialog.with((Activity) mContext)
                                        .setLayoutId(R.layout.dialog_record_layout)
                                        .setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .setCancelStrategy(false, false)
                                        .create();

                                TextView textView = (TextView) customDialog.findViewById(R.id.content);
                                SpannableStringBuilder ssb = new SpannableStringBuilder();
                                ssb.append(item.getKnowledge());

                                // The dialog copy of the text shows every keyword pink, with
                                // nothing masked.
                                setStyle2(ssb, keySize, indexs, llRecord);

                                textView.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                                textView.setText(ssb);


                                TextView tvTime = (TextView) customDialog.findViewById(R.id.time);
                                // A one-element array lets the lambdas below change the recording
                                // flag.
                                final boolean[] isPlay = {false};
                                // The recorder is shared through getInstance. createDefaultAudio
                                // sets it up for a file named with the current time down to the
                                // second, and the same name is used later to find the WAV file.
                                AudioRecorder audioRecorder = AudioRecorder.getInstance();
                                SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddhhmmss");
                                String fileName = timestampFormat
                                        .format(new Date());
                                audioRecorder.createDefaultAudio(fileName);
                                ImageView ivPlay = (ImageView) customDialog.findViewById(R.id.iv_play);
                                // Ticks once per second, and each tick writes the formatted value
                                // it receives into the time label.
                                CountTimer timer = new CountTimer(1000) {

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        tvTime.setText(DateUtils.getDateToStringHour2(millisUntilFinished));
                                    }

                                };
                                TextView tvFinish = (TextView) customDialog.findViewById(R.id.tv_finish);
                                // One handler serves three views: iv_play toggles recording, close
                                // discards the session, and tv_finish stops recording and uploads
                                // it.
                                customDialog.setCustomClicks((v11, v12, di) -> {
                                    switch (v11.getId()) {
                                        case R.id.iv_play:
                                            // The finish action is offered only after play has
                                            // been tapped at least once.
                                            tvFinish.setVisibility(View.VISIBLE);

                                            // While recording, a tap pauses both the timer and the
                                            // recorder and switches the icon back.
                                            if (isPlay[0] == true) {
                                                timer.pause();
                                                ivPlay.setImageResource(R.mipmap.icon_record_normal);
                                                isPlay[0] = false;
                                                try {

                                                    audioRecorder.pauseRecord();
                                                } catch (IllegalStateException e) {
                                                }
                                            } else {
                                                isPlay[0] = true;
                                                // state 2: timer is paused
                                                if (timer.getState() == 2) {
                                                    timer.resume();
                                                } else {
                                                    timer.start();
                                                }
                                                ivPlay.setImageResource(R.mipmap.icon_recording);
                                                try {
                                                    // The same startRecord call starts the first take
                                                    // and resumes after a pause. An
                                                    // IllegalStateException from the recorder is caught,
                                                    // so the icon and timer still switch.
                                                    audioRecorder.startRecord(null);

                                                } catch (IllegalStateException e) {
                                                }
                                            }

                                            break;
                                        case R.id.close:
                                            timer.cancel();
                                            isPlay[0] = false;
                                            // stopRecord is called only after the recorder has
                                            // left the not-ready and ready states, which means
                                            // play was pressed at least once.
                                            if (audioRecorder.getStatus() != AudioRecorder.Status.STATUS_NO_READY && audioRecorder.getStatus() != AudioRecorder.Status.STATUS_READY) {
                                                audioRecorder.stopRecord();
                                            }
                                            customDialog.dismiss();
                                            break;
                                        case R.id.tv_finish:
                                            timer.cancel();
                                            isPlay[0] = false;
                                            // The dialog closes before the upload starts, and a
                                            // separate progress dialog covers the upload.
                                            customDialog.dismiss();

                                            // If play was never pressed, nothing is uploaded and
                                            // the dialog simply closes.
                                            if (audioRecorder.getStatus() != AudioRecorder.Status.STATUS_NO_READY && audioRecorder.getStatus() != AudioRecorder.Status.STATUS_READY) {

                                                audioRecorder.stopRecord();
                                                // The file is found by the same fileName that was
                                                // passed to createDefaultAudio.
                                                File f = new File(RecordFileUtil.getWavFileAbsolutePath(fileName));
                                                ProgressDialogUtil.showProgressDialog((Activity) mContext,"上传中");
                                                ApiRequest.PostFiles1(RetrofitManager.getUploadUrl(), f,
                                                        fileName, new StringCallback() {
                                                            @Override
                                                            public void onError(Call call, Exception e, int id) {
                                                                // An upload error only logs and closes the progress
                                                                // dialog; the user gets no message.
                                                                Log.i("PcmToWav", e.getMessage());
                                                                ProgressDialogUtil.closeProgressDialog();
                                                            }

                                                            @Override
                                                            public void onResponse(String path, int id) {
                                                                Log.i("PcmToWav", path);
                                                                ProgressDialogUtil.closeProgressDialog();

                                                                try {
                                                                    // The first entry of getObject() is the uploaded
                                                                    // path. It is passed to saveRecord together with a
                                                                    // duration derived from it. A parse failure or an
                                                                    // empty list lands in the catch below and is shown
                                                                    // to the user.
                                                                    ECGLoadFileBean ecgLoadFileBean = new Gson().fromJson(path, ECGLoadFileBean.class);
                                                                    // Gson returns null for an empty response body, and
                                                                    // that case ends here without a message.
                                                                    if (ecgLoadFileBean == null) {
                                                                        return;
                                                                    }

                                                                      // The arguments are the activity ID, this item's id,
                                                                      // the uploaded path, a duration computed from that
                                                                      // path, then 1 and 0.
                                                                      ApiHelper.INSTANCE.saveRecord(ID,item.getId(),  ecgLoadFileBean.getObject().get(0),  RecordFileUtil.getRecordDretion(ecgLoadFileBean.getObject()
                                                                              .get(0)),  1,  0)
                                                                            .subscribe(new FEntityObserver<FRespBaseEntity<SaveRecordBean>>() {
                                                                                @Override
                                                                                public void onFailed(FApiException e) {
                                                                                    ToastUtil.showMessage(e.getErrorMsg());
                                                                                }

                                                                                @Override
                                                                                public void onFinish() {

                                                                                }

                                                                                @Override
                                                                                public void onSuccess(FRespBaseEntity<SaveRecordBean> entity) {
                                                                                    // Marks the item as recorded for this process, so
                                                                                    // later binds inside the study window show the
                                                                                    // record button with all keywords pink.
                                                                                    KnowledgeData.getIds().add(item.getId());
                                                                                    // Posts the detail-refresh topic on the event bus.
                                                                                    EventBusUtils.post(DoctorInfoEvent.TOPIC_DETAIL_REFRESH);

                                                                                    // The study dialog appears only when the save
                                                                                    // response carries a non-zero score.
                                                                                    if (entity != null && entity.getObject()!=null&&entity.getObject().getScore()!= 0) {
                                                                                        Dialog dialog = CustomDialog.with((Activity) mContext)
                                                                                                .setLayoutId(R.layout.layout_study_dialog)
                                                                                                .setWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                                                                .setCancelStrategy(true, true)
                                                                                                .create();
                                                                                        dialog.show();
                                                                                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                                            @Override
                                                                                            public void onDismiss(DialogInterface dialog) {
                                                                                            }
                                                                                        });
                                                                                    }

                                                                                }
                                                                            });



                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                    ToastUtil.showMessage("上传失败");
                                                                }
                                                            }
                                                        });
                                            }

                                            break;

                                    }

                                });
                                // Any dismissal resets the flag; the dismissal itself does not
                                // stop the timer or the recorder.
                                customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        isPlay[0] = false;
                                    }
                                });
                            } else {
                                // Shown when any of the three permissions is refused.
                                ToastUtil.showMessage("请添加音频权限");
                            }
                        }, throwable -> {
                            // Errors from the permission request are only logged.
                            Log.e("tts", throwable.getMessage());

                        });
            }
        });
    }


    /**
     * Clears the old adapter first, so a reused row whose item has no images shows an empty grid.
     */
    private void setImage(BaseViewHolder helper, ZxDetailBean.ImportantActivityKnowledgeDtosBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler1);
        recyclerView.setAdapter(null);
        if (item.getKnowledgeImageUrls() == null) {
            return;
        }
        // A value with no "http" in it is treated as having no images.
        if (!item.getKnowledgeImageUrls().contains("http")) {
            return;
        }
        // Drops the first and last characters and every double quote, then splits on commas, so a
        // value shaped like ["u1","u2"] gives u1 and u2.
        String substring = item.getKnowledgeImageUrls().substring(1, item.getKnowledgeImageUrls().length() - 1);
        substring = substring.replaceAll("\"", "");
        String[] strings = substring.split(",");

        KnowledgeImageAdapter recordListAdapter = new KnowledgeImageAdapter(mContext, R.layout.item_knowledgeimage, Arrays.asList(strings));


        // A separate ArrayList copy is needed because Bundle.putStringArrayList takes an
        // ArrayList, and Arrays.asList returns a fixed-size list of another type.
        ArrayList<String> strings1 = new ArrayList<>();

        for (String string : strings) {
            strings1.add(string);
        }
        recordListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the gallery on the full list, starting at the tapped position.
                Intent intent = new Intent(mContext, LargePhotoGalleryActivity.class);
                Bundle bundle = new Bundle();

                bundle.putStringArrayList("data", strings1);
                intent.putExtra("currIndex", position);
                intent.putExtras(bundle);
                intent.setClass(mContext, LargePhotoGalleryActivity.class);
                mContext.startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The tag marks that the divider has been added, so rebinding a reused view does not stack
        // another decoration on it.
        if (recyclerView.getTag(R.id.recycler1) == null) {
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                    .colorResId(R.color.transparent)
                    .size(15)
                    .build());
            recyclerView.setTag(R.id.recycler1, Boolean.TRUE);
        }
        recyclerView.setAdapter(recordListAdapter);

    }

    /**
     * Rebuilds the spans from the current lists. Each untapped offset gets a grey background span
     * sized to the line height plus a ClickSpan1 whose text is the same grey, which masks the
     * keyword. Each tapped offset gets a pink ClickSpan2.
     */
    private void setStyle(String content, String key, SpannableStringBuilder ssb, List<Integer> indexs, HashMap<Integer, String> keySize, List<Integer> indexsTemp, TextView textView, LinearLayout llRecord) {
        for (int i = 0; i < indexs.size(); i++) {

            // 给不同的地方,标记上背景

            BackgroundColorWithoutLineHeightSpan span = new BackgroundColorWithoutLineHeightSpan(Color.parseColor("#B1B1B1"), textView.getLineHeight());
            ClickSpan1 span1 = new ClickSpan1(content, key, indexs.get(i), getIndex(keySize, indexs.get(i)).length(), indexs, indexsTemp, keySize, textView, llRecord);
            ssb.setSpan(span, indexs.get(i), indexs.get(i) + getIndex(keySize, indexs.get(i)).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(span1, indexs.get(i), indexs.get(i) + getIndex(keySize, indexs.get(i)).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        for (int i = 0; i < indexsTemp.size(); i++) {

            // 被点击过的.变色
            ClickSpan2 span2 = new ClickSpan2();
            ssb.setSpan(span2, indexsTemp.get(i), indexsTemp.get(i) + getIndex(keySize, indexsTemp.get(i)).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // The record button shows only when no masked keyword remains, which is also the case when
        // no keyword matched at all.
        if (indexs.size() == 0) {
            llRecord.setVisibility(View.VISIBLE);
        } else {
            llRecord.setVisibility(View.GONE);
        }
    }

    /**
     * Colors every offset in the given list pink with ClickSpan2, with no masking and no click
     * action.
     */
    final void setStyle2(SpannableStringBuilder ssb, HashMap<Integer, String> keySize, List<Integer> indexsTemp, LinearLayout llRecord) {
        for (int i = 0; i < indexsTemp.size(); i++) {

            // 被点击过的.变色
            ClickSpan2 span2 = new ClickSpan2();
            ssb.setSpan(span2, indexsTemp.get(i), indexsTemp.get(i) + getIndex(keySize, indexsTemp.get(i)).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    }

    /**
     * Span for one masked keyword. It shares indexs, indexsTemp and keySize with every other span
     * in the same row, so a tap updates the state of the whole row.
     */
    public class ClickSpan1 extends ClickableSpan {
        private final int index;
        private final int length;
        private final String content;
        private final String key;
        private final List<Integer> indexs;
        private final List<Integer> indexsTemp;
        private final HashMap<Integer, String> keySize;
        private final TextView textView;
        private final LinearLayout llRecord;

        public ClickSpan1(String content, String key, int index, int length, List<Integer> indexs, List<Integer> indexsTemp, HashMap<Integer, String> keySize, TextView textView, LinearLayout llRecord) {

            this.index = index;
            this.length = length;
            this.content = content;
            this.key = key;
            this.indexs = indexs;
            this.indexsTemp = indexsTemp;
            this.keySize = keySize;
            this.textView = textView;
            this.llRecord = llRecord;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Integer.valueOf makes this remove by value rather than by position, and only the
            // first equal entry is removed.
            indexs.remove(Integer.valueOf(index));
            indexsTemp.add(index);
            // Starts again from plain content, so the old spans are dropped before setStyle
            // applies the new ones.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(content);

            setStyle(content, key, ssb, indexs, keySize, indexsTemp, textView, llRecord);
            textView.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Setting the new text puts in fresh ClickSpan1 objects built over the same shared
            // lists.
            textView.setText(ssb);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // This is the same grey as the background span, which hides the keyword text until it
            // is tapped.
            ds.setColor(Color.parseColor("#B1B1B1"));
            ds.setUnderlineText(false);    //设置下划线
        }
    }

    /**
     * Marks a revealed keyword in pink with no underline; its click does nothing.
     */
    public class ClickSpan2 extends ClickableSpan {


        @Override
        public void onClick(@NonNull View widget) {


        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#FF3366"));
            ds.setUnderlineText(false);    //设置下划线
        }
    }
}
