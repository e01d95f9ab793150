/*
 * Starts a payment through a bound Alipay service: pay binds the service if it is not yet stored
 * and hands the work to a PayRunnable thread, which waits on lock until AlipayServiceConnection
 * stores the service. The paying flag is shared with that thread, which clears it once the payment
 * ends, and service, lock, callback and connection are read by both helper classes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

public final class AlipayPayer {
    
    static String tag = "MobileSecurePayer";

    /**
     * Monitor shared by the connection callback, which notifies on it, and the pay thread, which
     * waits on it until service is set.
     */
    Integer lock = Integer.valueOf(0);
    IAlixPay service;
    boolean paying;
    Activity activity;
    ServiceConnection connection;
    IRemoteServiceCallback callback;
    
    public AlipayPayer () {
        lock = 0;
        
        service = null;
        paying = false;
        activity = null;
        
        connection= new AlipayServiceConnection(this);
        callback = new AlipayCallback(this);
    }
    
    public final boolean pay(final String payString, final Handler handler, final int messageWhat, final Activity activity) {
    	// Returns false without binding or starting a thread while an earlier payment is still
    	// marked as running.
    	if (paying) {
    		return false;
    	}
    	
    	paying = true;
    	this.activity = activity;
    	
    	if (service == null) {
    		this.activity.getApplicationContext().bindService(new Intent(IAlixPay.class.getName()).setPackage("com.alipay.android.app"), connection, Context.BIND_AUTO_CREATE);
    	}
    	
    	// the result message is always sent with what == 1
    	new Thread(new PayRunnable(this, payString, 1, handler)).start();
    
    	return true;
    }
}
