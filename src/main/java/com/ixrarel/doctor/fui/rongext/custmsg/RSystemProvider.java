/*
 * Shows and handles system notices in the RongCloud chat list: newView inflates the row and caches
 * its views in a ViewHolder, bindView fills it, onItemClick routes a tap and getContentSummary
 * returns the plain content. bindView and onItemClick parse the message extra into a NoticeEntity
 * the same way. They then drop the first and last character of that entity's own extra string and
 * parse the rest as JSON. The keys found there decide whether the action row shows and which
 * screen a tap opens. Order-page routing first passes the doctor-auth gate in toNext; prescription
 * routing first fetches details asynchronously in getData.
 */
package com.ixrarel.doctor.fui.rongext.custmsg;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.NoticeEntity;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.ActivityStashManager;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.PrescriptionDetailsBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.business.mine.certify.DoctorCheckingActivity;
import com.ixrarel.doctor.business.mine.order.OrderListActivity;
import com.ixrarel.doctor.business.offlineinstitutions.CameraOkDetailsActivity;
import com.ixrarel.doctor.business.offlineinstitutions.JianDetailsActivity;
import com.ixrarel.doctor.business.offlineinstitutions.PrescriptionDetailsActivity;
import com.ixrarel.doctor.business.offlineinstitutions.WaitAuditDetailsActivity;
import com.ixrarel.doctor.business.other.YaoyuQrCodeActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.db.NewOrderUtil;
import com.ixrarel.doctor.fui.activity.MessageRecordActivity;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.ixrarel.doctor.widget.CustomStatusDialog;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.json.JSONObject;

@ProviderTag(messageContent = RSystemMessage.class)
public class RSystemProvider extends IContainerItemProvider.MessageProvider<RSystemMessage> {

    private static final String TAG="RSystemProvider";


    /**
     * Does nothing unless toNext passes. It maps serviceType to a NewOrderUtil type key and a
     * showType extra, clears stored new-order records of that key for the current doctor, then
     * opens the order list with status 2. Trace: 13 gives pos "13" and showType 1; 5 or 6 gives
     * "5,6" and 3; 3 or 9 gives "3,9" and 0. Any other value leaves pos empty and showType 0.
     */
    private void goToOrderPage(Context mContext, int serviceType) {
        boolean canGoNext = toNext(mContext);
        Log.e("系统推送跳转", !canGoNext + "  " + serviceType);
        if (!canGoNext){
            return;
        }
        String pos="";
        int fromOrderPage=0;
        switch (serviceType){

            case 3:
            case 9:
                pos=Condition_Single_Query;
                break;
            case 5:
            case 6:
                pos=Condition_Report;
                fromOrderPage=3;
                break;
            case 13:
                fromOrderPage=1;
                pos=Condition_Service_Package;
                break;
            case 14:
                fromOrderPage=2;
                pos=Condition_One_Query;
                break;
        }
        NewOrderUtil.deleteByType(pos, (int) DoctorInfoConfig.instance().getId());
        Intent intent = new Intent(mContext, OrderListActivity.class);
        intent.putExtra("status",2);
        intent.putExtra("showType",fromOrderPage);
        mContext.startActivity(intent);



    }

    private void gotoMessageRecord(Context mContext, String recordId) {
        Intent intent = new Intent(mContext, MessageRecordActivity.class);
        intent.putExtra("recordId",recordId);
        mContext.startActivity(intent);
    }


    /**
     * Runs asynchronously, so the screen opens only when the request succeeds. A failed or
     * unsuccessful response only logs and opens nothing.
     */
    public void getData(final Context context, final String id){
        DoctorApiHelper.INSTANCE.getNewPrescriptionDetail(id,0).subscribe(s -> {
            if (s.isSuccess()){
                LogUtil.e("详情数据",new Gson().toJson(s));
                // Round-trips the response through Gson JSON to re-type it as
                // PrescriptionDetailsBean.
                PrescriptionDetailsBean prescriptionDetailsList = new Gson().fromJson(new Gson().toJson(s), PrescriptionDetailsBean.class);
                int pharmacistId = prescriptionDetailsList.getObject().getPharmacistId();
                // The audit screen opens only when the logged-in doctor is the assigned
                // pharmacist, status is 0 and the type is neither 4 nor 5. Otherwise the type
                // picks the screen: 4 opens JianDetailsActivity, 5 opens CameraOkDetailsActivity,
                // and anything else opens PrescriptionDetailsActivity.
                if (DoctorInfoConfig.instance().getId()==pharmacistId&&prescriptionDetailsList.getObject().getStatus()==0&&prescriptionDetailsList.getObject().getPrescriptionType()!=4&&prescriptionDetailsList.getObject().getPrescriptionType()!=5)
                    context.startActivity(new Intent(context, WaitAuditDetailsActivity.class).putExtra("id", id));
                else {
                    if (prescriptionDetailsList.getObject().getPrescriptionType() == 4) {
                        context.startActivity(new Intent(context, JianDetailsActivity.class).putExtra("id", id));
                    }else if (prescriptionDetailsList.getObject().getPrescriptionType() == 5) {
                        context.startActivity(new Intent(context, CameraOkDetailsActivity.class).putExtra("id",id));
                    }else {
                        context.startActivity(new Intent(context, PrescriptionDetailsActivity.class).putExtra("id", id));
                    }
                }
            }

        }, throwable -> {
            Log.e(TAG, "getData: " + throwable.getMessage());
        });

    }


    @Override
    public View newView(Context context, ViewGroup parent) {
        Log.e("系统消息界面","系统消息界面");
        View view = LayoutInflater.from(context).inflate(R.layout.item_rong_system_message, null);

        ViewHolder holder = new ViewHolder();
        holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        holder.ll_click_part = (LinearLayout) view.findViewById(R.id.ll_click_part);
        holder.view_line = view.findViewById(R.id.view_line);
        holder.tv_todo = (TextView) view.findViewById(R.id.tv_todo);
        // Stores the layout's default action label in the tag so bindView can restore it when a
        // recycled row is reused.
        holder.tv_todo.setTag(holder.tv_todo.getText());
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        holder.img_head_photo = (ImageView) view.findViewById(R.id.img_head_photo);
        view.setTag(holder);
        return view;
    }


    /**
     * Returns true only when isAuth is 2. isAuth 1 opens the checking screen, posts a refresh
     * event and returns false. Any other value shows a status dialog and returns false: choice 1
     * opens certification, choice 3 logs out, finishes all activities and opens login. An
     * exception, for example from missing user info, is swallowed and yields true.
     */
    public boolean toNext(Context mContext){
        try {
            if (DoctorInfoConfig.instance().getUserInfo().getIsAuth()!=2){
                if (DoctorInfoConfig.instance().getUserInfo().getIsAuth()==1) {
                    Intent intent=new Intent(mContext, DoctorCheckingActivity.class);
                    intent.putExtra("isAuth",1);
                    mContext.startActivity(intent);
                    EventBusUtils.post(DoctorInfoEvent.REFRESH.setData(true));
                }else {
                    CustomStatusDialog customStatusDialog = new CustomStatusDialog
                            (mContext, type -> {
                                if (type == 1) {
                                    mContext.startActivity(new Intent(mContext, CertifyActivity.class));
                                } else if (type == 3) {

                                    DoctorInfoConfig.instance().logout();
                                    ActivityStashManager.getInstance().finishAllActivity();
                                    mContext.startActivity(new Intent(mContext, DoctorLoginActivity.class));
                                }
                            });
                    customStatusDialog.show();
                }
                return false;
            }
        }catch (Exception e){

        }
        return true;
    }

    @Override
    public void bindView(View view, int i, RSystemMessage myIMCSMessage, UIMessage uiMessage) {
        // Rows are recycled, so title, action label and action-row visibility are reset before the
        // new message is applied.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tv_title.setText("");
        holder.tv_todo.setText((CharSequence) holder.tv_todo.getTag());
        holder.ll_click_part.setVisibility(View.GONE);
        holder.view_line.setVisibility(View.GONE);
        NoticeEntity noticeEntity = null;
        try {
            noticeEntity = BaseApp.mGson.fromJson(myIMCSMessage.getExtra(), NoticeEntity.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // A null entity, from unparsable or absent extra, falls back to showing the raw message
        // content.
        if (noticeEntity == null) {
            holder.tv_content.setText(myIMCSMessage.getContent());
            return;
        }
        holder.tv_title.setText(noticeEntity.getTitle());
        holder.tv_content.setText(noticeEntity.getContent());
        if ("type_is_msg_package".equals(noticeEntity.getType())) {
            holder.img_head_photo.setImageResource(R.mipmap.icon_sysmessage_package);
        } else if ("type_is_groupMsg_coupon".equals(noticeEntity.getType())) {
            holder.img_head_photo.setImageResource(R.mipmap.icon_sysmessage_coupon);
        } else {
            holder.img_head_photo.setImageResource(R.mipmap.logo_1);
        }
        String extrasrc = noticeEntity.getExtra();
        Log.e(TAG, "bindView:  extraSrc =  "+extrasrc );
        try {
            // Drops the wrapping characters: a quoted value "{"serviceType":3}" becomes
            // {"serviceType":3}. A null or one-character extra throws here and is caught below,
            // leaving the row in its reset state.
            String extra = extrasrc.substring(1, extrasrc.length() - 1);
            Log.e(TAG, "bindView:  extraStrToObj =  "+extra );
            if (!TextUtils.isEmpty(extra)) {
                JSONObject extraJson = new JSONObject(extra);
                //跳转类型
                if (extraJson.has("serviceType")) {
                    // The action row shows only for a positive serviceType; 0, negative or
                    // non-numeric values, which optInt turns into 0, keep it hidden.
                    int serviceType = extraJson.optInt("serviceType");
                    if (serviceType > 0) {
                        holder.ll_click_part.setVisibility(View.VISIBLE);
                        holder.view_line.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_click_part.setVisibility(View.GONE);
                        holder.view_line.setVisibility(View.GONE);
                    }
                } else if (extraJson.has("action")){
                    holder.ll_click_part.setVisibility(View.VISIBLE);
                    holder.view_line.setVisibility(View.VISIBLE);
                    String action = extraJson.optString("action");
                    if (!MyUtil.isEmpty(action)) {
                        // Strips one trailing comma, so "View," is shown as "View".
                        char c = action.charAt(action.length() - 1);
                        if (c == ','){
                            action = action.substring(0, action.length() - 1);
                        }
                    }
                    if (MyUtil.isEmpty(action)){
                        holder.tv_todo.setText("立即查看");
                    }else {
                        holder.tv_todo.setText(action);
                    }
                }else {
                    holder.ll_click_part.setVisibility(View.GONE);
                    holder.view_line.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("跳转", "e：" + e.getMessage());
        }

    }

    @Override
    public Spannable getContentSummary(RSystemMessage messageContent) {
        Spannable spannable=new SpannableString(messageContent.getContent());
        return spannable;
    }

    @Override
    public void onItemClick(View view, int i, RSystemMessage myIMCSMessage, UIMessage uiMessage) {
        String extraS = myIMCSMessage.getExtra();
        // Logs the raw extra, content and type before parsing.
        Log.e("系统推送数据1",extraS+"  /n"+myIMCSMessage.getContent()+"   /n"+myIMCSMessage.getType());
        NoticeEntity noticeEntity = null;
        try {
            noticeEntity = BaseApp.mGson.fromJson(extraS, NoticeEntity.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Without a parsable entity a tap does nothing.
        if (noticeEntity==null){
            return;
        }
        String extrasrc = noticeEntity.getExtra();
        Log.e("系统推送数据2",String.valueOf(extrasrc));
        try {
            // Same unwrapping as in bindView; a null or too-short extra throws and is caught, so
            // no navigation happens.
            String extra = extrasrc.substring(1, extrasrc.length() - 1);

            if (!TextUtils.isEmpty(extra)) {
                JSONObject extraJson = new JSONObject(extra);
                Log.e("系统推送数据3",new Gson().toJson(extraJson));
                //电子处方
                if (extraJson.has("prescriptionId")) if (!EmptyUtils.isEmpty(extraJson.getInt("prescriptionId"))){
                    getData(view.getContext(),extraJson.getInt("prescriptionId")+"");

                }
                //订单
                if (extraJson.has("serviceType")) {
                    int serviceType = extraJson.optInt("serviceType");
                    if (serviceType > 0) {
                        goToOrderPage(view.getContext(),serviceType);

                    }

                }else if (extraJson.has("action")){
                    String action = extraJson.optString("action");
                    String recordId = extraJson.optString("recordId");
                    // Opens the message record only when both action and recordId are non-empty.
                    if (!MyUtil.isEmpty(action)&&!MyUtil.isEmpty(recordId)){
                        gotoMessageRecord(view.getContext(),recordId);
                    }
                }else {
                    if (extraJson.has("")){

                    }
                }
                //药具信息
                if (extraJson.has("qrCode") && extraJson.has("action")) {
                    String qrCode=extraJson.getString("qrCode");
                    String title=extraJson.getString("name");
                    Intent intent = new Intent(view.getContext(), YaoyuQrCodeActivity.class);
                    intent.putExtra("data", qrCode);
                    intent.putExtra("name", title);
                    view.getContext().startActivity(intent);
                }

            }
        } catch (Exception e) {
            Log.e("跳转", "e：" + e.getMessage());
        }
    }

    /**
     * Caches the row's child views on the row's tag so bindView avoids repeated lookups.
     */
    class ViewHolder {
        TextView tv_content, tv_todo, tv_title;
        ImageView img_head_photo;
        LinearLayout ll_click_part;
        View view_line;
    }

    public void RSystemProvider(){

    }


    /**
     * Type keys passed to NewOrderUtil.deleteByType, grouping the serviceType values handled by
     * goToOrderPage.
     */
    private static String Condition_Single_Query = "3,9";
    private static String Condition_Report = "5,6";
    private static String Condition_Service_Package = "13";
    private static String Condition_One_Query = "14";
}
