/*
 * Picks the referral step to show from the navigation arguments, sets the bar title and flow image
 * to match, and swaps that step's fragment into R.id.replace_content. initView stores the flow
 * image, and initData depends on it because it calls imageView for flag -1 and most steps. Flags
 * -1 and 4 load step five, 0 loads step two or a read-only step three, 1 an editable step three, 2
 * step four, and 5 step one prefilled from an MDT order.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.view.View;
import android.widget.ImageView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.ReferralBean;
import com.ixrarel.doctor.config.DoctorInfoConfig;

public class AddReferralFragment extends BaseFragment {

	private ReferralBean item;
	ImageView imageView;

	@Override
	protected void initData() {
		Object[] objects = Navigate.getInstance(this).getArgs();
		// With no arguments, flag stays -2 and id stays empty, which falls through to step one
		// built without arguments.
		int flag = -2;
		String id = "";
		// flag selects the referral step; -2 means a new referral, 5 carries an MDT order id instead of a ReferralBean
		if (objects != null) {
			if (objects.length > 0) {
				flag = (int) objects[0];
				if (objects.length > 1 && flag != 5) {
					item = (ReferralBean) objects[1];
					id = item.getId() + "";
				}
			}
		}


		NavigationBar bar = Navigate.getInstance(this).getBar();

		if (flag == -1) {
			bar.setTitle("\u62d2\u7edd\u8f6c\u8bca");
			imageView.setVisibility(View.GONE);
		} else if (flag == -2) {
			bar.setTitle("\u6dfb\u52a0\u8f6c\u8bca");
		} else {
			bar.setTitle("\u8f6c\u8bca\u8be6\u60c5");
		}
		android.support.v4.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		BaseFragment fragment = new AddReferralOneFragment();
		switch (flag) {
			case -1:
				fragment = AddReferralFiveFragment.getInstance(id);
				imageView.setImageResource(R.mipmap.referral_five);
				break;
			case 0:
				// Case 0 splits by role: if the signed-in doctor is the referral's out doctor they
				// get step two, and anyone else gets step three with editing off.
				if (DoctorInfoConfig.instance().getId() == item.getOutDoctorId()) {
					fragment = AddReferralTwoFragment.getInstance(id);
					imageView.setImageResource(R.mipmap.referral_two);
				} else {
					fragment = AddReferralThreeFragment.getInstance(id, false);
					imageView.setImageResource(R.mipmap.referral_three);
				}
				break;
			case 1:
				fragment = AddReferralThreeFragment.getInstance(id, true);
				imageView.setImageResource(R.mipmap.referral_three);
				break;
			case 2:
				fragment = AddReferralFourFragment.getInstance(id, true);
				imageView.setImageResource(R.mipmap.referral_four);
				break;
			case 4:
				fragment = AddReferralFiveFragment.getInstance(id);
				imageView.setImageResource(R.mipmap.referral_five);
				break;
			case 5:
				// objects[1] is read only here, as a String, because the ReferralBean cast above
				// skips flag 5.
				id = (String) objects[1];
				fragment = AddReferralOneFragment.getInstance(id);
				break;
		}
		// Any flag not matched above, such as -2 or 3, keeps the AddReferralOneFragment built
		// without arguments, so its initData stops before loading an order.
		transaction.replace(R.id.replace_content, fragment);
		transaction.commit();
	}

	@Override
	protected void initView(View view) {
		imageView = view.findViewById(R.id.referral_flow_image);
		NavigationBar bar = Navigate.getInstance(this).getBar();
		bar.setVisibleBottomLine();
	}

	@Override
	protected int getViewLayout() {
		return R.layout.fragment_add_referral;
	}
}
