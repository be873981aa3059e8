/*
 * An activity for two settings: it shows the saved values and writes them back. onCreate makes the
 * process BA once and an empty layout. WaitForLayout polls every 5 ms until the layout has a size,
 * then afterFirstLayout builds the activity's BA and raises globals and activity_create.
 * mostCurrent names the live instance, and each step gives up once a newer instance has taken its
 * place.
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

/** Activity: the settings, username and password. */
public class postavke extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; null means no instance is in front.
	 */
	public static postavke mostCurrent;
	/**
	 * Static, so each new instance resets it in onCreate before its own wait starts.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the process's first activity_create, which receives it as its argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	public static final boolean includeTitle = false;

public static String _username = "";
public static String _password = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtusername = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtpassword = null;
public com.ixdemex.PinovaDoc.statemanager _statemanager = null;

  @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ixdemex.PinovaDoc", "com.ixdemex.PinovaDoc.postavke");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
        // Stays paused until activity_create has run.
        processBA.setActivityPaused(true);
		if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Drops the weak link to an earlier activity's BA until this instance has its own.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A zero width means the layout is not measured yet; the same runnable checks again 5
			// ms later.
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
		activityBA = new BA(this, layout, processBA, "com.ixdemex.PinovaDoc", "com.ixdemex.PinovaDoc.postavke");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The view id counter starts again at 0 for each created instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // globals is raised first, so _globals has made new field wrappers before activity_create
        // uses them.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (postavke) Create, isFirst = " + isFirst + " **");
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
		return postavke.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped before the first layout, when there is no activityBA yet, and for an instance
        // that is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
        BA.LogInfo("** Activity (postavke) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
mostCurrent._activity.LoadLayout("postavke",mostCurrent.activityBA);
mostCurrent._edtpassword.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
// A setting that is missing fills in as an empty string.
mostCurrent._edtusername.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Username","")));
mostCurrent._edtpassword.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Password","")));
return "";
}
public static String  _btnotkazi_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btnspremi_click() throws Exception{
// Kept in the process-wide fields and also saved to the settings file before the activity
// finishes; the cancel handler above finishes without saving.
_username = mostCurrent._edtusername.getText();
_password = mostCurrent._edtpassword.getText();
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"Username",_username);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"Password",_password);
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._edtusername = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtpassword = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_username = "";
_password = "";
return "";
}
}
