/*
 * Base for the app's tests. Before each test the modules' statics are reset, a server is started
 * from stubs/vendor and a Device with location granted is made; the server is stopped afterwards.
 * Helpers launch main, read a view's text, and place a settings file before the app starts.
 */
package com.ixdemex.PinovaDoc;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Application;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import vendor.VendorServer;

/** Each test: a new app process, the vendor server stand-in on loopback, location permissions granted. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected VendorServer server;
    protected Device device;

    @Before
    public void setUp() throws Exception {
        // Must come first, so nothing created below sees statics left over from an earlier test.
        Device.newProcess();
        server = new VendorServer("stubs/vendor").asProxy();
        device = new Device().grant(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    protected main start() {
        // Casts the top after settling, so the cast fails if main has already started another
        // activity over itself.
        return (main) device.launch(main.class).top();
    }

    protected String text(String field) throws Exception {
        return ((TextView) device.view(field)).getText().toString();
    }

    protected File settings() {
        return new File(app.getFilesDir(), "settings.json");
    }

    protected void saveSettings(String json) throws Exception {
        // Call before start, so the app finds the file the first time it reads its settings.
        Files.writeString(settings().toPath(), json);
    }
}
