/*
 * An Android service that gets one location fix, asking the FindLocation helper for a network fix
 * first and falling back to GPS if that times out, and stores latitude and longitude as strings on
 * main. Lifecycle callbacks raise named events on the static processBA, whose htSubs table maps
 * those names to this class's static underscore methods. A one-second timer counts _timercount
 * down from 8 and calls the matching timeout method once the count drops below zero. The request
 * state is held in main's _requestnetwork and _requestgps flags, which _stoprequest clears, and
 * _service_create must run before _startlistening because it initializes the helper and the timer.
 */
package com.ixdemex.PinovaDoc;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class locationmanager extends  android.app.Service {
	public static class locationmanager_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (locationmanager) OnReceive **");
			// The service is started with its own intent, and the broadcast that arrived travels
			// inside it as the b4a_internal_intent extra.
			android.content.Intent in = new android.content.Intent(context, locationmanager.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    static locationmanager mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return locationmanager.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // mostCurrent and processBA are static, so every static handler below reaches main through
        // whichever instance was created last.
        mostCurrent = this;
        if (processBA == null) {
		    // processBA is built only once per process, so a later onCreate in the same process
		    // reuses it and skips this setup.
		    processBA = new BA(this, null, null, "com.ixdemex.PinovaDoc", "com.ixdemex.PinovaDoc.locationmanager");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		
            }
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                // main's process globals are set up by reflection, and any failure here is
                // rethrown unchecked, so service creation fails too.
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
		        throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.ixdemex.PinovaDoc.locationmanager", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);		
        }
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
		    processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (locationmanager) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper accepts the start, it runs handleStart through the given runnable;
    	// otherwise the start is queued until layout, and the queued runnable raises
    	// service_create before handleStart.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (locationmanager) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after it is killed unless
		// start intents are still pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (locationmanager) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The IntentWrapper is built only when service_start takes a parameter, which it does
    		// here.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (locationmanager) Destroy **");
		// service_destroy is raised before mostCurrent is cleared, so handlers that read
		// mostCurrent._main can still run during it.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _lm delivers its callbacks to the LocationManager-prefixed methods because of the event name
 * given in _service_create.
 */
public static smith.ed.location2.FindLocation _lm = null;
public static anywheresoftware.b4a.objects.Timer _locationtimer = null;
/**
 * Seconds left before the pending request times out: 8 is set per request, and the timer takes 1
 * off per tick.
 */
public static long _timercount = 0L;
public com.ixdemex.PinovaDoc.main _main = null;
public com.ixdemex.PinovaDoc.postavke _postavke = null;
public com.ixdemex.PinovaDoc.webview _webview = null;
public com.ixdemex.PinovaDoc.codemodule _codemodule = null;
public com.ixdemex.PinovaDoc.httputils2service _httputils2service = null;
public com.ixdemex.PinovaDoc.statemanager _statemanager = null;
public static String  _gpstimeout() throws Exception{
_stoprequest();
return "";
}
public static String  _gpstimer_tick() throws Exception{
// Starting from 8, ticks one through eight bring the count down to 0, and the ninth tick brings it
// to -1, so a timeout fires about nine seconds after the request starts.
_timercount = (long) (_timercount-1);
// Countdown expired: give up on the pending request
if (_timercount<0) { 
// GPS is checked first, which matters after _networktimeout has switched the request from network
// to GPS.
if (mostCurrent._main._requestgps /*boolean*/ ) { 
_gpstimeout();
 }else if(mostCurrent._main._requestnetwork /*boolean*/ ) { 
_networktimeout();
 };
 };
return "";
}
public static boolean  _hasfeature(String _name) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _pm = null;
_pm = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The reflection target is moved from the context to its PackageManager, which is then asked
// hasSystemFeature with the given name.
_pm.Target = (Object)(_pm.GetContext(processBA));
_pm.Target = _pm.RunMethod("getPackageManager");
return BA.ObjectToBoolean(_pm.RunMethod2("hasSystemFeature",_name,"java.lang.String"));
}
public static String  _locationmanager_locationchanged(double _longitude,double _latitude,double _altitude,float _accuracy,float _bearing,String _provider,float _speed,long _time) throws Exception{
mostCurrent._main._latitude /*String*/  = BA.NumberToString(_latitude);
mostCurrent._main._longitude /*String*/  = BA.NumberToString(_longitude);
// Only the provider names network and gps end the request; a fix from any other provider updates
// the coordinates and leaves the request and its timer running.
if (_provider.equals("network")) { 
_stoprequest();
 }else if(_provider.equals("gps")) { 
_stoprequest();
 };
return "";
}
public static String  _locationmanager_providerdisabled(String _provider) throws Exception{
return "";
}
public static String  _locationmanager_providerenabled(String _provider) throws Exception{
return "";
}
public static String  _locationmanager_statuschanged(String _provider,int _status) throws Exception{
return "";
}
public static String  _networktimeout() throws Exception{
// Stopping first clears _requestnetwork and disables the timer, so the GPS attempt below starts
// from a clean state with a fresh count of 8.
_stoprequest();
mostCurrent._main._providers /*String*/  = mostCurrent._main._p /*anywheresoftware.b4a.phone.Phone*/ .GetSettings("location_providers_allowed");
// Network lookup timed out: fall back to GPS if it is allowed and present
if (mostCurrent._main._providers /*String*/ .contains("gps") && _hasfeature("android.hardware.location.gps")) { 
mostCurrent._main._requestgps /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
_timercount = (long) (8);
_locationtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_lm.requestGPSLocation((long) (0),(float) (0));
 };
return "";
}
public static String  _process_globals() throws Exception{
// _service_create calls Initialize on these objects, so this method must have run first.
_lm = new smith.ed.location2.FindLocation();
_locationtimer = new anywheresoftware.b4a.objects.Timer();
_timercount = 0L;
return "";
}
public static String  _service_create() throws Exception{
_lm.Initialize(processBA,"LocationManager");
// Ticks once per second while a location request is pending
_locationtimer.Initialize(processBA,"GpsTimer",(long) (1000));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _startlistening(boolean _gps) throws Exception{
mostCurrent._main._providers /*String*/  = mostCurrent._main._p /*anywheresoftware.b4a.phone.Phone*/ .GetSettings("location_providers_allowed");
// An empty provider list starts nothing and leaves the timer off.
if (mostCurrent._main._providers /*String*/ .length()>0) { 
// Network is preferred: GPS is requested here only when the list does not contain network.
if (mostCurrent._main._providers /*String*/ .contains("network")) { 
_timercount = (long) (8);
_locationtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._requestnetwork /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
_lm.requestNetworkLocation((long) (0),(float) (0));
 }else if(mostCurrent._main._providers /*String*/ .contains("gps")) { 
_timercount = (long) (8);
_locationtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._requestgps /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
_lm.requestGPSLocation((long) (0),(float) (0));
 };
 };
return "";
}
public static String  _stoprequest() throws Exception{
// Turning the timer off stops further ticks, so no timeout fires after the request has ended.
if (_locationtimer.getEnabled()) { 
_locationtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Because of the else-if, one call clears at most one flag, and network wins when both are set.
if (mostCurrent._main._requestnetwork /*boolean*/ ) { 
_lm.stopNetworkListening();
mostCurrent._main._requestnetwork /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._main._requestgps /*boolean*/ ) { 
_lm.stopGPSListening();
mostCurrent._main._requestgps /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
}
