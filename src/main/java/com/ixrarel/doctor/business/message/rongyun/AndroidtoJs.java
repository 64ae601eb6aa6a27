/*
 * Exposes methods that page script in a WebView can call on the hosting ChatWebActivity through
 * @JavascriptInterface. The page reports a follow-up status, sends a text note, or sends an
 * inspection or follow-up form as an image message to the patient's chat account, and most paths
 * end by finishing or backing out of the activity. Every send reads the chat user id from the
 * FollowUpBean given at construction, so that bean and its user object must be non-null before the
 * page sends anything.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.common.UserInfoEvent;
import com.norravex.entity.FollowUpBean;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.WebUtil;
import com.ixrarel.doctor.business.mine.AutographActivity;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.HashMap;
import java.util.Map;

public class AndroidtoJs {
    /**
     * Host activity that the bridge methods finish, back out of or start other screens from.
     */
    private ChatWebActivity context;
    /**
     * Supplies the target chat user id, and its Gson JSON travels in each image message's extra.
     */
    private FollowUpBean followUpBean;

    public AndroidtoJs(ChatWebActivity context, FollowUpBean followUpBean){
        this.context = context;
        this.followUpBean = followUpBean;
    }

    /**
     * 更改随访状态
     * state 状态
     */
    @JavascriptInterface
    public void changeOrderStatus(String state,String message){
        // The state text is parsed as a decimal int, so non-numeric text throws
        // NumberFormatException into the bridge call. Only 1, 3 or 5 close the activity: "3"
        // finishes with RESULT_OK and extra state="3", while "2" leaves the page open.
        int ints = Integer.parseInt(state);
        if (ints == 1 || ints == 3 || ints == 5){
            Intent intent = new Intent();
            intent.putExtra("state",state);
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        }
    }
    /**
     * The one-argument overload keeps the same 1/3/5 rule but also posts REFRESH_PRESCRIPTION on
     * the event bus before setting the result and finishing.
     */
    @JavascriptInterface
    public void changeOrderStatus(String state){
        int ints = Integer.parseInt(state);
        if (ints == 1 || ints == 3 || ints == 5){
            Intent intent = new Intent();
            intent.putExtra("state",state);
            EventBusUtils.post(DoctorInfoEvent.REFRESH_PRESCRIPTION);
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        }
    }

    /**
     * 发送文本信息
     */
    @JavascriptInterface
    public void saveOrder(String text){
        // Blank text backs out at once without sending. Otherwise the page stays open until the
        // chat SDK answers, and success and error both back out the same way.
        if (!CustomTextUtils.isBlank(text)){
            ChatUtil.sendTextMessage(followUpBean.getUserDto().getRyUserId(), text, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    context.onBackPressed();
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    context.onBackPressed();
                }
            });
        }else context.onBackPressed();
    }

    /**
     * 发送检验单子
     * 自定义url参数
     */
    @JavascriptInterface
    public void inspectHref(String url){
        if (!CustomTextUtils.isBlank(url)){
            // A bundled drawable becomes the visible image card, and the JSON extra built below
            // carries the real payload. If getImage returns null, the activity stays open and
            // shows a toast.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.eee);
            ImageMessage imageMessage = ChatUtil.getImage(bitmap, 100);
            if (imageMessage != null) {
                imageMessage.setIsFull(true);
                // The url goes in as given, with no WebUtil.ip prefix, next to the type tag
                // inspect and the bean's JSON. fastjson then turns the map into one string.
                Map<String, String> map = new HashMap<>();
                map.put("url", url);
                map.put("type", "inspect");
                map.put("data", BaseApp.mGson.toJson(followUpBean));
                imageMessage.setExtra(JSON.toJSONString(map));
                ChatUtil.sendImageMessage(followUpBean.getUserDto().getRyUserId(), imageMessage, new RongIMClient.SendMediaMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Logger.e(WebUtil.ip + url);
                        context.onBackPressed();
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Logger.e(WebUtil.ip + url);
                        context.onBackPressed();
                    }

                    @Override
                    public void onProgress(Message message, int i) {

                    }
                });
            }else {
                Logger.e(WebUtil.ip + url);
                ToastUtil.showMessage("图片发送失败");
            }
        }else context.onBackPressed();
    }
    /**
     * 发送随访单
     * 自定义url参数
     */
    @JavascriptInterface
    public void gohref(String url){
        // Follows the inspectHref flow with another drawable and the type tag suifang. Here the
        // stored url is WebUtil.ip followed by the given path.
        if (!CustomTextUtils.isBlank(url)){
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.cccc);
            ImageMessage imageMessage = ChatUtil.getImage(bitmap, 100);
            if (imageMessage != null) {
                imageMessage.setIsFull(true);
                Map<String, String> map = new HashMap<>();
                map.put("url", WebUtil.ip + url);
                map.put("type", "suifang");
                map.put("data", BaseApp.mGson.toJson(followUpBean));
                imageMessage.setExtra(JSON.toJSONString(map));
                ChatUtil.sendImageMessage(followUpBean.getUserDto().getRyUserId(), imageMessage, new RongIMClient.SendMediaMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Logger.e(WebUtil.ip + url);
                        context.onBackPressed();
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Logger.e(WebUtil.ip + url);
                        context.onBackPressed();
                    }

                    @Override
                    public void onProgress(Message message, int i) {

                    }
                });
            }else {
                Logger.e(WebUtil.ip + url);
                ToastUtil.showMessage("图片发送失败");
            }
        }else context.onBackPressed();
    }

    /**
     * 返回
     */
    @JavascriptInterface
    public void goToBack(){
        // Finishes without calling setResult, so the caller gets the default canceled result.
        context.finish();
    }


    /**
     * 更新title
     */
    @JavascriptInterface
    public void updateTitle(String title){
        EventBusUtils.post(UserInfoEvent.TITLE_CHANGE);
    }

    /**
     * Opens the signature screen with get=true under request code 10, so ChatWebActivity's
     * onActivityResult must handle that code.
     */
    @JavascriptInterface
    public void getSign(){
        Intent intent = new Intent(context, AutographActivity.class);
        intent.putExtra("get",true);
        context.startActivityForResult(intent, 10);
    }

}
