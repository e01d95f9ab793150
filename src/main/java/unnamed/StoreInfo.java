/*
 * Holds a store's title, picture, coordinates as strings, address, vehicle and telephone from a
 * JSON object, using empty strings for absent keys.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class StoreInfo implements Serializable {
	private static final long serialVersionUID = -266223121423903316L;

	public String title = "";
	public String picture = "";
	public String longitude = "";
	public String latitude = "";
	public String address = "";
	public String vehicle = "";
	public String telephone = "";
	
	
	/**
	 * Leaves every field an empty string, the same result as a null wrapper.
	 */
	public StoreInfo() {
		
	}
	
	public StoreInfo(final JSONObject wrapper) throws JSONException {
			
		if (wrapper != null) {
			title = (wrapper.has("Title") ? wrapper.getString("Title") : "");
			picture = (wrapper.has("Picture") ? wrapper.getString("Picture") : "");
			// Icon is read but not kept.
			if (wrapper.has("Icon")) {
				wrapper.getString("Icon");
			}
			longitude = (wrapper.has("Longitude") ? wrapper.getString("Longitude") : "");
			latitude = (wrapper.has("Latitude") ? wrapper.getString("Latitude") : "");
			// ForeignLatitude and ForeignLongitude are read and discarded; only Longitude and
			// Latitude are stored.
			if (wrapper.has("ForeignLatitude")) {
				wrapper.getString("ForeignLatitude");
			}
			if (wrapper.has("ForeignLongitude")) {
				wrapper.getString("ForeignLongitude");
			}
			address = (wrapper.has("Address") ? wrapper.getString("Address") : "");
			vehicle = (wrapper.has("Vehicle") ? wrapper.getString("Vehicle") : "");
			telephone = (wrapper.has("Telephone") ? wrapper.getString("Telephone") : "");
		}
	}
}
