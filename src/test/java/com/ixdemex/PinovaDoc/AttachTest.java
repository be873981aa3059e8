/*
 * Checks how the attach with a saved username and password ends. Each test writes the credentials
 * into the settings file with saveSettings before start() launches main. An ordinary account
 * blanks the demo label and keeps every button. The second account also switches to language 7,
 * which is written back to the settings file, and loses two buttons. A wrong password ends in a
 * message box, an unknown user only in a toast, and a server stopped during the attach ends in a
 * message box about the refused connection.
 */
package com.ixdemex.PinovaDoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** The attach with saved credentials, and each way it can end. */
public class AttachTest extends AppTest {
    void attachAs(String user, String password) throws Exception {
        // The values go into the JSON as they are, without escaping. Every test here passes plain
        // text with no quote or backslash.
        saveSettings("{\"Username\":\"" + user + "\",\"Password\":\"" + password + "\"}");
        start();
    }

    @Test
    public void anOrdinaryUserAttaches() throws Exception {
        attachAs("ana", "ana-2024");
        assertEquals("Prijava u tijeku...", ShadowToast.getTextOfLatestToast());
        assertEquals("", text("_lbldemo"));
        assertTrue(device.view("_btnpinovamobile").isEnabled());
        assertEquals(View.VISIBLE, device.view("_btnjezici").getVisibility());
        assertTrue(server.printLog().endsWith(" ana"));
    }

    @Test
    public void anIsmtelUserGetsLanguage7AndLosesTwoButtons() throws Exception {
        attachAs("marko", "marko-7");
        assertEquals(7, main._njezik);
        assertEquals("Podešavanja", text("_btnpostavke"));
        assertEquals(View.GONE, device.view("_btnpinovamobile").getVisibility());
        assertEquals(View.GONE, device.view("_btnjezici").getVisibility());
        assertTrue(device.view("_btnpinovameteo").isEnabled());
        assertTrue(Files.readString(settings().toPath()).contains("\"nJezik\":\"7\""));
    }

    @Test
    public void aWrongPasswordShowsMessage107() throws Exception {
        attachAs("ana", "ana-2023");
        assertEquals("Greška: Prijava nije uspjela: pogrešna lozinka.", Device.msgbox());
        assertTrue(device.view("_btnpostavke").isEnabled());
    }

    @Test
    public void anUnknownUserToasts109() throws Exception {
        attachAs("nobody", "x");
        assertEquals("Greška u komunikaciji", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Device.msgbox());
    }

    @Test
    public void aServerGoneAfterTheCheckShowsMessage108() throws Exception {
        start();
        main._attach("demo_user", "DEMO_PASSWORD", "");
        // Runs what is already queued, then sleeps 5 ms at a time until the main looper has work
        // again, which happens once a background reply has been posted. Only then is the server
        // stopped, so the failure reaches a later request of the attach and not the first one.
        // Nothing limits the wait.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        while (looper.isIdle())
            Thread.sleep(5);
        server.stop();
        device.settle();
        assertEquals("Greška u komunikaciji: Poslužitelj je odbio vezu.", Device.msgbox());
    }
}
