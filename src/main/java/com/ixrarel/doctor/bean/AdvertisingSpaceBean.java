/*
 * Holds a code and a list of entries, each a url and a link, as plain fields with getters and
 * setters.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class AdvertisingSpaceBean implements Serializable {
    private String code;
    /**
     * Null until set; no empty list is put in its place.
     */
    private List<AdvertisingSpaceBean.ObjectBean> object;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<AdvertisingSpaceBean.ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<AdvertisingSpaceBean.ObjectBean> object) {
        this.object = object;
    }

    /**
     * Nested entries are Serializable too, so the whole bean can be serialized.
     */
    public static class ObjectBean implements Serializable {
        private String url;
        private String link;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
