// Stand-in for the WeChat SDK's WXAPIFactory and the WeChat app behind it: the app is not installed unless a test
// calls setWXAppInstalled(true); then requests are taken (the last one kept in sentReq) and answers come back
// through the SDK's "_wxapi_baseresp_errcode" intent extra.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
	private static boolean installed;
	public static BaseReq sentReq;

	// for tests only: says whether the WeChat app is on the device
	public static void setWXAppInstalled(boolean wxAppInstalled) {
		installed = wxAppInstalled;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			public boolean registerApp(String appId) {
				return installed;
			}

			public boolean isWXAppInstalled() {
				return installed;
			}

			public boolean sendReq(BaseReq req) {
				if (!installed) {
					return false;
				}
				sentReq = req;
				return true;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("_wxapi_baseresp_errcode")) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
