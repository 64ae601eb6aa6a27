/*
 * Collects a doctor's certification photos: a work badge, a practising certificate, a
 * qualification certificate and up to four extra certificates. Tapping an empty slot opens a photo
 * picker through ForwardUtil with a request code. onActivityResult shows the chosen file, uploads
 * it with UploadImageUtil, and in the callback stores the returned URL in a field and on the
 * shared DoctorEntity from DoctorInfoConfig. Each slot's delete icon being visible marks it as
 * filled, so tapping the slot then opens the full-screen gallery instead of the picker. Extra
 * images live in otherImageData, mirrored by tiles in flexboxLayout. onNextClick, called by the
 * host, validates the badge and writes the URLs back, while PositionBean events switch which
 * sections are required.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.norravex.base.fragment.BaseFragment;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.norravex.common.LargePhotoGalleryActivity;
import com.norravex.common.UploadImageUtil;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.BundleHelper;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PositionBean;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.yuki.library.timeselector.utils.TextUtil;
import com.zhihu.matisse.Matisse;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CertifyThreeFragment extends BaseFragment implements View.OnClickListener {
    private static final int TO_SELECT_POSITION = 30;
    /**
     * Request codes passed to the picker and matched in onActivityResult; TO_SELECT_CERTIFY is the
     * qualification-certificate slot shown in ivSlity.
     */
    private static final int TO_SELECT_CERTIFY = 0;
    private static final int TO_SELECT_WORK = 1;
    private static final int TO_SELECT_OTHER_IMAGE = 2;
    private static final int TO_WORK_CARD = 3;
    ImageView ivWorkImge, ivSlity;
    TextView tip;
    public LinearLayout ll_xiongpai, ll_author_quality;
    FlexboxLayout flexboxLayout;
    /**
     * Extra certificate URLs in display order, one per tile in flexboxLayout. The add tile is
     * shown only while there are fewer than four, and the picker is limited to the remaining
     * count. The list is created in onCreateView.
     */
    private List<String> otherImageData;
    private DoctorEntity userInfo;
    ImageView addOtherImage;
    /**
     * Number of extra images still allowed, recomputed on every tap of the add tile.
     */
    private int size = 4;
    private String certiUrl = ""; // 工作牌
    private String qualiUrl = ""; // 执业证
    private String zhigeUrl = ""; // 资格证
    /**
     * Read from the arguments in onCreateView; when false, the three main slots ignore taps.
     */
    private boolean isEdit = true;
    private boolean isHealthManager = false;

    private String otherCertificateUrls = "";

    ImageView iv_work_card;
    public LinearLayout linZhi;

    // 工作牌
    private ImageView ivDel1;
    // 执业证
    private ImageView ivDel2;
    private ImageView ivDel3;

    /**
     * Builds one 80dp tile for an extra certificate URL. Tapping the image opens the gallery; the
     * delete icon removes the URL and the tile. The size is checked before removal: at four images
     * the add tile was absent, so it is appended again. For example, deleting one of four leaves
     * three tiles plus the add tile.
     */
    private View getImageView(String url) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_image, null);
        ImageView imageItem = view.findViewById(R.id.image_item);
        ImageView image_delete = view.findViewById(R.id.image_delete);
        GlideUtils.setImgeView(imageItem, url);
        imageItem.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), LargePhotoGalleryActivity.class);
            Bundle bundle = new Bundle();
            List<String> list = new ArrayList<>();
            list.add(url);
            bundle.putStringArrayList("data", (ArrayList<String>) list);
            // The list holds only this URL, so currIndex always ends at 0.
            int currIndex = 0;
            for (int i = 0; i < list.size(); i++) {
                //设置需要展示的索引
                if (url.equals(list.get(i))) {
                    currIndex = i;
                }
            }
            intent.putExtra("currIndex", currIndex);
            intent.putExtras(bundle);
            intent.setClass(getActivity(), LargePhotoGalleryActivity.class);
            startActivity(intent);
        });
        image_delete.setOnClickListener(view1 -> {
            if (otherImageData.size() >= 4) {
                otherImageData.remove(url);
                flexboxLayout.removeView(view);
                flexboxLayout.addView(addOtherImage);
            } else {
                otherImageData.remove(url);
                flexboxLayout.removeView(view);
            }
        });
        // 80dp square tile with a 10dp top margin and a 20dp right margin, converted to pixels for
        // the current screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MyUtil.dip2px(getContext(), 80), MyUtil.dip2px(getContext(), 80));
        params.setMargins(0, MyUtil.dip2px(getContext(), 10), MyUtil.dip2px(getContext(), 20), 0);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Opens the full-screen gallery on a single URL for the three main slots; it is reached only
     * when that slot's delete icon is visible.
     */
    private void goLargeImagePage(String url) {
        Intent intent = new Intent(getActivity(), LargePhotoGalleryActivity.class);
        List<String> list = new ArrayList<>();
        list.add(url);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("data", (ArrayList<String>) list);
        int currIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            //设置需要展示的索引
            if (url.equals(list.get(i))) {
                currIndex = i;
            }
        }
        intent.putExtra("currIndex", currIndex);
        intent.putExtras(bundle);
        intent.setClass(getActivity(), LargePhotoGalleryActivity.class);
        startActivity(intent);
    }


    /**
     * The edit flag travels in the arguments so it is kept when the fragment is recreated;
     * onCreateView reads it with a default of true.
     */
    public static CertifyThreeFragment newInstance(boolean edit) {
        CertifyThreeFragment fragment = new CertifyThreeFragment();
        fragment.setArguments(new BundleHelper().putBoolean("edit", edit).getBundle());
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_certify_three;
    }

    @Override
    protected void injectFragment(View view) {
        ivWorkImge = (ImageView) view.findViewById(R.id.iv_work_image);
        ll_xiongpai = (LinearLayout) view.findViewById(R.id.lin1);
        ll_author_quality = (LinearLayout) view.findViewById(R.id.ll_author_quality);
        ivSlity = (ImageView) view.findViewById(R.id.iv_S_image);//资格证
        tip = (TextView) view.findViewById(R.id.tv_tips_one);
        flexboxLayout = view.findViewById(R.id.other_image_recycle_view);
        addOtherImage = view.findViewById(R.id.add_image_item);
        iv_work_card = (ImageView) view.findViewById(R.id.iv_work_card);//执业照
        linZhi = (LinearLayout) view.findViewById(R.id.lin_zhi);
        // 工作牌
        ivDel1 = (ImageView) view.findViewById(R.id.iv_delete1);
        // 执业证
        ivDel2 = (ImageView) view.findViewById(R.id.iv_delete2);
        // 资格证
        ivDel3 = (ImageView) view.findViewById(R.id.iv_delete3);
        // All seven views share this fragment's onClick, which dispatches on the view id.
        iv_work_card.setOnClickListener(this);
        ivWorkImge.setOnClickListener(this);
        ivSlity.setOnClickListener(this);
        addOtherImage.setOnClickListener(this);
        ivDel1.setOnClickListener(this);
        ivDel2.setOnClickListener(this);
        ivDel3.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves every slot and URL unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> pathList;
        switch (requestCode) {
            case TO_SELECT_CERTIFY:
            case TO_SELECT_WORK:
                pathList = Matisse.obtainPathResult(data);
                if (pathList != null) {
                    // These slots launch the picker with a count of 1, so only the first path is
                    // used.
                    String path = pathList.get(0);
                    if (TextUtil.isEmpty(path)) {// 无法获取到路径时直接返回
                        return;
                    }
                    File file = new File(path);
                    // A missing file only shows a toast; nothing is uploaded and no progress
                    // dialog is opened.
                    if (!file.exists())
                        showToast(R.string.did_not_select_the_picture);
                    else {
                        // The progress dialog is closed only inside the upload callback.
                        ProgressDialogUtil.showProgressDialog(getActivity());
                        if (requestCode == TO_SELECT_WORK) {
                            // The local file is shown at once as a preview and then replaced by
                            // the uploaded URL in the callback.
                            Glide.with(CertifyThreeFragment.this).load(new File(path)).into(ivWorkImge);
                            UploadImageUtil.upload(getActivity(), path, "doctorBase", -1, (url) -> {
                                // The URL is stored both on userInfo and in certiUrl, which
                                // onNextClick checks and writes back.
                                userInfo.setCertiUrl(url);
                                certiUrl = url;
                                Glide.with(getContext()).load(url).into(ivWorkImge);
                                ivDel1.setVisibility(View.VISIBLE);
                                ProgressDialogUtil.closeProgressDialog();
                                Log.e("胸牌", url);
                            });
                        } else {
                            Glide.with(CertifyThreeFragment.this).load(new File(path)).into(ivSlity);
                            UploadImageUtil.upload(getActivity(), path, "doctorBase", -1, (url) -> {
                                Log.e("资格照", url);
                                zhigeUrl = url;
                                userInfo.setSeniUrl(zhigeUrl);
                                Glide.with(getContext()).load(url).into(ivSlity);
                                ivDel3.setVisibility(View.VISIBLE);
                                ProgressDialogUtil.closeProgressDialog();
                            });
                        }
                    }
                }
                break;
            case TO_SELECT_OTHER_IMAGE:
                // Several paths can arrive here, up to the remaining count passed to the picker.
                List<String> strings = Matisse.obtainPathResult(data);
                if (strings == null) {
                    return;
                } else {
                    if (strings.size() == 0) {
                        return;
                    }
                    ProgressDialogUtil.showProgressDialog(getActivity());
                    // upLoadFile passes all uploaded URLs to the callback. The tiles are rebuilt
                    // from the whole list, because removeAllViews also drops the add tile. For
                    // example, one existing URL plus two new ones gives three tiles and the add
                    // tile.
                    UploadImageUtil.upLoadFile(getActivity(), strings, "doctorBase", (pathList1) -> {
                        flexboxLayout.removeAllViews();
                        otherImageData.addAll(pathList1);
                        for (int i = 0; i < otherImageData.size(); i++) {
                            flexboxLayout.addView(getImageView(otherImageData.get(i)));
                        }
                        if (otherImageData.size() < 4) {
                            flexboxLayout.addView(addOtherImage);
                        }
                        ProgressDialogUtil.closeProgressDialog();
                    });
                }
                break;
            case TO_WORK_CARD:
                pathList = Matisse.obtainPathResult(data);
                Log.e("执业照1", new Gson().toJson(pathList));
                if (pathList != null) {
                    // Practising-certificate slot: the inner requestCode test is always true
                    // inside this case.
                    String path = pathList.get(0);
                    ProgressDialogUtil.showProgressDialog(getActivity());
                    if (requestCode == TO_WORK_CARD) {
                        Glide.with(CertifyThreeFragment.this).load(new File(path)).into(iv_work_card);
                        UploadImageUtil.upload(getActivity(), path, "doctorBase", -1, (url) -> {
                            qualiUrl = url;
                            userInfo.qualiUrl = url;
                            Glide.with(getContext()).load(url).into(iv_work_card);
                            ProgressDialogUtil.closeProgressDialog();
                            ivDel2.setVisibility(View.VISIBLE);
                            Log.e("执业照2", qualiUrl + "kk");
                        });
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreateView() {
        // The same DoctorEntity instance is shared with the other steps, so setters here change it
        // for all of them.
        userInfo = DoctorInfoConfig.instance().getUserInfo();
        isEdit = getArguments().getBoolean("edit", true);
        tip.setVisibility(isEdit ? View.VISIBLE : View.GONE);//非编辑状态不显示注意事项
        isHealthManager = DoctorInfoConfig.instance().isHealthManager();
        //职务判断
        if (isHealthManager || DoctorInfoConfig.instance().isClerk()) {
            tip.setText("请上传工作胸牌，并保证照片清晰。");
            ll_author_quality.setVisibility(View.INVISIBLE);
        } else {
            tip.setText("请上传工作胸牌、执业证、资格证等照片，并保证照片清晰。");
            tip.append(Html.fromHtml("<font color='#e2e2e2' size='2'>“注意：请上传真实信息，您的信息我们会严格保密”</font>"));
        }
        // Seeds the badge and practising-certificate URLs from the saved profile, so untouched
        // slots keep their value through onNextClick.
        certiUrl = userInfo.getCertiUrl();
        qualiUrl = userInfo.getQualiUrl();

        GlideUtils.setImage(ivSlity, R.mipmap.ic_register_license_hand, userInfo.getSeniUrl());
        GlideUtils.setImage(ivWorkImge, R.mipmap.ic_register_license_front, certiUrl);
        GlideUtils.setImage(iv_work_card, R.mipmap.ic_register_license_front, qualiUrl);
        // The list is reset each time this runs; with no saved extras, the early return leaves
        // flexboxLayout as inflated.
        otherImageData = new ArrayList<>();
        otherCertificateUrls = userInfo.getOtherCertificateUrls();
        if (MyUtil.isEmpty(otherCertificateUrls)) {
            return;
        }
        flexboxLayout.removeAllViews();
        // Saved extras are comma-separated. For example, "a,b" becomes two tiles plus the add
        // tile.
        String[] split = otherCertificateUrls.split(",");
        for (String s : split) {
            otherImageData.add(s);
            flexboxLayout.addView(getImageView(s));
        }
        if (otherImageData.size() < 4) {
            flexboxLayout.addView(addOtherImage);
        }
    }

    /**
     * Returns false and shows a toast unless the badge URL starts with "http", which an uploaded
     * URL does and a cleared "" does not. On success it writes the badge URL, the
     * practising-certificate URL and the joined extra-image list back to userInfo.
     */
    public boolean onNextClick() {
        Log.e("CertifyThreeFragment", "qualiUrl = " + qualiUrl);
        Log.e("CertifyThreeFragment", "certiUrl = " + certiUrl);
        if (!certiUrl.startsWith("http")) {
            showToast("请上传工作胸牌照片");
            return false;
        }
        Log.e("执业照", qualiUrl);
        userInfo.setQualiUrl(qualiUrl);
        userInfo.setCertiUrl(certiUrl);

        otherCertificateUrls = MyUtil.listToString(otherImageData);
        userInfo.setOtherCertificateUrls(otherCertificateUrls);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each main slot views an uploaded image when its delete icon is visible; otherwise it
        // picks a single photo.
        int id = v.getId();
        if (id == R.id.iv_work_image) {
            if (!isEdit)
                return;
            if (ivDel1.getVisibility() == View.VISIBLE) {
                goLargeImagePage(certiUrl);
            } else {
                ForwardUtil.toPickPhotoActivity(this, 1, TO_SELECT_WORK);
            }
        } else if (id == R.id.iv_S_image) {
            if (!isEdit)
                return;
            if (ivDel3.getVisibility() == View.VISIBLE) {
                goLargeImagePage(zhigeUrl);
            } else {
                ForwardUtil.toPickPhotoActivity(this, 1, TO_SELECT_CERTIFY);
            }
        } else if (id == R.id.add_image_item) {
            // For example, with one extra image the picker allows three more.
            size = 4 - otherImageData.size();
            ForwardUtil.toPickPhotoActivity(this, size, TO_SELECT_OTHER_IMAGE);
        } else if (id == R.id.iv_work_card) {
            if (!isEdit)
                return;
            if (ivDel2.getVisibility() == View.VISIBLE) {
                goLargeImagePage(qualiUrl);
            } else {
                ForwardUtil.toPickPhotoActivity(this, 1, TO_WORK_CARD);
            }
        } else if (id == R.id.iv_delete1) {
            // Clearing the badge or the practising certificate only resets the field; userInfo
            // receives the empty value in onNextClick.
            certiUrl = "";
            Glide.with(getContext()).load(R.mipmap.ic_register_license_front).into(ivWorkImge);
            ivDel1.setVisibility(View.GONE);

        } else if (id == R.id.iv_delete2) {
            qualiUrl = "";
            Glide.with(getContext()).load(R.mipmap.ic_register_license_front).into(iv_work_card);
            ivDel2.setVisibility(View.GONE);

        } else if (id == R.id.iv_delete3) {
            zhigeUrl = "";
            // The qualification certificate is cleared on userInfo immediately, unlike the other
            // two slots.
            userInfo.setSeniUrl(zhigeUrl);
            Glide.with(getContext()).load(R.mipmap.ic_register_license_hand).into(ivSlity);
            ivDel3.setVisibility(View.GONE);
        }
    }


    /**
     * Position selections are delivered on the main thread. Types 5 and 6 get the badge-only
     * layout, matching the health-manager and clerk branch in onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChangeWorkType(PositionBean positionBean) {
        if (positionBean == null) {
            return;
        }
        Log.e("CertifyThreeFragment", "positionBean = " + positionBean.toString());

        if (positionBean.getType() == 6 || positionBean.getType() == 5) {
            isHealthManager = true;
            tip.setText("请上传工作胸牌，并保证照片清晰。");
            ll_author_quality.setVisibility(View.INVISIBLE);
        } else {
            isHealthManager = false;
            tip.setText("请上传工作胸牌、执业证、资格证等照片，并保证照片清晰。");
            tip.append(Html.fromHtml("<font color='#e2e2e2' size='2'>“注意：请上传2-6张真实信息，您的信息我们会严格保密”</font>"));
            ll_author_quality.setVisibility(View.VISIBLE);
        }
    }
}
