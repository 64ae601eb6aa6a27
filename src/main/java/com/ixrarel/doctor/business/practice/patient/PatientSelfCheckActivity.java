/*
 * Lists a member's health self-test answers, one row per question, showing its title and the
 * chosen answer as readable text. onCreate loads the option label array and builds a full-screen
 * PullRefreshRecyclerView with swiping turned off. getData then fetches the questions for the
 * member's id. The adapter turns each stored answer into text according to the question type: 1
 * and 2 look up option labels, and 3 shows the answer as stored. The answer TextView is marked
 * selected when an answer is shown and unselected when the empty placeholder is shown.
 */
package com.ixrarel.doctor.business.practice.patient;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.HealthSelfTestBean;
import com.norravex.entity.MemberBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.http.NetAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientSelfCheckActivity extends BaseTitlebarActivity {
    PullRefreshRecyclerView pullRefreshRecyclerView;
    MemberBean memberBean;
    BaseListAdapter<HealthSelfTestBean> mAdapter;
    /**
     * Option labels from resources. setAnswer uses only the array's length, as the upper bound for
     * an option key.
     */
    String[] answer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        answer = getResources().getStringArray(R.array.user_health_test_answer);
        pullRefreshRecyclerView = new PullRefreshRecyclerView(mContext);
        pullRefreshRecyclerView.getRefreshlayout().setEnabled(false);
        setContentView(pullRefreshRecyclerView);
        memberBean = getIntent().getParcelableExtra("member");
        mAdapter = new BaseListAdapter<HealthSelfTestBean>(mContext, R.layout.item_self_check) {


            @Override
            public void convert(ViewHolder holder, int position, HealthSelfTestBean item) {
                holder.setText(R.id.title, item.getTitle());
                if (CustomTextUtils.isBlank(item.getAnswer())) {
                    holder.setText(R.id.answer, getString(R.string.user_health_test_item_empty));
                    holder.getView(R.id.answer).setSelected(false);
                } else if (item.getType() == 1) {
                    // Single choice: show the first option whose index matches the answer
                    for (String[] ss : Stream.of(item.getAnswerList()).map(PatientSelfCheckActivity.this::strToArray).collect(Collectors.toList())) {
                        if (setAnswer(holder.getView(R.id.answer), ss, item.getAnswer()))
                            break;
                    }
                } else if (item.getType() == 2) {
                    // Multiple choice: answer is a comma-separated list of option keys
                    List<String> list = new ArrayList<>();
                    // Maps option key to label. If two options share a key, the later one wins.
                    Map<String, String> map = new HashMap<>();
                    Stream.of(item.getAnswerList()).forEach(a -> {
                        String[] arr = strToArray(a);
                        map.put(arr[0], arr[1]);
                    });
                    // Keys are trimmed, so "1, 3" behaves like "1,3", and unknown keys or blank
                    // labels are dropped. For example, options {1:A, 2:B, 3:C} with the answer
                    // "3,1" give [C, A], in answer order.
                    Stream.of(item.getAnswer().split(",")).forEach(a -> {
                        String str = map.get(a.trim());
                        if (!CustomTextUtils.isBlank(str)) {
                            list.add(str);
                        }
                    });
                    // Every key missed, so the row falls back to the empty placeholder.
                    if (list.size() == 0) {
                        holder.setText(R.id.answer, getString(R.string.user_health_test_item_empty));
                        holder.getView(R.id.answer).setSelected(false);
                    } else {
                        holder.setText(R.id.answer, getString(R.string.user_health_test_item_answer, CustomTextUtils.join(list.toArray(new String[list.size()]))));
                        holder.getView(R.id.answer).setSelected(true);
                    }
                } else if (item.getType() == 3) {
                    holder.setText(R.id.answer, getString(R.string.user_health_test_item_answer, item.getAnswer()));
                    holder.getView(R.id.answer).setSelected(true);
                }
            }
        };
        pullRefreshRecyclerView.getRecyclerView().setAdapter(mAdapter);
        getData();
    }

    /**
     * Compares the stored answer n with the option key a[0], after capping the key at the label
     * array length. For example, with 4 labels the key "6" becomes 4, so a stored answer "4"
     * matches it and a[1] is shown. An n that is not numeric never matches.
     */
    private boolean setAnswer(TextView textView, String[] a, String n) {
        int answer1 = Integer.parseInt(a[0]) > answer.length ? answer.length : Integer.parseInt(a[0]);
        if (CustomTextUtils.isNumeric(n) && Integer.parseInt(n) == answer1) {
            textView.setText(getString(R.string.user_health_test_item_answer, a[1]));
            textView.setSelected(true);
            return true;
        }
        textView.setText(R.string.user_health_test_item_empty);
        textView.setSelected(false);
        return false;
    }

    // Strips braces and quotes from a "key":"value" pair and splits it at the colon
    private String[] strToArray(String s) {
        // For example, {"2":"Often"} becomes 2:Often and is split into [2, Often].
        return s.replace("{", "").replace("}", "").replace("\"", "")
                .replace("{", "").replace("}", "").replace("\"", "").split(":");
    }

    /**
     * Fetches the answers by member id. On failure the IOException goes to the error view, and an
     * empty or null list shows the empty view. An unsuccessful response only shows the server's
     * message in a toast.
     */
    private void getData() {
        pullRefreshRecyclerView.showLoading();
        Handler_Http.enqueue(NetAdapter.DATA.getSelfTestForDoc(memberBean.getId() + ""), new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {
                pullRefreshRecyclerView.showLoadError(e);
            }

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    List<HealthSelfTestBean> list = response.getList(HealthSelfTestBean.class);
                    if (list == null || list.isEmpty()) {
                        pullRefreshRecyclerView.showEmptyView(0);
                    } else {
                        pullRefreshRecyclerView.showContent();
                        mAdapter.replace(list);
                    }
                } else {
                    showToast(response.getInfo());
                }
            }
        });
    }

}
