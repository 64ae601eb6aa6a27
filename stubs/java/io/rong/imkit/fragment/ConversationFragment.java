// Stand-in for RongCloud's ConversationFragment: one conversation's stored messages in a list, drawn by
// the registered providers, above the input bar. Opening it marks the conversation read.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends UriFragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageListAdapter adapter;
    private ListView list;
    private RongExtension extension;
    private final Runnable refresh = this::refresh;

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        Uri uri = getUri();
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        list = root.findViewById(R.id.rc_list);
        adapter = onResolveAdapter(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onItem(view, position, false));
        list.setOnItemLongClickListener((parent, view, position, id) -> onItem(view, position, true));
        extension = root.findViewById(R.id.rc_extension);
        extension.setConversation(this, conversationType, targetId);
        RongIMClient.getInstance().addStoreObserver(refresh);
        refresh();
        return root;
    }

    @SuppressWarnings("unchecked")
    private boolean onItem(View view, int position, boolean longClick) {
        UIMessage message = adapter.getItem(position);
        RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
        if (listener != null && (longClick ? listener.onMessageLongClick(getActivity(), view, message.getMessage())
                : listener.onMessageClick(getActivity(), view, message.getMessage()))) return true;
        IContainerItemProvider.MessageProvider provider = adapter.providerOf(message);
        if (provider == null) return false;
        if (longClick) provider.onItemLongClick(view, position, message.getContent(), message);
        else provider.onItemClick(view, position, message.getContent(), message);
        return true;
    }

    private void refresh() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<UIMessage> rows = new ArrayList<>();
                        for (int i = messages.size() - 1; i >= 0; i--) rows.add(UIMessage.obtain(messages.get(i)));
                        adapter.setMessages(rows);
                        list.setSelection(rows.size() - 1);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreObserver(refresh);
        super.onDestroyView();
    }
}
