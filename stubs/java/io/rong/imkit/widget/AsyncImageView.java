// Stand-in for RongCloud's AsyncImageView: shows a local image uri, or the default picture (no image download here).
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResource(String url, int defaultResId) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri != null && ("file".equals(uri.getScheme()) || "content".equals(uri.getScheme()))) setImageURI(uri);
        else setImageResource(defaultResId);
    }
}
