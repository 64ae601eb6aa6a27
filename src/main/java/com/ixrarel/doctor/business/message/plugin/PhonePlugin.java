/*
 * Turns a chat-panel button into a phone call to the conversation's target. A click asks the
 * server for the number, then requests the call permission, and only when both succeed does it
 * dial through the extension. A follow-up call record is also sent when the host is ChatActivity.
 * Failures at each step end in a toast.
 */
package com.ixrarel.doctor.business.message.plugin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.entity.FollowUpBean;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.message.rongyun.ChatActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class PhonePlugin implements IPluginModule {
    @SuppressLint("CheckResult")
    private void callPhone(final Fragment fragment, final RongExtension extension, final String phoneNumber) {
        RxPermissions permissions=new RxPermissions(fragment.getActivity());
        // The permission request is asynchronous, so the call is placed from the subscriber. The
        // emitted value is true only when CALL_PHONE is granted.
        permissions.request(Manifest.permission.CALL_PHONE).subscribe(b -> {
            if (b) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:"+phoneNumber));
                // The record is sent only for a ChatActivity host, because the follow-up comes
                // from there. Other hosts still get the call.
                if(fragment.getActivity() instanceof ChatActivity)
                    callRecord(((ChatActivity) fragment.getActivity()).getFollowUpBean());
                // Request code 200 routes any result back to this plugin, whose onActivityResult
                // ignores it.
                extension.startActivityForPluginResult(intent, 200, this);
            } else {
                ToastUtil.showMessage("请打开拨打电话的权限");
            }
        });

    }

    /**
     * 呼叫开始  随访ID,患者ID 必传
     */
    private void callRecord(FollowUpBean followUpBean) {
        if (followUpBean == null) return;
        // Ids are turned into strings by concatenation, and 3, 1 and 0L are passed as given. An
        // error here only shows a toast and does not stop the dialling.
        DoctorApiHelper.INSTANCE.callRecord(followUpBean.getId() + "",
                followUpBean.getUserId() + "", 3, 1, 0L)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                    }
                }, e -> {
                    ToastUtil.showMessage(e.getMessage());
                });
    }

    private void getPhone(final Fragment fragment, final RongExtension extension) {
        DoctorApiHelper.INSTANCE.getCallPhone(extension.getTargetId())
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        // The number arrives in the response's remark field and goes straight into
                        // the tel: URI.
                        callPhone(fragment, extension, entity.getRemark());
                    } else {
                        ToastUtil.showMessage(entity.getMessage());
                    }
                }, e -> {
                    ToastUtil.showMessage(e.getMessage());
                });
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.dh);
    }

    @Override
    public String obtainTitle(Context context) {
        return "电话连线";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        getPhone(fragment, rongExtension);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
