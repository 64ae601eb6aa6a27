/*
 * Binds each AddressInfo to an address row and passes three row taps to listeners the host sets.
 * The edit button sends the item and its current position to CallBack. The delete button sends the
 * item's id to DeleteLocation. A tap on the whole row sends the item to CheckItem. Each listener
 * is checked for null when the tap happens, so a tap before its setter has been called does
 * nothing.
 */
package com.ixrarel.doctor.business.diss.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.diss.bean.AddressInfo;

import java.util.List;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressInfo, BaseViewHolder> {
    public interface DeleteLocation{
        void deleteLocation(int position);
    }
    public interface CheckItem{
        void getCheckLocation(AddressInfo addressInfo);
    }
    public DeleteLocation mDetele;
    public CheckItem mCheckItem;
    public AddressManagerAdapter(List<AddressInfo> data) {
        super(R.layout.i_address_manager, data);
    }


    private AddressManagerAdapter.CallBack callBack;

    public void setCallBack(AddressManagerAdapter.CallBack c) {
        this.callBack = c;
    }

    public void setmCheckItem(CheckItem mCheckItem) {
        this.mCheckItem = mCheckItem;
    }

    public void setmDetele(DeleteLocation mDetele) {
        this.mDetele = mDetele;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo item) {
        int pos = helper.getLayoutPosition();
        TextView morenText= (TextView) helper.getView(R.id.oneMore);
        // The default badge shows only when isDefault equals 1. Otherwise it is hidden explicitly,
        // so a recycled row does not keep the badge of the item it showed before.
        if (item.isDefault==1){
            morenText.setVisibility(View.VISIBLE);
        }else {
            morenText.setVisibility(View.GONE);
        }
        helper.setText(R.id.name,item.name);
        helper.setText(R.id.phone,item.telePhone);
        // Area and detail are joined with no separator between them.
        helper.setText(R.id.addressContent,item.area+item.detail);
        helper.getView(R.id.bian).setOnClickListener(v->{
            if (callBack!=null){
                // The position is read at tap time, not captured at bind time, so it stays correct
                // if items shift after binding.
                callBack.addinfo(item,helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.tvDeleteAddress).setOnClickListener(v->{
            if (mDetele!=null){
                mDetele.deleteLocation(item.id);
            }
        });
        helper.getView(R.id.itemLayout).setOnClickListener(v->{
            if (mCheckItem!=null){
                mCheckItem.getCheckLocation(item);
            }
        });

    }

    public interface CallBack{
        void addinfo(AddressInfo addressInfo,int postion);
}
}
