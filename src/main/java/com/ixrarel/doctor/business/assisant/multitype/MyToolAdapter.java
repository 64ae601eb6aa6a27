package com.ixrarel.doctor.business.assisant.multitype;

import android.content.Context;

import com.norravex.base.adapter.BaseMultiTypeAdapter;
import com.norravex.common.HealthNewsViewBinder;
import com.norravex.entity.DoctorEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mixed-type home list. doRegisterViewBinder maps each item class to its binder.
 */
public class MyToolAdapter extends BaseMultiTypeAdapter {

    private Context mContext;

    public MyToolAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The count is taken before the add, so it is the new item's position.
     */
    public void appendData(Object object) {
        int oldItemCount = getItems().size();
        getDataList().add(object);
        notifyItemInserted(oldItemCount);
    }

    /**
     * Earlier news items are removed first, so each call replaces the news section instead of
     * appending duplicates. The removal moves the rows after them, so the whole list is reported
     * changed.
     */
    public void appendDataList(ArrayList<HealthNewsViewBinder.HealthNews> objects) {
        Iterator<Object> objectIterator = getDataList().iterator();
        while (objectIterator.hasNext()) {
            if (objectIterator.next() instanceof HealthNewsViewBinder.HealthNews) {
                objectIterator.remove();
            }
        }
        getDataList().addAll(objects);
        notifyDataSetChanged();
    }


    @Override
    protected void doRegisterViewBinder() {
        register(ToolsBannerViewBinder.ToolsBanner.class, new ToolsBannerViewBinder());
        register(HomeWelfareStateViewBinder.WelfareEntity.class, new HomeWelfareStateViewBinder());
        register(HomeOrgViewBinder.HomeOrg.class, new HomeOrgViewBinder());
        register(HealthNewsViewBinder.HealthNews.class, new HealthNewsViewBinder());
    }

    /**
     * 更新数据
     */
    public void setData(List<DoctorEntity> list) {
        // Drops the previous doctors so that repeated calls replace them.
        Iterator<Object> objectIterator = getDataList().iterator();
        while (objectIterator.hasNext()) {
            if (objectIterator.next() instanceof DoctorEntity) {
                objectIterator.remove();
            }
        }
        // The contains check keeps the header string from being added twice. The header stays even
        // when list is empty.
        if (!getDataList().contains("推荐专家")) {
            getDataList().add("推荐专家");
        }
        getDataList().addAll(list);
        notifyDataSetChanged();

    }

}
