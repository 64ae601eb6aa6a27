package com.ixrarel.doctor.utils.lx.view;

import android.text.InputType;
import android.widget.EditText;

import com.ixrarel.doctor.utils.lx.view.bean.EmptyIfBean;
import com.norravex.kits.utils.ToastUtil;

import java.util.List;

public class EditTextUtils {

    /** True when every field has text; otherwise shows the first empty field's toast. */
    public static boolean getEmptyIf(List<EmptyIfBean> fields) {
        for (EmptyIfBean field : fields) {
            if (EmptyUtils.isEmpty(field.getTextView().getText().toString())) {
                ToastUtil.showMessage(field.getToast());
                return false;
            }
        }
        return true;
    }

    /** Digits only. */
    public static void setOnlyInt(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
