/*
 * Runs the app once for a person to read rather than to assert anything. A Device with location
 * granted launches main and settles, then the screen text and the server's log are printed and a
 * PNG is saved.
 */
package com.ixdemex.PinovaDoc;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import vendor.VendorServer;

/**
 * Starts PinovaDoc with Robolectric as its host and the vendor server stand-in on loopback, then
 * prints what the screen shows and the server's log, and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        VendorServer server = new VendorServer("stubs/vendor").asProxy();
        // Granted before launch, so permission requests made while the app starts come back
        // granted.
        Device device = new Device().grant(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        device.launch(main.class);
        System.out.println(device.screen());
        System.out.println("Server log:\n" + server.printLog());
        device.screenshot("target/pinovadoc.png");
        System.out.println("Screenshot: target/pinovadoc.png");
        server.stop();
    }
}
