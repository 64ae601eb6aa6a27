package com.ixrarel.doctor.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixrarel.doctor.AppConstant;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The screen the WeChat app calls back (by the SDK's convention, package.wxapi.WXEntryActivity): an
 * authorised login hands its SendAuth.Resp to the screens waiting for DoctorInfoEvent.WECHATLOGIN (BINDWXPAY
 * when the payout account list asked for it).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (WeiXinHelp.getApi() == null)
            WeiXinHelp.init(this);
        WeiXinHelp.getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // a login started to bind WeChat as a payout account (AppConstant.BIND_WXPAY 136) waits for BINDWXPAY
            EventBusUtils.post((AppConstant.BIND_WXPAY == 136 ? DoctorInfoEvent.BINDWXPAY : DoctorInfoEvent.WECHATLOGIN).setData(resp));
        }
    }
}
