/*
 * Bridges the Android binding callbacks to AlipayPayer: on connect it stores the service interface
 * and wakes the pay thread waiting on the payer's lock, and on disconnect it clears the service so
 * the next pay call binds again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

final class AlipayServiceConnection implements ServiceConnection {
	private AlipayPayer owner;
	
    AlipayServiceConnection(final AlipayPayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(final ComponentName className, final IBinder service) {
    	
        synchronized(owner.lock) {
        	owner.service = IAlixPay.Stub.asInterface(service);
        	
            owner.lock.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName className) {
    	owner.service = null;
    }
}
