/*
 * Shows a list of sample names and loads one image URL into five image views. onCreate binds the
 * annotated views first, then init fills a ListView with twelve names and asks the adapter to
 * filter them by "张". Afterwards the same url field is loaded into img1 with Picasso and into img2
 * through img5 with Glide. ContentViewId supplies the layout, and that layout has to contain the
 * list and all five image ids.
 */
package com.ixrarel.doctor.business.prescription;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.business.prescription.adpter.ListViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class TestActivity extends BaseActivity {

    private ListView mListView;
    private ListViewAdapter mListViewAdapter;
    private ArrayList<String> mArrayList;
    private HashMap<String, String> mHashMap;
    private Context mContext;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.img_5)
    ImageView img5;

    /**
     * The adapter is built from the twelve-name list, and its Filter is asked to filter by "张"
     * before the adapter is set on the list; what passes depends on ListViewAdapter's filter.
     */
    private void init() {
        mContext = this;
        // Looks up the same R.id.listView that ButterKnife binds to listView; the adapter is
        // attached through this lookup.
        mListView = findViewById(R.id.listView);
        mArrayList = new ArrayList<String>();
        mArrayList.add("张三1");
        mArrayList.add("李四1");
        mArrayList.add("王五1");
        mArrayList.add("张三2");
        mArrayList.add("李四2");
        mArrayList.add("王五2");
        mArrayList.add("张三3");
        mArrayList.add("李四3");
        mArrayList.add("王五3");
        mArrayList.add("张三4");
        mArrayList.add("李四4");
        mArrayList.add("王五4");

        mListViewAdapter = new ListViewAdapter(mContext, mArrayList);
        mListViewAdapter.getFilter().filter("张");
        mListView.setAdapter(mListViewAdapter);
    }
/**
 * The only image source, shared by all five loads in onCreate.
 */
String url = "http://file.example/iosPicture/9ab58833-ca06-4d74-9bce-914d88ea45c9.png";
    @Override
    protected int ContentViewId() {
        return R.layout.activity_list;
    }
private String string = "{\"addition\":\"\",\"message\":\"SUCCESS\",\"object\":[{\"totalNum\":0.0,\"id\":5761.0,\"code\":\"CBBDMJ\",\"name\":\"z炒白扁豆E4，免煎\",\"standard\":\"0.5g/10g\",\"drugPackage\":\"袋\",\"unit\":\"g\",\"type\":1.0},{\"totalNum\":0.0,\"id\":5056.0,\"code\":\"CBM\",\"name\":\"z川贝母\",\"standard\":\"散\",\"drugPackage\":\"g\",\"unit\":\"散\",\"type\":1.0},{\"totalNum\":0.0,\"id\":6346.0,\"code\":\"CBM\",\"name\":\"川贝母\",\"standard\":\"10g\",\"drugPackage\":\"盒\",\"unit\":\"g\",\"type\":1.0},{\"totalNum\":0.0,\"id\":6247.0,\"code\":\"CBMCBZZ\",\"name\":\"川贝母（草本至尊）\",\"standard\":\"10g\",\"drugPackage\":\"袋\",\"unit\":\"g\",\"type\":1.0},{\"totalNum\":0.0,\"id\":6022.0,\"code\":\"CBMFMJ\",\"name\":\"z川贝母粉C5，免煎\",\"standard\":\"1g/1g\",\"drugPackage\":\"袋\",\"unit\":\"g\",\"type\":1.0},{\"totalNum\":0.0,\"id\":4760.0,\"code\":\"CBS\",\"name\":\"z炒白芍A6\",\"standard\":\"g\",\"drugPackage\":\"g\",\"unit\":\"g\",\"type\":1.0},{\"totalNum\":0.0,\"id\":5505.0,\"code\":\"CBS\",\"name\":\"z炒白术A7\",\"standard\":\"炒\",\"drugPackage\":\"g\",\"unit\":\"炒\",\"type\":1.0},{\"totalNum\":0.0,\"id\":6088.0,\"code\":\"CBSMJ\",\"name\":\"z炒白术A4，免煎\",\"standard\":\"3g/10g\",\"drugPackage\":\"袋\",\"unit\":\"g\",\"type\":1.0},{\"totalNum\":0.0,\"id\":6429.0,\"code\":\"CBSMJ\",\"name\":\"z炒白芍B3，免煎\",\"standard\":\"1g/10g\",\"drugPackage\":\"袋\",\"unit\":\"g\",\"type\":1.0},{\"totalNum\":0.0,\"id\":5048.0,\"code\":\"CBY\",\"name\":\"z侧柏叶C2\",\"standard\":\"净\",\"drugPackage\":\"g\",\"unit\":\"净\",\"type\":1.0},{\"totalNum\":0.0,\"id\":5217.0,\"code\":\"CBYT\",\"name\":\"Z侧柏叶炭C2\",\"standard\":\"g\",\"drugPackage\":\"g\",\"unit\":\"g\",\"type\":1.0}],\"remark\":\"\",\"statusCode\":\"200\"}";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before the image loads, because they use the img1 to img5 fields
        // that ButterKnife assigns.
        ButterKnife.bind(this);
        init();
        // img1 goes through Picasso and img2 to img5 through Glide, so the two libraries load the
        // same URL side by side.
        Picasso.with(this).load(url).into(img1);

        Glide.with(this).load(url).into(img2);
        Glide.with(this).load(url).into(img3);
        Glide.with(this).load(url).into(img4);
        Glide.with(this).load(url).into(img5);

    }
}
