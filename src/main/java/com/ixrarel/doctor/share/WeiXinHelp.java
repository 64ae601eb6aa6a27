/*
 * Wraps the WeChat open SDK. Each public action builds one request and hands it to send, which
 * uses the shared static IWXAPI. init must run first, because it creates and registers that api;
 * until then, or when WeChat is missing, send shows a toast and drops the request. Sharing builds
 * a WXMediaMessage holding either a web page or an image, adds a 120×120 JPEG thumbnail, and sends
 * it either to a chat or to the moments.
 */
package com.ixrarel.doctor.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norravex.entity.WeiXinBean;
import com.norravex.kits.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * WeChat through its SDK: log in, pay, share pages and pictures to a chat or the moments, open
 * customer service. Without WeChat installed nothing is sent and the user is told.
 */
public class WeiXinHelp {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ixrarel.doctor";
    /**
     * Thumbnail side in pixels; thumb scales every bitmap to a square of this size.
     */
    private static final int THUMB_SIZE = 120;
    private static IWXAPI api;

    public static void init(Context context) {
        // The application context is used so the static api does not hold on to an activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static IWXAPI getApi() {
        return api;
    }

    /** Sends the request; false (with a message) when WeChat cannot take it. */
    private static boolean send(BaseReq req) {
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showMessage("您还未安装微信客户端");
            return false;
        }
        // sendReq reports whether the SDK handed the request on to WeChat.
        return api.sendReq(req);
    }

    public static void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "doctor_wx_login";
        send(req);
    }

    /** Pays an order with the parameters the server signed. */
    public static void pay(WeiXinBean bean) {
        // The bean passes through Gson to a JsonObject, so its fields are read by their JSON
        // names. A missing or null field becomes a null request value.
        JsonObject o = new Gson().toJsonTree(bean).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = str(o, "appid");
        req.partnerId = str(o, "partnerid");
        req.prepayId = str(o, "prepayid");
        // The package value comes from "packageX" when the JSON has that key, and otherwise from
        // "package".
        req.packageValue = o.has("packageX") ? str(o, "packageX") : str(o, "package");
        req.nonceStr = str(o, "noncestr");
        req.timeStamp = str(o, "timestamp");
        req.sign = str(o, "sign");
        send(req);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Returns null when the key is absent or JSON null; any other element goes through
        // getAsString.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int scene(boolean timeline) {
        return timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    private static void sendMessage(WXMediaMessage msg, String type, boolean timeline) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Each request gets its own transaction: the type prefix followed by the current
        // milliseconds, such as "webpage" plus the time.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene(timeline);
        send(req);
    }

    private static byte[] thumb(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The bitmap is scaled to exactly 120×120 whatever its aspect ratio, with filtering, then
        // compressed to JPEG at quality 80. A null bitmap sends no thumbnail.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    private static void shareWebPage(String title, String description, String url, Bitmap thumb, boolean timeline) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumb(thumb);
        sendMessage(msg, "webpage", timeline);
    }

    /** The app's download page. */
    public static void shareApp(boolean timeline) {
        // The app page is shared without a thumbnail.
        shareWebPage("医生端", "下载医生端，随时随地管理您的患者", APP_URL, null, timeline);
    }

    /** A web page whose thumbnail is read from imageUrl (none when empty); runs off the main thread. */
    public static void shareGeneric(String title, String description, String url, String imageUrl, boolean timeline) throws IOException {
        Bitmap thumb = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            // The download runs on the calling thread. An IOException goes to the caller and
            // nothing is shared. If decodeStream cannot decode the data it returns null, and the
            // page is shared without a thumbnail.
            try (InputStream in = new URL(imageUrl).openStream()) {
                thumb = BitmapFactory.decodeStream(in);
            }
        }
        shareWebPage(title, description, url, thumb, timeline);
    }

    /** A report page with its picture as thumbnail. */
    public static void shareReport(String title, String url, Bitmap thumb, boolean timeline, String description) {
        shareWebPage(title, description, url, thumb, timeline);
    }

    /** A report as a picture. */
    public static void shareReport(Bitmap bitmap, boolean timeline) {
        sharedImage(bitmap, timeline);
    }

    public static void sharedImage(Bitmap bitmap, boolean timeline) {
        // The full bitmap is both the shared image and the source of its scaled thumbnail.
        WXImageObject image = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(image);
        msg.thumbData = thumb(bitmap);
        sendMessage(msg, "img", timeline);
    }

    /** The app's WeChat customer service. */
    public static void weChatCustomerService() {
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = "YOUR_WECHAT_CORP_ID";
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        // Like the other actions, this goes through send, so nothing opens when WeChat is missing
        // or init has not run.
        send(req);
    }
}
