/*
 * Shows a studio invitation card as a retained DialogFragment stretched to the screen width. The
 * card holds a head image, a name and a QR code built from the studio id. The ShareBean must be
 * set before the view is created, because onViewCreated reads it once to fill the card. Tapping
 * any child of the share row captures the card as an image, posts it in a ShareEvent on the
 * default EventBus and dismisses. Both show overloads commit with state loss allowed.
 */
package com.ixrarel.doctor.fui.fdialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bertsir.zbar.utils.QRUtils;

import com.norravex.event.ShareEvent;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ScreenShotUtils;
import com.ixrarel.doctor.R;

import de.greenrobot.event.EventBus;

public class OfficeShareDialog extends DialogFragment {

    /**
     * View references filled in onCreateView and used by onViewCreated.
     */
    ImageView ivHead;
    TextView tvTitle;
    ImageView qr;
    LinearLayout llShare;
    ShareBean shareBean;


    public OfficeShareDialog() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With no dialog, showsDialog is turned off before the base runs, so the base does not try
        // to set the view on a dialog that does not exist.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, including shareBean, across configuration changes;
        // onDestroyView works together with this.
        setRetainInstance(true);
        // 1: STYLE_NO_TITLE
        setStyle(1, android.R.style.Theme_Holo_Dialog_NoActionBar);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.studio_info_invite, container);

        ivHead = (ImageView) view.findViewById(R.id.iv_head);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        qr = (ImageView) view.findViewById(R.id.qr);
        llShare = (LinearLayout) view.findViewById(R.id.ll_share);
        // The close icon simply dismisses, with no event posted.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message stops the retained dialog from reporting a dismissal while
        // its view is torn down, so the fragment is not removed when it is recreated.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background lets the card's own layout provide the visible shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width becomes the full screen width in pixels from the activity's display, while height
        // stays as the window already had it.
        layoutParams.width = dm.widthPixels;

        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss avoids the exception that commit throws after the host has saved
        // its state, at the cost that this add may be lost on restore.
        ft.commitAllowingStateLoss();

    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
        // Always returns -1 rather than the identifier from the commit.
        return -1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a bean the card keeps the layout's contents, but the share buttons below are
        // still wired.
        if (shareBean != null) {
            // The QR text is a fixed link prefix followed by studioId and the id, so studio 42
            // gives text ending in studioId=42.
            qr.setImageBitmap(QRUtils.getInstance().createQRCode("http://a.app.qq.com/o/simple.jsp?pkgname=com.ixrarel.doctor&" + "studioId=" + shareBean.getStudioId()));
            tvTitle.setText(shareBean.getName());
            GlideUtils.setDoctorHeadImage(ivHead, shareBean.getHeadUrl());
        }
        for (int i = 0; i < llShare.getChildCount(); i++) {
            // A final copy of the loop index is needed for the lambda. The child at index 1 passes
            // true as ShareEvent's second argument, and every other child passes false.
            int index = i;
            llShare.getChildAt(i).setOnClickListener(v -> {
                // The screenshot of ll_root is taken before dismiss, while the card is still on
                // screen.
                ShareEvent shareEvent = new ShareEvent(ScreenShotUtils.shootView(view.findViewById(R.id.ll_root)), index == 1);
                EventBus.getDefault().post(shareEvent);
                dismiss();
            });
        }
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }


    /**
     * A plain holder for the three values the card displays, with no validation.
     */
    public static class ShareBean {
        private int studioId;
        private String name;
        private String headUrl;

        public ShareBean(int studioId, String name, String headUrl) {
            this.studioId = studioId;
            this.name = name;
            this.headUrl = headUrl;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getName() {
            return name;
        }

        public int getStudioId() {
            return studioId;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStudioId(int studioId) {
            this.studioId = studioId;
        }
    }

}
