/*
 * Binds studio entries into list rows: a reminder line, the image, the trimmed name, a centre
 * line, the type name, an expert badge and up to three label chips. The mode passed at
 * construction decides only whether the reminder can show.
 */
package com.ixrarel.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.entity.StudioBean;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.CommonTextView;

public class StudioAdapter2 extends BaseListAdapter<StudioBean> {

	private Context context;
	/**
	 * Only mode 0 can show the reminder text; any other value keeps it hidden.
	 */
	private int type;

	public StudioAdapter2(Context context, int type) {
		super(context, R.layout.list_item_studio2);
		this.context=context;
		this.type=type;
	}

	@Override
	public void convert(ViewHolder holder, int position, final StudioBean item) {
		TextView txt_remind=holder.getView(R.id.txt_remind);
		// Hidden by default on each bind so a reused row does not keep an earlier item's reminder.
		txt_remind.setVisibility(View.GONE);
		// The reminder appears only when all three hold: mode 0, isComplete 0, and non-empty
		// content.
		if (type==0&&item.getIsComplete()==0&&!TextUtils.isEmpty(item.getContent())){
			txt_remind.setVisibility(View.VISIBLE);
			txt_remind.setText(item.getContent());
		}
		holder.setImageByUrl(R.id.image,item.getImgUrl());
		// The image is set a second time on the same view, this time through GlideUtils.
		GlideUtils.setUserHeadImage((ImageView) holder.getView(R.id.image),item.getImgUrl());
		holder.setText(R.id.name,item.getName()!=null?item.getName().trim():"");

		// diseaseId 22 selects one centre suffix; every other value gets "iDT中心".
		if (item.getDiseaseId()==22){
			holder.setText(R.id.professional, item.getDoctorDto().getHospitalDto().getName()+"-"+item.getDoctorDto().getDepartmentDto().getName()+"数字家庭医生签约服务中心");
		}else{
			holder.setText(R.id.professional, item.getDoctorDto().getHospitalDto().getName()+"-"+item.getDoctorDto().getDepartmentDto().getName()+"iDT中心");
		}
        holder.setText(R.id.type, item.typeName);

		CommonTextView iv_expert = holder.getView(R.id.iv_expert);
		iv_expert.setVisibility(View.VISIBLE);
		// isExpert 2 and 1 pick the badge colour and text; any other value hides the badge.
		if (item.getIsExpert() == 2) {
			iv_expert.setBackgroundColor(context.getResources().getColor(R.color.color_6399f));
			iv_expert.setText("专科专家");
		} else if (item.getIsExpert() == 1) {
			iv_expert.setBackgroundColor(context.getResources().getColor(R.color.color_f2ab37));
			iv_expert.setText("三甲专家");
		}else {
			iv_expert.setVisibility(View.GONE);
		}

        // show at most three labels
        LinearLayout ll_labels=holder.getView(R.id.ll_labels);
        // All chips are hidden first so labels from a recycled row do not linger.
        for (int i = 0; i < ll_labels.getChildCount(); i++) {
            ll_labels.getChildAt(i).setVisibility(View.GONE);
        }
        // Capped at 3: an item with 4 labels fills chips 0 to 2. ll_labels needs at least that
        // many TextView children.
        int lableSize=item.getLableDtos().size();
        if (lableSize>3){
            lableSize=3;
        }
        for (int i = 0; i < lableSize; i++) {
            ll_labels.getChildAt(i).setVisibility(View.VISIBLE);
            ((TextView)ll_labels.getChildAt(i)).setText(item.getLableDtos().get(i).name);
        }
	}
}
