/*
 * Checks main's action buttons. Each click is logged to the server, and the two that open webview
 * load a URL built from the view name, _smyimei and main's latitude and longitude. openAndGoBack
 * also checks that the WebView fills the content area and that Back returns to main.
 */
package com.ixdemex.PinovaDoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

import java.util.stream.Collectors;

/** The action buttons are logged; "pinova doc" and "START" then open the web screen. */
public class WebTest extends AppTest {
    /**
     * The WebView must be measured to the content view's full size, and onBackPressed must end on
     * main after settle.
     */
    void openAndGoBack(String button, String view) throws Exception {
        device.click(button);
        webview w = (webview) device.top();
        WebView page = (WebView) device.view("_wwwebview");
        assertEquals("http://doc.vendor.example/mobile/?View=" + view + "&IMEI=" + main._smyimei
                + "&Latitude=45.8&Longitude=15.98", shadowOf(page).getLastLoadedUrl());
        View content = w.findViewById(android.R.id.content);
        assertEquals(content.getWidth(), page.getMeasuredWidth());
        assertEquals(content.getHeight(), page.getMeasuredHeight());
        w.onBackPressed();
        device.settle();
        assertTrue(device.top() instanceof main);
    }

    @Test
    public void actionButtonsAreLoggedAndTwoOpenTheWebScreen() throws Exception {
        main m = start();
        // These fixed values appear as Latitude and Longitude in both loaded URLs.
        main._latitude = "45.8";
        main._longitude = "15.98";
        openAndGoBack("_btnpinovamobile", "PinovaDoc");
        openAndGoBack("_btnpinovameteo", "PinovaMeteo");
        // The photo archive button is found by its caption and stays on main. In the log it is 0,
        // after 1 and 2 for the two web buttons in click order.
        device.click("Foto arhiva");
        assertTrue(device.top() == m);
        assertEquals("[Log demo_user 1 1, Log demo_user 1 2, Log demo_user 1 0]",
                server.log.stream().filter(l -> l.startsWith("Log")).collect(Collectors.toList()).toString());
    }
}
