/*
 * Shows one of six fixed recommended-service cards per item. The layout and the text are chosen by
 * the item's type number. Each type from 1 to 6 is registered with its own layout in the
 * constructor. convert fills that layout's single TextView with a matching string resource,
 * rendered as HTML.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.patientManage.helper.MultipleItem;

import java.util.List;

public class RecommendServiceAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    Context context;
    public RecommendServiceAdapter(Context context,List<MultipleItem> data) {
        super(data);
        // The context is kept so convert can read string resources.
        this.context=context;
        // These type keys must match what MultipleItem.getItemType returns for each card.
        addItemType(1, R.layout.view_rs_jiangkangfengxian);
        addItemType(2, R.layout.view_rs_tijian);
        addItemType(3, R.layout.view_rs_privatedoctor);
        addItemType(4, R.layout.view_rs_familydoctor);
        addItemType(5, R.layout.view_rs_menzhenkuaizhen);
        addItemType(6, R.layout.view_rs_zhinengzhuangdai);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Each case writes only into the TextView of the layout registered for that type, so a
        // mismatch between the registered layout and the item type would look up a view that does
        // not exist.
        switch (item.getItemType()) {
            case 1:
                // Html.fromHtml lets the string resources carry inline markup such as bold or
                // colour.
                helper.setText(R.id.tv_cs_content1, Html.fromHtml(context.getString(R.string.tv_cs_content1)));

                break;
            case 2:
                helper.setText(R.id.tv_cs_content2, Html.fromHtml(context.getString(R.string.tv_cs_content2)));
                break;
            case 3:
                helper.setText(R.id.tv_cs_content3, Html.fromHtml(context.getString(R.string.tv_cs_content3)));

                break;
            case 4:
                helper.setText(R.id.tv_cs_content4, Html.fromHtml(context.getString(R.string.tv_cs_content4)));
                break;
            case 5:
                helper.setText(R.id.tv_cs_content5, Html.fromHtml(context.getString(R.string.tv_cs_content5)));
                break;
            case 6:
                helper.setText(R.id.tv_cs_content6, Html.fromHtml(context.getString(R.string.tv_cs_content6)));
                break;
            default:
                break;
        }
    }
}
