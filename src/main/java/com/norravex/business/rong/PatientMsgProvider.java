/*
 * Draws PatientDetailMessage items in the Rong chat list. newView inflates the card once and
 * caches its child views in a ViewHolder on the view's tag, and bindView fills them for each
 * message. bindView shows the name, disease and report text, and up to three thumbnails taken from
 * the comma-separated image list. It also wires clicks: a thumbnail posts the image list and its
 * index on the event bus, and the card body opens the patient info page for the member id.
 * getImage separately turns a local image file into a full-size copy and a small thumbnail wrapped
 * in an ImageMessage.
 */
package com.norravex.business.rong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norravex.R;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.setting.AppUpgradeHelper;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.DimenUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.MeasureView;
import com.yuki.library.timeselector.utils.TextUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

@ProviderTag(
        messageContent = PatientDetailMessage.class
)
public class PatientMsgProvider extends IContainerItemProvider.MessageProvider<PatientDetailMessage> {
    /**
     * Returns null, after a toast, when the file is missing, and returns null on any IO error. The
     * fixed names source.jpg and thumb.jpg in the shared cache folder mean each call overwrites
     * the files from the one before.
     */
    private static ImageMessage getImage(String path) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showMessage("图片不存在");
            return null;
        }
        File cacheDir = new File(AppUpgradeHelper.PATH_IMAGE_CACHE);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File sourceFile = new File(cacheDir, "source.jpg");
        File thumbFile = new File(cacheDir, "thumb.jpg");

        try {
            FileInputStream in = new FileInputStream(file);
            Bitmap source = BitmapFactory.decodeStream(in);
            in.close();

            sourceFile.createNewFile();
            FileOutputStream outS = new FileOutputStream(sourceFile);
            // Re-encodes the decoded image as JPEG at quality 100, so the "source" file is always
            // JPEG whatever the input format was.
            source.compress(Bitmap.CompressFormat.JPEG, 100, outS);
            outS.close();

            Matrix mat = new Matrix();
            RectF src = new RectF(0, 0, source.getWidth(), source.getHeight());
            RectF dst = new RectF(0, 0, 160, 160);

            // CENTER keeps the aspect ratio and fits the whole image in 160x160. For an 800x600
            // photo the scale is min(160/800, 160/600) = 0.2, so the thumbnail is 160x120.
            mat.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);

            Bitmap thumb = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), mat, true);

            thumbFile.createNewFile();
            FileOutputStream outT = new FileOutputStream(thumbFile);
            thumb.compress(Bitmap.CompressFormat.JPEG, 60, outT);
            outT.close();


        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return ImageMessage.obtain(Uri.fromFile(thumbFile), Uri.fromFile(sourceFile));

    }

    public void PatientMsgProvider() {

    }

    /**
     * Caches the card's child views so bindView avoids repeated findViewById calls on recycled
     * rows.
     */
    private static class ViewHolder {
        LinearLayout view;
        LinearLayout llImgContainer;
        TextView tvName;
        TextView tvDieaseDetail;
        TextView tvReportType;
        TextView tvReportDetail;
        ImageView imgFirst;
        ImageView imgSecond;
        ImageView imgThird;
        LinearLayout rlContainer;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        // Inflated with a null parent, so the root's layout params from XML are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_patient_message, null);

        ViewHolder holder = new ViewHolder();
        holder.view = view.findViewById(R.id.view);
        holder.tvName = view.findViewById(R.id.tv_name);
        holder.tvDieaseDetail = view.findViewById(R.id.tv_diease_detail);
        holder.tvReportType = view.findViewById(R.id.tv_report_type);
        holder.tvReportDetail = view.findViewById(R.id.tv_report_detail);
        holder.imgFirst = view.findViewById(R.id.img_first);
        holder.imgSecond = view.findViewById(R.id.img_second);
        holder.imgThird = view.findViewById(R.id.img_third);
        holder.rlContainer = view.findViewById(R.id.rl_container);
        holder.llImgContainer = view.findViewById(R.id.ll_img_container);
        // bindView depends on this tag; it casts getTag() back to ViewHolder.
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int position, final PatientDetailMessage content, UIMessage message) {

        ViewHolder holder = (ViewHolder) v.getTag();
        String firstImg = "";
        String secondImg = "";
        String thirdImg = "";

        // An empty image list hides the whole thumbnail row. Each branch sets visibility both ways
        // because a recycled view may still carry the state of an earlier message.
        if (TextUtil.isEmpty(content.getImgLists())) {
            holder.llImgContainer.setVisibility(View.GONE);
        } else {
            holder.llImgContainer.setVisibility(View.VISIBLE);
        }

        // Splitting "" gives one empty element, so size is 1 but firstImg stays "" and the first
        // thumbnail is hidden below. Entries past the third are not shown but stay in imgs for the
        // click event.
        String[] imgs = content.getImgLists().split(",");

        int size = imgs.length;

        if (size >= 1) {
            firstImg = imgs[0];
        }
        if (size >= 2) {
            secondImg = imgs[1];
        }
        if (size == 3) {
            thirdImg = imgs[2];
        }
        // Sets the thumbnail side as 1080 / max(count, 2): one or two images give 540 px each,
        // three give 360 px, four give 270 px.
        int num = imgs.length > 2 ? imgs.length : 2;


        // Outgoing messages get the right-side bubble and incoming ones the left-side bubble.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.view.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right);
        } else {
            holder.view.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
        }

        if (TextUtil.isEmpty(content.getReportType())) {
            holder.tvReportType.setVisibility(View.GONE);
        } else {
            holder.tvReportType.setVisibility(View.VISIBLE);
        }

        if (TextUtil.isEmpty(content.getReportDetail())) {
            holder.tvReportDetail.setVisibility(View.GONE);
        } else {
            holder.tvReportDetail.setVisibility(View.VISIBLE);
        }

        holder.tvName.setText(content.getName());
        holder.tvDieaseDetail.setText(content.getDieaseDetail());
        holder.tvReportType.setText(content.getReportType());
        holder.tvReportDetail.setText(content.getReportDetail());
        MeasureView.getViewWidth(holder.view);
        DimenUtil.dip2px(50.0);

        if (TextUtils.isEmpty(firstImg)) {
            holder.imgFirst.setVisibility(View.GONE);

        } else {
            holder.imgFirst.setVisibility(View.VISIBLE);
            android.view.ViewGroup.LayoutParams layoutParams = holder.imgFirst.getLayoutParams();
            layoutParams.height = 1080 / num;
            layoutParams.width = 1080 / num;
            holder.imgFirst.setLayoutParams(layoutParams);
            GlideUtils.setImgeView(holder.imgFirst, firstImg);
        }
        if (TextUtils.isEmpty(secondImg)) {
            holder.imgSecond.setVisibility(View.GONE);
        } else {
            holder.imgSecond.setVisibility(View.VISIBLE);
            android.view.ViewGroup.LayoutParams layoutParams = holder.imgSecond.getLayoutParams();
            layoutParams.height = 1080 / num;
            layoutParams.width = 1080 / num;
            holder.imgSecond.setLayoutParams(layoutParams);
            GlideUtils.setImgeView(holder.imgSecond, secondImg);
        }
        if (TextUtils.isEmpty(thirdImg)) {
            holder.imgThird.setVisibility(View.GONE);
        } else {
            holder.imgThird.setVisibility(View.VISIBLE);
            android.view.ViewGroup.LayoutParams layoutParams = holder.imgThird.getLayoutParams();
            layoutParams.height = 1080 / num;
            layoutParams.width = 1080 / num;
            holder.imgThird.setLayoutParams(layoutParams);
            GlideUtils.setImgeView(holder.imgThird, thirdImg);
        }

        // All three click listeners share this one entity. Each sets its own index just before
        // posting, so the event carries the full image array plus the tapped position (0, 1 or 2).
        MsgEventEntity msgEventEntity = new MsgEventEntity();
        msgEventEntity.setImgs(imgs);
        holder.imgFirst.setOnClickListener(v1 -> {
            msgEventEntity.setPosition(0);
            EventBusUtils.post(DoctorInfoEvent.SEND_CUSTOMER_MSG.setData(msgEventEntity));
        });

        holder.imgSecond.setOnClickListener(v1 -> {
            msgEventEntity.setPosition(1);
            EventBusUtils.post(DoctorInfoEvent.SEND_CUSTOMER_MSG.setData(msgEventEntity));
        });

        holder.imgThird.setOnClickListener(v1 -> {
            msgEventEntity.setPosition(2);
            EventBusUtils.post(DoctorInfoEvent.SEND_CUSTOMER_MSG.setData(msgEventEntity));
        });

        // Tapping the card body opens the patient info list route, passing this message's member
        // id.
        holder.rlContainer.setOnClickListener(v2->{
            ARouter.getInstance().build("/doctor/practice/patient_info_list").withLong("memberId", content.getMemberId()).navigation();
        });
    }

    /**
     * No summary text is given for the conversation list.
     */
    @Override
    public Spannable getContentSummary(PatientDetailMessage data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, PatientDetailMessage message, UIMessage uiMessage) {

    }
}
