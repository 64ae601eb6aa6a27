/*
 * Creates a consultation team, or edits one passed as the first navigation argument, then saves it
 * through createTeam and pops back with the result. initView builds the member grid around
 * mDoctors, and initData, which uses that adapter, fills the form and the list. The list keeps the
 * current user first and an empty DoctorEntity last as the invite entry, with picked members
 * placed between them, and save strips both ends before sending the member ids. The head image and
 * disease type come back through onActivityResult and are held in headImageUrl and typeId until
 * save.
 */
package com.ixrarel.doctor.business.mine.outpatient.team;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norravex.common.UploadImageUtil;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ActivityUtils;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.MDTBean;
import com.ixrarel.doctor.bean.WorlCenterBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.outpatient.mdt.SelectMemberFragment;
import com.ixrarel.doctor.business.mine.service.MoneyTextWatcher;
import com.ixrarel.doctor.business.mine.studio.DoctorInfoActivity;
import com.ixrarel.doctor.business.mine.studio.StudioTypeActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MDTCreateFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request codes that let onActivityResult tell the photo pick apart from the type pick.
     */
    private final static int TO_SELECT_PHOTO = 2;//选择图片
    private final static int TO_SELECT_TYPE = 3;//选择类型
    TextView diseaseName;
    EditText etPrice;
    EditText etGoodAt;
    CircleImageView headView;
    RecyclerView recyclerView;

    private String headImageUrl = "";
    /**
     * Passed to createTeam as a string; null until a type is chosen or an edited team supplies
     * one.
     */
    private String typeId;
    /**
     * Non-null only in edit mode, where it sets the bar title, the prefilled form and the id sent
     * on save.
     */
    private MDTBean mdtBean;

    private AddTeamAdapter mAdapter;
    private List<DoctorEntity> mDoctors = new ArrayList<>();
    private WorlCenterBean bean;


    @Override
    protected void initData() {
        Object[] objects = Navigate.getInstance(this).getArgs();

        try {
            // Missing, empty or wrongly typed arguments are swallowed here and leave mdtBean null,
            // which puts the screen in create mode.
            mdtBean = (MDTBean)objects[0];
        }catch (Exception e){
        }

        GlideUtils.setDoctorHeadImage(headView,DoctorInfoConfig.instance().getUserInfo().getHeadImageUrl());
        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));
        NavigationBar bar = Navigate.getInstance(this).getBar();
        if (mdtBean ==null){
            bar.setTitle("创建团队");

            // Create mode adds to the same list the adapter was built with, so the notify call at
            // the end is enough to show the creator and the invite entry.
            mDoctors.add(DoctorInfoConfig.instance().getUserInfo());
            mDoctors.add( new DoctorEntity());
        }else{
            bar.setTitle("编辑团队");

            GlideUtils.setDoctorHeadImage(headView,mdtBean.getImgUrl());
            headImageUrl = mdtBean.getImgUrl();
            diseaseName.setText(mdtBean.getTypeName());
            typeId = "" +mdtBean.getTypeId() ;
            etPrice.setText(""+mdtBean.getPrice());
            etGoodAt.setText(mdtBean.getIntroduce());


            // Edit mode builds a new list, so setNewData is needed to hand it to the adapter. The
            // order is the current user, each existing team doctor, then the empty invite entry,
            // so a team with two doctors gives four entries.
            mDoctors = new ArrayList<>();
            mDoctors.add(DoctorInfoConfig.instance().getUserInfo());
            for (MDTBean.OcStudioDoctorDtos bean : mdtBean.getOcStudioDoctorDtos()){
                mDoctors.add(bean.getDoctorDto());
            }

            mDoctors.add(new DoctorEntity());

            mAdapter.setNewData(mDoctors);
        }


        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(View view) {
        diseaseName = view.findViewById(R.id.disease_name);
        etPrice = view.findViewById(R.id.et_price);
        etGoodAt = view.findViewById(R.id.et_good_at);
        headView =view.findViewById(R.id.team_head_view);
        recyclerView = view.findViewById(R.id.team_recycler);


        view.findViewById(R.id.layout_team_head).setOnClickListener(this);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        view.findViewById(R.id.layout_choose_disease).setOnClickListener(this);


        Navigate.getInstance(this).getBar().setVisibleBottomLine();

        GridLayoutManager glm = new GridLayoutManager(getContext(), 3);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(glm);

        // The adapter is created on the mDoctors list before initData adds to it, so initData has
        // to run after this method.
        mAdapter = new AddTeamAdapter(getContext(),mDoctors);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new AddTeamAdapter.AddListener() {
            @Override
            public void onAdd() {//添加
                // Picked doctors come back as a list in the first result. Each one whose id is not
                // already in mDoctors is inserted before the last entry, which keeps the invite
                // cell last. For example, [user, A, invite] plus picks A and B gives [user, A, B,
                // invite].
                Navigate.push(getActivity(), SelectMemberFragment.class, (NavigationResult) objects -> {
                    if (objects !=null && objects.length >0){
                        List<DoctorEntity> mList = new ArrayList<>();
                        for (DoctorEntity mBean : (List<DoctorEntity>)objects[0]){
                            boolean isHave = false;
                            for (DoctorEntity bean : mDoctors){
                                if (mBean.getId() == bean.getId()){
                                    isHave = true;
                                }
                            }
                            if (!isHave){
                                mDoctors.add(mDoctors.size()-1,mBean);
                            }
                        }

                        mAdapter.setNewData(mDoctors);
                    }
                },1);
            }

            @Override
            public void delete(DoctorEntity bean, int position) {//删除
                // The member is removed from the fragment's list, then through removeItem from the
                // adapter's list, which redraws the grid.
                mDoctors.remove(bean);
                mAdapter.removeItem(bean);
            }

            @Override
            public void onClick(DoctorEntity bean, int position) {//查看成员
                Intent intent = new Intent(getActivity(),DoctorInfoActivity.class);
                intent.putExtra("doctor",bean);
                intent.putExtra("workshopId", -1);
                intent.putExtra("isDelete", 0);
                startActivityForResult(intent, 10);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and for photos only the first picked path is used;
        // a path with no file behind it shows a message instead of uploading.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TO_SELECT_PHOTO:

                    List<String> images = Matisse.obtainPathResult(data);
                    if (images != null) {
                        String imagePath = images.get(0);
                        File f = new File(imagePath);
                        if (!f.exists()) {
                            ToastUtil.showMessage(R.string.did_not_select_the_picture);
                        } else {
                            // The uploaded URL replaces headImageUrl. If nothing is uploaded, save
                            // keeps the team's image, else falls back to the user's own head image.
                            UploadImageUtil.upload(getActivity(), imagePath, "doctorBase", -1, headImageUrl -> {
                                this.headImageUrl = headImageUrl;
                                GlideUtils.setDoctorHeadImage(headView, headImageUrl);
                            });
                        }
                    }
                    break;
                case TO_SELECT_TYPE:
                    // The chosen type comes back as a parcelable under "data"; its name fills the
                    // disease field and its id, as a string, becomes typeId.
                    bean = data.getParcelableExtra("data");
                    diseaseName.setText(bean.getName());
                    typeId = "" + bean.getId();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_mdt_create;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sure:
                if (fastClick()) return;
                save();
                break;
            case R.id.layout_team_head:
                // Asks for one photo; the result comes back to onActivityResult under
                // TO_SELECT_PHOTO.
                ForwardUtil.toPickPhotoActivity(getActivity(), 1, TO_SELECT_PHOTO);
                break;
            case R.id.layout_choose_disease:
                ActivityUtils.showActivity(this, StudioTypeActivity.class, TO_SELECT_TYPE);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a message: a disease name, a
     * non-empty price above zero, and a non-blank specialty of at least 10 characters. For
     * example, a price of "0.00" parses to 0 and is rejected.
     */
    private void save() {
        String name = diseaseName.getText().toString();
        if (CustomTextUtils.isBlank(name)) {
            ToastUtil.showMessage("请选择病种");
            return;
        }

        String priceStr = etPrice.getText().toString();
        if (TextUtils.isEmpty(priceStr)) {
            ToastUtil.showMessage("请输入价格");
            return;
        }

        if (Double.parseDouble(priceStr) <= 0) {
            ToastUtil.showMessage("会诊价格不能为0");
            return;

        }

        String goodAt = etGoodAt.getText().toString();
        if (CustomTextUtils.isBlank(goodAt)) {
            ToastUtil.showMessage("请输入擅长领域");
            return;
        }
        if (goodAt.length() < 10) {
            ToastUtil.showMessage("擅长领域字数必须大于10");
            return;
        }

        if (TextUtils.isEmpty(headImageUrl)) {
            headImageUrl = DoctorInfoConfig.instance().getUserInfo().getHeadImageUrl();
        }
        // copy, so the shown list keeps the creator and the add entry
        List<DoctorEntity> members = mDoctors == null ? new ArrayList<>() : new ArrayList<>(mDoctors);
        // Drops the current user at the front and the invite entry at the end, so only added
        // members' ids are sent: [user, A, B, invite] sends [A.id, B.id].
        if (members.size() >0){
            members.remove(0);
            members.remove(members.size() -1);
        }
        List<Long> mList = new ArrayList<>();
        for (DoctorEntity bean : members){
            mList.add(bean.getId());
        }
        // Create mode sends a null id and edit mode sends the team's own id. The team name is the
        // disease name followed by a fixed suffix, and the result is popped back to the caller.
        Long  postId = mdtBean ==null ? null :mdtBean.getId();
        DoctorApiHelper.INSTANCE.createTeam(postId,typeId, headImageUrl, name + "团队", priceStr, goodAt, mList).subscribe(resultBean -> {
            Navigate.pop(this,resultBean);
        }, e -> ToastUtil.showMessage(e.getMessage()));
    }
}
