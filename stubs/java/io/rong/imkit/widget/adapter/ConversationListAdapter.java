// Stand-in for RongCloud's ConversationListAdapter: the rows of a conversation list (title, summary, time, unread).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.RongDateUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    public interface OnPortraitItemClick {
        void onPortraitItemClick(View view, UIConversation conversation);

        boolean onPortraitItemLongClick(View view, UIConversation conversation);
    }

    private final Context context;
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void setOnPortraitItemClick(OnPortraitItemClick onPortraitItemClick) {
    }

    public void add(UIConversation conversation, int position) {
        items.add(position, conversation);
    }

    public void add(UIConversation conversation) {
        items.add(conversation);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        for (int i = 0; i < 2; i++) row.addView(new TextView(context));
        return row;
    }

    protected void bindView(View view, int position, UIConversation data) {
        LinearLayout row = (LinearLayout) view;
        String unread = data.getUnReadMessageCount() > 0 ? "  (" + data.getUnReadMessageCount() + ")" : "";
        ((TextView) row.getChildAt(0)).setText(data.getUIConversationTitle() + unread + "  "
                + RongDateUtils.getConversationListFormatDate(data.getUIConversationTime(), context));
        ((TextView) row.getChildAt(1)).setText(data.getConversationContent());
    }
}
