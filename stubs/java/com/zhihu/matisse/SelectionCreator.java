// Stand-in for Matisse's SelectionCreator: the picker's options, then forResult starts it.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final boolean video;
    private int maxSelectable = 1, orientation = -1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        boolean v = !mimeTypes.isEmpty();
        for (MimeType t : mimeTypes) v &= t.isVideo();
        video = v;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * A value below one is accepted here and later raised to one by the picker screen, unlike
     * Matisse, which throws IllegalArgumentException for it.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    /**
     * The flag is ignored in this stub, so no camera entry appears, while Matisse adds a capture
     * item when it is enabled.
     */
    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        MatisseActivity.engine = imageEngine;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean single) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(matisse.activity, MatisseActivity.class)
                .putExtra(MatisseActivity.EXTRA_MAX, maxSelectable)
                .putExtra(MatisseActivity.EXTRA_VIDEO, video)
                .putExtra(MatisseActivity.EXTRA_ORIENTATION, orientation);
        if (matisse.fragment != null) matisse.fragment.startActivityForResult(intent, requestCode);
        else matisse.activity.startActivityForResult(intent, requestCode);
    }
}
