/*
 * Read-only Serializable record of a name, a creation time and a url. It has no setters, so its
 * fields are filled by deserialization.
 */
package com.norravex.entity;

import java.io.Serializable;

public class CheckEntity implements Serializable {
    private String name;
    private long createTime;
    private String url;

    public String getName() {
        return name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getUrl() {
        return url;
    }
}
