/*
 * Shows one outpatient record read-only by reusing the apply-outpatient form: initView disables
 * the inputs, hides the editing controls and swaps the disease edit box for a text view. initData
 * takes the record id from the first navigation argument, and getData fetches the record and fills
 * the patient fields. When the record has a medical record with material, getData adds one
 * thumbnail per comma-separated URL. Tapping a thumbnail opens the whole urls list in a photo
 * gallery at that thumbnail's index.
 */
package com.ixrarel.doctor.business.mine.outpatient.remote;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.norravex.common.LargePhotoGalleryActivity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.OutPatientBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;

@TitleName("门诊详情")
public class MyOutPatientDetailFragment extends BaseFragment {
    EditText etPatientName;
    EditText etPatientIdCard;
    EditText etPatientSex;
    EditText etPatientAge;
    EditText etPatientWeight;
    EditText etPatientHeight;
    EditText etPatientPhone;
    FlexboxLayout flexboxLayout;
    EditText etPatientDiseaseInfo;
    TextView btnSp;
    View line1;
    RelativeLayout layoutOriginName;
    TextView tvPatientDiseaseInfo, em;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_apply_outpatient;
    }

    @Override
    protected void initData() {
        // The flexbox is cleared before the fetch so the thumbnails getData adds are the only ones
        // shown.
        layoutOriginName.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        flexboxLayout.removeAllViews();
        Object[] args = Navigate.getInstance(this).getArgs();
        // Expects the id as a String in args[0], the way MyOutPatientChildFragment passes it; with
        // no arguments nothing is fetched and the form stays empty.
        if (args != null && args.length > 0) {
            getData((String) args[0]);
        }

    }

    /**
     * Image URLs in display order; every thumbnail's click handler shares this list, so the
     * gallery gets the full set whichever thumbnail is tapped.
     */
    ArrayList<String> urls = new ArrayList<>();

    private void getData(String id) {
        DoctorApiHelper.INSTANCE.getOutpatientDetail(id).subscribe(s -> {
            if (s == null) return;
            PatientBean memberDto = s.getMemberDto();
            etPatientName.setText(memberDto.getName());
            etPatientPhone.setText(MyUtil.getPhone(memberDto.getPhone()));
            etPatientIdCard.setText(memberDto.getIdCard());
            // Appending an empty string turns the numeric values into text for setText.
            etPatientWeight.setText(memberDto.getWeight() + "");
            etPatientHeight.setText(memberDto.getHeight() + "");
            etPatientSex.setText(memberDto.getSexString());
            // Age stays blank when absent; otherwise MyUtil.getAge converts the stored value
            // before it is shown.
            if (memberDto.getAge() != null)
                etPatientAge.setText(MyUtil.getAge(memberDto.getAge()) + "");

            OutPatientBean.MemberMedicalRecordDtoBean memberMedicalRecordDto = s.getMemberMedicalRecordDto();
            // With no medical record, or a record with no material, the placeholder label is set
            // and no thumbnails are added.
            if (memberMedicalRecordDto == null) {
                em.setText("暂无");
                return;
            }
            tvPatientDiseaseInfo.setText(memberMedicalRecordDto.getDiseaseDesc());
            if (TextUtils.isEmpty(memberMedicalRecordDto.getVideoMaterial())) {
                em.setText("暂无");
                return;
            }
            // Example: material "a.jpg,b.jpg" splits into two URLs, urls becomes [a.jpg, b.jpg],
            // and the thumbnails get indexes 0 and 1.
            for (int i = 0; i < memberMedicalRecordDto.getVideoMaterial().split(",").length; i++) {
                String url = memberMedicalRecordDto.getVideoMaterial().split(",")[i];
                urls.add(url);
                flexboxLayout.addView(getImageView(url, i));
            }
        }, e -> {
            ToastUtil.showMessage(e.getMessage());
        });
    }

    private View getImageView(String url, final int index) {
        // Inflated with no parent, so the layout params are set by hand below: a 109 dp square
        // with a 10 dp top margin and a 20 dp right margin.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.adapter_image, null);
        ImageView imageView = inflate.findViewById(R.id.image_item);
        ImageView imageDelete = inflate.findViewById(R.id.image_delete);
        GlideUtils.setImgeView(imageView, url);

        // The delete icon is hidden because this screen only displays material.
        imageDelete.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MyUtil.dip2px(getContext(), 109), MyUtil.dip2px(getContext(), 109));
        layoutParams.setMargins(0, MyUtil.dip2px(getContext(), 10), MyUtil.dip2px(getContext(), 20), 0);
        inflate.setLayoutParams(layoutParams);

        inflate.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), LargePhotoGalleryActivity.class);
            Bundle bundle = new Bundle();
            // The gallery receives the list under "data" and the tapped position under
            // "currIndex".
            bundle.putStringArrayList("data", urls);
            intent.putExtra("currIndex", index);
            intent.putExtras(bundle);
            intent.setClass(getActivity(), LargePhotoGalleryActivity.class);
            startActivity(intent);
        });
        return inflate;


    }

    @Override
    protected void initView(View view) {
        etPatientName = view.findViewById(R.id.apply_outpatient_patient_name);
        etPatientIdCard = view.findViewById(R.id.apply_outpatient_id_card);
        etPatientSex = view.findViewById(R.id.apply_outpatient_sex);
        etPatientAge = view.findViewById(R.id.apply_outpatient_age);
        etPatientHeight = view.findViewById(R.id.apply_outpatient_height);
        etPatientWeight = view.findViewById(R.id.apply_outpatient_weight);
        etPatientPhone = view.findViewById(R.id.apply_outpatient_phone);
        flexboxLayout = view.findViewById(R.id.apply_outpatient_flexboxLayout);
        etPatientDiseaseInfo = view.findViewById(R.id.apply_outpatient_et_disease_info);
        tvPatientDiseaseInfo = view.findViewById(R.id.tv_diease_info);
        btnSp = view.findViewById(R.id.apply_outpatient_btn_sp);
        line1 = view.findViewById(R.id.line1);
        layoutOriginName = view.findViewById(R.id.origin_name_layout);
        em = view.findViewById(R.id.emtext);
        Navigate.getInstance(this).getBar().setVisibleBottomLine();
        // Every patient field is disabled and btnSp is hidden, so the reused form only displays
        // data.
        etPatientName.setEnabled(false);
        etPatientAge.setEnabled(false);
        tvPatientDiseaseInfo.setVisibility(View.VISIBLE);
        etPatientDiseaseInfo.setVisibility(View.GONE);
        etPatientHeight.setEnabled(false);
        etPatientSex.setEnabled(false);
        etPatientWeight.setEnabled(false);
        etPatientIdCard.setEnabled(false);
        etPatientPhone.setEnabled(false);
        btnSp.setVisibility(View.GONE);

    }
}
