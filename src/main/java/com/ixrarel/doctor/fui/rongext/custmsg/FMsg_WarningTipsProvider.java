/*
 * Renders each content message as a chat row, tied to its message class by the ProviderTag
 * annotation. newView inflates the row and keeps its text view in a holder, and bindView sets that
 * view's text from each message.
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

@ProviderTag(messageContent = FMsg_WarningTips.class)
public class FMsg_WarningTipsProvider extends IContainerItemProvider.MessageProvider<FMsg_WarningTips> {

    class ViewHolder {

        TextView tv_content_warning;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent; the holder kept by setTag lets bindView reuse the lookup on
        // recycled rows.
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_f_warning_tips, null);

        ViewHolder holder = new ViewHolder();
        holder.tv_content_warning =  view.findViewById(R.id.tv_content_warning);

        view.setTag(holder);
        return view;
    }


    @Override
    public void bindView(View v, int position, FMsg_WarningTips content, UIMessage UIMessage) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // A null content shows as empty text, since TextView treats null as an empty string.
        holder.tv_content_warning.setText(content.getContent());

    }

    @Override
    public Spannable getContentSummary(FMsg_WarningTips data) {
        // Fixed summary, unaffected by content.
        return new SpannableString("(提示消息)点击查看");
    }

    public void FMsg_WarningTipsProvider() {

    }

    @Override
    public void onItemClick(View view, int position, FMsg_WarningTips content, UIMessage message) {

    }
}
