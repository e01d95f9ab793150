// Stand-in for Alipay secure-pay's callback interface (AIDL); the stand-in pay service never calls back.
package com.alipay.android.app;

import android.os.Binder;

public interface IRemoteServiceCallback {
	public static abstract class Stub extends Binder implements IRemoteServiceCallback {
	}
}
