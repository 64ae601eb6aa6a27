/*
 * Shows one report fetched by id: the patient's name, sex and age, the doctor's nickname, the
 * result text, a horizontal strip of pictures and an optional video. onCreate binds the views
 * first and then initData sets up the picture strip and requests the details. The success callback
 * fills the views and stores videoUrl and the first picture URL. Those two values are used later
 * when the play icon opens a video dialog; tapping a picture opens a photo dialog at that index.
 */
package com.ixrarel.doctor.business.patientManage;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.base.activity.BaseActivity;
import com.norravex.base.entity.BaseEntity;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.dialog.VideoDialog;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CaiChaoBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.adapter.LookUitrasonicAdapter;
import com.ixrarel.doctor.fui.fdialog.PhotoShowDialog;
import com.yuki.library.timeselector.utils.TextUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LookUITransonicActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The long extra is narrowed with an int cast, which keeps only the low 32 bits. A missing
     * extra gives 0.
     */
    private Integer id = 0;
    private TextView memberName;
    private TextView memberSex;
    private TextView memberAge;
    private TextView ui_doctorName;
    private RecyclerView ui_recycler;
    private VideoView ui_v;
    private ImageView uiPlay;
    private LookUitrasonicAdapter adapter;
    private TextView doctorDesc;
    /**
     * Set only when the response has a non-empty video URL; the play icon stays hidden otherwise.
     */
    private String videoUrl;
    /**
     * The first picture URL, passed to the video dialog as its cover image.
     */
    private String imageurl;

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_look_ui_transonic);
        // initView must run first, because initData uses the views it looks up.
        initView();
        initData();
    }

    @SuppressLint("CheckResult")
    private void initData() {
        id = (int) getIntent().getLongExtra("id", 0); // ColorReportActivity puts the report id as a long
        // Starts empty and gets its rows from setNewData once the response arrives.
        adapter = new LookUitrasonicAdapter(Collections.emptyList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ui_recycler.setLayoutManager(linearLayoutManager);
        ui_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog gets the full URL list and the tapped index, so it can open at that
                // picture.
                new PhotoShowDialog(LookUITransonicActivity.this,adapter.getData(),position).show();
            }
        });

        // Closed in both the success and the error callbacks.
        ProgressDialogUtil.showProgressDialog(this);

        DoctorApiHelper.INSTANCE.getCaichaoDetail(id).subscribe(new Consumer<BaseEntity<CaiChaoBean>>() {
            @Override
            public void accept(BaseEntity<CaiChaoBean> caiChaoBeanBaseEntity) throws Exception {
                CaiChaoBean object = caiChaoBeanBaseEntity.getObject();
                ProgressDialogUtil.closeProgressDialog();
                // Any exception while reading the doctor's nickname is swallowed, so the other
                // fields still get filled.
                try {
                    ui_doctorName.setText(object.getDoctorDto().getNickName());
                }catch (Exception e){
                }
                memberName.setText(object.getMemberDto().getName());
                // Sex 1 shows 男 (male); any other value shows 女 (female).
                memberSex.setText(object.getMemberDto().getSex() == 1 ? "男" : "女");
                if (object.getMemberDto().getAge() != null) {
                    // An age containing "-" is treated as a date string and turned into years by
                    // TimeUtil.getAge. Other strings are shown as they are, and a null age shows
                    // "0".
                    if (object.getMemberDto().getAge().contains("-")) {
                        memberAge.setText(TimeUtil.getAge(object.getMemberDto().getAge()) + "");
                    } else {
                        memberAge.setText(object.getMemberDto().getAge() + "");
                    }

                } else {
                    memberAge.setText("0");
                }
                doctorDesc.setText(object.getIntelligentResult());
                if (!TextUtil.isEmpty(object.getVideoUrl())) {
                    uiPlay.setVisibility(View.VISIBLE);
                    videoUrl = object.getVideoUrl();
                    // videoUrl may hold several comma-separated entries. With exactly two, the
                    // second is played: "a,b" plays "b". With three or more the second is also
                    // played, and with a single entry no path is set.
                    String[] split = videoUrl.split(",");
                    if (split != null && split.length > 1) {
                        if (split.length == 2) {
                            ui_v.setVideoPath(videoUrl.split(",")[1]);
                            ui_v.setBackgroundResource(R.mipmap.video_bg);
                        } else {
                            ui_v.setVideoPath(split[1]);
                            ui_v.setBackgroundResource(R.mipmap.video_bg);
                        }
                    }
                } else {
                    // With no video, a placeholder background is shown and videoUrl stays null.
                    ui_v.setBackgroundResource(R.drawable.no_copy);
                }
                if (object.getPictureUrl() != null) {
                    // Each comma-separated URL becomes one thumbnail, so "a.jpg,b.jpg" gives two
                    // thumbnails and imageurl "a.jpg". Splitting a non-null string always yields
                    // at least one element.
                    String[] split = object.getPictureUrl().split(",");
                    List<String> urlList = new ArrayList<>();
                    if (split != null && split.length > 0) {
                        for (int i = 0; i < split.length; i++) {
                            if (i < split.length)
                                urlList.add(split[i]);
                        }
                        imageurl = urlList.get(0);
                        adapter.setNewData(urlList);
                    }
                } else {
                    // A null picture URL hides the whole strip, and imageurl stays null.
                    ui_recycler.setVisibility(View.GONE);
                }


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ProgressDialogUtil.closeProgressDialog();
                // On error the progress dialog closes and only a toast with the exception's
                // message is shown; the views stay empty.
                ToastUtil.showMessage(throwable.getMessage());
            }
        });
    }

    private void initView() {
        findViewById(R.id.goback).setOnClickListener(this);
        uiPlay = (ImageView) findViewById(R.id.uiPlay);
        uiPlay.setOnClickListener(this);
        ui_doctorName = findViewById(R.id.ui_doctorName);
        memberName = findViewById(R.id.memberName);
        memberSex = findViewById(R.id.memberSex);
        memberAge = findViewById(R.id.memberAge);
        ui_recycler = (RecyclerView) findViewById(R.id.ui_recycler);
        doctorDesc = findViewById(R.id.doctorDesc);
        ui_v = (VideoView) findViewById(R.id.ui_v);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goback:
                finish();
                break;

            // The play icon is made visible only when videoUrl is non-empty, so it is set when
            // this runs. A single entry is played as it is.
            case R.id.uiPlay:
                String url;
                // With two or more entries the second is picked, so "a,b,c" plays "b".
                String[] parts = videoUrl.split(",");
                if (parts.length > 1) {
                    url = parts[1];
                    Uri videoUri = Uri.parse(parts[1]);
                } else {
                    url = parts.length > 0 ? parts[0] : videoUrl;
                    Uri videoUri = Uri.parse(videoUrl);
                }
                // The first picture is used as the cover image. The minimize callback body is
                // empty, so minimizing has no effect on this screen.
                new VideoDialog(LookUITransonicActivity.this, url, imageurl, 0, false, new VideoDialog.OnVideoPlayerMinimizeListener() {
                    @Override
                    public void onVideoMinimize(int currentMinimizeType, boolean isMin) {

                    }
                }).show();
        }
    }

}
