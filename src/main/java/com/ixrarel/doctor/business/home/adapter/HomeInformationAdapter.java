/*
 * Shows health news in a RecyclerView with title, source, read count, time and cover image. Every
 * tap opens InformationWebActivity on an H5 news URL built from the item id and the current user's
 * id and token. The adapter owns its list: addData appends, setData replaces and clearData
 * empties, and each one then calls notifyDataSetChanged. Unlike HealthAdapter, there is no
 * branching on content type or link.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norravex.common.HealthNewsViewBinder;
import com.norravex.kits.utils.TimeUtil;
import com.norravex.net.RetrofitManager;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.home.information.InformationWebActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeInformationAdapter extends RecyclerView.Adapter<HomeInformationAdapter.ViewHolder> {

    /**
     * Created here and never reassigned, so it is never null and the rows never share the caller's
     * list.
     */
    private List<HealthNewsViewBinder.HealthNews> data = new ArrayList<>();
    private Context context;

    public HomeInformationAdapter(Context context){
        this.context = context;
    }

    public void addData(List<HealthNewsViewBinder.HealthNews> list){
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData(){
        if (data!=null){
            data.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clears and then copies, so after the call the rows match the passed list exactly; example:
     * 10 shown items and a 3-item list leave 3 rows.
     */
    public void setData(List<HealthNewsViewBinder.HealthNews> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HealthNewsViewBinder.HealthNews message = data.get(position);
        holder.item_title.setText(message.getTitle());
        holder.item_author.setText(message.getSourceName());
        // Example: 42 reads gives "42" followed by the fixed label suffix.
        holder.item_readNum.setText(String.valueOf(message.getReadTimes() + "阅读"));
        holder.tv_time.setText(TimeUtil.milliToDateFour(message.createTime));
        // Glide.with(context) ties the image load to that context's lifecycle.
        Glide.with(context).load(message.getImageUrl()).into(holder.item_logo);
        holder.itemView.setOnClickListener((View v) -> {
            // Built when the row is tapped, so the user id and token are read as they are at that
            // moment.
            String s =  RetrofitManager.getH5Url()+"/#/news?id="+message.id+"&loginId="+DoctorInfoConfig.instance().getUserInfo().getId()+"&token="+ DoctorInfoConfig.instance().getUserInfo().getToken();
            Intent intent = new Intent(context, InformationWebActivity.class);
            // NEW_TASK is what lets startActivity work when the stored context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title","行业资讯");
            // This adapter passes state 1, while HealthAdapter passes 0 to the same activity.
            intent.putExtra("state",1);
            intent.putExtra("id",message.getId());
            intent.putExtra("model",message);
            intent.putExtra("url",s);
            context.startActivity(intent);
        });
    }

    @Override
    public HomeInformationAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_fragment, null);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_title;
        TextView item_author;
        TextView item_readNum;
        ImageView item_logo;
        /**
         * This field hides RecyclerView.ViewHolder.itemView, so holder.itemView in
         * onBindViewHolder is the RelativeLayout with id itemView, and taps are caught there
         * rather than on the inflated root.
         */
        RelativeLayout itemView;
        TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            item_title = view.findViewById(R.id.tv_title);
            item_author = view.findViewById(R.id.tv_from);
            item_readNum = view.findViewById(R.id.tv_read_count);
            tv_time = view.findViewById(R.id.tv_time);
            item_logo = view.findViewById(R.id.iv_cover);
            itemView = view.findViewById(R.id.itemView);
        }
    }

}
