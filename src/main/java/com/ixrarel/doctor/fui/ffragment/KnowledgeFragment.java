/*
 * Fills two knowledge lists and their study-finish labels from a single ZxDetailBean.
 * injectFragment looks up all six views by id, and setData dereferences them, so setData must not
 * run before injectFragment. Each list's container is shown only when its list is non-null and
 * non-empty, and is hidden otherwise. Both adapters receive the same item layout, bean id,
 * converted return time and study finish time.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.KnowledgeAdapter;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.ZxDetailBean;
import com.ixrarel.doctor.utils.MyUtil;

public class KnowledgeFragment extends BaseFragment {
    RecyclerView recyclerView;
    RecyclerView recyclerView2;
    LinearLayout ll1;
    LinearLayout ll2;
    TextView tv_important_time;
    TextView tv_aline_time;

    public static KnowledgeFragment newInstance() {
        // An empty bundle still makes getArguments non-null for this fragment.
        Bundle bundle = new Bundle();
        KnowledgeFragment fragment = new KnowledgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectFragment(View mRootView) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView2 = (RecyclerView) findViewById(R.id.recycler2);
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        tv_important_time = (TextView) findViewById(R.id.tv_important_time);
        tv_aline_time = (TextView) findViewById(R.id.tv_aline_time);


    }
    public void setData(ZxDetailBean bean){
        // A null list and an empty list are treated the same and hide ll1. A new adapter and
        // layout manager are set on every call, replacing whatever a previous setData call showed.
        if (bean.getImportantActivityKnowledgeDtos()!=null&&bean.getImportantActivityKnowledgeDtos().size()>0){
            ll1.setVisibility(View.VISIBLE);
            // The return time goes through MyUtil.getTimeLong2 before reaching the adapter, while
            // the study finish time is passed through as it is.
            KnowledgeAdapter adapter = new KnowledgeAdapter(R.layout.item_topic_record, bean.getImportantActivityKnowledgeDtos(), bean.getId(), MyUtil.getTimeLong2(bean.getReturnTime()), bean.getStudyFinishTime());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }else {
            ll1.setVisibility(View.GONE);
        }
        if (bean.getActivityKnowledgeDtos()!=null&&bean.getActivityKnowledgeDtos().size()>0){
            ll2.setVisibility(View.VISIBLE);
            KnowledgeAdapter adapter2 = new KnowledgeAdapter(R.layout.item_topic_record, bean.getActivityKnowledgeDtos(), bean.getId(), MyUtil.getTimeLong2(bean.getReturnTime()), bean.getStudyFinishTime());
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView2.setAdapter(adapter2);
        }else {
            ll2.setVisibility(View.GONE);
        }

        // Both labels show the same study finish time, and they are set even when both lists are
        // hidden.
        tv_important_time.setText("学习结束时间： "+ MyUtil.getDateToStringHour3(bean.getStudyFinishTime()));
        tv_aline_time.setText("学习结束时间： "+ MyUtil.getDateToStringHour3(bean.getStudyFinishTime()));


    }
    @Override
    protected int getViewLayout() {
        return R.layout.fragment_knowledge;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }
}
