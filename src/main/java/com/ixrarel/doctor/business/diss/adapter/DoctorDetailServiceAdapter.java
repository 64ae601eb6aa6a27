/*
 * Shows a doctor's consultation services as selectable cards and keeps one selection. convert
 * picks an icon, a title and a content text from the service type, then styles the card as open or
 * closed. Only open cards get a click listener. The selected card is tracked by its layout
 * position in selId. A click stores the new position, reports it through OnItemClick and rebinds
 * every row so the highlight moves. getSelName returns the title of the card most recently bound
 * while selected.
 */
package com.ixrarel.doctor.business.diss.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.diss.bean.AskDoctorInfo;

import java.util.List;

public class DoctorDetailServiceAdapter extends BaseQuickAdapter<AskDoctorInfo.ServiceConfig, BaseViewHolder> {
    private Context context;
    /**
     * Layout position of the selected card. Starting at 0 means the first card shows as selected
     * on first bind, if it is open.
     */
    private int selId = 0;
    private String selName = "";
    private OnItemClick onItemClick;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }

    public int getSelId() {
        return selId;
    }

    public String getSelName() {
        return selName;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setSelName(String selName) {
        this.selName = selName;
    }

    public DoctorDetailServiceAdapter(Context context, List<AskDoctorInfo.ServiceConfig> data) {
        super(R.layout.item_dd_service, data);
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, AskDoctorInfo.ServiceConfig item) {
        int iv;
        String name = "", content = "";
        // Types 3 and 9 show the price with a per-session suffix, so a price of 50 gives 50元/次.
        // Type 13 shows the item's text, or stays empty when the disease name is null. Any other
        // type gets no icon and no title.
        switch (item.getServiceType()) {
            case 3:
                name ="视频咨询";
                iv = item.getIsOpen() == 1 ? R.mipmap.ic_dd_video_sel : R.mipmap.ic_dd_video_nor;
                content = item.getPrice() + "元/次";
                break;
            case 9:
                name ="语音咨询";
                iv = item.getIsOpen() == 1 ? R.mipmap.ic_dd_voice_sel : R.mipmap.ic_dd_voice_nor;
                content = item.getPrice() + "元/次";
                break;
            case 13:
                name ="私人服务包";
                if (item.getDiseaseName() != null) {
                    // A disease name of 家庭医生签约 switches to the family package icons and title. Any
                    // other non-null name keeps the private package ones.
                    if (item.getDiseaseName().equals("家庭医生签约")) {
                        iv = item.getIsOpen() == 1 ? R.mipmap.ic_dd_jtfwb_sel : R.mipmap.ic_dd_jtfwb_nor;
                        content = item.getText();
                        name = "家庭服务包";
                    } else {
                        iv = item.getIsOpen() == 1 ? R.mipmap.ic_dd_srfwb_sel : R.mipmap.ic_dd_srfwb_nor;
                        content = item.getText();
                    }
                } else {
                    iv = item.getIsOpen() == 1 ? R.mipmap.ic_dd_srfwb_sel : R.mipmap.ic_dd_srfwb_nor;
                }
                break;
            default:
                name ="";
                // A resource id of 0 leaves the image view without a picture.
                iv = 0;
                break;
        }
        helper.setImageResource(R.id.iv, iv);
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_content, content);
        if(item.getIsOpen()==1){
            helper.setTextColor(R.id.tv_name,context.getResources().getColor(R.color.tablayout_text_black));
            helper.setTextColor(R.id.tv_content,context.getResources().getColor(R.color.red_3366));
            if(selId==helper.getLayoutPosition()){
                helper.setBackgroundRes(R.id.rl_bg,R.drawable.s_c_dd_service_sel);
                helper.setGone(R.id.iv_sel,true);
                // The title is recorded here, during binding, so getSelName reflects the selected
                // card only once that card has been bound.
                setSelName(name);
            }else {
                helper.setGone(R.id.iv_sel,false);
                helper.setBackgroundRes(R.id.rl_bg,R.drawable.s_c_dd_service_nor);
            }
            // A copy is needed because name is reassigned above, and the anonymous listener can
            // only capture an effectively final local.
            String finalName = name;
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selId = helper.getLayoutPosition();
                    onItemClick.OnItem(finalName,helper.getLayoutPosition());
                    // Rebinds every row so the old card loses its highlight and the new one gains
                    // it, which also updates selName.
                    notifyDataSetChanged();
                }
            });
        }else {
            helper.setBackgroundRes(R.id.rl_bg,R.drawable.s_c_dd_service_noopen);
            helper.setGone(R.id.iv_sel,false);
            helper.setTextColor(R.id.tv_name,context.getResources().getColor(R.color.color_666666));
            helper.setTextColor(R.id.tv_content,context.getResources().getColor(R.color.color_666666));
            // Overwrites the content text set above, so a closed service always shows the
            // not-opened label.
            helper.setText(R.id.tv_content,"未开通");
        }


    }

    public interface OnItemClick {
        void OnItem(String name,int id);
    }

}
