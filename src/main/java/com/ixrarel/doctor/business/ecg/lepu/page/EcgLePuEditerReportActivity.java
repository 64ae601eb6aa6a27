/*
 * Lets a doctor edit the conclusion text of an ECG report and send it to the server. On creation
 * it reads id, content and type from the launching Intent, puts content into the free-text box,
 * and loads preset reasons into a non-scrolling RecyclerView. Tapping a reason toggles it.
 * Selecting a reason adds an editable EditText with its text under lv_content, and deselecting
 * removes that box; maps links each reason text to its box. The send button joins all boxes into
 * one string and posts it through one of two API calls chosen by type. On success it closes this
 * screen and EcglepuUnscrambleActivity.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.base.entity.BaseEntity;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.materialRefreshLayout.Util;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.bean.ReportReasonBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.api.ECGApiImpl;
import com.ixrarel.doctor.business.ecg.lepu.adapter.ReportLepuReasonAdapter;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EcgLePuEditerReportActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.ed_more)
    EditText editmore;
    @BindView(R.id.lv_content)
    LinearLayout lvContent;


    /**
     * Report id and starting conclusion text from the Intent; id is sent back together with the
     * edited text.
     */
    String id;
    String content;

    /**
     * Chooses the upload call in sendReport: 0 sends an analyser opinion, 1 sends a recheck
     * opinion, and any other value sends nothing.
     */
    int type;


    /**
     * Maps a reason's text to the EditText created for it, so delEditext can find and remove that
     * view when the reason is deselected.
     */
    private HashMap<String, EditText> maps = new HashMap<>();

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_lepu_editreport;
    }

    @OnClick({R.id.btn_send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send: {
                // Appends the free-text box first, then each reason box, each followed by a
                // newline. Reason lines follow HashMap iteration order, not selection order. For
                // example, "Sinus rhythm" plus one box "ST change" gives "Sinus rhythm\nST
                // change\n".
                StringBuilder builder = new StringBuilder();
                builder.append(editmore.getText().toString() + "\n");
                for (String s : maps.keySet()) {
                    builder.append(maps.get(s).getText().toString() + "\n");
                }
                // If every box is empty the string holds only newlines, trims to empty, and
                // nothing is sent.
                if (!TextUtils.isEmpty(builder.toString().trim())) {
                    sendReport(builder.toString());
                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initView must run first because initData's callback writes into reasonAdapter, which
        // initView creates.
        initData();
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // When the reason list arrives it replaces the adapter's data.
        ECGApiImpl.INSTANCE.getlepuResonList().subscribe(new Consumer<List<ReportReasonBean>>() {
            @Override
            public void accept(@NotNull List<ReportReasonBean> list) throws Exception {
                reasonAdapter.setNewData(list);
            }
        });
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        editmore.setText(content);
        // A missing extra defaults to 0, which takes the analyser-opinion path.
        type = getIntent().getIntExtra("type", 0);

        tvTitle.setText("编辑报告结论");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Vertical scrolling is turned off on the layout manager, so the list does not scroll by
        // itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Starts with no rows; initData fills it once the reasons load.
        reasonAdapter = new ReportLepuReasonAdapter(R.layout.item_report_lepu_reason, Collections.emptyList());
        recyclerView.setAdapter(reasonAdapter);

        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReportReasonBean bean = (ReportReasonBean) adapter.getData().get(position);
                // Flips the bean's selection flag, then adds or removes the matching text box to
                // mirror the new state. notifyDataSetChanged redraws the rows so the adapter can
                // show the change.
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(true);
                }
                if (bean.isSelect()) {
                    addEdittext(bean.getContent());
                } else {
                    delEditext(bean.getContent());
                }
                reasonAdapter.notifyDataSetChanged();
            }
        });
    }

    ReportLepuReasonAdapter reasonAdapter;

    @SuppressLint("CheckResult")
    private void sendReport(String content) {
        // The two checks are separate ifs, and the two calls differ only in the endpoint used.
        if (type == 0) {
            DoctorApiHelper.INSTANCE.sendAnalyserReportOpinion(id, content).subscribe(new Consumer<BaseEntity<Object>>() {
                @Override
                public void accept(@NotNull BaseEntity<Object> baseEntity) throws Exception {
                    // Only status code "200" counts as success. Any other code shows the server's
                    // message and keeps the screen open, so the text can be sent again.
                    if (baseEntity.getStatusCode().equals("200")) {
                        finish();
                        // Also closes the EcglepuUnscrambleActivity tracked by
                        // ActivityStashManager.
                        ActivityStashManager.getInstance().finishActivity(EcglepuUnscrambleActivity.class);
                    } else {
                        ToastUtil.showMessage(baseEntity.getMessage());
                    }
                }
            });
        }
        if (type == 1) {
            DoctorApiHelper.INSTANCE.sendRecheckReportOpinion(id, content).subscribe(new Consumer<BaseEntity<Object>>() {
                @Override
                public void accept(@NotNull BaseEntity<Object> baseEntity) throws Exception {
                    if (baseEntity.getStatusCode().equals("200")) {
                        finish();
                        ActivityStashManager.getInstance().finishActivity(EcglepuUnscrambleActivity.class);
                    } else {
                        ToastUtil.showMessage(baseEntity.getMessage());
                    }
                }
            });
        }


    }

    public void addEdittext(String content) {
        EditText editText = new EditText(getActivity());
        // The box is styled in code. setTextSize(15) is in sp, Android's default unit for that
        // call, and the padding values are raw pixels.
        editText.setBackgroundColor(Color.parseColor("#fff4f5f7"));
        editText.setText(content);
        editText.setTextSize(15);
        editText.setTextColor(Color.parseColor("#ff464c66"));

        editText.setMinHeight(Util.dip2px(getActivity(), 50));
        editText.setPadding(10, 5, 10, 5);

        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Horizontal margins use Util.dip2px of 15, while the vertical margins are raw pixel
        // values of 10.
        linearLayout.setMargins(Util.dip2px(getActivity(), 15), 10, Util.dip2px(getActivity(), 15), 10);
        lvContent.addView(editText, linearLayout);
        // Registering the box under its text lets delEditext find this view later.
        maps.put(content, editText);
    }

    public void delEditext(String content) {
        // The map entry is dropped first, and the returned view is then detached from lv_content.
        EditText editText = maps.remove(content);
        lvContent.removeView(editText);
    }
}
