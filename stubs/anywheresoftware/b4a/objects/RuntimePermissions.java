package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime: asks for a permission that is not granted yet. */
public class RuntimePermissions {
    /** Raises activity_permissionresult at once when granted, else asks the activity. */
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false,
                    new Object[] {permission, true});
            return;
        }
        Activity activity = ba.sharedProcessBA.activityBA.get().activity;
        activity.requestPermissions(new String[] {permission}, 1);
    }
}
