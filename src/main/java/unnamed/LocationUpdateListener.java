package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.pelvazo.app.client1471151.main;

public final class LocationUpdateListener implements LocationListener
{
    private main activity;

    public LocationUpdateListener(main maivty)
    {
        this.activity = maivty;
    }

    @Override
    public final void onLocationChanged(Location paramLocation)
    {
        main.setLastLocation(activity, paramLocation);
        ApiHelper.latLon = main.getLastLocation(activity).getLatitude() + "," + main.getLastLocation(activity).getLongitude();
        if (main.getPageConfig(activity) == null)
        {
            AppUtils.printDebug("locationManager.removeUpdates");
            if ("network".equals(paramLocation.getProvider()))
                main.getLocationManager(activity).removeUpdates(this);
            if (!main.isLoading(activity))
            {
                AppUtils.printDebug("loadContent 3");
                main.setLoading(activity, true);
                new Thread(main.getContentLoader(activity)).start();
            }
        }
    }

    @Override
    public final void onProviderDisabled(String paramString)
    {
        if (main.getPageConfig(activity) == null)
            if (!main.isLoading(activity))
            {
                main.setLoading(activity, true);
                new Thread(main.getContentLoader(activity)).start();
            }
    }

    @Override
    public final void onProviderEnabled(String paramString)
    {
    }

    @Override
    public final void onStatusChanged(String paramString, int paramInt, Bundle paramBundle)
    {
        switch (paramInt)
        {
            default:
                return;
            case 2:
                AppUtils.logInfo("GPS", "当前GPS状态为可见状态");
                return;
            case 1:
                AppUtils.logInfo("GPS", "当前GPS状态为暂停服务状态");
                return;
            case 0:
                AppUtils.logInfo("GPS", "当前GPS状态为服务区外状态");
        }
    }
}
