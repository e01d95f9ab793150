/*
 * Parses an order response: on a successful status it keeps Param3 and OrderInfo, each defaulting
 * to an empty string; a missing StatusInfo counts as success.
 */
package unnamed;

import org.json.JSONObject;
import org.json.JSONException;

public final class OrderResult {
	public StatusInfo status;
	public String param3="";
	public String orderInfo="";

	public OrderResult(JSONObject object) throws JSONException {
		if (object.has("StatusInfo"))
			this.status = new StatusInfo(object.getJSONObject("StatusInfo"));
		else
			this.status = new StatusInfo(null);

		if (this.status.success) {
			// These fields are read through typed getters, so a present value they cannot convert,
			// such as a non-numeric PayType, throws JSONException.
			if(object.has("OrderNO"))
				object.getString("OrderNO");
			if (object.has("Subject"))
				object.getString("Subject");
			if (object.has("Fee"))
				object.getString("Fee");
			if (object.has("PayType"))
				object.getInt("PayType");
			if (object.has("Param1"))
				object.getString("Param1");
			if (object.has("Param2"))
				object.getString("Param2");
			this.param3 = object.has("Param3") ? object.getString("Param3")	: "";
			this.orderInfo  = object.has("OrderInfo") ? object.getString("OrderInfo")	: "";
		}
	}
}
