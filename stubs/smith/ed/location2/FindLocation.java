package smith.ed.location2;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A location library: network and GPS requests on Android's LocationManager. */
public class FindLocation {
    BA ba;
    String event;
    LocationManager manager;
    LocationListener network, gps;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul);
        manager = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestNetworkLocation(long minTime, float minDistance) {
        network = listen(LocationManager.NETWORK_PROVIDER, minTime, minDistance);
    }

    public void requestGPSLocation(long minTime, float minDistance) {
        gps = listen(LocationManager.GPS_PROVIDER, minTime, minDistance);
    }

    public void stopNetworkListening() {
        manager.removeUpdates(network);
    }

    public void stopGPSListening() {
        manager.removeUpdates(gps);
    }

    LocationListener listen(String provider, long minTime, float minDistance) {
        LocationListener l = new LocationListener() {
            public void onLocationChanged(Location l) {
                ba.raiseEvent(FindLocation.this, event + "_locationchanged", l.getLongitude(), l.getLatitude(),
                        l.getAltitude(), l.getAccuracy(), l.getBearing(), l.getProvider(), l.getSpeed(), l.getTime());
            }

            public void onProviderEnabled(String provider) {
                ba.raiseEvent(FindLocation.this, event + "_providerenabled", provider);
            }

            public void onProviderDisabled(String provider) {
                ba.raiseEvent(FindLocation.this, event + "_providerdisabled", provider);
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
                ba.raiseEvent(FindLocation.this, event + "_statuschanged", provider, status);
            }
        };
        manager.requestLocationUpdates(provider, minTime, minDistance, l, Looper.getMainLooper());
        return l;
    }
}
