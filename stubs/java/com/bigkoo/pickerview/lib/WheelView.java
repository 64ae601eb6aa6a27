// Stand-in for Android-PickerView's WheelView: only its divider type is used by callers.
package com.bigkoo.pickerview.lib;

public class WheelView {
    public enum DividerType { FILL, WRAP }
}
