// Stand-in for LabelsView: a wrapping row of text labels with click reporting.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * Extends FlowLayout here; the LabelsView library's class extends ViewGroup directly.
 */
public class LabelsView extends FlowLayout {
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private OnLabelClickListener listener;

    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) return;
        // Fixed 8dp padding and margins; the library reads label padding and spacing from XML
        // attributes.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setPadding(pad, pad / 2, pad, pad / 2);
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(v -> {
                if (listener != null) listener.onLabelClick(label, data, position);
            });
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, pad, pad);
            addView(label, lp);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }
}
