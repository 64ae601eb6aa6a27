/*
 * Binds studio cards, each showing a lead doctor, up to six team avatars, an expandable list of
 * sub-studios and a selection checkbox. Row taps, sub-studio taps and the "查看更多/收起" (view more /
 * collapse) button are reported through OnItem, and the host decides what to do. The expanded or
 * collapsed state is read from each StudioBean's isLoarMore flag, not kept here. Checked studios
 * are kept in the shared maps field across rebinds, and the whole map goes to OnItemClickListener
 * after every change.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.entity.DoctorStudioBean;
import com.norravex.entity.StudioBean;
import com.norravex.glide.GlideUtils;
import com.norravex.uitls.MyUtil;
import com.ixrarel.doctor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrivateDoctorListAdapter extends BaseQuickAdapter<StudioBean, BaseViewHolder> {

    private List<StudioBean> list;
    private Context context;

    /**
     * Called directly by the click handlers, so it must be set through setOnItem before the user
     * can tap a row.
     */
    private OnItem onItem;
    /**
     * Optional. It gets the selection map after each checkbox change and is skipped when null.
     */
    OnItemClickListener listener;

    /**
     * Chooses what tv_ks shows. Any value other than 1 or 2 leaves that view's text untouched.
     */
    private int type = 1;

    /**
     * Selected studios keyed by studioId. Two beans with the same id share one entry, so checking
     * one also shows the other as checked on rebind.
     */
    Map<Long, StudioBean> maps = new ArrayMap<>();
    public PrivateDoctorListAdapter(Context context,List<StudioBean> list) {
        super(R.layout.item_private_doctor, list);
        this.list = list;
        this.context = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    //点击监听
    public void setOnSelectListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 1显示科室名称
     * 2显示病种名称
     * @param type
     */
    public void setType(int type) {
        this.type = type;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, final StudioBean item) {
        ImageView iv = helper.getView(R.id.iv_head);
        // setGone(id, true) makes the view VISIBLE and false makes it GONE, so the expert badge
        // shows only when isExpert is 1.
        helper.setGone(R.id.tv_sj, item.getIsExpert() == 1);
        helper.setText(R.id.tv_service_name, item.getDiseaseName());
        helper.setText(R.id.tv_name, item.getDoctorName());
        helper.setText(R.id.tv_title, item.getDoctorTitle());
        // Names longer than 14 characters are cut to 12 plus "...". A 15-character name shows as
        // 12 characters and "...", while a 14-character name shows in full.
        helper.setText(R.id.tv_hospital, item.getHospitalName().length() > 14 ?
                String.format("%s...",
                        item.getHospitalName().substring(0, 12))
                : item.getHospitalName());

        GlideUtils.setDoctorHeadImage(iv,item.getImageUrl());
        helper.setText(R.id.tv_js, "团队介绍:"+item.getIntroduce());
        if (type==1){
            helper.setText(R.id.tv_ks, item.getDepartmentName());
        }else if (type==2){
            helper.setText(R.id.tv_ks, item.getDiseaseName());
        }

        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(helper.getView(R.id.iv_head1));
        imageViews.add(helper.getView(R.id.iv_head2));
        imageViews.add(helper.getView(R.id.iv_head3));
        imageViews.add(helper.getView(R.id.iv_head4));
        imageViews.add(helper.getView(R.id.iv_head5));
        imageViews.add(helper.getView(R.id.iv_head6));

        // Slot i shows doctor i's head image while i is below the doctor count. With 3 doctors,
        // slots 0 to 2 show and 3 to 5 are hidden; doctors after the sixth are not shown. Every
        // slot is given a state because rows are recycled.
        if (item.getDoctorList()!=null && item.getDoctorList().size()!=0){
            for (int i = 0; i < imageViews.size(); i++) {
                if (i<=item.getDoctorList().size()-1){
                    imageViews.get(i).setVisibility(View.VISIBLE);
                    GlideUtils.setDoctorHeadImage(imageViews.get(i), item.getDoctorList().get(i).getHeadImageUrl());
                }else {
                    imageViews.get(i).setVisibility(View.GONE);
                }
            }
        }else {
            for (int i = 0; i < imageViews.size(); i++) {
                imageViews.get(i).setVisibility(View.GONE);
            }
        }

        TextView btnindex = helper.getView(R.id.loadMore);
        LinearLayout studioList = helper.getView(R.id.studioList);

        // The position is read at click time, so it follows later inserts or removals.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.OnItemClick(item,true,helper.getLayoutPosition());
            }
        });
        btnindex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.loadMore(item,helper.getLayoutPosition());
            }
        });
        // Recycled rows keep their earlier sub-studio views, so they are cleared before
        // rebuilding.
        studioList.removeAllViews();
        if (item.getStudioNum()>1){
            helper.setGone(R.id.loadMore, true);
            helper.setGone(R.id.studioList, true);
            //获取是否存在工作室
            if(!MyUtil.isEmpty(item.getStudioBeans())){
                for (int i = 0; i < item.getStudioBeans().size(); i++) {
                // With a null parent, the root layout params from the XML are dropped and the view
                // gets LinearLayout defaults when added.
                View view = LayoutInflater.from(studioList.getContext()).inflate(R.layout.item_studio_list, null);
                TextView tv_studioName = view.findViewById(R.id.tv_studioName);
                String title = item.getStudioBeans().get(i).getStudioName();
                // Only the text after the first "-" is shown, so "A-B-C" becomes "B-C".
                if (title.contains("-")) {
                    tv_studioName.setText(title.substring(title.indexOf("-") + 1));
                } else {
                    tv_studioName.setText(title);
                }
                // Copied into an effectively final local so the listener keeps this index. The
                // callback gets this index within getStudioBeans, not an adapter position.
                int finalI = i;
                tv_studioName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItem.OnItemClick(item,false, finalI);
                        }
                    });
                studioList.addView(view);
                }
            }
        }else {
            helper.setGone(R.id.loadMore, false);
            helper.setGone(R.id.studioList, false);
        }

        // This runs after the studioNum check and has the final say on studioList visibility.
        if (!item.isLoarMore()){
            Drawable nav_up = context.getResources().getDrawable(R.drawable.icon_arrow_bottom);
            // setCompoundDrawables draws a drawable only if its bounds are set, so the bounds are
            // set to its intrinsic minimum size.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            btnindex.setCompoundDrawables(null, null, nav_up, null);
            btnindex.setText("查看更多");
            helper.setGone(R.id.studioList, false);
        }else {
            Drawable nav_up = context.getResources().getDrawable(R.drawable.icon_arrow_top);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            btnindex.setCompoundDrawables(null, null, nav_up, null);
            btnindex.setText("收起");
            helper.setGone(R.id.studioList, true);
        }

        CheckBox cb = (CheckBox) helper.getConvertView().findViewById(R.id.checkbox_tj);
        // The listener is removed first so that restoring the checked state does not fire the
        // listener left from this view's previous item.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(maps.containsKey(item.getStudioId()));
        cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // Unchecking a studio that is not in the map leaves the map unchanged.
                if (isChecked) {
                    maps.put(item.getStudioId(), item);
                } else {
                    if (maps.containsKey(item.getStudioId())) {
                        maps.remove(item.getStudioId());
                    }
                }

                if (listener != null) {
                    listener.onItemClick(maps);
                }
            }
        });

    }

    //回调接口
    public interface OnItemClickListener {

        /**
         * This receives the adapter's own map, so it stays in step with later checkbox changes.
         */
        void onItemClick(Map<Long, StudioBean> maps);
    }

    public interface  OnItem{
         /**
          * When isStudio is true, position is the adapter layout position. When it is false,
          * position is the index of the tapped sub-studio.
          */
         void OnItemClick(StudioBean item, boolean isStudio, int position);
         void loadMore(StudioBean item, int position);
    }
}
