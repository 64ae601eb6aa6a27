/*
 * Lists the selectable check items of a health-check detail with their male and female prices, and
 * toggles an item's selection when its row is tapped. A tap is refused for an item priced zero for
 * both sexes. A tap on a single-sex item is also refused when any item already selected has no
 * price for that sex, so a male-only item cannot be added next to a female-only one by tapping. An
 * accepted tap flips the item's isSel flag, rebinds all rows and then calls the registered
 * OnNotifyListener. setOrder decides whether the selection icon shows.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.uitls.DialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.HhcDetailBean;
import com.ixrarel.doctor.utils.DoubleUtils;

import java.util.List;

public class HhcDetailSelProjectAdapter extends BaseQuickAdapter<HhcDetailBean.ItemList, BaseViewHolder> {
    private int chooseNum;
    /**
     * When true, the iv_sel view is hidden on every row (see convert).
     */
    private boolean isOrder;

    public HhcDetailSelProjectAdapter(List<HhcDetailBean.ItemList> data) {
        super(R.layout.item_hhc_detail_sel_project, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }

    public void setOnNotifyListener(OnNotifyListener onNotifyListener) {
        this.onNotifyListener = onNotifyListener;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    /**
     * This listener is optional; while it is null, taps still toggle the selection but nothing is
     * told.
     */
    private OnNotifyListener onNotifyListener;

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, HhcDetailBean.ItemList item) {
        TextView tvMan = helper.getView(R.id.tv_price_man);
        TextView tvWman = helper.getView(R.id.tv_price_wman);
        // Equal prices show one price in tvMan with no label, and when both prices are zero both
        // views are hidden.
        if (item.getManPrice() == item.getWomanPrice()) {
            tvWman.setVisibility(View.GONE);
            if (item.getManPrice() != 0){
                tvMan.setVisibility(View.VISIBLE);
                tvMan.setText("￥"+ DoubleUtils.toTwoDouble(item.getManPrice()));
            }else {
                tvMan.setVisibility(View.GONE);
            }
        }else {
            // When the prices differ, each view shows only if its price is nonzero. The (男)/(女)
            // labels go on the prices only when both are nonzero; a single nonzero price is
            // labelled through the name instead.
            tvMan.setVisibility(item.getManPrice() == 0 ? View.GONE : View.VISIBLE);
            tvWman.setVisibility(item.getWomanPrice() == 0 ? View.GONE : View.VISIBLE);
            if (item.getManPrice() != 0 && item.getWomanPrice() != 0) {
                tvMan.setText("￥"+ DoubleUtils.toTwoDouble(item.getManPrice())+"(男)");
                tvWman.setText("￥"+DoubleUtils.toTwoDouble(item.getWomanPrice())+"(女)");

            }else {
                tvMan.setText("￥"+ DoubleUtils.toTwoDouble(item.getManPrice()));
                tvWman.setText("￥"+DoubleUtils.toTwoDouble(item.getWomanPrice()));
            }
        }
        // setGone(id, true) keeps a view visible in this library, so iv_sel appears only outside
        // order mode.
        helper.setGone(R.id.iv_sel, !isOrder);
        String sex = "";
        // Example: man 120 and woman 0 give the name suffix (男); tvMan shows ￥ and 120 through
        // DoubleUtils.toTwoDouble, and tvWman is gone.
        if (item.getManPrice() != 0 && item.getWomanPrice()==0){
            sex="(男)";
        }else if (item.getManPrice() == 0 && item.getWomanPrice()!=0){
            sex = "(女)";
        }
        helper.setText(R.id.tv_name, item.getCheckName()+sex);
        helper.setText(R.id.tv_content, item.getSignificance());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reads the adapter's whole data list, not only the visible rows, so
                // selections that are off screen count too.
                List<HhcDetailBean.ItemList> mApps = mData;
                // Codes: 2 means priced for both sexes, 1 man only, 0 woman only and 3 neither;
                // only code 3 is refused outright.
                int clickSex = 0;
                if (item.getWomanPrice() != 0 && item.getManPrice() != 0) {
                    clickSex = 2;
                } else if (item.getManPrice() != 0 && item.getWomanPrice()==0) {
                    //男
                    clickSex = 1;
                } else if (item.getWomanPrice() != 0 && item.getManPrice()==0) {
                    //女
                    clickSex = 0;
                }else {
                    clickSex = 3;
                }
                if (clickSex == 3){
                    DialogUtil.toast(helper.itemView.getContext(),"当前选择的体检项目不可用！");
                    return;
                }
                //判断性别
                boolean isClick = true;
                // Example: a selected item with man 100 and woman 0 blocks a tap on an item with
                // man 0 and woman 80, because that tap has code 0 and the selected item's woman
                // price is zero. Code 2 skips both checks.
                for (int i = 0; i < mApps.size(); i++) {
                    if (mApps.get(i).isSel()) {
                        if (clickSex == 0){
                            //选择的是女
                            if (mApps.get(i).getWomanPrice() == 0){
                                isClick = false;
                                break;
                            }
                        }else if (clickSex == 1){
                            if (mApps.get(i).getManPrice() == 0){
                                isClick = false;
                                break;
                            }
                        }
                    }
                }

                if (isClick) {
                    // The item is toggled first, then every row is rebound, and only then is the
                    // listener called, so it reads the updated isSel flags.
                    item.setSel(!item.isSel());
                    notifyDataSetChanged();
                    if (onNotifyListener != null) {
                        onNotifyListener.onNotify();
                    }
                } else {
                    DialogUtil.toast(helper.itemView.getContext(),"体检项目冲突！");
                }
            }
        });
    }
    /**
     * Callback fired after each accepted selection toggle.
     */
    public interface OnNotifyListener {

        void onNotify();

    }
}
