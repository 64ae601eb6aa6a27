/*
 * Lists follow-up questions with a number, title, required marker and an answer field. In edit
 * mode the field is enabled and hints "请输入" plus the question text, and each change is saved into
 * the question's value text. In read-only mode the field is disabled and shows the stored value as
 * its hint. getAllData returns the same list, so callers read the answers from it.
 */
package com.ixrarel.doctor.fui.fadater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.bean.NetFollowUpDetailBean;

import java.util.List;

public class FQuestionAdapter extends FBaseRecycleAdapter<NetFollowUpDetailBean.Question> {

    /**
     * False unless the three-argument constructor is used, so the two-argument one gives read-only
     * rows.
     */
    private boolean edit;

    public FQuestionAdapter(Context context, List<NetFollowUpDetailBean.Question> list) {
        super(context, list);
    }

    public List<NetFollowUpDetailBean.Question> getAllData() {
        return this.fDataList;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public FQuestionAdapter(Context context, List<NetFollowUpDetailBean.Question> list, boolean edit) {
        super(context, list);
        this.edit = edit;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final NetFollowUpDetailBean.Question question = fDataList.get(position);
        // Addition runs before concatenation, so position 0 gives "1、".
        holder.setText(R.id.tv_question_num, position + 1 + "、");
        holder.setText(R.id.tv_question_title, question.getContent());
        holder.setVisiable(R.id.tv_required, question.getRequired() == 1 ? View.VISIBLE : View.GONE);
        holder.setHintText(R.id.et_question, edit ? "请输入" + question.getContent() : question.getValue());
        holder.setEnabled(R.id.et_question, edit);
        // Read-only rows stop here and get no watcher.
        if (!edit) return;
        TextView etQuestion = holder.getView(R.id.et_question);
        // The watcher from an earlier bind is kept in the view's tag under R.id.et_question;
        // removing it stops a recycled field from writing into the previous question.
        Object oldWatcher = etQuestion.getTag(R.id.et_question);
        if (oldWatcher instanceof TextWatcher) {
            etQuestion.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                question.setValueText(s.toString());
            }
        };
        // Stored so the next bind of this view can find and remove it.
        etQuestion.setTag(R.id.et_question, watcher);
        holder.addTextChangeListener(R.id.et_question, watcher);
    }

    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.list_item_question_net_followed;
    }
}
