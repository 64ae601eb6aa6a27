/*
 * Shows a list of image addresses as swipeable, zoomable pages in a full-width dialog that opens
 * at a chosen index. The three-argument constructor stores the list and the start index. onCreate
 * inflates photo_dialog, then init wires the pager and the back button. VpAdapter reads the same
 * photoList field to build one PhotoView page per entry, each loaded with Glide.
 */
package com.ixrarel.doctor.fui.fdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.norravex.glide.GlideApp;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.PhotoViewPager;

import java.util.List;

public class PhotoShowDialog extends Dialog {
    private PhotoViewPager vp;
    private ImageView callBack;
    private List<String> photoLists;
    private int mPosition;
    private Context mContext;

    public PhotoShowDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PhotoShowDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Uses the Pic_Dialog style. position is the zero-based index of the first page shown; init
     * applies it once the adapter is set.
     */
    public PhotoShowDialog(Context context, List<String> photoLists, int position) {
        this(context, R.style.Pic_Dialog);
        this.photoLists = photoLists;
        this.mPosition = position;
    }

    /**
     * Runs from onCreate after setContentView, because the views it looks up exist only once
     * photo_dialog is inflated. The adapter is set before setCurrentItem so that there are pages
     * to select.
     */
    private void init() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vp = (PhotoViewPager) findViewById(R.id.vp);
        // This id comes from the cn.bertsir.zbar library's R class, so photo_dialog has to contain
        // a view with it.
        callBack = (ImageView) findViewById(cn.bertsir.zbar.R.id.back);
        callBack.setOnClickListener(v -> dismiss());
        vp.setAdapter(new VpAdapter(mContext));
        vp.setCurrentItem(mPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_dialog);
        init();
    }

    class VpAdapter extends PagerAdapter {

        Context context;

        public VpAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return photoLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a newly inflated pic_item view, and that same view is returned as the
            // page key. This is why isViewFromObject compares by identity and destroyItem removes
            // the object directly.
            View view= View.inflate(context, R.layout.pic_item,null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo);
            // SIZE_ORIGINAL makes Glide decode the bitmap at the source's own pixel size rather
            // than the view's size, so PhotoView zooms over the full-resolution image.
            GlideApp.with(context).asBitmap()
                    .centerInside()
                    .load(photoLists.get(position))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(photoView);
            container.addView(view);
            return view;
        }
    }
}
