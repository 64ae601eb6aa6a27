/*
 * Lists the receivers of a message with avatar, nickname and a delivery status label. Both the
 * label's text and its color come from the status code. The context passed to the constructor is
 * used for inflating rows and for resolving colors.
 */
package com.ixrarel.doctor.fui.fadater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.MessageRecordBean;

import java.util.List;

public class ReceiverListAdapter extends RecyclerView.Adapter<ReceiverListAdapter.ViewHolder> {
    private Context mContext;
    List<MessageRecordBean.ItemListBean> dataList;
    public ReceiverListAdapter(Context context, List<MessageRecordBean.ItemListBean>dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiverListAdapter.ViewHolder holder, int position) {
        MessageRecordBean.ItemListBean dataBean = dataList.get(position);
        GlideUtils.setUserHeadImage(holder.iv_head,dataBean.getHeadImageUrl());
        holder.tv_name.setText(dataBean.getNickName());
        String text = "";
        // Default color, kept for statuses 1 and 2.
        int colorId = R.color.color_14af9c;
        // Status 0 shows 待发送 (pending) and 3 shows 发送失败 (failed), each with its own color. Status
        // 1 shows 发送成功 (sent) and 2 shows 已读 (read). Any other code leaves the text empty and uses
        // color_new_title.
        switch (dataBean.getStatus()) {
            case 0:
                colorId = R.color.color_f5a623;
                text = "待发送";
                break;
            case 1:
                text = "发送成功";
                break;
            case 2:
                text = "已读";
                break;
            case 3:
                colorId = R.color.color_FF3D3D;
                text = "发送失败";
                break;
            default:
                colorId = R.color.color_new_title;
                break;
        }
        holder.tv_state.setText(text);
        // ContextCompat turns the resource id into a color int; setTextColor would read the raw id
        // as a color value.
        holder.tv_state.setTextColor(ContextCompat.getColor(mContext,colorId));
    }

    @NonNull
    @Override
    public ReceiverListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets the parent's layout
        // params and RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_receiver, parent,
                false);
        return new ReceiverListAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name, tv_state;

        public ViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_state = view.findViewById(R.id.tv_state);
        }
    }

}
