package com.norravex.widget.banner.loader;

/**
 * Loads one banner page's image; the subclass says how (displayImage).
 */
public abstract class ImageLoader extends com.youth.banner.loader.ImageLoader {
}
