/*
 * Builds a disease questionnaire from a list of DiseaseMould templates passed in the arguments.
 * Each template becomes a numbered question block, with a text field for type 3 or checkbox
 * options otherwise. In edit mode the user answers. Otherwise stored answers are shown disabled.
 * getResultData walks the built blocks in the same order as data, writes the answers back into the
 * templates and returns them, or null if a text answer is blank. Tapping the title opens the
 * guidance URL as a PDF.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.WebUtil;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.DiseaseMould;

import java.util.ArrayList;
import java.util.List;

/**
 * 病种模板填写
 */
public class DiseaseMouldFragment extends BaseFragment {
    TextView name;
    TextView content;
    LinearLayout mLayoutContent;

    /**
     * Defaults to editable. The value controls whether answer views accept input or only show
     * stored answers.
     */
    private boolean isEdit = true;
    private String diseaseName;
    private String url;//疾病指导地址
    /**
     * The question blocks in mLayoutContent are added in this list's order, and getResultData
     * relies on that to pair each block with its template.
     */
    private ArrayList<DiseaseMould> data = new ArrayList<>();

    public static DiseaseMouldFragment getInstance(ArrayList<DiseaseMould> list,String url, boolean isEdit,String name) {
        DiseaseMouldFragment fragment = new DiseaseMouldFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name",name);
        bundle.putParcelableArrayList("model",list);
        bundle.putBoolean("edit", isEdit);
        bundle.putString("introduceUrl",url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mLayoutContent = (LinearLayout)view.findViewById(R.id.layout_content);
        name = (TextView)view.findViewById(R.id.disease_name);
        content = (TextView)view.findViewById(R.id.disease_content);
        // Opens url through WebUtil.toOpenPDF and uses the displayed title text as the document
        // title.
        view.findViewById(R.id.disease_name).setOnClickListener(view1 -> {
            WebUtil.toOpenPDF(getActivity(),url , name.getText().toString());
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A missing "edit" key falls back to editable.
        isEdit = bundle.getBoolean("edit",true);
        data = bundle.getParcelableArrayList("model");
        url = bundle.getString("introduceUrl");
        diseaseName = bundle.getString("name");
        // The name is wrapped in book-title marks with the 转诊标准 suffix. For "X" the title reads
        // 《X转诊标准》, and a null name shows as "null" through string concatenation.
        name.setText("《" + diseaseName + "转诊标准》");

        // With no templates, both the question area and the remark are hidden.
        if(data==null || data.size()==0){
            mLayoutContent.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
        }else{
            // Only the first template's remark is shown, as a note for the whole form. It is
            // hidden when empty.
            if(TextUtils.isEmpty(data.get(0).getRemark())){
                content.setVisibility(View.GONE);
            }else{
                content.setText(data.get(0).getRemark());
            }
            for(DiseaseMould mould:data){
                mLayoutContent.addView(initQuestTitle(mould));
            }
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_disease_mould;
    }

    private View initQuestTitle(DiseaseMould model){
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_question_title, null);
        //每个问题的标题
        TextView textView = (TextView) view.findViewById(R.id.tv_question_title);
        // The number and title are joined with 、, so num 2 and title "Age" give "2、Age".
        textView.setText(model.getNum()+ "、" + model.getTitle());
        //每个问题的选项
        LinearLayout optionsLayout = (LinearLayout) view.findViewById(R.id.layout_question);
        //判断是否是问答问题
        if (model.getQuestionType() == 3) {
            View contentView = initEditItem(model);
            optionsLayout.addView(contentView);
        } else {
            // Options are added in itemList order, so child index j in optionsLayout is item j.
            // getResultData uses this mapping.
            for (DiseaseMould.ItemListBean item : model.getItemList()) {
                View contentView = initSelectItem(model.getQuestionType(), item, optionsLayout);
                optionsLayout.addView(contentView);
            }
        }
        return view;
    }

    /**
     * 初始化填空题的View
     */
    private View initEditItem(DiseaseMould model) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_question_item, null);
        // The shared item layout is reused here: its checkbox is hidden and its text-field area is
        // shown.
        CheckBox name = (CheckBox) view.findViewById(R.id.ck_question_name);
        ((LinearLayout) view.findViewById(R.id.layout_et)).setVisibility(View.VISIBLE);
        TextView title = (TextView)view.findViewById(R.id.tv_name);
        name.setVisibility(View.GONE);
        title.setText(model.getTitle());
        // In read-only mode the stored answer is filled in and the field is disabled. In edit mode
        // the field starts empty.
        if (!isEdit) {
            EditText text = (EditText) view.findViewById(R.id.et_answer);
            text.setText(model.getContent());
            text.setEnabled(false);
        }
        return view;
    }

    /**
     * 初始化选择题View
     */
    private View initSelectItem(final int type, DiseaseMould.ItemListBean data, LinearLayout parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_question_item, null);
        CheckBox questionName = (CheckBox) view.findViewById(R.id.ck_question_name);
        // Type 2 gets the multiple-choice drawable and type 1 the single-choice one. Any other
        // type keeps the default checkbox with no text set.
        if (type == 2) {
            questionName.setButtonDrawable(R.drawable.mult_select_bg);
            questionName.setText(data.getContent());
        } else if (type == 1) {
            questionName.setButtonDrawable(R.drawable.mdt_select_bg);
            questionName.setText(data.getContent());
        }
        // In read-only mode the checked state comes from selected == 1 and taps are ignored.
        if (!isEdit) {
            questionName.setChecked(data.getSelected() == 1);
            questionName.setClickable(false);
        } else {
            // The click listener runs after the CheckBox has toggled, so isChecked() is the new
            // state. For type 1, checking one option unchecks its siblings. Tapping the checked
            // option re-checks it, so once an option is chosen the answer cannot go back to none.
            questionName.setOnClickListener(v -> {
                //判断是单选还是多选
                if (type == 1) {
                    //如果是单选题
                    if (questionName.isChecked()) {
                        // Walks every option row of this question and unchecks all except the one
                        // tapped.
                        for (int j = 0; j < parent.getChildCount(); j++) {
                            View optionView = parent.getChildAt(j);
                            CheckBox checkBox = (CheckBox) optionView.findViewById(R.id.ck_question_name);
                            if (questionName != checkBox)
                                checkBox.setChecked(false);
                        }
                    } else {
                        //不可取消，单选一定有一个是选中的
                        if ( !questionName.isChecked() )
                            questionName.setChecked(true);
                    }
                }
            });

        }
        return view;
    }

    /**
     * Must be called after initData has built the views. It changes data in place and returns the
     * same list, or null after a toast if any text answer is empty.
     */
    public List<DiseaseMould> getResultData(){
        //提交时需要做核对是否全部输入
        for (int i = 0; i < mLayoutContent.getChildCount(); i++){
            LinearLayout parent = (LinearLayout)mLayoutContent.getChildAt(i);
            //拿取答案布局
            LinearLayout layout = (LinearLayout)parent.findViewById(R.id.layout_question);
            // Block i is paired with data.get(i), which is correct only because the blocks were
            // added in data order.
            if(data.get(i).getQuestionType() == 3){
                EditText text = (EditText)layout.findViewById(R.id.et_answer);
                if(TextUtils.isEmpty(text.getText().toString())){
                    // Colons are stripped from the title for the prompt, so a title "Age:" gives
                    // "请输入Age".
                    ToastUtil.showMessage("请输入" + data.get(i).getTitle().replace(":",""));
                    return null;
                }
                data.get(i).setContent(text.getText().toString());
            }else{
                // Choice questions are not validated, so a question with nothing checked comes
                // back with every option's selected value set to 0.
                for (int child = 0;child < layout.getChildCount();child++){
                    CheckBox checkBox = (CheckBox) layout.getChildAt(child).findViewById(R.id.ck_question_name);
                    if(checkBox.isChecked()){
                        // The child index equals the item index because options were added in
                        // itemList order. Checked options get 1, and unchecked ones get 0.
                        data.get(i).getItemList().get(child).setSelected(1);
                    } else {
                        data.get(i).getItemList().get(child).setSelected(0);
                    }
                }
            }
        }
        return data;
    }
}
