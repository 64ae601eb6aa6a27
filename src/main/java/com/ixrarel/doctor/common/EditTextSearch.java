/*
 * Wraps a search box layout in which a text field and a search button both report the current text
 * to a registered listener, hiding the keyboard first. A search from either the keyboard's search
 * action or the button sets a flag. When the field is later cleared to empty, the listener is
 * called again with an empty key and the flag is reset. The hint comes from the first attribute of
 * the EditTextSearch styleable, and is applied only when non-empty.
 */
package com.ixrarel.doctor.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.norravex.kits.utils.KeyBoardUtils;

public class EditTextSearch extends LinearLayout {

    LinearLayout ll_et_part;
    EditText etSearch;
    TextView btnSearch;
    private OnClickListener onClickListener;
    /**
     * Set true by each search passed to the listener and cleared after the empty-text callback, so
     * emptying the field reports only once per search.
     */
    private boolean isSearch = false;

    public EditTextSearch(Context context) {
        super(context);
        init(context, null);
    }

    public EditTextSearch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // The array stays open until the hint has been applied, and is recycled at the end of
        // init.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextSearch);
        String editHint = typedArray.getString(0);

        LayoutInflater.from(context).inflate(R.layout.layout_search, this, true);
        ll_et_part = (LinearLayout) findViewById(R.id.ll_et_part);
        etSearch = (EditText) findViewById(R.id.et_search);
        // The search action is consumed (returns true) even with no listener, so nothing else
        // handles it; other actions return false.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                if (onClickListener != null) {
                    KeyBoardUtils.closeKeyboard(etSearch, getContext());
                    onClickListener.search(etSearch,etSearch.getText().toString());
                    isSearch = true;
                }
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: search for "abc", then delete all the text; the last deletion gives
                // empty text with the flag set, so search is called with "" once.
                if (isSearch&&etSearch.getText().toString().equals("")) {
                    //搜索文本框内容为空
                    onClickListener.search(etSearch,"");
                    isSearch = false;
                }
            }
        });

        btnSearch = (TextView) findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(v -> {
            if (onClickListener == null)
                return;
            KeyBoardUtils.closeKeyboard(etSearch, getContext());
            onClickListener.search(etSearch,etSearch.getText().toString());
            isSearch = true;
        });

        if (!TextUtils.isEmpty(editHint)) {
            etSearch.setHint(editHint);
        }

        typedArray.recycle();
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    /**
     * Returns this so calls can be chained; does nothing if the inner container was not found in
     * the inflated layout.
     */
    public EditTextSearch setBgSyle(int id) {
        if (ll_et_part != null) {
            ll_et_part.setBackground(getResources().getDrawable(id));
        }
        return this;
    }

    public void setEtSearch(EditText etSearch) {
        this.etSearch = etSearch;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The key is the field's text, or empty when the field was cleared after a search.
     */
    public interface OnClickListener {
        void search(EditText editText, String key);
    }
}
