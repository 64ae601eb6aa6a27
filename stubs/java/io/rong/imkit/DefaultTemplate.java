// Stand-in for RongCloud's built-in providers: draws text, image and voice messages as a bubble.
package io.rong.imkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

class DefaultTemplate extends IContainerItemProvider.MessageProvider<MessageContent> {
    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    @Override
    public void bindView(View view, int position, MessageContent content, UIMessage message) {
        TextView text = (TextView) view;
        text.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND
                ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        text.setText(getContentSummary(content));
        Drawable thumb = null;
        if (content instanceof ImageMessage && ((ImageMessage) content).getThumUri() != null) {
            thumb = Drawable.createFromPath(((ImageMessage) content).getThumUri().getPath());
        }
        text.setCompoundDrawablesWithIntrinsicBounds(null, thumb, null, null);
    }

    @Override
    public Spannable getContentSummary(MessageContent content) {
        if (content instanceof TextMessage) {
            String text = ((TextMessage) content).getContent();
            return new SpannableString(text == null ? "" : text);
        }
        if (content instanceof ImageMessage) return new SpannableString("[图片]");
        if (content instanceof VoiceMessage) return new SpannableString("[语音] " + ((VoiceMessage) content).getDuration() + "\"");
        return new SpannableString("");
    }

    /**
     * Does nothing here; RongCloud's image and voice providers open the picture or play the clip.
     */
    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
    }
}
