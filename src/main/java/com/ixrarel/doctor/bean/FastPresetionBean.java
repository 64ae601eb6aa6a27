package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class FastPresetionBean implements Serializable {
    private long id;
    private List<FastPresetionBean.ItemListBean> itemList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<FastPresetionBean.ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<FastPresetionBean.ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public static class ItemListBean implements Serializable {


    }
}
