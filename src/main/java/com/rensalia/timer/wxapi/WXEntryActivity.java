/*
 * Receives WeChat SDK callbacks through handleIntent, which calls onReq or onResp, and closes
 * after each one; only a successful auth response saves the openId and posts the login event.
 */
package com.rensalia.timer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rensalia.timer.AD.MyApp;
import com.rensalia.timer.wxapi.Bean.LoginWxSuccessBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen: the WeChat SDK hands its answers here. A successful login
 * (SendAuth) stores its openId as the wx id and goes on to LoginActivity as LoginWxSuccessBean.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent answers false for an intent it cannot read, and the screen then closes at
        // once.
        if (!YYPaySDK.getInstance().getApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the first one.
        setIntent(intent);
        if (!YYPaySDK.getInstance().getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The wx id is saved before the event is posted, so a subscriber can read it;
            // cancelled, denied or non-auth responses skip both steps.
            YYPaySDK.setWxID(MyApp.getContext(), baseResp.openId);
            EventBus.getDefault().post(new LoginWxSuccessBean(true));
        }
        finish();
    }
}
