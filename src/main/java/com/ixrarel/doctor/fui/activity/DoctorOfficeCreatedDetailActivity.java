/*
 * Shows and edits a studio together with its creator's profile: a header, an image and video
 * gallery, the studio name, its type, up to three tags, an introduction and the member list. The
 * bean passed in the intent fills the header at once. onRefresh then fetches the full detail and
 * the tag catalogue; the detail's answer fills every section and records a snapshot of the
 * editable values. Edits come back through onActivityResult from the edit, type, picker and member
 * pages, and uploads append to a comma-separated URL string that is reparsed into the gallery.
 * Leaving compares the screen with the snapshot and, if anything changed, offers to save through a
 * create or modify request before finishing with a result.
 */
package com.ixrarel.doctor.fui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.studio.StudioApplyDialog;
import com.norravex.common.ResponseCallback;
import com.norravex.common.StudioEvent;
import com.norravex.common.UploadImageUtil;
import com.norravex.entity.DoctorEntity;
import com.norravex.event.NotifyEvent;
import com.norravex.glide.GlideUtils;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.http.callback.JsonCallback;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.CommonApiHelper;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.WorlCenterBean;
import com.ixrarel.doctor.business.mine.studio.DoctorInfoActivity;
import com.ixrarel.doctor.business.mine.studio.StudioTypeActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.fadater.FOfficeTagAdapter;
import com.ixrarel.doctor.fui.fadater.FOfficeTeamMemberAdapter;
import com.ixrarel.doctor.fui.fadater.VideoAndImgItemAdapter;
import com.ixrarel.doctor.fui.fadater.adBean.ShowItemBean;
import com.ixrarel.doctor.fui.fadater.adBean.idt.MyiDT;
import com.ixrarel.doctor.fui.fdialog.ChooseImgOrVideoDialog;
import com.ixrarel.doctor.fui.fdialog.FMemberAddNoteDialog;
import com.ixrarel.doctor.fui.fdialog.FOfficeAddTagDialog;
import com.ixrarel.doctor.fui.fdialog.OfficeShareDialog;
import com.ixrarel.doctor.fui.ffragment.FInviteDoctorListFragment;
import com.ixrarel.doctor.fui.futils.UrlTypeUtil;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.yuki.library.timeselector.utils.TextUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered by route path. It listens for pull-to-refresh, tag clicks, the add-tag dialog, member
 * clicks and the gallery's upload click.
 */
@Route(path = "/common/office_created_detail")
public class DoctorOfficeCreatedDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, FOfficeTagAdapter.OnLabelItemClickListener, FOfficeAddTagDialog.OnOfficeAddListener, FOfficeTeamMemberAdapter.OnOfficeTeamMemberClickListener, VideoAndImgItemAdapter.OnUploadClickListener {


    /**
     * Views bound by id through ButterKnife's BindView from the layout returned by ContentViewId.
     */
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.iv_sanjia_expert)
    ImageView iv_sanjia_expert;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_keshi)
    TextView tv_keshi;

    @BindView(R.id.tv_show_desc)
    TextView tv_show_desc;

    @BindView(R.id.recycler_video_and_img)
    RecyclerView recycler_video_and_img;


    @BindView(R.id.tv_office_name_value)
    TextView tv_office_name_value;

    @BindView(R.id.tv_office_type_select)
    TextView tv_office_type_select;
    @BindView(R.id.recycler_label_view)
    RecyclerView recycler_label_view;
    @BindView(R.id.tv_office_team_des_value)
    TextView tv_office_team_des_value;

    @BindView(R.id.tv_office_member_label)
    TextView tv_office_member_label;
    @BindView(R.id.recycler_view_member)
    RecyclerView recycler_view_member;

    @BindView(R.id.lay_swipL)
    SwipeRefreshLayout lay_swipL;

    @BindView(R.id.lay_bounceScroll)
    NestedScrollView lay_bounceScroll;
    @BindView(R.id.ll_title_part)
    LinearLayout ll_title_part;
    /**
     * Guards for the scroll listener. Each is set when its state is applied and cleared when
     * scrolling crosses to the other side, so the title bar is laid out again only once per
     * crossing of the 10-pixel threshold.
     */
    boolean hadChangeBottom;
    boolean hadChangeTop;
    /**
     * Shared by onCreate and the scroll listener; its topMargin switches between 75 and 0.
     */
    FrameLayout.LayoutParams layoutParams;

    /**
     * Type chosen for the studio. It is rebuilt from the bean in fillOfficeDetailInfo and replaced
     * by the type page's result; its id is what send submits and what hasChangeContent compares.
     */
    private WorlCenterBean typeBean;

    /**
     * Full tag catalogue from getTagList, shown by the tag adapter.
     */
    private ArrayList<MyiDT.MyCreatedTeamBean.FLabelDtos> mTagData;
    /**
     * Tags picked for the studio, held to at most three by onLabelClick and by the cap applied
     * when the detail is filled.
     */
    private List<MyiDT.MyCreatedTeamBean.FLabelDtos> mSelectedTags;


    FOfficeTagAdapter officeTagAdapter;
    FOfficeTeamMemberAdapter memberAdapter;
    VideoAndImgItemAdapter videoAndImgItemAdapter;
    ArrayList<MyiDT.MyCreatedTeamBean.FDoctorDtos> memberList;

    ArrayList<ShowItemBean> showItemBeans;
    /**
     * Gallery entries from the last parse in convertImgUrlToItem; onUploadClick reads its size to
     * cap the gallery at 18.
     */
    ArrayList<ShowItemBean> picList;

    /**
     * Studio being shown. It comes first from the intent extra, is replaced by each full detail
     * response, and is sent back as the activity result after a save.
     */
    MyiDT.MyCreatedTeamBean myCreatedTeamBean;
    /**
     * Sets the invite page's mode in toAddPage; nothing here changes it, so mode 0 is always sent.
     */
    boolean mIsEdit = true;

    /**
     * Request codes for startActivityForResult, also passed to the edit page as its editFlag;
     * onActivityResult dispatches on them.
     */
    public final static int FLAG_OFFICE_NAME = 1;
    public final static int FLAG_OFFICE_TEAM_DESC = 2;
    public final static int FLAG_PERSON_PHOTO = 9;

    /**
     * Snapshot of the editable values, taken when the detail is filled; hasChangeContent compares
     * the screen against it to decide whether leaving asks to save.
     */
    private String oldOfficeName;
    private String oldIntroduceUrl;
    private String oldTeamDesc;
    private int oldTypeId;
    private ArrayList<MyiDT.MyCreatedTeamBean.FLabelDtos> oldTagData;
    private ArrayList<MyiDT.MyCreatedTeamBean.FDoctorDtos> oldMemberList;


    @Override
    protected int ContentViewId() {
        return R.layout.activity_office_created_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page starts with a transparent full-screen status bar and the title bar pushed down
        // 75 pixels with a nearly transparent background (alpha 1 of 255), matching the top of the
        // scroll.
        StatusBarUtils.setStatusBarTransAndFull(getWindow());
        //title布局
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 75;
        ll_title_part.setLayoutParams(layoutParams);
        ll_title_part.getBackground().setAlpha(1);

        lay_bounceScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 10 pixels of scroll, the title bar moves to the top and turns opaque, and
                // the status bar takes the theme color. At 10 or less the initial look returns.
                // The early returns skip the layout change while the scroll stays on the same
                // side.
                if (scrollY > 10) {
                    hadChangeBottom = false;
                    if (hadChangeTop) {
                        return;
                    }
                    hadChangeTop = true;
                    StatusBarUtils.setStatusColor(getWindow(), getColor(R.color.color_30c1a2));
                    layoutParams.topMargin = 0;
                    ll_title_part.getBackground().setAlpha(255);
                    ll_title_part.setLayoutParams(layoutParams);
                } else {
                    hadChangeTop = false;
                    if (hadChangeBottom) {
                        return;
                    }
                    hadChangeBottom = true;
                    StatusBarUtils.setStatusBarTransAndFull(getWindow());
                    layoutParams.topMargin = 75;
                    ll_title_part.getBackground().setAlpha(1);
                    ll_title_part.setLayoutParams(layoutParams);
                }


            }

        });

        lay_swipL.setColorSchemeResources(R.color.theme, R.color.header_action_font);
        lay_swipL.setOnRefreshListener(this);
        // Created before fillReaderInfo, which can reach convertImgUrlToItem and write to this
        // list.
        picList = new ArrayList<>();

        // Fills the header from the intent bean; any exception raised there is swallowed inside.
        fillReaderInfo(true);

        // The gallery is a three-column grid. The adapter is built only after fillReaderInfo, so
        // refreshImageAndVideo is called again once it exists.
        videoAndImgItemAdapter = new VideoAndImgItemAdapter(this, showItemBeans, true);
        videoAndImgItemAdapter.setOnUploadClickListener(this);
        recycler_video_and_img.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_video_and_img.setAdapter(videoAndImgItemAdapter);
        refreshImageAndVideo();
        //获取详情信息
        lay_swipL.setEnabled(false);
        lay_swipL.setRefreshing(false);
        onRefresh();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed after the dialog is requested.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BackUpdateDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reparses the bean's introduction URL string into gallery entries; the bean must already be
     * set.
     */
    private void refreshImageAndVideo() {
        convertImgUrlToItem(myCreatedTeamBean.getIntroduceUrl());

    }

    private void convertImgUrlToItem(String urls) {
        if (!TextUtil.isEmpty(urls)) {
            ArrayList<String> temp = new ArrayList<>();
            if (urls.contains(",")) {
                String[] aa = urls.split(",");
                temp.addAll(Arrays.asList(aa));
            } else {
                temp.add(urls);
            }
            ArrayList tempList = new ArrayList();
            for (int i = 0; i < temp.size(); i++) {
                try {
                    String url = temp.get(i);
                    // An exception on one entry is swallowed, and only that entry is lost.
                    if (!TextUtil.isEmpty(url) && url.startsWith("http")) {
                        ShowItemBean bean = new ShowItemBean();
                        if (UrlTypeUtil.isVideoUrl(temp.get(i))) {
                            bean.setType(1);
                            bean.setVideoUrl(url);
                        } else if (UrlTypeUtil.isImageUrl(temp.get(i))) {
                            bean.setType(0);
                            bean.setImgUrl(url);
                        } else {
                            bean.setType(2);
                        }
                        tempList.add(bean);
                        // picList is reset to the items kept so far after each kept entry, so it
                        // ends equal to tempList and onUploadClick counts this parse.
                        picList.clear();
                        picList.addAll(tempList);
                    }


                } catch (Exception e) {

                }

            }
            // All items from this parse are handed to the adapter in one call after the loop.
            videoAndImgItemAdapter.addAll(tempList);
        }

    }


    /**
     * With isFirstInit the bean is read from the intent extra "data"; on later calls the caller
     * has already replaced it. An exception from a missing bean or nested DTO is swallowed and
     * leaves the remaining header views unset, but the description text below is still set.
     */
    private void fillReaderInfo(boolean isFirstInit) {
        //填充读者信息
        try {

            if (isFirstInit) {
                myCreatedTeamBean = (MyiDT.MyCreatedTeamBean) getIntent().getParcelableExtra("data");
            }

            GlideUtils.setUserHomeHeadImage(iv_head, myCreatedTeamBean.getDoctorDto().getHeadImageUrl());

            tv_name.setText("创建人-" + myCreatedTeamBean.getDoctorDto().getNickName());
            tv_title.setText(myCreatedTeamBean.getDoctorDto().getPositionName());
            tv_hospital_name.setText(myCreatedTeamBean.getDoctorDto().getHospitalName());
            tv_keshi.setText(myCreatedTeamBean.getDoctorDto().getDepartmentName());
            // The expert badge shows only when isExpert is 1, and the level label only when the
            // hospital level is 1.
            if (myCreatedTeamBean.getDoctorDto().getIsExpert() == 1) {
                iv_sanjia_expert.setVisibility(View.VISIBLE);
            } else {
                iv_sanjia_expert.setVisibility(View.GONE);
            }

            if (myCreatedTeamBean.getDoctorDto().getHospitalDto().getLevel() == 1) {
                tv_level_name.setVisibility(View.VISIBLE);
            } else {
                tv_level_name.setVisibility(View.GONE);
            }
            refreshImageAndVideo();


        } catch (Exception e) {
        }

        // Html.fromHtml renders the markup held in the string resource.
        tv_show_desc.setText(Html.fromHtml(getString(R.string.my_idt_detail_show_desc)));
    }


    /**
     * Fills the office section from the bean and then records the snapshot that hasChangeContent
     * uses. The tag adapter is built only on the first fill, over mTagData, which may already hold
     * the catalogue if getTagList answered first.
     */
    private void fillOfficeDetailInfo() {

        //填充工作室信息
        if (myCreatedTeamBean == null || TextUtils.isEmpty(myCreatedTeamBean.getName())) {
            tv_office_name_value.setText("");
        } else {
            tv_office_name_value.setText(myCreatedTeamBean.getName());
        }


        // Unlike the name above, these lines assume a non-null bean.
        tv_office_team_des_value.setText(myCreatedTeamBean.getIntroduce());
        tv_office_type_select.setText(myCreatedTeamBean.getTypeName());

        // A fresh type is built from the bean's id and name, so each fill discards any type picked
        // earlier.
        typeBean = new WorlCenterBean();
        typeBean.setId(myCreatedTeamBean.getTypeId());
        typeBean.setName(myCreatedTeamBean.getTypeName());


        //选中的工作室标签，最多3个
        mSelectedTags = myCreatedTeamBean.getLableDtos();

        if (mSelectedTags == null) {
            mSelectedTags = new ArrayList<>(3);
        } else {
            // A longer list is cut to its first three; subList returns a view of the bean's list,
            // not a copy.
            if (mSelectedTags.size() > 3) {
                mSelectedTags = mSelectedTags.subList(0, 3);
            }
        }


        if (officeTagAdapter == null) {
            if (mTagData == null) {
                mTagData = new ArrayList<>();
            }

            if (oldTagData == null) {
                oldTagData = new ArrayList<>();
            }
            officeTagAdapter = new FOfficeTagAdapter(this, mTagData);
            officeTagAdapter.setOnLabelItemClickListener(this);
            recycler_label_view.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_label_view.setAdapter(officeTagAdapter);
        }

        // The selection is handed to the adapter on every fill, because each detail response
        // replaces the bean and its tag list.
        officeTagAdapter.setmSelectedTags(mSelectedTags);
        officeTagAdapter.notifyDataSetChanged();

        fillMembers();


        //用于判断是否需要更新
        oldOfficeName = tv_office_name_value.getText().toString();
        // The gallery baseline is read from the adapter, the same source hasChangeContent compares
        // against.
        oldIntroduceUrl = videoAndImgItemAdapter.getCurrentUrlStr();
        oldTeamDesc = myCreatedTeamBean.getIntroduce();
        oldTypeId = myCreatedTeamBean.getTypeId();

        // Nulls become empty strings so the equals calls in hasChangeContent have a receiver.
        if (oldOfficeName == null) {
            oldOfficeName = "";
        }
        if (oldIntroduceUrl == null) {
            oldIntroduceUrl = "";
        }
        if (oldTeamDesc == null) {
            oldTeamDesc = "";
        }

        // Copies the references into separate lists, so later edits to mSelectedTags or memberList
        // leave the snapshot unchanged. A refill retakes it.
        oldTagData.clear();
        oldTagData.addAll(mSelectedTags);

    }

    /** Fills the member list from the bean, with the invite entry last, and retakes its snapshot. */
    private void fillMembers() {
        if (memberList == null) {
            memberList = new ArrayList<>();
        }
        if (oldMemberList == null) {
            oldMemberList = new ArrayList<>();
        }

        // The list is cleared and refilled in place, because the adapter holds this same list.
        memberList.clear();
        if (myCreatedTeamBean.getDoctorDtos() != null) {
            memberList.addAll(myCreatedTeamBean.getDoctorDtos());
        }
        //添加邀请医生按钮
        MyiDT.MyCreatedTeamBean.FDoctorDtos addDoctor = new MyiDT.MyCreatedTeamBean.FDoctorDtos();

        // The invite placeholder, marked by the INVITE_MEMBER nickname, is appended in both
        // branches; send and the count below rely on it being the one extra entry.
        if (memberAdapter == null) {
            memberAdapter = new FOfficeTeamMemberAdapter(this, memberList);
            memberAdapter.setOnOfficeTeamMemberClickListener(this);
            recycler_view_member.setLayoutManager(new GridLayoutManager(this, 1));
            addDoctor.setNickName(FOfficeTeamMemberAdapter.INVITE_MEMBER);
            memberList.add(addDoctor);
            recycler_view_member.setAdapter(memberAdapter);
        } else {
            addDoctor.setNickName(FOfficeTeamMemberAdapter.INVITE_MEMBER);
            memberList.add(addDoctor);
        }
        memberAdapter.notifyDataSetChanged();
        // One is taken off the count for the placeholder: with three doctors the list holds four
        // entries and the label shows 3.
        tv_office_member_label.setText(String.format(getString(R.string.my_idt_detail_team_num), "" + (memberAdapter.getItemCount() - 1)));
        oldMemberList.clear();
        oldMemberList.addAll(memberList);
    }


    /**
     * Reports whether the screen differs from the last snapshot. It checks the name, description,
     * type id and gallery string, then tags and members by size and id. Each group has its own
     * try, so an exception such as a null snapshot before the detail arrives is logged and the
     * next group runs; if every group throws, the answer is false.
     */
    private boolean hasChangeContent() {

        try {
            if (!oldOfficeName.equals(tv_office_name_value.getText().toString())) {
                return true;
            }
            if (!oldTeamDesc.equals(tv_office_team_des_value.getText().toString())) {
                return true;
            }

            // A null type counts as a change.
            if (typeBean == null || oldTypeId != typeBean.getId()) {
                return true;
            }
            if (!oldIntroduceUrl.equals(videoAndImgItemAdapter.getCurrentUrlStr())) {
                return true;
            }

        } catch (Exception e) {
            Log.e("dsq", "11" + e.getMessage());
        }

        try {
            // No change means equal size and every current id found in the snapshot. For snapshot
            // ids 4,7 and current ids 4,9, id 9 is missing and the result is true. Order is
            // ignored.
            if (mSelectedTags.size() != oldTagData.size()) {
                return true;
            }
            for (MyiDT.MyCreatedTeamBean.FLabelDtos oldSelect : mSelectedTags) {
                if (!isExistFlabelsId(oldSelect.getId())) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e("dsq", "22" + e.getMessage());
        }


        try {
            // Members are compared the same way; the placeholder sits in both lists, so it only
            // matters through its id.
            if (memberList.size() != oldMemberList.size()) {
                return true;
            }
            for (MyiDT.MyCreatedTeamBean.FDoctorDtos oldDoctor : memberList) {
                if (!isExistMemberId(oldDoctor.getId())) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e("dsq", "33" + e.getMessage());
        }
        return false;
    }

    /**
     * Linear scans by id over the snapshots; only presence matters, so duplicates do no harm.
     */
    private boolean isExistFlabelsId(int id) {
        for (MyiDT.MyCreatedTeamBean.FLabelDtos cur : oldTagData) {
            if (id == cur.getId()) {
                return true;
            }
        }
        return false;
    }


    private boolean isExistMemberId(int id) {
        for (MyiDT.MyCreatedTeamBean.FDoctorDtos cur : oldMemberList) {
            if (id == cur.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 解散工作室
     */
    private void dismissStudio() {

        // Only the confirm button of this dialog reaches realDismissStudio.
        DialogUtil.showChooseDialog(this, getString(R.string.studio_setting_dismiss_dialog), getString(R.string.studio_setting_dismiss_dialog_ok), view -> {
            realDismissStudio();
        });

    }

    /**
     * Opens a text-entry dialog and sends its text with the studio id. On success it finishes
     * every stashed instance of this activity, posts STUDIO_DELETED and finishes this one. On
     * failure it shows the server message. The progress dialog closes on success, failure and
     * error alike.
     */
    private void realDismissStudio() {
        StudioApplyDialog.show(this, inputText -> {
            ProgressDialogUtil.showProgressDialog(this);
            CommonApiHelper.disSolveStudio(inputText, myCreatedTeamBean.getStudioId()).subscribe(entity -> {
                if (entity.isSuccess()) {
                    showToast(R.string.setting_my_studio_del_success);
                    try {
                        ActivityStashManager.getInstance().finishActivity(DoctorOfficeCreatedDetailActivity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    EventBusUtils.post(StudioEvent.STUDIO_DELETED);
                    finish();
                } else {
                    showToast(entity.message);
                }
                ProgressDialogUtil.closeProgressDialog();
            }, e -> {
                e.printStackTrace();
                ProgressDialogUtil.closeProgressDialog();
            });
        }, true);
    }

    /**
     * Checks the name, the type, at least one tag and the description, in that order; the first
     * missing one shows its toast and stops, leaving the page open. The image URL sent is the head
     * image from DoctorInfoConfig's user info when there is no bean, and the bean's imgUrl
     * otherwise.
     */
    private void backSave() {
        if (CustomTextUtils.isBlank(tv_office_name_value)) {
            showToast(R.string.create_studio_name_empty);
            tv_office_name_value.requestFocus();
            return;
        }
        if (typeBean == null) {
            showToast(R.string.create_studio_type_empty);
            return;
        }

        if (mSelectedTags == null || mSelectedTags.size() == 0) {
            showToast(R.string.create_studio_tag_empty);
            return;
        }

        if (CustomTextUtils.isBlank(tv_office_team_des_value)) {
            showToast(R.string.create_studio_introduce_empty);
            tv_office_team_des_value.requestFocus();
            return;
        }

        if (myCreatedTeamBean == null) {
            String sHeadImageUrl = DoctorInfoConfig.instance().getUserInfo().getHeadImageUrl();
            send(sHeadImageUrl);
            return;
        }
        send(myCreatedTeamBean.getImgUrl());

    }

    /**
     * Builds the request from the screen: tag ids joined by CustomTextUtils.join, member ids as
     * longs, the gallery string from the adapter, and the name and description text. With no bean
     * a studio is created; otherwise the existing one is modified. A failed response shows its
     * message and keeps the page open.
     */
    private void send(String imgUrl) {

        final List<Integer> tagIds = Stream.of(mSelectedTags)
                .map(label -> label.getId())
                .collect(Collectors.toList());

        String labelIds = CustomTextUtils.join(tagIds.toArray(new Integer[tagIds.size()]));
        List<Long> memberIds = new ArrayList<>();
        // Every entry of memberList is sent, except the placeholder appended in
        // fillMembers.
        for (MyiDT.MyCreatedTeamBean.FDoctorDtos doctor : memberList) {
            if (FOfficeTeamMemberAdapter.INVITE_MEMBER.equals(doctor.getNickName())) {
                continue;
            }
            memberIds.add((long) doctor.getId());
        }

        //没有工作室信息时新建工作室，否则修改
        Handler_Http.enqueue(myCreatedTeamBean == null
                ? NetAdapter.STUDIO.createStudio(imgUrl, videoAndImgItemAdapter.getCurrentUrlStr(), tv_office_name_value.getText().toString(), typeBean.getId(), labelIds, tv_office_team_des_value.getText().toString(), memberIds)
                : NetAdapter.STUDIO.modStudio(myCreatedTeamBean.getId(), videoAndImgItemAdapter.getCurrentUrlStr(), imgUrl, tv_office_name_value.getText().toString(), typeBean.getId(), labelIds, tv_office_team_des_value.getText().toString(), memberIds), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    if (myCreatedTeamBean == null) {
                        myCreatedTeamBean = response.getModel(MyiDT.MyCreatedTeamBean.class);
                        Intent intent = new Intent();
                        // The created bean is returned with edit=true as an OK result, in the same
                        // form onSaveSuccess uses after an edit.
                        intent.putExtra("edit", true);
                        intent.putExtra("myCreatedTeamBean", myCreatedTeamBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.showMessage("编辑成功");
                        onSaveSuccess();
                    }
                } else {
                    showToast(response.getInfo());
                }
            }

            @Override
            public void onFinish() {
                // Closes the progress dialog whatever the outcome.
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * Posts a NotifyEvent with code 9992, then returns the bean with edit=true as an OK result and
     * finishes.
     */
    private void onSaveSuccess() {
        EventBusUtils.post(new NotifyEvent(9992, null));
        Intent intent = new Intent();
        intent.putExtra("edit", true);
        intent.putExtra("myCreatedTeamBean", myCreatedTeamBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Created on the first upload click and reused afterwards.
     */
    ChooseImgOrVideoDialog dialog;

    /**
     * Takes the first picked path and stops with a toast if that file does not exist. After the
     * upload, the flag picks the target: the head image updates the user info and iv_head, a show
     * image is appended to the gallery string, and any other flag is ignored.
     */
    private void selectImageFileCallBack(Intent intent, int FLAG) {
        List<String> pathList = Matisse.obtainPathResult(intent);
        if (pathList != null) {
            String imgPath = pathList.get(0);
            File imageFile = new File(imgPath);
            if (!imageFile.exists()) {
                ToastUtil.showMessage(R.string.did_not_select_the_picture);
                return;
            }
            UploadImageUtil.upload(DoctorOfficeCreatedDetailActivity.this, imgPath, "doctorBase", -1, url -> {
                switch (FLAG) {

                    case FLAG_PERSON_PHOTO:
                        DoctorInfoConfig.instance().getUserInfo().setHeadImageUrl(url);
                        Glide.with(DoctorOfficeCreatedDetailActivity.this)
                                .load(url)
                                .into(iv_head);
                        break;
                    case FLAG_PERSON_SHOW_IMG:
                        updateUrls(url);
                        break;

                    default:
                        break;
                }
            });
        }
    }

    /**
     * Uploads the first picked video and appends the second comma-separated field of the callback
     * string; for "a,b" the gallery gets "b".
     */
    private void selectVideoFileCallBack(Intent intent, int FLAG) {
        if (intent != null && Matisse.obtainPathResult(intent) != null) {

            String imgPath = Matisse.obtainPathResult(intent).get(0);
            UploadImageUtil.uploadVideo(DoctorOfficeCreatedDetailActivity.this, imgPath, "doctorBase", -1, url -> {
                updateUrls(url.split(",")[1]);
            });
        }
    }

    /**
     * Further request codes, handled in onActivityResult alongside those above.
     */
    public final static int FLAG_OFFICE_TYPE = 3;
    public final static int FLAG_PERSON_SHOW_IMG = 12;
    public final static int FLAG_PERSON_SHOW_VIDEO = 13;

    /**
     * Extra key under which the edit page's result text is read.
     */
    public static String CONTENT_KEY = "content_key";

    /**
     * The flag doubles as the request code, so the edited text returns to the matching case in
     * onActivityResult.
     */
    private void toEditPage(int FLAG, String content) {
        Intent intent = new Intent(this, DoctorOfficeDetailEditActivity.class);
        intent.putExtra("editFlag", FLAG);
        intent.putExtra("exitValue", content);
        startActivityForResult(intent, FLAG);
    }

    /**
     * Appends one URL to the adapter's comma-separated string and keeps a trailing comma. Empty
     * plus u gives "u,", "a,b," plus c gives "a,b,c,", and "a,b" plus c gives "a,b,c,". Outside
     * the empty case, a URL already present as a substring is not added again. The whole string is
     * then reparsed by convertImgUrlToItem.
     */
    private void updateUrls(String url) {
        //================关于视频、图片的更新==============
        String currentUrls = videoAndImgItemAdapter.getCurrentUrlStr();
        if (TextUtil.isEmpty(currentUrls)) {
            currentUrls = currentUrls + url + ",";
        } else {
            if (currentUrls.endsWith(",")) {
                if (!currentUrls.contains(url)) {
                    currentUrls = currentUrls + url + ",";
                }
            } else {
                if (!currentUrls.contains(url)) {
                    currentUrls = currentUrls + "," + url + ",";
                }
            }
        }
        Log.e("刷新", currentUrls);
        convertImgUrlToItem(currentUrls);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.e("huihui", "" + resultCode);
        // Non-OK results are ignored. Code 10: a member was removed on the member detail page.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10:
                // Only the member list is reloaded, so pending edits to the other fields survive.
                getOfficeCreatedDetail(true);
                break;
            case FLAG_OFFICE_NAME:
                // The edited name is only shown here; it is compared and sent when the page is
                // left.
                tv_office_name_value.setText(intent.getStringExtra(CONTENT_KEY));
                break;

            case FLAG_OFFICE_TYPE:
                String newName;
                typeBean = intent.getParcelableExtra("data");
                if (typeBean == null) {
                    return;
                }
                tv_office_type_select.setText(typeBean.getName());
                String officeName = tv_office_name_value.getText().toString();
                if (officeName.contains("-")) {

                    // The text after the first "-" is replaced with the type name and the
                    // studio suffix. For example, "abc-old" with type name "T" becomes
                    // "abc-T专家工作室". A name without "-" keeps its text, and only the type label
                    // changes.
                    newName = officeName.substring(0, officeName.indexOf("-") + 1) + typeBean.getName() + "专家工作室";
                } else {

                    newName = officeName;
                }

                tv_office_name_value.setText(newName);
                break;
            case FLAG_OFFICE_TEAM_DESC:
                tv_office_team_des_value.setText(intent.getStringExtra(CONTENT_KEY));

                break;
            case FLAG_PERSON_SHOW_IMG:
                // Picker results go to the upload helpers, which act only once the upload returns.
                selectImageFileCallBack(intent, FLAG_PERSON_SHOW_IMG);
                break;
            case FLAG_PERSON_PHOTO:
                selectImageFileCallBack(intent, FLAG_PERSON_PHOTO);
                break;

            case FLAG_PERSON_SHOW_VIDEO:
                selectVideoFileCallBack(intent, FLAG_PERSON_SHOW_VIDEO);
                break;
        }
    }

    @OnClick({com.norravex.R.id.iv_back, R.id.iv_edit_for_office_name, R.id.iv_edit_for_team_desc, R.id.tv_office_type_select, R.id.dissmissOffice,R.id.iv_share})
    public void onClickView(View v) {
        // Back runs the same change check as the back key. The edit icons open the edit page with
        // the current text, and the type label opens the type list. The last two ids dismiss or
        // share the studio.
        switch (v.getId()) {

            case com.norravex.R.id.iv_back:
                BackUpdateDialog();
                break;
            case R.id.iv_edit_for_office_name:
                toEditPage(FLAG_OFFICE_NAME, tv_office_name_value.getText().toString());
                break;

            case R.id.iv_edit_for_team_desc:
                toEditPage(FLAG_OFFICE_TEAM_DESC, tv_office_team_des_value.getText().toString());
                break;


            case R.id.tv_office_type_select:

                startActivityForResult(new Intent(this, StudioTypeActivity.class), FLAG_OFFICE_TYPE);

                break;
            case R.id.dissmissOffice:
                dismissStudio();
                break;
            case R.id.iv_share:
                showShareDialog(myCreatedTeamBean);
                break;
        }
    }

    /**
     * Needs the bean; the share card uses its studio id, its name and the creator's head image.
     */
    private void showShareDialog(MyiDT.MyCreatedTeamBean myCreatedTeamBean) {

        if (myCreatedTeamBean == null) {
            showToast("工作室缺少信息，无法分享");
            return;
        }

        OfficeShareDialog dialog = new OfficeShareDialog();

        dialog.setShareBean(new OfficeShareDialog.ShareBean(myCreatedTeamBean.getStudioId(),myCreatedTeamBean.getName(),myCreatedTeamBean.getDoctorDto().getHeadImageUrl()));

        dialog.show(getSupportFragmentManager(), "qrcode_invite");
    }


    @Override
    public void onLabelClick(int position, MyiDT.MyCreatedTeamBean.FLabelDtos entity) {
        // Position 0 or id -1 is the add entry and opens the add-tag dialog. Otherwise a selected
        // tag is removed from the selection by name. An unselected tag is added only while fewer
        // than three are selected and its name is not already among them. The adapter redraws
        // after either change.
        if (position == 0 || entity.getId() == -1) {

            FOfficeAddTagDialog.show(DoctorOfficeCreatedDetailActivity.this, this::addTag);

        } else {
            if (entity.isSelected) {


                if (officeTagAdapter.isExistInSelectedLabel(entity.getName())) {
                    officeTagAdapter.removeExistLabelByName(entity.getName());
                }

            } else {


                if (mSelectedTags.size() >= 3) {
                    ToastUtil.showMessage(R.string.max_tag_hint);
                    return;
                }

                if (!officeTagAdapter.isExistInSelectedLabel(entity.getName())) {
                    mSelectedTags.add(entity);
                }
            }
            officeTagAdapter.notifyDataSetChanged();
        }

    }

    //添加标签对话框保存的回调
    @Override
    public void addTag(MyiDT.MyCreatedTeamBean.FLabelDtos bean) {
        // Rejects a name already in the catalogue. Otherwise it creates the tag on the server and
        // reloads the catalogue; the new tag is not selected here.
        if (officeTagAdapter.isExistLabelInList(bean.getName(), mTagData)) {
            showToast(R.string.studio_tag_dialog_repeat);
            return;
        }
        ProgressDialogUtil.showProgressDialog(this);
        Handler_Http.enqueue(NetAdapter.STUDIO.addStudioTag(bean.getName()), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    getTagList();
                } else {
                    showToast(response.getInfo());
                }
            }
        });
    }

    @Override
    public void onLabelLongClick(int position, MyiDT.MyCreatedTeamBean.FLabelDtos entity) {
        // The add entry and type-1 tags cannot be deleted; any other tag is deleted after
        // confirmation.
        if (position == 0 || entity.getId() == -1) {
            return;
        }

        if (entity.getType() == 1) {
            return;
        }
        DialogUtil.showChooseDialog(DoctorOfficeCreatedDetailActivity.this,
                "确认",
                "确认删除标签:" + entity.getName(),
                "确定",
                "返回",
                view -> deleteTag(entity),
                null);
    }

    @Override
    public void onAddMemberClick() {
        // When the bean has content text, it is shown first and the dialog's add button continues
        // to the invite page; without it the page opens directly.
        if (!TextUtil.isEmpty(myCreatedTeamBean.getContent())) {
            FMemberAddNoteDialog.show(mContext, myCreatedTeamBean.getContent(), new FMemberAddNoteDialog.OnAddBtnClickListener() {
                @Override
                public void onAddClick() {
                    toAddPage();
                }
            });


        } else {
            toAddPage();
        }

    }

    /**
     * Current member ids come from the bean's doctor list, which does not hold the invite
     * placeholder. They are passed as strings together with the studio id (or -1 without a bean)
     * and the mode from mIsEdit.
     */
    private void toAddPage() {
        // memberIds 是当前团队成员
        final List<String> memberIds = new ArrayList<>();
        if (myCreatedTeamBean.getDoctorDtos() != null) {
            for (MyiDT.MyCreatedTeamBean.FDoctorDtos doctor : myCreatedTeamBean.getDoctorDtos()) {
                memberIds.add(doctor.getId() + "");
            }
        }
        Navigate.push(this, FInviteDoctorListFragment.class, new NavigationResult() {
            @Override
            public void onResult(Object... params) {
                if (params != null) {
                    for (Object param : params) {

                    }
                }

            }
        }, (null != myCreatedTeamBean ? myCreatedTeamBean.getId() : -1), mIsEdit ? 0 : 1, memberIds);
    }

    @Override
    public void onRefresh() {
        // Runs both requests at once; each clears the refresh indicator when it answers.
        getOfficeCreatedDetail(false);
        getTagList();

    }

    @Override
    public void onMemberClick(MyiDT.MyCreatedTeamBean.FDoctorDtos doctorDtos) {
        // Opens the member's profile with a minimal entity, the studio id or -1, and isDelete 1.
        // Request code 10 brings an OK result back to a members-only reload.
        Intent intent = new Intent(this, DoctorInfoActivity.class);
        DoctorEntity doctor = new DoctorEntity();
        doctor.setNickName(doctorDtos.getNickName());
        doctor.setId(doctorDtos.getId());
        intent.putExtra("doctor", doctor);
        intent.putExtra("workshopId", null == myCreatedTeamBean ? -1 : myCreatedTeamBean.getId());
        intent.putExtra("isDelete", 1);
        startActivityForResult(intent, 10);
    }

    /**
     * The fetch needs the bean id, the creator's RyToken and the studio id. On success the bean is
     * replaced wholesale and both sections are refilled, which also retakes the change snapshot;
     * with membersOnly only the members and their snapshot are, leaving the other edits.
     */
    private void getOfficeCreatedDetail(boolean membersOnly) {
        Handler_Http.enqueue(
                Handler_Http.getStudioInfo(myCreatedTeamBean.getId(), myCreatedTeamBean.getDoctorDto().getRyToken(), myCreatedTeamBean.getStudioId()),
                new JsonCallback<HttpResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ProgressDialogUtil.closeProgressDialog();
                        // On success or failure alike, the progress dialog and the refresh
                        // indicator are closed; the view is checked for null first.
                        if (lay_swipL == null) {
                            return;
                        }
                        lay_swipL.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(HttpResponse response) {
                        super.onResponse(response);
                        if (response.isSuccess() && membersOnly) {
                            myCreatedTeamBean.setDoctorDtos(response.getModel(MyiDT.MyCreatedTeamBean.class).getDoctorDtos());
                            fillMembers();
                        } else if (response.isSuccess()) {
                            myCreatedTeamBean = response.getModel(MyiDT.MyCreatedTeamBean.class);
                            fillReaderInfo(false);
                            fillOfficeDetailInfo();

                        } else {
                            showToast(response.getInfo());
                        }

                    }
                }
        );
    }


    /**
     * Replaces mTagData with the server's catalogue. If the adapter exists, it reloads it and
     * reapplies the current selection, so selected marks survive the swap. A failure shows the
     * message; either way the refresh indicator is cleared when the view exists.
     */
    private void getTagList() {
        Handler_Http.enqueue(

                NetAdapter.STUDIO.getStudioTag()
                , new ResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        super.onResponse(response);
                        if (response.isSuccess()) {
                            mTagData = (ArrayList<MyiDT.MyCreatedTeamBean.FLabelDtos>) response.getList(MyiDT.MyCreatedTeamBean.FLabelDtos.class);
                            if (officeTagAdapter == null) {
                                return; // the detail's answer, still to come, builds the adapter over mTagData
                            }
                            officeTagAdapter.clear();
                            officeTagAdapter.addAllLabel(mTagData);
                            if (null != mSelectedTags) {
                                Log.e("label", "更新" + mSelectedTags.size());
                                officeTagAdapter.setmSelectedTags(mSelectedTags);
                            }
                            officeTagAdapter.notifyDataSetChanged();


                        } else {
                            showToast(response.getInfo());
                        }

                        if (lay_swipL == null) {
                            return;
                        }
                        lay_swipL.setRefreshing(false);
                    }

                }
        );
    }

    private void deleteTag(MyiDT.MyCreatedTeamBean.FLabelDtos labelDtos) {
        Handler_Http.enqueue(
                NetAdapter.STUDIO.deleteStudioTag(labelDtos.getId()),
                new ResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        super.onResponse(response);
                        if (response.isSuccess()) {
                            // The deleted tag leaves the selection, matched by equals, before the
                            // catalogue reloads, so it cannot be sent with a save.
                            mSelectedTags.remove(labelDtos);
                            getTagList();
                            ToastUtil.showMessage("已删除");
                        }
                    }
                }
        );
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    /**
     * Finishes at once when nothing changed. Otherwise the first button discards and finishes, and
     * the second runs backSave, which finishes only after a successful request; a failed check or
     * request keeps the page open.
     */
    private void BackUpdateDialog() {
        if (hasChangeContent()) {
            DialogUtil.showFChooseDialog(this, "是否更新工作室信息?", "放弃", "保存并退出", view -> {
                finish();
            }, view -> {
                backSave();
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUploadClick() {
        // picList holds the gallery from the last parse; 18 entries is the cap.
        if (picList != null && picList.size() >= 18) {
            ToastUtil.showMessage("视频和图片最多18张");
            return;
        }
        // The chooser is built once. Choice 1 opens the photo picker and choice 2 the video
        // picker, each with the request code that routes its result to the matching upload.
        if (dialog == null) {
            dialog = new ChooseImgOrVideoDialog(DoctorOfficeCreatedDetailActivity.this, new ChooseImgOrVideoDialog.OnItemClickListener() {
                @Override
                public void selected(int type) {
                    switch (type) {
                        case 1:
                            ForwardUtil.toPickPhotoActivity(DoctorOfficeCreatedDetailActivity.this, 1, FLAG_PERSON_SHOW_IMG);
                            break;
                        case 2:
                            ForwardUtil.toPicVideoActivity(DoctorOfficeCreatedDetailActivity.this, 1, FLAG_PERSON_SHOW_VIDEO);
                            break;
                    }
                }
            });
        }

        dialog.setCancelable(true);
        // A chooser already on screen is not shown again.
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }


}
