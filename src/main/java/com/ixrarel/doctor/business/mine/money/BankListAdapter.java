/*
 * Binds bank cards to card-styled rows showing the bank name, a masked number that keeps only the
 * last four characters, and a background chosen by position. It works on the list it was given, so
 * addData changes the owning activity's list at the same time.
 */
package com.ixrarel.doctor.business.mine.money;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.BankCardBean;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankListViewHolder> {

    private List<BankCardBean> data;
    private Context context;
    private OnItemClickListener listener;

    public BankListAdapter(Context context, List<BankCardBean> data, OnItemClickListener l) {
        this.context = context;
        this.data = data;
        this.listener = l;
    }

    /**
     * Clears and refills the shared list in place before redrawing every row.
     */
    public void addData(List<BankCardBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(BankListViewHolder holder, int position) {


        holder.tvName.setText(data.get(position).getBankName());
        // Expects at least four characters: for a 19-character number, substring(15, 19) gives the
        // last four.
        int length = data.get(position).getBankNum().length();
        holder.tv_number.setText(String.format("**** **** **** %s", data.get(position).getBankNum().substring(length - 4, length)));

        // Multiples of 3 are tested first, so positions 0, 3, 6 and 9 are green; of the rest, even
        // positions such as 2, 4 and 8 are blue and odd ones such as 1, 5 and 7 are red.
        if (position % 3 == 0) {
            holder.cardBg.setBackgroundResource(R.drawable.bind_bank_card_green_bg);
        } else if (position % 2 == 0) {
            holder.cardBg.setBackgroundResource(R.drawable.bind_bank_card_blue_bg);
        } else {
            holder.cardBg.setBackgroundResource(R.drawable.bind_bank_card_red_bg);

        }
        // The lambda captures the bound position and looks the card up in the list only when the
        // click happens.
        holder.cardBg.setOnClickListener(view -> {
            listener.onItemClick(data.get(position));
        });


    }

    @Override
    public BankListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_bank_layout, null);
        return new BankListViewHolder(v);
    }

    class BankListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cardBg;
        TextView tvName;
        TextView tv_number;

        public BankListViewHolder(View itemView) {
            super(itemView);
            cardBg = itemView.findViewById(R.id.cardBg);
            tvName = itemView.findViewById(R.id.tv_name);
            tv_number = itemView.findViewById(R.id.tv_number);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BankCardBean bank);
    }
}
