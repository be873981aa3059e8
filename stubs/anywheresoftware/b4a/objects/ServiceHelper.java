package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.HashMap;

/** Stand-in for the B4A runtime: the lifecycle helpers of service modules. */
public class ServiceHelper {
    public final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Nothing to set up: no foreground notification is shown. */
    public static void init() {
    }

    public static class StarterHelper {
        /** Calls made to a service module before it ran, by its class name. */
        static final HashMap<String, ArrayList<Runnable>> pending = new HashMap<String, ArrayList<Runnable>>();

        public static ArrayList<Runnable> pending(String className) {
            if (!pending.containsKey(className))
                pending.put(className, new ArrayList<Runnable>());
            return pending.get(className);
        }

        /** There is no starter service: the activity goes on at once. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean b) {
            return true;
        }

        /** Runs the start, then the calls that waited for the service. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            ArrayList<Runnable> calls = pending.remove(processBA.className);
            if (calls != null)
                for (Runnable r : calls)
                    r.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
            context.startService(intent);
        }
    }
}
