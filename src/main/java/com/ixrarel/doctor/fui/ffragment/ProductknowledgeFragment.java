/*
 * Shows the knowledge entries of one DrugsBean passed in through the arguments, with its study end
 * time in a header. injectFragment reads the bean and calls setData, which either builds a
 * YaoDianKnowledgeAdapter and shows the list or shows the empty view when the bean has no entries.
 * update, an event subscriber run on the main thread, swaps in the entries of a newer bean and
 * falls back to setData when no adapter exists yet.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.YaoDianKnowledgeAdapter;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.DrugsBean;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ProductknowledgeFragment extends BaseFragment {


    RecyclerView recyclerView;

    LinearLayout lcontent;
    View empty;
    TextView tv_important_time;
    YaoDianKnowledgeAdapter adapter;
    DrugsBean mdrugsBean;

    /**
     * The bean is stored under the key "data" that injectFragment reads, so the fragment must be
     * created through this method.
     */
    public static ProductknowledgeFragment newInstance(DrugsBean drugsBean) {
        Bundle bundle = new Bundle();
        ProductknowledgeFragment fragment = new ProductknowledgeFragment();
        bundle.putParcelable("data", drugsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectFragment(View view) {
        lcontent = (LinearLayout) findViewById(R.id.ll1);
        empty = findViewById(R.id.ic_emty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        tv_important_time = (TextView) findViewById(R.id.tv_important_time);
        mdrugsBean = getArguments().getParcelable("data");
        tv_important_time.setText("学习结束时间： " + MyUtil.getDateToStringHour3(mdrugsBean.getStudyFinishTime()));
        setData(mdrugsBean);
    }

    public void setData(DrugsBean drugsBean) {
        // A null or empty entry list counts as no content and shows the empty view; in that case
        // the adapter stays null.
        if (drugsBean.getActivityDrugKnowledgeDtos() != null && drugsBean.getActivityDrugKnowledgeDtos().size() > 0) {
            lcontent.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            // Besides the entries, the adapter gets the activity id, the return time converted to
            // a long, and the study end time.
            adapter = new YaoDianKnowledgeAdapter(R.layout.item_topic_record, drugsBean.getActivityDrugKnowledgeDtos(), drugsBean.getActivityId(), MyUtil.getTimeLong2(drugsBean.getReturnTime()),drugsBean.getStudyFinishTime());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            lcontent.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void update(DrugsBean drugsBean) {
        if (drugsBean != null) {
            Log.e("dsq", "ggg2");
            // If no adapter was built because the first bean had no entries, setData runs instead;
            // otherwise only the adapter's entries are replaced and redrawn.
            if (adapter == null) {
                setData(drugsBean);
                return;
            }
            adapter.setNewData(drugsBean.getActivityDrugKnowledgeDtos());
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_product_knowledge;
    }


}
