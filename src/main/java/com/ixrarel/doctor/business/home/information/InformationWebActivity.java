/*
 * Adds sharing and a gate on the attention action to the home web page for information articles.
 * Sharing loads the article image as a bitmap with Glide and passes it with the title and link to
 * WeiXinHelp once it is ready, so nothing is shared if the image never loads.
 */
package com.ixrarel.doctor.business.home.information;

import android.content.Intent;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norravex.common.HealthNewsViewBinder;
import com.norravex.kits.utils.ActivityStashManager;
import com.ixrarel.doctor.business.HomeWebActivity;
import com.ixrarel.doctor.business.login.DoctorLoginActivity;
import com.ixrarel.doctor.business.mine.certify.CertifyActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.ixrarel.doctor.widget.CustomStatusDialog;

public class InformationWebActivity extends HomeWebActivity {
    @Override
    protected void doctorShareToWeiXin(int type, HealthNewsViewBinder.HealthNews model) {
        Glide.with(InformationWebActivity.this).asBitmap().load(model.getImageUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A type equal to 1 passes true as the flag; any other type passes false.
                WeiXinHelp.shareReport(model.getTitle(), model.getLinkUrl(), resource, type == 1, model.getLinkUrl());
            }
        });
    }

    @Override
    protected boolean onAttention() {
        return toNext();
    }
    /**
     * Returns true only when the user info's isAuth equals 2. Otherwise it shows a
     * CustomStatusDialog and returns false at once, before the user picks anything. Status 1 opens
     * CertifyActivity, status 3 logs out, finishes every stacked activity and opens the login
     * screen, and other statuses do nothing.
     */
    public boolean toNext(){
        if(DoctorInfoConfig.instance().getUserInfo().getIsAuth()!=2){
            new CustomStatusDialog(mContext, status -> {
                if (status == 1) {
                    startActivity(new Intent(InformationWebActivity.this, CertifyActivity.class));
                }else if (status==3){
                    DoctorInfoConfig.instance().logout();
                    ActivityStashManager.getInstance().finishAllActivity();
                    startActivity(new Intent(mContext, DoctorLoginActivity.class));
                }
            }).show();
        }else
            return true;
        return false;
    }
}
