package com.norravex.uitls;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats a device reading with the unit of its kind; readings outside a meter's range come as
 * text (Lo/Hi) and are shown as they are.
 */
public class DetectValueUtils {

    public enum VALUE_TYPE {
        VALUE_TYPE_BLOOD,
        VALUE_TYPE_URIC,
        VALUE_TYPE_CHOL,
        VALUE_TYPE_BLOOD_KETONE,
        VALUE_TYPE_TRIGLYCERIDE,
        VALUE_TYPE_HDL
    }

    public static String handleValueWithUnit(VALUE_TYPE type, String value) {
        double d;
        try {
            d = Double.parseDouble(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
        if (type == VALUE_TYPE.VALUE_TYPE_URIC) {
            return BigDecimal.valueOf(d).setScale(0, RoundingMode.HALF_UP).toPlainString() + "\u03bcmol/L";
        }
        int scale = type == VALUE_TYPE.VALUE_TYPE_BLOOD || type == VALUE_TYPE.VALUE_TYPE_BLOOD_KETONE ? 1 : 2;
        return BigDecimal.valueOf(d).setScale(scale, RoundingMode.HALF_UP).toPlainString() + "mmol/L";
    }
}
