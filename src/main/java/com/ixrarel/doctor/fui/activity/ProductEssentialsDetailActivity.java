/*
 * Reads the DrugsBean from the intent and titles the screen with its drug name. It then builds a
 * two-page ViewPager: a ProductknowledgeFragment and a FujianZiliaoFragment, both given the same
 * bean. TabCreateUtils ties the indicator to the pager with two labels.
 */
package com.ixrarel.doctor.fui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.DrugsBean;
import com.ixrarel.doctor.fui.fadater.FragmentAdapter;
import com.ixrarel.doctor.fui.ffragment.FujianZiliaoFragment;
import com.ixrarel.doctor.fui.ffragment.ProductknowledgeFragment;
import com.ixrarel.doctor.utils.TabCreateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Detail of one product of the product essentials (the DrugsBean in the "data" extra): its
 * knowledge points to study and its attached documents, one tab each.
 */
public class ProductEssentialsDetailActivity extends BaseActivity {

    @Override
    protected int ContentViewId() {
        return R.layout.activity_product_essentials_detail;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present; otherwise getDrugName on the next line throws a
        // NullPointerException.
        DrugsBean drugsBean = getIntent().getParcelableExtra("data");
        findViewById(R.id.callBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.titles)).setText(drugsBean.getDrugName());

        // The fragment order is the page order. The label list passed to setOrangeTab must have
        // the same length and order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ProductknowledgeFragment.newInstance(drugsBean));
        fragments.add(FujianZiliaoFragment.newInstance(drugsBean));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        TabCreateUtils.setOrangeTab(this, magicIndicator, viewPager, Arrays.asList("产品知识", "附件资料"));
    }
}
