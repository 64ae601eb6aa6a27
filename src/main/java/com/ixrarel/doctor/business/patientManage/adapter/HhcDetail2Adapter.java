/*
 * Binds each check item of one group: its name with a sex tag, its significance, and optionally
 * its price. The first row hides the divider line and the last row gets a rounded bottom
 * background, so the group reads as one card. Prices show only after setShowPrice(true) and only
 * while the total price is not positive.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.HhcDetailBean;
import com.ixrarel.doctor.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class HhcDetail2Adapter extends BaseQuickAdapter<HhcDetailBean.ItemList, BaseViewHolder> {
    /**
     * Used to find the last position; it refers to the same list given to the super constructor.
     */
    private List<HhcDetailBean.ItemList> data = new ArrayList<>();
    private double totalPrice;
    private boolean isShowPrice;

    public HhcDetail2Adapter(List<HhcDetailBean.ItemList> data) {
        super(R.layout.item_hhc_detail2, data);
        this.data = data;
    }


    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, HhcDetailBean.ItemList item) {
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        TextView tv_price = helper.getView(R.id.tv_price);
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.view_line,false);
        } else {
            helper.setGone(R.id.view_line,true);
        }
        // Compares against data.size()-1, so only the final item gets the rounded bottom.
        if (helper.getLayoutPosition() == data.size()-1) {
            ll_bg.setBackgroundResource(R.drawable.s_c_whit_bottom_5);
        }  else {
            ll_bg.setBackgroundResource(R.color.white);
        }
        // The tag marks items priced for one sex only: a man price with a woman price of 0 gives
        // the male tag, the reverse gives the female tag, and both or neither gives no tag.
        String str = "";
        if (item.getManPrice() != 0 && item.getWomanPrice() == 0) {
            str = "(男)";
        } else if (item.getManPrice() == 0 && item.getWomanPrice() != 0) {
            str = "(女)";
        }
        helper.setText(R.id.tv_name, item.getCheckName() + str);
        helper.setText(R.id.tv_content, item.getSignificance());
        if (isShowPrice) {
            // A positive total hides every item price.
            if (totalPrice > 0) {
                tv_price.setVisibility(View.GONE);
            } else {
                tv_price.setVisibility(View.VISIBLE);
                // Example: man 0 and woman 80 shows the woman price; both 50 shows a single price;
                // woman 80 and man 60 shows the woman price, then the man price on a second line;
                // both 0 leaves the text blank.
                if (item.getManPrice() == item.getWomanPrice()) {
                    if (item.getManPrice() == 0) {
                        tv_price.setText("");
                    } else {
                        tv_price.setText("￥" + DoubleUtils.toTwoDouble(item.getManPrice()));
                    }
                } else {
                    if (item.getManPrice() == 0) {
                        tv_price.setText("￥" + DoubleUtils.toTwoDouble(item.getWomanPrice()));
                    }  else if (item.getWomanPrice() == 0) {
                        tv_price.setText("￥" + DoubleUtils.toTwoDouble(item.getManPrice()));
                    } else {
                        tv_price.setText("￥" + DoubleUtils.toTwoDouble(item.getWomanPrice()) + "(女)" + "\n" + "￥" + DoubleUtils.toTwoDouble(item.getManPrice()) + "(男)");
                    }

                }
            }
        } else {
            tv_price.setVisibility(View.GONE);
        }

    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
