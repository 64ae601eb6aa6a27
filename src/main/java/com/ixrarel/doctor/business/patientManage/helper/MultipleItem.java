package com.ixrarel.doctor.business.patientManage.helper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of the recommended-services grid: its type (the service id) picks the layout and the
 * screen it opens; the service's name is not shown (the layouts carry their own text).
 */
public class MultipleItem implements MultiItemEntity {
    private int itemType;

    public MultipleItem(int itemType, String name) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
