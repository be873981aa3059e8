/*
 * Covers the dialogs main raises. A denied location permission shows a message box, and confirming
 * it destroys main and kills the process. The languages list opens from _btnjezici: picking a row
 * must close it, switch the captions and store the language number in the settings file. Closing
 * it with its neutral button must leave language 1 and the default captions. languages() opens the
 * list, and find() digs its ListView out of the dialog's view tree.
 */
package com.ixdemex.PinovaDoc;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.Msgbox;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.nio.file.Files;

/** The location permissions and the languages dialog. */
public class DialogsTest extends AppTest {
    @Test
    public void aRefusedPermissionShowsTheMessageAndExits() throws Exception {
        for (String refused : new String[] {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}) {
            // Each round starts from a fresh process and Device, so the destroyed activity and
            // killed process of the first round do not carry over. The permission is granted back
            // at the end, so only coarse location is denied in the second round.
            Device.newProcess();
            device = new Device();
            shadowOf(app).denyPermissions(refused);
            main m = start();
            assertEquals(refused, "Dozvola odbijena: Bez dozvole za lokaciju aplikacija ne može raditi.", Device.msgbox());
            ((AlertDialog) Msgbox.open.get(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The confirming click takes effect only after settle. clearKilledProcesses then
            // resets the record of killed processes for the next round.
            device.settle();
            assertTrue(m.isDestroyed());
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
            ShadowProcess.clearKilledProcesses();
            shadowOf(app).grantPermissions(refused);
        }
    }

    ListView languages() throws Exception {
        device.click("_btnjezici");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Odaberite jezik", shadowOf(d).getTitle());
        return find(d.getWindow().getDecorView());
    }

    /**
     * A depth-first search that returns the first ListView found, or null. The loop stops at the
     * first child subtree that holds one, and it never runs for a view that is not a ViewGroup.
     */
    static ListView find(View v) {
        if (v instanceof ListView)
            return (ListView) v;
        ListView found = null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            found = find(((ViewGroup) v).getChildAt(i));
        return found;
    }

    @Test
    public void pickingALanguageFetchesItsTranslations() throws Exception {
        start();
        ListView list = languages();
        String[] names = {"English", "Hrvatski", "Srpski"};
        for (int i = 0; i < names.length; i++) {
            // Builds each row straight from the adapter. Its first child must be an image with a
            // drawable, and its second a group whose first child shows the language name, in the
            // order English, Hrvatski, Srpski.
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());
            assertEquals(names[i], ((TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0)).getText().toString());
        }
        // Row 0 is English, yet the settings file must then hold nJezik 2, so a list position and
        // a language number differ.
        shadowOf(list).performItemClick(0);
        device.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Exit", text("_btnizlaz"));
        assertEquals("Languages", text("_btnjezici"));
        assertTrue(Files.readString(settings().toPath()).contains("\"nJezik\":\"2\""));
    }

    @Test
    public void closingTheLanguagesDialogChangesNothing() throws Exception {
        start();
        languages();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button closes the list without a choice, so the captions and _njezik must
        // stay as they were.
        d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        device.settle();
        assertFalse(d.isShowing());
        assertEquals("Izlaz", text("_btnizlaz"));
        assertEquals(1, main._njezik);
    }
}
