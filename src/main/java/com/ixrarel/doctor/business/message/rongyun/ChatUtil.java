/*
 * Wraps the IM SDK's private-conversation calls: fetching local and remote history, refreshing
 * cached user info, and sending text, voice, read receipts and image messages. Every image send
 * except the pass-through overload first goes through one of two getImage overloads. Each writes a
 * full-size JPEG and a thumbnail JPEG bounded to 160x160 into the image cache directory, then
 * wraps both file URIs in an ImageMessage. Senders that take a DoctorEntity attach the doctor's
 * user info and a fixed extra tag and address the doctor's IM id. The userId-based image and text
 * senders go through RongIM with empty push fields instead. Every method is static except
 * getRemoteHistoryMessages, which needs an instance.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.norravex.business.setting.AppUpgradeHelper;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.UserInfoBean;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.SaleCardModel;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatUtil {

    /**
     * 获取聊天记录
     *
     * @param callback
     */
    public static void getHistoryMessages(String targetId,int oldestMessageId, int count, RongIMClient.ResultCallback<List<Message>> callback) {
        // Pages backward from oldestMessageId in the private conversation with targetId, and the
        // list is delivered to callback rather than returned.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, oldestMessageId, count, callback);
    }

    public static void getLatestMessages(String targetId,int count, RongIMClient.ResultCallback<List<Message>> callback) {
        // Fetches the newest count messages of the same private conversation, with no anchor
        // message id.
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, count, callback);
    }

    /**
     * 刷新用户信息
     *
     * @param patientBean
     */
    public static void refreshUserInfoCache(UserInfoBean patientBean){
        // Any exception from building the UserInfo or refreshing the cache is printed and
        // swallowed, so callers get no signal that the refresh failed.
        try {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(patientBean.ryUserId,
                    patientBean.nickName, Uri.parse(patientBean.headImageUrl)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 发送消息
     *
     * @param content  发送的消息
     * @param callback
     */
    public static void sendTextMessage(DoctorEntity doctorEntity,String content, IRongCallback.ISendMediaMessageCallback callback) {
        TextMessage textMessage = TextMessage.obtain(content);
        textMessage.setContent(content);
        // The sender info uses the doctor's numeric id, while the message is addressed to the
        // doctor's IM user id below.
        textMessage.setUserInfo(new UserInfo(String.valueOf(doctorEntity.getId()),doctorEntity.getNickName(),Uri.parse(doctorEntity.getHeadImageUrl())));
        textMessage.setExtra("CHAT_DOCTOR_NORMAL");
        // The text itself doubles as the push content, and the push data is a fixed string.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,
                doctorEntity.getRyUserId(), textMessage, content, "pushData", callback);
    }

    public static void sendReadReceiptMessage(String targetId){
        // The current wall-clock time is sent as the receipt timestamp.
        RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE,targetId,System.currentTimeMillis());
    }

    /**
     * 发送图片
     *
     * @param imagePath
     * @param callback
     */
    public static void sendImageMessage(DoctorEntity doctorEntity,String imagePath, RongIMClient.SendImageMessageCallback callback) {
        // With quality 100 the source JPEG keeps full quality. If getImage returns null, nothing
        // is sent and the callback is never invoked.
        ImageMessage image = getImage(imagePath, 100);
        if (image != null) {
            image.setUserInfo(new UserInfo(String.valueOf(doctorEntity.getId()),doctorEntity.getNickName(),Uri.parse(doctorEntity.getHeadImageUrl())));
            image.setExtra("CHAT_DOCTOR_NORMAL");
            image.setIsFull(true);
            RongIMClient.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, doctorEntity.getRyUserId(), image, "一张图片", "pushData", callback);
        }

    }

    /**
     * Builds an ImageMessage from a file path. The cache names come from the text after the last
     * slash, so "/a/b.png" yields "b.png.source.jpg" and "b.png.thumb.jpg". Sources with the same
     * file name in different folders therefore share cache files.
     */
    private static ImageMessage getImage(String path, int compress) {
        File fileObject = new File(path);
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        // A missing file shows a toast and yields null before any cache file is created.
        if (!fileObject.exists()) {
            ToastUtil.showMessage("图片不存在");
            return null;
        } else {
            File directory = new File(AppUpgradeHelper.PATH_IMAGE_CACHE);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            // Both cache files are derived from the same file name, so repeated sends of one path
            // reuse and overwrite them.
            File sourceImg = new File(directory, fileName + ".source.jpg");
            File thumbImg = new File(directory, fileName + ".thumb.jpg");

            try {
                FileInputStream inputStream = new FileInputStream(fileObject);
                Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // A file that does not decode as an image returns null before anything is written.
                if (originalBitmap == null) {
                    return null;
                }
                // createNewFile is a no-op for an existing file. The stream that follows truncates
                // it, so stale content is replaced.
                sourceImg.createNewFile();
                FileOutputStream sourceOutputStream = new FileOutputStream(sourceImg);
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, compress, sourceOutputStream);
                sourceOutputStream.close();
                Matrix m = new Matrix();
                // CENTER scaling keeps the aspect ratio and fits the image inside 160x160, scaling
                // small images up as well. For example, 1600x1200 gets factor 0.1 and becomes
                // 160x120, while 80x40 gets factor 2 and becomes 160x80.
                m.setRectToRect(new RectF(0.0F, 0.0F, (float) originalBitmap.getWidth(), (float) originalBitmap.getHeight()), new RectF(0.0F, 0.0F, (float) 160, (float) 160), Matrix.ScaleToFit.CENTER);
                Bitmap thumbBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), m, true);
                thumbImg.createNewFile();
                FileOutputStream thumbOutputStream = new FileOutputStream(thumbImg);
                // The thumbnail always uses quality 60, whatever compress the caller passed.
                thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 60, thumbOutputStream);
                thumbOutputStream.close();
                // Both bitmaps are recycled only after both files are written, since createBitmap
                // reads from the original.
                originalBitmap.recycle();
                thumbBitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            // The thumbnail URI comes first and the full-size source second.
            return ImageMessage.obtain(Uri.fromFile(thumbImg), Uri.fromFile(sourceImg));
        }
    }

    public static void setImageMessages(String userId, List<String> imagePaths, RongIMClient.SendImageMessageCallback callback) {
        // Each path is sent as its own message with source quality 60, and all messages share one
        // callback. Paths that fail are skipped without stopping the loop, and an empty list sends
        // nothing.
        for (String imagePath : imagePaths) {
            ImageMessage image = getImage(imagePath, 60);
            if (image != null) {
                Log.e("setImageMessages", "ImageMessage != null");
                image.setIsFull(true);
                RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, userId, image, "", "", callback);
            }
        }
    }

    public static void sendVoiceMessage(DoctorEntity doctorEntity,String path, int duration, IRongCallback.ISendMediaMessageCallback callback) {
        // The path is wrapped as a file URI without checking that it exists, and duration is
        // passed through unchanged.
        VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.fromFile(new File(path)), duration);
        voiceMessage.setUserInfo(new UserInfo(String.valueOf(doctorEntity.getId()),doctorEntity.getNickName(),Uri.parse(doctorEntity.getHeadImageUrl())));
        voiceMessage.setExtra("CHAT_DOCTOR_NORMAL");
        // Push content is a fixed caption rather than the voice data.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, doctorEntity.getRyUserId(), voiceMessage, "一段语言", "pushData", callback);
    }

    public void getRemoteHistoryMessages(String userId, RongIMClient.ResultCallback<List<Message>> callback) {
        // Start time 0 with count 20 asks the server for the first page of at most 20 messages.
        RongIMClient.getInstance().getRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, userId, 0L, 20, callback);
    }

    /**
     * 发送图片
     */
    public static void sendImageMessage(String userId, Bitmap bitmap, RongIMClient.SendImageMessageCallback callback) {
        // Unlike the path-based overload, no sender info or extra tag is attached here.
        ImageMessage image = ChatUtil.getImage(bitmap, 100);
        if (image != null) {
            image.setIsFull(true);
            RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, userId, image, "", "", callback);
        }
    }

    /**
     * 发送消息
     */
    public static void sendTextMessage(String userId, String content, IRongCallback.ISendMessageCallback callback) {
        TextMessage mContent = TextMessage.obtain(content);
        // The text is wrapped in a Message envelope addressed to userId, and push content and data
        // are left empty.
        Message message = Message.obtain(userId, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, mContent);
        RongIM.getInstance().sendMessage(message, "", "", callback);
    }

    /**
     * 发送图片
     */
    public static void sendImageMessage(String userId,String url, Bitmap bitmap,String type,RongIMClient.SendImageMessageCallback callback) {
        ImageMessage image = ChatUtil.getImage(bitmap, 100);
        // A null image from getImage shows a toast and stops before sending.
        if (image == null){
            ToastUtil.showMessage("发送内容为空");
            return;
        }
        image.setIsFull(true);
        // The extra carries a JSON object with "url" and "type" keys, built from the arguments.
        Map<String,String> map = new HashMap<>();
        map.put("url",url);
        map.put("type",type);
        image.setExtra(JSON.toJSONString(map));
        RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, userId, image, "", "", callback);
    }

    /**
     * 发送图片
     */
    public static void sendImageMessage(String userId,List<SaleCardModel> models,RongIMClient.SendImageMessageCallback callback) {
        // One message is sent per model. The first model whose bitmap yields no image ends the
        // whole loop, so models before it are already sent and the ones after it are not.
        for (SaleCardModel model : models){
            ImageMessage image = ChatUtil.getImage(model.getBitmap(), 100);
            if (image == null){
                ToastUtil.showMessage("发送内容为空");
                return;
            }
            image.setIsFull(true);
            Map<String,String> map = new HashMap<>();
            map.put("type","user_receive_coupon");
            // The id is turned into text by concatenation, so id 42 is stored as "42" under
            // "value".
            map.put("value",model.getId()+"");
            image.setExtra(JSON.toJSONString(map));
            RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, userId, image, "", "", callback);
        }

    }

    public static void sendImageMessage(String userId, ImageMessage message, RongIMClient.SendImageMessageCallback callback) {
        // Sends a caller-built ImageMessage as is, with no cache files written here.
        RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, userId, message, "", "", callback);
    }
    /**
     * 存图片到本地并生成图片消息
     */
    public static ImageMessage getImage(Bitmap bitmap, int compress) {
        // Builds an ImageMessage from an in-memory bitmap, returning null for a null bitmap or an
        // IOException.
        ImageMessage image = null;
        if (bitmap == null) {
            ToastUtil.showMessage("图片不存在");
            return null;
        } else {
            Bitmap originalBitmap;
            File directory = new File(AppUpgradeHelper.PATH_IMAGE_CACHE);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // Cache names are built from the current milliseconds, so time 5 yields "5source.jpg"
            // and "5thumb.jpg". Names are therefore unique only per millisecond.
            long time = System.currentTimeMillis();
            File sourceImg = new File(directory, time + "source.jpg");
            File thumbImg = new File(directory, time + "thumb.jpg");
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, and Android ignores the quality value for it. The round trip
                // only makes a decoded copy, and compress does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, compress, baos);
                ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
                originalBitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
                sourceImg.createNewFile();
                FileOutputStream sourceOutputStream = new FileOutputStream(sourceImg);
                // The source file is always written as JPEG at quality 100, whatever compress was
                // passed.
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, sourceOutputStream);
                sourceOutputStream.close();
                Matrix m = new Matrix();

                // The thumbnail is built the same way as in the path-based overload: it fits
                // inside 160x160 and keeps the aspect ratio.
                m.setRectToRect(new RectF(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight()), new RectF(0, 0, 160, 160), Matrix.ScaleToFit.CENTER);
                Bitmap thumbBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), m, true);

                thumbImg.createNewFile();
                FileOutputStream fos = new FileOutputStream(thumbImg);
                thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.close();
                // Only the decoded copy and the thumbnail are recycled, so the caller's bitmap
                // remains usable.
                originalBitmap.recycle();
                thumbBitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // Thumbnail first, source second, matching the path-based overload.
            image = ImageMessage.obtain(Uri.fromFile(thumbImg), Uri.fromFile(sourceImg));
        }
        return image;
    }
}
