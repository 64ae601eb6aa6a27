/*
 * Shows a list of accounts (bank cards plus wxPay and aliPay entries) in a RecyclerView,
 * optionally followed by a placeholder row named TEXT_ADD that opens FAddBankActivity. Each row's
 * state button either starts binding the account or opens the shared unbind dialog. Binding runs
 * through WeiXinHelp.login(), or through an Alipay AuthTask on a worker thread whose result
 * mHandler parses into a user id. The unbind dialog's confirm button posts unBindBankCard. When
 * fromAction is 1, the rows act as a picker: tapping a bound account stores it in
 * selectedCountBean, redraws the check marks and reports it to OnChooseAccountListener.
 */
package com.ixrarel.doctor.fui.fadater;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ActivityUtils;
import com.norravex.kits.utils.ToastUtil;
import com.txys120.commonlib.net.error.FApiException;
import com.txys120.commonlib.net.observer.FEntityObserver;
import com.ixrarel.doctor.AppConstant;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.alipayInfo;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.FAddBankActivity;
import com.ixrarel.doctor.fui.activity.FDoctorTXAccountManagerActivity;
import com.ixrarel.doctor.fui.bean.TXAccountBean;
import com.ixrarel.doctor.fui.fdialog.FTXCommonDialog;
import com.ixrarel.doctor.fui.futils.SpObjectUtils;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TXAccountManagerAdapter extends FBaseRecycleAdapter<TXAccountBean> {


    /**
     * Kept as an Activity because AuthTask needs one; fContext from the base class is used for
     * everything else.
     */
    private Activity mActivity;
    /**
     * Must be non-null, since both the constructor and addAllNew call equals on it; the value "2"
     * forces the placeholder row whatever the action is.
     */
    private String tx_type;

    public TXAccountManagerAdapter(Activity fContext, ArrayList<TXAccountBean> fDataList, String tx_type) {
        // Action 0 means plain list mode: the placeholder row is added and no check marks are
        // shown.
        this(fContext, fDataList,0,tx_type);
    }

    public static String TEXT_ADD = "添加银行卡";
    public TXAccountManagerAdapter(Activity fContext, ArrayList<TXAccountBean> fDataList,int action,String tx_type) {
        super(fContext, fDataList);
        this.mActivity = fContext;
        this.tx_type = tx_type;
        // The null replacement happens after super has already received the argument, so the list
        // built here only reaches the adapter through the assignment below.
        if(fDataList == null){
            fDataList = new ArrayList<>();
        }

        // The placeholder is appended to the caller's own list, not to a copy. For example, action
        // 1 with tx_type "1" gives a picker with no add row, while action 1 with tx_type "2" gives
        // a picker that still ends with the add row.
        if(action == 0||tx_type.equals("2")) {
            TXAccountBean txAccountBean = new TXAccountBean();
            txAccountBean.setBankName(TEXT_ADD);
            fDataList.add(txAccountBean);
        }

        this.fDataList = fDataList;
        fromAction = action;
        // The bank-default drawable is both the placeholder and the error image, and it applies to
        // the remote bank logos as well as the typeImg resources.
        requestOptions = new RequestOptions().centerCrop().
                error(R.drawable.icon_bank_default).placeholder(R.drawable.icon_bank_default).fitCenter();

    }

    /**
     * Only the value 1 turns on picker behaviour (check marks and row selection); any other value
     * only affects whether the placeholder is added.
     */
    private int fromAction;
    private RequestOptions requestOptions;

    public void addAllNew(ArrayList<TXAccountBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Uses the same placeholder rule as the constructor, so the add row stays last after every
        // reload; the passed list is changed in place.
        if(fromAction == 0||tx_type.equals("2")) {
            TXAccountBean txAccountBean = new TXAccountBean();
            txAccountBean.setBankName(TEXT_ADD);
            data.add(txAccountBean);
        }
        this.fDataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fDataList.size();
    }

    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_tx_account_manager;
    }

    @Override
    public int getItemViewType(int position) {

        return ITEM_TYPE_DATA;
    }


    private static int ITEM_TYPE_DATA = 1;

    /**
     * The current picker choice; rows are matched to it by comparing getId() with ==, not by
     * object identity.
     */
    private TXAccountBean selectedCountBean;


    @Override
    public void onBindViewHolder(CommonViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final TXAccountBean txAccountBean = fDataList.get(position);
        String bankName = txAccountBean.getBankName();
        if(TextUtil.isEmpty(bankName) )bankName = "";

        // A row counts as the placeholder only if its name contains TEXT_ADD and it is also the
        // last row, so an account whose name happens to contain that text elsewhere in the list
        // renders normally.
        if(bankName.contains(TEXT_ADD)&&position == fDataList.size() - 1){
            Glide.with(fContext).load(R.mipmap.icon_add_tx_account).into((ImageView) holder.getView(R.id.iv_tx_icon));
            holder.setVisiable(R.id.iv_tx_icon, View.VISIBLE);
            holder.setVisiable(R.id.iv_bank_icon, View.GONE);
            holder.setVisiable(R.id.tv_tx_state, View.INVISIBLE);
            holder.setText(R.id.tv_tx_account_name,TEXT_ADD);

        }else {
            // Bank rows load the remote bankImg URL into iv_bank_icon. Every other row treats
            // typeImg as a drawable resource id and loads it into iv_tx_icon.
            if(!TextUtil.isEmpty(txAccountBean.getAccountType())&&(txAccountBean.getAccountType().equals("bank"))){
                holder.setVisiable(R.id.iv_tx_icon, View.GONE);
                holder.setVisiable(R.id.iv_bank_icon, View.VISIBLE);
                Glide.with(fContext.getApplicationContext()).
                        load(txAccountBean.getBankImg()).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_bank_icon));
            }else {
                holder.setVisiable(R.id.iv_tx_icon, View.VISIBLE);
                holder.setVisiable(R.id.iv_bank_icon, View.GONE);
                Glide.with(fContext).load(Integer.valueOf(txAccountBean.getTypeImg())).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_tx_icon));
            }

             holder.setVisiable(R.id.tv_tx_state, View.VISIBLE);

        }


        // This sets the label and state text by type: a wallet counts as bound when its wxOpenId
        // or alipayAccountId is non-empty. The placeholder has no accountType, so it keeps the
        // TEXT_ADD label set above.
        if(!TextUtil.isEmpty(txAccountBean.getAccountType())&&(txAccountBean.getAccountType().equals("wxPay"))){
            if (!TextUtil.isEmpty(txAccountBean.getWxOpenId())){

                holder.setText(R.id.tv_tx_account_name,bankName);
                holder.setText(R.id.tv_tx_state, "解绑");
                holder.setTextColor(R.id.tv_tx_state, fContext.getResources().getColor(R.color.b1b1b1));

            }else {
                holder.setText(R.id.tv_tx_account_name,bankName);
                holder.setText(R.id.tv_tx_state, "添加");
                holder.setTextColor(R.id.tv_tx_state, fContext.getResources().getColor(R.color.theme));

            }
        }else if(!TextUtil.isEmpty(txAccountBean.getAccountType())&&(txAccountBean.getAccountType().equals("aliPay"))){
            if (!TextUtil.isEmpty(txAccountBean.getAlipayAccountId())){

                holder.setText(R.id.tv_tx_account_name,bankName);
                holder.setText(R.id.tv_tx_state, "解绑");
                holder.setTextColor(R.id.tv_tx_state, fContext.getResources().getColor(R.color.b1b1b1));

            }else {
                holder.setText(R.id.tv_tx_account_name,bankName);
                holder.setText(R.id.tv_tx_state, "添加");
                holder.setTextColor(R.id.tv_tx_state, fContext.getResources().getColor(R.color.theme));
            }
        }else if(!TextUtil.isEmpty(txAccountBean.getAccountType())&&(txAccountBean.getAccountType().equals("bank"))){
            // Bank rows put bankShowStr in parentheses on a second line under the bank name, and
            // always offer unbinding.
            holder.setText(R.id.tv_tx_account_name,bankName+"\n"+"("+txAccountBean.getBankShowStr()+")");
            holder.setText(R.id.tv_tx_state, "解绑");
            holder.setTextColor(R.id.tv_tx_state, fContext.getResources().getColor(R.color.b1b1b1));

        }

        // Placeholder rows have an empty accountType, so a click here falls through every branch
        // and does nothing.
        holder.setOnclickListener(R.id.tv_tx_state, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtil.isEmpty(txAccountBean.getAccountType())&&(txAccountBean.getAccountType().equals("wxPay"))){
                    if (!TextUtil.isEmpty(txAccountBean.getWxOpenId())){
                       showUnBindDialog(txAccountBean);
                    }else {
                        AppConstant.BIND_WXPAY = 136;
                        WeiXinHelp.login();
                    }
                }else if(!TextUtil.isEmpty(txAccountBean.getAccountType())&&(txAccountBean.getAccountType().equals("aliPay"))){
                    if (!TextUtil.isEmpty(txAccountBean.getAlipayAccountId())){
                        showUnBindDialog(txAccountBean);
                    }else {
                        // The signature string is fetched from the server first; authorization
                        // starts only if infoStr is non-null, and a request failure only shows a
                        // toast.
                        DoctorApiHelper.INSTANCE.getAuthorizedSignature()
                                .subscribe(new FEntityObserver<alipayInfo>() {
                                    @Override
                                    public void onSuccess(alipayInfo alipayInfo) {
                                        if (alipayInfo.infoStr!=null) {
                                            // Alipay authorization blocks, so it runs off the main thread
                                            Runnable authRunnable = () -> {
                                                AuthTask authTask = new AuthTask(mActivity);
                                                Map<String, String> result = authTask.authV2(alipayInfo.infoStr, true);
                                                Message msg = new Message();
                                                // what is set to 1, but mHandler never checks it and
                                                // acts on any message that has a non-null obj.
                                                msg.what = 1;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            };
                                            Thread authThread = new Thread(authRunnable);
                                            authThread.start();
                                        }
                                    }

                                    @Override
                                    public void onFailed(FApiException error) {
                                        ToastUtil.showMessage("支付宝授权失败!");
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                    }
                }else if(!TextUtil.isEmpty(txAccountBean.getAccountType())&&(txAccountBean.getAccountType().equals("bank"))){
                    showUnBindDialog(txAccountBean);
                }

            }
        });
        // Row taps open FAddBankActivity for the placeholder. In picker mode they select an
        // account; in list mode they do nothing else.
        holder.setOnclickListener(R.id.ll_tx_account, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtil.isEmpty(txAccountBean.getBankName())&&txAccountBean.getBankName().contains(TEXT_ADD)&&position == fDataList.size() - 1){
                    ActivityUtils.showActivity((Activity) fContext,FAddBankActivity.class);
                }else if(fromAction == 1){
                    if(TextUtil.isEmpty(txAccountBean.getAccountType())){
                        return;
                    }
                    if(txAccountBean.getAccountType().equals("wxPay")){
                        if(!TextUtil.isEmpty(txAccountBean.getWxOpenId())){
                            selectedHandle(txAccountBean);
                        }else {
                            ToastUtil.showMessage("微信未绑定!");
                        }
                    }else if(txAccountBean.getAccountType().equals("aliPay")){
                        if(!TextUtil.isEmpty(txAccountBean.getAlipayAccountId())){
                            selectedHandle(txAccountBean);
                        }else {
                            ToastUtil.showMessage("支付宝未绑定!");
                        }
                    }else if(txAccountBean.getAccountType().equals("bank")){
                        selectedHandle(txAccountBean);
                    }

                }
            }
        });
        // Check marks appear only in picker mode; the selected drawable goes on the row whose id
        // matches selectedCountBean, and every other row gets the unselected drawable.
        holder.setVisiable(R.id.iv_check, fromAction == 1 ? View.VISIBLE : View.GONE);
        if (selectedCountBean != null) {
            if (selectedCountBean.getId() == txAccountBean.getId()) {
                holder.setBackGround(R.id.iv_check,R.drawable.pay_select);
            } else {
                holder.setBackGround(R.id.iv_check,R.drawable.pay_not_select);
            }
        }else {
            holder.setBackGround(R.id.iv_check,R.drawable.pay_not_select);
        }

        // This comes after the check-mark setup so that it overrides it: the placeholder never
        // shows a check mark, even in picker mode.
        if(bankName.contains(TEXT_ADD)&&position == fDataList.size() - 1){
            holder.setVisiable(R.id.iv_check, View.GONE);
        }
    }

    /**
     * The saved selection is stored through SpObjectUtils under the user's login name. If it has
     * the same id as the account just unbound, it is removed. Any exception, such as missing user
     * info, is swallowed and leaves the stored value as it was.
     */
    private void isUnBinedSelected(TXAccountBean txAccountBean1) {
        try {
            TXAccountBean selectedCountBean = (TXAccountBean) SpObjectUtils.readObject(fContext.getApplicationContext(), DoctorInfoConfig.instance().getUserInfo().getLoginName());
            if(selectedCountBean == null){
                return;
            }
            if(selectedCountBean.getId() == txAccountBean1.getId()){
                SpObjectUtils.removeObject(fContext.getApplicationContext(), DoctorInfoConfig.instance().getUserInfo().getLoginName());
            }
        }catch (Exception e){

        }
    }

    /**
     * A full refresh is needed so that the previously checked row is redrawn unchecked; the
     * listener is optional.
     */
    private void selectedHandle(TXAccountBean txAccountBean) {
        selectedCountBean = txAccountBean;
        notifyDataSetChanged();
        if(onChooseAccountListener == null) return;
        onChooseAccountListener.OnSelectedAccount(txAccountBean);
    }


    public interface OnChooseAccountListener {
        void OnSelectedAccount(TXAccountBean txAccountBean);
    }

    public OnChooseAccountListener getOnChooseAccountListener() {
        return onChooseAccountListener;
    }

    public void setOnChooseAccountListener(OnChooseAccountListener onChooseAccountListener) {
        this.onChooseAccountListener = onChooseAccountListener;
    }

    OnChooseAccountListener onChooseAccountListener;

    public TXAccountBean getSelectedCountBean() {
        return selectedCountBean;
    }

    /**
     * Only sets the field; the caller must call notifyDataSetChanged for the check marks to
     * reflect it.
     */
    public void setSelectedCountBean(TXAccountBean selectedCountBean) {
        this.selectedCountBean = selectedCountBean;
    }

    /**
     * One dialog is created lazily and reused for every row, and each call replaces its confirm
     * listener with one bound to the new account.
     */
    FTXCommonDialog unbindDialog;

    /**
     * Requires a non-null accountType; the click handlers call this only after checking it is
     * non-empty. For bank rows the name is joined with bankShowStr, and the result is put into the
     * HTML string resource.
     */
    public void showUnBindDialog(TXAccountBean txAccountBean) {
        String accName = "";
        if(txAccountBean.getAccountType().equals("bank")){
            accName = txAccountBean.getBankName()+txAccountBean.getBankShowStr();
        }else {
            accName = txAccountBean.getBankName();
        }
        if(unbindDialog == null){
            unbindDialog = new FTXCommonDialog(fContext);
        }
        // Returning while the dialog is visible stops a second tap from rebinding the confirm
        // button to another account.
        if(unbindDialog.isShowing()){
            return;
        }
        // The dialog is shown before its title, content and listener are set, so those setters act
        // on the dialog while it is visible.
        unbindDialog.show();

        unbindDialog.setTitle("温馨提示")
                .setConfirm("确定")
                .setContent(Html.fromHtml(String.format(fContext.getResources().getString(R.string.tax_dialog_unbind_tio),accName)))
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unbindDialog.dismiss();
                        unBindedBankCard(txAccountBean);

                    }
                });
    }

    /**
     * Sends the account id with the default parameters. On success it asks the hosting
     * FDoctorTXAccountManagerActivity to reload the list, then clears the saved selection if it
     * pointed at this account.
     */
    public void unBindedBankCard(TXAccountBean txAccountBean) {
        HashMap<String, Object> param = NetAdapter.getDefaultMap();
        param.put("id",txAccountBean.getId());
        Handler_Http.enqueue(NetAdapter.TAX.unBindBankCard(param),new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse httpResponse) {
                try {
                    // The cast to FDoctorTXAccountManagerActivity sits inside the try, so a host
                    // of any other type ends in the failure toast together with the exception
                    // message.
                    if(httpResponse.isSuccess()){
                        ((FDoctorTXAccountManagerActivity)fContext).getBindedBankCardList();
                        ToastUtil.showMessage("解绑成功!");
                        isUnBinedSelected(txAccountBean);
                    }else {
                        ToastUtil.showMessage("解绑失败!");
                    }
                }catch (Exception e){
                    ToastUtil.showMessage("解绑失败!"+e.getMessage());
                }

            }
        });
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                Log.e("ali", "ali " + msg.obj.toString());
                // pulls the Alipay user_id out of the authorization result
                String[] infos = msg.obj.toString().split(",");
                // \d* also matches when there are no digits. For example, if the second comma
                // piece contains "user_id=12345", group() returns "user_id=12345" and the split
                // below yields "12345".
                Pattern pattern = Pattern.compile("user_id=\\d*");
                Matcher matcher = pattern.matcher(infos[1]);
                if (matcher.find()) {
                    String str = matcher.group();
                    String[] infoStr1 = str.split("=");
                    Log.e("支付宝 user_id ", infoStr1[1] + "");

                     ((FDoctorTXAccountManagerActivity) fContext).bindBankCardInfo("aliPay", "", infoStr1[1]);
                }

            }
        }

    };
}
