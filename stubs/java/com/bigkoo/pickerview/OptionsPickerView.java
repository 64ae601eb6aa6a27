// Stand-in for Android-PickerView's OptionsPickerView: up to three independent option wheels.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends PickerDialog {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private List<T>[] items;
    private final int[] selected = new int[3];
    private final NumberPicker[] wheels = new NumberPicker[3];

    private OptionsPickerView(Builder b) {
        super(b.context);
        listener = b.listener;
    }

    @SuppressWarnings("unchecked")
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        items = new List[]{options1, options2, options3};
    }

    public void setSelectOptions(int option1, int option2) {
        selected[0] = option1;
        selected[1] = option2;
    }

    @Override
    void addWheels(LinearLayout row) {
        for (int i = 0; i < 3; i++) {
            List<T> list = items == null ? null : items[i];
            if (list == null) continue;
            String[] texts = new String[list.size()];
            for (int k = 0; k < texts.length; k++) texts[k] = String.valueOf(list.get(k));
            wheels[i] = wheel(row, texts, selected[i]);
        }
    }

    @Override
    void onConfirm() {
        // Passes null as the view, where the library hands over the view that was given to
        // show(View).
        listener.onOptionsSelect(value(0), value(1), value(2), null);
    }

    private int value(int i) {
        return wheels[i] == null ? 0 : wheels[i].getValue();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The divider type and the decor view are ignored here; the library styles the wheel
         * dividers with the type and attaches the picker to the given decor view.
         */
        public Builder setDividerType(WheelView.DividerType type) {
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
