/*
 * Renders each times message as a row in the chat list. The ProviderTag annotation binds this
 * provider to that message class. newView builds a row once and caches its text view, and bindView
 * fills the row for each message it shows.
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

@ProviderTag(messageContent = FMsg_Begin_Clinic_Tips.class)
public class FMsg_Begin_Clinic_TipsProvider extends IContainerItemProvider.MessageProvider<FMsg_Begin_Clinic_Tips> {

    class ViewHolder {

        TextView tv_content_time;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with a null parent, so nothing is attached to group here; the holder saved by
        // setTag lets bindView reuse the lookup on recycled rows.
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_f_begin_tips, null);

        ViewHolder holder = new ViewHolder();
        holder.tv_content_time =  view.findViewById(R.id.tv_content_time);

        view.setTag(holder);
        return view;
    }


    @Override
    public void bindView(View v, int position, FMsg_Begin_Clinic_Tips content, UIMessage UIMessage) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // A null times shows as empty text, since TextView treats null as an empty string.
        holder.tv_content_time.setText(content.getTimes());

    }

    @Override
    public Spannable getContentSummary(FMsg_Begin_Clinic_Tips data) {
        // Returns the same fixed summary for every message, whatever times holds.
        return new SpannableString("(提示消息)点击查看");
    }

    public void FMsg_Begin_Clinic_TipsProvider() {

    }

    @Override
    public void onItemClick(View view, int position, FMsg_Begin_Clinic_Tips content, UIMessage message) {

    }
}
