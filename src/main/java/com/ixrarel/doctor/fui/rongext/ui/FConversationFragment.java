/*
 * Overrides the adapter hook to return the app's FMessageListAdapter. It lets the IM library build
 * the conversation view, then finds the library's rc_extension view. A new FrameLayout is inserted
 * just before that view, in the same parent.
 */
package com.ixrarel.doctor.fui.rongext.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.rongext.adapter.FMessageListAdapter;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * 会话界面: the conversation drawn through FMessageListAdapter, with an empty external container
 * (frosty_fl_content_external) between the message list and the input for subclasses to fill.
 */
public class FConversationFragment extends ConversationFragment {

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new FMessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The library layout must contain rc_extension; otherwise extension is null and getParent
        // throws.
        View extension = root.findViewById(R.id.rc_extension);
        ViewGroup parent = (ViewGroup) extension.getParent();
        FrameLayout external = new FrameLayout(getContext());
        // A fixed id lets subclasses find the container with findViewById.
        external.setId(R.id.frosty_fl_content_external);
        // Inserting at the extension's current index pushes the extension down one place, so the
        // container sits directly above it. The LinearLayout params expect that parent to be a
        // LinearLayout.
        parent.addView(external, parent.indexOfChild(extension),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
