/*
 * Shows a settings screen where the doctor turns paid services on or off and sets their prices.
 * The service list comes from DoctorApiHelper.getPageAPP, and only the rows whose type codes
 * appear in the response are made visible and filled in. Changes are sent to servUploadInfo in two
 * ways: one service at a time, when a switch is toggled or the keyboard's Done action is pressed,
 * or all visible rows at once from the save button. Each upload carries the id from the loaded
 * response and a remark of the form type-price-open. Listeners are attached only after updateView
 * has set the initial switch states, so filling in the screen does not trigger uploads.
 */
package com.ixrarel.doctor.business.mine.service;

import android.annotation.SuppressLint;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.ServiceInfo;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.ui.dialog.TipDialog3;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

@TitleName("服务开通设置")
public class ServiceFragment extends BaseFragment {
    /**
     * The switch and field widgets are looked up in initView; ckTw and etTw are bound there but
     * get no listener or data in this class.
     */
    SwitchCompat ckTw, ckYy, ckSp, ckPayjd, ckFreejd, ckCf, ckYouHui, ckDa, ckAi,ckHj;
    EditText etTw, etYy, etSp, etPayjd, etCf, etYouHui, et_da, etAi;
    TextView tvDaName,tvAiName,tvYouHuiName;
    /**
     * Service type codes sent as servType and in the remark; they match the string type codes that
     * updateView switches on, for example yy is 9 and matches case "9".
     */
    private int yy = 9, sp = 3, payjd = 6, freejd = 5,cf = 8,yh = 10,ai = 11,da = 12,interr = 14;
    /**
     * Record id taken from the loaded response in updateView and sent with every upload; it stays
     * 0 if the response has no remark data.
     */
    private int id;
    /**
     * Shared by the toggleable switches; it maps the switch id to a service type and the price to
     * send, then uploads the single change at once through saveChange.
     */
    private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A switch id that matches no case falls through with servType 0 and a null money
            // value, and saveChange then rejects it for an empty price.
            int servType = 0;
            String money = null;
            switch (buttonView.getId()) {
                case R.id.checkbox_yy:
                    servType = yy ;
                    // The price field is editable and coloured only while its switch is on, and
                    // the current text is sent as the price even when the switch is being turned
                    // off.
                    etYy.setEnabled(isChecked);
                    money = etYy.getText().toString();
                    changeEditTextColor(isChecked,etYy);
                    break;
                case R.id.checkbox_sp:
                    servType = sp;
                    etSp.setEnabled(isChecked);
                    money = etSp.getText().toString();
                    changeEditTextColor(isChecked,etSp);
                    break;
                case R.id.checkbox_payjd:
                    servType = payjd;
                    layoutPayjd.setVisibility(View.VISIBLE);
                    etPayjd.setEnabled(isChecked);
                    money = etPayjd.getText().toString();
                    changeEditTextColor(isChecked,etPayjd);
                    break;
                case R.id.checkbox_freejd:
                    // No money is set here, and saveChange skips all price checks for freejd, so
                    // the remark becomes "5-0-0" or "5-0-1".
                    servType = freejd;
                    break;
                case R.id.checkbox_cf:
                    servType = cf;
                    etCf.setEnabled(isChecked);
                    money = etCf.getText().toString();
                    changeEditTextColor(isChecked,etCf);

                    break;
                case R.id.checkbox_youhui:
                    servType = yh;
                    etYouHui.setEnabled(isChecked);
                    money = etYouHui.getText().toString();
                    changeEditTextColor(isChecked,etYouHui);
                    break;
                case R.id.checkbox_da:
                    servType = da;
                    // The da and ai switches send a fixed price instead of their field text, so
                    // turning ai on sends the remark "12-30-1" for da and "11-10-1" for ai.
                    money = "30";
                    break;
                case R.id.checkbox_ai:
                    servType = ai;
                    money = "10";
                    break;
                    default:
                        break;
            }
            saveChange(servType, isChecked ? 1 : 0, money);

        }
    };


    /**
     * Reacts only to the IME Done action; it returns true to consume that action and false for any
     * other, so the default handling still applies to the rest.
     */
    private TextView.OnEditorActionListener editorListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            int servType = 0;
            switch (v.getId()) {
                case R.id.et_yy:
                    servType = yy;
                    break;
                case R.id.et_sp:
                    servType = sp;
                    break;
                case R.id.et_payjd:
                    servType = payjd;
                    break;
                case R.id.et_cf:
                    servType = cf;
                    break;
                case R.id.et_youhui:
                    servType = yh;
                    break;
            }
            // Always sends isOpen as 1, whatever the switch state, using the field's current text
            // as the price.
            saveChange(servType, 1, v.getText().toString());
            return true;
        }
        return false;
    };
    /**
     * Marks an entry as inactive with color_979797 and as active with color_14af9c; used by both
     * the switch listener and updateItem.
     */
    private void changeEditTextColor(boolean isChecked,EditText editText){
        if (!isChecked){
            editText.setTextColor(getResources().getColor(R.color.color_979797));
        }else {
            editText.setTextColor(getResources().getColor(R.color.color_14af9c));
        }
    }

    @SuppressLint("CheckResult")
    private void initClick(){
        ckYy.setOnCheckedChangeListener(checkListener);
        ckSp.setOnCheckedChangeListener(checkListener);
        ckPayjd.setOnCheckedChangeListener(checkListener);
        ckFreejd.setOnCheckedChangeListener(checkListener);
        ckCf.setOnCheckedChangeListener(checkListener);
        ckYouHui.setOnCheckedChangeListener(checkListener);
        ckDa.setOnCheckedChangeListener(checkListener);
        ckAi.setOnCheckedChangeListener(checkListener);

        // The MoneyTextWatcher is attached to only four of the price fields; etYouHui gets the
        // Done listener but not the watcher.
        etYy.addTextChangedListener(new MoneyTextWatcher(etYy));
        etSp.addTextChangedListener(new MoneyTextWatcher(etSp));
        etPayjd.addTextChangedListener(new MoneyTextWatcher(etPayjd));
        etCf.addTextChangedListener(new MoneyTextWatcher(etCf));


        etYy.setOnEditorActionListener(editorListener);
        etSp.setOnEditorActionListener(editorListener);
        etPayjd.setOnEditorActionListener(editorListener);
        etYouHui.setOnEditorActionListener(editorListener);
        etCf.setOnEditorActionListener(editorListener);

        // The service-14 switch builds its bean directly instead of going through saveChange, so
        // its text is sent with no empty, format or range checks, for example "14-50-1" when it is
        // turned on with text 50.
        checkbox_interragtion.setOnCheckedChangeListener((buttonView,service) -> {
            ServiceInfo.ServNeedPayBean servNeedPayBean = new ServiceInfo.ServNeedPayBean();
            servNeedPayBean.setId(id);
            servNeedPayBean.setServType(14);
            servNeedPayBean.setIsOpen(service?1:0);
            servNeedPayBean.setRemark(( 14) + "-" + et_interragtion.getText().toString() + "-" + (service?1:0));
            Log.e("remark",et_interragtion.getText().toString());
            DoctorApiHelper.INSTANCE.servUploadInfo(listToJson(servNeedPayBean)).subscribe(entity -> {
                if (!entity.isSuccess()){
                    ToastUtil.showMessage(entity.getMessage());
                    return;
                }
                ToastUtil.showMessage("保存成功");
            },e->{ToastUtil.showMessage(e.getMessage());
            });

        });



    }
    TextView load;
    TextView freePrice;

    /**
     * Applies the same checks as saveChange but returns the bean instead of uploading it, and
     * returns null after showing a toast on the first failed check so that onSaveService can stop
     * the whole batch. For example, "abc" fails the parse and "0" fails the zero check. "-5" for
     * yy passes both and is rejected by the not-positive check further down.
     */
    private ServiceInfo.ServNeedPayBean createModel(int servType,boolean open,String money){
        MyUtil.hideInput(getContext(), getView());
        ServiceInfo.ServNeedPayBean servNeedPayBean = new ServiceInfo.ServNeedPayBean();
        servNeedPayBean.setId(id);
        servNeedPayBean.setServType(servType);
        servNeedPayBean.setIsOpen(open?1:0);
        // freejd is always passed a null money value, so it skips the parse checks; with money
        // null it also skips the not-positive check below, and its remark uses "0" as the price.
        if (servType!=freejd) {
            if (TextUtils.isEmpty(money)) {
                ToastUtil.showMessage("价格不能为空");
                return null;
            }
            double price;
            try {
                price = Double.parseDouble(money);
            } catch (NumberFormatException ex) {
                ToastUtil.showMessage("价格格式不正确");
                return null;
            }
            if (price == 0) {
                ToastUtil.showMessage("价格不能为0元");
                return null;
            }
        }
        if (servType==yh){
            // This runs only after the parse above has succeeded, so valueOf cannot throw here;
            // "8.5" passes, and "12" is rejected as above 10.
            Double sale = Double.valueOf(money);
            if (sale<0||sale>10){
                ToastUtil.showMessage("折扣数字不能小于0，大于10");
                return null;
            }
        }else{
            if (money!=null&&Double.valueOf(money)<=0){
                ToastUtil.showMessage("价格不能小于等于0");
                return null;
            }
        }
        // The remark joins type, price and open flag with dashes, for example sp at "20" switched
        // on gives "3-20-1".
        servNeedPayBean.setRemark(( servType) + "-" + (money==null?"0":money) + "-" + (open?1:0));
        return servNeedPayBean;
    }

    @SuppressLint("CheckResult")
    private void saveChange(int servType, int isOpen, String money){
        MyUtil.hideInput(getContext(), getView());
        ServiceInfo.ServNeedPayBean servNeedPayBean = new ServiceInfo.ServNeedPayBean();
        servNeedPayBean.setId(id);
        servNeedPayBean.setServType(servType);
        servNeedPayBean.setIsOpen(isOpen);
        if (servType!=freejd) {
            if (TextUtils.isEmpty(money)) {
                ToastUtil.showMessage("价格不能为空");
                return;
            }
            double price;
            try {
                price = Double.parseDouble(money);
            } catch (NumberFormatException ex) {
                ToastUtil.showMessage("价格格式不正确");
                return;
            }
            if (price == 0) {
                ToastUtil.showMessage("价格不能为0元");
                return;
            }
        }
        if (servType==yh){
            Double sale = Double.valueOf(money);
            // Here the discount must be above 0 and up to 10 inclusive, since 0 is rejected above.
            // createModel in the batch save accepts the same range.
            if (sale<0||sale>10){
                ToastUtil.showMessage("折扣数字不能小于0，大于10");
                return;
            }
        }else{
            if (money!=null&&Double.valueOf(money)<=0){
                ToastUtil.showMessage("价格不能小于0");
                return;
            }
        }
        servNeedPayBean.setRemark(( servType) + "-" + (money==null?"0":money) + "-" + isOpen);
        // The result is only shown as a toast; the switch and field are not rolled back when the
        // upload fails.
        DoctorApiHelper.INSTANCE.servUploadInfo(listToJson(servNeedPayBean)).subscribe(entity -> {
            if (!entity.isSuccess()){
                ToastUtil.showMessage(entity.getMessage());
                return;
            }
            ToastUtil.showMessage("保存成功");
        },e->{ToastUtil.showMessage(e.getMessage());
        });
    }
    /**
     * Wraps the one bean in a list so that a single change is sent as a one-element JSON array,
     * the same shape that onSaveService sends for the batch.
     */
    private String listToJson(ServiceInfo.ServNeedPayBean bean) {
        List<ServiceInfo.ServNeedPayBean> list = new ArrayList<>();
        list.add(bean);
        return new Gson().toJson(list);
    }
    ///////////////////优惠介绍说明//////////////
    private String youHuiContent="";
    /**
     * These content strings are filled from the loaded remark data in updateView and remain empty
     * until then, so a tip opened before loading has no body.
     */
    private String aiContent="";
    private String daContent="";
    private String freeCheckContent="";
    /**
     * The type strings match the service codes; any other value shows the generic title with empty
     * content.
     */
    private void showTip(String type){
        String paycontent="";
        String title="说明";
        if (type.equals("10")){
            paycontent = youHuiContent;
            title="服务折扣设置说明";
        }else if (type.equals("11")){
            paycontent = aiContent;
            title="【爱】医生打造说明";
        }else if (type.equals("12")){
            paycontent = daContent;
            title="【大】医生打造说明";
        }else if (type.equals("5")){
            paycontent = freeCheckContent;
            title="【快检】解读医生打造";
        }
        TipDialog3.show(getContext(),title,paycontent,null);
    }


    /**
     * Fills the screen from the getPageAPP response. Each remark entry makes its row visible, sets
     * the switch state and price, and keeps the tip text for types 5, 10, 11 and 12. Rows for
     * types that do not appear stay in their layout-default visibility, and onSaveService skips
     * every row that is not visible.
     */
    private void updateView(ServiceInfo servNeedPay)
    {
        List<ServiceInfo.ServNeedPayBean.RemarkDatasBean> remarkDatas = servNeedPay.getServNeedPay().getRemarkDatas();
        // When the list is null or empty, the method returns before id is set and before
        // initClick, so no switch or Done listener is ever attached.
        if (remarkDatas==null||remarkDatas.size()<=0)
            return;
      id =  servNeedPay.getServNeedPay().getId();

        for (int i = 0; i <remarkDatas.size(); i++) {
             ServiceInfo.ServNeedPayBean.RemarkDatasBean remarkDatasBean = remarkDatas.get(i);
            switch (remarkDatasBean.getType()) {
                case "9":
                    layoutYy.setVisibility(View.VISIBLE);
                    updateItem(remarkDatasBean,ckYy,etYy);
                    break;
                case "3":
                    layoutSp.setVisibility(View.VISIBLE);
                    updateItem(remarkDatasBean,ckSp,etSp);
                    break;
                case "5":
                    layoutJc.setVisibility(View.VISIBLE);
                    freeCheckContent = remarkDatasBean.getContent();
                    // The free-check row has no price field; its price is only displayed, with a
                    // currency suffix.
                    freePrice.setText(remarkDatasBean.getPrice()+" ￥");
                    updateItem(remarkDatasBean,ckFreejd,null);
                    break;
                case "6":
                    layoutPayjd.setVisibility(View.VISIBLE);
                    updateItem(remarkDatasBean,ckPayjd,etPayjd);
                    break;
                case "7":
                    layoutHj.setVisibility(View.VISIBLE);
                    // Type 7 only sets its switch; ckHj has no change listener and is not part of
                    // the batch save.
                    updateItem(remarkDatasBean,ckHj,null);
                    break;
                case "8"://处方开通
                    if (servNeedPay.getServNeedPay()!=null) {
                        layoutCf.setVisibility(View.VISIBLE);
                        updateItem(remarkDatasBean,ckCf,etCf);
                    }
                    break;
                case "10"://优惠
                    layoutSale.setVisibility(View.VISIBLE);
                    youHuiContent = remarkDatasBean.getContent();
                    updateItem(remarkDatasBean,ckYouHui,etYouHui);
                    break;
                case "11"://爱
                    layoutAi.setVisibility(View.VISIBLE);
                    aiContent = remarkDatasBean.getContent();
                    updateItem(remarkDatasBean,ckAi,etAi);
                    break;
                case "12"://大
                    layoutDa.setVisibility(View.VISIBLE);
                    daContent = remarkDatasBean.getContent();
                    updateItem(remarkDatasBean,ckDa,et_da);

                    break;
                case "14"://咨询报价
                    layout_interragtion.setVisibility(View.VISIBLE);
                    // Uses the two-argument updateItem, so this text field is never disabled or
                    // recoloured when the service is closed.
                    et_interragtion.setText(remarkDatasBean.getPrice()+"");
                    updateItem(remarkDatasBean,checkbox_interragtion);
                    break;

            }
        }
        // The name labels open the explanation dialogs with the content stored in the loop above.
        tvYouHuiName.setOnClickListener(v->{
            showTip("10");
        });
        tvAiName.setOnClickListener(v->{
            showTip("11");
        });
        tvDaName.setOnClickListener(v->{
            showTip("12");
        });
        load.setOnClickListener(v->{
            showTip("5");
        });
        initClick();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Adds a right-hand title-bar button that opens ServiceTimeFragment.
        Navigate.getInstance(this).getBar().setRightButton("服务时间", v -> {
            Navigate.push(getActivity(), ServiceTimeFragment.class);
        });

        // Errors from loading are only logged, which leaves every row in its layout-default state
        // with no listeners attached.
        DoctorApiHelper.INSTANCE.getPageAPP(0).subscribe(this::updateView,e->{Log.e("认证",e.getMessage());});
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initView(View root) {
        ckTw = root.findViewById(R.id.checkbox_tw);
        etTw = root.findViewById(R.id.et_tw);
        ckYy = root.findViewById(R.id.checkbox_yy);
        etYy = root.findViewById(R.id.et_yy);
        ckSp = root.findViewById(R.id.checkbox_sp);
        etSp = root.findViewById(R.id.et_sp);
        ckPayjd = root.findViewById(R.id.checkbox_payjd);
        etPayjd = root.findViewById(R.id.et_payjd);
        ckFreejd = root.findViewById(R.id.checkbox_freejd);
        ckCf = root.findViewById(R.id.checkbox_cf);
        etCf = root.findViewById(R.id.et_cf);
        ckHj = root.findViewById(R.id.checkbox_hj);
        etYouHui = root.findViewById(R.id.et_youhui);
        ckYouHui = root.findViewById(R.id.checkbox_youhui);
        ckDa = root.findViewById(R.id.checkbox_da);
        et_da = root.findViewById(R.id.et_da);
        ckAi = root.findViewById(R.id.checkbox_ai);
        etAi = root.findViewById(R.id.et_ai);
        tvDaName = root.findViewById(R.id.tv_da_name);
        tvAiName = root.findViewById(R.id.tv_ai_name);
        tvYouHuiName = root.findViewById(R.id.youhui_name1);
        layoutDa = root.findViewById(R.id.layout_da);
        layoutAi = root.findViewById(R.id.layout_ai);
        layoutSale = root.findViewById(R.id.layout_sale);
        layoutYy = root.findViewById(R.id.layout_yy);
        layoutSp = root.findViewById(R.id.layout_sp);
        layoutCf = root.findViewById(R.id.layout_cf);
        layoutHj = root.findViewById(R.id.layout_hj);
        layoutJc = root.findViewById(R.id.layoutJc);
        layoutPayjd = root.findViewById(R.id.layout_payjd);
        load = root.findViewById(R.id.load);
        freePrice = root.findViewById(R.id.freePrice);
        layout_interragtion = root.findViewById(R.id.layout_interragtion);
        checkbox_interragtion = root.findViewById(R.id.checkbox_interragtion);
        et_interragtion = root.findViewById(R.id.et_interragtion);
        root.findViewById(R.id.btn_save_service).setOnClickListener(v -> onSaveService());
        // Makes the host activity's window resize when the keyboard opens, which keeps the price
        // fields reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    /**
     * Builds one bean for each visible row in a fixed order (da, ai, discount, yy, sp, free check,
     * paid check, cf) and stops at the first row that fails, so only that row's toast is shown and
     * nothing is uploaded. Rows 7 and 14 are not included.
     */
    public void onSaveService() {
        List<ServiceInfo.ServNeedPayBean> list = new ArrayList<>();
        if(layoutDa.getVisibility()==View.VISIBLE){
            // The switch's current state is sent as the open flag, and the field text is sent even
            // when the switch is off, so a closed row with an empty price still blocks the save.
            ServiceInfo.ServNeedPayBean daBean = createModel(da,ckDa.isChecked(),et_da.getText().toString());
            if (daBean==null){
                return;
            }
            list.add(daBean);
        }
        if (layoutAi.getVisibility()==View.VISIBLE){
            ServiceInfo.ServNeedPayBean aiBean = createModel(ai,ckAi.isChecked(),etAi.getText().toString());
            if (aiBean==null){
                return;
            }
            list.add(aiBean);
        }
        if (layoutSale.getVisibility()==View.VISIBLE){
            ServiceInfo.ServNeedPayBean youhui = createModel(yh,ckYouHui.isChecked(),etYouHui.getText().toString());
            if (youhui==null){
                return;
            }
            list.add(youhui);
        }
        if (layoutYy.getVisibility() == View.VISIBLE) {
            ServiceInfo.ServNeedPayBean yyBean = createModel(yy,ckYy.isChecked(),etYy.getText().toString());
            if (yyBean==null){
                return;
            }
            list.add(yyBean);
        }
        if (layoutSp.getVisibility() == View.VISIBLE) {
            ServiceInfo.ServNeedPayBean spBean = createModel(sp,ckSp.isChecked(),etSp.getText().toString());
            if (spBean==null){
                return;
            }
            list.add(spBean);
        }
        if (layoutJc.getVisibility()==View.VISIBLE){
            ServiceInfo.ServNeedPayBean freejdBean = createModel(freejd,ckFreejd.isChecked(),null);
            if (freejdBean==null){
                return;
            }
            list.add(freejdBean);
        }
        if (layoutPayjd.getVisibility() == View.VISIBLE) {
            ServiceInfo.ServNeedPayBean payjdBean = createModel(payjd,ckPayjd.isChecked(),etPayjd.getText().toString());
            if (payjdBean==null){
                return;
            }
            list.add(payjdBean);
        }
        if (layoutCf.getVisibility() == View.VISIBLE) {
            ServiceInfo.ServNeedPayBean cfBean = createModel(cf,ckCf.isChecked(),etCf.getText().toString());//处方开通
            if (cfBean==null){
                return;
            }
            list.add(cfBean);
        }


        // Serialises with fastjson here, while listToJson uses Gson; both produce a JSON array of
        // beans.
        final String s = JSON.toJSONString(list);
        DoctorApiHelper.INSTANCE.servUploadInfo(s).subscribe(entity -> {
            if (!entity.isSuccess()){
                ToastUtil.showMessage(entity.getMessage());
                return;
            }
            ToastUtil.showMessage("保存成功");
            // The response can arrive after the fragment has detached, so the activity is checked
            // before finishing it on success.
            if (getActivity() != null) {
                getActivity().finish();
            }
        },e->{ToastUtil.showMessage(e.getMessage());
        });
    }
    /**
     * Sets only the switch, with "1" meaning open and any other status meaning closed; it is used
     * for the row that has its own text view.
     */
    public void updateItem(ServiceInfo.ServNeedPayBean.RemarkDatasBean itemView ,SwitchCompat compatRh) {

        if (itemView.getOpenStatus().equals("1")) {
            compatRh.setChecked(true);
        } else {
            compatRh.setChecked(false);
        }
    }

    /**
     * Row containers whose visibility decides both what is shown and what onSaveService includes
     * in the batch.
     */
    RelativeLayout layoutDa,layoutAi,layoutSale,layoutYy,layoutSp,layoutCf,layoutHj,layoutJc,layoutPayjd;
    /**
     * Writes the loaded price into the field when there is one, then sets the switch. A closed
     * service also disables and greys its field, while an open one keeps the field's existing
     * enabled state.
     */
    private void updateItem(ServiceInfo.ServNeedPayBean.RemarkDatasBean itemView, SwitchCompat compatRh, EditText editText) {
       if (editText != null) {
            editText.setText(String.format("%s", itemView.getPrice()));
        }
        if (itemView.getOpenStatus().equals("1")) {
            compatRh.setChecked(true);
        } else {
            compatRh.setChecked(false);
            if (editText != null) {
                editText.setEnabled(false);
                changeEditTextColor(false,editText);
            }
        }
    }
    /**
     * Widgets for service 14; they are bound in initView, filled for type "14" in updateView and
     * uploaded by their own switch listener in initClick.
     */
    RelativeLayout layout_interragtion;
    SwitchCompat checkbox_interragtion;
    TextView et_interragtion;

    }
