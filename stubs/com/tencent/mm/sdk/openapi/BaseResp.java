// Stand-in for the WeChat SDK's BaseResp: the WeChat app's answer, with the SDK's error codes.
package com.tencent.mm.sdk.openapi;

public class BaseResp {
	public int errCode;

	/**
	 * Only some codes are listed here; the WeChat SDK defines more.
	 */
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}
}
