// Stand-in for RongCloud's ConversationListFragment: the stored conversations of the types its uri names
// (rong://<package>/conversationlist?private=false&...), latest first; a tap opens the conversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends UriFragment {
    private ConversationListAdapter adapter;
    private final Runnable refresh = this::onRestoreUI;

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.rc_fr_conversationlist, container, false);
        ListView list = root.findViewById(R.id.rc_list);
        adapter = onResolveAdapter(getActivity());
        adapter.setOnPortraitItemClick(new ConversationListAdapter.OnPortraitItemClick() {
            @Override
            public void onPortraitItemClick(View view, UIConversation conversation) {
                open(conversation);
            }

            @Override
            public boolean onPortraitItemLongClick(View view, UIConversation conversation) {
                return false;
            }
        });
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(adapter.getItem(position)));
        RongIMClient.getInstance().addStoreObserver(refresh);
        onRestoreUI();
        return root;
    }

    private void open(UIConversation conversation) {
        RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                conversation.getConversationTargetId(), conversation.getUIConversationTitle());
    }

    /** Reloads the list from the store. */
    public void onRestoreUI() {
        if (adapter == null || getUri() == null) return;
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (getUri().getQueryParameter(type.getName()) != null) types.add(type);
        }
        adapter.clear();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList(types.toArray(new Conversation.ConversationType[0]))) {
            adapter.add(UIConversation.obtain(conversation), adapter.getCount());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreObserver(refresh);
        super.onDestroyView();
    }
}
