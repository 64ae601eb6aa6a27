/*
 * Lets a doctor choose the members of a follow-up group call and then start it. onCreate reads the
 * follow-up record from the intent and sets up two lists: a three-column grid of fixed members and
 * a list of optional ones. getData then fills both from the member-list request. Confirm asks for
 * camera, storage, phone-state and microphone permissions. startFollowUp then gathers the member
 * IDs, refreshes each one's cached IM profile, asks the server for a group room and starts a
 * multi-party call with the room's users. followUpStateBean must be set before getData or
 * startFollowUp runs, since both read its id.
 */
package com.ixrarel.doctor.fui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.fui.bean.FollowUpDoctorSelectBean;
import com.ixrarel.doctor.fui.bean.FollowUpGroupRoomBean;
import com.ixrarel.doctor.fui.bean.NetFollowUpDetailBean;
import com.ixrarel.doctor.fui.event.FollowUpInfoEvent;
import com.ixrarel.doctor.fui.fadater.FollowUpDoctorSelectAdapter;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.http.NetAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.callkit.RongCallKit;
import io.rong.calllib.Utils;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class FollowUpMemberSelectActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_confirm_start)
    TextView tv_confirm_start;
    @BindView(R.id.fix_doctor_recyclerView)
    RecyclerView fix_doctor_recyclerView;
    @BindView(R.id.other_doctor_recyclerView)
    RecyclerView other_doctor_recyclerView;

    @BindView(R.id.rb_video)
    RadioButton rb_video;
    @BindView(R.id.rb_voice)
    RadioButton rb_voice;

    /**
     * Adapters over the two member lists; startFollowUp reads the members back through each
     * adapter's getData rather than from the lists directly.
     */
    FollowUpDoctorSelectAdapter followUpDoctorFixAdapter;
    FollowUpDoctorSelectAdapter followUpDoctorOthorAdapter;
    /**
     * Follow-up record from the "followUpBean" extra; its id keys both the member-list request and
     * the room-creation request.
     */
    NetFollowUpDetailBean followUpStateBean;

    /**
     * Fixed members. startFollowUp adds every one of them to the room, whether or not it is
     * selected.
     */
    ArrayList<FollowUpDoctorSelectBean.SelectionMember> fFollowUpDoctorBeansFix = new ArrayList<>();
    /**
     * Optional members, leaving out any whose ryId already appears in the fixed list; only those
     * marked selected are added to the room.
     */
    ArrayList<FollowUpDoctorSelectBean.SelectionMember> fFollowUpDoctorBeansOther = new ArrayList<>();
    @Override
    protected int ContentViewId() {
        return R.layout.activity_followup_member_select;
    }

    /**
     * Appends the identified list to the fixed members, then appends each check-list member whose
     * ryId is not already fixed, so a doctor found in both lists appears once. Example: identified
     * A, B and check list B, C give fixed A, B and optional C.
     */
    private void getData() {
        DoctorApiHelper.INSTANCE.getFollowUpMemberList(followUpStateBean.getId()).subscribe(followUpDoctorSelectBean -> {

            // A null body means no selectable doctors were found, so both lists stay unchanged and
            // a message is shown.
            if (followUpDoctorSelectBean == null) {
                ToastUtil.showMessage("未查询到可选择医生!");
                return;
            }
            try {
                fFollowUpDoctorBeansFix.addAll(followUpDoctorSelectBean.getIdentifiedList());
                followUpDoctorFixAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
            // The fixed list is filled first because this filter compares against it.
            ArrayList<FollowUpDoctorSelectBean.SelectionMember> arr_ = new ArrayList<>();
            try {
                for (FollowUpDoctorSelectBean.SelectionMember bean : followUpDoctorSelectBean.getCheckList()) {
                    if (!isExist(bean.getRyId(), fFollowUpDoctorBeansFix)) {
                        arr_.add(bean);
                    }
                }
                fFollowUpDoctorBeansOther.addAll(arr_);
                followUpDoctorOthorAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }, throwable -> {
            // Appending an empty string turns a null error message into the text "null" rather
            // than passing null to the toast.
            ToastUtil.showMessage(throwable.getMessage() + "");
        });
    }

    /**
     * Linear, case-insensitive match on ryId. The ryId argument must not be null because
     * equalsIgnoreCase is called on it; a null ryId on a list entry simply fails to match.
     */
    private boolean isExist(String ryId, ArrayList<FollowUpDoctorSelectBean.SelectionMember> list) {
        for (FollowUpDoctorSelectBean.SelectionMember bean : list) {
            if (ryId.equalsIgnoreCase(bean.getRyId())){
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.back, R.id.tv_confirm_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_confirm_start:
                if (fastClick()) return;
                RxPermissions rxPermission = new RxPermissions(FollowUpMemberSelectActivity.this);

                // RxPermissions emits true only when every listed permission is granted; any
                // denial shows a prompt and does not start the follow-up.
                rxPermission.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
                    if (aBoolean) {
                        startFollowUp();
                    } else {
                        ToastUtil.showMessage("请添加权限");
                    }
                }, throwable -> {
                });
                break;
        }
    }
    /**
     * Fetches a user's profile by IM id and, on success, writes its userName and userPortrait into
     * the RongIM user-info cache so the call screen can show the name and avatar. It runs
     * asynchronously and independently of room creation, and a parse failure is only printed.
     */
    private void refreshRyUserInfo(String ryId) {

        Log.e("刷新用户", ryId);
        Handler_Http.enqueue(NetAdapter.SYSTEM.getUserFromRY(ryId), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    try {
                        JSONObject userInfoJson
                                = JSON.parseObject(response.getData());
                        if (userInfoJson != null) {
                            Log.e("刷新用户", ryId + "成功");
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(ryId,
                                    userInfoJson.getString("userName"), Uri.parse(userInfoJson.getString("userPortrait"))));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
    /**
     * Builds a JSON array of ryIds, first from every fixed member and then from only the selected
     * optional members. Example: fixed A, B plus optional C selected and D unselected give
     * ["A","B","C"]. An empty array stops before any request; otherwise the array's JSON text is
     * sent with the follow-up id to create the room.
     */
    private void startFollowUp() {
        JSONArray array = new JSONArray();
        for (FollowUpDoctorSelectBean.SelectionMember bean : followUpDoctorFixAdapter.getData()) {
            array.add(bean.getRyId());
            // The profile refresh uses the id parsed by Utils.parseUserId, while the array keeps
            // the raw ryId.
            refreshRyUserInfo(Utils.parseUserId(bean.getRyId()));
        }

        for (FollowUpDoctorSelectBean.SelectionMember bean : followUpDoctorOthorAdapter.getData()) {
            if (bean.isSelected()) {//可选的进行进一步筛选
                array.add(bean.getRyId());
                refreshRyUserInfo(Utils.parseUserId(bean.getRyId()));
            }
        }
        if (array.size() == 0) {
            ToastUtil.showMessage("未能获取到医生的ID，无法创建房间");
            return;
        }
        // The dialog is closed on both the success path and the error path below.
        ProgressDialogUtil.showProgressDialog(this, "正在创建房间...");
        DoctorApiHelper.INSTANCE.createFollowUpGroupRoom(followUpStateBean.getId(), array.toJSONString()).subscribe(followUpGroupRoomBean -> {
            ProgressDialogUtil.closeProgressDialog();

            if (followUpGroupRoomBean == null) {
                ToastUtil.showMessage("创建房间失败!");
                return;
            }
            // Microphone permission is checked again after the server round trip; if it is
            // missing, it is requested once more before the call starts.
            if (getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                RxPermissions rxPermission;
                rxPermission = new RxPermissions(FollowUpMemberSelectActivity.this);
                rxPermission.request(Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
                    if (aBoolean) {
                        startGroupVideo(followUpGroupRoomBean);
                    } else {
                        ToastUtil.showMessage("请打音视频权限");
                    }
                });
            } else {
                startGroupVideo(followUpGroupRoomBean);
            }

        }, throwable -> {
            ProgressDialogUtil.closeProgressDialog();

            ToastUtil.showMessage(throwable.getMessage() + "");
        });

    }

    /**
     * Starts a RongCallKit multi-party call in a GROUP conversation, with the room id as target
     * and the room bean's id as record id. The call is video when rb_video is checked and audio
     * otherwise. Members come from parsing getRoomUser as a JSON array of strings, so ["a","b"]
     * gives two members and a parse failure leaves the list empty.
     */
    private void startGroupVideo(FollowUpGroupRoomBean followUpGroupRoomBean) {
        String targetId = followUpGroupRoomBean.getRoomId() + "";
        int recordId = followUpGroupRoomBean.getId();
        RongCallKit.CallMediaType mediaType = rb_video.isChecked() ? RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO : RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO;
        ArrayList<String> members = new ArrayList<>();
        try {
            org.json.JSONArray jsonArray = new org.json.JSONArray(followUpGroupRoomBean.getRoomUser());
            for (int i = 0; i < jsonArray.length(); i++) {
                members.add(jsonArray.optString(i));
            }
        } catch (Exception e) {
        }
        // With one member or none, the call is not started and no message is shown.
        if (members.size() <= 1) return;//单人视频不能进行
        RongCallKit.startMultiCall(this, Conversation.ConversationType.GROUP, targetId, mediaType, members, recordId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("网络随访");
        // Gives the confirm button a pressed-state background built by DrawableUtils from the
        // theme and withdraw_green colours.
        tv_confirm_start.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.theme),
                getResources().getColor(R.color.withdraw_green), 50));
        followUpStateBean = getIntent().getParcelableExtra("followUpBean");
        // Fixed members show in a three-column grid, and optional ones in a vertical list whose
        // adapter gets the extra argument 1.
        fix_doctor_recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        followUpDoctorFixAdapter = new FollowUpDoctorSelectAdapter(getApplicationContext(), fFollowUpDoctorBeansFix);
        fix_doctor_recyclerView.setAdapter(followUpDoctorFixAdapter);

        other_doctor_recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        followUpDoctorOthorAdapter = new FollowUpDoctorSelectAdapter(getApplicationContext(), fFollowUpDoctorBeansOther, 1);
        other_doctor_recyclerView.setAdapter(followUpDoctorOthorAdapter);
        // getData is called last so that both adapters exist before the response notifies them.
        getData();

    }

    /**
     * Runs on the main thread; a FINISH_START_VIDEO_PAGE event closes this screen, and other
     * values fall through the switch untouched.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCountMessage(FollowUpInfoEvent event) {
        switch (event) {
            case FINISH_START_VIDEO_PAGE:
                finish();
                break;
        }
    }


}
