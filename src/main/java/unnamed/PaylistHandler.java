/*
 * Handles payment result messages for PaylistActivity. For what 1, it hides the progress dialog,
 * extracts the result status and verifies the result string. It then finishes the activity with
 * its action item's uiControl on status {9000}, or shows an alert for a failed check or any other
 * status.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.pelvazo.app.client1471151.PaylistActivity;
import com.pelvazo.app.client1471151.R;

public final class PaylistHandler
extends Handler {
    private PaylistActivity activity;

    public PaylistHandler(PaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            // msg.obj must be a String; any other type throws ClassCastException, which the outer
            // catch only logs.
            String data = (String)msg.obj;
            switch (msg.what) {
                case 1:
                    this.activity.dismissProgressDialog();
                    try {
                        // Example: in "resultStatus={9000};..." start moves past the 13-character
                        // prefix, and the substring runs to the first "}" after it, giving
                        // "{9000}".
                        int start = data.indexOf("resultStatus=");
                        int prefixLen = "resultStatus=".length();
                        start = start + prefixLen;
                        String resultStatus = data.substring(start, data.indexOf("}", start) + 1);
                        PayResultParser payResult = new PayResultParser(data);
                        int isSigned = payResult.verify(PaylistActivity.getPaymentManager(this.activity).param3);
                        // A verify result of 1 is treated as a failed signature check and takes
                        // priority over the status code.
                        if (isSigned == 1) {
                            AppUtils.showAlert(this.activity, this.activity.getString(R.string.prompt),
                                    this.activity.getResources().getString(R.string.check_sign_failed),
                                    android.R.drawable.ic_dialog_alert);
                        } else if (resultStatus.equals("{9000}")) {
                            this.activity.setResult(this.activity.actionItem.uiControl);
                            this.activity.finish();
                        } else {
                        	// Stripping the braces turns the code into a string resource name. If
                        	// no such resource exists, getIdentifier gives 0, getString throws,
                        	// and the catch below shows the raw data instead.
                        	String name = "alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1);
                        	int id = activity.getResources().getIdentifier(name, "string", this.activity.getPackageName());
                            AppUtils.showAlert(this.activity, this.activity.getString(R.string.prompt),
                                    activity.getString(id),
                                    R.drawable.infoicon);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showAlert(this.activity,
                                this.activity.getString(R.string.prompt),
                                data, R.drawable.infoicon);
                    }

                    break;
            }

            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
