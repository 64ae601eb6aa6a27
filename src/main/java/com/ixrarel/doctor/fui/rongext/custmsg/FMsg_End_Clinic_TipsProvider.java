/*
 * Renders each content message as a row in the chat list, linked to its message class by the
 * ProviderTag annotation. newView inflates the row and caches its text view in a holder, and
 * bindView copies content into that view for each message.
 */
package com.ixrarel.doctor.fui.rongext.custmsg;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrarel.doctor.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = FMsg_End_Clinic_Tips.class)
public class FMsg_End_Clinic_TipsProvider extends IContainerItemProvider.MessageProvider<FMsg_End_Clinic_Tips> {

    class ViewHolder {

        TextView tv_content_tip;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The null parent keeps the row unattached; setTag stores the holder so recycled rows skip
        // the view lookup.
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_f_end_tips, null);

        ViewHolder holder = new ViewHolder();
        holder.tv_content_tip =  view.findViewById(R.id.tv_content_tip);

        view.setTag(holder);
        return view;
    }


    @Override
    public void bindView(View v, int position, FMsg_End_Clinic_Tips content, UIMessage UIMessage) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // A null content appears as empty text, as TextView treats null as an empty string.
        holder.tv_content_tip.setText(content.getContent());

    }

    @Override
    public Spannable getContentSummary(FMsg_End_Clinic_Tips data) {
        // The summary is fixed and ignores content.
        return new SpannableString("(提示消息)点击查看");
    }

    public void FMsg_End_Clinic_TipsProvider() {

    }

    @Override
    public void onItemClick(View view, int position, FMsg_End_Clinic_Tips content, UIMessage message) {

    }
}
