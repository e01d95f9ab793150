/*
 * Restores saved instance state into the shared map view. The map view passed to the constructor
 * is ignored; the call always reaches the static shared instance from getSharedMapView.
 */
package unnamed;

import android.os.Bundle;

import com.pelvazo.app.client1471151.view.CListMapView;

public class MapStateRestorer 
{
	public MapStateRestorer(CListMapView mapView)
	{
	}
	
	public void restoreMapState(Bundle savedInstanceState)
	{
		CListMapView.getSharedMapView().onRestoreInstanceState(savedInstanceState);
	};
}
