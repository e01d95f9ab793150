/*
 * Receives the SDK's callbacks. Every incoming intent, at creation or as a new intent, is passed
 * to MyApplication.wxApi.handleIntent with this activity as the handler, which calls onReq or
 * onResp. onReq, onResp and onNewIntent all call finish. onResp maps the response code to one of
 * four toast messages.
 */
package com.pelvazo.app.client1471151.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.pelvazo.app.client1471151.MyApplication;
import com.pelvazo.app.client1471151.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.AppUtils;

public class WXEntryActivity extends Activity implements
        IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxApi.handleIntent(getIntent(), this);
        AppUtils.printDebug("onCreate");
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        AppUtils.printDebug("onReq");
        finish();
    }

    // 第三方应用发送到微信的请求，处理回调结果
    @Override
    public void onResp(BaseResp resp) {
        int result;
        // Every code other than OK, user cancel and auth denied falls to the unknown message.
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
            result = R.string.errcode_success;
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            result = R.string.errcode_cancel;
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            result = R.string.errcode_deny;
            break;
        default:
            result = R.string.errcode_unknown;
            break;
        }

        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        AppUtils.printDebug("onResp");
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppUtils.printDebug("onNewIntent");
        // setIntent makes later getIntent() calls return this newest intent instead of the one
        // that started the activity.
        setIntent(intent);
        MyApplication.wxApi.handleIntent(intent, this);
        finish();
    }
}
