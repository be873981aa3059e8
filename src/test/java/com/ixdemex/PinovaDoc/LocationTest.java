/*
 * Drives the locationmanager service through Robolectric's shadow LocationManager. listen() sets
 * up the providers, starts the service through its broadcast receiver and posts StartListening.
 * The tests then count update listeners per provider to see which provider is being asked. A
 * network fix fills main's latitude and longitude and stops listening. Nine one-second ticks
 * without a fix move from network to GPS when the device has GPS, and nine more give up. Providers
 * missing from the allowed list are never asked.
 */
package com.ixdemex.PinovaDoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;

/** The locationmanager service, started by its receiver, asks the providers that are allowed. */
public class LocationTest extends AppTest {
    /**
     * Set only by listen(), so a test must call listen() before listeners(), which would otherwise
     * throw NullPointerException.
     */
    ShadowLocationManager lm;

    /** The device: allowed providers, enabled ones, GPS present or not; then the service started by its receiver. */
    void listen(String allowed, boolean gpsFeature) {
        lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Both providers are enabled here, so which one is asked depends only on the allowed
        // string and the GPS feature.
        lm.setProviderEnabled("network", true);
        lm.setProviderEnabled("gps", true);
        Settings.Secure.putString(app.getContentResolver(), "location_providers_allowed", allowed);
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.location.gps", gpsFeature);
        // Delivering the receiver's broadcast must create the service. settle runs the posted work
        // so that service_create has run before the assertion below.
        new locationmanager.locationmanager_BR().onReceive(app, new Intent("boot"));
        device.settle();
        assertNotNull("service_create ran", locationmanager.processBA.service);
        // StartListening is posted with true, and the idle call below runs it. The tests expect a
        // listener to be registered at once.
        Common.CallSubDelayed2(locationmanager.processBA, locationmanager.getObject(), "StartListening", true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    int listeners(String provider) {
        return lm.getLocationUpdateListeners(provider).size();
    }

    /**
     * Moves the main looper clock n seconds ahead and runs every timer tick that falls due.
     * ticks(8) followed by ticks(1) therefore pins the network timeout at the ninth second.
     */
    void ticks(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000L * n));
    }

    @Test
    public void networkFixSetsMainLocationAndStops() {
        listen("network,gps", true);
        assertEquals(1, listeners("network"));
        assertEquals(0, listeners("gps"));
        // A simulated network fix must be copied into main as strings, for example 45.815 becomes
        // "45.815". It must also remove the network listener, clear _requestnetwork and disable
        // _locationtimer.
        Location l = new Location("network");
        l.setLatitude(45.815);
        l.setLongitude(15.9819);
        lm.simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("45.815", main._latitude);
        assertEquals("15.9819", main._longitude);
        assertEquals(0, listeners("network"));
        assertFalse(main._requestnetwork);
        assertFalse(locationmanager._locationtimer.getEnabled());
    }

    @Test
    public void networkTimeoutFallsBackToGpsThenGivesUp() {
        listen("network,gps", true);
        // Eight seconds leave the network listener in place. The ninth replaces it with a GPS
        // listener and sets _requestgps, and nine more seconds remove GPS as well.
        ticks(8);
        assertEquals("eight ticks still wait", 1, listeners("network"));
        ticks(1);
        assertEquals(0, listeners("network"));
        assertEquals(1, listeners("gps"));
        assertTrue(main._requestgps);
        ticks(9);
        assertEquals(0, listeners("gps"));
        assertFalse(main._requestgps);
    }

    @Test
    public void networkTimeoutWithoutGpsFeatureStops() {
        listen("network,gps", false);
        // Without the GPS feature, the same nine seconds end all listening and turn the timer off
        // instead of moving to GPS.
        ticks(9);
        assertEquals(0, listeners("network") + listeners("gps"));
        assertFalse(locationmanager._locationtimer.getEnabled());
    }

    @Test
    public void onlyAllowedProvidersAreAsked() throws Exception {
        listen("gps", true);
        assertEquals(0, listeners("network"));
        assertEquals(1, listeners("gps"));
        // _stoprequest removes the GPS listener first. The second StartListening, with an empty
        // allowed list, must then register nothing and leave the timer off.
        locationmanager._stoprequest();
        Settings.Secure.putString(app.getContentResolver(), "location_providers_allowed", "");
        Common.CallSubDelayed2(locationmanager.processBA, locationmanager.getObject(), "StartListening", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, listeners("network") + listeners("gps"));
        assertFalse(locationmanager._locationtimer.getEnabled());
    }
}
