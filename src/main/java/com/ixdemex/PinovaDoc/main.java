/*
 * Runs the app's launch screen on the B4A runtime. Android lifecycle callbacks are forwarded to
 * one process-wide BA object, which raises named events such as activity_create, activity_resume
 * and activity_pause into the static subs further down. Startup is a resumable state machine: it
 * loads translations, fetches the language list, asks for location permissions, reads the
 * advertising id, loads the layout and creates storage folders. Every httpjob here names main as
 * its target, so completions reach _jobdone, which dispatches on the job name. Static fields hold
 * state shared across instances, and mostCurrent is the visible instance, or null while paused.
 */
package com.ixdemex.PinovaDoc;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements B4AActivity so the runtime can hand it menu items and drive it through processBA.
 * Instance fields live only as long as one Android instance, while static fields survive
 * recreation, for example on rotation.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs reach views and modules
	 * only through this field, so they expect a current, unpaused instance.
	 */
	public static main mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a laid-out view with nonzero width. After that, later
	 * polls return at once, so afterFirstLayout runs only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first creation in this process. It is passed to activity_create as the
	 * first-time flag and cleared right after that event.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so every module's _process_globals runs once per process
     * and not once per activity creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance. Lifecycle
	 * hooks, events and WaitFor resumptions all go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context, built only in afterFirstLayout. It stays null until the first layout
     * pass, which onResume relies on to tell a finished creation from one still pending.
     */
    BA activityBA;
	ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so two copies of this screen never stay alive.
     */
    public static WeakReference<Activity> previousOne;
        /**
         * Cached result of the activity_keypress lookup. It stays null until the first key-down
         * event, and the lookup is not repeated after that.
         */
        private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Cleared on first creation and in the demo path, and set after a language is chosen. While it is
 * false and credentials are stored, _activity_resume starts a new attach.
 */
public static boolean _battach = false;
/**
 * Records which button was pressed last: 0, 1 or 2. _openactivity reads it once the matching
 * JobSaveLog request finishes, and only 1 or 2 opens the webview activity.
 */
public static byte _bytweb = (byte)0;
/**
 * True when no username and password are stored. It then decides which name is logged and whether
 * the label reads Demo after attaching.
 */
public static boolean _demoacc = false;
public static boolean _requestnetwork = false;
public static boolean _requestgps = false;
/**
 * Coordinates are kept as strings, and an empty string means unknown. _attach sends "0" in place
 * of an empty value, and a pause caused by the user closing the screen clears both fields.
 */
public static String _latitude = "";
public static String _longitude = "";
public static String _providers = "";
public static anywheresoftware.b4a.phone.Phone _p = null;
/**
 * Reset before each CheckIMEI reply is parsed, and set only when the reply's ismtel field reads
 * "true". A later successful JobAttach hides two buttons when it is set.
 */
public static boolean _ismteluser = false;
/**
 * Sent as the IMEI field of the CheckIMEI request. Activity_Create fills it with the advertising
 * id when that id is non-empty and leaves it empty otherwise.
 */
public static String _smyimei = "";
/**
 * Holds _jezik records rebuilt from the LanguageList response and sorted by language. The language
 * dialog shows one row per record.
 */
public static anywheresoftware.b4a.objects.collections.List _jezici = null;
/**
 * Holds _prijevod records sorted by id. It is first filled from the offline asset, then replaced
 * by a TranslateList response for the chosen language.
 */
public static anywheresoftware.b4a.objects.collections.List _prijevodi = null;
/**
 * Selected language id, stored as the setting nJezik and 1 by default. It is also sent as the ID
 * parameter of the translation request.
 */
public static int _njezik = 0;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnizlaz = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpostavke = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpinovamobile = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpinovameteo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldemo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnjezici = null;
/**
 * Custom-layout dialog that hosts the language list. _otv_itemclick closes it with a positive
 * response after a row is picked.
 */
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _detailsdialog = null;
public com.ixdemex.PinovaDoc.postavke _postavke = null;
public com.ixdemex.PinovaDoc.webview _webview = null;
public com.ixdemex.PinovaDoc.codemodule _codemodule = null;
public com.ixdemex.PinovaDoc.httputils2service _httputils2service = null;
public com.ixdemex.PinovaDoc.locationmanager _locationmanager = null;
public com.ixdemex.PinovaDoc.statemanager _statemanager = null;

  /**
   * On the first creation in the process this builds processBA, loads the table of subs and
   * records the screen density. Otherwise it finishes an older paused instance. It then installs
   * an empty BALayout and puts off the real creation until that layout has a size, because
   * activity_create needs real dimensions to load its layout.
   */
  @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 mostCurrent = this;
		if (processBA == null) {		
			processBA = new BA(this.getApplicationContext(), null, null, "com.ixdemex.PinovaDoc", "com.ixdemex.PinovaDoc.main");
							processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag, so events raised
        // in between are treated as arriving while paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
        // Drops the weak reference to the previous instance's activityBA. Until afterFirstLayout
        // installs a new one, nothing can reach a context that is going away.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter-service helper receives wl as well. Only when it returns true is the first
        // layout poll posted here, after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then copies the measured height
	 * and width into its layout params and runs afterFirstLayout once. It stops quietly if
	 * creation already finished or no instance is current, for example after a quick pause.
	 */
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
	/**
	 * Finishes creation once the layout has a size. It builds activityBA and the activity wrapper,
	 * runs process globals once, creates this instance's view wrappers through the globals event,
	 * raises activity_create, then resumes. It returns early whenever another instance has become
	 * current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ixdemex.PinovaDoc", "com.ixdemex.PinovaDoc.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the counter for view ids, so views created by this instance get ids from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Taken only in shell mode, where the SHELL and CREATE events pass this instance's objects
        // to the runtime and the wrapper is set up again for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ixdemex.PinovaDoc.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must come first, because _activity_create calls Initialize on the lists
        // they create. _globals then creates the view wrappers that the layout binds to.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Activity_create is a resumable sub, so this call returns at its first WaitFor and the
        // rest of startup runs later from queued events.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A pause during activity_create clears mostCurrent. In that case resume is skipped here
		// and is left to the next onResume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt with the items
        // added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }

	/**
	 * Collects items that activity code adds. The list is created on first use and read by
	 * onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button only if a matching click sub exists. An
	 * oncreateoptionsmenu hook may take over completely. With no collected items it returns false,
	 * so no menu is shown. Otherwise it adds each item with its icon and click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;

		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				    // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go into the
				    // action bar when space allows.
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's culture, so an item named Save
			// raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 /**
  * Only the home button is turned into an event. Every other item goes through the default
  * handling, because collected items have their own click listeners.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * The hook's return value is ignored, and the menu is always shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The event is raised only when activity_windowfocuschanged exists, so no event is dispatched
     * when nothing handles it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender. It always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object. Http jobs, CallSubDelayed and JavaObject use it as the target of
     * static subs in this class.
     */
    public static Class<?> getObject() {
		return main.class;
	}

	/**
	 * A hook may consume the key first. If activity_keypress exists, the back key on API 18 and
	 * later is handled through a posted runnable: the method returns true at once and the decision
	 * comes later, when HandleKeyDelayed runs. Other keys are decided at once. Keys that are not
	 * consumed fall through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Decides a key press through activity_keypress. A null or true result consumes the key. A
	 * false result for the back key finishes the activity itself, because the default handling has
	 * already been skipped. Example: the sub returns False for back, so finish() runs and true is
	 * returned.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown, but always synchronous: a null or true result from activity_keyup
     * consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls return the newest intent, not the one the activity
	 * started with.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing if creation never finished (_activity is null) or if a newer instance is
     * current. Otherwise it closes open message boxes and raises activity_pause, passing
     * isFinishing as UserClosed. It then clears mostCurrent and keeps this instance in previousOne
     * when it is not finishing, so the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne so the next onCreate has no older instance to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Marks this instance current again. The resume event is posted, not raised here, so it runs
     * after the lifecycle callback returns.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume for one instance only if that instance is still current when the
     * message runs. A pause that arrives before the message leaves the event unraised. Current is
     * checked again just before raising.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     /**
      * The result goes to processBA, which sends it to whatever started the request. The hook gets
      * only the request and result codes.
      */
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals to create this instance's view wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Raises one activity_permissionresult event per permission, with granted true when the result is
 * 0, which is PackageManager.PERMISSION_GRANTED. Example: one denied request gives (permission,
 * false). Each WaitFor in Activity_Create takes one event.
 */
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
      
}

/**
 * True while any of the three activities has a current, unpaused instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (postavke.mostCurrent != null);
vis = vis | (webview.mostCurrent != null);
return vis;}

/**
 * The flag is set before the calls, so a failing module initializer is not run again. Its checked
 * exception is wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
postavke._process_globals();
webview._process_globals();
codemodule._process_globals();
httputils2service._process_globals();
locationmanager._process_globals();
statemanager._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

/**
 * Starts the startup state machine. Control comes back here at its first WaitFor.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Startup as a resumable state machine. Each WaitFor saves the next state and returns, and the
 * runtime calls resume with the event arguments in result when that event arrives. Order: restore
 * state and settings, load offline translations, fetch languages, fetch translations if needed,
 * request fine and then coarse location, read the advertising id, load the layout, create folders,
 * wait 500 ms, and possibly attach.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.ixdemex.PinovaDoc.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.ixdemex.PinovaDoc.main parent;
boolean _firsttime;
/**
 * Locals are fields so their values survive between resumptions.
 */
String _permission = "";
boolean _result = false;
String _id = "";
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd1 = null;
int[] _cols1 = null;
String _mypath = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// The progress dialog text steps from "0 / 4" to "4 / 4" as each stage of loading finishes.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("0 / 4"));
parent.mostCurrent._statemanager._restorestate(mostCurrent.activityBA,mostCurrent._activity,"Main",(int) (0));
parent.mostCurrent._postavke._username = parent.mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Username","");
parent.mostCurrent._postavke._password = parent.mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Password","");
// The stored setting is parsed as a double and truncated, so "7" or "7.0" both give language 7. A
// missing setting gives 1.
_njezik = (int)(Double.parseDouble(parent.mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"nJezik","1")));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("1 / 4"));
_prijevodi.Initialize();
// Fills _prijevodi from the bundled asset before any network request, so translated text is there
// even when the server cannot be reached.
_prijevodigetoffline();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("2 / 4"));
_jezici.Initialize();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("3 / 4"));
_jeziciget();
// JobDone raises JeziciGet_Complete after both success and failure of the language request, so
// startup goes on without a language list.
anywheresoftware.b4a.keywords.Common.WaitFor("jeziciget_complete", processBA, this, null);
this.state = 44;
return;
case 44:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("4 / 4"));
if (true) break;

case 1:
this.state = 4;
// Only ids other than 1 fetch translations online. With id 1 the offline list stays in use.
// Example: nJezik 7 leads to a TranslateList request with ID 7.
if (_njezik!=1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_prijevodiget();
anywheresoftware.b4a.keywords.Common.WaitFor("prijevodiget_complete", processBA, this, null);
this.state = 45;
return;
case 45:
this.state = 4;
if (true) break;

case 4:
this.state = 5;
// The progress dialog is hidden before the system permission prompt appears.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_rp.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 46;
return;
case 46:
this.state = 5;
// The event carries the permission name and a granted flag, in that order.
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 5:
this.state = 8;
// Refusing fine location shows a message and exits the app once it is dismissed. Granting goes
// straight on to the coarse request.
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (101))),BA.ObjectToCharSequence(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (100))),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 47;
return;
case 47:
this.state = 8;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 8:
this.state = 9;
// Coarse location is requested and handled the same way as fine location.
_rp.CheckAndRequest(processBA,"android.permission.ACCESS_COARSE_LOCATION");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 48;
return;
case 48:
this.state = 9;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 9:
this.state = 12;
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (101))),BA.ObjectToCharSequence(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (100))),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 49;
return;
case 49:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 12:
this.state = 13;
// Cleared first, so a failed lookup leaves it empty and not holding a value from an earlier run.
parent._smyimei = "";
// _getadvertisingid returns a wrapper around its own resumable sub. Waiting on "complete" with
// that wrapper resumes here with its return value, the id string.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _getadvertisingid());
this.state = 50;
return;
case 50:
this.state = 13;
_id = (String) result[0];
if (true) break;

case 13:
this.state = 18;
// An empty id leaves _smyimei empty, and the CheckIMEI request sends it that way.
if ((_id).equals("") == false) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
parent._smyimei = _id;
if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("6131117","AdvertiseID:"+_id,0);
// Loading the layout binds the views to the matching wrapper fields, such as _btnizlaz and
// _lbldemo. Code that uses those fields must run after this point.
parent.mostCurrent._activity.LoadLayout("PinovaDoc",mostCurrent.activityBA);
parent.mostCurrent._activity.setTitle(BA.ObjectToCharSequence("PinovaMobile"));
parent.mostCurrent._lbldemo.setText(BA.ObjectToCharSequence("Demo"));
// A gradient from top to bottom between two fixed colours, with square corners, fills the whole
// activity background.
_gd1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cols1 = new int[(int) (2)];
_cols1[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0x2f),(int) (0x4f),(int) (0x4f));
_cols1[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0x8f),(int) (0xbc),(int) (0x8f));
_gd1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cols1);
_gd1.setCornerRadius((float) (0));
parent.mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_gd1.getObject()));
if (true) break;

case 19:
this.state = 22;
// On first creation _battach is cleared, so the resume path will attach with stored credentials.
if (_firsttime) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
parent._battach = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 22:
this.state = 25;
// Location listening starts only when no network or GPS request is flagged and no coordinates are
// known. CallSubDelayed runs StartListening after the current message finishes.
if (parent._requestnetwork==anywheresoftware.b4a.keywords.Common.False && parent._requestgps==anywheresoftware.b4a.keywords.Common.False && parent._latitude.equals("") && parent._longitude.equals("")) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._locationmanager.getObject()),"StartListening",(Object)(anywheresoftware.b4a.keywords.Common.True));
 if (true) break;

case 25:
this.state = 26;
parent.mostCurrent._lbldemo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// A base path under the external storage root. It ends in a slash, so subfolder names can be
// appended directly.
_mypath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/PinovaDoc/";
if (true) break;

case 26:
this.state = 39;
// If the base folder is missing, it is created along with all three subfolders. Otherwise the
// else-if chain creates only the first missing subfolder, checking Pictures, then Audio, then
// Temp. Example: if Audio and Temp are both missing, only Audio is created on this launch.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_mypath,"")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 39;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"PinovaDoc");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/PinovaDoc","PinovaDocPictures");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/PinovaDoc","PinovaDocAudio");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/PinovaDoc","PinovaDocTemp");
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 38;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_mypath+"PinovaDocPictures/","")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 33;
}else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_mypath+"PinovaDocAudio/","")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 35;
}else if(anywheresoftware.b4a.keywords.Common.File.Exists(_mypath+"PinovaDocTemp/","")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 37;
}}if (true) break;

case 33:
this.state = 38;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/PinovaDoc","PinovaDocPictures");
 if (true) break;

case 35:
this.state = 38;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/PinovaDoc","PinovaDocAudio");
 if (true) break;

case 37:
this.state = 38;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/PinovaDoc","PinovaDocTemp");
 if (true) break;

case 38:
this.state = 39;
 if (true) break;

case 39:
this.state = 40;
// Gives way for 500 ms, so queued events such as pending job completions can run before the final
// check.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 51;
return;
case 51:
this.state = 40;
 if (true) break;

case 40:
this.state = 43;
// The label was just set to Demo. It reads otherwise only if a JobAttach completion for a stored
// account cleared it during the waits. Only while it still reads Demo is _battach cleared and the
// attach started through _activity_resume.
if (parent.mostCurrent._lbldemo.getText().equals("Demo")) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
parent._battach = anywheresoftware.b4a.keywords.Common.False;
_activity_resume();
 if (true) break;

case 43:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * A pause caused by the user closing the screen resets the saved state and forgets the
 * coordinates. Any other pause saves the view state. Settings are saved in both cases.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._statemanager._resetstate(mostCurrent.activityBA,"Main");
_latitude = "";
_longitude = "";
 }else {
mostCurrent._statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"Main");
 };
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * Acts only once the layout has been loaded, which is checked through an initialized button,
 * because the runtime raises activity_resume before Activity_Create reaches LoadLayout. It sets
 * translated button texts, then starts an attach: always for the demo account, and for stored
 * credentials only while _battach is false. The buttons disabled here are enabled again by
 * ResumableSub_Attach and JobDone.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._btnizlaz.IsInitialized()) { 
mostCurrent._btnizlaz.setText(BA.ObjectToCharSequence(mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (99))));
mostCurrent._btnjezici.setText(BA.ObjectToCharSequence(mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (156))));
mostCurrent._btnpostavke.setText(BA.ObjectToCharSequence(mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (155))));
mostCurrent._btnpinovamobile.setText(BA.ObjectToCharSequence("pinova doc"));
mostCurrent._btnpinovameteo.setText(BA.ObjectToCharSequence("START"));
// Without stored credentials the demo account is used
if (mostCurrent._postavke._username.length()==0 && mostCurrent._postavke._password.length()==0) { 
_demoacc = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnpinovamobile.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpinovameteo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_attach("demo_user","DEMO_PASSWORD","");
 }else {
_demoacc = anywheresoftware.b4a.keywords.Common.False;
if (_battach==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnpinovamobile.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpinovameteo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnizlaz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpostavke.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_attach(mostCurrent._postavke._username,mostCurrent._postavke._password,"");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (104))),anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
return "";
}
/**
 * Starts the attach state machine. Control comes back at its first WaitFor, before any network
 * result.
 */
public static void  _attach(String _username,String _password,String _archivefilename) throws Exception{
ResumableSub_Attach rsub = new ResumableSub_Attach(null,_username,_password,_archivefilename);
rsub.resume(processBA, null);
}
/**
 * Fills in missing coordinates with "0" and posts a JSON body to the CheckIMEI endpoint. It reads
 * the success and ismtel fields, may switch to language 7, and on success starts the JobAttach
 * request, whose result reaches _jobdone. Every path ends by enabling the settings and exit
 * buttons again.
 */
public static class ResumableSub_Attach extends BA.ResumableSub {
public ResumableSub_Attach(com.ixdemex.PinovaDoc.main parent,String _username,String _password,String _archivefilename) {
this.parent = parent;
this._username = _username;
this._password = _password;
this._archivefilename = _archivefilename;
}
com.ixdemex.PinovaDoc.main parent;
String _username;
String _password;
String _archivefilename;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _j = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
String _sjson = "";
httpjob _jobh = null;
String _sreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
String _success = "";
String _ismtel = "";
httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (parent._latitude.equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._latitude = "0";
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (parent._longitude.equals("")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._longitude = "0";
 if (true) break;

case 12:
this.state = 13;
_j = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_root = new anywheresoftware.b4a.objects.collections.Map();
_sjson = "";
_root.Initialize();
// The body carries five keys: IMEI, Username, Password, Latitude and Longitude. The coordinates
// are always non-empty here, because of the two checks above.
_root.Put((Object)("IMEI"),(Object)(parent._smyimei));
_root.Put((Object)("Username"),(Object)(_username));
_root.Put((Object)("Password"),(Object)(_password));
_root.Put((Object)("Latitude"),(Object)(parent._latitude));
_root.Put((Object)("Longitude"),(Object)(parent._longitude));
_j.Initialize(_root);
_sjson = _j.ToString();
_jobh = new httpjob();
_sreturn = "";
_jobh._initialize(processBA,"CheckIMEI",main.getObject());
_jobh._poststring("http://doc.vendor.example/mobile/?View=MTel&Action=CheckIMEI",_sjson);
_jobh._getrequest().SetContentType("application/json");
// Waits for the jobdone event from this particular job, then takes the finished job from result.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _jobh);
this.state = 40;
return;
case 40:
this.state = 13;
_jobh = (httpjob) result[0];
if (true) break;

case 13:
this.state = 39;
if (_jobh._success) { 
this.state = 15;
}else {
this.state = 38;
}if (true) break;

case 15:
this.state = 16;
_sreturn = _jobh._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_sreturn);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
// ObjectToString turns a JSON boolean into "true" or "false". Example:
// {"success":true,"ismtel":false} gives _success "true" and _ismtel "false".
_success = BA.ObjectToString(_root.Get((Object)("success")));
_ismtel = BA.ObjectToString(_root.Get((Object)("ismtel")));
parent._ismteluser = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 16:
this.state = 25;
if ((_ismtel).equals("true")) { 
this.state = 18;
}else {
this.state = 24;
}if (true) break;

case 18:
this.state = 19;
parent._ismteluser = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 19:
this.state = 22;
// An ismtel account is switched to language 7 unless it already uses it. _otv_itemclick fetches
// those translations, saves the setting and calls _activity_resume again.
if (parent._njezik!=7) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
parent._otv_itemclick((int) (1),(Object)(7));
 if (true) break;

case 22:
this.state = 25;
 if (true) break;

case 24:
this.state = 25;
parent._ismteluser = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 25:
this.state = 36;
if ((_success).equals("true")) { 
this.state = 27;
}else {
this.state = 35;
}if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 33;
// From here, an exception while creating or starting JobAttach jumps to state 32, which shows a
// toast, and is not thrown.
this.catchState = 32;
this.state = 30;

case 30:
this.state = 33;
this.catchState = 32;
_job = new httpjob();
_job._initialize(processBA,"JobAttach",main.getObject());
_job._download2("http://doc.vendor.example/MobileArchives/MobileArchiveService.svc/noSSL/Attach",new String[]{"username",_username,"password",_password,"archiveFileName",""});
 if (true) break;

case 32:
this.state = 33;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (106))),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 33:
this.state = 36;
this.catchState = 0;
 if (true) break;

// The server answered, but success was not "true". A toast is shown and no JobAttach request is
// made.
case 35:
this.state = 36;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (109))),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 36:
this.state = 39;
 if (true) break;

// The CheckIMEI request itself failed, and the same toast text as a refused success is shown.
case 38:
this.state = 39;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (109))),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 39:
this.state = -1;
parent.mostCurrent._btnpostavke.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnizlaz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                processBA.setLastException(e);
            }
        }
        }
    }
}
/**
 * Sets _bytweb to 0 and logs action 0. When that JobSaveLog request finishes, _openactivity opens
 * nothing for 0.
 */
public static String  _btnfotoarhiva_click() throws Exception{
_bytweb = (byte) (0);
if (_demoacc) { 
_savelog("demo_user",(byte) (1),(byte) (0));
 }else {
_savelog(mostCurrent._postavke._username,(byte) (1),(byte) (0));
 };
return "";
}
/**
 * Finishing makes onPause report UserClosed as true, so _activity_pause resets the saved state and
 * clears the coordinates.
 */
public static String  _btnizlaz_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts the language-picker state machine. It returns as soon as the dialog is shown.
 */
public static void  _btnjezici_click() throws Exception{
ResumableSub_btnJezici_Click rsub = new ResumableSub_btnJezici_Click(null);
rsub.resume(processBA, null);
}
/**
 * Shows the custom dialog at full screen size and waits until its panel is ready. It fills a list
 * view with one row per language: the language name, the asset bitmap "<code>.png" and the id as
 * the row value. It then waits for the dialog result. The list uses the event prefix "otv", so a
 * tap on a row runs _otv_itemclick, which closes the dialog. Both result branches do nothing.
 */
public static class ResumableSub_btnJezici_Click extends BA.ResumableSub {
public ResumableSub_btnJezici_Click(com.ixdemex.PinovaDoc.main parent) {
this.parent = parent;
}
com.ixdemex.PinovaDoc.main parent;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ListViewWrapper _otv = null;
Object _sf = null;
BA.IterableList group1;
int index1;
int groupLen1;
_jezik _jz = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_otv = new anywheresoftware.b4a.objects.ListViewWrapper();
_sf = parent.mostCurrent._detailsdialog.ShowAsync(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (110)),"",parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (111)),"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._detailsdialog.SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 11;
return;
case 11:
this.state = 1;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
// The panel is the activity width less 50 dip wide and 550 dip high. Example: 1080 px wide at
// density 3 gives 1080 - 150 = 930 px.
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (parent.mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (550)));
_pnl.LoadLayout("Blank",mostCurrent.activityBA);
_otv.Initialize(mostCurrent.activityBA,"otv");
_pnl.AddView((android.view.View)(_otv.getObject()),(int) (0),(int) (0),(int) (parent.mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (parent.mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_otv.Clear();
_otv.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_otv.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
if (true) break;

case 1:
this.state = 4;
group1 = parent._jezici;
index1 = 0;
groupLen1 = group1.getSize();
this.state = 12;
if (true) break;

case 12:
this.state = 4;
if (index1 < groupLen1) {
this.state = 3;
_jz = (_jezik) group1.Get(index1);}
if (true) break;

case 3:
this.state = 13;
// The language id is stored as the row value and reaches _otv_itemclick as its value argument.
_otv.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_jz.language),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_jz.code+".png").getObject()),(Object)(_jz.id));
 if (true) break;

case 13:
this.state = 12;
index1++;
if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 14;
return;
case 14:
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5:
this.state = 10;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * These subs are empty. Their events are awaited by WaitFor calls in the resumable subs, which
 * take the parameters from result.
 */
public static void  _dialog_ready(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
}
public static void  _dialog_result(int _result) throws Exception{
}
public static void  _jeziciget_complete() throws Exception{
}
public static void  _prijevodiget_complete() throws Exception{
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static void  _msgbox_result() throws Exception{
}
public static void  _complete(String _id) throws Exception{
}
/**
 * Logs the coordinates, sets _bytweb to 2 and logs action 2 under the demo or stored username. The
 * webview opens only after that logging request finishes.
 */
public static String  _btnpinovameteo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("6917505","Lat = "+_latitude+anywheresoftware.b4a.keywords.Common.CRLF+"Lon = "+_longitude,0);
_bytweb = (byte) (2);
if (_demoacc) { 
_savelog("demo_user",(byte) (1),(byte) (2));
 }else {
_savelog(mostCurrent._postavke._username,(byte) (1),(byte) (2));
 };
return "";
}
/**
 * Same as the meteo button but with value 1, which also opens the webview once the log request
 * finishes.
 */
public static String  _btnpinovamobile_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("6851969","Lat = "+_latitude+anywheresoftware.b4a.keywords.Common.CRLF+"Lon = "+_longitude,0);
_bytweb = (byte) (1);
if (_demoacc) { 
_savelog("demo_user",(byte) (1),(byte) (1));
 }else {
_savelog(mostCurrent._postavke._username,(byte) (1),(byte) (1));
 };
return "";
}
public static String  _btnpostavke_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._postavke.getObject()));
return "";
}
/**
 * Runs the lookup as a resumable sub and returns it wrapped, so a caller can wait on "complete"
 * with it and receive the id string.
 */
public static Common.ResumableSubWrapper  _getadvertisingid() throws Exception{
ResumableSub_GetAdvertisingId rsub = new ResumableSub_GetAdvertisingId(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Calls GetAdvertisingId by name through JavaObject, with the class as the target, because the
 * method is static. It then waits for advertisingid_ready and returns only the id, ignoring the
 * success flag.
 */
public static class ResumableSub_GetAdvertisingId extends BA.ResumableSub {
public ResumableSub_GetAdvertisingId(com.ixdemex.PinovaDoc.main parent) {
this.parent = parent;
}
com.ixdemex.PinovaDoc.main parent;
JavaObject _jo = null;
boolean _success = false;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
{
// Reaching the end state returns null to a waiting caller.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = -1;
_jo = new JavaObject();
_jo.setObject(main.getObject());
_jo.RunMethod("GetAdvertisingId",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("advertisingid_ready", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_success = (Boolean) result[0];
_id = (String) result[1];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_id);
return;

}
}
}
}
// Invoked by name through JavaObject; raises advertisingid_ready when done.
public static void GetAdvertisingId() {
    // getAdvertisingIdInfo blocks, so it runs on a background thread, with the result raised as
    // advertisingid_ready. The {false, ""} array is the payload runAsync uses when the call
    // throws, so a failed lookup reaches the caller as an empty id.
    BA.runAsync(processBA, mostCurrent, "advertisingid_ready", new Object[] {false, ""}, new Callable<Object[]>() {
        public Object[] call() throws Exception {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(mostCurrent).getId();
            return new Object[] {true, id};
        }
    });
}
public static void  _advertisingid_ready(boolean _success,String _id) throws Exception{
}
/**
 * Creates fresh view wrappers for each activity instance. LoadLayout later binds them to the views
 * it creates.
 */
public static String  _globals() throws Exception{
mostCurrent._btnizlaz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpostavke = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpinovamobile = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpinovameteo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbldemo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnjezici = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._detailsdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
return "";
}
/**
 * Starts the LanguageList request. Its result reaches _jobdone under the name JeziciGet. Only an
 * exception while setting up the job leads to the toast.
 */
public static String  _jeziciget() throws Exception{
try {
httpjob _job = new httpjob();
_job._initialize(processBA,"JeziciGet",main.getObject());
_job._download2("http://doc.vendor.example/mobile/",new String[]{"View","Api","Action","LanguageList"});
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (106))),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Every job created with main as its target reports here, unless a WaitFor is holding that job's
 * completion.
 */
public static void  _jobdone(httpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
/**
 * On success it dispatches by job name. JeziciGet rebuilds _jezici and PrijevodiGet rebuilds
 * _prijevodi, each raising its complete event. JobAttach parses the reply and updates the buttons.
 * On failure, JobAttach shows a message, and the other two log the error but still raise their
 * complete events. Every job is then released, and JobSaveLog leads to _openactivity whether it
 * succeeded or not.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(com.ixdemex.PinovaDoc.main parent,httpjob _job) {
this.parent = parent;
this._job = _job;
}
com.ixdemex.PinovaDoc.main parent;
httpjob _job;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
BA.IterableList group20;
int index20;
int groupLen20;
_jezik _jz = null;
BA.IterableList group29;
int index29;
int groupLen29;
_prijevod _pr = null;
anywheresoftware.b4a.objects.collections.Map _jsonresultmap = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 54;
if (_job._success) { 
this.state = 3;
}else {
this.state = 39;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 37;
// switchObjectToInt returns the index of the matching name, or -1. Names such as CheckIMEI or
// JobSaveLog match nothing and skip straight to state 37.
switch (BA.switchObjectToInt(_job._jobname,"JeziciGet","PrijevodiGet","JobAttach")) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 12;
if (true) break;
}
case 2: {
this.state = 18;
if (true) break;
}
}
 if (true) break;

case 6:
this.state = 7;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
// The list is cleared before filling, so a repeated fetch replaces the earlier entries and does
// not append to them.
parent._jezici.Clear();
if (true) break;

case 7:
this.state = 10;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group20 = _root;
index20 = 0;
groupLen20 = group20.getSize();
this.state = 59;
if (true) break;

case 9:
this.state = 60;
_jz = new _jezik();
_jz.code = BA.ObjectToString(_colroot.Get((Object)("code")));
_jz.language = BA.ObjectToString(_colroot.Get((Object)("language")));
_jz.id = (int) (BA.ObjectToNumber(_colroot.Get((Object)("id"))));
parent._jezici.Add((Object)(_jz));
 if (true) break;

case 10:
this.state = 37;
// Sorted in ascending order by the language field, which sets the order of rows in the picker.
parent._jezici.SortType("language",anywheresoftware.b4a.keywords.Common.True);
// Raised after the current message finishes. It wakes the WaitFor in Activity_Create.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"JeziciGet_Complete");
 if (true) break;

case 12:
this.state = 13;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job._getstring());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
parent._prijevodi.Clear();
if (true) break;

case 13:
this.state = 16;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group29 = _root;
index29 = 0;
groupLen29 = group29.getSize();
this.state = 61;
if (true) break;

case 15:
this.state = 62;
_pr = new _prijevod();
_pr.id = (int) (BA.ObjectToNumber(_colroot.Get((Object)("id"))));
_pr.word = BA.ObjectToString(_colroot.Get((Object)("word")));
parent._prijevodi.Add((Object)(_pr));
 if (true) break;

case 16:
this.state = 37;
// Sorted in ascending order by id, the same order the offline loader produces.
parent._prijevodi.SortType("id",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"PrijevodiGet_Complete");
 if (true) break;

case 18:
this.state = 19;
_jsonresultmap = new anywheresoftware.b4a.objects.collections.Map();
// The JobAttach reply is parsed into a map and handed to _attachjobdone, which sets _errorcode
// that is checked next.
_jsonresultmap = parent.mostCurrent._codemodule._parsejsonobject(mostCurrent.activityBA,_job._getstring());
parent.mostCurrent._codemodule._attachjobdone(mostCurrent.activityBA,_jsonresultmap);
 if (true) break;

case 19:
this.state = 36;
// An error code of 1 shows a message, and only the exit and settings buttons are enabled again
// afterwards. The two web buttons stay disabled.
if (parent.mostCurrent._codemodule._errorcode==1) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 36;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (107))),BA.ObjectToCharSequence(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (106))),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 63;
return;
case 63:
this.state = 36;
parent.mostCurrent._btnizlaz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnpostavke.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 29;
// Accounts flagged by ismtel get the mobile and language buttons hidden, and other accounts get
// both shown.
if (parent._ismteluser) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
parent.mostCurrent._btnpinovamobile.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnjezici.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 28:
this.state = 29;
parent.mostCurrent._btnpinovamobile.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnjezici.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 29:
this.state = 30;
parent.mostCurrent._btnpinovamobile.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnpinovameteo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnizlaz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// After a successful attach all four buttons are enabled again, including the ones
// _activity_resume disabled.
parent.mostCurrent._btnpostavke.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 30:
this.state = 35;
// The Demo label follows the account type, and it is cleared for stored credentials.
// Activity_Create later reads this text to decide whether to attach.
if (parent._demoacc) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
parent.mostCurrent._lbldemo.setText(BA.ObjectToCharSequence("Demo"));
 if (true) break;

case 34:
this.state = 35;
parent.mostCurrent._lbldemo.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 35:
this.state = 36;
 if (true) break;

case 36:
this.state = 37;
 if (true) break;

case 37:
this.state = 54;
 if (true) break;

case 39:
this.state = 40;
 if (true) break;

case 40:
this.state = 53;
switch (BA.switchObjectToInt(_job._jobname,"JobAttach","JeziciGet","PrijevodiGet")) {
case 0: {
this.state = 42;
if (true) break;
}
case 1: {
this.state = 50;
if (true) break;
}
case 2: {
this.state = 52;
if (true) break;
}
}
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 48;
// An error text containing the refused-connection message for the service host gets a translated
// message. Any other error text is shown as it is.
if (_job._errormessage.contains("//doc.vendor.example refused")) { 
this.state = 45;
}else {
this.state = 47;
}if (true) break;

case 45:
this.state = 48;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (108))),BA.ObjectToCharSequence(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (109))),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 64;
return;
case 64:
this.state = 48;
 if (true) break;

case 47:
this.state = 48;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_job._errormessage),BA.ObjectToCharSequence(parent.mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (109))),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 65;
return;
case 65:
this.state = 48;
 if (true) break;

case 48:
this.state = 53;
parent.mostCurrent._btnpostavke.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnizlaz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 50:
this.state = 53;
anywheresoftware.b4a.keywords.Common.LogImpl("61048652",_job._errormessage,0);
// Failed list requests still raise their complete events, so Activity_Create and _otv_itemclick go
// on with the lists they already hold.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"JeziciGet_Complete");
 if (true) break;

case 52:
this.state = 53;
anywheresoftware.b4a.keywords.Common.LogImpl("61048654",_job._errormessage,0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"PrijevodiGet_Complete");
 if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 55;
// Every job is released here, on both success and failure paths.
_job._release();
if (true) break;

case 55:
this.state = 58;
// Only the name is checked, so the chosen screen opens even when the logging request failed.
if (_job._jobname.equals("JobSaveLog")) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
_openactivity();
 if (true) break;

case 58:
this.state = -1;
if (true) break;

// Loop header for the language array. Each element is wrapped in the reused _colroot map before
// its record is built.
case 59:
this.state = 10;
if (index20 < groupLen20) {
this.state = 9;
_colroot.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group20.Get(index20)));}
if (true) break;

case 60:
this.state = 59;
index20++;
if (true) break;

// Loop header for the translation array, working the same way as the language loop.
case 61:
this.state = 16;
if (index29 < groupLen29) {
this.state = 15;
_colroot.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group29.Get(index29)));}
if (true) break;

case 62:
this.state = 61;
index29++;
if (true) break;

            }
        }
    }
}
/**
 * Opens the webview for _bytweb 1 or 2, and does nothing for 0 or any other value, since
 * switchObjectToInt returns -1 for those.
 */
public static String  _openactivity() throws Exception{
switch (BA.switchObjectToInt(_bytweb,(byte) (0),(byte) (1),(byte) (2))) {
case 0: 
 break;
case 1: 
case 2: 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._webview.getObject()));
 break;
}
;
return "";
}
/**
 * Starts the language switch for the given value, which is a language id.
 */
public static void  _otv_itemclick(int _position,Object _value) throws Exception{
ResumableSub_otv_ItemClick rsub = new ResumableSub_otv_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Sets the language and fetches its translations, waiting until they arrive or fail. It marks
 * _battach so the resume does not start a new attach, then closes the picker. Any exception from
 * closing is logged and skipped. It saves the state and the nJezik setting, then runs
 * _activity_resume to apply the translated button texts.
 */
public static class ResumableSub_otv_ItemClick extends BA.ResumableSub {
public ResumableSub_otv_ItemClick(com.ixdemex.PinovaDoc.main parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
com.ixdemex.PinovaDoc.main parent;
int _position;
Object _value;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// ObjectToNumber accepts the boxed id from a list row or the plain 7 passed by
// ResumableSub_Attach.
_njezik = (int) (BA.ObjectToNumber(_value));
_prijevodiget();
anywheresoftware.b4a.keywords.Common.WaitFor("prijevodiget_complete", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// Setting _battach before resume means a stored account is not attached again just because the
// language changed.
parent._battach = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;

case 3:
this.state = 6;
this.catchState = 5;
parent.mostCurrent._detailsdialog.CloseDialog(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("61179657",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
parent.mostCurrent._statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"Main");
parent.mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"nJezik",BA.NumberToString(_njezik));
parent.mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
_activity_resume();
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                processBA.setLastException(e);
            }
        }
        }
    }
}
/**
 * Requests the TranslateList for the current language. Example: _njezik 7 sends ID "7". The result
 * reaches _jobdone as PrijevodiGet.
 */
public static String  _prijevodiget() throws Exception{
try {
httpjob _job = new httpjob();
_job._initialize(processBA,"PrijevodiGet",main.getObject());
_job._download2("http://doc.vendor.example/mobile/",new String[]{"View","Api","Action","TranslateList","ID",BA.NumberToString(_njezik)});
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._codemodule._prijevodget(mostCurrent.activityBA,(int) (106))),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Fills _prijevodi synchronously from TranslateListOffline.json in the assets: a JSON array of
 * objects with id and word. The result is sorted by id, the same way as the online list.
 */
public static String  _prijevodigetoffline() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
int index4;
int groupLen4;
_prijevod _pr = null;

_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"TranslateListOffline.json"));
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
_prijevodi.Clear();
_colroot = new anywheresoftware.b4a.objects.collections.Map();
final anywheresoftware.b4a.BA.IterableList group4 = _root;
index4 = 0;
groupLen4 = group4.getSize();
for (index4 = 0;index4 < groupLen4;index4++){
_colroot.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group4.Get(index4)));
_pr = new _prijevod();
_pr.id = (int) (BA.ObjectToNumber(_colroot.Get((Object)("id"))));
_pr.word = BA.ObjectToString(_colroot.Get((Object)("word")));
_prijevodi.Add((Object)(_pr));
 }
;
_prijevodi.SortType("id",anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs once per process, through initializeProcessGlobals. It sets the defaults: demo mode on,
 * language 1 and no coordinates. The two lists are created here but only usable after
 * Activity_Create calls Initialize on them.
 */
public static String  _process_globals() throws Exception{
_battach = false;
_bytweb = (byte) 0;
_demoacc = anywheresoftware.b4a.keywords.Common.True;
_requestnetwork = false;
_requestgps = false;
_latitude = "";
_longitude = "";
_providers = "";
_p = new anywheresoftware.b4a.phone.Phone();
_ismteluser = anywheresoftware.b4a.keywords.Common.False;
_smyimei = "";
_jezici = new anywheresoftware.b4a.objects.collections.List();
_prijevodi = new anywheresoftware.b4a.objects.collections.List();
_njezik = (int) (1);
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Sends the username, application and action numbers as parameters of a JobSaveLog request. When
 * it finishes, _jobdone calls _openactivity. Example: the mobile button sends application 1 and
 * action 1.
 */
public static String  _savelog(String _username,byte _application,byte _action) throws Exception{
httpjob _job = new httpjob();
_job._initialize(processBA,"JobSaveLog",main.getObject());
_job._download2("http://doc.vendor.example/UserActionLog/UserActionLogService.svc/noSSL/Log",new String[]{"username",_username,"application",BA.NumberToString(_application),"action",BA.NumberToString(_action)});
return "";
}
/**
 * One translation entry with a numeric id and its word. The lists are sorted by id.
 */
public static class _prijevod{
public boolean IsInitialized;
public int id;
public String word;
public void Initialize() {
IsInitialized = true;
id = 0;
word = "";
}
/**
 * Formats the record's fields through the runtime, for logging.
 */
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One language entry. code names the flag bitmap "<code>.png" in the assets, id is the value
 * stored as _njezik, and language is the displayed name and the sort key.
 */
public static class _jezik{
public boolean IsInitialized;
public String code;
public int id;
public String language;
public void Initialize() {
IsInitialized = true;
id = 0;
language = "";
code = "";
}
/**
 * Formats the record's fields through the runtime, for logging.
 */
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
