/*
 * Shows a red packet chat message as a single text line inside a chat bubble. newView inflates the
 * layout and stores its text and background views in a ViewHolder. bindView picks a right or left
 * bubble from the message direction and sets the message text. The ProviderTag asks the chat list
 * to show the sender's portrait and the send progress, without centring the item. Summary and
 * click callbacks are left empty.
 */
package com.norravex.business.rong;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norravex.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 红包消息展示
 */

@ProviderTag(
        messageContent = RongRedPacketMessage.class,
        showPortrait = true,
        showProgress = true,
        centerInHorizontal = false)
public class RongRedPacketMessageProvider  extends IContainerItemProvider.MessageProvider<RongRedPacketMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        // Inflated with a null parent; the holder saved as the tag is what bindView casts back.
        View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_red_packet,null);
        ViewHolder holder = new ViewHolder();
        holder.message = view.findViewById(R.id.textView1);
        holder.view = view.findViewById(R.id.rc_img);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int position, RongRedPacketMessage content, UIMessage message) {

        Message.MessageDirection messageDirection = message.getMessageDirection();
        ViewHolder holder = (ViewHolder) v.getTag();


            // Sent messages take the right-hand bubble and received ones the left, matching the
            // other providers here.
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.view.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right);
            } else {
                holder.view.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
            }

            holder.message.setText(content.getMessage());


    }

    @Override
    public Spannable getContentSummary(RongRedPacketMessage rongRedPacketMessage) {
        return null;
    }



    @Override
    public void onItemClick(View view, int i, RongRedPacketMessage rongRedPacketMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, RongRedPacketMessage rongRedPacketMessage, UIMessage uiMessage) {

    }

    /**
     * Holds the bubble background view and the text view found in newView.
     */
    class ViewHolder {
        View view;
        TextView message;
    }
}
