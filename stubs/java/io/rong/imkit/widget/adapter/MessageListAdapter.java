// Stand-in for RongCloud's MessageListAdapter: the rows of a conversation. Each row holds the portraits,
// the sender name and a container where the provider registered for the message's type draws it.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    public static class ViewHolder {
        public TextView nameView;
        public ImageView leftIconView;
        public ImageView rightIconView;
        public FrameLayout layout;
        View contentView;
        IContainerItemProvider.MessageProvider provider;
    }

    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<UIMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessage().getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    public IContainerItemProvider.MessageProvider providerOf(UIMessage message) {
        return RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
    }

    protected View newView(Context context, int position, ViewGroup group) {
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(size / 4, size / 4, size / 4, size / 4);
        ViewHolder holder = new ViewHolder();
        holder.leftIconView = portrait(context);
        holder.rightIconView = portrait(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        holder.nameView = new TextView(context);
        FrameLayout frame = new FrameLayout(context);
        holder.layout = new FrameLayout(context);
        frame.addView(holder.layout, new FrameLayout.LayoutParams(-2, -2));
        column.addView(holder.nameView);
        column.addView(frame, new LinearLayout.LayoutParams(-1, -2));
        row.addView(holder.leftIconView, new LinearLayout.LayoutParams(size, size));
        row.addView(column, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(holder.rightIconView, new LinearLayout.LayoutParams(size, size));
        row.setTag(holder);
        return row;
    }

    private static ImageView portrait(Context context) {
        ImageView view = new ImageView(context);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /** Lays the row out by direction and the provider's tag, then has the provider draw the message. */
    @SuppressWarnings("unchecked")
    protected void bindView(View view, int position, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        IContainerItemProvider.MessageProvider provider = providerOf(message);
        if (provider == null) {
            holder.layout.removeAllViews();
            holder.provider = null;
            return;
        }
        if (holder.provider != provider) {
            holder.layout.removeAllViews();
            holder.contentView = provider.newView(context, holder.layout);
            holder.layout.addView(holder.contentView);
            holder.provider = provider;
        }
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        boolean portrait = tag == null || tag.showPortrait();
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        holder.leftIconView.setVisibility(portrait && !sent ? View.VISIBLE : View.GONE);
        holder.rightIconView.setVisibility(portrait && sent ? View.VISIBLE : View.GONE);
        UserInfo sender = sent ? null : RongContext.getInstance().getUserInfoFromCache(message.getSenderUserId());
        holder.nameView.setText(sender == null ? null : sender.getName());
        holder.nameView.setVisibility(sender == null ? View.GONE : View.VISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = tag != null && tag.centerInHorizontal() ? Gravity.CENTER : sent ? Gravity.RIGHT : Gravity.LEFT;
        holder.layout.setLayoutParams(params);
        provider.bindView(holder.contentView, position, message.getContent(), message);
    }
}
