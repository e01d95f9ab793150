/*
 * Pauses the shared map view; the map view argument to the constructor is not kept.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListMapView;

public class MapPauser 
{
	public MapPauser(CListMapView mapView)
	{
	}
	
	public void pauseMap()
	{
		// Works on the static shared map view, whichever instance was given to the constructor.
		CListMapView.getSharedMapView().onPause();
	};
}
