/*
 * Runs one payment on a background thread for AlipayPayer: it waits until the service is bound,
 * registers the callback, calls Pay with the order string, then clears the paying flag,
 * unregisters and unbinds. The result string, or the exception text on failure, is posted to the
 * handler with the stored what value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class PayRunnable implements Runnable {
	private AlipayPayer payer;
	private String payString;
	private int messageWhat;
	private Handler handler;
	
    PayRunnable(final AlipayPayer payer, final String payString, final int messageWhat, final Handler handler) {
        this.payer = payer;
        this.payString = payString;
        this.messageWhat = messageWhat;
        this.handler = handler;
    }

    @Override
    public final void run() {
    	
        try {
            String strRet = null;
            
            // Blocks on the payer's lock until AlipayServiceConnection stores the service and
            // calls notify; if the service is already bound it proceeds at once.
            synchronized(payer.lock) {
                if(payer.service == null) {
                    payer.lock.wait();
                }
            }
            
            payer.service.registerCallback(payer.callback);
            strRet = payer.service.Pay(payString);
            
            payer.paying = false;
            payer.service.unregisterCallback(payer.callback);
            payer.activity.getApplicationContext().unbindService(payer.connection);
            
            final Message msg = new Message();
            msg.what = messageWhat;
            msg.obj = strRet;
            handler.sendMessage(msg);
        }
        catch (Exception e) {
            e.printStackTrace();
            // Unbinds only while paying is still set, so a failure after the success path cleared
            // the flag skips the unbind there.
            if (payer.paying) {
                payer.paying = false;
                payer.activity.getApplicationContext().unbindService(payer.connection);
            }
            
            final Message msg = new Message();
            msg.what = messageWhat;
            msg.obj = e.toString();
            handler.sendMessage(msg);
        }
    }

}
