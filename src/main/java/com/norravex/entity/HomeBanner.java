/*
 * A home banner: its image, title and link target, as public fields.
 */
package com.norravex.entity;

import java.io.Serializable;

public class HomeBanner implements Serializable {
    public String linkUrl;
    public String imageUrl;
    public String title;
}
