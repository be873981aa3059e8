/*
 * Exercises the postavke screen, where a username and password are typed and saved, and
 * statemanager, which saves a screen's views to a .state file and restores them. Saving must
 * return to main, attach with the new credentials and keep them across a new process. Cancelling
 * must keep the demo account and leave the settings file without the typed name. The state test
 * calls _savestate, _restorestate and _resetstate directly and ages the saved time to show how the
 * period limits restoring. Two tests pin where the layout places the fields in landscape and in
 * portrait.
 */
package com.ixdemex.PinovaDoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.AbsoluteLayout;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The deprecation warning comes from AbsoluteLayout.LayoutParams, which place() reads.
 */
@SuppressWarnings("deprecation")
/** The postavke screen and the settings that statemanager keeps. */
public class SettingsTest extends AppTest {
    /**
     * Sets the field text directly, without key events.
     */
    void type(String user, String password) throws Exception {
        ((EditText) device.view("_edtusername")).setText(user);
        ((EditText) device.view("_edtpassword")).setText(password);
    }

    @Test
    public void savedCredentialsAttachAndSurviveARestart() throws Exception {
        start();
        device.click("_btnpostavke");
        assertEquals("", text("_edtusername"));
        assertTrue((((EditText) device.view("_edtpassword")).getInputType()
                & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
        type("ana", "ana-2024");
        device.click("Spremi");
        assertTrue(device.top() instanceof main);
        assertEquals("Prijava u tijeku...", ShadowToast.getTextOfLatestToast());
        assertEquals("", text("_lbldemo"));
        assertTrue(server.printLog().endsWith(" ana"));

        // Takes main through pause, stop and destroy, then starts a new process and Device. The
        // username and both fields must therefore come back from what was saved, not from memory.
        device.activities.remove(0).pause().stop().destroy();
        Device.newProcess();
        device = new Device();
        start();
        assertEquals("ana", postavke._username);
        assertEquals("", text("_lbldemo"));
        device.click("_btnpostavke");
        assertEquals("ana", text("_edtusername"));
        assertEquals("ana-2024", text("_edtpassword"));
    }

    @Test
    public void cancelChangesNothing() throws Exception {
        start();
        device.click("_btnpostavke");
        type("ana", "ana-2024");
        device.click("Otkaži");
        assertTrue(device.top() instanceof main);
        assertEquals("", postavke._username);
        assertEquals("Demo", text("_lbldemo"));
        // After Cancel, the typed username must not appear anywhere in the settings file.
        assertFalse(Files.readString(settings().toPath()).contains("ana"));
    }

    @Test
    public void stateIsRestoredWithinItsPeriodUntilReset() throws Exception {
        // Launches postavke on its own, without main, so its activityBA and _activity can be
        // handed straight to statemanager.
        postavke p = (postavke) device.launch(postavke.class).top();
        EditText user = (EditText) device.view("_edtusername");
        user.setText("ana");
        statemanager._savestate(p.activityBA, p._activity, "Postavke");
        user.setText("x");
        assertTrue(statemanager._restorestate(p.activityBA, p._activity, "Postavke", 60));
        assertEquals("ana", user.getText().toString());
        Path state = new File(app.getFilesDir(), "Postavke.state").toPath();
        // Rewrites the saved time to 0, so the state is far older than the 60 period. Restoring
        // must then fail and leave "x" in the field, while a period of 0 still restores it.
        Files.writeString(state, Files.readString(state).replaceAll("\"time\":\\d+", "\"time\":0"));
        user.setText("x");
        assertFalse(statemanager._restorestate(p.activityBA, p._activity, "Postavke", 60));
        assertEquals("x", user.getText().toString());
        assertTrue("0: no limit", statemanager._restorestate(p.activityBA, p._activity, "Postavke", 0));
        // After _resetstate nothing can be restored, even with no period limit.
        statemanager._resetstate(p.activityBA, "Postavke");
        assertFalse(statemanager._restorestate(p.activityBA, p._activity, "Postavke", 0));
    }

    /**
     * Returns x, y, width and height from the view's AbsoluteLayout params. A view held by any
     * other layout throws ClassCastException.
     */
    int[] place(String view) throws Exception {
        AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) device.view(view).getLayoutParams();
        return new int[] {p.x, p.y, p.width, p.height};
    }

    @Test
    @Config(qualifiers = "w1066dp-h592dp-land-mdpi")
    public void landscapeVariantPlacesTheFields() throws Exception {
        device.launch(postavke.class);
        // At 1066 by 592 dp, mdpi, the username field ends at x 825 and both fields are 118 high.
        // The password field starts 118 below the username field (88 to 206), and Cancel spans 531
        // + 287 = 818.
        int[] user = place("_edtusername"), password = place("_edtpassword"), cancel = place("Otkaži");
        assertEquals(825, user[0] + user[2]);
        assertEquals(88, user[1]);
        assertEquals(118, user[3]);
        assertEquals(206, password[1]);
        assertEquals(118, password[3]);
        assertEquals(353, place("Spremi")[1]);
        assertEquals(118, cancel[3]);
        assertEquals(531, cancel[0]);
        assertEquals(287, cancel[2]);
    }

    @Test
    @Config(qualifiers = "w640dp-h1018dp-port-mdpi")
    public void portraitVariantPlacesTheFields() throws Exception {
        device.launch(postavke.class);
        // At 640 dp wide, mdpi, Save spans 64 to 320, Cancel spans 323 to 575, and the username
        // field spans 268 to 576.
        int[] user = place("_edtusername"), save = place("Spremi"), cancel = place("Otkaži");
        assertEquals(268, user[0]);
        assertEquals(308, user[2]);
        assertEquals(64, save[0]);
        assertEquals(256, save[2]);
        assertEquals(323, cancel[0]);
        assertEquals(252, cancel[2]);
    }
}
