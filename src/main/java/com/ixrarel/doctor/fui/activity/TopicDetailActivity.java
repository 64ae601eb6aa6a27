/*
 * Shows one topic's detail screen. It reads the topic id from the intent, builds a four-tab
 * ViewPager of fragments, then loads the topic through ApiHelper and turns the response into a
 * ZxDetailBean. That bean fills the header sections, with one layout for bean type 1 and another
 * for every other type, and is then handed to the fragments. The correlation section shares
 * tempList and totalList with the expand toggle, which switches the list between its first two
 * entries and all of them. A TOPIC_DETAIL_REFRESH event from the event bus reloads the data
 * through refresh, and onDestroy empties the KnowledgeData id collection.
 */
package com.ixrarel.doctor.fui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.net.entity.FRespBaseEntity;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.AlineReferrenceAdapter;
import com.ixrarel.doctor.adapter.KnowledgeData;
import com.ixrarel.doctor.adapter.MustAdapter;
import com.ixrarel.doctor.adapter.ServiceAdapter;
import com.ixrarel.doctor.adapter.ZxAdapter;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ZxDetailBean;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.fui.fadater.FragmentAdapter;
import com.ixrarel.doctor.fui.ffragment.KnowledgeFragment;
import com.ixrarel.doctor.fui.ffragment.PushMedicenFragment;
import com.ixrarel.doctor.fui.ffragment.UnionFragment;
import com.ixrarel.doctor.fui.ffragment.YaoDianChildFragment;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.TabCreateUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 专题详情
 */
public class TopicDetailActivity extends BaseActivity {
    @BindView(R.id.center_appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_float)
    ImageView iv_float;
    @BindView(com.norravex.R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_zb1)
    LinearLayout ll_zb1;
    @BindView(R.id.tv_zb1)
    TextView tv_zb1;
    @BindView(R.id.ll_zb2)
    LinearLayout ll_zb2;
    @BindView(R.id.ll_down)
    LinearLayout ll_down;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.ll_zx)
    LinearLayout ll_zx;
    @BindView(R.id.tv_zx)
    TextView tv_zx;
    @BindView(R.id.ll_factory)
    LinearLayout ll_factory;
    @BindView(R.id.tv_factory)
    TextView tvFactory;

    @BindView(R.id.rl_aline)
    RelativeLayout rl_aline;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.ryc_aline)
    RecyclerView ryc_aline;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.ll_must)
    LinearLayout ll_must;
    @BindView(R.id.ryc_title)
    RecyclerView ryc_title;

    @BindView(R.id.ryc_service)
    RecyclerView ryc_service;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_active_time)
    TextView tv_active_time;


    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_active)
    ImageView iv_active;

    /**
     * Tab titles. Their order must match the order of the fragments list built in onCreate,
     * because both are handed to the same pager and indicator.
     */
    private List<String> names;

    /**
     * Topic id read from the intent, or 0 when the extra is absent. getData and refresh both
     * request the topic with this value.
     */
    private long id=0;
    /**
     * Read from the intent with a default of 1. The section layout below branches on the type
     * returned in the bean, not on this field.
     */
    private int type;

    /**
     * The fragments are kept as fields so the network callbacks, which run after onCreate, can
     * push the loaded bean into them.
     */
    KnowledgeFragment knowledgeFragment;
    PushMedicenFragment pushMedicenFragment;
    UnionFragment unionFragment;
    YaoDianChildFragment yaodianFragment;
    FragmentManager fragmentManager;

    /**
     * Entries shown while the correlation list is collapsed: the first two when there are more
     * than two, otherwise all of them. The same list object is cleared and refilled on each load.
     */
    private List<ZxDetailBean.CorrelationResponseDtos>   tempList;
    /**
     * Every correlation entry of the last load. The expanded state of the toggle builds its
     * adapter over this list.
     */
    private List<ZxDetailBean.CorrelationResponseDtos>   totalList;

    /**
     * Bean from the most recent successful load. getData and refresh both replace it.
     */
    private ZxDetailBean detailBean;
    /**
     * update only receives DoctorInfoEvent posts while the activity is registered with the event
     * bus, and this flag asks the base class to register it.
     */
    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below uses the @BindView fields, so the base class setup runs first.
        super.onCreate(savedInstanceState);

        // Both lists exist before any click or response can touch them. The toggle and the load
        // callbacks only clear and refill them.
        tempList=new ArrayList<>();
        totalList=new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // Posted so it runs after the view is attached and laid out, when the layout params hold
        // their Behavior. The casts assume CoordinatorLayout params carrying an
        // AppBarLayout.Behavior.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                // Returning true lets the app bar itself be dragged in every state, in place of
                // the behavior's own drag check.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The toggle's label is its only state: "展开" means the list is collapsed now. Each tap
        // builds a new layout manager and adapter rather than changing the existing ones.
        ll_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that MyUtil.isFastClick reports as too close together are ignored, so a
                // double tap cannot flip the state twice.
                if (MyUtil.isFastClick()) return;
                // Example: with five entries and the label "展开", a tap shows all five, sets "收起"
                // and turns the arrow up, and the next tap goes back to two. Any other label text
                // takes the collapse branch.
                if (tv_down.getText().toString().equals("展开")){
                    ryc_aline.setLayoutManager(new LinearLayoutManager(TopicDetailActivity.this));
                    ryc_aline.setAdapter(new AlineReferrenceAdapter(R.layout.item_recommd, totalList));
                    tv_down.setText("收起");
                    iv_down.setImageResource(R.mipmap.icon_arrow_black_up);
                }else {
                    ryc_aline.setLayoutManager(new LinearLayoutManager(TopicDetailActivity.this));
                    ryc_aline.setAdapter(new AlineReferrenceAdapter(R.layout.item_recommd, tempList));
                    tv_down.setText("展开");
                    iv_down.setImageResource(R.mipmap.icon_arrow_black_down);
                }
            }
        });
        // The float button collapses the app bar, which scrolls the header away so the tab pages
        // fill the screen.
        iv_float.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyUtil.isFastClick()) return;
                // Also debounced through isFastClick, then collapses the bar without waiting for
                // the user to drag it.
                appBarLayout.setExpanded(false);
            }
        });
        id=getIntent().getLongExtra("id",0);
        type=getIntent().getIntExtra("type",1);


        names = new ArrayList<>();
        names.add("知识点");
        names.add("联合荐药");
        names.add("按病种荐药");
        names.add("产品要典");

        List<Fragment> fragments = new ArrayList<>();

        knowledgeFragment =  KnowledgeFragment.newInstance();
        unionFragment= UnionFragment.newInstance();
        pushMedicenFragment=PushMedicenFragment.newInstance();
        yaodianFragment= YaoDianChildFragment.newInstance();

        fragments.add(knowledgeFragment);
        fragments.add(unionFragment);
        fragments.add(pushMedicenFragment);
        fragments.add(yaodianFragment);
        // With four pages, a limit of 4 keeps every page alive while the user swipes. Fragments
        // that already got their data are therefore not recreated.
        viewPager.setOffscreenPageLimit(4);

        viewPager.setAdapter(new FragmentAdapter(fragmentManager, fragments));
        // The indicator reads its titles from names and follows the pager, so titles and pages
        // pair up by index.
        TabCreateUtils.setOrangeTab(this, magicIndicator, viewPager, names);

        // Called last so all four fragment fields are set before the response callback calls
        // setData on them.
        getData();
    }

    private void getData() {
        // The dialog opened here is closed on failure, after a successful fill, on a null bean and
        // in the catch block.
        ProgressDialogUtil.showProgressDialog(this);
        ApiHelper.INSTANCE.getTopicDetail(id).subscribe(new FEntityObserver<FRespBaseEntity>() {
            @Override
            public void onFailed(FApiException e) {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void onSuccess(FRespBaseEntity obj) {
                if (obj == null) {
                    return;
                }
                try {
                    // The raw response object is read as a map only to take its "name" entry. A
                    // response that is not a map throws ClassCastException, which the catch block
                    // below turns into a toast.
                    Map<String,Object> map = (Map<String, Object>) obj.getObject();

                    // Serialising the object and parsing it back with fastjson converts the
                    // generic map into a typed ZxDetailBean.
                    ZxDetailBean detailBean = JSON.parseObject(JSON.toJSONString(obj.getObject()), new TypeReference<ZxDetailBean>() {
                    });
                    if (detailBean == null) {
                        ProgressDialogUtil.closeProgressDialog();
                        return;
                    }
                    // The server's return time comes from the response envelope, not the payload.
                    // It is copied onto the bean and, together with the study finish time, into
                    // the product fragment.
                    detailBean.setReturnTime(obj.getReturnTime());
                    yaodianFragment.setReturnTime(obj.getReturnTime());
                    yaodianFragment.setStudyFinishTime(detailBean.getStudyFinishTime());
                    // The title is taken from the raw map's "name" entry, which replaces whatever
                    // name the bean parsed. A missing key gives a null title.
                    detailBean.setName((String) map.get("name"));
                    TopicDetailActivity.this.detailBean=detailBean;

                    // Type 1 shows the recommended projects, the health check packages, the
                    // indicator list and the correlation list. Every other type hides those rows
                    // and shows the complication names and list instead.
                    if (detailBean.getType()==1){
                        ll_zx.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(detailBean.getRecommendableProjects())) {
                            ll_zb1.setVisibility(View.VISIBLE);
                            tv_zb1.setText(detailBean.getRecommendableProjects());
                        } else {
                            ll_zb1.setVisibility(View.GONE);
                        }
                        // The package section appears only when the package list is non-null and
                        // non-empty, and its adapter is built over that list.
                        if (detailBean.getHealthCheckPackageDtos()!=null&&detailBean.getHealthCheckPackageDtos().size()>0) {
                            ServiceAdapter adapter=new ServiceAdapter(R.layout.item_service,detailBean.getHealthCheckPackageDtos());
                            ryc_service.setLayoutManager(new LinearLayoutManager(TopicDetailActivity.this));
                            ryc_service.setAdapter(adapter);
                            ll_zb2.setVisibility(View.VISIBLE);
                        } else {
                            ll_zb2.setVisibility(View.GONE);
                        }
                        ivType.setImageResource(R.mipmap.icon_zb);
                        iv_active.setImageResource(R.mipmap.icon_zb1);
                        iv_top.setImageResource(R.mipmap.icon_zb_bg);
                        // The indicator section is shown only for a non-empty list. An empty list
                        // hides it, just as a null list does.
                        if (detailBean.getBindicatorResponseDtos() != null&&detailBean.getBindicatorResponseDtos().size()>0) {
                            ll_must.setVisibility(View.VISIBLE);
                            MustAdapter mustAdapter=new MustAdapter(R.layout.item_must,detailBean.getBindicatorResponseDtos());
                            ryc_title.setLayoutManager(new LinearLayoutManager(TopicDetailActivity.this));
                            ryc_title.setAdapter(mustAdapter);
                        } else {
                            ll_must.setVisibility(View.GONE);
                        }
                        // Example: three entries give a tempList of the first two and a visible
                        // toggle. Two entries put both into tempList and hide the toggle. Both
                        // lists are cleared first so a second load does not append to the first.
                        if (detailBean.getCorrelationResponseDtos() != null&&detailBean.getCorrelationResponseDtos().size()>0) {
                            rl_aline.setVisibility(View.VISIBLE);
                            tempList.clear();
                            totalList.clear();
                            totalList.addAll(detailBean.getCorrelationResponseDtos());
                            if (detailBean.getCorrelationResponseDtos().size()>2){
                                ll_down.setVisibility(View.VISIBLE);
                                for (int i=0;i<2;i++) {
                                    ZxDetailBean.CorrelationResponseDtos dtos = detailBean.getCorrelationResponseDtos().get(i);
                                    tempList.add(dtos);
                                }
                            }else {
                                ll_down.setVisibility(View.GONE);
                                tempList.addAll(detailBean.getCorrelationResponseDtos());
                            }
                            // The list always starts collapsed, showing tempList, after a load.
                            AlineReferrenceAdapter alineReferrenceAdapter=new AlineReferrenceAdapter(R.layout.item_recommd,tempList);
                            ryc_aline.setLayoutManager(new LinearLayoutManager(TopicDetailActivity.this));
                            ryc_aline.setAdapter(alineReferrenceAdapter);
                        } else {
                            rl_aline.setVisibility(View.GONE);
                        }
                        // The badge is hidden only when both lists are null. Empty lists still
                        // show it, even though their sections were hidden above.
                        if (detailBean.getBindicatorResponseDtos()==null&&detailBean.getCorrelationResponseDtos()==null) {
                            iv_active.setVisibility(View.GONE);
                        }else {
                            iv_active.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // The type 1 rows are hidden here so a reload with a different type does
                        // not leave them showing.
                        ll_zb1.setVisibility(View.GONE);
                        ll_zb2.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(detailBean.getActivityComplicationNames())) {
                            ll_zx.setVisibility(View.VISIBLE);
                            tv_zx.setText(detailBean.getActivityComplicationNames());
                        } else {
                            ll_zx.setVisibility(View.GONE);
                        }
                        ivType.setImageResource(R.mipmap.icon_zx);
                        iv_active.setImageResource(R.mipmap.icon_zx1);
                        iv_top.setImageResource(R.mipmap.icon_zx_bg);
                        // The complication list from the bean is handed to the adapter as it is,
                        // with no null or empty check.
                        ZxAdapter zxAdapter=new ZxAdapter(R.layout.item_recommd_zx,detailBean.getActivityComplicationDtos());
                        recycler.setLayoutManager(new LinearLayoutManager(TopicDetailActivity.this));
                        recycler.setAdapter(zxAdapter);
                    }

                    // Title, creation time, activity period and factory names are shown for every
                    // type. The period is built as "begin-finish" from two formatted timestamps.
                    tv_title.setText(detailBean.getName());
                    tv_time.setText(MyUtil.timeStamp2Date(detailBean.getCreateTime(), null));
                    tv_active_time.setText(MyUtil.timeStamp2Date(detailBean.getBeginTime(), null) + "-" + MyUtil.timeStamp2Date(detailBean.getFinishTime(), null));
                    // The factory row is hidden when the names string is null or empty.
                    if (!TextUtils.isEmpty(detailBean.getFactoryNames())) {
                        ll_factory.setVisibility(View.VISIBLE);
                        tvFactory.setText(detailBean.getFactoryNames());
                    } else {
                        ll_factory.setVisibility(View.GONE);
                    }

                    // All four fragments receive the same bean object, through the field for the
                    // first and the local variable for the rest.
                    knowledgeFragment.setData(TopicDetailActivity.this.detailBean);
                    unionFragment.setData(detailBean);
                    pushMedicenFragment.setData(detailBean);
                    yaodianFragment.setData(detailBean,0);
                    // The dialog closes only after every view and fragment has been filled.
                    ProgressDialogUtil.closeProgressDialog();
                } catch (Exception e) {
                    // Any exception while filling the views closes the dialog and shows the
                    // exception message as a toast, and the rest of the fill is skipped.
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage(e.getMessage());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * Reloads the topic when a refresh event arrives. Unlike getData, it does not open the
     * progress dialog. It shows the package row based on the package-name string, without an
     * adapter. It shows the indicator and correlation sections whenever their lists are non-null,
     * even if empty. It leaves the toggle row's label unchanged. Only the knowledge
     * fragment gets the new data.
     */
    private void refresh(){
        // Requests the same topic id as getData. The response is parsed the same way, with the raw
        // map read for the name and a JSON round trip for the bean.
        ApiHelper.INSTANCE.getTopicDetail(id).subscribe(new FEntityObserver<FRespBaseEntity>() {
            @Override
            public void onFailed(FApiException e) {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void onSuccess(FRespBaseEntity obj) {
                if (obj == null) {
                    return;
                }
                try {
                    Map<String,Object> map = (Map<String, Object>) obj.getObject();

                    ZxDetailBean detailBean = JSON.parseObject(JSON.toJSONString(obj.getObject()), new TypeReference<ZxDetailBean>() {
                    });
                    if (detailBean == null) {
                        ProgressDialogUtil.closeProgressDialog();
                        return;
                    }
                    // The return time goes only onto the bean here. The product fragment keeps the
                    // return time and study finish time from the first load.
                    detailBean.setReturnTime(obj.getReturnTime());
                    detailBean.setName((String) map.get("name"));
                    TopicDetailActivity.this.detailBean=detailBean;

                    if (detailBean.getType()==1){
                        ll_zx.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(detailBean.getRecommendableProjects())) {
                            ll_zb1.setVisibility(View.VISIBLE);
                            tv_zb1.setText(detailBean.getRecommendableProjects());
                        } else {
                            ll_zb1.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(detailBean.getHealthCheckPackageNames())) {
                            ll_zb2.setVisibility(View.VISIBLE);
                        } else {
                            ll_zb2.setVisibility(View.GONE);
                        }
                        ivType.setImageResource(R.mipmap.icon_zb);
                        iv_active.setImageResource(R.mipmap.icon_zb1);
                        iv_top.setImageResource(R.mipmap.icon_zb_bg);
                        if (detailBean.getBindicatorResponseDtos() != null) {
                            ll_must.setVisibility(View.VISIBLE);
                            MustAdapter mustAdapter=new MustAdapter(R.layout.item_must,detailBean.getBindicatorResponseDtos());
                            ryc_title.setLayoutManager(new LinearLayoutManager(TopicDetailActivity.this));
                            ryc_title.setAdapter(mustAdapter);
                        } else {
                            ll_must.setVisibility(View.GONE);
                        }
                        if (detailBean.getCorrelationResponseDtos() != null) {
                            rl_aline.setVisibility(View.VISIBLE);
                            // Clearing both lists before refilling keeps repeated refresh events
                            // from piling up duplicate entries.
                            tempList.clear();
                            totalList.clear();
                            totalList.addAll(detailBean.getCorrelationResponseDtos());
                            // As in getData: more than two entries show the first two and the
                            // expand toggle; two or fewer show every entry and hide the toggle.
                            if (detailBean.getCorrelationResponseDtos().size()>2){
                                ll_down.setVisibility(View.VISIBLE);
                                for (int i=0;i<2;i++) {
                                    ZxDetailBean.CorrelationResponseDtos dtos = detailBean.getCorrelationResponseDtos().get(i);
                                    tempList.add(dtos);
                                }
                            }else {
                                ll_down.setVisibility(View.GONE);
                                tempList.addAll(detailBean.getCorrelationResponseDtos());
                            }
                            // A new adapter over the collapsed list replaces the old one.
                            AlineReferrenceAdapter alineReferrenceAdapter=new AlineReferrenceAdapter(R.layout.item_recommd,tempList);
                            ryc_aline.setLayoutManager(new LinearLayoutManager(TopicDetailActivity.this));
                            ryc_aline.setAdapter(alineReferrenceAdapter);
                        } else {
                            rl_aline.setVisibility(View.GONE);
                        }
                        if (detailBean.getBindicatorResponseDtos()==null&&detailBean.getCorrelationResponseDtos()==null) {
                            iv_active.setVisibility(View.GONE);
                        }else {
                            iv_active.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // As in getData, the type 1 rows are hidden for every other type before
                        // the complication row is decided.
                        ll_zb1.setVisibility(View.GONE);
                        ll_zb2.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(detailBean.getActivityComplicationNames())) {
                            ll_zx.setVisibility(View.VISIBLE);
                            tv_zx.setText(detailBean.getActivityComplicationNames());
                        } else {
                            ll_zx.setVisibility(View.GONE);
                        }
                        ivType.setImageResource(R.mipmap.icon_zx);
                        iv_active.setImageResource(R.mipmap.icon_zx1);
                        iv_top.setImageResource(R.mipmap.icon_zx_bg);
                        ZxAdapter zxAdapter=new ZxAdapter(R.layout.item_recommd_zx,detailBean.getActivityComplicationDtos());
                        recycler.setLayoutManager(new LinearLayoutManager(TopicDetailActivity.this));
                        recycler.setAdapter(zxAdapter);
                    }

                    // The header fields are refreshed in the same way as in getData.
                    tv_title.setText(detailBean.getName());
                    tv_time.setText(MyUtil.timeStamp2Date(detailBean.getCreateTime(), null));
                    tv_active_time.setText(MyUtil.timeStamp2Date(detailBean.getBeginTime(), null) + "-" + MyUtil.timeStamp2Date(detailBean.getFinishTime(), null));
                    if (!TextUtils.isEmpty(detailBean.getFactoryNames())) {
                        ll_factory.setVisibility(View.VISIBLE);
                        tvFactory.setText(detailBean.getFactoryNames());
                    } else {
                        ll_factory.setVisibility(View.GONE);
                    }

                    // The refreshed bean is stored in the field and passed to the knowledge
                    // fragment before the dialog close call.
                    knowledgeFragment.setData(TopicDetailActivity.this.detailBean);
                    ProgressDialogUtil.closeProgressDialog();
                } catch (Exception e) {
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage(e.getMessage());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * KnowledgeData.getIds() is reached through a static call, so its collection lives outside
     * this activity. Clearing it here means the next detail screen starts with it empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KnowledgeData.getIds().clear();
    }
    /**
     * Handled on the main thread, so refresh starts its request from there. Only
     * TOPIC_DETAIL_REFRESH triggers a reload, and every other DoctorInfoEvent value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void update(DoctorInfoEvent event) {
        switch (event) {
            case TOPIC_DETAIL_REFRESH:
                refresh();
                break;
            default:
                break;
        }
    }
}
