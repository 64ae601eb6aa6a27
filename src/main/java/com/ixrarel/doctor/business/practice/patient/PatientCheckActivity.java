/*
 * Shows a patient's examination records as a list of cards. Each card has a date, a name, who
 * entered it, the report text and a grid of images; tapping an image opens a full-screen gallery.
 * onCreate reads the member and visit card ids from the intent, builds the row adapter and loads
 * the records through DoctorApiHelper in getData2. The add button starts AddCheckPaperActivity for
 * a result, and onActivityResult loads the list again when that request returns. Pull-to-refresh
 * is switched off, so the list loads only on creation and after the add screen returns.
 */
package com.ixrarel.doctor.business.practice.patient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.BbAdapter;
import com.norravex.base.adapter.StringAdapter;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.business.health.info.activity.AddCheckPaperActivity;
import com.norravex.common.LargePhotoGalleryActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.VideoBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PatientCheckActivity extends BaseTitlebarActivity {
    /**
     * Both ids come from intent extras in onCreate and are passed to getPageAPPForDoctor. When the
     * screen is opened from PatientInfoListActivity only memberId is set, so visitCardId is null.
     */
    String memberId, visitCardId;
    PullRefreshRecyclerView pullRefreshRecyclerView;
    BaseListAdapter<VideoBean> adapter;
    LinearLayout addCheck;
    View divider;
    /**
     * When true the add-record button is hidden. It is false when the extra is absent.
     */
    private boolean isHealthManager;
    /**
     * Request code used both by startActivityForResult in the add button handler and by the check
     * in onActivityResult.
     */
    private static final int ADD = 10;


    private void getData() {
        pullRefreshRecyclerView.showLoading();
        Handler_Http.enqueue(NetAdapter.DATA.getVideoList(memberId, visitCardId), new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {
                pullRefreshRecyclerView.showLoadError(new RuntimeException());
            }

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                LogUtils.e(response.toString());
                if (response.isSuccess()) {
                    List<VideoBean> list = response.getList(VideoBean.class);
                    if (list.size() > 0)
                        divider.setVisibility(View.VISIBLE);
                    adapter.replace(list);
                    if (list == null || list.isEmpty()) {
                        pullRefreshRecyclerView.showEmptyView(0);
                    } else {
                        pullRefreshRecyclerView.showContent();
                    }
                } else {
                    pullRefreshRecyclerView.showLoadError(new RuntimeException());
                    showToast(response.getInfo());
                }
            }
        });
    }

    /**
     * Loads the records through the Rx API and replaces the adapter contents on success. An
     * unsuccessful entity leaves the current list as it is, and an error only shows a toast. The
     * returned subscription is not stored, which is why the CheckResult lint warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private void getData2() {
        DoctorApiHelper.INSTANCE.getPageAPPForDoctor(memberId, visitCardId).subscribe(new Consumer<BaseListEntity<VideoBean>>() {
            @Override
            public void accept(BaseListEntity<VideoBean> videoBeanBaseListEntity) throws Exception {
                if (videoBeanBaseListEntity.isSuccess()) {
                    adapter.setDataList(videoBeanBaseListEntity.getObject());
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showMessage("加载失败");
            }
        });
    }

    private String getTime(String time) {
        try {
            SimpleDateFormat sdr = new SimpleDateFormat(
                    "yyyy.MM.dd");
            String times = sdr.format(time);
            return times;
        } catch (Exception e) {

        }
        return "";
    }


    private void initView() {
        pullRefreshRecyclerView = findViewById(R.id.pull_refreshview);
        divider = findViewById(R.id.divider);
    }

    /**
     * Reloads for the ADD request whatever the result code, including a cancelled add screen, so
     * the list is fetched again whether or not a record was saved.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD) {
            getData2();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberId = getIntent().getStringExtra("memberId");
        visitCardId = getIntent().getStringExtra("visitCardId");
        isHealthManager = getIntent().getBooleanExtra("isHealthManager", false);
        setContentView(R.layout.activity_patient_check_layout);
        initView();
        // Turns off the swipe gesture, so only getData2 calls refresh the list.
        pullRefreshRecyclerView.getRefreshlayout().setEnabled(false);
        adapter = new BaseListAdapter<VideoBean>(mContext, R.layout.item_doctor_video) {

            @Override
            public void convert(com.norravex.base.adapter.ViewHolder holder, int position, VideoBean item) {
                holder.setText(R.id.time, item.getExamTime());
                holder.setText(R.id.name, item.name);

                // The recorder label prefers the user who entered the record and falls back to the
                // doctor. When both are null, the TextView keeps whatever text the recycled row
                // last held.
                if(item.getUserDto()!=null){
                    holder.setText(R.id.tv_record_name,"录入者:"+item.getUserDto().getNickName());
                }else if(item.getDoctorDto()!=null){
                    holder.setText(R.id.tv_record_name,"录入者:"+item.getDoctorDto().getNickName());
                }

                if (CustomTextUtils.isBlank(item.reportContent)) {
                    holder.setVisibility(R.id.info, View.GONE);
                } else{
                    holder.setVisibility(R.id.info,View.VISIBLE);
                    // Highlight the part after the full-width colon
                    String str=holder.getContext().getString(R.string.video_item_content,item.reportContent);
                    SpannableStringBuilder builder = new SpannableStringBuilder(str);
                    // If the formatted text has no full-width colon, indexOf returns -1 and the
                    // span starts at 0, so the whole text is colored. For example, for "A：bc" the
                    // colon is at index 1, so the span runs from 2 to 4 and colors only "bc".
                    builder.setSpan(new ForegroundColorSpan(holder.getContext().getResources().getColor(R.color.case_light)),str.indexOf("：")+1,str.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.info,builder);
                }

                GridView image = holder.getView(R.id.image);
                // A new image adapter is built on every bind, so a recycled row always shows the
                // urls of its current item.
                image.setAdapter(new VideoImageAdapter(mContext, item.urls));
                image.setOnItemClickListener((parent, view, pos, id) -> {
                    Intent mIntent = new Intent(PatientCheckActivity.this, LargePhotoGalleryActivity.class);
                    Bundle mBundle = new Bundle();
                    // The cast requires item.urls to be an ArrayList at runtime. The gallery
                    // receives the whole url list plus the tapped position as currIndex, so it
                    // opens on the image that was tapped.
                    mBundle.putStringArrayList("data", (ArrayList<String>) item.urls);
                    mIntent.putExtra("currIndex", pos);
                    mIntent.putExtras(mBundle);
                    mIntent.setClass(PatientCheckActivity.this, LargePhotoGalleryActivity.class);
                    startActivity(mIntent);
                });

            }
        };
        pullRefreshRecyclerView.getRecyclerView().setAdapter(adapter);
        getData2();

        addCheck = findViewById(R.id.addCheck);
        addCheck.setVisibility(isHealthManager ? View.GONE : View.VISIBLE);
        addCheck.setOnClickListener(view -> {
            // Without a member id the add screen has no patient to attach the record to, so the
            // click only shows the "user not bound" toast and stops.
            if (MyUtil.isEmpty(memberId)) {
                ToastUtil.showMessage("用户未绑定，暂时无法使用该功能");
                return;
            }
            Intent intent = new Intent(getActivity(), AddCheckPaperActivity.class);
            intent.putExtra("memberId", memberId);
            startActivityForResult(intent, ADD);
        });

    }

    /**
     * Grid adapter for one record's image urls. Each cell loads its url into its ImageView with
     * Glide.
     */
    public class VideoImageAdapter extends StringAdapter {

        public VideoImageAdapter(Context context, List<String> list) {
            super(context, list, R.layout.list_item_video_image);
        }

        @Override
        public void convert(BbAdapter.ViewHolder holder, String item) {
            Glide.with(holder.getContext()).load(item).into((ImageView) holder.getView(R.id.image));
        }
    }
}
