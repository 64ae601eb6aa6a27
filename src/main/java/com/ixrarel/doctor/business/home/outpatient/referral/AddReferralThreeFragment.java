/*
 * Shows a referral's detail as step three, read-only by default, and lets the outgoing principal
 * sign it and pass it on. initData reads the id and edit flag from the arguments and loads the
 * detail. editView then enables signing only when editing is allowed and the signed-in doctor is
 * the referral's out principal. Commit sends the signature and moves the flow to step four.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ReferralDetail;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;

public class AddReferralThreeFragment extends AddReferralBaseFragment {

	private boolean isEdit = false;
	private String id = "";
	private String sign = "";


	public static AddReferralThreeFragment getInstance(String id, boolean isEdit) {
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		bundle.putBoolean("edit", isEdit);

		AddReferralThreeFragment fragment = new AddReferralThreeFragment();
		fragment.setArguments(bundle);

		return fragment;
	}


	@Override
	protected void editView(ReferralDetail bean) {
		// Both conditions must hold; otherwise this method leaves the sign area and commit button
		// unchanged.
		if (isEdit && bean.getOutPrincipalId() == DoctorInfoConfig.instance().getId()) {
			layoutZhuanChuSign.setVisibility(View.VISIBLE);
			btnCommit.setVisibility(View.VISIBLE);

			GlideUtils.setImage(imageZhuanChuSign,R.mipmap.icon_default_patient_head, DoctorInfoConfig.instance().getUserInfo().getDoctorSign());

		}
	}

	@Override
	protected void getSignBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			imageZhuanChuSign.setVisibility(View.GONE);
		} else {
			imageZhuanChuSign.setImageBitmap(bitmap);
			imageZhuanChuSign.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void getSignUrl(String url) {
		// Holds the uploaded signature url; while it is empty, onCommit sends the profile
		// signature.
		sign = url;
	}


	@Override
	protected void initData() {
		Bundle bundle = this.getArguments();
		if (bundle == null) return;
		id = bundle.getString("id");
		// A missing edit flag defaults to false, which keeps the view read-only.
		isEdit = bundle.getBoolean("edit", false);
		getDetail(id);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		// The doctor sign field is made non-clickable before unEdit runs and before any detail
		// loads.
		doctorSign.setClickable(false);

		unEdit();

	}

	@Override
	protected void onCommit() {
		if (TextUtils.isEmpty(sign)) {
			sign = DoctorInfoConfig.instance().getUserInfo().getDoctorSign();
		}
		DoctorApiHelper.INSTANCE.referralOutSign(id, sign)
				.subscribe(bean -> {

					android.support.v4.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
					// The step four fragment is opened editable and keyed by the id in the
					// response, and the flow image switches to step four.
					transaction.replace(R.id.replace_content, AddReferralFourFragment.getInstance(bean.getId() + "", true));
					transaction.commit();
					ImageView imageView = getActivity().findViewById(R.id.referral_flow_image);
					imageView.setImageResource(R.mipmap.referral_four);
				}, e -> ToastUtil.showMessage(e.getMessage()));
	}
}
