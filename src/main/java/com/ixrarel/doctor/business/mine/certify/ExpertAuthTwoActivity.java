/*
 * Second step of expert certification, which collects working years plus free-text records of
 * papers, research projects and awards. On start it fetches the doctor's saved application data,
 * prefills any non-empty field, and binds a live character counter to each of the three text
 * boxes. Pressing btn runs send, which validates the inputs and posts them with empty image URLs
 * and rank 0. On success the cached user's expert state becomes 3 and the screen closes.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.DialogSelector;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DocterApplyResouceEntity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ExpertAuthTwoActivity extends BaseTitlebarActivity implements View.OnClickListener {

    /**
     * The three counter labels show the current length of prize, project and paper respectively.
     */
    TextView mTvPrizeNum;
    TextView mTvProjectNum;
    TextView work;
    EditText paper;
    EditText project;
    EditText prize;
    TextView mTvPagerNum;
    DialogSelector yearsDialog;

    private static final int select_kind = 372;
    private static final int select_position = 441;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_auth);
        initView();
        setTitle(R.string.expert_auth_title);

        // getData runs after initView so that setData can write into the views already looked up.
        getData();

        // RxTextView.textChanges emits the current text when subscribed and again on each edit, so
        // the counter is correct at once and after prefill. The subscriber reads the EditText
        // directly; for example, 35 characters shows "35/200字".
        RxTextView.textChanges(paper).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence) throws Exception {
                return !TextUtils.isEmpty(charSequence);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enable) throws Exception {
                String str = paper.getText().toString();
                mTvPagerNum.setText(str.length() + "/200字");
            }
        });

        // Same counter wiring for the project box.
        RxTextView.textChanges(project).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence) throws Exception {
                return !TextUtils.isEmpty(charSequence);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enable) throws Exception {
                String str = project.getText().toString();
                mTvProjectNum.setText(str.length() + "/200字");
            }
        });

        // Same counter wiring for the award box.
        RxTextView.textChanges(prize).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence) throws Exception {
                return !TextUtils.isEmpty(charSequence);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enable) throws Exception {
                String str = prize.getText().toString();
                mTvPrizeNum.setText(str.length() + "/200字");
            }
        });
    }

    private void getData(){
        // Uses the same getUpdateResource request as ExpertAuthThreeActivity, here to prefill the
        // text fields.
        Handler_Http.enqueue(NetAdapter.DATA.getUpdateResource(DoctorInfoConfig.instance().getId()+""),
                new ResponseCallback() {
                    @Override
                    public void onFinish() {
                        ProgressDialogUtil.closeProgressDialog();
                    }

                    @Override
                    public void onResponse(HttpResponse response) {
                        super.onResponse(response);
                        ProgressDialogUtil.closeProgressDialog();
                        if (response.isSuccess()) {
                            DocterApplyResouceEntity entity = response.getModel(DocterApplyResouceEntity.class);
                            setData(entity);
                        } else {
                            showToast(response.getInfo());
                        }
                    }
                });
    }

    private void initView() {
        work = (TextView) findViewById(R.id.work);
        paper = (EditText) findViewById(R.id.paper);
        project = (EditText) findViewById(R.id.project);
        prize = (EditText) findViewById(R.id.prize);
        mTvPagerNum = (TextView) findViewById(R.id.tv_paper_num);
        mTvProjectNum = (TextView) findViewById(R.id.tv_project_num);
        mTvPrizeNum = (TextView) findViewById(R.id.tv_prize_num);
        findViewById(R.id.btn).setOnClickListener(this);
        findViewById(R.id.work).setOnClickListener(this);
    }

    private void setData(DocterApplyResouceEntity entity) {
        // Only non-empty saved values overwrite the views, so the layout's defaults stay
        // otherwise; setting an EditText also updates its counter through the bindings above.
        if (!TextUtils.isEmpty(entity.getWorkLife())){
            work.setText(entity.getWorkLife());
        }

        if (!TextUtils.isEmpty(entity.getContentArticle())){
            paper.setText(entity.getContentArticle());
        }

        if (!TextUtils.isEmpty(entity.getContentProject())){
            project.setText(entity.getContentProject());
        }

        if (!TextUtils.isEmpty(entity.getContentPrize())){
            prize.setText(entity.getContentPrize());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                send();
                break;
        }
    }

    private void send() {
        // Working years is mandatory and is checked first.
        if(CustomTextUtils.isBlank(work)){
            showToast(R.string.expert_auth_work_hint);
            return;
        }
        // At least one of the three records must be non-blank; this rule is shown as a dialog
        // instead of a toast.
        if(CustomTextUtils.isBlank(paper) && CustomTextUtils.isBlank(project) && CustomTextUtils.isBlank(prize)){
            DialogUtil.showMsgWithClick(this,"请至少填写 “发表论文”、“科研项目”、“获奖经历”其中一项","知道了",null);
            return;
        }
        // Each filled record needs at least 20 characters of raw text: 19 stops with a toast, 20
        // passes, and a blank record is skipped. The checks run paper, project, prize, and the
        // first failure wins.
        if(!CustomTextUtils.isBlank(paper) && paper.getText().toString().length()<20){
            showToast("请输入详细的论文发表记录并不少于20字");
            return;
        }
        if(!CustomTextUtils.isBlank(project) && project.getText().toString().length()<20){
            showToast("请输入详细的科研项目表发表记录并不少于20字");
            return;
        }
        if(!CustomTextUtils.isBlank(prize) && prize.getText().toString().length()<20){
            showToast("请输入详细的科获奖项目并不少于20字");
            return;
        }

        ProgressDialogUtil.showProgressDialog(getActivity());
        // Only the text fields carry data; the two URL arguments are empty and the rank is 0, the
        // opposite split from ExpertAuthThreeActivity's call.
        Handler_Http.enqueue(NetAdapter.DATA.expertApply(work.getText().toString(), paper.getText().toString(),
                project.getText().toString(), prize.getText().toString(),"","",0), new ResponseCallback() {
            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                ProgressDialogUtil.closeProgressDialog();
                if (response.isSuccess()) {
                    showToast(R.string.expert_auth_finish);
                    // The local user info is marked with expert state 3 before the activity
                    // finishes.
                    DoctorInfoConfig.instance().getUserInfo().setIsExpert(3);
                    finish();
                } else {
                    showToast(response.getInfo());
                }
            }
        });
    }
}
