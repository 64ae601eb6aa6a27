/*
 * Lets the outgoing doctor fill in and submit a new referral: patient details, disease,
 * examination images, signature, target hospital and transfer date. Typing an 11-digit phone
 * number looks up the patient and fills the form, and a valid 18-character ID number fills sex,
 * age and birthday. Choosing a disease loads a question template fragment, and its answers are
 * sent with the request. When opened with an MDT order id, the form is prefilled from that order.
 * A successful submit replaces this step with step two for the new referral id.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.norravex.common.UploadImageUtil;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.HospitalBean;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.CreateReferralRequestBean;
import com.ixrarel.doctor.bean.DiseaseBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.mine.certify.HospitalListActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.SelectTimeUtil;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AddReferralOneFragment extends AddReferralBaseFragment implements View.OnClickListener {


	/**
	 * Request codes that onActivityResult uses to tell image picks apart from hospital picks.
	 */
	private static final int TO_SELECT_OTHER_IMAGE = 2;
	private static final int TO_SELECT_HOSPITAL = 10;


	/**
	 * Disease template fragment. It stays null until a disease is chosen, and onCommit reads its
	 * answers from it.
	 */
	private DiseaseMouldFragment fragment;

	/**
	 * Number of slots the picker may fill, recomputed on each add-picture click as 9 minus the
	 * images already held.
	 */
	private int size = 9;

	private String doctorSignUrl = "";

	/**
	 * memberId stays null unless the phone lookup found a patient, and birthday comes only from
	 * the ID card watcher.
	 */
	private String memberId, birthday;

	/**
	 * -1 marks hospital or disease as not chosen, and onCommit blocks until both are set; outTime
	 * stays 0 until a date is picked.
	 */
	private int hospitalId = -1, diseaseId = -1;
	private long outTime;


	@SuppressLint("CheckResult")
	private void getDiseaseModel(DiseaseBean bean) {
		// The template is fetched by the disease's id and put in R.id.layout_disease_question,
		// replacing any earlier one, so picking another disease also changes which answers are
		// sent.
		DoctorApiHelper.INSTANCE.getDiseaseMould(bean.getDiseaseId() + "")
				.subscribe(list -> {
					android.support.v4.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
					fragment = DiseaseMouldFragment.getInstance(list, bean.getIntroduceFileUrl(), true, bean.getName());
					transaction.replace(R.id.layout_disease_question, fragment);
					transaction.commit();
				}, e -> ToastUtil.showMessage(e.getMessage()));
	}

	/**
	 * The id is stored under "mdtId", the key initData reads back to load the order.
	 */
	public static AddReferralOneFragment getInstance(String id) {
		Bundle bundle = new Bundle();
		bundle.putString("mdtId", id);
		AddReferralOneFragment fragment = new AddReferralOneFragment();
		fragment.setArguments(bundle);

		return fragment;
	}

	@SuppressLint("CheckResult")
	private void getMDTInfo(String id) {
		DoctorApiHelper.INSTANCE.getMDTOrderDetail(id)
				.subscribe(orderBean -> {
					if (orderBean == null) return;
					getPatientInfo(orderBean.getMemberId());


					// Images come as a JSON array of objects with a "url" field; each url is also
					// added to otherImageData, so it is counted toward the limit and submitted.
					String imgs = orderBean.getMedicalRecordDto().getVideoMaterial();
					if (!TextUtils.isEmpty(imgs)) {
						JSONArray array = JSON.parseArray(imgs);
						if (array != null) {
							if (array.size() > 0) {
								// At exactly 9 images every child is removed, the add button
								// included, since no slot is left; otherwise each image goes
								// before the last child, which keeps the add button at the end.
								if (array.size() == 9) flexboxLayout.removeAllViews();

								for (int i = 0; i < array.size(); i++) {
									String url = array.getJSONObject(i).getString("url");
									otherImageData.add(url);
									flexboxLayout.addView(getImageView(url, true,i), flexboxLayout.getChildCount() - 1);
								}
							}
						}
					}
					etDiseaseDesc.setText(orderBean.getDiseaseDesc());


				}, e -> ToastUtil.showMessage(e.getMessage()));
	}

	@SuppressLint("CheckResult")
	private void getPatientInf(String phone) {
		DoctorApiHelper.INSTANCE.getPatientInfo(phone)
				.subscribe(patientBean -> {
					// A phone number with no matching patient clears any fields that an earlier
					// lookup filled.
					if (patientBean == null) {
						etPatientName.setText("");
						etPatientIdCard.setText("");
						etPatientAge.setText("");
						etPatientSex.setText("");
						etPatientHeight.setText("");
						etPatientWeight.setText("");
						memberId = null;
						return;
					}

					// memberId is set when a patient is found. Otherwise it is cleared, so null is
					// sent in the request.
					memberId = patientBean.getId() + "";

					if (!TextUtils.isEmpty(patientBean.getName()))
						etPatientName.setText(patientBean.getName());
					// Setting the ID number fires the ID card watcher, which fills sex and age, so
					// age and sex are copied from the record only when it has no ID number.
					if (!TextUtils.isEmpty(patientBean.getIdCard())) {
						etPatientIdCard.setText(patientBean.getIdCardClear());
					} else {
						if (!TextUtils.isEmpty(patientBean.getAge()))
							etPatientAge.setText(patientBean.getAgeInt());
						etPatientSex.setText(patientBean.getSexString());
					}

					// A height or weight of 0 counts as unknown and leaves the field unchanged.
					if (patientBean.getHeight() != 0)
						etPatientHeight.setText(patientBean.getHeight() + "");
					if (patientBean.getWeight() != 0)
						etPatientWeight.setText(patientBean.getWeight() + "");
				}, e -> {
					// memberId is also cleared on error, so a failed lookup never leaves the
					// previous patient's id in the request.
					memberId = null;
					ToastUtil.showMessage(e.getMessage());
				});
	}


	@Override
	protected void getSignBitmap(Bitmap bitmap) {
		// A null bitmap hides the signature preview instead of showing an empty image.
		if (bitmap == null) {
			imageDoctorSign.setVisibility(View.GONE);
		} else {
			imageDoctorSign.setImageBitmap(bitmap);
			imageDoctorSign.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void getSignUrl(String url) {
		// Holds the uploaded signature url; onCommit falls back to the profile signature while
		// this is empty.
		doctorSignUrl = url;
	}

	@Override
	protected void initData() {

		GlideUtils.setImage(imageDoctorSign,R.mipmap.icon_default_patient_head, DoctorInfoConfig.instance().getUserInfo().getDoctorSign());

		Bundle bundle = this.getArguments();
		// Without arguments, as for a new referral, nothing is prefilled.
		if (bundle == null) return;
		String id = bundle.getString("mdtId");
		getMDTInfo(id);

	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		view.findViewById(R.id.apply_outpatient_add_picture).setOnClickListener(this);
		view.findViewById(R.id.referral_doctor_sign).setOnClickListener(this);
		view.findViewById(R.id.in_hospital_name).setOnClickListener(this);
		view.findViewById(R.id.out_time).setOnClickListener(this);
		view.findViewById(R.id.apply_outpatient_disease).setOnClickListener(this);

		DoctorEntity doctor = DoctorInfoConfig.instance().getUserInfo();

		// The outgoing hospital and department come from the signed-in doctor's profile and are
		// locked against editing.
		etOutHospitalName.setText(doctor.getHospitalName());
		etOutHospitalKeShi.setText(doctor.getDepartmentName());
		etOutHospitalName.setEnabled(false);
		etOutHospitalKeShi.setEnabled(false);

		btnCommit.setVisibility(View.VISIBLE);
		layoutOutOrg.setVisibility(View.GONE);

		layoutInOrg.setVisibility(View.GONE);

		etPatientIdCard.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only a complete 18-character number that passes MyUtil.isCardNo fills sex, age
				// and birthday; shorter text leaves earlier values in place.
				if (s.toString().length() != 18) return;
				if (!MyUtil.isCardNo(s.toString())) return;
				Map<String, String> map = MyUtil.getBirAgeSex(s.toString());
				etPatientSex.setText(map.get("sex"));
				etPatientAge.setText(map.get("age"));
				birthday = map.get("birthday");
			}
		});
		etPatientPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text does nothing, any length other than 11 clears the patient fields, and
				// exactly 11 starts the lookup. Example: deleting one digit from a looked-up
				// number wipes the filled fields.
				if (TextUtils.isEmpty(s.toString())) return;
				if (s.toString().length() != 11) {
					etPatientName.setText("");
					etPatientIdCard.setText("");
					etPatientAge.setText("");
					etPatientSex.setText("");
					etPatientHeight.setText("");
					etPatientWeight.setText("");
				} else {
					getPatientInf(s.toString());
				}
			}
		});

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK, so cancelled pickers are ignored.
		if (resultCode != -1) return;
		switch (requestCode) {
			case TO_SELECT_OTHER_IMAGE:
				List<String> media = Matisse.obtainPathResult(data);
				if (media == null || media.size() == 0) return;
				ProgressDialogUtil.showProgressDialog(getActivity());
				// The picked files are uploaded first. The callback appends the returned urls,
				// rebuilds the whole image strip and adds the add button back only while fewer
				// than 9 images exist. The progress dialog is closed only in this callback.
				UploadImageUtil.upLoadFile(getActivity(), media, "doctorBase", list -> {
					flexboxLayout.removeAllViews();
					otherImageData.addAll(list);
					for (int i = 0; i < otherImageData.size(); i++) {
						flexboxLayout.addView(getImageView(otherImageData.get(i), true,i));
					}
					if (otherImageData.size() < 9) {
						flexboxLayout.addView(btnAddPicture);
					}
					ProgressDialogUtil.closeProgressDialog();
				});
				break;


			case TO_SELECT_HOSPITAL:
				// The chosen hospital arrives as a parcelable under "data", and its id becomes the
				// transfer-in hospital sent on commit.
				HospitalBean hospitalBean = data.getParcelableExtra("data");
				hospitalId = hospitalBean.getId();
				tvInHospitalName.setText(hospitalBean.getName());
				break;
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.apply_outpatient_add_picture:
				// Example: with 4 images held, the picker allows 5 more.
				size = 9 - otherImageData.size();
				ForwardUtil.toPickPhotoActivity(this, size, TO_SELECT_OTHER_IMAGE);
				break;
			case R.id.out_time:
				SelectTimeUtil.initDatePicker(getContext(), "yyyy-MM-dd", new SelectTimeUtil.ResultListener() {
					@Override
					public void onResult(Date date, String dateText) {
						tvOutTime.setText(dateText);
						// outTime is the picked date in epoch milliseconds and is sent as the
						// request's in time.
						outTime = date.getTime();
					}
				});
				break;
			case R.id.referral_commit:
				onCommit();
				break;
			case R.id.referral_doctor_sign:
				onSign();
				break;

			case R.id.in_hospital_name:
				// The hospital list opens in referral mode with type 1, and the pick comes back to
				// onActivityResult under TO_SELECT_HOSPITAL.
				Intent intent = new Intent(getActivity(), HospitalListActivity.class);
				intent.putExtra("isReferral", true);
				intent.putExtra("type", 1);
				startActivityForResult(intent, TO_SELECT_HOSPITAL);
				break;
			case R.id.apply_outpatient_disease:
				// The disease list returns a DiseaseBean as its first result; picking one records
				// its id and loads its template.
				Navigate.push(getActivity(), DiseaseListFragment.class, new NavigationResult() {
					@Override
					public void onResult(Object... objects) {
						if (objects != null && objects.length > 0) {
							DiseaseBean bean = (DiseaseBean) objects[0];
							diseaseId = bean.getId();
							tvDiseaseName.setText(bean.getName());
							getDiseaseModel(bean);
						}
					}
				});
				break;
		}
	}

	@SuppressLint("CheckResult")
	@Override
	protected void onCommit() {

		// Checks run in order and stop at the first failure with a toast: name, phone, 11-digit
		// phone, ID number, valid 18-character ID, sex, age, disease, then at least one of images
		// or description.
		if (TextUtils.isEmpty(etPatientName.getText().toString())) {
			ToastUtil.showMessage("\u8bf7\u8f93\u5165\u60a3\u8005\u59d3\u540d");
			return;
		} else if (TextUtils.isEmpty(etPatientPhone.getText().toString())) {
			ToastUtil.showMessage("\u8bf7\u8f93\u5165\u60a3\u8005\u8054\u7cfb\u65b9\u5f0f");
			return;
		} else if (etPatientPhone.getText().toString().length() != 11) {
			ToastUtil.showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
			return;
		} else if (TextUtils.isEmpty(etPatientIdCard.getText().toString())) {
			ToastUtil.showMessage("\u8bf7\u8f93\u5165\u60a3\u8005\u8eab\u4efd\u8bc1\u53f7");
			return;
		} else if (etPatientIdCard.getText().toString().length() != 18 || !MyUtil.isCardNo(etPatientIdCard.getText().toString())) {
			ToastUtil.showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7\u7801");
			return;
		} else if (TextUtils.isEmpty(etPatientSex.getText().toString())) {
			ToastUtil.showMessage("\u8bf7\u8f93\u5165\u60a3\u8005\u6027\u522b");
			return;
		} else if (TextUtils.isEmpty(etPatientAge.getText().toString())) {
			ToastUtil.showMessage("\u8bf7\u8f93\u5165\u60a3\u8005\u5e74\u9f84");
			return;
		} else if (diseaseId == -1) {
			ToastUtil.showMessage("\u8bf7\u9009\u62e9\u60a3\u8005\u75c5\u79cd");
			return;
		} else if (otherImageData == null || (otherImageData.size() == 0 && TextUtils.isEmpty(etDiseaseDesc.getText().toString()))) {
			ToastUtil.showMessage("\u75c5\u60c5\u63cf\u8ff0\u548c\u68c0\u67e5\u8d44\u6599\u81f3\u5c11\u8981\u586b\u4e00\u9879");
			return;
		}
		// An unsigned form falls back to the profile's saved signature.
		if (TextUtils.isEmpty(doctorSignUrl)) {
			doctorSignUrl = DoctorInfoConfig.instance().getUserInfo().getDoctorSign();
		}


		// Hospital and date are checked after the signature fallback, so a failure here still
		// leaves doctorSignUrl set.
		if (hospitalId == -1) {
			ToastUtil.showMessage("\u8bf7\u9009\u62e9\u8f6c\u5165\u673a\u6784");
			return;
		}
		if (TextUtils.isEmpty(tvOutTime.getText().toString())) {
			ToastUtil.showMessage("\u8bf7\u9009\u62e9\u8f6c\u5165\u65f6\u95f4");
			return;
		}


		CreateReferralRequestBean requestBean = new CreateReferralRequestBean();
		// memberId may be null when the phone lookup found no existing patient.
		requestBean.setMemberId(memberId);

		CreateReferralRequestBean.MemberDtoBean memberDtoBean = new CreateReferralRequestBean.MemberDtoBean();
		memberDtoBean.setName(etPatientName.getText().toString());
		// The birthday parsed from the ID card goes into setAge, not the text of the age field.
		memberDtoBean.setAge(birthday);
		memberDtoBean.setIdCard(etPatientIdCard.getText().toString());
		// Sex is sent as 1 when the field equals this literal and as 0 for anything else.
		memberDtoBean.setSex(etPatientSex.getText().toString().equals("\u7537") ? 1 : 0);
		memberDtoBean.setWeight(etPatientWeight.getText().toString());
		memberDtoBean.setHeight(etPatientHeight.getText().toString());
		memberDtoBean.setPhone(etPatientPhone.getText().toString());
		requestBean.setVideoMaterial(MyUtil.listToString(otherImageData));
		requestBean.setOutDoctorSign(doctorSignUrl);
		requestBean.setDiseaseDesc(etDiseaseDesc.getText().toString());
		requestBean.setInTime(outTime);
		requestBean.setInHospitalId(hospitalId);
		requestBean.setDiseaseId(diseaseId);


		requestBean.setMemberDto(memberDtoBean);
		// When a template is shown and its answer list is null, the submit stops with no message
		// from this method; with no template, an empty list is sent.
		if (fragment != null) {
			if (fragment.getResultData() == null) return;
			requestBean.setJsonData(fragment.getResultData());
		} else {
			requestBean.setJsonData(new ArrayList<>());
		}

		DoctorApiHelper.INSTANCE.addReferral(requestBean)
				.subscribe(referralDetail -> {
					// On success the form is replaced by step two for the new referral id, and the
					// flow image, found through the activity, moves to step two.
					android.support.v4.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.replace_content, AddReferralTwoFragment.getInstance(referralDetail.getId() + ""));
					transaction.commit();
					ImageView imageView = getActivity().findViewById(R.id.referral_flow_image);
					imageView.setImageResource(R.mipmap.referral_two);
				}, e -> ToastUtil.showMessage(e.getMessage()));
	}


}
