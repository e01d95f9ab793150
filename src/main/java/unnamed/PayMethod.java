/*
 * Holds a payment method's label and its numeric code, which selects both its icon and its pay
 * flow.
 */
package unnamed;

import com.pelvazo.app.client1471151.PaylistActivity;

public final class PayMethod {
	int iconId;
	String label;
	public PayMethod(PaylistActivity parent,String label, int res)
	{ 
		this.label=label; this.iconId=res;
	}
}
