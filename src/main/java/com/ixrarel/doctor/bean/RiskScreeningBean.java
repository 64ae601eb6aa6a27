/*
 * Serializable holder for one risk-screening entry: an id, a name, an icon URL and a colour
 * string.
 */
package com.ixrarel.doctor.bean;

import java.io.Serializable;

public class RiskScreeningBean implements Serializable {
    /**
     * The colour is kept as a raw string and never parsed here.
     */
    private String rgb;
    private String iconUrl;
    private String name;
    private long id;

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
