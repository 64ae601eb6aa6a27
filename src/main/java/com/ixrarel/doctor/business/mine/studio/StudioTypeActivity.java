/*
 * Shows a list of studio types loaded from the server and lets the user narrow it with a search
 * box. Tapping a row returns that item to the caller under the "data" extra with RESULT_OK. mData
 * keeps the full loaded list, and the adapter shows either all of it or a filtered copy built from
 * it. onCreate looks up the views first, then creates the adapter, starts the request and attaches
 * the listeners. The title bar's right button opens a dialog, and the name entered there is
 * submitted through addDisease.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.adapter.StudioTypeAdapter;
import com.ixrarel.doctor.bean.WorlCenterBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.ui.dialog.StudioDiseaseDialog;

import java.util.ArrayList;
import java.util.List;

public class StudioTypeActivity extends BaseTitlebarActivity {
    private StudioTypeAdapter adapter;
    /**
     * Full, unfiltered list that every search filters from; it must stay separate from the subset
     * the adapter is currently showing.
     */
    private List<WorlCenterBean> mData = new ArrayList<>();
    ListView list;
    EditText mEtSearch;
    ImageView mImgClean;
    RelativeLayout mRlEmpty;


    /**
     * Sends the name returned by StudioDiseaseDialog. Success only shows a toast saying the
     * submission awaits review, and the list on screen is not reloaded. On failure the error's
     * message is shown instead.
     */
    private void addDisease(String name) {

        DoctorApiHelper.INSTANCE.addStudioDisease(name)
                .subscribe(bean -> {
                    ToastUtil.showMessage("提交成功，请等待审核");
                }, e -> {
                    ToastUtil.showMessage(e.getMessage());
                });
    }

    private void getWorkcenterList() {
        // The progress dialog is closed in onFinish, which runs whether the request succeeds or
        // fails.
        ProgressDialogUtil.showProgressDialog(getActivity());
        Handler_Http.enqueue(NetAdapter.STUDIO.getStudioType(), new ResponseCallback() {

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if(response.isSuccess()){
                    mRlEmpty.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    // The response list replaces mData before it reaches the adapter, so later
                    // searches run over exactly what was loaded. The adapter was created empty in
                    // onCreate, so addRes is what first fills it.
                    mData= response.getList(WorlCenterBean.class);
                    adapter.addRes(mData);
                }else{
                    // On failure the empty view takes the list's place and the server's info text
                    // is shown.
                    mRlEmpty.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                    showToast(response.getInfo());
                }

            }
        });
    }
    private void initView() {
        list = (ListView)findViewById(R.id.list);
        mEtSearch =(EditText) findViewById(R.id.et_search);
        mImgClean=(ImageView)findViewById(R.id.img_clean);
        mRlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        // Clearing the text fires onTextChanged with an empty string, which restores the full list
        // and hides this button.
        findViewById(R.id.img_clean).setOnClickListener(v -> {
            mEtSearch.setText("");
        });

    }
    private void setListener(){
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The cast needs the adapter's items to be Parcelable; the caller reads the item
                // back from the "data" extra.
                intent.putExtra("data", (Parcelable) adapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        /**
         * 搜索框监听事件
         */
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query shows every loaded item again and hides the clear button.
                if(TextUtils.isEmpty(s)){
                    mRlEmpty.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    adapter.updateRes(mData);
                    mImgClean.setVisibility(View.GONE);
                }else{
                    mImgClean.setVisibility(View.VISIBLE);
                    // Keeps items whose name contains the query as a case-sensitive substring. For
                    // example, with names "ab", "bc" and "cd", typing "b" keeps the first two;
                    // typing "x" keeps none and switches to the empty view.
                    List<WorlCenterBean> Listselectr=new ArrayList<>();
                    for(int i=0;i<mData.size();i++){
                        if(mData.get(i).getName().contains(s.toString())){
                            Listselectr.add(mData.get(i));
                        }
                    }
                    if(Listselectr.size()==0){
                        list.setVisibility(View.GONE);
                        mRlEmpty.setVisibility(View.VISIBLE);
                    }else{
                        mRlEmpty.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                    }
                    adapter.updateRes(Listselectr);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio_type);
        initView();
        setTitle(R.string.studio_type_title);
        // The adapter must exist before getWorkcenterList runs, because the response callback adds
        // its rows to it.
        adapter = new StudioTypeAdapter(this, new ArrayList<WorlCenterBean>(),
                R.layout.list_studio_type);
        list.setAdapter(adapter);
        getWorkcenterList();
        setListener();
        mNavigationBar.setRightText("新增");
        mNavigationBar.setRightButtonOnClickListener(v -> {
            // The dialog is given addDisease as a method reference, so it calls back with the
            // entered name as a String.
            StudioDiseaseDialog.show(getActivity(), this::addDisease);
        });

    }


}
