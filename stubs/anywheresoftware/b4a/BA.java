package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Stand-in for the B4A runtime's BA: a module's subs, the events raised to them, and the
 * resumable subs that wait for an event.
 */
public class BA {
    public static Context applicationContext;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    /** The waiting resumable subs: event, sub, BA and sender filter. */
    public static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
    /** The activity that was resumed last. */
    public static WeakReference<BA> resumed;

    public final Context context;
    public final BALayout vg;
    public final Activity activity;
    public final String className;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public Service service;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused = true;
        public Exception lastException;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        applicationContext = context.getApplicationContext();
        this.context = context;
        this.vg = vg;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.className = className;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null)
            htSubs = processBA.htSubs;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes the sub that waits for the event from this sender, else calls the module's sub. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        // allowDuringPause is ignored, so this stub delivers events while the activity is paused.
        // The B4A runtime's BA drops such events unless allowDuringPause is true.
        event = event.toLowerCase(cul);
        if (resumeWaiting(sharedProcessBA, event, sender, params))
            return null;
        Method m = htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        Object[] args = new Object[m.getParameterCount()];
        if (params != null)
            System.arraycopy(params, 0, args, 0, Math.min(args.length, params.length));
        try {
            return m.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Resumes, once, the first sub of that process (any process when null) that waits for this event. */
    public static boolean resumeWaiting(SharedProcessBA process, String event, Object sender, Object[] params) {
        Object s = AbsObjectWrapper.unwrap(sender);
        for (Object[] w : waiting) {
            BA ba = (BA) w[2];
            if (w[0].equals(event) && (process == null || ba.sharedProcessBA == process) && (w[3] == null || w[3] == s)) {
                waiting.remove(w);
                resume((ResumableSub) w[1], ba, params);
                return true;
            }
        }
        return false;
    }

    public static void resume(ResumableSub rsub, BA ba, Object[] result) {
        try {
            rsub.resume(ba, result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        raiseEventFromDifferentThread(sender, null, 0, event, false, params);
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
    }

    /** Runs the callable on another thread and raises its result, or the error result, as the event. */
    public static void runAsync(final BA ba, final Object sender, final String event, final Object[] errorResult,
            final Callable<Object[]> callable) {
        new Thread(new Runnable() {
            public void run() {
                Object[] result;
                try {
                    result = callable.call();
                } catch (Exception e) {
                    Log.w("B4A", e);
                    // On failure this stub only logs and raises errorResult. The B4A runtime's
                    // runAsync also stores the exception with setLastException first.
                    result = errorResult;
                }
                ba.raiseEventFromDifferentThread(sender, null, 0, event, false, result);
            }
        }).start();
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
        if (!paused && sharedProcessBA.activityBA != null)
            resumed = sharedProcessBA.activityBA;
    }

    /** The activity that was resumed last, or null. */
    public static Activity resumedActivity() {
        BA ba = resumed == null ? null : resumed.get();
        return ba == null ? null : ba.activity;
    }

    /**
     * Always false here, so no hook sub ever runs. The B4A runtime's BA calls the module's sub of
     * that name when it exists.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // This stub only logs. The B4A runtime's BA passes the result on to the callback
        // registered for that request code.
        LogInfo("onActivityResult: " + requestCode + ", " + resultCode);
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    /** Whole numbers without ".0". */
    public static String NumberToString(double d) {
        return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(test))
                return i;
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** A type's public fields as [name=value, ...]. */
    public static String TypeToString(Object o, boolean unused) {
        StringBuilder sb = new StringBuilder("[");
        try {
            for (Field f : o.getClass().getFields())
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return sb.append(']').toString();
    }
}
