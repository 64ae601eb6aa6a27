/*
 * Shows a list of items, each with a name and an image, through BaseQuickAdapter, and passes a
 * tapped item to the OnItemClick callback. HomeMineItemBean is the Serializable item model holding
 * id, name, image value and a count. The caller's list is given to the base adapter and also kept
 * in a field.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;

import java.io.Serializable;
import java.util.List;

public class PrivateDoctorBzAdapter extends BaseQuickAdapter<PrivateDoctorBzAdapter.HomeMineItemBean, BaseViewHolder> {
    private Context context;
    /**
     * The same list given to the base adapter.
     */
    private List<HomeMineItemBean> list;

    private OnItemClick onItemClick;

    public PrivateDoctorBzAdapter(Context context, List<HomeMineItemBean> list) {
        super(R.layout.item_pd_bz, list);
        this.list = list;
        this.context = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Binds the row view to this adapter with ButterKnife before the base class builds the
        // holder.
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, HomeMineItemBean item) {
        helper.setText(R.id.tv, item.getName());
        ImageView iv = helper.getView(R.id.iv);
        // The stored Object image value is passed unchanged to GlideUtils.displayImage.
        GlideUtils.displayImage(context,item.getImageUrl(),iv);
        helper.itemView.setOnClickListener(v -> {
                // setOnItemClick must be called before any tap, because a null callback throws
                // here.
                onItemClick.OnItem(item);
        });
    }

    public interface OnItemClick {
        void OnItem(HomeMineItemBean item);
    }

    /**
     * The constructor sets id, name and image. totalNum stays 0 until setTotalNum is called, and
     * the row binding never reads it.
     */
    public static class HomeMineItemBean implements Serializable {
        private Object imageUrl;
        private String name;
        private long totalNum;//总数字
        private long id;

        public HomeMineItemBean(long id,String name, Object imageUrl) {
            this.id=id;
            this.name = name;
            this.imageUrl = imageUrl;
        }

        public long getId() {
            return id;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public long getTotalNum() {
            return totalNum;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotalNum(long totalNum) {
            this.totalNum = totalNum;
        }
    }
}
