package anywheresoftware.b4a.phone;

import android.provider.Settings;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A phone library. */
public class Phone {
    /** The secure setting of that name, "" when unset. */
    public String GetSettings(String name) {
        String s = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
        return s == null ? "" : s;
    }
}
