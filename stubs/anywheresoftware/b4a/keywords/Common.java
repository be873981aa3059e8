package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the B4A runtime's keywords. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /**
     * Starts at 1 in this stub and changes only when set, while in B4A it holds the device's
     * display density, so DipToCurrent here returns the length unchanged until Density is
     * assigned.
     */
    public static float Density = 1;
    public static ProgressDialog progressDialog;

    public static class Colors {
        public static final int Black = android.graphics.Color.BLACK;

        public static int RGB(int r, int g, int b) {
            return android.graphics.Color.rgb(r, g, b);
        }
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER;
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        BA.waiting.add(new Object[] {event.toLowerCase(BA.cul), rsub, ba, AbsObjectWrapper.unwrap(senderFilter)});
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.resume(rsub, ba, null);
            }
        }, milliseconds);
    }

    /** Raises "complete" with the sub as its sender, to the sub that waits for it. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rsub, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA.resumeWaiting(null, "complete", rsub, new Object[] {value});
            }
        });
    }

    public static void CallSubDelayed(BA ba, Object module, String sub) {
        call(module, sub, null, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
        call(module, sub, arg, new Object[] {arg});
    }

    /** Calls the sub on the module's BA; a service module that is not running is started first. */
    static void call(Object module, final String sub, final Object sender, final Object[] args) {
        // Only a service module is started here before the call; B4A also starts an activity
        // module that is not running, while this stub just posts the call to the module's
        // processBA.
        final Class<?> cls = module instanceof Class ? (Class<?>) module : module.getClass();
        Runnable r = new Runnable() {
            public void run() {
                processBA(cls).raiseEvent2(sender, true, sub, false, args);
            }
        };
        BA target = processBA(cls);
        if (android.app.Service.class.isAssignableFrom(cls) && (target == null || target.service == null)) {
            ServiceHelper.StarterHelper.pending(cls.getName()).add(r);
            BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
        } else
            BA.handler.post(r);
    }

    static BA processBA(Class<?> module) {
        try {
            return (BA) module.getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void StartActivity(BA ba, Object activity) {
        Activity current = BA.resumedActivity();
        Intent i = new Intent(BA.applicationContext, (Class<?>) activity);
        if (current != null)
            current.startActivity(i);
        else
            BA.applicationContext.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(ba.context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(text);
            progressDialog.show();
        } else
            progressDialog.setMessage(text);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows the message; its OK raises msgbox_result. */
    public static void MsgboxAsync(CharSequence message, CharSequence title, final BA ba) {
        final AlertDialog[] d = new AlertDialog[1];
        d[0] = new AlertDialog.Builder(BA.resumedActivity()).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Msgbox.open.remove(d[0]);
                        ba.raiseEvent(d[0], "msgbox_result", which);
                    }
                }).show();
        Msgbox.open.add(d[0]);
    }

    /** Finishes the current activity and ends the process. */
    public static void ExitApplication() {
        Activity a = BA.resumedActivity();
        if (a != null)
            a.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static Exception LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
        InputStream in = File.OpenInput(dir, fileName);
        try {
            return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper<Bitmap>(), BitmapFactory.decodeStream(in));
        } finally {
            in.close();
        }
    }

    /** Files: the assets folder, external storage and the app's internal folder. */
    public static class File {
        static final String assets = "AssetsDir";

        public static String getDirAssets() {
            return assets;
        }

        public static String getDirRootExternal() {
            return Environment.getExternalStorageDirectory().getPath();
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().getPath();
        }

        static InputStream OpenInput(String dir, String fileName) throws IOException {
            return dir.equals(assets) ? BA.applicationContext.getAssets().open(fileName)
                    : new FileInputStream(new java.io.File(dir, fileName));
        }

        public static String ReadString(String dir, String fileName) throws IOException {
            InputStream in = OpenInput(dir, fileName);
            try {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        }

        public static void WriteString(String dir, String fileName, String text) throws IOException {
            FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName));
            try {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        }

        public static boolean Exists(String dir, String fileName) {
            return new java.io.File(dir, fileName).exists();
        }

        public static void MakeDir(String parent, String dir) {
            new java.io.File(parent, dir).mkdirs();
        }

        public static boolean Delete(String dir, String fileName) {
            return new java.io.File(dir, fileName).delete();
        }
    }
}
