/*
 * A test owns one Device, which keeps the activity stack and started services as Robolectric
 * controllers. launch and click both end in settle. settle alternates step, the device's reaction
 * to finishing activities, new intents and permission requests, with single main-looper tasks. It
 * stops once neither has work, no app code runs on another thread and 100 ms pass quietly.
 * newProcess must run before a Device is used so the modules' statics start fresh. view, screen,
 * screenshot and msgbox only read the top activity and open dialogs.
 */
package com.ixdemex.PinovaDoc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The host's and the device's part of running the app under Robolectric: it starts the activities
 * and services that the app asks for, answers permission requests as granted, brings back the
 * activity below one that finishes, and runs the main looper until the screen settles.
 */
public class Device {
    /**
     * The activity stack in start order, with the last entry as the top; each controller here has
     * been set up and is not yet destroyed.
     */
    public final ArrayList<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * One controller per service class, created on its first start and kept, so later starts of
     * that class only deliver another start command.
     */
    public final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The request already answered, compared by identity so a request that stays the last one is
     * never answered twice.
     */
    ShadowActivity.PermissionsRequest answered;
    int startId;

    /** A new process: the modules' static state as before their first start. */
    public static void newProcess() throws Exception {
        // Clears both BA fields on all four modules so each is built anew, as onCreate builds
        // processBA only while it is null.
        for (Class<?> c : new Class<?>[] {main.class, postavke.class, webview.class, locationmanager.class}) {
            set(c, "processBA", null);
            set(c, "mostCurrent", null);
        }
        for (Class<?> c : new Class<?>[] {main.class, postavke.class, webview.class})
            set(c, "isFirst", true);
        set(main.class, "processGlobalsRun", false);
        set(main.class, "previousOne", null);
        // Drops the b4a runtime's waiting and resumed state, open message boxes and the progress
        // dialog, so nothing from one test reaches the next.
        BA.waiting.clear();
        BA.resumed = null;
        Msgbox.open.clear();
        Common.progressDialog = null;
    }

    /**
     * Writes a static field, private ones included; getDeclaredField throws NoSuchFieldException
     * when the class does not declare the field itself.
     */
    static void set(Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    public Device grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
        return this;
    }

    public Device launch(Class<? extends Activity> activity) {
        // setup takes the activity through create, start and resume before it is pushed; settle
        // then runs its delayed layout work and any screens it starts.
        activities.add(Robolectric.buildActivity(activity).setup());
        settle();
        return this;
    }

    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** Plays the device's part once; true when something changed. */
    boolean step() throws Exception {
        boolean changed = false;
        // Walks from the top down so removing entry i leaves the indexes still to visit unchanged.
        for (int i = activities.size() - 1; i >= 0; i--)
            if (activities.get(i).get().isFinishing()) {
                boolean wasTop = i == activities.size() - 1;
                // Pause, stop and destroy, in that order; only when the removed one was on top is
                // the activity under it resumed.
                activities.remove(i).pause().stop().destroy();
                if (wasTop && !activities.isEmpty())
                    activities.get(activities.size() - 1).resume();
                changed = true;
            }
        // Drains every started activity intent; the update part sets changed after each one, so
        // even a skipped intent counts as a change.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
            if (i.getComponent() == null)
                continue; // the system's permission screen: answered below
            // The old top is paused before the new one is pushed, so it is the one resumed when
            // the new one finishes.
            if (!activities.isEmpty())
                activities.get(activities.size() - 1).pause();
            activities.add(Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
                    .asSubclass(Activity.class), i).setup());
        }
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; changed = true) {
            Class<? extends Service> c = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
            if (!services.containsKey(c))
                services.put(c, Robolectric.buildService(c, i).create());
            services.get(c).withIntent(i).startCommand(0, ++startId);
        }
        Activity top = top();
        ShadowActivity.PermissionsRequest r = top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (r != null && r != answered) {
            answered = r;
            int[] results = new int[r.requestedPermissions.length];
            // Each result comes from the application's current grants, so a permission not passed
            // to grant comes back denied.
            for (int i = 0; i < results.length; i++)
                results[i] = app.checkSelfPermission(r.requestedPermissions[i]);
            top.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
            changed = true;
        }
        return changed;
    }

    /**
     * Runs the looper until nothing is due, no other thread runs the app's code and nothing has
     * happened for a while; then the clock moves on to the next delayed task, if any. A killed
     * process runs nothing more.
     */
    public Device settle() {
        try {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // A hard cap of 60 seconds of wall time, after which settle returns even if work
            // remains.
            long quietSince = System.currentTimeMillis(), end = quietSince + 60000;
            while (System.currentTimeMillis() < end) {
                // After a kill, pending handler work is dropped and every activity is torn down
                // from the top, so nothing runs afterwards.
                if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
                    BA.handler.removeCallbacksAndMessages(null);
                    while (!activities.isEmpty())
                        activities.remove(activities.size() - 1).pause().stop().destroy();
                    return this;
                }
                // Priority: the device's own reactions, then one looper task, then waiting on
                // other threads; any of them restarts the quiet period.
                if (step())
                    quietSince = System.currentTimeMillis();
                else if (!looper.isIdle()) {
                    looper.runOneTask();
                    quietSince = System.currentTimeMillis();
                } else if (appThreadsBusy())
                    quietSince = System.currentTimeMillis();
                else if (System.currentTimeMillis() - quietSince > 100) {
                    // Reached after more than 100 ms with nothing to do, such as while a delayed
                    // post waits on the paused clock; a zero time means nothing is scheduled.
                    Duration next = looper.getNextScheduledTaskTime();
                    if (next.isZero())
                        return this;
                    // next is an uptime, so the difference is the wait: with next at 12005 ms and
                    // uptime at 12000 ms, it idles 5 ms and runs that task.
                    looper.idleFor(next.minusMillis(android.os.SystemClock.uptimeMillis()));
                    quietSince = System.currentTimeMillis();
                } else
                    Thread.sleep(5);
            }
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** True while another thread runs the app's code: an HTTP job or an async call. */
    static boolean appThreadsBusy() {
        // A frame in the app's or the b4a runtime's packages on any thread but this one counts as
        // busy, such as the request thread that httputils2service starts.
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
            for (StackTraceElement f : t.getValue())
                if (t.getKey() != Thread.currentThread() && (f.getClassName().startsWith("com.ixdemex")
                        || f.getClassName().startsWith("anywheresoftware")))
                    return true;
        return false;
    }

    /** Clicks a view of the top activity, by its field's name or by its text, then settles. */
    public Device click(String name) throws Exception {
        // performClick returns false when the view has no click listener; this is reported as a
        // failure, not passed silently.
        if (!view(name).performClick())
            throw new AssertionError(name + " did nothing");
        return settle();
    }

    /** A view of the top activity: "_field" by the module's field, else by its text. */
    public View view(String name) throws Exception {
        if (name.startsWith("_"))
            return (View) ((AbsObjectWrapper<?>) top().getClass().getField(name).get(top())).getObject();
        // By text, only direct children of the content's first child are searched, the text must
        // match exactly, and the first match wins.
        ViewGroup layout = (ViewGroup) ((ViewGroup) top().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i) instanceof TextView && ((TextView) layout.getChildAt(i)).getText().toString().equals(name))
                return layout.getChildAt(i);
        throw new AssertionError("no view " + name);
    }

    /** What the screen shows: the layout's views, an open dialog and the last toast. */
    public String screen() throws Exception {
        Activity a = top();
        StringBuilder sb = new StringBuilder("Screen: " + a.getClass().getSimpleName() + "\n");
        ViewGroup content = a.findViewById(android.R.id.content);
        describe(a, content, sb, "  ");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            sb.append("Dialog:\n");
            describe(a, d.getWindow().getDecorView(), sb, "  ");
        }
        return sb.append("Last toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n').toString();
    }

    void describe(Activity a, View v, StringBuilder sb, String indent) throws Exception {
        // Gone views are skipped along with their children, except a direct child of a BALayout,
        // which is listed as hidden.
        if (v.getVisibility() == View.GONE && !(v.getParent() instanceof BALayout))
            return;
        // Lists text views, list views and anything placed straight on a BALayout; other views are
        // not printed, but their children still are.
        if (v instanceof TextView || v.getParent() instanceof BALayout || v instanceof ListView) {
            String name = v.getClass().getSimpleName();
            // A public wrapper field holding this very view names it, without the field's leading
            // underscore; if several do, the last one found wins.
            for (Field f : a.getClass().getFields())
                if (AbsObjectWrapper.class.isAssignableFrom(f.getType()) && f.get(a) != null
                        && ((AbsObjectWrapper<?>) f.get(a)).getObject() == v)
                    name = f.getName().substring(1) + " (" + name + ")";
            sb.append(indent).append(name);
            if (v instanceof TextView)
                sb.append(" \"").append(((TextView) v).getText()).append('"');
            sb.append(v.isEnabled() ? " enabled" : " disabled").append(v.getVisibility() == View.VISIBLE ? ", visible" : ", hidden").append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                describe(a, ((ViewGroup) v).getChildAt(i), sb, indent);
    }

    /** Saves what the top activity's window shows as a PNG. */
    public void screenshot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        // Uses the window's laid-out size; a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The open message box's text, or null. */
    public static String msgbox() {
        // Returns the first message box still showing, as its title and message; the cast means
        // only AlertDialogs may sit in Msgbox.open.
        for (Dialog d : Msgbox.open)
            if (d.isShowing())
                return shadowOf((AlertDialog) d).getTitle() + ": " + shadowOf((AlertDialog) d).getMessage();
        return null;
    }
}
