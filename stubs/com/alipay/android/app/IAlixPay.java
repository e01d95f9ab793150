// Stand-in for Alipay secure-pay's service interface (AIDL): no payment is ever made; Pay answers the
// secure-pay result "user cancelled" (resultStatus 6001), i.e. unpaid.
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;

public interface IAlixPay {
	String Pay(String orderInfo);

	void registerCallback(IRemoteServiceCallback callback);

	void unregisterCallback(IRemoteServiceCallback callback);

	public static class Stub extends Binder implements IAlixPay {
		/**
		 * This stub gives a Stub even for a null binder, unlike generated AIDL code, which returns
		 * null.
		 */
		public static IAlixPay asInterface(IBinder service) {
			return new Stub();
		}

		public String Pay(String orderInfo) {
			return "resultStatus={6001};memo={};result={}";
		}

		public void registerCallback(IRemoteServiceCallback callback) {
		}

		public void unregisterCallback(IRemoteServiceCallback callback) {
		}
	}
}
