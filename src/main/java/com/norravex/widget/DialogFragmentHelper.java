/*
 * Shows a layout, given by resource id, as a dialog fragment. newInstance stores the id,
 * onCreateView inflates it, and onViewCreated passes the view, wrapped in a ViewHelper, to the
 * listener together with the fragment.
 */
package com.norravex.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norravex.kits.utils.viewhelper.ViewHelper;

/**
 * A dialog fragment of a layout; the listener wires its views once they exist.
 */
public class DialogFragmentHelper extends DialogFragment {

    public interface OnViewCreatedListener {
        void onViewCreated(ViewHelper viewHelper, DialogFragmentHelper fragment);
    }

    private static final String LAYOUT = "layout";
    private OnViewCreatedListener listener;

    public static DialogFragmentHelper newInstance(int layoutId) {
        DialogFragmentHelper fragment = new DialogFragmentHelper();
        Bundle args = new Bundle();
        // The id is kept in the arguments so a fragment recreated by the system can still inflate
        // its layout.
        args.putInt(LAYOUT, layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    public DialogFragmentHelper setListener(OnViewCreatedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(LAYOUT), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is a plain field rather than an argument, so a fragment the system
        // recreates has none and its views are left unwired.
        if (listener != null) {
            listener.onViewCreated(new ViewHelper(view), this);
        }
    }
}
