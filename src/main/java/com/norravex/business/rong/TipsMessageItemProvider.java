/*
 * Draws TipsMessageContent items as two text lines and reacts to taps. newView records each line's
 * original text colours in the ViewHolder, so bindView can restore them when a message has no
 * colour set. bindView shows a line only when its flag is 1 and applies its colour and text. A tap
 * on a message with content type 1212 posts a NotifyEvent with that code.
 */
package com.norravex.business.rong;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norravex.R;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.event.NotifyEvent;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = TipsMessageContent.class)
public class TipsMessageItemProvider extends IContainerItemProvider.MessageProvider<TipsMessageContent> {


    public void TipsMessageItemProvider() {
    }

    class ViewHolder {
        TextView tip1;
        TextView tip2;
        /**
         * The colours from the layout, captured once per inflated view; they reset colours on
         * recycled rows when a message's colour is 0.
         */
        ColorStateList defaultColor1;
        ColorStateList defaultColor2;

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rong_tips_message, null);

        ViewHolder holder = new ViewHolder();
        holder.tip1 = view.findViewById(R.id.tv_tip1);
        holder.tip2 = view.findViewById(R.id.tv_tip2);
        holder.defaultColor1 = holder.tip1.getTextColors();
        holder.defaultColor2 = holder.tip2.getTextColors();

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int position, TipsMessageContent content, UIMessage message) {

        ViewHolder holder = (ViewHolder) v.getTag();

        // A flag of 1 shows the line and any other value hides it. Both cases are set because the
        // view may be reused.
        holder.tip1.setVisibility(content.getShow1() == 1 ? View.VISIBLE: View.GONE);
        holder.tip2.setVisibility(content.getShow2() == 1 ? View.VISIBLE: View.GONE);
        // A colour of 0 falls back to the saved default; without this, a recycled view would keep
        // the previous message's custom colour.
        if(content.getColor1() != 0) {
            holder.tip1.setTextColor(content.getColor1());
        } else {
            holder.tip1.setTextColor(holder.defaultColor1);
        }

        if(content.getColor2() != 0) {
            holder.tip2.setTextColor(content.getColor2());
        } else {
            holder.tip2.setTextColor(holder.defaultColor2);
        }
        holder.tip1.setText(content.getStr1());
        holder.tip2.setText(content.getStr2());


    }

    @Override
    public Spannable getContentSummary(TipsMessageContent data) {
        // Shown in the conversation list as "(tip message) tap to view", whatever the content.
        return new SpannableString("(提示消息)点击查看");
    }

    @Override
    public void onItemClick(View view, int i, TipsMessageContent content, UIMessage message) {
        // Only content type 1212 reacts to a tap; the event is built with code 1212 and null data.
        if (content.getContentype() == 1212) {
            EventBusUtils.post(new NotifyEvent(1212, null));
        }
    }
}
