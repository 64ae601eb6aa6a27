/*
 * Builds fixed lists for the UI from constants. One is two default account beans, WeChat and
 * Alipay, each with a type key and an icon resource; the other is the list of service entries.
 * Each call creates fresh lists and beans, so a caller can change the result without affecting
 * later calls.
 */
package com.ixrarel.doctor.fui.futils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.bean.TXAccountBean;
import com.ixrarel.doctor.fui.fadater.adBean.ServiceUiBean;

import java.util.ArrayList;

public class LocalDataUtils {

    public static ArrayList<TXAccountBean> getDefaultTXAccount() {
        ArrayList<TXAccountBean> txAccountBeans = new ArrayList<>();
        TXAccountBean account1 = new TXAccountBean();
        account1.setBankName("微信");
        account1.setAccountType("wxPay");
        // typeImg holds a mipmap resource id, which the view resolves later.
        account1.setTypeImg(R.mipmap.icon_tx_account_wechat);

        TXAccountBean account2 = new TXAccountBean();
        account2.setBankName("支付宝");
        account2.setAccountType("aliPay");
        account2.setTypeImg(R.mipmap.icon_tx_account_alipay);

        txAccountBeans.add(account1);
        txAccountBeans.add(account2);

        return txAccountBeans;
    }

    public static ArrayList<ServiceUiBean> loadLocalService() {
        ArrayList<ServiceUiBean> lastList = new ArrayList<>();
        // The list keeps insertion order, not the order of the first argument's values (14, 12,
        // 11, ...).
        lastList.add(new ServiceUiBean("14", "一元问诊", false, "", "1.0", ""));
        lastList.add(new ServiceUiBean("12", "【大】医生打造", false, "", "30.0", ""));
        lastList.add(new ServiceUiBean("11", "【爱】医生打造", false, "", "10.0", ""));
        lastList.add(new ServiceUiBean("5", "【快检】解读医生打造", false, "", "8.0", ""));
        lastList.add(new ServiceUiBean("10", "服务折扣设置", false, "设置服务折扣", "1.0", ""));
        lastList.add(new ServiceUiBean("9", "语音咨询", false, "设置单次费用", "1.0", ""));
        lastList.add(new ServiceUiBean("3", "视频咨询", false, "设置单次费用", "1.0", ""));
        lastList.add(new ServiceUiBean("6", "检测解读", false, "设置单次费用", "1.0", ""));
        lastList.add(new ServiceUiBean("8", "药诊店远程处方", false, "设置单次费用", "1.0", ""));

        // This last entry is the only one that passes true as the third argument.
        lastList.add(new ServiceUiBean("26", "专题咨询", true, "", "1.0", ""));
        return lastList;
    }
}
