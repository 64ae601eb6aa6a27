/*
 * Shows image attachments, passed as the "img" intent extra, as a three-column thumbnail grid, and
 * lays one enlarged image over the grid when a thumbnail is tapped. onCreate binds the views,
 * builds the enlarged-image adapter over listThis and the grid adapter over list. ToAdapter calls
 * setThisData with the tapped position; that method puts that one URL into listThis and shows
 * recycler_details. Tapping the enlarged photo or the area around it hides recycler_details again.
 * Both lists are shared by reference with their adapters, so they are changed in place and never
 * replaced.
 */
package io.rong.callkit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.callkit.adapter.DetailsImgAdpter;
import io.rong.callkit.adapter.ToAdapter;

import java.util.ArrayList;
import java.util.List;

//查看附件
public class TheAttachmentActivity extends AppCompatActivity {

    TextView tvTitle, tvTitleRight;
    ImageView imgBack;
    RecyclerView recyclerViewQuestion;
    ToAdapter toAdapter;
    /**
     * Thumbnail URLs in extra order; ToAdapter reads this same list, and setThisData indexes into
     * it with the grid position.
     */
    List<String> list = new ArrayList<>();
    DetailsImgAdpter detailsImgAdpter;
    RecyclerView recycler_details;
    /**
     * Holds at most one URL, the image being enlarged; detailsImgAdpter renders straight from this
     * list.
     */
    List<String> listThis = new ArrayList<>();

    /**
     * Needs the views found in onCreate first; called earlier, these fields are still null.
     */
    protected void initData() {
        tvTitle.setText("查看附件");
        tvTitleRight.setVisibility(View.GONE);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_attachment);
        Log.e("附件界面", "附件界面");
        tvTitle = findViewById(R.id.tv_title);
        tvTitleRight = findViewById(R.id.tv_title_right);
        imgBack = findViewById(R.id.img_back);
        recyclerViewQuestion = findViewById(R.id.recycler_view_question);
        recycler_details = findViewById(R.id.recycler_details);
        initData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_details.setLayoutManager(linearLayoutManager);
        // Starts over an empty listThis, so no enlarged image shows until setThisData fills it.
        detailsImgAdpter = new DetailsImgAdpter(this, listThis);
        recycler_details.setAdapter(detailsImgAdpter);
        detailsImgAdpter.notifyDataSetChanged();
        // Must run after detailsImgAdpter is created, because it registers the listener the
        // adapter calls on every photo or background tap.
        setDetailsLis();
        //附件
        String annexImgUrls = getIntent().getStringExtra("img");
        // A missing or empty extra leaves list empty and the grid blank. For "a.jpg,b.jpg" the
        // split gives two entries. String.split drops trailing empty pieces, so "a,b," still gives
        // two, but "a,,b" keeps an empty middle entry.
        if (!TextUtils.isEmpty(annexImgUrls)) {
            String split[] = annexImgUrls.split(",");
            for (int i = 0; i <= split.length - 1; i++) {
                list.add(split[i]);
            }
        }
        toAdapter = new ToAdapter(this, list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerViewQuestion.setLayoutManager(gridLayoutManager);
        recyclerViewQuestion.setAdapter(toAdapter);
    }

    void setDetailsLis() {
        detailsImgAdpter.setItemListener(new DetailsImgAdpter.ItemListener() {
            @Override
            public void OnItem(View v, int position) {
                //点图片  隐藏显示的图片详情
                recycler_details.setVisibility(View.GONE);
            }

            @Override
            public void OnLongItem(View v, int position) {

            }

            @Override
            public void OnItemRv(View v, int position) {
                //点周围的空白  隐藏显示的图片详情
                recycler_details.setVisibility(View.GONE);
            }
        });
    }

    //显示图片详情
    public void setThisData(int posiTio) {
        listThis.clear();
        listThis.add(list.get(posiTio));
        recycler_details.setVisibility(View.VISIBLE);
        // The adapter holds this same list object, so it only redraws after this notification.
        detailsImgAdpter.notifyDataSetChanged();
    }
}
