/*
 * Builds and sends a share of the loaded package on a background thread, reading the activity's
 * beanDetail when run starts.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.activity;

import com.ixrarel.doctor.bean.HhcDetailBean;
import com.ixrarel.doctor.share.WeiXinHelp;

import java.io.IOException;
import java.util.List;

class ShareThread extends Thread{
    final HhcMixMatchDetail2Aty activity;
    final String url;
    final int position;

    ShareThread(HhcMixMatchDetail2Aty hhcMixMatchDetail2Aty, String url, int position) {
        this.activity = hhcMixMatchDetail2Aty;
        this.url = url;
        this.position = position;
    }

    @Override
    public void run() {
        super.run();
        // Collects the non-null, non-empty names of the applicable groups with a comma after each;
        // for example "A", "" and "B" give "A,B," before trimming.
        List<HhcDetailBean.ApplicableThrongDto> applicableThrongDtos = activity.beanDetail.getApplicableThrongDtos();
        String s = "";
        if (applicableThrongDtos != null) {
            for (int i = 0; i < activity.beanDetail.getApplicableThrongDtos().size(); i++) {
                if (activity.beanDetail.getApplicableThrongDtos().get(i).getName() != null && !activity.beanDetail.getApplicableThrongDtos().get(i).getName().equals("")) {
                    s += activity.beanDetail.getApplicableThrongDtos().get(i).getName() + ",";
                }

            }
        }
        // Drops the trailing comma only when at least one name was added.
        if(s.length()>0)
            s = s.substring(0, s.length() - 1);
        try {
            // Position 1 is passed as true and any other position as false; an IOException from
            // the helper is only printed.
            WeiXinHelp.shareGeneric(activity.beanDetail.getName(), "适用对象：" + s,  url, activity.beanDetail.getImageUrl(), position == 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
