/*
 * Receives location updates for the main activity, stores the latest fix, and publishes it as a
 * "lat,lon" string in ApiHelper.latLon. While the page config is still null, a new fix or a
 * disabled provider starts the content loader on a new thread. The shared loading flag guards that
 * start, so it begins once. Status changes only produce log messages.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import com.pelvazo.app.client1471151.main;

public final class LocationUpdateListener implements LocationListener
{
    private main activity;

    public LocationUpdateListener(main activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location)
    {
        main.setLastLocation(activity, location);
        // For example, latitude 31.5 and longitude 120.25 give "31.5,120.25".
        ApiHelper.latLon = main.getLastLocation(activity).getLatitude() + "," + main.getLastLocation(activity).getLongitude();
        if (main.getPageConfig(activity) == null)
        {
            AppUtils.printDebug("locationManager.removeUpdates");
            // Only updates from the network provider are removed here; fixes from another provider
            // leave the listener registered.
            if ("network".equals(location.getProvider()))
                main.getLocationManager(activity).removeUpdates(this);
            if (!main.isLoading(activity))
            {
                AppUtils.printDebug("loadContent 3");
                // The flag is set before the thread starts, so a second callback arriving during
                // the load sees loading and does not start another thread.
                main.setLoading(activity, true);
                new Thread(main.getContentLoader(activity)).start();
            }
        }
    }

    @Override
    public final void onProviderDisabled(String provider)
    {
        // A disabled provider may never deliver a fix, so the load starts without a location.
        if (main.getPageConfig(activity) == null)
            if (!main.isLoading(activity))
            {
                main.setLoading(activity, true);
                new Thread(main.getContentLoader(activity)).start();
            }
    }

    @Override
    public final void onProviderEnabled(String provider)
    {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras)
    {
        // Only logs the three provider states; any other status value returns at once.
        switch (status)
        {
            default:
                return;
            case LocationProvider.AVAILABLE:
                AppUtils.logInfo("GPS", "当前GPS状态为可见状态");
                return;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                AppUtils.logInfo("GPS", "当前GPS状态为暂停服务状态");
                return;
            case LocationProvider.OUT_OF_SERVICE:
                AppUtils.logInfo("GPS", "当前GPS状态为服务区外状态");
        }
    }
}
