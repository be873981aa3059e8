/*
 * Checks main from the start: its captions, the demo account attached when nothing is saved, the
 * three languages, the folders it creates, and the location service being started. It also covers
 * a server that is gone at start, the positions the designer script gives the buttons, a finished
 * job resuming only the sub that waits for it, and pausing saving the state while Exit clears it.
 */
package com.ixdemex.PinovaDoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.os.Environment;

import anywheresoftware.b4a.keywords.Common;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The start, the captions, the demo account, Exit and pause; the runtime under them. */
public class StartTest extends AppTest {
    @Test
    public void startShowsTheCaptionedScreenWithTheDemoAccountAttached() throws Exception {
        main m = start();
        assertEquals("PinovaMobile", m.getTitle());
        assertTrue(m._activity.getObject().getBackground() instanceof GradientDrawable);
        assertEquals("Izlaz", text("_btnizlaz"));
        assertEquals("Jezici", text("_btnjezici"));
        assertEquals("Postavke", text("_btnpostavke"));
        assertEquals("pinova doc", text("_btnpinovamobile"));
        assertEquals("START", text("_btnpinovameteo"));
        assertEquals("Demo", text("_lbldemo"));
        for (String b : new String[] {"_btnizlaz", "_btnpostavke", "_btnpinovamobile", "_btnpinovameteo", "_btnjezici"})
            assertTrue(b, device.view(b).isEnabled());
        assertNull("progress hidden", Common.progressDialog);
        assertEquals(3, main._jezici.getSize());
        // The server must have received CheckIMEI with the advertising ID and the demo user, so
        // the advertising ID is the identifier this call sends.
        assertTrue(server.printLog().contains(
                "CheckIMEI " + AdvertisingIdClient.getAdvertisingIdInfo(app).getId() + " demo_user"));
        assertNotNull("location listening started", locationmanager.processBA.service);
        for (String d : new String[] {"PinovaDocPictures", "PinovaDocAudio", "PinovaDocTemp"})
            assertTrue(d, new File(Environment.getExternalStorageDirectory(), "PinovaDoc/" + d).isDirectory());
    }

    @Test
    public void aSavedLanguageIsFetchedAtStart() throws Exception {
        saveSettings("{\"nJezik\":\"2\"}");
        start();
        assertEquals("Exit", text("_btnizlaz"));
        assertEquals("Settings", text("_btnpostavke"));
    }

    @Test
    public void anUnreachableServerAtStartLeavesTheOfflineCaptions() throws Exception {
        saveSettings("{\"nJezik\":\"2\"}");
        // With the server stopped before start, saved language 2 cannot be fetched. The default
        // captions stay, the progress dialog is gone again and a communication error is toasted.
        server.stop();
        start();
        assertNull("progress hidden", Common.progressDialog);
        assertEquals("Izlaz", text("_btnizlaz"));
        assertEquals("Greška u komunikaciji", ShadowToast.getTextOfLatestToast());
    }

    /** 720 wide with imgbckgrnd 1000 high: the figures in LS_pinovadoc's comments. */
    @Test
    @Config(qualifiers = "w360dp-h552dp-xhdpi")
    public void designerScriptPlacesTheButtons() throws Exception {
        // The button is centred on the 720 px width: 260 + 200 + 260 = 720.
        main m = start();
        assertEquals(200, m._btnpinovamobile.getWidth());
        assertEquals(260, m._btnpinovamobile.getLeft());
        assertEquals(900, m._btnpinovamobile.getTop());
        assertEquals(650, m._btnjezici.getTop());
        assertEquals(575, m._btnpostavke.getTop());
        assertEquals(350, m._btnpinovameteo.getTop());
        assertEquals(125, m._btnpinovameteo.getLeft());
        assertEquals(416, m._btnpinovameteo.getWidth());
    }

    @Test
    public void aJobDoneResumesOnlyTheSubThatWaitsForThatJob() throws Exception {
        start();
        // Empties the language list, then runs a failing attach and a language fetch at the same
        // time. Each must end with its own result: the list refilled to three entries and the
        // wrong-password message shown. This fails if one job's completion resumed the other
        // waiting sub.
        main._jezici.Clear();
        main._attach("ana", "wrong", "");
        main._jeziciget();
        device.settle();
        assertEquals(3, main._jezici.getSize());
        assertEquals("Greška: Prijava nije uspjela: pogrešna lozinka.", Device.msgbox());
    }

    @Test
    public void pauseSavesTheStateAndExitResetsIt() throws Exception {
        start();
        File state = new File(app.getFilesDir(), "Main.state");
        // Pausing must write Main.state and the settings file. resume and settle bring main back
        // before Exit is clicked.
        device.activities.get(0).pause();
        assertTrue(state.exists());
        assertTrue(settings().exists());
        device.activities.get(0).resume();
        device.settle();
        main._latitude = "45.8";
        // _latitude is set just before this, so clearing it shows that Exit reset main's state as
        // well as finishing main and deleting Main.state.
        device.click("_btnizlaz");
        assertTrue(device.activities.isEmpty());
        assertFalse(state.exists());
        assertEquals("", main._latitude);
    }
}
