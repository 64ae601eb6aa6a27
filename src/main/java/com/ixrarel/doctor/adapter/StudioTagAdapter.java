/*
 * Shows tag chips whose look depends on whether each tag is in a selection list set by the caller.
 * Call setSelectedTags, then refresh the list, for changes to show.
 */
package com.ixrarel.doctor.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norravex.base.adapter.BbAdapter;
import com.norravex.entity.StudioTagBean;
import com.ixrarel.doctor.R;

import java.util.List;

public class StudioTagAdapter extends BbAdapter<StudioTagBean> {

    /**
     * Held by reference, not copied; membership is checked with contains, so it depends on
     * StudioTagBean.equals.
     */
    private List<StudioTagBean> mSelectedTags;

    public StudioTagAdapter(Activity activity) {
        super(activity, new int[]{R.layout.list_item_studio_tag});
    }

    @Override
    public int getCount() {
        // Only delegates to the base count.
        return super.getCount();
    }

    public void setSelectedTags(List<StudioTagBean> selectedTags) {
        mSelectedTags = selectedTags;
    }

    @Override
    public void convert(ViewHolder holder, StudioTagBean item) {
        View content = holder.getView(R.id.content);
        TextView title = holder.getView(R.id.title);
        title.setText(item.name);
        // With no selection list set, only the title is bound and the chip keeps whatever
        // background and colour the reused view last had.
        if (mSelectedTags == null) {
            return;
        }
        if (!mSelectedTags.contains(item)) {
            content.setBackgroundResource(R.drawable.bg_studio_tag_normal);
            title.setTextColor((content.getResources().getColor(R.color.studio_tag)));
        } else {
            content.setBackgroundResource(R.drawable.bg_studio_tag_selected);
            title.setTextColor((content.getResources().getColor(R.color.white)));
        }
    }
}
