/*
 * A FrameLayout that inflates a single EditText and disables it unless the two-argument
 * constructor is given true.
 */
package com.norravex.business.addmember;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.norravex.R;

//自定义的输入框view，可设置是否允许编辑
public class MyEditView extends FrameLayout {
    private EditText mEtContent;
    private Context mContext;
    /**
     * The layout-inflation constructors never set this, so views built from XML stay disabled.
     */
    private boolean mIsEdit = false;
    public MyEditView(Context context, boolean isEdit) {
        super(context);
        mContext = context;
        // Must be set before init(), which reads it to enable or disable the field.
        mIsEdit = isEdit;
        init();
    }

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_edite_view, this);
        mEtContent = view.findViewById(R.id.et_content);
        if (!mIsEdit) {
            mEtContent.setEnabled(false);
        } else {
            mEtContent.setEnabled(true);
        }
    }
    public String getText() {
        if (mEtContent != null) {
            // Returns the trimmed text, or "" if no EditText is held.
            return mEtContent.getText().toString().trim();
        }
        return "";
    }

    public EditText getmEtContent() {
        return mEtContent;
    }

    public void setmEtContent(EditText mEtContent) {
        // Only replaces the reference that getText reads; the inflated layout is left unchanged.
        this.mEtContent = mEtContent;
    }
}
