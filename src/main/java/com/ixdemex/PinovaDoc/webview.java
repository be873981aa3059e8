/*
 * An activity that shows one web page whose address depends on main's state. Its lifecycle mirrors
 * the other activity modules: onCreate sets up the process BA once, WaitForLayout waits for a
 * measured layout, and afterFirstLayout raises globals and then activity_create. activity_create
 * picks the view from main._bytweb and passes main._smyimei, _latitude and _longitude as encoded
 * query values.
 */
package com.ixdemex.PinovaDoc;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/** Activity: a web page filling the screen. */
public class webview extends Activity implements B4AActivity{
	/**
	 * The instance in front, or null after onPause; every callback checks it so that a replaced
	 * instance does nothing.
	 */
	public static webview mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create; it is false for every later instance in the same process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	public static final boolean includeTitle = false;

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wwwebview = null;
public com.ixdemex.PinovaDoc.main _main = null;

  @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ixdemex.PinovaDoc", "com.ixdemex.PinovaDoc.webview");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
        processBA.setActivityPaused(true);
		if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // No activity BA is exposed until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Activity setup waits for a measured layout; the 5 ms delay lets the first layout pass
		// happen.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ixdemex.PinovaDoc", "com.ixdemex.PinovaDoc.webview");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (webview) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed during activity_create, this instance stays paused.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return webview.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Ignores pauses that come before the first layout or from an instance that is no longer
        // current.
        if (_activity == null || this != mostCurrent)
            return;
        BA.LogInfo("** Activity (webview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Before the first layout, unpausing is left to afterFirstLayout.
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
String _view = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
mostCurrent._activity.LoadLayout("webview",mostCurrent.activityBA);
// switchObjectToInt gives the index of the matching value: a _bytweb of 1 selects case 0, 2
// selects case 1, and anything else leaves _view empty.
switch (BA.switchObjectToInt(mostCurrent._main._bytweb /*byte*/ ,(byte) (1),(byte) (2))) {
case 0: 
_view = "PinovaDoc";
 break;
case 1: 
_view = "PinovaMeteo";
 break;
}
;
_su = new anywheresoftware.b4a.objects.StringUtils();
// Each of main's values is URL encoded as UTF-8 before joining, and the query parameters always
// come in this order.
mostCurrent._wwwebview.LoadUrl("http://doc.vendor.example/mobile/?View="+_view+"&IMEI="+_su.EncodeUrl(mostCurrent._main._smyimei /*String*/ ,"UTF8")+"&Latitude="+_su.EncodeUrl(mostCurrent._main._latitude /*String*/ ,"UTF8")+"&Longitude="+_su.EncodeUrl(mostCurrent._main._longitude /*String*/ ,"UTF8"));
return "";
}
public static String  _globals() throws Exception{
// A new wrapper for each created instance.
mostCurrent._wwwebview = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
