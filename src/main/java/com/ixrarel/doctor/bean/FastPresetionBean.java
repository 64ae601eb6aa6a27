/*
 * Holds a preset identified by id together with a list of items. Each item carries a name, a type
 * code, a day count, a per-use count, a total number and a time string, all set and read without
 * checks.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class FastPresetionBean implements Serializable {
    private long id;
    /**
     * Null until set, and the setter keeps the caller's list reference rather than a copy.
     */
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

    /**
     * days, preCount and num are independent ints. The bean does not derive one from the others or
     * check that any of them is positive.
     */
    public static class ItemListBean implements Serializable {
        private String name;
        private int type;
        private int days;
        private int preCount;
        private int num;
        /**
         * Kept as text with no parsing, so its format is whatever the setter received.
         */
        private String delectionTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getPreCount() {
            return preCount;
        }

        public void setPreCount(int preCount) {
            this.preCount = preCount;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getDelectionTime() {
            return delectionTime;
        }

        public void setDelectionTime(String delectionTime) {
            this.delectionTime = delectionTime;
        }
    }
}
